package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysShowDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;
import java.util.List;

/// <summary>
/// Main activity and interface
/// </summary>
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface {

    private RelativeLayout currentProbabilityLayout;
    private RelativeLayout currentKpLayout;
    private RelativeLayout currentHemiPowerNorthLayout;
    private RelativeLayout currentHemiPowerSouthLayout;
    private RelativeLayout hemisphereNorthLayout;
    private RelativeLayout hemisphereSouthLayout;
    private RelativeLayout forecast3DaysLayout;
    private RelativeLayout forecast27DaysLayout;
    private ImageView northHemisphereImage;
    private ImageView southHemisphereImage;
    private TextView loadingErrorTextView;
    private TextView loadingDataTextView;
    private TextView messageToUser;
    private TextView forecast27DaysUTCTime;
    /**
     * Cells are named forecast27Days_row_column, with rows 0 to 8 and columns 0 to 5. Even columns
     * hold date labels and odd columns hold values.
     */
    private TextView forecast27Days_0_0;
    private TextView forecast27Days_1_0;
    private TextView forecast27Days_2_0;
    private TextView forecast27Days_3_0;
    private TextView forecast27Days_4_0;
    private TextView forecast27Days_5_0;
    private TextView forecast27Days_6_0;
    private TextView forecast27Days_7_0;
    private TextView forecast27Days_8_0;
    private TextView forecast27Days_0_1;
    private TextView forecast27Days_1_1;
    private TextView forecast27Days_2_1;
    private TextView forecast27Days_3_1;
    private TextView forecast27Days_4_1;
    private TextView forecast27Days_5_1;
    private TextView forecast27Days_6_1;
    private TextView forecast27Days_7_1;
    private TextView forecast27Days_8_1;
    private TextView forecast27Days_0_2;
    private TextView forecast27Days_1_2;
    private TextView forecast27Days_2_2;
    private TextView forecast27Days_3_2;
    private TextView forecast27Days_4_2;
    private TextView forecast27Days_5_2;
    private TextView forecast27Days_6_2;
    private TextView forecast27Days_7_2;
    private TextView forecast27Days_8_2;
    private TextView forecast27Days_0_3;
    private TextView forecast27Days_1_3;
    private TextView forecast27Days_2_3;
    private TextView forecast27Days_3_3;
    private TextView forecast27Days_4_3;
    private TextView forecast27Days_5_3;
    private TextView forecast27Days_6_3;
    private TextView forecast27Days_7_3;
    private TextView forecast27Days_8_3;
    private TextView forecast27Days_0_4;
    private TextView forecast27Days_1_4;
    private TextView forecast27Days_2_4;
    private TextView forecast27Days_3_4;
    private TextView forecast27Days_4_4;
    private TextView forecast27Days_5_4;
    private TextView forecast27Days_6_4;
    private TextView forecast27Days_7_4;
    private TextView forecast27Days_8_4;
    private TextView forecast27Days_0_5;
    private TextView forecast27Days_1_5;
    private TextView forecast27Days_2_5;
    private TextView forecast27Days_3_5;
    private TextView forecast27Days_4_5;
    private TextView forecast27Days_5_5;
    private TextView forecast27Days_6_5;
    private TextView forecast27Days_7_5;
    private TextView forecast27Days_8_5;

    private AuroraMonitorApplication application;
    /**
     * All handlers share this step counter and overwrite it at their start. Its value means
     * something only inside the catch block of the handler that set it.
     */
    private int catchcatcher;
    /**
     * These flags start false. The not-received handlers clear them, and allAuroraDataReceived
     * clears the Kp and probability flags.
     */
    private boolean waitingCurrentProbabilityData = false;
    private boolean waitingCurrentHemiPowerData = false;
    private boolean waitingCurrentKpData = false;
    /**
     * This starts true, so age updates are shown from the start.
     */
    private boolean showAgeOfData = true;

    /// <summary>	Event handler for 27 days Kp data received events. </summary>
    ///
    /// <param name="forecastData">	Information describing the forecast. </param>
    @Override
    public void on27DaysKpDataReceived(AuroraForecast27DaysDataType forecastData)
    {
        // Every step stores its number in catchcatcher before it runs, and the catch block passes
        // that number to LogException, so a logged failure names the last step reached. A failure
        // partway through leaves the cells already written filled and the layout visibility
        // unchanged.
        try {
            catchcatcher = 1;

            // When Valid is false the method returns without touching any view and without
            // logging, so the 27-day layout keeps whatever visibility it had before.
            if (forecastData.Valid) {

                catchcatcher = 2;
                // The prepared data must hold at least 27 Dates entries, because indexes 0 through
                // 26 are read below. A shorter list throws IndexOutOfBoundsException, which is
                // caught and logged with the step where it happened.
                AuroraForecast27DaysShowDataType showData = application.getShowWorker().prepare27DaysForecastView(forecastData);

                catchcatcher = 3;

                catchcatcher = 4;
                // The resource string must contain the literal text "n/a". replace swaps it for
                // the UTC time, so a resource without that text shows no time at all.
                setText(forecast27DaysUTCTime, getResources().getString(R.string.forecast27DaysUTCTime).replace("n/a", showData.CurrentUTCTime));
                catchcatcher = 5;
                setTextViewVisibility(forecast27DaysUTCTime, true);

                catchcatcher = 6;

                catchcatcher = 9;
                // Dates index i goes to row i % 9. Columns 0 and 1 hold days 0 to 8, columns 2 and
                // 3 hold days 9 to 17, and columns 4 and 5 hold days 18 to 26. For example, index
                // 9 fills forecast27Days_0_2 and _0_3, and index 26 fills _8_4 and _8_5. The date
                // cell always gets a trailing colon.
                setText(forecast27Days_0_0, showData.Dates.get(0).Date + ":");
                catchcatcher = 10;
                setText(forecast27Days_0_1, showData.Dates.get(0).Value);
                catchcatcher = 11;
                // Only the value cell is marked for the current date. The date label next to it
                // keeps its background.
                setCurrentTimeBackground(forecast27Days_0_1,showData.Dates.get(0).IsCurrentDate);

                catchcatcher = 12;
                setText(forecast27Days_1_0, showData.Dates.get(1).Date + ":");
                catchcatcher = 13;
                setText(forecast27Days_1_1, showData.Dates.get(1).Value);
                catchcatcher = 14;
                setCurrentTimeBackground(forecast27Days_1_1,showData.Dates.get(1).IsCurrentDate);

                catchcatcher = 15;
                setText(forecast27Days_2_0, showData.Dates.get(2).Date + ":");
                catchcatcher = 16;
                setText(forecast27Days_2_1, showData.Dates.get(2).Value);
                catchcatcher = 17;
                setCurrentTimeBackground(forecast27Days_2_1,showData.Dates.get(2).IsCurrentDate);

                catchcatcher = 18;
                setText(forecast27Days_3_0, showData.Dates.get(3).Date + ":");
                catchcatcher = 19;
                setText(forecast27Days_3_1, showData.Dates.get(3).Value);
                catchcatcher = 20;
                setCurrentTimeBackground(forecast27Days_3_1,showData.Dates.get(3).IsCurrentDate);

                catchcatcher = 21;
                setText(forecast27Days_4_0, showData.Dates.get(4).Date + ":");
                catchcatcher = 22;
                setText(forecast27Days_4_1, showData.Dates.get(4).Value);
                catchcatcher = 23;
                setCurrentTimeBackground(forecast27Days_4_1,showData.Dates.get(4).IsCurrentDate);

                catchcatcher = 24;
                setText(forecast27Days_5_0, showData.Dates.get(5).Date + ":");
                catchcatcher = 25;
                setText(forecast27Days_5_1, showData.Dates.get(5).Value);
                catchcatcher = 26;
                setCurrentTimeBackground(forecast27Days_5_1,showData.Dates.get(5).IsCurrentDate);

                catchcatcher = 27;
                setText(forecast27Days_6_0, showData.Dates.get(6).Date + ":");
                catchcatcher = 28;
                setText(forecast27Days_6_1, showData.Dates.get(6).Value);
                catchcatcher = 29;
                setCurrentTimeBackground(forecast27Days_6_1,showData.Dates.get(6).IsCurrentDate);

                catchcatcher = 30;
                setText(forecast27Days_7_0, showData.Dates.get(7).Date + ":");
                catchcatcher = 31;
                setText(forecast27Days_7_1, showData.Dates.get(7).Value);
                catchcatcher = 32;
                setCurrentTimeBackground(forecast27Days_7_1,showData.Dates.get(7).IsCurrentDate);

                catchcatcher = 33;
                setText(forecast27Days_8_0, showData.Dates.get(8).Date + ":");
                catchcatcher = 34;
                setText(forecast27Days_8_1, showData.Dates.get(8).Value);
                catchcatcher = 35;
                setCurrentTimeBackground(forecast27Days_8_1,showData.Dates.get(8).IsCurrentDate);

                catchcatcher = 36;
                // The second column pair starts here, so the row goes back to 0 at index 9.
                setText(forecast27Days_0_2, showData.Dates.get(9).Date + ":");
                catchcatcher = 37;
                setText(forecast27Days_0_3, showData.Dates.get(9).Value);
                catchcatcher = 38;
                setCurrentTimeBackground(forecast27Days_0_3,showData.Dates.get(9).IsCurrentDate);

                catchcatcher = 39;
                setText(forecast27Days_1_2, showData.Dates.get(10).Date + ":");
                catchcatcher = 40;
                setText(forecast27Days_1_3, showData.Dates.get(10).Value);
                catchcatcher = 41;
                setCurrentTimeBackground(forecast27Days_1_3,showData.Dates.get(10).IsCurrentDate);

                catchcatcher = 42;
                setText(forecast27Days_2_2, showData.Dates.get(11).Date + ":");
                catchcatcher = 43;
                setText(forecast27Days_2_3, showData.Dates.get(11).Value);
                catchcatcher = 44;
                setCurrentTimeBackground(forecast27Days_2_3,showData.Dates.get(11).IsCurrentDate);

                catchcatcher = 45;
                setText(forecast27Days_3_2, showData.Dates.get(12).Date + ":");
                catchcatcher = 46;
                setText(forecast27Days_3_3, showData.Dates.get(12).Value);
                catchcatcher = 47;
                setCurrentTimeBackground(forecast27Days_3_3,showData.Dates.get(12).IsCurrentDate);

                catchcatcher = 48;
                setText(forecast27Days_4_2, showData.Dates.get(13).Date + ":");
                catchcatcher = 49;
                setText(forecast27Days_4_3, showData.Dates.get(13).Value);
                catchcatcher = 50;
                setCurrentTimeBackground(forecast27Days_4_3,showData.Dates.get(13).IsCurrentDate);

                catchcatcher = 51;
                setText(forecast27Days_5_2, showData.Dates.get(14).Date + ":");
                catchcatcher = 52;
                setText(forecast27Days_5_3, showData.Dates.get(14).Value);
                catchcatcher = 53;
                setCurrentTimeBackground(forecast27Days_5_3,showData.Dates.get(14).IsCurrentDate);

                catchcatcher = 54;
                setText(forecast27Days_6_2, showData.Dates.get(15).Date + ":");
                catchcatcher = 55;
                setText(forecast27Days_6_3, showData.Dates.get(15).Value);
                catchcatcher = 56;
                setCurrentTimeBackground(forecast27Days_6_3,showData.Dates.get(15).IsCurrentDate);

                catchcatcher = 57;
                setText(forecast27Days_7_2, showData.Dates.get(16).Date + ":");
                catchcatcher = 58;
                setText(forecast27Days_7_3, showData.Dates.get(16).Value);
                catchcatcher = 59;
                setCurrentTimeBackground(forecast27Days_7_3,showData.Dates.get(16).IsCurrentDate);

                catchcatcher = 60;
                setText(forecast27Days_8_2, showData.Dates.get(17).Date + ":");
                catchcatcher = 61;
                setText(forecast27Days_8_3, showData.Dates.get(17).Value);
                catchcatcher = 62;
                setCurrentTimeBackground(forecast27Days_8_3,showData.Dates.get(17).IsCurrentDate);

                catchcatcher = 63;
                // The third column pair starts here, so the row goes back to 0 at index 18.
                setText(forecast27Days_0_4, showData.Dates.get(18).Date + ":");
                catchcatcher = 64;
                setText(forecast27Days_0_5, showData.Dates.get(18).Value);
                catchcatcher = 65;
                setCurrentTimeBackground(forecast27Days_0_5,showData.Dates.get(18).IsCurrentDate);

                catchcatcher = 66;
                setText(forecast27Days_1_4, showData.Dates.get(19).Date + ":");
                catchcatcher = 67;
                setText(forecast27Days_1_5, showData.Dates.get(19).Value);
                catchcatcher = 68;
                setCurrentTimeBackground(forecast27Days_1_5,showData.Dates.get(19).IsCurrentDate);

                catchcatcher = 69;
                setText(forecast27Days_2_4, showData.Dates.get(20).Date + ":");
                catchcatcher = 70;
                setText(forecast27Days_2_5, showData.Dates.get(20).Value);
                catchcatcher = 71;
                setCurrentTimeBackground(forecast27Days_2_5,showData.Dates.get(20).IsCurrentDate);

                catchcatcher = 72;
                setText(forecast27Days_3_4, showData.Dates.get(21).Date + ":");
                catchcatcher = 73;
                setText(forecast27Days_3_5, showData.Dates.get(21).Value);
                catchcatcher = 74;
                setCurrentTimeBackground(forecast27Days_3_5,showData.Dates.get(21).IsCurrentDate);

                catchcatcher = 75;
                setText(forecast27Days_4_4, showData.Dates.get(22).Date + ":");
                catchcatcher = 76;
                setText(forecast27Days_4_5, showData.Dates.get(22).Value);
                catchcatcher = 77;
                setCurrentTimeBackground(forecast27Days_4_5,showData.Dates.get(22).IsCurrentDate);

                catchcatcher = 78;
                setText(forecast27Days_5_4, showData.Dates.get(23).Date + ":");
                catchcatcher = 79;
                setText(forecast27Days_5_5, showData.Dates.get(23).Value);
                catchcatcher = 80;
                setCurrentTimeBackground(forecast27Days_5_5,showData.Dates.get(23).IsCurrentDate);

                catchcatcher = 81;
                setText(forecast27Days_6_4, showData.Dates.get(24).Date + ":");
                catchcatcher = 82;
                setText(forecast27Days_6_5, showData.Dates.get(24).Value);
                catchcatcher = 83;
                setCurrentTimeBackground(forecast27Days_6_5,showData.Dates.get(24).IsCurrentDate);

                catchcatcher = 84;
                setText(forecast27Days_7_4, showData.Dates.get(25).Date + ":");
                catchcatcher = 85;
                setText(forecast27Days_7_5, showData.Dates.get(25).Value);
                catchcatcher = 86;
                setCurrentTimeBackground(forecast27Days_7_5,showData.Dates.get(25).IsCurrentDate);

                catchcatcher = 87;
                setText(forecast27Days_8_4, showData.Dates.get(26).Date + ":");
                catchcatcher = 88;
                setText(forecast27Days_8_5, showData.Dates.get(26).Value);
                catchcatcher = 89;
                setCurrentTimeBackground(forecast27Days_8_5,showData.Dates.get(26).IsCurrentDate);

                catchcatcher = 90;
                // The layout is shown only after all 27 cells are set, so an exception above
                // leaves it hidden if it was hidden.
                setRelativeLayoutVisibility(forecast27DaysLayout, true);

                catchcatcher = 91;
            }
        } catch (Exception e) {
            application.getLogger().LogException("MainActivity", "on27DaysKpDataReceived", catchcatcher, e.getMessage(), false, null);
        }
    }

    /// <summary>	Event handler for image received events. </summary>
    ///
    /// <param name="hemisphere">	The hemisphere. </param>
    /// <param name="bitmap">	 	The bitmap. </param>
    @Override
    public void onImageReceived(String hemisphere, Bitmap bitmap)
    {
        try {
            catchcatcher = 1;
            // The comparison is exact and case-sensitive. Any other value falls through and
            // changes nothing. A null hemisphere makes the switch throw NullPointerException,
            // which is caught and logged at step 1.
            switch (hemisphere) {
                case "North":

                    catchcatcher = 2;
                    // The image is set before the layout is made visible.
                    showImage(northHemisphereImage, bitmap);
                    catchcatcher = 3;
                    setRelativeLayoutVisibility(hemisphereNorthLayout, true);

                    catchcatcher = 4;
                    break;

                case "South":

                    catchcatcher = 5;
                    showImage(southHemisphereImage, bitmap);
                    catchcatcher = 6;
                    setRelativeLayoutVisibility(hemisphereSouthLayout, true);

                    catchcatcher = 7;
                    break;
            }
        } catch (Exception e) {
            ExceptionReportKeyElement[] elements = {
                    new ExceptionReportKeyElement("Hemisphere", hemisphere)
            };
            // The hemisphere is appended to the method name in the log, for example
            // "onImageReceivedNorth", and is also passed as a key element.
            application.getLogger().LogException("Main", "onImageReceived" + hemisphere, catchcatcher, e.toString(), false, elements);
        }
    }

    /// <summary>	Event handler for current probability data not received events. </summary>
    @Override
    public void onCurrentProbabilityDataNotReceived()
    {
        try {
            catchcatcher = 1;
            // The flag is cleared first, so it is false even if hiding the layout throws.
            waitingCurrentProbabilityData = false;

            catchcatcher = 2;
            setRelativeLayoutVisibility(currentProbabilityLayout,false);

            catchcatcher = 3;
            application.getLogger().LogEvent("MainActivity", "onCurrentProbabilityDataNotReceived", "data not received");

            catchcatcher = 9;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "onCurrentProbabilityDataNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary>	Event handler for current Hemisphere Power data not received events. </summary>
    @Override
    public void onCurrentHemiPowerDataNotReceived()
    {
        try {
            catchcatcher = 1;
            waitingCurrentHemiPowerData = false;

            catchcatcher = 2;
            // Both hemisphere power layouts are hidden, because one missing response covers both.
            setRelativeLayoutVisibility(currentHemiPowerNorthLayout,false);
            setRelativeLayoutVisibility(currentHemiPowerSouthLayout,false);

            catchcatcher = 3;
            application.getLogger().LogEvent("MainActivity", "onCurrentHemiPowerDataNotReceived", "data not received");

            catchcatcher = 9;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "onCurrentHemiPowerDataNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary>	Event handler for current Kp data not received events. </summary>
    @Override
    public void onCurrentKpDataNotReceived()
    {
        try {
            catchcatcher = 1;
            // Unlike the probability and hemisphere power handlers, this one logs no event.
            waitingCurrentKpData = false;

            catchcatcher = 2;
            setRelativeLayoutVisibility(currentKpLayout,false);
        } catch (Exception e) {
            application.getLogger().LogException("Main", "onCurrentKpDataNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary>	Event handler for 3 days Kp data not received events. </summary>
    @Override
    public void on3DaysKpDataNotReceived()
    {
        try {
            catchcatcher = 1;
            setRelativeLayoutVisibility(forecast3DaysLayout, false);

            catchcatcher = 2;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "on3DaysKpDataNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary>	Event handler for 27 days Kp data not received events. </summary>
    @Override
    public void on27DaysKpDataNotReceived()
    {
        try {
            catchcatcher = 1;
            setRelativeLayoutVisibility(forecast27DaysLayout,false);

            catchcatcher = 2;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "on27DaysKpDataNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary>	Event handler for image not received events. </summary>
    ///
    /// <param name="hemisphere">	The hemisphere. </param>
    @Override
    public void onImageNotReceived(String hemisphere)
    {
        try {
            catchcatcher = 1;
            // The matching rules are the same as in onImageReceived. Unknown values are ignored,
            // and a null value is caught and logged at step 1.
            switch (hemisphere) {
                case "North":

                    catchcatcher = 2;
                    setRelativeLayoutVisibility(hemisphereNorthLayout,false);

                    catchcatcher = 3;
                    break;

                case "South":

                    catchcatcher = 4;
                    setRelativeLayoutVisibility(hemisphereSouthLayout,false);

                    catchcatcher = 5;
                    break;
            }
        } catch (Exception e) {
            ExceptionReportKeyElement[] elements = {
                    new ExceptionReportKeyElement("Hemisphere", hemisphere)
            };

            application.getLogger().LogException("Main", "onImageNotReceived" + hemisphere, catchcatcher, e.toString(), false, elements);
        }
    }

    /// <summary>	Event handler for the all aurora data received event. </summary>
    @Override
    public void allAuroraDataReceived()
    {
        try {
            catchcatcher = 1;
            // Only the Kp and probability flags are cleared here. waitingCurrentHemiPowerData is
            // left as it is.
            waitingCurrentKpData = false;

            catchcatcher = 2;
            waitingCurrentProbabilityData = false;

            catchcatcher = 3;
            // showAgeOfData works as a one-shot switch. When it is false, this call turns it back
            // on and resets the loading text once. From then on DataAgeUpdated overwrites that
            // text on every update.
            if (!showAgeOfData) {
                catchcatcher = 4;
                showAgeOfData = true;
                catchcatcher = 5;
                setText(loadingDataTextView,getString(R.string.LoadingDataTextView2AgeOfDataText));

                catchcatcher = 6;
            }
        } catch (Exception e) {
            application.getLogger().LogException("Main", "allAuroraDataReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary> Event handler for the all aurora data not received event. </summary>
    ///
    /// <param name="DataDescriptions"> Information describing the data. </param>
    @Override
    public void allAuroraDataNotReceived(List<String> DataDescriptions)
    {
        try {
            catchcatcher = 1;
            catchcatcher = 2;
            catchcatcher = 3;
            catchcatcher = 9;
            catchcatcher = 12;

            catchcatcher = 13;
            // The error text is shown. The flag clearing and age switch that follow match
            // allAuroraDataReceived.
            setTextViewVisibility(loadingErrorTextView,true);

            catchcatcher = 14;
            waitingCurrentKpData = false;

            catchcatcher = 15;
            waitingCurrentProbabilityData = false;

            catchcatcher = 16;
            if (!showAgeOfData) {
                catchcatcher = 17;
                showAgeOfData = true;
                catchcatcher = 18;
                setText(loadingDataTextView,getString(R.string.LoadingDataTextView2AgeOfDataText));

                catchcatcher = 19;
            }

            catchcatcher = 20;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "allAuroraDataNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

    /// <summary>	Event handler for the data age updated event. </summary>
    ///
    /// <param name="DataAge">	Age of the data in minutes. </param>
    @Override
    public void DataAgeUpdated(int DataAge)
    {
        try {
            catchcatcher = 1;

            catchcatcher = 2;
            // While showAgeOfData is false, age updates are dropped and the loading text stays as
            // it is.
            if (showAgeOfData) {
                catchcatcher = 3;
                String newText;
                // Only exactly 1 uses the singular. 0 and every other value, negative ones
                // included, use "minutes". For example, 5 gives "Data was loaded 5 minutes ago".
                if (DataAge == 1)
                {
                    catchcatcher = 4;
                    newText = "Data was loaded 1 minute ago";
                    catchcatcher = 5;
                } else {
                    catchcatcher = 6;
                    newText = "Data was loaded " + String.valueOf(DataAge) + " minutes ago";

                    catchcatcher = 7;
                }

                catchcatcher = 8;
                setText(loadingDataTextView,newText);

                catchcatcher = 9;
            }
        } catch (Exception e) {
            // The age goes into the report as text, so the value that failed can be seen in the
            // log.
            ExceptionReportKeyElement[] elements = {
                    new ExceptionReportKeyElement("Age",String.valueOf(DataAge))
            };
            application.getLogger().LogException("Main", "DataAgeUpdated", catchcatcher, e.toString(), false, elements);
        }
    }

    /// <summary>   Event handler for messages to user received events. </summary>
    ///
    /// <param name="ShowMessage">          Whether to show the message. </param>
    /// <param name="MessageToUser">          The message to user. </param>
    @Override
    public void onMessageToUserReceived(boolean ShowMessage, String MessageToUser)
    {
        try {
            catchcatcher = 1;
            // In the hidden case the text is cleared as well as hidden, so no old message stays in
            // the view.
            if (ShowMessage) {
                catchcatcher = 2;
                setText(messageToUser,MessageToUser);
                catchcatcher = 3;
                setTextViewVisibility(messageToUser,true);

                catchcatcher = 4;
            } else {
                catchcatcher = 5;
                setText(messageToUser,"");
                catchcatcher = 6;
                setTextViewVisibility(messageToUser,false);

                catchcatcher = 7;
            }
        } catch (Exception e) {
            ExceptionReportKeyElement[] elements = {
                    new ExceptionReportKeyElement("ShowMessage", String.valueOf(ShowMessage)),
                    new ExceptionReportKeyElement("MessageText", MessageToUser)
            };

            application.getLogger().LogException("Main", "onMessageToUserReceived", catchcatcher, e.toString(), false, elements);
        }
    }

    /// <summary>   Event handler for message not received events. </summary>
    @Override
    public void onMessageToUserNotReceived()
    {
        try {
            catchcatcher = 1;
            // This clears and hides the view the same way as the hidden branch of
            // onMessageToUserReceived.
            setText(messageToUser,"");
            catchcatcher = 2;
            setTextViewVisibility(messageToUser,false);

            catchcatcher = 3;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "onMessageToUserNotReceived", catchcatcher, e.toString(), false, null);
        }
    }
}

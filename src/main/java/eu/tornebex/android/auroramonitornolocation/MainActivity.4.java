package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

/**
 * Receives network-state, data and message callbacks and reflects them in the views. Each handler
 * wraps its steps in a try block and logs failures instead of rethrowing them.
 */
public class MainActivity extends Activity
        implements View.OnClickListener,
        AuroraDataReceivedInterface,
        ShowWorkerInterface,
        MessageToUserInterface
{
    private AuroraMonitorApplication application;

    private RelativeLayout hemisphereNorthLayout, hemisphereSouthLayout;
    /**
     * Cell names are _row_column: column 0 holds TimeDistance and column 1 holds Value, so
     * currentProbabilityCell_3_1 shows the Value of list entry 3.
     */
    private TextView loadingErrorTextView, loadingDataTextView, currentProbabilityCell_0_0, currentProbabilityCell_0_1,
            currentProbabilityCell_1_0, currentProbabilityCell_1_1, currentProbabilityCell_2_0, currentProbabilityCell_2_1,
            currentProbabilityCell_3_0, currentProbabilityCell_3_1, currentProbabilityCell_4_0, currentProbabilityCell_4_1,
            currentProbabilityCell_5_0, currentProbabilityCell_5_1, currentProbabilityCell_6_0, currentProbabilityCell_6_1,
            currentProbabilityCell_7_0, currentProbabilityCell_7_1;

    /**
     * Row r shows list entry r, so only entries 0 to 7 are ever displayed; a list of ten leaves
     * entries 8 and 9 unshown.
     */
    private TableRow currentProbabilityRow0, currentProbabilityRow1, currentProbabilityRow2, currentProbabilityRow3,
            currentProbabilityRow4, currentProbabilityRow5, currentProbabilityRow6, currentProbabilityRow7;

    private RelativeLayout currentProbabilityLayout;

    /**
     * Both wait flags start false, and showAgeOfData starts true.
     */
    private boolean waitingCurrentProbabilityData = false, waitingCurrentKpData = false, showAgeOfData = true;

    // Step marker reported to the logger when an exception is caught
    private int catchcatcher;
    /**
     * Shows the hemisphere layouts that match the setting. Only "None", "North", "South" and
     * "Both" are handled; any other value leaves visibility unchanged. A null setting makes the
     * String switch throw, which is logged with marker 2.
     */
    @Override
    public void onInternetAvailable() {
        try {
            // Markers restart at 1 in each method, so a logged number only makes sense together
            // with the method name passed to the logger.
            catchcatcher = 1;
            String selectedHemisphere = application.Settings_SelectHemisphere();
            catchcatcher = 2;
            switch (selectedHemisphere) {
                case "None": {
                    catchcatcher = 3;
                    setRelativeLayoutVisibility(hemisphereNorthLayout, false);
                    catchcatcher = 4;
                    setRelativeLayoutVisibility(hemisphereSouthLayout, false);
                    catchcatcher = 5;
                    break;
                }
                case "North": {
                    catchcatcher = 6;
                    setRelativeLayoutVisibility(hemisphereNorthLayout, true);
                    catchcatcher = 7;
                    setRelativeLayoutVisibility(hemisphereSouthLayout, false);
                    catchcatcher = 8;
                    break;
                }
                case "South": {
                    catchcatcher = 9;
                    setRelativeLayoutVisibility(hemisphereNorthLayout, false);
                    catchcatcher = 10;
                    setRelativeLayoutVisibility(hemisphereSouthLayout, true);
                    catchcatcher = 11;
                    break;
                }
                case "Both": {
                    catchcatcher = 12;
                    setRelativeLayoutVisibility(hemisphereNorthLayout, true);
                    catchcatcher = 13;
                    setRelativeLayoutVisibility(hemisphereSouthLayout, true);
                    catchcatcher = 14;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // This handler logs under the tag "Main", while the probability handler uses
            // "MainActivity". e.toString() also includes the exception class name.
            application.getLogger().LogException("Main", "onInternetAvailable", catchcatcher, e.toString(), false, null);
        }
    }

    /**
     * Shows the no-connection error and puts the loading text back to its default.
     */
    @Override
    public void onConnectionNotAvailable()
    {
        try {
            catchcatcher = 1;
            setText(loadingErrorTextView, getString(R.string.LoadingErrorNoConnectionText));
            catchcatcher = 2;
            setTextViewVisibility(loadingErrorTextView, true);
            catchcatcher = 3;
            setText(loadingDataTextView, getString(R.string.LoadingDataTextView2Default));
            catchcatcher = 4;
        }
        catch (Exception e) {
            application.getLogger().LogException("Main", "onConnectionNotAvailable", catchcatcher, e.toString(), false, null);
        }
    }

    /**
     * Unlike onConnectionNotAvailable, this has no try block, so any exception from these calls
     * reaches the caller.
     */
    @Override
    public void onInternetNotAvailable() {
        setText(loadingErrorTextView, getString(R.string.LoadingErrorNoInternetText));
        setTextViewVisibility(loadingErrorTextView, true);
        setText(loadingDataTextView, getString(R.string.LoadingDataTextView2Default));
    }

    /**
     * Fills up to eight table rows from the list and hides every row past its size. An empty but
     * valid list hides all rows, yet still reports an update and shows the layout. Invalid data
     * hides only the enclosing layout and leaves the rows, the loading text and the worker
     * untouched.
     */
    @Override
    public void onCurrentProbabilityDataReceived(AuroraCurrentProbabilityDataType currentProbability)
    {
        try
        {
            catchcatcher = 1;
            // The wait flag is cleared before the validity check, so an invalid response also ends
            // the wait.
            waitingCurrentProbabilityData = false;
            catchcatcher = 2;
            if (currentProbability.Valid)
            {
                catchcatcher = 3;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 0)
                {
                    catchcatcher = 4;
                    setText(currentProbabilityCell_0_0, currentProbability.AuroraCurrentProbabilityData.get(0).TimeDistance);
                    catchcatcher = 5;
                    setText(currentProbabilityCell_0_1, currentProbability.AuroraCurrentProbabilityData.get(0).Value);
                    catchcatcher = 6;
                    // The match is exact and case sensitive, and only the Value cell is
                    // highlighted. A null TimeDistance throws here and is logged with that row's
                    // marker.
                    if (currentProbability.AuroraCurrentProbabilityData.get(0).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 7;
                        setCurrentTimeBackground(currentProbabilityCell_0_1, true);
                        catchcatcher = 8;
                    }
                    else
                    {
                        catchcatcher = 9;
                        // The background is reset explicitly because the same cells are reused on
                        // every update. Without this, a cell that was highlighted earlier would
                        // stay highlighted.
                        setCurrentTimeBackground(currentProbabilityCell_0_1, false);
                        catchcatcher = 10;
                    }

                    catchcatcher = 11;
                    setTableRowVisibility(currentProbabilityRow0, true);
                    catchcatcher = 12;
                }
                else
                {
                    catchcatcher = 13;
                    // Hiding is needed because a shorter response must not leave rows from an
                    // earlier, longer one visible.
                    setTableRowVisibility(currentProbabilityRow0, false);
                    catchcatcher = 14;
                }

                // Each row r repeats this pattern with markers 3+12r to 14+12r; row 2, for
                // example, uses 27 to 38. The logged number therefore identifies both the row and
                // the step.
                catchcatcher = 15;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 1)
                {
                    catchcatcher = 16;
                    setText(currentProbabilityCell_1_0, currentProbability.AuroraCurrentProbabilityData.get(1).TimeDistance);
                    catchcatcher = 17;
                    setText(currentProbabilityCell_1_1, currentProbability.AuroraCurrentProbabilityData.get(1).Value);
                    catchcatcher = 18;
                    if (currentProbability.AuroraCurrentProbabilityData.get(1).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 19;
                        setCurrentTimeBackground(currentProbabilityCell_1_1, true);
                        catchcatcher = 20;
                    }
                    else
                    {
                        catchcatcher = 21;
                        setCurrentTimeBackground(currentProbabilityCell_1_1, false);
                        catchcatcher = 22;
                    }

                    catchcatcher = 23;
                    setTableRowVisibility(currentProbabilityRow1, true);
                    catchcatcher = 24;
                }
                else
                {
                    catchcatcher = 25;
                    setTableRowVisibility(currentProbabilityRow1, false);
                    catchcatcher = 26;
                }

                catchcatcher = 27;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 2)
                {
                    catchcatcher = 28;
                    setText(currentProbabilityCell_2_0, currentProbability.AuroraCurrentProbabilityData.get(2).TimeDistance);
                    catchcatcher = 29;
                    setText(currentProbabilityCell_2_1, currentProbability.AuroraCurrentProbabilityData.get(2).Value);
                    catchcatcher = 30;
                    if (currentProbability.AuroraCurrentProbabilityData.get(2).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 31;
                        setCurrentTimeBackground(currentProbabilityCell_2_1, true);
                        catchcatcher = 32;
                    }
                    else
                    {
                        catchcatcher = 33;
                        setCurrentTimeBackground(currentProbabilityCell_2_1, false);
                        catchcatcher = 34;
                    }

                    catchcatcher = 35;
                    setTableRowVisibility(currentProbabilityRow2, true);
                    catchcatcher = 36;
                }
                else
                {
                    catchcatcher = 37;
                    setTableRowVisibility(currentProbabilityRow2, false);
                    catchcatcher = 38;
                }

                catchcatcher = 39;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 3)
                {
                    catchcatcher = 40;
                    setText(currentProbabilityCell_3_0, currentProbability.AuroraCurrentProbabilityData.get(3).TimeDistance);
                    catchcatcher = 41;
                    setText(currentProbabilityCell_3_1, currentProbability.AuroraCurrentProbabilityData.get(3).Value);
                    catchcatcher = 42;
                    if (currentProbability.AuroraCurrentProbabilityData.get(3).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 43;
                        setCurrentTimeBackground(currentProbabilityCell_3_1, true);
                        catchcatcher = 44;
                    }
                    else
                    {
                        catchcatcher = 45;
                        setCurrentTimeBackground(currentProbabilityCell_3_1, false);
                        catchcatcher = 46;
                    }

                    catchcatcher = 47;
                    setTableRowVisibility(currentProbabilityRow3, true);
                    catchcatcher = 48;
                }
                else
                {
                    catchcatcher = 49;
                    setTableRowVisibility(currentProbabilityRow3, false);
                    catchcatcher = 50;
                }

                catchcatcher = 51;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 4)
                {
                    catchcatcher = 52;
                    setText(currentProbabilityCell_4_0, currentProbability.AuroraCurrentProbabilityData.get(4).TimeDistance);
                    catchcatcher = 53;
                    setText(currentProbabilityCell_4_1, currentProbability.AuroraCurrentProbabilityData.get(4).Value);
                    catchcatcher = 54;
                    if (currentProbability.AuroraCurrentProbabilityData.get(4).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 55;
                        setCurrentTimeBackground(currentProbabilityCell_4_1, true);
                        catchcatcher = 56;
                    }
                    else
                    {
                        catchcatcher = 57;
                        setCurrentTimeBackground(currentProbabilityCell_4_1, false);
                        catchcatcher = 58;
                    }

                    catchcatcher = 59;
                    setTableRowVisibility(currentProbabilityRow4, true);
                    catchcatcher = 60;
                }
                else
                {
                    catchcatcher = 61;
                    setTableRowVisibility(currentProbabilityRow4, false);
                    catchcatcher = 62;
                }

                catchcatcher = 63;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 5)
                {
                    catchcatcher = 64;
                    setText(currentProbabilityCell_5_0, currentProbability.AuroraCurrentProbabilityData.get(5).TimeDistance);
                    catchcatcher = 65;
                    setText(currentProbabilityCell_5_1, currentProbability.AuroraCurrentProbabilityData.get(5).Value);
                    catchcatcher = 66;
                    if (currentProbability.AuroraCurrentProbabilityData.get(5).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 67;
                        setCurrentTimeBackground(currentProbabilityCell_5_1, true);
                        catchcatcher = 68;
                    }
                    else
                    {
                        catchcatcher = 69;
                        setCurrentTimeBackground(currentProbabilityCell_5_1, false);
                        catchcatcher = 70;
                    }

                    catchcatcher = 71;
                    setTableRowVisibility(currentProbabilityRow5, true);
                    catchcatcher = 72;
                }
                else
                {
                    catchcatcher = 73;
                    setTableRowVisibility(currentProbabilityRow5, false);
                    catchcatcher = 74;
                }

                catchcatcher = 75;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 6)
                {
                    catchcatcher = 76;
                    setText(currentProbabilityCell_6_0, currentProbability.AuroraCurrentProbabilityData.get(6).TimeDistance);
                    catchcatcher = 77;
                    setText(currentProbabilityCell_6_1, currentProbability.AuroraCurrentProbabilityData.get(6).Value);
                    catchcatcher = 78;
                    if (currentProbability.AuroraCurrentProbabilityData.get(6).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 79;
                        setCurrentTimeBackground(currentProbabilityCell_6_1, true);
                        catchcatcher = 80;
                    }
                    else
                    {
                        catchcatcher = 81;
                        setCurrentTimeBackground(currentProbabilityCell_6_1, false);
                        catchcatcher = 82;
                    }

                    catchcatcher = 83;
                    setTableRowVisibility(currentProbabilityRow6, true);
                    catchcatcher = 84;
                }
                else
                {
                    catchcatcher = 85;
                    setTableRowVisibility(currentProbabilityRow6, false);
                    catchcatcher = 86;
                }

                catchcatcher = 87;
                if (currentProbability.AuroraCurrentProbabilityData.size() > 7)
                {
                    catchcatcher = 88;
                    setText(currentProbabilityCell_7_0, currentProbability.AuroraCurrentProbabilityData.get(7).TimeDistance);
                    catchcatcher = 89;
                    setText(currentProbabilityCell_7_1, currentProbability.AuroraCurrentProbabilityData.get(7).Value);
                    catchcatcher = 90;
                    if (currentProbability.AuroraCurrentProbabilityData.get(7).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 91;
                        setCurrentTimeBackground(currentProbabilityCell_7_1, true);
                        catchcatcher = 92;
                    }
                    else
                    {
                        catchcatcher = 93;
                        setCurrentTimeBackground(currentProbabilityCell_7_1, false);
                        catchcatcher = 94;
                    }

                    catchcatcher = 95;
                    setTableRowVisibility(currentProbabilityRow7, true);
                    catchcatcher = 96;
                }
                else
                {
                    catchcatcher = 97;
                    setTableRowVisibility(currentProbabilityRow7, false);
                    catchcatcher = 98;
                }

                // No marker is set before this call, so an exception thrown here is logged with 96
                // when eight or more entries arrived, or 98 otherwise.
                application.getShowWorker().DataUpdatedNow();

                catchcatcher = 99;
                // While Kp data is still awaited, the loading text is left as it is. This is the
                // only place showAgeOfData is set to true.
                if (!waitingCurrentKpData)
                {
                    catchcatcher = 100;
                    showAgeOfData = true;
                    catchcatcher = 101;
                    setText(loadingDataTextView, getString(R.string.LoadingDataTextView2AgeOfDataText));
                    catchcatcher = 102;
                }

                catchcatcher = 103;
                // The probability layout is shown only after a valid response and hidden after an
                // invalid one.
                setRelativeLayoutVisibility(currentProbabilityLayout, true);
                catchcatcher = 104;
            }
            else
            {
                catchcatcher = 105;
                setRelativeLayoutVisibility(currentProbabilityLayout, false);
                catchcatcher = 106;
            }
        }
        catch (Exception e)
        {
            // getMessage() gives only the message text, without the exception class, and can be
            // null.
            application.getLogger().LogException("MainActivity", "onCurrentProbabilityDataReceived", catchcatcher, e.getMessage(), false, null);
        }
    }
}

package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

// Handles the current hemisphere power readings:
// fills the north and south table rows from the received data and shows or hides
// each section according to the selected hemisphere.
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface {
    private AuroraMonitorApplication application;

    /**
     * Cell names follow Row_Column: the row number is the index into that hemisphere's list,
     * column 0 holds TimeDistance and column 1 holds Value.
     */
    private TextView currentHemiPowerNorthCell_0_0;
    private TextView currentHemiPowerNorthCell_0_1;
    private TextView currentHemiPowerNorthCell_1_0;
    private TextView currentHemiPowerNorthCell_1_1;
    private TextView currentHemiPowerNorthCell_2_0;
    private TextView currentHemiPowerNorthCell_2_1;
    private TextView currentHemiPowerNorthCell_3_0;
    private TextView currentHemiPowerNorthCell_3_1;
    private TextView currentHemiPowerNorthCell_4_0;
    private TextView currentHemiPowerNorthCell_4_1;
    private TextView currentHemiPowerNorthCell_5_0;
    private TextView currentHemiPowerNorthCell_5_1;
    private TextView currentHemiPowerNorthCell_6_0;
    private TextView currentHemiPowerNorthCell_6_1;
    private TextView currentHemiPowerNorthCell_7_0;
    private TextView currentHemiPowerNorthCell_7_1;
    private TextView currentHemiPowerSouthCell_0_0;
    private TextView currentHemiPowerSouthCell_0_1;
    private TextView currentHemiPowerSouthCell_1_0;
    private TextView currentHemiPowerSouthCell_1_1;
    private TextView currentHemiPowerSouthCell_2_0;
    private TextView currentHemiPowerSouthCell_2_1;
    private TextView currentHemiPowerSouthCell_3_0;
    private TextView currentHemiPowerSouthCell_3_1;
    private TextView currentHemiPowerSouthCell_4_0;
    private TextView currentHemiPowerSouthCell_4_1;
    private TextView currentHemiPowerSouthCell_5_0;
    private TextView currentHemiPowerSouthCell_5_1;
    private TextView currentHemiPowerSouthCell_6_0;
    private TextView currentHemiPowerSouthCell_6_1;
    private TextView currentHemiPowerSouthCell_7_0;
    private TextView currentHemiPowerSouthCell_7_1;

    /**
     * Whole-section containers. Each is shown after its rows are filled, and both are hidden
     * together only when the data is invalid.
     */
    private RelativeLayout currentHemiPowerNorthLayout;
    private RelativeLayout currentHemiPowerSouthLayout;

    /**
     * One row per list index 0 to 7; a row is hidden when its index is at or past the list size.
     */
    private TableRow currentHemiPowerNorthRow0;
    private TableRow currentHemiPowerNorthRow1;
    private TableRow currentHemiPowerNorthRow2;
    private TableRow currentHemiPowerNorthRow3;
    private TableRow currentHemiPowerNorthRow4;
    private TableRow currentHemiPowerNorthRow5;
    private TableRow currentHemiPowerNorthRow6;
    private TableRow currentHemiPowerNorthRow7;
    private TableRow currentHemiPowerSouthRow0;
    private TableRow currentHemiPowerSouthRow1;
    private TableRow currentHemiPowerSouthRow2;
    private TableRow currentHemiPowerSouthRow3;
    private TableRow currentHemiPowerSouthRow4;
    private TableRow currentHemiPowerSouthRow5;
    private TableRow currentHemiPowerSouthRow6;
    private TableRow currentHemiPowerSouthRow7;

    /**
     * Fills and shows the table of each selected hemisphere from the received readings, or hides
     * both sections when the data is marked invalid.
     */
    @Override
    public void onCurrentHemiPowerDataReceived(final AuroraCurrentHemiPowerDataType Data) {
        try {
            // Cleared before anything else, so the flag drops even when the data is invalid or the
            // handling below fails.
            waitingCurrentProbabilityData = false;
            if (Data.Valid) {
                boolean ShowNorth = false;
                boolean ShowSouth = false;
                String SelectedHemisphere = application.Settings_SelectHemisphere();
                // catchcatcher only records progress for the log in the catch block. It is a field
                // and is not reset on entry, so a failure before this line, such as a null Data,
                // logs whatever value an earlier step or call left behind.
                catchcatcher = 16;
                // Only these four exact, case-sensitive strings are handled. Any other value
                // leaves both flags false, so neither section is filled and both layouts keep
                // their earlier visibility. A null setting makes the switch itself throw, which is
                // caught and logged with 16.
                switch (SelectedHemisphere) {
                    case "None":
                        catchcatcher = 17;
                        ShowNorth = false;
                        catchcatcher = 18;
                        ShowSouth = false;
                        catchcatcher = 19;
                        break;
                    case "North":
                        catchcatcher = 20;
                        ShowNorth = true;
                        catchcatcher = 21;
                        ShowSouth = false;
                        catchcatcher = 22;
                        break;
                    case "South":
                        catchcatcher = 23;
                        ShowNorth = false;
                        catchcatcher = 24;
                        ShowSouth = true;
                        catchcatcher = 25;
                        break;
                    case "Both":
                        catchcatcher = 26;
                        ShowNorth = true;
                        catchcatcher = 27;
                        ShowSouth = true;
                        catchcatcher = 28;
                        break;
                }
                // A hemisphere that is not selected is neither filled nor hidden here; only the
                // invalid-data branch hides layouts.
                if (ShowNorth) {
                    // Each of the eight rows shows the list entry with the same index. Rows at or
                    // past the list size are hidden and entries past index 7 are never shown. For
                    // example, a list of 3 shows rows 0 to 2 and hides rows 3 to 7; an empty list
                    // hides all rows, yet the layout below still becomes visible.
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 0) {
                        setText(currentHemiPowerNorthCell_0_0, Data.AuroraCurrentHemiPowerNorthData.get(0).TimeDistance);
                        setText(currentHemiPowerNorthCell_0_1, Data.AuroraCurrentHemiPowerNorthData.get(0).Value);
                        // Case-sensitive substring match. Only the value cell in column 1 is
                        // highlighted, and the else branch clears the highlight so a row that was
                        // current in the last update does not keep it.
                        if (Data.AuroraCurrentHemiPowerNorthData.get(0).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_0_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_0_1, false);
                        // Visibility is set after the text. If a step above throws, this row and
                        // all later ones keep their previous contents and visibility while earlier
                        // rows are already updated; the catch only logs and restores nothing.
                        setTableRowVisibility(currentHemiPowerNorthRow0, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow0, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 1) {
                        setText(currentHemiPowerNorthCell_1_0, Data.AuroraCurrentHemiPowerNorthData.get(1).TimeDistance);
                        setText(currentHemiPowerNorthCell_1_1, Data.AuroraCurrentHemiPowerNorthData.get(1).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(1).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_1_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_1_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow1, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow1, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 2) {
                        setText(currentHemiPowerNorthCell_2_0, Data.AuroraCurrentHemiPowerNorthData.get(2).TimeDistance);
                        setText(currentHemiPowerNorthCell_2_1, Data.AuroraCurrentHemiPowerNorthData.get(2).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(2).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_2_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_2_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow2, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow2, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 3) {
                        setText(currentHemiPowerNorthCell_3_0, Data.AuroraCurrentHemiPowerNorthData.get(3).TimeDistance);
                        setText(currentHemiPowerNorthCell_3_1, Data.AuroraCurrentHemiPowerNorthData.get(3).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(3).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_3_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_3_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow3, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow3, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 4) {
                        setText(currentHemiPowerNorthCell_4_0, Data.AuroraCurrentHemiPowerNorthData.get(4).TimeDistance);
                        setText(currentHemiPowerNorthCell_4_1, Data.AuroraCurrentHemiPowerNorthData.get(4).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(4).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_4_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_4_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow4, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow4, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 5) {
                        setText(currentHemiPowerNorthCell_5_0, Data.AuroraCurrentHemiPowerNorthData.get(5).TimeDistance);
                        setText(currentHemiPowerNorthCell_5_1, Data.AuroraCurrentHemiPowerNorthData.get(5).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(5).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_5_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_5_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow5, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow5, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 6) {
                        setText(currentHemiPowerNorthCell_6_0, Data.AuroraCurrentHemiPowerNorthData.get(6).TimeDistance);
                        setText(currentHemiPowerNorthCell_6_1, Data.AuroraCurrentHemiPowerNorthData.get(6).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(6).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_6_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_6_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow6, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow6, false);
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 7) {
                        setText(currentHemiPowerNorthCell_7_0, Data.AuroraCurrentHemiPowerNorthData.get(7).TimeDistance);
                        setText(currentHemiPowerNorthCell_7_1, Data.AuroraCurrentHemiPowerNorthData.get(7).Value);
                        if (Data.AuroraCurrentHemiPowerNorthData.get(7).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_7_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_7_1, false);
                        setTableRowVisibility(currentHemiPowerNorthRow7, true);
                    } else setTableRowVisibility(currentHemiPowerNorthRow7, false);

                    setRelativeLayoutVisibility(currentHemiPowerNorthLayout, true);
                }
                if (ShowSouth) {
                    // Same row mapping, hiding and highlight rule as the north table, using the
                    // south list.
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 0) {
                        setText(currentHemiPowerSouthCell_0_0, Data.AuroraCurrentHemiPowerSouthData.get(0).TimeDistance);
                        setText(currentHemiPowerSouthCell_0_1, Data.AuroraCurrentHemiPowerSouthData.get(0).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(0).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_0_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_0_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow0, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow0, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 1) {
                        setText(currentHemiPowerSouthCell_1_0, Data.AuroraCurrentHemiPowerSouthData.get(1).TimeDistance);
                        setText(currentHemiPowerSouthCell_1_1, Data.AuroraCurrentHemiPowerSouthData.get(1).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(1).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_1_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_1_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow1, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow1, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 2) {
                        setText(currentHemiPowerSouthCell_2_0, Data.AuroraCurrentHemiPowerSouthData.get(2).TimeDistance);
                        setText(currentHemiPowerSouthCell_2_1, Data.AuroraCurrentHemiPowerSouthData.get(2).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(2).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_2_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_2_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow2, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow2, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 3) {
                        setText(currentHemiPowerSouthCell_3_0, Data.AuroraCurrentHemiPowerSouthData.get(3).TimeDistance);
                        setText(currentHemiPowerSouthCell_3_1, Data.AuroraCurrentHemiPowerSouthData.get(3).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(3).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_3_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_3_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow3, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow3, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 4) {
                        setText(currentHemiPowerSouthCell_4_0, Data.AuroraCurrentHemiPowerSouthData.get(4).TimeDistance);
                        setText(currentHemiPowerSouthCell_4_1, Data.AuroraCurrentHemiPowerSouthData.get(4).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(4).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_4_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_4_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow4, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow4, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 5) {
                        setText(currentHemiPowerSouthCell_5_0, Data.AuroraCurrentHemiPowerSouthData.get(5).TimeDistance);
                        setText(currentHemiPowerSouthCell_5_1, Data.AuroraCurrentHemiPowerSouthData.get(5).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(5).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_5_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_5_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow5, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow5, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 6) {
                        setText(currentHemiPowerSouthCell_6_0, Data.AuroraCurrentHemiPowerSouthData.get(6).TimeDistance);
                        setText(currentHemiPowerSouthCell_6_1, Data.AuroraCurrentHemiPowerSouthData.get(6).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(6).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_6_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_6_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow6, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow6, false);
                    if (Data.AuroraCurrentHemiPowerSouthData.size() > 7) {
                        setText(currentHemiPowerSouthCell_7_0, Data.AuroraCurrentHemiPowerSouthData.get(7).TimeDistance);
                        setText(currentHemiPowerSouthCell_7_1, Data.AuroraCurrentHemiPowerSouthData.get(7).Value);
                        if (Data.AuroraCurrentHemiPowerSouthData.get(7).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerSouthCell_7_1, true);
                        else setCurrentTimeBackground(currentHemiPowerSouthCell_7_1, false);
                        setTableRowVisibility(currentHemiPowerSouthRow7, true);
                    } else setTableRowVisibility(currentHemiPowerSouthRow7, false);

                    setRelativeLayoutVisibility(currentHemiPowerSouthLayout, true);
                }
            } else {
                // Invalid data hides both sections whatever hemisphere is selected; the rows and
                // text inside them are left as they were.
                setRelativeLayoutVisibility(currentHemiPowerNorthLayout, false);
                setRelativeLayoutVisibility(currentHemiPowerSouthLayout, false);
            }
        } catch (Exception ex) {
            // Logs and swallows the exception, so the screen stays as far as the steps above got.
            application.getLogger().LogException("MainActivity", "onCurrentHemiPowerDataReceived", catchcatcher, ex.getMessage(), false, null);
        }
    }

    /**
     * Progress marker passed to the logger when the handler fails; the last value assigned shows
     * roughly where it stopped. The row-filling blocks do not update it, so a failure while
     * filling rows logs 22, 25 or 28 from the chosen case, and 16 means no case ran.
     */
    private int catchcatcher;
    /**
     * Cleared at the start of the hemisphere power handler whatever the outcome.
     */
    private boolean waitingCurrentProbabilityData = false;

}

package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataTypeNew;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

/**
 * Activity that receives three-day Kp data through AuroraDataReceivedInterface and fills a grid of
 * text views from it. The grid has rows 0 to 9 and columns 0 to 4, with no top-left cell.
 */
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface {

    private AuroraMonitorApplication application;
    /**
     * Last step reached in on3DaysKpDataReceived. When a step throws, this number is passed to the
     * logger so the log shows which step failed.
     */
    private int catchcatcher;
    private TextView forecast3DaysDescription;
    private RelativeLayout forecast3DaysLayout;
    private TextView forecast3DaysUTCTime;

    /**
     * Grid cells are named forecast3Days_row_column. Each is filled from the cell of the same name
     * in the converted forecast. Row 0 has only columns 1 to 4, so there is no forecast3Days_0_0.
     */
    private TextView forecast3Days_0_1;
    private TextView forecast3Days_0_2;
    private TextView forecast3Days_0_3;
    private TextView forecast3Days_0_4;
    private TextView forecast3Days_1_0;
    private TextView forecast3Days_1_1;
    private TextView forecast3Days_1_2;
    private TextView forecast3Days_1_3;
    private TextView forecast3Days_1_4;
    private TextView forecast3Days_2_0;
    private TextView forecast3Days_2_1;
    private TextView forecast3Days_2_2;
    private TextView forecast3Days_2_3;
    private TextView forecast3Days_2_4;
    private TextView forecast3Days_3_0;
    private TextView forecast3Days_3_1;
    private TextView forecast3Days_3_2;
    private TextView forecast3Days_3_3;
    private TextView forecast3Days_3_4;
    private TextView forecast3Days_4_0;
    private TextView forecast3Days_4_1;
    private TextView forecast3Days_4_2;
    private TextView forecast3Days_4_3;
    private TextView forecast3Days_4_4;
    private TextView forecast3Days_5_0;
    private TextView forecast3Days_5_1;
    private TextView forecast3Days_5_2;
    private TextView forecast3Days_5_3;
    private TextView forecast3Days_5_4;
    private TextView forecast3Days_6_0;
    private TextView forecast3Days_6_1;
    private TextView forecast3Days_6_2;
    private TextView forecast3Days_6_3;
    private TextView forecast3Days_6_4;
    private TextView forecast3Days_7_0;
    private TextView forecast3Days_7_1;
    private TextView forecast3Days_7_2;
    private TextView forecast3Days_7_3;
    private TextView forecast3Days_7_4;
    private TextView forecast3Days_8_0;
    private TextView forecast3Days_8_1;
    private TextView forecast3Days_8_2;
    private TextView forecast3Days_8_3;
    private TextView forecast3Days_8_4;
    private TextView forecast3Days_9_0;
    private TextView forecast3Days_9_1;
    private TextView forecast3Days_9_2;
    private TextView forecast3Days_9_3;
    private TextView forecast3Days_9_4;

    /**
     * Fills the grid from Data only when Data.Valid is set. Otherwise nothing on screen is
     * changed. Any exception is caught and logged here, so the caller never sees it.
     */
    @Override
    public void on3DaysKpDataReceived(
            final AuroraForecast3DaysKpInternDataType Data) {

        try {
            // Set before Data is first read, so a null Data is logged as step 1.
            catchcatcher = 1;
            if (Data.Valid) {
                catchcatcher = 2;
                // These assignments have no work between them, and the numbering jumps from 8 to
                // 14. A logged value from 2 to 14 therefore points at the conversion call or the
                // two calls before it, and values 9 to 13 never come from this method.
                catchcatcher = 3;
                catchcatcher = 4;
                catchcatcher = 5;
                // Hidden here because the grid below is built with Get3DaysForecastInLocalTimeZone
                // rather than from the raw data.
                setTextViewVisibility(forecast3DaysUTCTime, false);
                catchcatcher = 6;
                setText(forecast3DaysDescription, getString(R.string.forecast3DaysDescription));
                catchcatcher = 7;
                catchcatcher = 8;
                catchcatcher = 14;
                // Every cell read below comes from fd. If this returns null, the first cell access
                // throws and step 15 is logged.
                AuroraForecast3DaysKpDataTypeNew fd = application.getShowWorker().Get3DaysForecastInLocalTimeZone(Data, true);

                catchcatcher = 15;
                // Cells are filled row by row, left to right, and each has its own step number.
                // Row 0 cell c is step 14 + c. For rows 1 to 9, cell r_c is step 19 + (r - 1) * 5
                // + c. For example, a logged 42 gives 42 - 19 = 23, which is row 5, column 3.
                setText(forecast3Days_0_1, fd.Cell_0_1.Value);
                catchcatcher = 16;
                setText(forecast3Days_0_2, fd.Cell_0_2.Value);
                catchcatcher = 17;
                setText(forecast3Days_0_3, fd.Cell_0_3.Value);
                catchcatcher = 18;
                setText(forecast3Days_0_4, fd.Cell_0_4.Value);
                catchcatcher = 19;
                setText(forecast3Days_1_0, fd.Cell_1_0.Value);
                catchcatcher = 20;
                setText(forecast3Days_1_1, fd.Cell_1_1.Value);
                catchcatcher = 21;
                setText(forecast3Days_1_2, fd.Cell_1_2.Value);
                catchcatcher = 22;
                setText(forecast3Days_1_3, fd.Cell_1_3.Value);
                catchcatcher = 23;
                setText(forecast3Days_1_4, fd.Cell_1_4.Value);
                catchcatcher = 24;
                setText(forecast3Days_2_0, fd.Cell_2_0.Value);
                catchcatcher = 25;
                setText(forecast3Days_2_1, fd.Cell_2_1.Value);
                catchcatcher = 26;
                setText(forecast3Days_2_2, fd.Cell_2_2.Value);
                catchcatcher = 27;
                setText(forecast3Days_2_3, fd.Cell_2_3.Value);
                catchcatcher = 28;
                setText(forecast3Days_2_4, fd.Cell_2_4.Value);
                catchcatcher = 29;
                setText(forecast3Days_3_0, fd.Cell_3_0.Value);
                catchcatcher = 30;
                setText(forecast3Days_3_1, fd.Cell_3_1.Value);
                catchcatcher = 31;
                setText(forecast3Days_3_2, fd.Cell_3_2.Value);
                catchcatcher = 32;
                setText(forecast3Days_3_3, fd.Cell_3_3.Value);
                catchcatcher = 33;
                setText(forecast3Days_3_4, fd.Cell_3_4.Value);
                catchcatcher = 34;
                setText(forecast3Days_4_0, fd.Cell_4_0.Value);
                catchcatcher = 35;
                setText(forecast3Days_4_1, fd.Cell_4_1.Value);
                catchcatcher = 36;
                setText(forecast3Days_4_2, fd.Cell_4_2.Value);
                catchcatcher = 37;
                setText(forecast3Days_4_3, fd.Cell_4_3.Value);
                catchcatcher = 38;
                setText(forecast3Days_4_4, fd.Cell_4_4.Value);
                catchcatcher = 39;
                setText(forecast3Days_5_0, fd.Cell_5_0.Value);
                catchcatcher = 40;
                setText(forecast3Days_5_1, fd.Cell_5_1.Value);
                catchcatcher = 41;
                setText(forecast3Days_5_2, fd.Cell_5_2.Value);
                catchcatcher = 42;
                setText(forecast3Days_5_3, fd.Cell_5_3.Value);
                catchcatcher = 43;
                setText(forecast3Days_5_4, fd.Cell_5_4.Value);
                catchcatcher = 44;
                setText(forecast3Days_6_0, fd.Cell_6_0.Value);
                catchcatcher = 45;
                setText(forecast3Days_6_1, fd.Cell_6_1.Value);
                catchcatcher = 46;
                setText(forecast3Days_6_2, fd.Cell_6_2.Value);
                catchcatcher = 47;
                setText(forecast3Days_6_3, fd.Cell_6_3.Value);
                catchcatcher = 48;
                setText(forecast3Days_6_4, fd.Cell_6_4.Value);
                catchcatcher = 49;
                setText(forecast3Days_7_0, fd.Cell_7_0.Value);
                catchcatcher = 50;
                setText(forecast3Days_7_1, fd.Cell_7_1.Value);
                catchcatcher = 51;
                setText(forecast3Days_7_2, fd.Cell_7_2.Value);
                catchcatcher = 52;
                setText(forecast3Days_7_3, fd.Cell_7_3.Value);
                catchcatcher = 53;
                setText(forecast3Days_7_4, fd.Cell_7_4.Value);
                catchcatcher = 54;
                setText(forecast3Days_8_0, fd.Cell_8_0.Value);
                catchcatcher = 55;
                setText(forecast3Days_8_1, fd.Cell_8_1.Value);
                catchcatcher = 56;
                setText(forecast3Days_8_2, fd.Cell_8_2.Value);
                catchcatcher = 57;
                setText(forecast3Days_8_3, fd.Cell_8_3.Value);
                catchcatcher = 58;
                setText(forecast3Days_8_4, fd.Cell_8_4.Value);
                catchcatcher = 59;
                setText(forecast3Days_9_0, fd.Cell_9_0.Value);
                catchcatcher = 60;
                setText(forecast3Days_9_1, fd.Cell_9_1.Value);
                catchcatcher = 61;
                setText(forecast3Days_9_2, fd.Cell_9_2.Value);
                catchcatcher = 62;
                setText(forecast3Days_9_3, fd.Cell_9_3.Value);
                catchcatcher = 63;
                setText(forecast3Days_9_4, fd.Cell_9_4.Value);

                // set current time background
                catchcatcher = 64;
                // Each cell here uses three step numbers: one before the check, one before
                // setCurrentTimeBackground, and one after it. For cell r_c the first is 64 + ((r -
                // 1) * 4 + (c - 1)) * 3. For example, 5_3 gives 64 + 18 * 3 = 118, and a logged
                // 119 means setCurrentTimeBackground threw for that cell.
                if (forecast3Days_1_1.getText() != "") {
                    catchcatcher = 65;
                    // IsCurrentValue is taken from the same fd cell as the text, so text and
                    // highlight always come from one conversion.
                    setCurrentTimeBackground(forecast3Days_1_1, fd.Cell_1_1.IsCurrentValue);
                    catchcatcher = 66;
                }
                catchcatcher = 67;
                if (forecast3Days_1_2.getText() != "") {
                    catchcatcher = 68;
                    setCurrentTimeBackground(forecast3Days_1_2, fd.Cell_1_2.IsCurrentValue);
                    catchcatcher = 69;
                }
                catchcatcher = 70;
                if (forecast3Days_1_3.getText() != "") {
                    catchcatcher = 71;
                    setCurrentTimeBackground(forecast3Days_1_3, fd.Cell_1_3.IsCurrentValue);
                    catchcatcher = 72;
                }
                catchcatcher = 73;
                if (forecast3Days_1_4.getText() != "") {
                    catchcatcher = 74;
                    setCurrentTimeBackground(forecast3Days_1_4, fd.Cell_1_4.IsCurrentValue);
                    catchcatcher = 75;
                }
                catchcatcher = 76;
                if (forecast3Days_2_1.getText() != "") {
                    catchcatcher = 77;
                    setCurrentTimeBackground(forecast3Days_2_1, fd.Cell_2_1.IsCurrentValue);
                    catchcatcher = 78;
                }
                catchcatcher = 79;
                if (forecast3Days_2_2.getText() != "") {
                    catchcatcher = 80;
                    setCurrentTimeBackground(forecast3Days_2_2, fd.Cell_2_2.IsCurrentValue);
                    catchcatcher = 81;
                }
                catchcatcher = 82;
                if (forecast3Days_2_3.getText() != "") {
                    catchcatcher = 83;
                    setCurrentTimeBackground(forecast3Days_2_3, fd.Cell_2_3.IsCurrentValue);
                    catchcatcher = 84;
                }
                catchcatcher = 85;
                if (forecast3Days_2_4.getText() != "") {
                    catchcatcher = 86;
                    setCurrentTimeBackground(forecast3Days_2_4, fd.Cell_2_4.IsCurrentValue);
                    catchcatcher = 87;
                }
                catchcatcher = 88;
                if (forecast3Days_3_1.getText() != "") {
                    catchcatcher = 89;
                    setCurrentTimeBackground(forecast3Days_3_1, fd.Cell_3_1.IsCurrentValue);
                    catchcatcher = 90;
                }
                catchcatcher = 91;
                if (forecast3Days_3_2.getText() != "") {
                    catchcatcher = 92;
                    setCurrentTimeBackground(forecast3Days_3_2, fd.Cell_3_2.IsCurrentValue);
                    catchcatcher = 93;
                }
                catchcatcher = 94;
                if (forecast3Days_3_3.getText() != "") {
                    catchcatcher = 95;
                    setCurrentTimeBackground(forecast3Days_3_3, fd.Cell_3_3.IsCurrentValue);
                    catchcatcher = 96;
                }
                catchcatcher = 97;
                if (forecast3Days_3_4.getText() != "") {
                    catchcatcher = 98;
                    setCurrentTimeBackground(forecast3Days_3_4, fd.Cell_3_4.IsCurrentValue);
                    catchcatcher = 99;
                }
                catchcatcher = 100;
                if (forecast3Days_4_1.getText() != "") {
                    catchcatcher = 101;
                    setCurrentTimeBackground(forecast3Days_4_1, fd.Cell_4_1.IsCurrentValue);
                    catchcatcher = 102;
                }
                catchcatcher = 103;
                if (forecast3Days_4_2.getText() != "") {
                    catchcatcher = 104;
                    setCurrentTimeBackground(forecast3Days_4_2, fd.Cell_4_2.IsCurrentValue);
                    catchcatcher = 105;
                }
                catchcatcher = 106;
                if (forecast3Days_4_3.getText() != "") {
                    catchcatcher = 107;
                    setCurrentTimeBackground(forecast3Days_4_3, fd.Cell_4_3.IsCurrentValue);
                    catchcatcher = 108;
                }
                catchcatcher = 109;
                if (forecast3Days_4_4.getText() != "") {
                    catchcatcher = 110;
                    setCurrentTimeBackground(forecast3Days_4_4, fd.Cell_4_4.IsCurrentValue);
                    catchcatcher = 111;
                }
                catchcatcher = 112;
                if (forecast3Days_5_1.getText() != "") {
                    catchcatcher = 113;
                    setCurrentTimeBackground(forecast3Days_5_1, fd.Cell_5_1.IsCurrentValue);
                    catchcatcher = 114;
                }
                catchcatcher = 115;
                if (forecast3Days_5_2.getText() != "") {
                    catchcatcher = 116;
                    setCurrentTimeBackground(forecast3Days_5_2, fd.Cell_5_2.IsCurrentValue);
                    catchcatcher = 117;
                }
                catchcatcher = 118;
                if (forecast3Days_5_3.getText() != "") {
                    catchcatcher = 119;
                    setCurrentTimeBackground(forecast3Days_5_3, fd.Cell_5_3.IsCurrentValue);
                    catchcatcher = 120;
                }
                catchcatcher = 121;
                if (forecast3Days_5_4.getText() != "") {
                    catchcatcher = 122;
                    setCurrentTimeBackground(forecast3Days_5_4, fd.Cell_5_4.IsCurrentValue);
                    catchcatcher = 123;
                }
                catchcatcher = 124;
                if (forecast3Days_6_1.getText() != "") {
                    catchcatcher = 125;
                    setCurrentTimeBackground(forecast3Days_6_1, fd.Cell_6_1.IsCurrentValue);
                    catchcatcher = 126;
                }
                catchcatcher = 127;
                if (forecast3Days_6_2.getText() != "") {
                    catchcatcher = 128;
                    setCurrentTimeBackground(forecast3Days_6_2, fd.Cell_6_2.IsCurrentValue);
                    catchcatcher = 129;
                }
                catchcatcher = 130;
                if (forecast3Days_6_3.getText() != "") {
                    catchcatcher = 131;
                    setCurrentTimeBackground(forecast3Days_6_3, fd.Cell_6_3.IsCurrentValue);
                    catchcatcher = 132;
                }
                catchcatcher = 133;
                if (forecast3Days_6_4.getText() != "") {
                    catchcatcher = 134;
                    setCurrentTimeBackground(forecast3Days_6_4, fd.Cell_6_4.IsCurrentValue);
                    catchcatcher = 135;
                }
                catchcatcher = 136;
                if (forecast3Days_7_1.getText() != "") {
                    catchcatcher = 137;
                    setCurrentTimeBackground(forecast3Days_7_1, fd.Cell_7_1.IsCurrentValue);
                    catchcatcher = 138;
                }
                catchcatcher = 139;
                if (forecast3Days_7_2.getText() != "") {
                    catchcatcher = 140;
                    setCurrentTimeBackground(forecast3Days_7_2, fd.Cell_7_2.IsCurrentValue);
                    catchcatcher = 141;
                }
                catchcatcher = 142;
                if (forecast3Days_7_3.getText() != "") {
                    catchcatcher = 143;
                    setCurrentTimeBackground(forecast3Days_7_3, fd.Cell_7_3.IsCurrentValue);
                    catchcatcher = 144;
                }
                catchcatcher = 145;
                if (forecast3Days_7_4.getText() != "") {
                    catchcatcher = 146;
                    setCurrentTimeBackground(forecast3Days_7_4, fd.Cell_7_4.IsCurrentValue);
                    catchcatcher = 147;
                }
                catchcatcher = 148;
                if (forecast3Days_8_1.getText() != "") {
                    catchcatcher = 149;
                    setCurrentTimeBackground(forecast3Days_8_1, fd.Cell_8_1.IsCurrentValue);
                    catchcatcher = 150;
                }
                catchcatcher = 151;
                if (forecast3Days_8_2.getText() != "") {
                    catchcatcher = 152;
                    setCurrentTimeBackground(forecast3Days_8_2, fd.Cell_8_2.IsCurrentValue);
                    catchcatcher = 153;
                }
                catchcatcher = 154;
                if (forecast3Days_8_3.getText() != "") {
                    catchcatcher = 155;
                    setCurrentTimeBackground(forecast3Days_8_3, fd.Cell_8_3.IsCurrentValue);
                    catchcatcher = 156;
                }
                catchcatcher = 157;
                if (forecast3Days_8_4.getText() != "") {
                    catchcatcher = 158;
                    setCurrentTimeBackground(forecast3Days_8_4, fd.Cell_8_4.IsCurrentValue);
                    catchcatcher = 159;
                }
                catchcatcher = 160;
                if (forecast3Days_9_1.getText() != "") {
                    catchcatcher = 161;
                    setCurrentTimeBackground(forecast3Days_9_1, fd.Cell_9_1.IsCurrentValue);
                    catchcatcher = 162;
                }
                catchcatcher = 163;
                if (forecast3Days_9_2.getText() != "") {
                    catchcatcher = 164;
                    setCurrentTimeBackground(forecast3Days_9_2, fd.Cell_9_2.IsCurrentValue);
                    catchcatcher = 165;
                }
                catchcatcher = 166;
                if (forecast3Days_9_3.getText() != "") {
                    catchcatcher = 167;
                    setCurrentTimeBackground(forecast3Days_9_3, fd.Cell_9_3.IsCurrentValue);
                    catchcatcher = 168;
                }
                catchcatcher = 169;
                if (forecast3Days_9_4.getText() != "") {
                    catchcatcher = 170;
                    setCurrentTimeBackground(forecast3Days_9_4, fd.Cell_9_4.IsCurrentValue);
                    catchcatcher = 171;
                }

                // The layout is made visible last. If any earlier step throws, this method leaves
                // its visibility as it was, although some cells may already hold new text. Step
                // 173 is reached only when every step succeeded.
                catchcatcher = 172;
                setRelativeLayoutVisibility(forecast3DaysLayout, true);
                catchcatcher = 173;
            }
        } catch (Exception e) {
            // The exception is logged under "Main" and this method's name, together with the step
            // number and the exception text.
            application.getLogger().LogException("Main",
                    "on3DaysKpDataReceived", catchcatcher, e.toString(), true, null);
        }
    }
}

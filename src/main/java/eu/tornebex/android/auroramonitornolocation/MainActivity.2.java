package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

/**
 * Main screen of the app. It holds table views for current probability, hemisphere power north and
 * south, and Kp, plus a 3-day and a 27-day forecast grid. It implements the three listener
 * interfaces so the application's workers can push data, worker events and user messages back to
 * it.
 */
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface,ShowWorkerInterface,MessageToUserInterface {


    /**
     * Progress marker for onCreate. Each step first assigns a number here, so when something
     * throws, the catch block can log the number of the last step that started.
     */
    private int catchcatcher;
    /**
     * Obtained once in onCreate from getApplication() and used by the ad callbacks and the catch
     * block.
     */
    private AuroraMonitorApplication application;
    private AdView adView;

    //elements declaration (multiplied components have name "<place>Cell_<row>_<column>")
    private TableRow currentProbabilityRow0;
    /**
     * Containers for each section. They are looked up in onCreate along with the cells inside
     * them.
     */
    private RelativeLayout currentProbabilityLayout,currentHemiPowerNorthLayout,currentHemiPowerSouthLayout,currentKpLayout;
    /**
     * Current probability grid: 8 rows (0 to 7) by 2 columns (0 and 1), 16 cells. The loading
     * indicator is declared in the same list.
     */
    private TextView currentProbabilityCell_0_0,currentProbabilityCell_0_1,currentProbabilityCell_1_0,currentProbabilityCell_1_1,currentProbabilityCell_2_0,currentProbabilityCell_2_1,currentProbabilityCell_3_0,currentProbabilityCell_3_1,currentProbabilityCell_4_0,currentProbabilityCell_4_1,currentProbabilityCell_5_0,currentProbabilityCell_5_1,currentProbabilityCell_6_0,currentProbabilityCell_6_1,currentProbabilityCell_7_0,currentProbabilityCell_7_1,loadingDataTextView;
    /**
     * Row containers for the north and south hemisphere power tables, 8 rows each.
     */
    private TableRow currentHemiPowerNorthRow0,currentHemiPowerNorthRow1,currentHemiPowerNorthRow2,currentHemiPowerNorthRow3,currentHemiPowerNorthRow4,currentHemiPowerNorthRow5,currentHemiPowerNorthRow6,currentHemiPowerNorthRow7,currentHemiPowerSouthRow0, currentHemiPowerSouthRow1, currentHemiPowerSouthRow2, currentHemiPowerSouthRow3, currentHemiPowerSouthRow4, currentHemiPowerSouthRow5, currentHemiPowerSouthRow6, currentHemiPowerSouthRow7;
    /**
     * Hemisphere power cells: 8 rows by 2 columns per hemisphere, 16 north and 16 south.
     */
    private TextView currentHemiPowerNorthCell_0_0,currentHemiPowerNorthCell_0_1,currentHemiPowerNorthCell_1_0,currentHemiPowerNorthCell_1_1,currentHemiPowerNorthCell_2_0,currentHemiPowerNorthCell_2_1,currentHemiPowerNorthCell_3_0,currentHemiPowerNorthCell_3_1,currentHemiPowerNorthCell_4_0,currentHemiPowerNorthCell_4_1,currentHemiPowerNorthCell_5_0,currentHemiPowerNorthCell_5_1,currentHemiPowerNorthCell_6_0,currentHemiPowerNorthCell_6_1,currentHemiPowerNorthCell_7_0,currentHemiPowerNorthCell_7_1, currentHemiPowerSouthCell_0_0, currentHemiPowerSouthCell_0_1, currentHemiPowerSouthCell_1_0, currentHemiPowerSouthCell_1_1, currentHemiPowerSouthCell_2_0, currentHemiPowerSouthCell_2_1, currentHemiPowerSouthCell_3_0, currentHemiPowerSouthCell_3_1, currentHemiPowerSouthCell_4_0, currentHemiPowerSouthCell_4_1, currentHemiPowerSouthCell_5_0, currentHemiPowerSouthCell_5_1, currentHemiPowerSouthCell_6_0, currentHemiPowerSouthCell_6_1, currentHemiPowerSouthCell_7_0, currentHemiPowerSouthCell_7_1;
    /**
     * Row containers for the Kp table, rows 0 to 7.
     */
    private TableRow currentKpRow0,currentKpRow1,currentKpRow2,currentKpRow3,currentKpRow4,currentKpRow5,currentKpRow6,currentKpRow7;
    /**
     * Kp cells: 8 rows by 2 columns, 16 cells.
     */
    private TextView currentKpCell_0_0,currentKpCell_0_1, currentKpCell_1_0,currentKpCell_1_1,currentKpCell_2_0,currentKpCell_2_1,currentKpCell_3_0,currentKpCell_3_1,currentKpCell_4_0,currentKpCell_4_1,currentKpCell_5_0,currentKpCell_5_1,currentKpCell_6_0,currentKpCell_6_1,currentKpCell_7_0,currentKpCell_7_1;

    /* Main Activity LifeCycle */

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            // Activity requires super.onCreate to be called, and it is the first step so the base
            // class is set up before anything else runs. A throw here is logged with marker 1.
            catchcatcher = 1; super.onCreate(savedInstanceState);
            // The cast fails with ClassCastException if the running application object is not an
            // AuroraMonitorApplication. setMyTheme receives the application, so it must come after
            // the assignment.
            catchcatcher = 2; application = (AuroraMonitorApplication) getApplication(); setMyTheme(application);
            catchcatcher = 3;
            catchcatcher = 6;
            catchcatcher = 7;
            // The workers are reached through the application object, and this activity registers
            // itself as their listener. Data, worker and user-message callbacks are then delivered
            // to the interface methods this class implements.
            catchcatcher = 8;application.getInternetWorker().setAuroraDataReceivedListener(this);
            catchcatcher = 9;application.getInternetWorker().setMessageToUserListener(this);
            catchcatcher = 20;application.getShowWorker().setShowWorkerListener(this);
            // onCreate runs again each time the activity is recreated, for example on a
            // configuration change, so SetAlarm is called on every creation and not only once per
            // install.
            catchcatcher = 21;Notifications notificationAlarm = new Notifications(); catchcatcher = 22;notificationAlarm.SetAlarm(MainActivity.this);
            // This is the first call above that dereferences a looked-up view. If findViewById
            // finds no refreshButton, it returns null and this call throws NullPointerException.
            // The catch then logs marker 24, and every lookup below is skipped.
            catchcatcher = 23;refreshButton=(Button)findViewById(R.id.refreshButton); catchcatcher = 24;refreshButton.setOnClickListener(this);
            catchcatcher = 25;
            {
                // Each lookup below casts to the type declared for that field. An id that resolves
                // to a view of another type throws ClassCastException at its cast, and everything
                // after it is skipped.
                catchcatcher = 26;currentProbabilityLayout=(RelativeLayout)findViewById(R.id.currentProbabilityLayout);
                catchcatcher = 27;currentHemiPowerNorthLayout=(RelativeLayout)findViewById(R.id.currentHemiPowerNorthLayout);
                catchcatcher = 28;currentHemiPowerSouthLayout=(RelativeLayout)findViewById(R.id.currentHemiPowerSouthLayout);
                catchcatcher = 29;currentKpLayout=(RelativeLayout)findViewById(R.id.currentKpLayout);
                catchcatcher = 30;forecast3DaysLayout=(RelativeLayout)findViewById(R.id.forecast3DaysLayout);
                catchcatcher = 31;forecast27DaysLayout=(RelativeLayout)findViewById(R.id.forecast27DaysLayout);
                catchcatcher = 40;hemisphereNorthLayout=(RelativeLayout)findViewById(R.id.hemisphereNorthLayout);
                catchcatcher = 41;hemisphereSouthLayout=(RelativeLayout)findViewById(R.id.hemisphereSouthLayout);
                catchcatcher = 42;loadingErrorTextView=(TextView)findViewById(R.id.loadingErrorTextView);
                catchcatcher = 43;
                    catchcatcher = 44;messageToUser=(TextView) findViewById(R.id.messageToUserBox);
                    catchcatcher = 45;forecast3DaysUTCTime=(TextView) findViewById(R.id.forecast3DaysUTCTime);
                    catchcatcher = 46;loadingDataTextView=(TextView) findViewById(R.id.loadingDataTextView);
                    // Probability rows 0 to 7 are looked up first, then the 16 cells.
                    catchcatcher = 47;currentProbabilityRow0=(TableRow) findViewById(R.id.currentProbabilityRow0); catchcatcher = 48;currentProbabilityRow1=(TableRow) findViewById(R.id.currentProbabilityRow1); catchcatcher = 49;currentProbabilityRow2=(TableRow) findViewById(R.id.currentProbabilityRow2);
                    catchcatcher = 60;currentProbabilityRow3=(TableRow) findViewById(R.id.currentProbabilityRow3); catchcatcher = 61;currentProbabilityRow4=(TableRow) findViewById(R.id.currentProbabilityRow4); catchcatcher = 62;currentProbabilityRow5=(TableRow) findViewById(R.id.currentProbabilityRow5); catchcatcher = 63;currentProbabilityRow6=(TableRow) findViewById(R.id.currentProbabilityRow6); catchcatcher = 64;currentProbabilityRow7=(TableRow) findViewById(R.id.currentProbabilityRow7);
                    catchcatcher = 65;currentProbabilityCell_0_0=(TextView) findViewById(R.id.currentProbabilityCell_0_0); catchcatcher = 66;currentProbabilityCell_0_1=(TextView) findViewById(R.id.currentProbabilityCell_0_1); catchcatcher = 67;currentProbabilityCell_1_0=(TextView) findViewById(R.id.currentProbabilityCell_1_0); catchcatcher = 68;currentProbabilityCell_1_1=(TextView) findViewById(R.id.currentProbabilityCell_1_1); catchcatcher = 69;currentProbabilityCell_2_0=(TextView) findViewById(R.id.currentProbabilityCell_2_0);
                    catchcatcher = 80;currentProbabilityCell_2_1=(TextView) findViewById(R.id.currentProbabilityCell_2_1); catchcatcher = 81;currentProbabilityCell_3_0=(TextView) findViewById(R.id.currentProbabilityCell_3_0); catchcatcher = 82;currentProbabilityCell_3_1=(TextView) findViewById(R.id.currentProbabilityCell_3_1); catchcatcher = 83;currentProbabilityCell_4_0=(TextView) findViewById(R.id.currentProbabilityCell_4_0); catchcatcher = 84;currentProbabilityCell_4_1=(TextView) findViewById(R.id.currentProbabilityCell_4_1); catchcatcher = 85;currentProbabilityCell_5_0=(TextView) findViewById(R.id.currentProbabilityCell_5_0); catchcatcher = 86;currentProbabilityCell_5_1=(TextView) findViewById(R.id.currentProbabilityCell_5_1); catchcatcher = 87;currentProbabilityCell_6_0=(TextView) findViewById(R.id.currentProbabilityCell_6_0); catchcatcher = 88;currentProbabilityCell_6_1=(TextView) findViewById(R.id.currentProbabilityCell_6_1); catchcatcher = 89;currentProbabilityCell_7_0=(TextView) findViewById(R.id.currentProbabilityCell_7_0); catchcatcher = 100;currentProbabilityCell_7_1=(TextView) findViewById(R.id.currentProbabilityCell_7_1);

                            // North hemisphere power: rows 0 to 7 first, then cells from 0_0
                            // through 7_1.
                            catchcatcher = 101; catchcatcher = 47;currentHemiPowerNorthRow0=(TableRow) findViewById(R.id.currentHemiPowerNorthRow0); catchcatcher = 47;currentHemiPowerNorthRow1=(TableRow) findViewById(R.id.currentHemiPowerNorthRow1); catchcatcher = 47;currentHemiPowerNorthRow2=(TableRow) findViewById(R.id.currentHemiPowerNorthRow2); catchcatcher = 47;currentHemiPowerNorthRow3=(TableRow) findViewById(R.id.currentHemiPowerNorthRow3); catchcatcher = 47;currentHemiPowerNorthRow4=(TableRow) findViewById(R.id.currentHemiPowerNorthRow4); catchcatcher = 47;currentHemiPowerNorthRow5=(TableRow) findViewById(R.id.currentHemiPowerNorthRow5); catchcatcher = 47;currentHemiPowerNorthRow6=(TableRow) findViewById(R.id.currentHemiPowerNorthRow6); catchcatcher = 47;currentHemiPowerNorthRow7=(TableRow) findViewById(R.id.currentHemiPowerNorthRow7); catchcatcher = 47;currentHemiPowerNorthCell_0_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_0_0);
                            catchcatcher = 66;currentHemiPowerNorthCell_0_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_0_1); catchcatcher = 66;currentHemiPowerNorthCell_1_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_1_0); catchcatcher = 66;currentHemiPowerNorthCell_1_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_1_1); catchcatcher = 66;currentHemiPowerNorthCell_2_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_2_0); catchcatcher = 66;currentHemiPowerNorthCell_2_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_2_1); catchcatcher = 66;currentHemiPowerNorthCell_3_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_3_0); catchcatcher = 66;currentHemiPowerNorthCell_3_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_3_1); catchcatcher = 66;currentHemiPowerNorthCell_4_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_4_0); catchcatcher = 66;currentHemiPowerNorthCell_4_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_4_1); catchcatcher = 66;currentHemiPowerNorthCell_5_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_5_0); catchcatcher = 66;currentHemiPowerNorthCell_5_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_5_1); catchcatcher = 66;currentHemiPowerNorthCell_6_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_6_0); catchcatcher = 66;currentHemiPowerNorthCell_6_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_6_1); catchcatcher = 66;currentHemiPowerNorthCell_7_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_7_0); catchcatcher = 66;currentHemiPowerNorthCell_7_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_7_1);

                            // South hemisphere power follows the same order: rows 0 to 7, then the
                            // 16 cells.
                            catchcatcher = 66; catchcatcher = 47;currentHemiPowerSouthRow0=(TableRow) findViewById(R.id.currentHemiPowerSouthRow0); catchcatcher = 47;currentHemiPowerSouthRow1=(TableRow) findViewById(R.id.currentHemiPowerSouthRow1); catchcatcher = 47;currentHemiPowerSouthRow2=(TableRow) findViewById(R.id.currentHemiPowerSouthRow2); catchcatcher = 47;currentHemiPowerSouthRow3=(TableRow) findViewById(R.id.currentHemiPowerSouthRow3); catchcatcher = 47;currentHemiPowerSouthRow4=(TableRow) findViewById(R.id.currentHemiPowerSouthRow4); catchcatcher = 47;currentHemiPowerSouthRow5=(TableRow) findViewById(R.id.currentHemiPowerSouthRow5); catchcatcher = 47;currentHemiPowerSouthRow6=(TableRow) findViewById(R.id.currentHemiPowerSouthRow6); catchcatcher = 47;currentHemiPowerSouthRow7=(TableRow) findViewById(R.id.currentHemiPowerSouthRow7);
                            catchcatcher = 47;currentHemiPowerSouthCell_0_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_0_0); catchcatcher = 66;currentHemiPowerSouthCell_0_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_0_1); catchcatcher = 66;currentHemiPowerSouthCell_1_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_1_0); catchcatcher = 66;currentHemiPowerSouthCell_1_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_1_1); catchcatcher = 66;currentHemiPowerSouthCell_2_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_2_0); catchcatcher = 66;currentHemiPowerSouthCell_2_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_2_1); catchcatcher = 66;currentHemiPowerSouthCell_3_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_3_0); catchcatcher = 66;currentHemiPowerSouthCell_3_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_3_1); catchcatcher = 66;currentHemiPowerSouthCell_4_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_4_0); catchcatcher = 66;currentHemiPowerSouthCell_4_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_4_1); catchcatcher = 66;currentHemiPowerSouthCell_5_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_5_0); catchcatcher = 66;currentHemiPowerSouthCell_5_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_5_1); catchcatcher = 66;currentHemiPowerSouthCell_6_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_6_0); catchcatcher = 66;currentHemiPowerSouthCell_6_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_6_1); catchcatcher = 66;currentHemiPowerSouthCell_7_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_7_0); catchcatcher = 66;currentHemiPowerSouthCell_7_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_7_1);

                                // Kp table: rows 0 to 7, then cells 0_0 through 7_1.
                                catchcatcher = 66;currentKpRow0=(TableRow) findViewById(R.id.currentKpRow0); catchcatcher = 102;currentKpRow1=(TableRow) findViewById(R.id.currentKpRow1); catchcatcher = 103;currentKpRow2=(TableRow)findViewById(R.id.currentKpRow2); catchcatcher = 104;currentKpRow3=(TableRow)findViewById(R.id.currentKpRow3); catchcatcher = 105;currentKpRow4=(TableRow)findViewById(R.id.currentKpRow4); catchcatcher = 106;currentKpRow5=(TableRow)findViewById(R.id.currentKpRow5); catchcatcher = 107;currentKpRow6=(TableRow)findViewById(R.id.currentKpRow6); catchcatcher = 108;currentKpRow7=(TableRow)findViewById(R.id.currentKpRow7); catchcatcher = 109;currentKpCell_0_0=(TextView) findViewById(R.id.currentKpCell_0_0);
                                catchcatcher = 120;currentKpCell_0_1=(TextView) findViewById(R.id.currentKpCell_0_1); catchcatcher = 121;currentKpCell_1_0=(TextView) findViewById(R.id.currentKpCell_1_0); catchcatcher = 122;currentKpCell_1_1=(TextView) findViewById(R.id.currentKpCell_1_1); catchcatcher = 123;currentKpCell_2_0=(TextView) findViewById(R.id.currentKpCell_2_0); catchcatcher = 124;currentKpCell_2_1=(TextView) findViewById(R.id.currentKpCell_2_1); catchcatcher = 125;currentKpCell_3_0=(TextView) findViewById(R.id.currentKpCell_3_0); catchcatcher = 126;currentKpCell_3_1=(TextView) findViewById(R.id.currentKpCell_3_1); catchcatcher = 127;currentKpCell_4_0=(TextView) findViewById(R.id.currentKpCell_4_0); catchcatcher = 128;currentKpCell_4_1=(TextView) findViewById(R.id.currentKpCell_4_1); catchcatcher = 129;currentKpCell_5_0=(TextView) findViewById(R.id.currentKpCell_5_0); catchcatcher = 140;currentKpCell_5_1=(TextView) findViewById(R.id.currentKpCell_5_1); catchcatcher = 141;currentKpCell_6_0=(TextView) findViewById(R.id.currentKpCell_6_0); catchcatcher = 142;currentKpCell_6_1=(TextView) findViewById(R.id.currentKpCell_6_1); catchcatcher = 143;currentKpCell_7_0=(TextView) findViewById(R.id.currentKpCell_7_0); catchcatcher = 144;currentKpCell_7_1=(TextView) findViewById(R.id.currentKpCell_7_1);


                                                               catchcatcher = 145;forecast3DaysDescription=(TextView)findViewById(R.id.forecast3DaysDescription);
                                                               // The 3-day grid runs over rows 0 to 9 and columns 0
                                                               // to 4. Row 0 starts at column 1, after the
                                                               // description view looked up just above, which gives
                                                               // 49 cells.
                                                               catchcatcher = 146;                            forecast3Days_0_1=(TextView) findViewById(R.id.forecast3Days_0_1); catchcatcher = 147;forecast3Days_0_2=(TextView) findViewById(R.id.forecast3Days_0_2); catchcatcher = 148;forecast3Days_0_3=(TextView) findViewById(R.id.forecast3Days_0_3); catchcatcher = 149;forecast3Days_0_4=(TextView) findViewById(R.id.forecast3Days_0_4); catchcatcher = 160;forecast3Days_1_0=(TextView) findViewById(R.id.forecast3Days_1_0); catchcatcher = 161;forecast3Days_1_1=(TextView) findViewById(R.id.forecast3Days_1_1); catchcatcher = 162;forecast3Days_1_2=(TextView) findViewById(R.id.forecast3Days_1_2); catchcatcher = 163;forecast3Days_1_3=(TextView) findViewById(R.id.forecast3Days_1_3); catchcatcher = 164;forecast3Days_1_4=(TextView) findViewById(R.id.forecast3Days_1_4); catchcatcher = 165;forecast3Days_2_0=(TextView) findViewById(R.id.forecast3Days_2_0);
                                                               catchcatcher = 166;forecast3Days_2_1=(TextView) findViewById(R.id.forecast3Days_2_1); catchcatcher = 167;forecast3Days_2_2=(TextView) findViewById(R.id.forecast3Days_2_2); catchcatcher = 168;forecast3Days_2_3=(TextView) findViewById(R.id.forecast3Days_2_3); catchcatcher = 169;forecast3Days_2_4=(TextView) findViewById(R.id.forecast3Days_2_4); catchcatcher = 180;forecast3Days_3_0=(TextView) findViewById(R.id.forecast3Days_3_0); catchcatcher = 181;forecast3Days_3_1=(TextView) findViewById(R.id.forecast3Days_3_1);
                                                               catchcatcher = 182;forecast3Days_3_2=(TextView) findViewById(R.id.forecast3Days_3_2); catchcatcher = 183;forecast3Days_3_3=(TextView) findViewById(R.id.forecast3Days_3_3); catchcatcher = 184;forecast3Days_3_4=(TextView) findViewById(R.id.forecast3Days_3_4); catchcatcher = 185;forecast3Days_4_0=(TextView) findViewById(R.id.forecast3Days_4_0); catchcatcher = 186;forecast3Days_4_1=(TextView) findViewById(R.id.forecast3Days_4_1); catchcatcher = 187;forecast3Days_4_2=(TextView) findViewById(R.id.forecast3Days_4_2); catchcatcher = 188;forecast3Days_4_3=(TextView) findViewById(R.id.forecast3Days_4_3); catchcatcher = 189;forecast3Days_4_4=(TextView) findViewById(R.id.forecast3Days_4_4); catchcatcher = 200;forecast3Days_5_0=(TextView) findViewById(R.id.forecast3Days_5_0); catchcatcher = 201;forecast3Days_5_1=(TextView) findViewById(R.id.forecast3Days_5_1); catchcatcher = 202;forecast3Days_5_2=(TextView) findViewById(R.id.forecast3Days_5_2); catchcatcher = 203;forecast3Days_5_3=(TextView) findViewById(R.id.forecast3Days_5_3);
                                                                   catchcatcher = 204;forecast3Days_5_4=(TextView) findViewById(R.id.forecast3Days_5_4); catchcatcher = 205;forecast3Days_6_0=(TextView) findViewById(R.id.forecast3Days_6_0); catchcatcher = 206;forecast3Days_6_1=(TextView) findViewById(R.id.forecast3Days_6_1); catchcatcher = 207;forecast3Days_6_2=(TextView) findViewById(R.id.forecast3Days_6_2); catchcatcher = 208;forecast3Days_6_3=(TextView) findViewById(R.id.forecast3Days_6_3); catchcatcher = 209;forecast3Days_6_4=(TextView) findViewById(R.id.forecast3Days_6_4); catchcatcher = 220;forecast3Days_7_0=(TextView) findViewById(R.id.forecast3Days_7_0); catchcatcher = 221;forecast3Days_7_1=(TextView) findViewById(R.id.forecast3Days_7_1); catchcatcher = 222;forecast3Days_7_2=(TextView) findViewById(R.id.forecast3Days_7_2); catchcatcher = 223;forecast3Days_7_3=(TextView) findViewById(R.id.forecast3Days_7_3); catchcatcher = 224;forecast3Days_7_4=(TextView) findViewById(R.id.forecast3Days_7_4);
                                                                   catchcatcher = 225;forecast3Days_8_0=(TextView) findViewById(R.id.forecast3Days_8_0); catchcatcher = 226;forecast3Days_8_1=(TextView) findViewById(R.id.forecast3Days_8_1); catchcatcher = 227;forecast3Days_8_2=(TextView) findViewById(R.id.forecast3Days_8_2); catchcatcher = 228;forecast3Days_8_3=(TextView) findViewById(R.id.forecast3Days_8_3); catchcatcher = 229;forecast3Days_8_4=(TextView) findViewById(R.id.forecast3Days_8_4); catchcatcher = 240;forecast3Days_9_0=(TextView) findViewById(R.id.forecast3Days_9_0); catchcatcher = 241;forecast3Days_9_1=(TextView) findViewById(R.id.forecast3Days_9_1); catchcatcher = 242;forecast3Days_9_2=(TextView) findViewById(R.id.forecast3Days_9_2); catchcatcher = 243;forecast3Days_9_3=(TextView) findViewById(R.id.forecast3Days_9_3); catchcatcher = 244;forecast3Days_9_4=(TextView) findViewById(R.id.forecast3Days_9_4);

                                                               catchcatcher = 245;forecast27DaysUTCTime=(TextView) findViewById(R.id.forecast27DaysUTCTime);

                                                                      // The 27-day grid runs over rows 0 to 8 and columns
                                                                      // 0 to 5, which gives 54 cells in row-major order.
                                                                      catchcatcher = 246;                                                                                                                                   forecast27Days_0_0=(TextView) findViewById(R.id.forecast27Days_0_0); catchcatcher = 247;forecast27Days_0_1=(TextView) findViewById(R.id.forecast27Days_0_1); catchcatcher = 248;forecast27Days_0_2=(TextView) findViewById(R.id.forecast27Days_0_2); catchcatcher = 249;forecast27Days_0_3=(TextView) findViewById(R.id.forecast27Days_0_3);
                                                                      catchcatcher = 260;forecast27Days_0_4=(TextView) findViewById(R.id.forecast27Days_0_4); catchcatcher = 261;forecast27Days_0_5=(TextView) findViewById(R.id.forecast27Days_0_5); catchcatcher = 262;forecast27Days_1_0=(TextView) findViewById(R.id.forecast27Days_1_0); catchcatcher = 263;forecast27Days_1_1=(TextView) findViewById(R.id.forecast27Days_1_1); catchcatcher = 264;forecast27Days_1_2=(TextView) findViewById(R.id.forecast27Days_1_2); catchcatcher = 265;forecast27Days_1_3=(TextView) findViewById(R.id.forecast27Days_1_3); catchcatcher = 266;forecast27Days_1_4=(TextView) findViewById(R.id.forecast27Days_1_4); catchcatcher = 267;forecast27Days_1_5=(TextView) findViewById(R.id.forecast27Days_1_5); catchcatcher = 268;forecast27Days_2_0=(TextView) findViewById(R.id.forecast27Days_2_0);
                                                                      catchcatcher = 269;forecast27Days_2_1=(TextView) findViewById(R.id.forecast27Days_2_1); catchcatcher = 280;forecast27Days_2_2=(TextView) findViewById(R.id.forecast27Days_2_2); catchcatcher = 281;forecast27Days_2_3=(TextView) findViewById(R.id.forecast27Days_2_3); catchcatcher = 282;forecast27Days_2_4=(TextView) findViewById(R.id.forecast27Days_2_4); catchcatcher = 283;forecast27Days_2_5=(TextView) findViewById(R.id.forecast27Days_2_5); catchcatcher = 284;forecast27Days_3_0=(TextView) findViewById(R.id.forecast27Days_3_0); catchcatcher = 285;forecast27Days_3_1=(TextView) findViewById(R.id.forecast27Days_3_1); catchcatcher = 286;forecast27Days_3_2=(TextView) findViewById(R.id.forecast27Days_3_2); catchcatcher = 287;forecast27Days_3_3=(TextView) findViewById(R.id.forecast27Days_3_3); catchcatcher = 288;forecast27Days_3_4=(TextView) findViewById(R.id.forecast27Days_3_4);
                                                               catchcatcher = 289;forecast27Days_3_5=(TextView) findViewById(R.id.forecast27Days_3_5); catchcatcher = 300;forecast27Days_4_0=(TextView) findViewById(R.id.forecast27Days_4_0); catchcatcher = 301;forecast27Days_4_1=(TextView) findViewById(R.id.forecast27Days_4_1); catchcatcher = 302;forecast27Days_4_2=(TextView) findViewById(R.id.forecast27Days_4_2); catchcatcher = 303;forecast27Days_4_3=(TextView) findViewById(R.id.forecast27Days_4_3); catchcatcher = 304;forecast27Days_4_4=(TextView) findViewById(R.id.forecast27Days_4_4); catchcatcher = 305;forecast27Days_4_5=(TextView) findViewById(R.id.forecast27Days_4_5); catchcatcher = 306;forecast27Days_5_0=(TextView) findViewById(R.id.forecast27Days_5_0);
                                                               catchcatcher = 307;forecast27Days_5_1=(TextView) findViewById(R.id.forecast27Days_5_1); catchcatcher = 308;forecast27Days_5_2=(TextView) findViewById(R.id.forecast27Days_5_2); catchcatcher = 309;forecast27Days_5_3=(TextView) findViewById(R.id.forecast27Days_5_3); catchcatcher = 320;forecast27Days_5_4=(TextView) findViewById(R.id.forecast27Days_5_4); catchcatcher = 321;forecast27Days_5_5=(TextView) findViewById(R.id.forecast27Days_5_5); catchcatcher = 322;forecast27Days_6_0=(TextView) findViewById(R.id.forecast27Days_6_0); catchcatcher = 323;forecast27Days_6_1=(TextView) findViewById(R.id.forecast27Days_6_1); catchcatcher = 324;forecast27Days_6_2=(TextView) findViewById(R.id.forecast27Days_6_2);
                                                               catchcatcher = 325;forecast27Days_6_3=(TextView) findViewById(R.id.forecast27Days_6_3); catchcatcher = 326;forecast27Days_6_4=(TextView) findViewById(R.id.forecast27Days_6_4); catchcatcher = 327;forecast27Days_6_5=(TextView) findViewById(R.id.forecast27Days_6_5); catchcatcher = 328;forecast27Days_7_0=(TextView) findViewById(R.id.forecast27Days_7_0); catchcatcher = 329;forecast27Days_7_1=(TextView) findViewById(R.id.forecast27Days_7_1); catchcatcher = 340;forecast27Days_7_2=(TextView) findViewById(R.id.forecast27Days_7_2); catchcatcher = 341;forecast27Days_7_3=(TextView) findViewById(R.id.forecast27Days_7_3); catchcatcher = 342;forecast27Days_7_4=(TextView) findViewById(R.id.forecast27Days_7_4);
                                                               catchcatcher = 343;forecast27Days_7_5=(TextView) findViewById(R.id.forecast27Days_7_5); catchcatcher = 344;forecast27Days_8_0=(TextView) findViewById(R.id.forecast27Days_8_0); catchcatcher = 345;forecast27Days_8_1=(TextView) findViewById(R.id.forecast27Days_8_1); catchcatcher = 346;forecast27Days_8_2=(TextView) findViewById(R.id.forecast27Days_8_2); catchcatcher = 347;forecast27Days_8_3=(TextView) findViewById(R.id.forecast27Days_8_3); catchcatcher = 348;forecast27Days_8_4=(TextView) findViewById(R.id.forecast27Days_8_4); catchcatcher = 349;forecast27Days_8_5=(TextView) findViewById(R.id.forecast27Days_8_5);

                                                                   // Each hemisphere layout is looked up together with
                                                                   // the image shown inside it.
                                                                   catchcatcher = 360;hemisphereNorthLayout=(RelativeLayout) findViewById(R.id.hemisphereNorthLayout); catchcatcher = 361;northHemisphereImage = (ImageView) findViewById(R.id.northHemisphereImage);
                                                                   catchcatcher = 362;hemisphereSouthLayout=(RelativeLayout) findViewById(R.id.hemisphereSouthLayout); catchcatcher = 363;southHemisphereImage = (ImageView) findViewById(R.id.southHemisphereImage);
                    catchcatcher = 364;

                    //advertisements - ads
//call to initialize the Mobile Ads SDK
                    catchcatcher = 365;MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
                    catchcatcher = 366;
                    catchcatcher = 367;
                    catchcatcher = 368;

                    // The listener only observes ad events. Each callback logs the event name with
                    // the UID and then passes the event on to the default AdListener behavior.
                    catchcatcher = 369;adView = (AdView) findViewById(R.id.adView);                   catchcatcher = 370;adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // These callbacks run later, when the ad SDK reports events, and not inside
                    // onCreate's try block. An exception here is therefore not caught or logged by
                    // the catch below. Their marker values (371 to 391) are written to the
                    // activity's field, and the next failure in onCreate overwrites them.
                    catchcatcher = 371;application.getLogger().LogEvent("MainActivity", "onAdClicked", application.GetSendingParam_UID());
                    catchcatcher = 372;super.onAdClicked();
                    catchcatcher = 373;
                }

                @Override
                public void onAdClosed() {
                    catchcatcher = 374;application.getLogger().LogEvent("MainActivity", "onAdClosed", application.GetSendingParam_UID());
                    catchcatcher = 375;super.onAdClosed();
                    catchcatcher = 376;
                }

                @Override
                public void onAdImpression() {
                    catchcatcher = 377;application.getLogger().LogEvent("MainActivity", "onAdImpression", application.GetSendingParam_UID());
                    catchcatcher = 378;super.onAdImpression();
                    catchcatcher = 379;
                }

                @Override
                public void onAdLeftApplication() {
                    catchcatcher = 380;application.getLogger().LogEvent("MainActivity", "onAdLeftApplication", application.GetSendingParam_UID());
                    catchcatcher = 381;super.onAdLeftApplication();
                    catchcatcher = 382;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // The SDK error code goes before the UID, joined by an underscore. For
                    // example, code 3 with UID "abc" is logged as "3_abc".
                    catchcatcher = 383;application.getLogger().LogEvent("MainActivity", "onAdFailedToLoad", String.valueOf(i)+"_"+application.GetSendingParam_UID());
                    catchcatcher = 384;super.onAdFailedToLoad(i);
                    catchcatcher = 385;
                }

                @Override
                public void onAdLoaded() {
                    catchcatcher = 386;application.getLogger().LogEvent("MainActivity", "onAdLoaded", application.GetSendingParam_UID());
                    catchcatcher = 387;super.onAdLoaded();
                    catchcatcher = 388;
                }

                @Override
                public void onAdOpened() {
                    catchcatcher = 389;application.getLogger().LogEvent("MainActivity", "onAdOpened", application.GetSendingParam_UID());
                    catchcatcher = 390;super.onAdOpened();
                    catchcatcher = 391;
                }
            });
                    // This is the last statement in the try, so isCreated is set here only when
                    // every lookup and registration above finished without throwing.
                    catchcatcher = 392;isCreated = true;
        }
        // Only Exception is caught, so an Error still propagates. After a caught failure the
        // activity stays open. Every field assigned after the failing step keeps its previous
        // value (null on a fresh instance), and isCreated is not set here.
        catchcatcher = 393;}catch (Exception ex){
            // Logs the marker together with the exception text. The marker holds the value
            // assigned last before the throw, which points to the step that failed or to the one
            // just after it on the same line.
            application.getLogger().LogException("Main", "onCreate", catchcatcher, ex.toString(), true, null);
        }
    }

}

package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;
import android.os.Bundle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableLayout;
import com.google.android.gms.ads.AdRequest;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.util.Calendar;
import java.util.concurrent.Semaphore;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataTypeNew;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysShowDataType;
import java.util.List;

/**
 * View fields for the hemisphere, Kp and probability tables, the forecast panels
 * and the status widgets, along with their loading and display flags.
 */
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface {

	//Application object
    private AuroraMonitorApplication application;

	/**
	 * Container of the north hemisphere image. loadData hides it, and onImageReceived or
	 * onInternetAvailable shows it again, depending on the hemisphere setting and on what arrived.
	 */
	private RelativeLayout hemisphereNorthLayout;
	//Hemisphere images
    private ImageView northHemisphereImage;
	/**
	 * Container of the south hemisphere image; it follows the same hide-on-load, show-on-result
	 * cycle as the north container.
	 */
	private RelativeLayout hemisphereSouthLayout;
	/**
	 * Receives the south bitmap through showImage, which also makes the image view itself visible;
	 * a null bitmap leaves the view untouched.
	 */
	private ImageView southHemisphereImage;
	/**
	 * Status line that loadData sets to the loading text and that the connection handlers set back
	 * to the default text. Once showAgeOfData is true, DataAgeUpdated overwrites it with the
	 * minutes since the data was loaded.
	 */
	private TextView loadingDataTextView;
    /**
     * Error line. loadData hides it and resets it to its default text; the connection handlers
     * give it a specific text and show it, and allAuroraDataNotReceived shows it with whatever
     * text it holds.
     */
    private TextView loadingErrorTextView;
	/**
	 * Set true by loadData before each request. It is cleared by the probability result or failure
	 * handler and by both all-data handlers. The Kp handler reads it to decide whether its own
	 * result is the second of the pair and may turn on the age text.
	 */
	private boolean waitingCurrentProbabilityData=false;
	/**
	 * Raised by loadData and cleared only by the hemisphere power result and failure handlers; the
	 * all-data handlers leave it as it is.
	 */
	private boolean waitingCurrentHemiPowerData=false;
	/**
	 * Kp counterpart of the probability flag. It is raised by loadData, cleared by the Kp handlers
	 * and both all-data handlers, and read by the probability handler when that result arrives
	 * second.
	 */
	private boolean waitingCurrentKpData=false;
	/**
	 * Refresh button. Its clicks reach onClick because the activity itself is the listener, and
	 * they reload everything through loadData.
	 */
	private Button refreshButton;

	/**
	 * Rows of the current Kp table. After a valid result, row r is shown when the list has more
	 * than r entries and is hidden otherwise, so a list of five shows rows 0 to 4 and hides rows 5
	 * to 7.
	 */
	private TableRow currentKpRow0, currentKpRow1, currentKpRow2, currentKpRow3, currentKpRow4, currentKpRow5, currentKpRow6, currentKpRow7;
    /**
     * Cell r_0 takes entry r's TimeDistance and cell r_1 takes its Value. Only the value cell gets
     * the current-time or not-current background.
     */
    private TextView currentKpCell_0_0, currentKpCell_0_1, 
			currentKpCell_1_0, currentKpCell_1_1, 
			currentKpCell_2_0, currentKpCell_2_1, 	
			currentKpCell_3_0, currentKpCell_3_1, 
			currentKpCell_4_0, currentKpCell_4_1, 
			currentKpCell_5_0, currentKpCell_5_1, 
			currentKpCell_6_0, currentKpCell_6_1, 
			currentKpCell_7_0, currentKpCell_7_1; 

	/**
     * Row r shows list entry r, so only entries 0 to 7 are ever displayed; a list of ten leaves
     * entries 8 and 9 unshown.
     */
    //elements declaration (multiplied components have name "<place>Cell_<row>_<column>")
	private TableRow currentProbabilityRow0, currentProbabilityRow1, currentProbabilityRow2, currentProbabilityRow3, currentProbabilityRow4, currentProbabilityRow5, currentProbabilityRow6, currentProbabilityRow7;
    /**
     * Same shape as the Kp cells: column 0 shows the time label and column 1 the value. The value
     * cell gets the current-time colour only when the label equals "Right now" exactly.
     */
    private TextView currentProbabilityCell_0_0, currentProbabilityCell_0_1, 
			currentProbabilityCell_1_0, currentProbabilityCell_1_1, 
			currentProbabilityCell_2_0, currentProbabilityCell_2_1, 	
			currentProbabilityCell_3_0, currentProbabilityCell_3_1, 
			currentProbabilityCell_4_0, currentProbabilityCell_4_1, 
			currentProbabilityCell_5_0, currentProbabilityCell_5_1, 
			currentProbabilityCell_6_0, currentProbabilityCell_6_1, 
			currentProbabilityCell_7_0, currentProbabilityCell_7_1;

	/**
	 * North hemisphere power rows, filled only when the hemisphere setting is North or Both.
	 * Otherwise the whole north panel is hidden and these rows keep whatever they last showed.
	 */
	private TableRow currentHemiPowerNorthRow0, currentHemiPowerNorthRow1, currentHemiPowerNorthRow2, currentHemiPowerNorthRow3, currentHemiPowerNorthRow4, currentHemiPowerNorthRow5, currentHemiPowerNorthRow6, currentHemiPowerNorthRow7;
    /**
     * North power cells. Here the current-time colour is chosen when the time label contains
     * "Right now" anywhere, not only when it equals it as in the Kp and probability tables.
     */
    private TextView currentHemiPowerNorthCell_0_0, currentHemiPowerNorthCell_0_1, 
			currentHemiPowerNorthCell_1_0, currentHemiPowerNorthCell_1_1, 
			currentHemiPowerNorthCell_2_0, currentHemiPowerNorthCell_2_1, 	
			currentHemiPowerNorthCell_3_0, currentHemiPowerNorthCell_3_1, 
			currentHemiPowerNorthCell_4_0, currentHemiPowerNorthCell_4_1, 
			currentHemiPowerNorthCell_5_0, currentHemiPowerNorthCell_5_1, 
			currentHemiPowerNorthCell_6_0, currentHemiPowerNorthCell_6_1, 
			currentHemiPowerNorthCell_7_0, currentHemiPowerNorthCell_7_1;

	/**
	 * South hemisphere power rows, filled only when the setting is South or Both.
	 */
	private TableRow currentHemiPowerSouthRow0, currentHemiPowerSouthRow1, currentHemiPowerSouthRow2, currentHemiPowerSouthRow3, currentHemiPowerSouthRow4, currentHemiPowerSouthRow5, currentHemiPowerSouthRow6, currentHemiPowerSouthRow7;
	/**
	 * South power cells; they use the same contains test as the north cells.
	 */
	private TextView currentHemiPowerSouthCell_0_0, currentHemiPowerSouthCell_0_1, 
			currentHemiPowerSouthCell_1_0, currentHemiPowerSouthCell_1_1, 
			currentHemiPowerSouthCell_2_0, currentHemiPowerSouthCell_2_1, 	
			currentHemiPowerSouthCell_3_0, currentHemiPowerSouthCell_3_1, 
			currentHemiPowerSouthCell_4_0, currentHemiPowerSouthCell_4_1, 
			currentHemiPowerSouthCell_5_0, currentHemiPowerSouthCell_5_1, 
			currentHemiPowerSouthCell_6_0, currentHemiPowerSouthCell_6_1, 
			currentHemiPowerSouthCell_7_0, currentHemiPowerSouthCell_7_1;

	/**
	 * Panel around the current Kp table. It is shown after a valid Kp result and hidden after an
	 * invalid one or a Kp failure.
	 */
	private RelativeLayout currentKpLayout;
    /**
     * Panel around the probability table. A valid result shows it even when the list is empty and
     * every row is hidden; an invalid result or a failure hides it.
     */
    private RelativeLayout currentProbabilityLayout;
    /**
     * North power panel. It is hidden when the data is invalid, when north is not selected, or
     * when the hemisphere power request fails.
     */
    private RelativeLayout currentHemiPowerNorthLayout;
	/**
	 * South power panel, hidden under the same three conditions as the north one with south in
	 * place of north.
	 */
	private RelativeLayout currentHemiPowerSouthLayout;

	/**
	 * Label that receives the 27-day forecast's UTC time, substituted into a string resource;
	 * on27DaysKpDataReceived makes it visible.
	 */
	private TextView forecast27DaysUTCTime;
	//Data on user screen
    private TextView forecast3DaysUTCTime;
	/**
	 * Panel of the 27-day grid. Only a valid 27-day result that filled all 27 entries shows it,
	 * and the 27-day failure handler hides it.
	 */
	private RelativeLayout forecast27DaysLayout;
	/**
	 * Panel of the three-day grid. It is shown only after a valid result has filled every cell and
	 * hidden when the three-day request fails. loadData does not hide it; it only empties the
	 * cells.
	 */
	private RelativeLayout forecast3DaysLayout;
	//Ads
    private AdView adView;
	/**
	 * Message box. onMessageToUserReceived fills and shows it when asked to, and empties and hides
	 * it otherwise; the not-received handler also empties and hides it.
	 */
	private TextView messageToUser;
    /**
     * Progress marker passed to the logger when the handler fails; the last value assigned shows
     * roughly where it stopped. The row-filling blocks do not update it, so a failure while
     * filling rows logs 22, 25 or 28 from the chosen case, and 16 means no case ran.
     */
    // Step marker reported to the logger when an exception is caught
    //Progress marker reported with logged exceptions
    private int catchcatcher;

	/**
	 * The 27-day grid has nine rows and six columns. Even columns hold a date label with a
	 * trailing colon, and the odd column to the right holds that date's value. Entry i goes to row
	 * i % 9 and to columns 2*(i/9) and 2*(i/9)+1.
	 */
	private TextView forecast27Days_0_0, forecast27Days_0_1, forecast27Days_0_2,
			forecast27Days_0_3, forecast27Days_0_4, forecast27Days_0_5,
			forecast27Days_1_0, forecast27Days_1_1, forecast27Days_1_2,
			forecast27Days_1_3, forecast27Days_1_4, forecast27Days_1_5,
			forecast27Days_2_0, forecast27Days_2_1, forecast27Days_2_2,
			forecast27Days_2_3, forecast27Days_2_4, forecast27Days_2_5,
			forecast27Days_3_0, forecast27Days_3_1, forecast27Days_3_2,
			forecast27Days_3_3, forecast27Days_3_4, forecast27Days_3_5,
			forecast27Days_4_0, forecast27Days_4_1, forecast27Days_4_2,
			forecast27Days_4_3, forecast27Days_4_4, forecast27Days_4_5,
			forecast27Days_5_0, forecast27Days_5_1, forecast27Days_5_2,
			forecast27Days_5_3, forecast27Days_5_4, forecast27Days_5_5;

	/**
	 * Rows 6 and 7 of the 27-day grid. Entry 15, for example, lands in row 6 at columns 2 and 3,
	 * since 15 % 9 = 6 and 15 / 9 = 1.
	 */
	private TextView forecast27Days_6_0, forecast27Days_6_1, forecast27Days_6_2, forecast27Days_6_3, forecast27Days_6_4, forecast27Days_6_5, forecast27Days_7_0, forecast27Days_7_1,	forecast27Days_7_2, forecast27Days_7_3, forecast27Days_7_4, forecast27Days_7_5;
	/**
	 * Last row of the 27-day grid. It holds entries 8, 17 and 26, the last of the 27 that
	 * on27DaysKpDataReceived reads.
	 */
	private TextView forecast27Days_8_0, forecast27Days_8_1, forecast27Days_8_2, forecast27Days_8_3, forecast27Days_8_4, forecast27Days_8_5;

	/**
	 * Three-day grid of 49 cells: row 0 has columns 1 to 4, rows 1 to 9 have columns 0 to 4, and
	 * there is no field for row 0, column 0. Every cell takes its text from the matching Cell_r_c
	 * of the converted forecast, but only rows 1 to 9, columns 1 to 4 get a current-time
	 * background.
	 */
	private TextView forecast3Days_0_1, forecast3Days_0_2, forecast3Days_0_3, forecast3Days_0_4,
	forecast3Days_1_0, forecast3Days_1_1, forecast3Days_1_2, forecast3Days_1_3, forecast3Days_1_4,
	forecast3Days_2_0, forecast3Days_2_1, forecast3Days_2_2, forecast3Days_2_3, forecast3Days_2_4,
	forecast3Days_3_0, forecast3Days_3_1, forecast3Days_3_2, forecast3Days_3_3, forecast3Days_3_4,
	forecast3Days_4_0, forecast3Days_4_1, forecast3Days_4_2, forecast3Days_4_3, forecast3Days_4_4,
	forecast3Days_5_0, forecast3Days_5_1, forecast3Days_5_2, forecast3Days_5_3, forecast3Days_5_4,
	forecast3Days_6_0, forecast3Days_6_1, forecast3Days_6_2, forecast3Days_6_3, forecast3Days_6_4,
	forecast3Days_7_0, forecast3Days_7_1, forecast3Days_7_2, forecast3Days_7_3, forecast3Days_7_4,
	forecast3Days_8_0, forecast3Days_8_1, forecast3Days_8_2, forecast3Days_8_3, forecast3Days_8_4,
	forecast3Days_9_0, forecast3Days_9_1, forecast3Days_9_2, forecast3Days_9_3, forecast3Days_9_4;
	/**
	 * Description line above the three-day grid, rewritten from a string resource on each valid
	 * three-day result.
	 */
	private TextView forecast3DaysDescription;
	/**
	 * Records which style setMyTheme applied to this instance. It is compared with the
	 * application's dark-theme setting to decide whether to re-create the screen, and
	 * setCurrentTimeBackground reads it to choose the dark or light colours.
	 */
	boolean isInDarkMode = false;
	/**
	 * Becomes true as the last step of a successful onCreate. setMyTheme uses it to tell the first
	 * inflation from a later theme change that needs recreate.
	 */
	boolean isCreated = false;
	/**
     * This starts true, so age updates are shown from the start.
     */
    //ShowAgeOfData
	private boolean showAgeOfData = true;


    /* Main Activity LifeCycle */

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // All of onCreate sits in one try, so the first failure skips every later lookup and
        // listener, and the marker written just before the failing step is logged. isCreated stays
        // false in that case because it is set last.
        try
        {
            // Android requires the super call. setMyTheme comes right after it because it calls
            // setContentView, and findViewById returns null for every id until a layout has been
            // set.
            catchcatcher = 1; super.onCreate(savedInstanceState);
            // isCreated is still false here, so setMyTheme cannot recreate during onCreate; it
            // only picks the light or dark style and inflates the layout.
            catchcatcher = 2; application = (AuroraMonitorApplication) getApplication(); setMyTheme(application);
            catchcatcher = 3;
            catchcatcher = 6;
            catchcatcher = 7;
            // Registers this activity as the receiver of the data and message callbacks, so the
            // on...Received and on...NotReceived methods below answer the requests that loadData
            // starts.
            catchcatcher = 8;application.getInternetWorker().setAuroraDataReceivedListener(this);
            catchcatcher = 9;application.getInternetWorker().setMessageToUserListener(this);
            // The show worker gets this activity as its listener here; it is only started in
            // onResume and stopped in onPause.
            catchcatcher = 20;application.getShowWorker().setShowWorkerListener(this);
            // A new Notifications object sets its alarm on each successful pass through here, so
            // re-creating the screen for a theme change runs it again.
            catchcatcher = 21;Notifications notificationAlarm = new Notifications(); catchcatcher = 22;notificationAlarm.SetAlarm(MainActivity.this);
            // The activity itself is the click listener, which is why onClick has to test the view
            // id.
            catchcatcher = 23;refreshButton=(Button)findViewById(R.id.refreshButton); catchcatcher = 24;refreshButton.setOnClickListener(this);
            catchcatcher = 25;
            {
                // Whole panels that the data handlers show or hide as a unit, once their cells are
                // filled.
                catchcatcher = 26;currentProbabilityLayout=(RelativeLayout)findViewById(R.id.currentProbabilityLayout);
                catchcatcher = 27;currentHemiPowerNorthLayout=(RelativeLayout)findViewById(R.id.currentHemiPowerNorthLayout);
                catchcatcher = 28;currentHemiPowerSouthLayout=(RelativeLayout)findViewById(R.id.currentHemiPowerSouthLayout);
                catchcatcher = 29;currentKpLayout=(RelativeLayout)findViewById(R.id.currentKpLayout);
                // The two forecast panels are shown only by their data handlers and hidden only by
                // their failure handlers.
                catchcatcher = 30;forecast3DaysLayout=(RelativeLayout)findViewById(R.id.forecast3DaysLayout);
                catchcatcher = 31;forecast27DaysLayout=(RelativeLayout)findViewById(R.id.forecast27DaysLayout);
                catchcatcher = 40;hemisphereNorthLayout=(RelativeLayout)findViewById(R.id.hemisphereNorthLayout);
                catchcatcher = 41;hemisphereSouthLayout=(RelativeLayout)findViewById(R.id.hemisphereSouthLayout);
                catchcatcher = 42;loadingErrorTextView=(TextView)findViewById(R.id.loadingErrorTextView);
                catchcatcher = 43;
                    // messageToUserBox is the id behind the messageToUser field that the message
                    // callbacks fill.
                    catchcatcher = 44;messageToUser=(TextView) findViewById(R.id.messageToUserBox);
                    catchcatcher = 45;forecast3DaysUTCTime=(TextView) findViewById(R.id.forecast3DaysUTCTime);
                    // This view is the status line that receives the loading, default or age text.
                    catchcatcher = 46;loadingDataTextView=(TextView) findViewById(R.id.loadingDataTextView);
                    // Each lookup depends on the layout defining its id. A missing id yields null,
                    // and most helper calls on a null view then fail inside their UI task, where
                    // the failure is logged rather than thrown to the caller.
                    catchcatcher = 47;currentProbabilityRow0=(TableRow) findViewById(R.id.currentProbabilityRow0); catchcatcher = 48;currentProbabilityRow1=(TableRow) findViewById(R.id.currentProbabilityRow1); catchcatcher = 49;currentProbabilityRow2=(TableRow) findViewById(R.id.currentProbabilityRow2);
                    catchcatcher = 60;currentProbabilityRow3=(TableRow) findViewById(R.id.currentProbabilityRow3); catchcatcher = 61;currentProbabilityRow4=(TableRow) findViewById(R.id.currentProbabilityRow4); catchcatcher = 62;currentProbabilityRow5=(TableRow) findViewById(R.id.currentProbabilityRow5); catchcatcher = 63;currentProbabilityRow6=(TableRow) findViewById(R.id.currentProbabilityRow6); catchcatcher = 64;currentProbabilityRow7=(TableRow) findViewById(R.id.currentProbabilityRow7);
                    catchcatcher = 65;currentProbabilityCell_0_0=(TextView) findViewById(R.id.currentProbabilityCell_0_0); catchcatcher = 66;currentProbabilityCell_0_1=(TextView) findViewById(R.id.currentProbabilityCell_0_1); catchcatcher = 67;currentProbabilityCell_1_0=(TextView) findViewById(R.id.currentProbabilityCell_1_0); catchcatcher = 68;currentProbabilityCell_1_1=(TextView) findViewById(R.id.currentProbabilityCell_1_1); catchcatcher = 69;currentProbabilityCell_2_0=(TextView) findViewById(R.id.currentProbabilityCell_2_0);
                    catchcatcher = 80;currentProbabilityCell_2_1=(TextView) findViewById(R.id.currentProbabilityCell_2_1); catchcatcher = 81;currentProbabilityCell_3_0=(TextView) findViewById(R.id.currentProbabilityCell_3_0); catchcatcher = 82;currentProbabilityCell_3_1=(TextView) findViewById(R.id.currentProbabilityCell_3_1); catchcatcher = 83;currentProbabilityCell_4_0=(TextView) findViewById(R.id.currentProbabilityCell_4_0); catchcatcher = 84;currentProbabilityCell_4_1=(TextView) findViewById(R.id.currentProbabilityCell_4_1); catchcatcher = 85;currentProbabilityCell_5_0=(TextView) findViewById(R.id.currentProbabilityCell_5_0); catchcatcher = 86;currentProbabilityCell_5_1=(TextView) findViewById(R.id.currentProbabilityCell_5_1); catchcatcher = 87;currentProbabilityCell_6_0=(TextView) findViewById(R.id.currentProbabilityCell_6_0); catchcatcher = 88;currentProbabilityCell_6_1=(TextView) findViewById(R.id.currentProbabilityCell_6_1); catchcatcher = 89;currentProbabilityCell_7_0=(TextView) findViewById(R.id.currentProbabilityCell_7_0); catchcatcher = 100;currentProbabilityCell_7_1=(TextView) findViewById(R.id.currentProbabilityCell_7_1);

                            // In the hemisphere power lookups the marker is 47 for every row and
                            // for the first cell and 66 for the other cells, so a logged failure
                            // shows only that it happened somewhere in this block, not which id.
                            catchcatcher = 101; catchcatcher = 47;currentHemiPowerNorthRow0=(TableRow) findViewById(R.id.currentHemiPowerNorthRow0); catchcatcher = 47;currentHemiPowerNorthRow1=(TableRow) findViewById(R.id.currentHemiPowerNorthRow1); catchcatcher = 47;currentHemiPowerNorthRow2=(TableRow) findViewById(R.id.currentHemiPowerNorthRow2); catchcatcher = 47;currentHemiPowerNorthRow3=(TableRow) findViewById(R.id.currentHemiPowerNorthRow3); catchcatcher = 47;currentHemiPowerNorthRow4=(TableRow) findViewById(R.id.currentHemiPowerNorthRow4); catchcatcher = 47;currentHemiPowerNorthRow5=(TableRow) findViewById(R.id.currentHemiPowerNorthRow5); catchcatcher = 47;currentHemiPowerNorthRow6=(TableRow) findViewById(R.id.currentHemiPowerNorthRow6); catchcatcher = 47;currentHemiPowerNorthRow7=(TableRow) findViewById(R.id.currentHemiPowerNorthRow7); catchcatcher = 47;currentHemiPowerNorthCell_0_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_0_0);
                            catchcatcher = 66;currentHemiPowerNorthCell_0_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_0_1); catchcatcher = 66;currentHemiPowerNorthCell_1_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_1_0); catchcatcher = 66;currentHemiPowerNorthCell_1_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_1_1); catchcatcher = 66;currentHemiPowerNorthCell_2_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_2_0); catchcatcher = 66;currentHemiPowerNorthCell_2_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_2_1); catchcatcher = 66;currentHemiPowerNorthCell_3_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_3_0); catchcatcher = 66;currentHemiPowerNorthCell_3_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_3_1); catchcatcher = 66;currentHemiPowerNorthCell_4_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_4_0); catchcatcher = 66;currentHemiPowerNorthCell_4_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_4_1); catchcatcher = 66;currentHemiPowerNorthCell_5_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_5_0); catchcatcher = 66;currentHemiPowerNorthCell_5_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_5_1); catchcatcher = 66;currentHemiPowerNorthCell_6_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_6_0); catchcatcher = 66;currentHemiPowerNorthCell_6_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_6_1); catchcatcher = 66;currentHemiPowerNorthCell_7_0=(TextView) findViewById(R.id.currentHemiPowerNorthCell_7_0); catchcatcher = 66;currentHemiPowerNorthCell_7_1=(TextView) findViewById(R.id.currentHemiPowerNorthCell_7_1);

                            catchcatcher = 66; catchcatcher = 47;currentHemiPowerSouthRow0=(TableRow) findViewById(R.id.currentHemiPowerSouthRow0); catchcatcher = 47;currentHemiPowerSouthRow1=(TableRow) findViewById(R.id.currentHemiPowerSouthRow1); catchcatcher = 47;currentHemiPowerSouthRow2=(TableRow) findViewById(R.id.currentHemiPowerSouthRow2); catchcatcher = 47;currentHemiPowerSouthRow3=(TableRow) findViewById(R.id.currentHemiPowerSouthRow3); catchcatcher = 47;currentHemiPowerSouthRow4=(TableRow) findViewById(R.id.currentHemiPowerSouthRow4); catchcatcher = 47;currentHemiPowerSouthRow5=(TableRow) findViewById(R.id.currentHemiPowerSouthRow5); catchcatcher = 47;currentHemiPowerSouthRow6=(TableRow) findViewById(R.id.currentHemiPowerSouthRow6); catchcatcher = 47;currentHemiPowerSouthRow7=(TableRow) findViewById(R.id.currentHemiPowerSouthRow7);
                            catchcatcher = 47;currentHemiPowerSouthCell_0_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_0_0); catchcatcher = 66;currentHemiPowerSouthCell_0_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_0_1); catchcatcher = 66;currentHemiPowerSouthCell_1_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_1_0); catchcatcher = 66;currentHemiPowerSouthCell_1_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_1_1); catchcatcher = 66;currentHemiPowerSouthCell_2_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_2_0); catchcatcher = 66;currentHemiPowerSouthCell_2_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_2_1); catchcatcher = 66;currentHemiPowerSouthCell_3_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_3_0); catchcatcher = 66;currentHemiPowerSouthCell_3_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_3_1); catchcatcher = 66;currentHemiPowerSouthCell_4_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_4_0); catchcatcher = 66;currentHemiPowerSouthCell_4_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_4_1); catchcatcher = 66;currentHemiPowerSouthCell_5_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_5_0); catchcatcher = 66;currentHemiPowerSouthCell_5_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_5_1); catchcatcher = 66;currentHemiPowerSouthCell_6_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_6_0); catchcatcher = 66;currentHemiPowerSouthCell_6_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_6_1); catchcatcher = 66;currentHemiPowerSouthCell_7_0=(TextView) findViewById(R.id.currentHemiPowerSouthCell_7_0); catchcatcher = 66;currentHemiPowerSouthCell_7_1=(TextView) findViewById(R.id.currentHemiPowerSouthCell_7_1);

                                // The Kp lookups again carry their own increasing markers, from 66
                                // up to 144, so a failure here can be traced to a single id.
                                catchcatcher = 66;currentKpRow0=(TableRow) findViewById(R.id.currentKpRow0); catchcatcher = 102;currentKpRow1=(TableRow) findViewById(R.id.currentKpRow1); catchcatcher = 103;currentKpRow2=(TableRow)findViewById(R.id.currentKpRow2); catchcatcher = 104;currentKpRow3=(TableRow)findViewById(R.id.currentKpRow3); catchcatcher = 105;currentKpRow4=(TableRow)findViewById(R.id.currentKpRow4); catchcatcher = 106;currentKpRow5=(TableRow)findViewById(R.id.currentKpRow5); catchcatcher = 107;currentKpRow6=(TableRow)findViewById(R.id.currentKpRow6); catchcatcher = 108;currentKpRow7=(TableRow)findViewById(R.id.currentKpRow7); catchcatcher = 109;currentKpCell_0_0=(TextView) findViewById(R.id.currentKpCell_0_0);
                                catchcatcher = 120;currentKpCell_0_1=(TextView) findViewById(R.id.currentKpCell_0_1); catchcatcher = 121;currentKpCell_1_0=(TextView) findViewById(R.id.currentKpCell_1_0); catchcatcher = 122;currentKpCell_1_1=(TextView) findViewById(R.id.currentKpCell_1_1); catchcatcher = 123;currentKpCell_2_0=(TextView) findViewById(R.id.currentKpCell_2_0); catchcatcher = 124;currentKpCell_2_1=(TextView) findViewById(R.id.currentKpCell_2_1); catchcatcher = 125;currentKpCell_3_0=(TextView) findViewById(R.id.currentKpCell_3_0); catchcatcher = 126;currentKpCell_3_1=(TextView) findViewById(R.id.currentKpCell_3_1); catchcatcher = 127;currentKpCell_4_0=(TextView) findViewById(R.id.currentKpCell_4_0); catchcatcher = 128;currentKpCell_4_1=(TextView) findViewById(R.id.currentKpCell_4_1); catchcatcher = 129;currentKpCell_5_0=(TextView) findViewById(R.id.currentKpCell_5_0); catchcatcher = 140;currentKpCell_5_1=(TextView) findViewById(R.id.currentKpCell_5_1); catchcatcher = 141;currentKpCell_6_0=(TextView) findViewById(R.id.currentKpCell_6_0); catchcatcher = 142;currentKpCell_6_1=(TextView) findViewById(R.id.currentKpCell_6_1); catchcatcher = 143;currentKpCell_7_0=(TextView) findViewById(R.id.currentKpCell_7_0); catchcatcher = 144;currentKpCell_7_1=(TextView) findViewById(R.id.currentKpCell_7_1);


                                                               // The three-day description and grid come next.
                                                               catchcatcher = 145;forecast3DaysDescription=(TextView)findViewById(R.id.forecast3DaysDescription);
                                                               // There is no field for cell 0_0, so the three-day
                                                               // lookups start at 0_1.
                                                               catchcatcher = 146;                            forecast3Days_0_1=(TextView) findViewById(R.id.forecast3Days_0_1); catchcatcher = 147;forecast3Days_0_2=(TextView) findViewById(R.id.forecast3Days_0_2); catchcatcher = 148;forecast3Days_0_3=(TextView) findViewById(R.id.forecast3Days_0_3); catchcatcher = 149;forecast3Days_0_4=(TextView) findViewById(R.id.forecast3Days_0_4); catchcatcher = 160;forecast3Days_1_0=(TextView) findViewById(R.id.forecast3Days_1_0); catchcatcher = 161;forecast3Days_1_1=(TextView) findViewById(R.id.forecast3Days_1_1); catchcatcher = 162;forecast3Days_1_2=(TextView) findViewById(R.id.forecast3Days_1_2); catchcatcher = 163;forecast3Days_1_3=(TextView) findViewById(R.id.forecast3Days_1_3); catchcatcher = 164;forecast3Days_1_4=(TextView) findViewById(R.id.forecast3Days_1_4); catchcatcher = 165;forecast3Days_2_0=(TextView) findViewById(R.id.forecast3Days_2_0);
                                                               catchcatcher = 166;forecast3Days_2_1=(TextView) findViewById(R.id.forecast3Days_2_1); catchcatcher = 167;forecast3Days_2_2=(TextView) findViewById(R.id.forecast3Days_2_2); catchcatcher = 168;forecast3Days_2_3=(TextView) findViewById(R.id.forecast3Days_2_3); catchcatcher = 169;forecast3Days_2_4=(TextView) findViewById(R.id.forecast3Days_2_4); catchcatcher = 180;forecast3Days_3_0=(TextView) findViewById(R.id.forecast3Days_3_0); catchcatcher = 181;forecast3Days_3_1=(TextView) findViewById(R.id.forecast3Days_3_1);
                                                               catchcatcher = 182;forecast3Days_3_2=(TextView) findViewById(R.id.forecast3Days_3_2); catchcatcher = 183;forecast3Days_3_3=(TextView) findViewById(R.id.forecast3Days_3_3); catchcatcher = 184;forecast3Days_3_4=(TextView) findViewById(R.id.forecast3Days_3_4); catchcatcher = 185;forecast3Days_4_0=(TextView) findViewById(R.id.forecast3Days_4_0); catchcatcher = 186;forecast3Days_4_1=(TextView) findViewById(R.id.forecast3Days_4_1); catchcatcher = 187;forecast3Days_4_2=(TextView) findViewById(R.id.forecast3Days_4_2); catchcatcher = 188;forecast3Days_4_3=(TextView) findViewById(R.id.forecast3Days_4_3); catchcatcher = 189;forecast3Days_4_4=(TextView) findViewById(R.id.forecast3Days_4_4); catchcatcher = 200;forecast3Days_5_0=(TextView) findViewById(R.id.forecast3Days_5_0); catchcatcher = 201;forecast3Days_5_1=(TextView) findViewById(R.id.forecast3Days_5_1); catchcatcher = 202;forecast3Days_5_2=(TextView) findViewById(R.id.forecast3Days_5_2); catchcatcher = 203;forecast3Days_5_3=(TextView) findViewById(R.id.forecast3Days_5_3);
                                                                   catchcatcher = 204;forecast3Days_5_4=(TextView) findViewById(R.id.forecast3Days_5_4); catchcatcher = 205;forecast3Days_6_0=(TextView) findViewById(R.id.forecast3Days_6_0); catchcatcher = 206;forecast3Days_6_1=(TextView) findViewById(R.id.forecast3Days_6_1); catchcatcher = 207;forecast3Days_6_2=(TextView) findViewById(R.id.forecast3Days_6_2); catchcatcher = 208;forecast3Days_6_3=(TextView) findViewById(R.id.forecast3Days_6_3); catchcatcher = 209;forecast3Days_6_4=(TextView) findViewById(R.id.forecast3Days_6_4); catchcatcher = 220;forecast3Days_7_0=(TextView) findViewById(R.id.forecast3Days_7_0); catchcatcher = 221;forecast3Days_7_1=(TextView) findViewById(R.id.forecast3Days_7_1); catchcatcher = 222;forecast3Days_7_2=(TextView) findViewById(R.id.forecast3Days_7_2); catchcatcher = 223;forecast3Days_7_3=(TextView) findViewById(R.id.forecast3Days_7_3); catchcatcher = 224;forecast3Days_7_4=(TextView) findViewById(R.id.forecast3Days_7_4);
                                                                   catchcatcher = 225;forecast3Days_8_0=(TextView) findViewById(R.id.forecast3Days_8_0); catchcatcher = 226;forecast3Days_8_1=(TextView) findViewById(R.id.forecast3Days_8_1); catchcatcher = 227;forecast3Days_8_2=(TextView) findViewById(R.id.forecast3Days_8_2); catchcatcher = 228;forecast3Days_8_3=(TextView) findViewById(R.id.forecast3Days_8_3); catchcatcher = 229;forecast3Days_8_4=(TextView) findViewById(R.id.forecast3Days_8_4); catchcatcher = 240;forecast3Days_9_0=(TextView) findViewById(R.id.forecast3Days_9_0); catchcatcher = 241;forecast3Days_9_1=(TextView) findViewById(R.id.forecast3Days_9_1); catchcatcher = 242;forecast3Days_9_2=(TextView) findViewById(R.id.forecast3Days_9_2); catchcatcher = 243;forecast3Days_9_3=(TextView) findViewById(R.id.forecast3Days_9_3); catchcatcher = 244;forecast3Days_9_4=(TextView) findViewById(R.id.forecast3Days_9_4);

                                                               catchcatcher = 245;forecast27DaysUTCTime=(TextView) findViewById(R.id.forecast27DaysUTCTime);

                                                                      // All 54 cells of the 27-day grid are looked up in
                                                                      // row order, each under its own marker from 246 to
                                                                      // 349.
                                                                      catchcatcher = 246;                                                                                                                                   forecast27Days_0_0=(TextView) findViewById(R.id.forecast27Days_0_0); catchcatcher = 247;forecast27Days_0_1=(TextView) findViewById(R.id.forecast27Days_0_1); catchcatcher = 248;forecast27Days_0_2=(TextView) findViewById(R.id.forecast27Days_0_2); catchcatcher = 249;forecast27Days_0_3=(TextView) findViewById(R.id.forecast27Days_0_3);
                                                                      catchcatcher = 260;forecast27Days_0_4=(TextView) findViewById(R.id.forecast27Days_0_4); catchcatcher = 261;forecast27Days_0_5=(TextView) findViewById(R.id.forecast27Days_0_5); catchcatcher = 262;forecast27Days_1_0=(TextView) findViewById(R.id.forecast27Days_1_0); catchcatcher = 263;forecast27Days_1_1=(TextView) findViewById(R.id.forecast27Days_1_1); catchcatcher = 264;forecast27Days_1_2=(TextView) findViewById(R.id.forecast27Days_1_2); catchcatcher = 265;forecast27Days_1_3=(TextView) findViewById(R.id.forecast27Days_1_3); catchcatcher = 266;forecast27Days_1_4=(TextView) findViewById(R.id.forecast27Days_1_4); catchcatcher = 267;forecast27Days_1_5=(TextView) findViewById(R.id.forecast27Days_1_5); catchcatcher = 268;forecast27Days_2_0=(TextView) findViewById(R.id.forecast27Days_2_0);
                                                                      catchcatcher = 269;forecast27Days_2_1=(TextView) findViewById(R.id.forecast27Days_2_1); catchcatcher = 280;forecast27Days_2_2=(TextView) findViewById(R.id.forecast27Days_2_2); catchcatcher = 281;forecast27Days_2_3=(TextView) findViewById(R.id.forecast27Days_2_3); catchcatcher = 282;forecast27Days_2_4=(TextView) findViewById(R.id.forecast27Days_2_4); catchcatcher = 283;forecast27Days_2_5=(TextView) findViewById(R.id.forecast27Days_2_5); catchcatcher = 284;forecast27Days_3_0=(TextView) findViewById(R.id.forecast27Days_3_0); catchcatcher = 285;forecast27Days_3_1=(TextView) findViewById(R.id.forecast27Days_3_1); catchcatcher = 286;forecast27Days_3_2=(TextView) findViewById(R.id.forecast27Days_3_2); catchcatcher = 287;forecast27Days_3_3=(TextView) findViewById(R.id.forecast27Days_3_3); catchcatcher = 288;forecast27Days_3_4=(TextView) findViewById(R.id.forecast27Days_3_4);
                                                               catchcatcher = 289;forecast27Days_3_5=(TextView) findViewById(R.id.forecast27Days_3_5); catchcatcher = 300;forecast27Days_4_0=(TextView) findViewById(R.id.forecast27Days_4_0); catchcatcher = 301;forecast27Days_4_1=(TextView) findViewById(R.id.forecast27Days_4_1); catchcatcher = 302;forecast27Days_4_2=(TextView) findViewById(R.id.forecast27Days_4_2); catchcatcher = 303;forecast27Days_4_3=(TextView) findViewById(R.id.forecast27Days_4_3); catchcatcher = 304;forecast27Days_4_4=(TextView) findViewById(R.id.forecast27Days_4_4); catchcatcher = 305;forecast27Days_4_5=(TextView) findViewById(R.id.forecast27Days_4_5); catchcatcher = 306;forecast27Days_5_0=(TextView) findViewById(R.id.forecast27Days_5_0);
                                                               catchcatcher = 307;forecast27Days_5_1=(TextView) findViewById(R.id.forecast27Days_5_1); catchcatcher = 308;forecast27Days_5_2=(TextView) findViewById(R.id.forecast27Days_5_2); catchcatcher = 309;forecast27Days_5_3=(TextView) findViewById(R.id.forecast27Days_5_3); catchcatcher = 320;forecast27Days_5_4=(TextView) findViewById(R.id.forecast27Days_5_4); catchcatcher = 321;forecast27Days_5_5=(TextView) findViewById(R.id.forecast27Days_5_5); catchcatcher = 322;forecast27Days_6_0=(TextView) findViewById(R.id.forecast27Days_6_0); catchcatcher = 323;forecast27Days_6_1=(TextView) findViewById(R.id.forecast27Days_6_1); catchcatcher = 324;forecast27Days_6_2=(TextView) findViewById(R.id.forecast27Days_6_2);
                                                               catchcatcher = 325;forecast27Days_6_3=(TextView) findViewById(R.id.forecast27Days_6_3); catchcatcher = 326;forecast27Days_6_4=(TextView) findViewById(R.id.forecast27Days_6_4); catchcatcher = 327;forecast27Days_6_5=(TextView) findViewById(R.id.forecast27Days_6_5); catchcatcher = 328;forecast27Days_7_0=(TextView) findViewById(R.id.forecast27Days_7_0); catchcatcher = 329;forecast27Days_7_1=(TextView) findViewById(R.id.forecast27Days_7_1); catchcatcher = 340;forecast27Days_7_2=(TextView) findViewById(R.id.forecast27Days_7_2); catchcatcher = 341;forecast27Days_7_3=(TextView) findViewById(R.id.forecast27Days_7_3); catchcatcher = 342;forecast27Days_7_4=(TextView) findViewById(R.id.forecast27Days_7_4);
                                                               catchcatcher = 343;forecast27Days_7_5=(TextView) findViewById(R.id.forecast27Days_7_5); catchcatcher = 344;forecast27Days_8_0=(TextView) findViewById(R.id.forecast27Days_8_0); catchcatcher = 345;forecast27Days_8_1=(TextView) findViewById(R.id.forecast27Days_8_1); catchcatcher = 346;forecast27Days_8_2=(TextView) findViewById(R.id.forecast27Days_8_2); catchcatcher = 347;forecast27Days_8_3=(TextView) findViewById(R.id.forecast27Days_8_3); catchcatcher = 348;forecast27Days_8_4=(TextView) findViewById(R.id.forecast27Days_8_4); catchcatcher = 349;forecast27Days_8_5=(TextView) findViewById(R.id.forecast27Days_8_5);

                                                                   // Image views are looked up together with their
                                                                   // containers: showImage needs the ImageView and the
                                                                   // visibility helper needs the RelativeLayout.
                                                                   catchcatcher = 360;hemisphereNorthLayout=(RelativeLayout) findViewById(R.id.hemisphereNorthLayout); catchcatcher = 361;northHemisphereImage = (ImageView) findViewById(R.id.northHemisphereImage);
                                                                   catchcatcher = 362;hemisphereSouthLayout=(RelativeLayout) findViewById(R.id.hemisphereSouthLayout); catchcatcher = 363;southHemisphereImage = (ImageView) findViewById(R.id.southHemisphereImage);
                    catchcatcher = 364;

                    //advertisements - ads
//call to initialize the Mobile Ads SDK
                    catchcatcher = 365;MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
                    catchcatcher = 366;
                    catchcatcher = 367;
                    catchcatcher = 368;

                    // The AdListener only reports ad events to the logger, each tagged with the
                    // application's UID, and then defers to the base class. Loading the ad is
                    // started later, from onResume.
                    catchcatcher = 369;adView = (AdView) findViewById(R.id.adView);                   catchcatcher = 370;adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // These callbacks write markers 371 to 391 into the shared field whenever the
                    // ads SDK fires them, which may be in the middle of another method's steps.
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
                public void onAdFailedToLoad(int errorCode) {
                    // A failure puts the numeric error code before the UID, so error code 3 is
                    // logged as "3_" followed by the UID.
                    catchcatcher = 383;application.getLogger().LogEvent("MainActivity", "onAdFailedToLoad", String.valueOf(errorCode)+"_"+application.GetSendingParam_UID());
                    catchcatcher = 384;super.onAdFailedToLoad(errorCode);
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
                    // Set only after every lookup and the ad listener have succeeded. From now on
                    // setMyTheme treats a theme change as a reason to re-create the screen rather
                    // than re-inflate it.
                    catchcatcher = 392;isCreated = true;
        }
        // The closing brace ends the try. The handler logs the marker of the step that failed, and
        // the activity continues with whatever fields were assigned before the failure.
        catchcatcher = 393;}catch (Exception ex){
            application.getLogger().LogException("Main", "onCreate", catchcatcher, ex.toString(), true, null);
        }
    }

    /**
     * Runs on every return to the screen. It applies a pending theme change, records the open
     * time, starts the show worker, requests an ad and reloads all aurora data.
     */
    @Override
    protected void onResume() {
        try {
            // Android requires the super call here. The marker restarts at 1, so a failure at this
            // point is not logged with a value left over from another method.
            catchcatcher = 1;
            super.onResume();

            //Set theme if needed; a screen being re-created for a new theme loads nothing
            if (setMyTheme(application)) return;
            // A resume that re-created the screen for a theme has already returned above, so the
            // steps from here on run only on a screen whose theme matches the setting.
            catchcatcher = 2;

            // Started from notification
            if (getIntent().hasExtra("notification")) {
                // The notification extra stays on the intent, so each resume of this same intent
                // takes this branch and logs the event again.
                catchcatcher = 3;
                // Notification was clicked - log
                application.getLogger().LogEvent("Main", "NotificationApplicationOpened_onCreate", application.Application_getUID());
                catchcatcher = 4;
            }
            catchcatcher = 5;

            // The open time is recorded on each resume that does not stop for a theme change.
            application.MainActivity_setLastAppOpenTime(Calendar.getInstance());
            catchcatcher = 6;

            // Start Show Worker
            application.getShowWorker().Start();
            catchcatcher = 7;

            //Log screen
            application.getLogger().LogScreen("Screen MainActivity");
            catchcatcher = 8;

            catchcatcher = 9;

            // Build the ad request on a background thread and load the ad on the UI thread
            Thread adThread = new Thread(new Runnable() {
                // The AdRequest is built on a plain background thread, while loadAd is posted with
                // runOnUiThread because AdView is a view and must be touched on the UI thread.
                @Override
                public void run() {
                    // These markers are written from the ad thread and its UI task at times
                    // unrelated to onResume, so a later exception elsewhere may be logged with a
                    // value from 20 to 24.
                    catchcatcher = 20;
                    // Create an ad request.
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    catchcatcher = 21;
                    // adRequest is final so the anonymous UI task can capture it; only the loadAd
                    // call touches the view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            catchcatcher = 22;
                            // Start loading the ad in the background.
                            adView.loadAd(adRequest);
                            catchcatcher = 23;
                        }
                    });
                    catchcatcher = 24;
                }
            });
            catchcatcher = 25;
            // start returns at once, and loadData below does not wait for the ad.
            adThread.start();
            catchcatcher = 26;
            catchcatcher = 27;
            catchcatcher = 28;

            //Load data
            loadData();
            catchcatcher = 29;

            catchcatcher = 44;
            catchcatcher = 45;
            catchcatcher = 46;
            catchcatcher = 47;

        } catch (Exception ex) {
            // The marker tells which step of onResume threw, unless the ad thread overwrote the
            // field in the meantime.
            application.getLogger().LogException("Main", "onResume", catchcatcher, ex.toString(), true, null);
        }
    }

    /**
     * Stops the show worker so that it runs only while this screen is resumed; the next onResume
     * starts it again.
     */
    @Override
    protected void onPause() {
        try {
            catchcatcher = 1;
            // The super call comes first, then the worker stop. A failure in either is logged and
            // does not interrupt the pause.
            super.onPause();
            catchcatcher = 2;

            //Stop Show Worker
            application.getShowWorker().Stop();
            catchcatcher = 3;

        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onPause", catchcatcher, ex.toString(), false, null);
        }
    }

    /**
     * Inflates menu_main. It returns true even when inflation throws, so the menu is still
     * offered, possibly empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            catchcatcher = 1;
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            catchcatcher = 2;
            return true;
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onCreateOptionsMenu", catchcatcher, ex.toString(), false, null);
        }
        return true;
    }

    /**
     * Opens the activity that matches the chosen menu id. Ids outside the four cases fall through
     * the switch and still return true, so the base class never handles them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            catchcatcher = 1;
            Intent intent;
            switch (item.getItemId()) {
                case R.id.menuMain_contactDeveloper:
                    catchcatcher = 8;
                    // The contact, privacy and about intents are built on
                    // application.getApplicationContext(), and the settings intent on this
                    // activity's getApplicationContext(); each names its target class explicitly.
                    intent = new Intent(application.getApplicationContext(), ContactDeveloperActivity.class);
                    catchcatcher = 9;
                    startActivity(intent);
                    catchcatcher = 10;
                    break;
                case R.id.menuMain_settings:
                    catchcatcher = 5;
                    intent = new Intent(getApplicationContext(), SettingsActivity.class);
                    catchcatcher = 6;
                    startActivity(intent);
                    catchcatcher = 7;
                    break;
                case R.id.menuMain_privacy:
                    catchcatcher = 13;
                    intent = new Intent(application.getApplicationContext(), PrivacyActivity.class);
                    catchcatcher = 14;
                    startActivity(intent);
                    break;
                case R.id.menuMain_about:
                    catchcatcher = 11;
                    intent = new Intent(application.getApplicationContext(), AboutActivity.class);
                    catchcatcher = 12;
                    startActivity(intent);
                    break;
            }

            return true;
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onOptionsItemSelected", catchcatcher, ex.toString(), false, null);
        }
        return true;
    }

    /**
     * In onCreate only the refresh button gets this listener, and the id check makes sure that no
     * other view can start a reload.
     */
    @Override
    public void onClick(View view) {
        try {
            catchcatcher = 1;
            if (view.getId() == R.id.refreshButton) {
                catchcatcher = 2;
                //Log event
                application.getLogger().LogEvent("Main", "refreshButton", "");

                catchcatcher = 4;

                // obtainStyledAttributes with a single attribute returns a one-entry TypedArray.
                // getDimensionPixelSize gives -1 when the theme has no textSize, and recycle must
                // follow because TypedArray instances are pooled.
                int[] attrs = new int[]{android.R.attr.textSize};
                TypedArray ta = application.GetApplicationContext().obtainStyledAttributes(attrs);
                int textSize = ta.getDimensionPixelSize(0, -1);
                ta.recycle();

                TypedValue typedValue = new TypedValue();
                // resolveAttribute with resolveRefs true follows references, and the type range
                // check below separates a colour literal from a drawable reference.
                getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    // windowBackground is a color
                    int color = typedValue.data;
                }

                //Preberem nove aroralne podatke
                loadData();
                catchcatcher = 5;
            }
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onClick", catchcatcher, ex.toString(), true, null);
        }
    }

    /**
     * Returns true when the screen is being re-created for a new theme.
     */
    private boolean setMyTheme(AuroraMonitorApplication application) {
        // Example: the light theme is in use, and the user switches to dark and comes back.
        // onResume finds usesDarkTheme true, isInDarkMode false and isCreated true, so it calls
        // recreate and returns true. The new instance starts with isCreated false, applies
        // AppThemeDark and inflates the layout in its onCreate, and its own onResume then sees
        // matching modes and gets false.
        boolean usesDarkTheme = application.isDarkTheme();
        if (!isCreated || usesDarkTheme != isInDarkMode) {
            // A created screen is re-created for a new theme, so its views, listeners and ad are
            // looked up again in the new layout.
            if (isCreated) { recreate(); return true; }
            // setTheme must run before setContentView so that the inflated views take the chosen
            // style. Both branches record the choice in isInDarkMode for the next comparison and
            // for the colour choice in setCurrentTimeBackground.
            if (usesDarkTheme) {
                this.setTheme(R.style.AppThemeDark);
                isInDarkMode = true;
            } else {
                this.setTheme(R.style.AppThemeLight);
                isInDarkMode = false;
            }
            // This is the only place the layout is inflated, so every findViewById in onCreate
            // depends on this call having run first.
            this.setContentView(R.layout.activity_main);
        }
        // false also covers the first call from onCreate, which did inflate the layout, and every
        // call where the theme is unchanged.
        return false;
    }

    /**
     * Resets the screen to its loading state and starts a new request through the internet worker.
     * The results arrive later through the callback methods below, which read the waiting flags
     * set at the end of this method.
     */
    private void loadData() {
        try {
            catchcatcher = 1;
            //Set last data refresh time
            application.MainActivity_setLastRefreshDataTime(Calendar.getInstance());
            catchcatcher = 2;

            //Text
            setTextViewVisibility(loadingErrorTextView, false);
            catchcatcher = 3;
            // The error text goes back to its default, so a later allAuroraDataNotReceived, which
            // only makes the view visible, shows the default text unless a connection handler has
            // replaced it.
            setText(loadingErrorTextView, getString(R.string.LoadingErrorTextViewDefault));
            catchcatcher = 4;
            // Turning off showAgeOfData stops DataAgeUpdated from overwriting the loading message
            // until one of the handlers turns it back on.
            showAgeOfData = false;
            catchcatcher = 5;
            // The loading text replaces any age text. It stays until a handler turns showAgeOfData
            // back on or a connection handler puts back the default text.
            setText(loadingDataTextView, getString(R.string.LoadingDataTextView2LoadingText));
            catchcatcher = 6;
            // Only the three-day UTC label is emptied; the 27-day label keeps its old text and
            // visibility until on27DaysKpDataReceived rewrites it.
            setText(forecast3DaysUTCTime, "");
            catchcatcher = 7;
            // Each cell costs two blocking UI round trips, one for the text and one for the
            // background. Clearing the 49 three-day and 54 twenty-seven-day cells therefore posts
            // 206 UI tasks and waits for each before the request starts.
            clear3DaysForecastTable();
            catchcatcher = 8;
            clear27DaysForecastTable();
            catchcatcher = 9;

            //Layouts
            setRelativeLayoutVisibility(hemisphereNorthLayout, false);
            // Both image panels are hidden here, and only onInternetAvailable or onImageReceived
            // shows them again, for the hemispheres that apply.
            catchcatcher = 10;
            setRelativeLayoutVisibility(hemisphereSouthLayout, false);
            catchcatcher = 11;

            //Images
            showImage(northHemisphereImage, null);
            // showImage does nothing for a null bitmap, so these two calls leave the old images in
            // their views; the images are out of sight only because their containers were just
            // hidden.
            catchcatcher = 12;
            showImage(southHemisphereImage, null);
            catchcatcher = 13;

            catchcatcher = 14;

            //Get aurora data
            catchcatcher = 15;
            // The setting is read afresh on every load, so a hemisphere change made in settings
            // applies on the next resume or refresh.
            String selectHemisphere = application.Settings_SelectHemisphere();
            // 16 is the marker logged when the setting is null, because the switch below throws
            // before any case runs and the request is then never sent. An unrecognised string
            // falls through with both flags false, and the request still goes out.
            catchcatcher = 16;
            // First flag loads the north hemisphere, second the south hemisphere
            boolean loadNorth = false;
            boolean loadSouth = false;

            // Example: "South" sets only loadSouth, so GetAllAuroraData receives the arguments
            // (true, false, true).
            switch (selectHemisphere) {
                case "Both":
                    catchcatcher = 26;
                    catchcatcher = 27;
                    catchcatcher = 28;
                    loadNorth = true;
                    loadSouth = true;
                    break;
                case "None":
                    // None still sends the request, with both hemisphere flags false.
                    catchcatcher = 17;
                    catchcatcher = 18;
                    catchcatcher = 19;
                    break;
                case "North":
                    catchcatcher = 20;
                    catchcatcher = 21;
                    catchcatcher = 22;
                    loadNorth = true;
                    break;
                case "South":
                    catchcatcher = 23;
                    catchcatcher = 24;
                    catchcatcher = 25;
                    loadSouth = true;
                    break;
            }

            catchcatcher = 29;
            // The flags must be raised before GetAllAuroraData. Each callback clears its own flag,
            // and a flag raised after the call could wipe out a result that had already arrived
            // and keep the age text from appearing.
            waitingCurrentProbabilityData = true;
            waitingCurrentHemiPowerData = true;
            catchcatcher = 30;
            waitingCurrentKpData = true;

            //Get current magnetic data
            catchcatcher = 31;
            // The results come back through the listener callbacks registered in onCreate, such as
            // onCurrentKpDataReceived and allAuroraDataReceived.
            application.getInternetWorker().GetAllAuroraData(true, loadNorth, loadSouth);
            catchcatcher = 32;

        } catch (Exception ex) {
            // If a step before the flags throws, the flags keep their old values and no request is
            // sent.
            application.getLogger().LogException("Main", "loadData", catchcatcher, ex.toString(), false, null);
        }
    }

    /**
     * Empties the 3-day forecast cells and resets their backgrounds, so a reload starts from an empty grid.
     */
    private void clear3DaysForecastTable() {
        try {
            catchcatcher = 1;
            // The array is built from the fields at call time, so it holds the views found in the
            // current layout. A null entry fails inside the helpers' UI tasks and is logged there
            // without stopping the loop.
            TextView[] cells = {
                forecast3Days_0_1, forecast3Days_0_2, forecast3Days_0_3, forecast3Days_0_4,
                forecast3Days_1_0, forecast3Days_1_1, forecast3Days_1_2, forecast3Days_1_3, forecast3Days_1_4,
                forecast3Days_2_0, forecast3Days_2_1, forecast3Days_2_2, forecast3Days_2_3, forecast3Days_2_4,
                forecast3Days_3_0, forecast3Days_3_1, forecast3Days_3_2, forecast3Days_3_3, forecast3Days_3_4,
                forecast3Days_4_0, forecast3Days_4_1, forecast3Days_4_2, forecast3Days_4_3, forecast3Days_4_4,
                forecast3Days_5_0, forecast3Days_5_1, forecast3Days_5_2, forecast3Days_5_3, forecast3Days_5_4,
                forecast3Days_6_0, forecast3Days_6_1, forecast3Days_6_2, forecast3Days_6_3, forecast3Days_6_4,
                forecast3Days_7_0, forecast3Days_7_1, forecast3Days_7_2, forecast3Days_7_3, forecast3Days_7_4,
                forecast3Days_8_0, forecast3Days_8_1, forecast3Days_8_2, forecast3Days_8_3, forecast3Days_8_4,
                forecast3Days_9_0, forecast3Days_9_1, forecast3Days_9_2, forecast3Days_9_3, forecast3Days_9_4};
            catchcatcher = 2;
            // Each cell ends up empty and transparent, and every call blocks until the UI thread
            // has applied it.
            for (TextView cell : cells) {
                setText(cell, "");
                resetBackgroundColor(cell);
            }
            catchcatcher = 3;
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "clear3DaysForecastTable", catchcatcher, ex.toString(), false, null);
        }
    }

    /**
     * Empties the 27-day forecast cells and resets their backgrounds, so a reload starts from an empty grid.
     */
    private void clear27DaysForecastTable() {
        try {
            catchcatcher = 1;
            // Covers all 54 cells of the nine-by-six grid, both the date labels and the values.
            TextView[] cells = {
                forecast27Days_0_0, forecast27Days_0_1, forecast27Days_0_2, forecast27Days_0_3, forecast27Days_0_4, forecast27Days_0_5,
                forecast27Days_1_0, forecast27Days_1_1, forecast27Days_1_2, forecast27Days_1_3, forecast27Days_1_4, forecast27Days_1_5,
                forecast27Days_2_0, forecast27Days_2_1, forecast27Days_2_2, forecast27Days_2_3, forecast27Days_2_4, forecast27Days_2_5,
                forecast27Days_3_0, forecast27Days_3_1, forecast27Days_3_2, forecast27Days_3_3, forecast27Days_3_4, forecast27Days_3_5,
                forecast27Days_4_0, forecast27Days_4_1, forecast27Days_4_2, forecast27Days_4_3, forecast27Days_4_4, forecast27Days_4_5,
                forecast27Days_5_0, forecast27Days_5_1, forecast27Days_5_2, forecast27Days_5_3, forecast27Days_5_4, forecast27Days_5_5,
                forecast27Days_6_0, forecast27Days_6_1, forecast27Days_6_2, forecast27Days_6_3, forecast27Days_6_4, forecast27Days_6_5,
                forecast27Days_7_0, forecast27Days_7_1, forecast27Days_7_2, forecast27Days_7_3, forecast27Days_7_4, forecast27Days_7_5,
                forecast27Days_8_0, forecast27Days_8_1, forecast27Days_8_2, forecast27Days_8_3, forecast27Days_8_4, forecast27Days_8_5};
            catchcatcher = 2;
            for (TextView cell : cells) {
                setText(cell, "");
                resetBackgroundColor(cell);
            }
            catchcatcher = 3;
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "clear27DaysForecastTable", catchcatcher, ex.toString(), false, null);
        }
    }

    /**
     * Appends text to a TextView on the UI thread and waits until the append is done. The caller
     * takes the Semaphore's only permit once, so the second acquire blocks until the UI task
     * releases it, either after the append or after logging a failure. When called on the UI
     * thread, runOnUiThread runs the task immediately and the second acquire returns at once.
     */
    private void appendText(final TextView polje, final String text) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        polje.append(text);
                        catchcatcher = 5;
                        semafor.release();
                        catchcatcher = 6;
                    } catch (Exception ex) {
                        ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
                        keyElements[0] = new ExceptionReportKeyElement("Text", text);
                        application.getLogger().LogException("Main", "appendText", catchcatcher, ex.toString(), true, keyElements);
                        // Releasing in the catch as well lets the caller continue after a failed
                        // append instead of waiting.
                        semafor.release();
                    }
                }
            });
            catchcatcher = 7;
            semafor.acquire();
            catchcatcher = 8;
        } catch (Exception ex) {
            ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
            keyElements[0] = new ExceptionReportKeyElement("Text", text);
            // The outer handler catches failures on the calling thread, such as an interrupted
            // acquire. It logs ex.getMessage(), where the UI task logs ex.toString().
            application.getLogger().LogException("MainActivity", "appendText:Main", catchcatcher, ex.getMessage(), true, keyElements);
        }
    }

    /**
     * Same blocking pattern as appendText, but it replaces the text. Because callers wait here, a
     * handler that calls setText and then reads the view, as on3DaysKpDataReceived does with
     * getText, sees the new text. Each call writes markers 1, 2, 3 and 7 on the calling thread and
     * 4 to 6 in the UI task, overwriting the caller's marker.
     */
    private void setText(final TextView polje, final String text) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            // The first acquire takes the only permit, so the next acquire can succeed only after
            // the UI task releases it.
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        // Runs on the UI thread. A null view throws here and is logged together
                        // with the text that was to be set.
                        polje.setText(text);
                        catchcatcher = 5;
                        // The release comes after setText, so the caller resumes only once the new
                        // text is in the view.
                        semafor.release();
                        catchcatcher = 6;
                    } catch (Exception ex) {
                        ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
                        keyElements[0] = new ExceptionReportKeyElement("Text", text);
                        application.getLogger().LogException("Main", "setText", catchcatcher, ex.toString(), true, keyElements);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 7;
            // No marker follows this wait, so after a normal call the field holds 6 or 7,
            // depending on which thread wrote last.
            semafor.acquire();
        } catch (Exception ex) {
            ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
            keyElements[0] = new ExceptionReportKeyElement("Text", text);
            application.getLogger().LogException("MainActivity", "setText:Main", catchcatcher, ex.getMessage(), true, keyElements);
        }
    }

    /**
     * Makes the view's background transparent on the UI thread and waits for it. The clear methods
     * call it so that no old current-time colour stays on an emptied cell.
     */
    private void resetBackgroundColor(final TextView polje) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        // Color.TRANSPARENT is 0, fully see-through, so the parent's background
                        // shows through the cell.
                        polje.setBackgroundColor(Color.TRANSPARENT);
                        catchcatcher = 5;
                        semafor.release();
                        catchcatcher = 6;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "resetBackgroundColor", catchcatcher, ex.toString(), false, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 7;
            semafor.acquire();
            catchcatcher = 8;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "resetBackgroundColor:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Colours a cell with one of four string-resource colours, chosen by whether it marks the
     * current time and by isInDarkMode; a current cell in dark mode, for example, takes
     * colorStringCurrentTimeDark. Color.parseColor throws IllegalArgumentException for a string it
     * cannot parse. That failure is caught in the UI task and logged, and the permit is released
     * so the caller goes on.
     */
    private void setCurrentTimeBackground(final TextView polje, final Boolean IsCurrentTime) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        // IsCurrentTime is a boxed Boolean, so a null value throws on unboxing
                        // here and is logged with marker 4.
                        if (IsCurrentTime) {
                            catchcatcher = 5;
                            // isInDarkMode is read on the UI thread when the task runs, so it
                            // reflects the style setMyTheme applied to this instance.
                            if (isInDarkMode) {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringCurrentTimeDark)));
                            } else {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringCurrentTimeLight)));
                            }
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            if (isInDarkMode) {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringNotCurrentTimeDark)));
                            } else {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringNotCurrentTimeLight)));
                            }
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        // The permit is released after either colour branch and again in the
                        // catch, so the caller also continues after a failed colour.
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setCurrentTimeBackground", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setCurrentTimeBackground:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Shows or removes a TextView on the UI thread and waits for it. GONE rather than INVISIBLE
     * lets the layout close the gap the view leaves.
     */
    private void setTextViewVisibility(final TextView polje, final Boolean IsVisible) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        // A null Boolean throws on unboxing here and is logged with marker 4.
                        if (IsVisible) {
                            catchcatcher = 5;
                            polje.setVisibility(View.VISIBLE);
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            polje.setVisibility(View.GONE);
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setTextViewVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setTextViewVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Same pattern for a TableLayout, except that the marker is written only inside the UI task,
     * so the outer handler logs whatever value the field last held.
     */
    private void setTableLayoutVisibility(final TableLayout table, final Boolean IsVisible) {
        try {
            final Semaphore semafor = new Semaphore(1);
            semafor.acquire();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 1;
                        if (IsVisible) {
                            catchcatcher = 2;
                            table.setVisibility(View.VISIBLE);
                            catchcatcher = 3;
                        } else {
                            catchcatcher = 4;
                            table.setVisibility(View.GONE);
                            catchcatcher = 5;
                        }
                        semafor.release();
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setTableLayoutVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            semafor.acquire();
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setTableLayoutVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * The row-filling handlers use this. Each row is shown when its list entry exists and removed
     * otherwise, so when a list is shorter than last time the leftover rows are hidden instead of
     * showing old values.
     */
    private void setTableRowVisibility(final TableRow row, final Boolean IsVisible) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        if (IsVisible) {
                            catchcatcher = 5;
                            row.setVisibility(View.VISIBLE);
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            row.setVisibility(View.GONE);
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setTableRowVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setTableRowVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Shows or removes a whole panel on the UI thread and waits for it. The data handlers call it
     * last, after filling the panel's cells, so the panel appears already filled.
     */
    private void setRelativeLayoutVisibility(final RelativeLayout layout, final Boolean IsVisible) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        if (IsVisible) {
                            catchcatcher = 5;
                            layout.setVisibility(View.VISIBLE);
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            layout.setVisibility(View.GONE);
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setRelativeLayoutVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setRelativeLayoutVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Sets the bitmap and makes the ImageView visible in one UI task. When either argument is
     * null, nothing is posted and the method returns at once with marker 11.
     */
    private void showImage(final ImageView view, final Bitmap Image) {
        try {
            catchcatcher = 1;
            if (view != null && Image != null) {
                catchcatcher = 2;
                final Semaphore semafor = new Semaphore(1);
                catchcatcher = 3;
                semafor.acquire();
                catchcatcher = 4;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            catchcatcher = 5;
                            // The bitmap is set before the view is made visible, so the view does
                            // not appear without its image.
                            view.setImageBitmap(Image);
                            catchcatcher = 6;
                            view.setVisibility(View.VISIBLE);
                            catchcatcher = 7;
                            semafor.release();
                            catchcatcher = 8;
                        } catch (Exception ex) {
                            application.getLogger().LogException("Main", "showImage", catchcatcher, ex.toString(), true, null);
                            semafor.release();
                        }
                    }
                });
                catchcatcher = 9;
                semafor.acquire();
                catchcatcher = 10;
            }
            catchcatcher = 11;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "showImage:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Applies a raw View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE. As
     * in setTableLayoutVisibility, only the UI task writes the marker.
     */
    private void setImageVisibility(final ImageView view, final int Visibility) {
        try {
            final Semaphore semafor = new Semaphore(1);
            semafor.acquire();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 1;
                        view.setVisibility(Visibility);
                        catchcatcher = 2;
                        semafor.release();
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setImageVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            semafor.acquire();
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setImageVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Maps the hemisphere setting to the visibility of the two image panels. An unrecognised value
     * leaves both panels as they were, and a null value throws at the switch and is logged with
     * marker 2. A panel may be shown here before its image arrives; onImageReceived fills it and
     * onImageNotReceived hides it again.
     */
    @Override
    public void onInternetAvailable() {
        try {
            catchcatcher = 1;
            String selectedHemisphere = application.Settings_SelectHemisphere();
            catchcatcher = 2;
            switch (selectedHemisphere) {
                // Example: North shows the north panel and hides the south one, and Both shows the
                // two.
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
            application.getLogger().LogException("Main", "onInternetAvailable", catchcatcher, e.toString(), false, null);
        }
    }

    /**
     * Reports a failed connection. The error line gets the no-connection text and becomes visible,
     * and the status line goes back to its default text. showAgeOfData stays false, so
     * DataAgeUpdated leaves that text alone until a later handler turns it on.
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
     * Does the same as onConnectionNotAvailable with the no-internet text, but without a try
     * block. The helpers catch their own failures, so an error from getString is not caught here.
     */
    @Override
    public void onInternetNotAvailable() {
        setText(loadingErrorTextView, getString(R.string.LoadingErrorNoInternetText));
        setTextViewVisibility(loadingErrorTextView, true);
        setText(loadingDataTextView, getString(R.string.LoadingDataTextView2Default));
    }

    /**
     * Fills up to eight probability rows from the received list, tells the show worker the data
     * was updated, and shows the panel; an invalid result hides the panel instead. The waiting
     * flag is cleared first, whether the result is valid or not, so the Kp handler can tell that
     * this result has arrived.
     */
    @Override
    public void onCurrentProbabilityDataReceived(AuroraCurrentProbabilityDataType currentProbability)
    {
        try
        {
            catchcatcher = 1;
            waitingCurrentProbabilityData = false;
            catchcatcher = 2;
            // Valid is checked before the list is touched. A null result throws here with marker
            // 2, and a valid result with a null list throws at the first size call with marker 3.
            if (currentProbability.Valid)
            {
                catchcatcher = 3;
                // Each of the eight blocks repeats this pattern for index r: fill and show the row
                // when size > r, otherwise hide it. Example: a list of 3 fills and shows rows 0 to
                // 2 and hides rows 3 to 7.
                if (currentProbability.AuroraCurrentProbabilityData.size() > 0)
                {
                    catchcatcher = 4;
                    // TimeDistance goes to the label cell and Value to the value cell. setText
                    // blocks for each of them, so two UI round trips come before the colour
                    // decision.
                    setText(currentProbabilityCell_0_0, currentProbability.AuroraCurrentProbabilityData.get(0).TimeDistance);
                    catchcatcher = 5;
                    setText(currentProbabilityCell_0_1, currentProbability.AuroraCurrentProbabilityData.get(0).Value);
                    catchcatcher = 6;
                    // This is an exact, case-sensitive match. A label equal to "Right now" gets
                    // the current-time colour and any other label gets the not-current colour, so
                    // a value cell never keeps an old highlight.
                    if (currentProbability.AuroraCurrentProbabilityData.get(0).TimeDistance.equals("Right now"))
                    {
                        catchcatcher = 7;
                        setCurrentTimeBackground(currentProbabilityCell_0_1, true);
                        catchcatcher = 8;
                    }
                    else
                    {
                        catchcatcher = 9;
                        setCurrentTimeBackground(currentProbabilityCell_0_1, false);
                        catchcatcher = 10;
                    }

                    catchcatcher = 11;
                    // A row is shown only after its cells are filled, so it does not appear with
                    // old text.
                    setTableRowVisibility(currentProbabilityRow0, true);
                    catchcatcher = 12;
                }
                else
                {
                    catchcatcher = 13;
                    // A hidden row keeps its old text; it is only hidden, not cleared.
                    setTableRowVisibility(currentProbabilityRow0, false);
                    catchcatcher = 14;
                }

                catchcatcher = 15;
                // Row 1 repeats the steps with index 1 and markers 15 to 26. A failure logs the
                // marker set just before it, for example 18 when the label check throws.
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
                // Last block, with markers 87 to 98. After it the method goes on to the show
                // worker however many rows were shown, including none when the list is empty.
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

                // The show worker hears of the update only for a valid result, and only after
                // every row has been set.
                application.getShowWorker().DataUpdatedNow();

                catchcatcher = 99;
                // Whichever of the probability and Kp results arrives second turns on the age
                // text. Example: the Kp result arrives first, clears waitingCurrentKpData and
                // finds this handler's flag still true; when this result arrives it finds the Kp
                // flag false and switches the status line.
                if (!waitingCurrentKpData)
                {
                    catchcatcher = 100;
                    showAgeOfData = true;
                    catchcatcher = 101;
                    setText(loadingDataTextView, getString(R.string.LoadingDataTextView2AgeOfDataText));
                    catchcatcher = 102;
                }

                catchcatcher = 103;
                // The panel is made visible last. For an empty valid list, all eight rows are
                // hidden but the panel is still shown.
                setRelativeLayoutVisibility(currentProbabilityLayout, true);
                catchcatcher = 104;
            }
            else
            {
                // An invalid result only hides the panel; this path does not turn on the age text.
                catchcatcher = 105;
                setRelativeLayoutVisibility(currentProbabilityLayout, false);
                catchcatcher = 106;
            }
        }
        catch (Exception e)
        {
            // getMessage is logged rather than toString, so the exception class name is not part
            // of the logged text.
            application.getLogger().LogException("MainActivity", "onCurrentProbabilityDataReceived", catchcatcher, e.getMessage(), false, null);
        }
    }

    // Handles the current hemisphere power readings:
// fills the north and south table rows from the received data and shows or hides
// each section according to the selected hemisphere.

    @Override
    public void onCurrentHemiPowerDataReceived(final AuroraCurrentHemiPowerDataType Data) {
        // Clears the hemisphere power flag first. Unlike the probability and Kp handlers, this one
        // does not call DataUpdatedNow or touch the age text.
        try {
            waitingCurrentHemiPowerData = false;
            // An invalid result hides both hemisphere panels, whatever the setting.
            if (Data.Valid) {
                boolean ShowNorth = false;
                boolean ShowSouth = false;
                // The setting is read again here instead of reusing loadData's choice, so a change
                // made between the request and the result decides which panels are filled.
                String SelectedHemisphere = application.Settings_SelectHemisphere();
                catchcatcher = 16;
                // Only these four exact, case-sensitive strings are handled. Any other value
                // leaves both flags false, so neither section is filled and both layouts are
                // hidden. A null setting makes the switch itself throw, which is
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
                // A hemisphere that is not selected is not filled, and its layout is hidden.
                if (ShowNorth) {
                    // The north rows follow the same eight-block pattern as the probability table,
                    // reading AuroraCurrentHemiPowerNorthData.
                    if (Data.AuroraCurrentHemiPowerNorthData.size() > 0) {
                        setText(currentHemiPowerNorthCell_0_0, Data.AuroraCurrentHemiPowerNorthData.get(0).TimeDistance);
                        setText(currentHemiPowerNorthCell_0_1, Data.AuroraCurrentHemiPowerNorthData.get(0).Value);
                        // Because contains is used rather than equals, any label that includes
                        // "Right now" anywhere is coloured as current.
                        if (Data.AuroraCurrentHemiPowerNorthData.get(0).TimeDistance.contains("Right now"))
                            setCurrentTimeBackground(currentHemiPowerNorthCell_0_1, true);
                        else setCurrentTimeBackground(currentHemiPowerNorthCell_0_1, false);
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

                    // The panel is shown only after all eight north rows have been set.
                    setRelativeLayoutVisibility(currentHemiPowerNorthLayout, true);
                } else setRelativeLayoutVisibility(currentHemiPowerNorthLayout, false);
                // South is handled separately from north, so Both fills both panels while North
                // hides the south one.
                if (ShowSouth) {
                    // The south rows mirror the north block, reading
                    // AuroraCurrentHemiPowerSouthData instead.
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
                } else setRelativeLayoutVisibility(currentHemiPowerSouthLayout, false);
            } else {
                setRelativeLayoutVisibility(currentHemiPowerNorthLayout, false);
                setRelativeLayoutVisibility(currentHemiPowerSouthLayout, false);
            }
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "onCurrentHemiPowerDataReceived", catchcatcher, ex.getMessage(), false, null);
        }
    }


	//Interfaces:
	@Override
	public void onCurrentKpDataReceived(AuroraCurrentKpDataType auroraCurrentKpData) {
		// Mirrors the probability handler for the Kp list. The Kp flag is cleared first, rows 0 to
		// 7 are filled or hidden according to the list size, and the age text is turned on only
		// when the probability flag is already clear.
		try{
			waitingCurrentKpData = false;
			if(auroraCurrentKpData.Valid){
				// This is the only marker the handler writes itself, so a later failure logs 3 or
				// whatever value the last helper call left in the field.
				catchcatcher = 3;
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 0){
					setText(currentKpCell_0_0, auroraCurrentKpData.AuroraCurrentKpData.get(0).TimeDistance);
					setText(currentKpCell_0_1, auroraCurrentKpData.AuroraCurrentKpData.get(0).Value);			
					// Exact match, as in the probability table: only a label equal to "Right now"
					// is coloured as current.
					if(auroraCurrentKpData.AuroraCurrentKpData.get(0).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_0_1, true);}else{setCurrentTimeBackground(currentKpCell_0_1, false);}
					setTableRowVisibility(currentKpRow0, true);				
				}else{
					setTableRowVisibility(currentKpRow0, false);
				}

				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 1){
					setText(currentKpCell_1_0, auroraCurrentKpData.AuroraCurrentKpData.get(1).TimeDistance);
					setText(currentKpCell_1_1, auroraCurrentKpData.AuroraCurrentKpData.get(1).Value);	
					if(auroraCurrentKpData.AuroraCurrentKpData.get(1).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_1_1, true);}else{setCurrentTimeBackground(currentKpCell_1_1, false);}
					setTableRowVisibility(currentKpRow1, true);					
				}else{
					setTableRowVisibility(currentKpRow1, false);
				}	
							
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 2){
					setText(currentKpCell_2_0, auroraCurrentKpData.AuroraCurrentKpData.get(2).TimeDistance);
					setText(currentKpCell_2_1, auroraCurrentKpData.AuroraCurrentKpData.get(2).Value);	
					if(auroraCurrentKpData.AuroraCurrentKpData.get(2).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_2_1, true);}else{setCurrentTimeBackground(currentKpCell_2_1, false);}			
					setTableRowVisibility(currentKpRow2, true);					
				}else{
					setTableRowVisibility(currentKpRow2, false);
				}
							
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 3){
					setText(currentKpCell_3_0, auroraCurrentKpData.AuroraCurrentKpData.get(3).TimeDistance);
					setText(currentKpCell_3_1, auroraCurrentKpData.AuroraCurrentKpData.get(3).Value);
					if(auroraCurrentKpData.AuroraCurrentKpData.get(3).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_3_1, true);}else{setCurrentTimeBackground(currentKpCell_3_1, false);}
					setTableRowVisibility(currentKpRow3, true);					
				}else{
					setTableRowVisibility(currentKpRow3, false);
				}	
				
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 4){
					setText(currentKpCell_4_0, auroraCurrentKpData.AuroraCurrentKpData.get(4).TimeDistance);
					setText(currentKpCell_4_1, auroraCurrentKpData.AuroraCurrentKpData.get(4).Value);
					if(auroraCurrentKpData.AuroraCurrentKpData.get(4).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_4_1, true);}else{setCurrentTimeBackground(currentKpCell_4_1, false);}
					setTableRowVisibility(currentKpRow4, true);					
				}else{
					setTableRowVisibility(currentKpRow4, false);
				}	
				
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 5){
					setText(currentKpCell_5_0, auroraCurrentKpData.AuroraCurrentKpData.get(5).TimeDistance);
					setText(currentKpCell_5_1, auroraCurrentKpData.AuroraCurrentKpData.get(5).Value);
					if(auroraCurrentKpData.AuroraCurrentKpData.get(5).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_5_1, true);}else{setCurrentTimeBackground(currentKpCell_5_1, false);}
					setTableRowVisibility(currentKpRow5, true);					
				}else{
					setTableRowVisibility(currentKpRow5, false);
				}	
				
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 6){
					setText(currentKpCell_6_0, auroraCurrentKpData.AuroraCurrentKpData.get(6).TimeDistance);
					setText(currentKpCell_6_1, auroraCurrentKpData.AuroraCurrentKpData.get(6).Value);
					if(auroraCurrentKpData.AuroraCurrentKpData.get(6).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_6_1, true);}else{setCurrentTimeBackground(currentKpCell_6_1, false);}
					setTableRowVisibility(currentKpRow6, true);					
				}else{
					setTableRowVisibility(currentKpRow6, false);
				}
				
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 7){
					setText(currentKpCell_7_0, auroraCurrentKpData.AuroraCurrentKpData.get(7).TimeDistance);
					setText(currentKpCell_7_1, auroraCurrentKpData.AuroraCurrentKpData.get(7).Value);
					if(auroraCurrentKpData.AuroraCurrentKpData.get(7).TimeDistance.equals("Right now")){setCurrentTimeBackground(currentKpCell_7_1, true);}else{setCurrentTimeBackground(currentKpCell_7_1, false);}
					setTableRowVisibility(currentKpRow7, true);
				}else{
					setTableRowVisibility(currentKpRow7, false);
				}
												
				// As in the probability handler, the show worker hears of the update only for
				// valid data.
				application.getShowWorker().DataUpdatedNow();
				
				// Second-arrival check: if the probability result or its failure has already
				// cleared its flag, this result switches the status line to the age text.
				if(!waitingCurrentProbabilityData){
					showAgeOfData = true;
					setText(loadingDataTextView, getString(R.string.LoadingDataTextView2AgeOfDataText));					
				}
				setRelativeLayoutVisibility(currentKpLayout, true);			
			}else{
				// An invalid result hides the Kp panel and does not turn on the age text.
				setRelativeLayoutVisibility(currentKpLayout, false);
			}
		} catch(Exception e){
			application.getLogger().LogException("MainActivity", "onCurrentKpDataReceived", 
					catchcatcher, e.toString(), false, null);
		}
	}


    /**
     * Fills the three-day grid from a version of the forecast converted by the show worker, then
     * shows the panel. An invalid result changes nothing here; only on3DaysKpDataNotReceived hides
     * the panel.
     */
    @Override
    public void on3DaysKpDataReceived(
            final AuroraForecast3DaysKpInternDataType Data) {

        try {
            catchcatcher = 1;
            if (Data.Valid) {
                catchcatcher = 2;
                catchcatcher = 3;
                catchcatcher = 4;
                catchcatcher = 5;
                // The three-day UTC label is hidden on every valid result; loadData has already
                // emptied its text.
                setTextViewVisibility(forecast3DaysUTCTime, false);
                catchcatcher = 6;
                // The description text comes from a string resource and is rewritten on each valid
                // result.
                setText(forecast3DaysDescription, getString(R.string.forecast3DaysDescription));
                catchcatcher = 7;
                catchcatcher = 8;
                catchcatcher = 14;
                // The returned object has a Cell_r_c field for each view in the grid. If a cell is
                // null, reading its Value throws, the grid stays partly filled and the marker of
                // that cell is logged.
                AuroraForecast3DaysKpDataTypeNew fd = application.getShowWorker().Get3DaysForecastInLocalTimeZone(Data, true);

                catchcatcher = 15;
                // Cells are filled in row order: row 0, columns 1 to 4, then rows 1 to 9, columns
                // 0 to 4. The n-th cell in that order is written under marker 15 + n; cell 1_0,
                // for example, is n = 4 and uses marker 19.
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
                // setText has already waited for the UI thread, so getText sees the value just
                // set. Only rows 1 to 9, columns 1 to 4 are tested and coloured; row 0 and column
                // 0 keep the transparent background from when loadData cleared the grid.
                if (forecast3Days_1_1.getText() != "") {
                    catchcatcher = 65;
                    // IsCurrentValue decides between the current and the not-current colour.
                    // Example: if only Cell_2_3 is flagged current, that cell takes the current
                    // colour and the other tested cells with text take the not-current colour.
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

                catchcatcher = 172;
                // Shown last, so the panel appears with all 49 cells and their colours already
                // applied.
                setRelativeLayoutVisibility(forecast3DaysLayout, true);
                catchcatcher = 173;
            }
        } catch (Exception e) {
            // This handler logs e.toString() with the flag true, while the 27-day handler logs
            // getMessage with false.
            application.getLogger().LogException("Main",
                    "on3DaysKpDataReceived", catchcatcher, e.toString(), true, null);
        }
    }

    /// <summary>
/// Main activity and interface
/// </summary>

    /// <summary>	Event handler for 27 days Kp data received events. </summary>
    ///
    /// <param name="forecastData">	Information describing the forecast. </param>
    @Override
    public void on27DaysKpDataReceived(AuroraForecast27DaysDataType forecastData)
    {
        // Converts the raw forecast through the show worker and writes exactly 27 entries into the
        // nine-by-six grid, one column pair at a time, before showing the panel. An invalid result
        // changes nothing here.
        try {
            catchcatcher = 1;

            if (forecastData.Valid) {

                catchcatcher = 2;
                // prepare27DaysForecastView supplies CurrentUTCTime and the Dates list. Entries 0
                // to 26 are read and any entries beyond them are ignored.
                AuroraForecast27DaysShowDataType showData = application.getShowWorker().prepare27DaysForecastView(forecastData);

                catchcatcher = 3;

                catchcatcher = 4;
                // The literal "n/a" in the string resource is replaced with the forecast's UTC
                // time; a resource text without that literal is shown unchanged.
                setText(forecast27DaysUTCTime, getResources().getString(R.string.forecast27DaysUTCTime).replace("n/a", showData.CurrentUTCTime));
                catchcatcher = 5;
                setTextViewVisibility(forecast27DaysUTCTime, true);

                catchcatcher = 6;

                catchcatcher = 9;
                // Entries 0 to 8 fill columns 0 and 1 of rows 0 to 8. Each date gets a trailing
                // colon, and each value cell gets the current or not-current colour from
                // IsCurrentDate.
                setText(forecast27Days_0_0, showData.Dates.get(0).Date + ":");
                catchcatcher = 10;
                setText(forecast27Days_0_1, showData.Dates.get(0).Value);
                catchcatcher = 11;
                // If IsCurrentDate is a Boolean object and null, the unboxing failure happens
                // inside the helper's UI task and is logged there, and filling continues.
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
                // Entry 9 starts the second column pair: row 0, columns 2 and 3.
                setText(forecast27Days_0_2, showData.Dates.get(9).Date + ":");
                catchcatcher = 37;
                setText(forecast27Days_0_3, showData.Dates.get(9).Value);
                catchcatcher = 38;
                setCurrentTimeBackground(forecast27Days_0_3,showData.Dates.get(9).IsCurrentDate);

                // Entry i goes to row i % 9; here 10 % 9 = 1, so entry 10 lands in row 1.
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
                // Entry 18 starts the third column pair: row 0, columns 4 and 5.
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
                // A list shorter than 27 fails at the first missing index. With 20 entries,
                // get(20) throws while marker 69 is set; the cells written so far stay filled and
                // the panel is not shown.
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
                // The panel becomes visible only after all 27 entries have been written.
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
        // Puts the received bitmap into the matching image view and shows its panel. Hemisphere
        // names other than "North" and "South" are ignored. A null name throws at the switch and
        // is logged with a null Hemisphere key and the method name onImageReceivednull.
        try {
            catchcatcher = 1;
            switch (hemisphere) {
                case "North":

                    catchcatcher = 2;
                    // showImage does nothing when the bitmap is null, yet the next step still
                    // shows the panel with whatever image the view held before.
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
            // The hemisphere name is appended to the method name in the log, for example
            // onImageReceivedNorth.
            application.getLogger().LogException("Main", "onImageReceived" + hemisphere, catchcatcher, e.toString(), false, elements);
        }
    }

    /// <summary>	Event handler for current probability data not received events. </summary>
    @Override
    public void onCurrentProbabilityDataNotReceived()
    {
        // Hides the probability panel and logs an event. Clearing the flag lets a later valid Kp
        // result turn on the age text.
        try {
            catchcatcher = 1;
            waitingCurrentProbabilityData = false;

            catchcatcher = 2;
            setRelativeLayoutVisibility(currentProbabilityLayout,false);

            catchcatcher = 3;
            // The event names the missing part. The Kp, three-day and 27-day failure handlers log
            // no such event.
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
        // Hides both hemisphere power panels whatever the setting, and clears the only flag tied
        // to this result.
        try {
            catchcatcher = 1;
            waitingCurrentHemiPowerData = false;

            catchcatcher = 2;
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
        // Clears the Kp flag and hides the Kp panel; unlike the probability and hemisphere power
        // failure handlers, it logs no event.
        try {
            catchcatcher = 1;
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
        // Hides the three-day panel; forecast results do not involve the waiting flags.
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
        // Hides the 27-day panel. Its UTC label keeps whatever text and visibility it had.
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
        // Hides the panel of the named hemisphere; other names are ignored, and a null name throws
        // at the switch and is logged.
        try {
            catchcatcher = 1;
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
        // Marks the end of a load. It clears the Kp and probability flags, leaves the hemisphere
        // power flag alone, and turns on the age text if neither current-data handler did. That
        // happens, for example, when the Kp result arrived first and the probability result was
        // invalid.
        try {
            catchcatcher = 1;
            waitingCurrentKpData = false;

            catchcatcher = 2;
            waitingCurrentProbabilityData = false;

            catchcatcher = 3;
            // showAgeOfData guards the text so it is set once per load; after that, DataAgeUpdated
            // rewrites the status line.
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
        // Makes the error line visible with whatever text it holds, either the default from
        // loadData or the text a connection handler put there. It then ends the wait the same way
        // allAuroraDataReceived does.
        try {
            catchcatcher = 1;
            catchcatcher = 2;
            catchcatcher = 3;
            catchcatcher = 9;
            catchcatcher = 12;

            catchcatcher = 13;
            // Only the visibility changes here; the text is left as it is.
            setTextViewVisibility(loadingErrorTextView,true);

            catchcatcher = 14;
            // With both flags cleared, a valid current Kp or probability result that arrives after
            // this call turns on the age text at once.
            waitingCurrentKpData = false;

            catchcatcher = 15;
            waitingCurrentProbabilityData = false;

            catchcatcher = 16;
            if (!showAgeOfData) {
                catchcatcher = 17;
                showAgeOfData = true;
                catchcatcher = 18;
                // The status line switches to the age text even after a failed load.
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
        // Rewrites the status line with the given age only while showAgeOfData is true, so the
        // loading text stays during a load. An age of 1 gives the singular form. Any other value,
        // including 0, uses "minutes", so 5 becomes "Data was loaded 5 minutes ago".
        try {
            catchcatcher = 1;

            catchcatcher = 2;
            if (showAgeOfData) {
                catchcatcher = 3;
                String newText;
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
        // Shows the worker's message when ShowMessage is true, and otherwise empties and hides the
        // box. The text is set before the visibility changes, so the box does not appear with old
        // text.
        try {
            catchcatcher = 1;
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
            // Both arguments are attached to the log entry, so a failure can be matched to the
            // message that caused it.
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
        // Empties and hides the message box, the same end state as a received message with
        // ShowMessage false.
        try {
            catchcatcher = 1;
            setText(messageToUser,"");
            catchcatcher = 2;
            setTextViewVisibility(messageToUser,false);

            catchcatcher = 3;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "onMessageToUserNotReceived", catchcatcher, e.toString(), false, null);
        }
    }

}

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

/**
 * View fields for the hemisphere, Kp and probability tables, the forecast panels
 * and the status widgets, along with their loading and display flags.
 */
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface {

	private AuroraMonitorApplication application;

	private RelativeLayout hemisphereNorthLayout;
	private ImageView northHemisphereImage;
	private RelativeLayout hemisphereSouthLayout;
	private ImageView southHemisphereImage;
	private TextView loadingDataTextView;
	private TextView loadingErrorTextView;
	/**
	 * All three waiting flags start false, so until something sets them, no request for
	 * probability, hemispheric power or Kp data is treated as pending.
	 */
	private boolean waitingCurrentProbabilityData=false;
	private boolean waitingCurrentHemiPowerData=false;
	private boolean waitingCurrentKpData=false;
	private Button refreshButton;

	/**
	 * Each table has eight rows, 0 to 7, and each row has two cells, 0 and 1; the row number in a
	 * row field matches the first index of its cells.
	 */
	private TableRow currentKpRow0, currentKpRow1, currentKpRow2, currentKpRow3, currentKpRow4, currentKpRow5, currentKpRow6, currentKpRow7;
	private TextView currentKpCell_0_0, currentKpCell_0_1, 
			currentKpCell_1_0, currentKpCell_1_1, 
			currentKpCell_2_0, currentKpCell_2_1, 	
			currentKpCell_3_0, currentKpCell_3_1, 
			currentKpCell_4_0, currentKpCell_4_1, 
			currentKpCell_5_0, currentKpCell_5_1, 
			currentKpCell_6_0, currentKpCell_6_1, 
			currentKpCell_7_0, currentKpCell_7_1; 

	/**
	 * The probability table follows the same eight-row, two-cell layout as the Kp table.
	 */
	private TableRow currentProbabilityRow0, currentProbabilityRow1, currentProbabilityRow2, currentProbabilityRow3, currentProbabilityRow4, currentProbabilityRow5, currentProbabilityRow6, currentProbabilityRow7;
	private TextView currentProbabilityCell_0_0, currentProbabilityCell_0_1, 
			currentProbabilityCell_1_0, currentProbabilityCell_1_1, 
			currentProbabilityCell_2_0, currentProbabilityCell_2_1, 	
			currentProbabilityCell_3_0, currentProbabilityCell_3_1, 
			currentProbabilityCell_4_0, currentProbabilityCell_4_1, 
			currentProbabilityCell_5_0, currentProbabilityCell_5_1, 
			currentProbabilityCell_6_0, currentProbabilityCell_6_1, 
			currentProbabilityCell_7_0, currentProbabilityCell_7_1;

	/**
	 * The north and south hemispheric power tables share this same eight-row, two-cell layout.
	 */
	private TableRow currentHemiPowerNorthRow0, currentHemiPowerNorthRow1, currentHemiPowerNorthRow2, currentHemiPowerNorthRow3, currentHemiPowerNorthRow4, currentHemiPowerNorthRow5, currentHemiPowerNorthRow6, currentHemiPowerNorthRow7;
	private TextView currentHemiPowerNorthCell_0_0, currentHemiPowerNorthCell_0_1, 
			currentHemiPowerNorthCell_1_0, currentHemiPowerNorthCell_1_1, 
			currentHemiPowerNorthCell_2_0, currentHemiPowerNorthCell_2_1, 	
			currentHemiPowerNorthCell_3_0, currentHemiPowerNorthCell_3_1, 
			currentHemiPowerNorthCell_4_0, currentHemiPowerNorthCell_4_1, 
			currentHemiPowerNorthCell_5_0, currentHemiPowerNorthCell_5_1, 
			currentHemiPowerNorthCell_6_0, currentHemiPowerNorthCell_6_1, 
			currentHemiPowerNorthCell_7_0, currentHemiPowerNorthCell_7_1;

	private TableRow currentHemiPowerSouthRow0, currentHemiPowerSouthRow1, currentHemiPowerSouthRow2, currentHemiPowerSouthRow3, currentHemiPowerSouthRow4, currentHemiPowerSouthRow5, currentHemiPowerSouthRow6, currentHemiPowerSouthRow7;
	private TextView currentHemiPowerSouthCell_0_0, currentHemiPowerSouthCell_0_1, 
			currentHemiPowerSouthCell_1_0, currentHemiPowerSouthCell_1_1, 
			currentHemiPowerSouthCell_2_0, currentHemiPowerSouthCell_2_1, 	
			currentHemiPowerSouthCell_3_0, currentHemiPowerSouthCell_3_1, 
			currentHemiPowerSouthCell_4_0, currentHemiPowerSouthCell_4_1, 
			currentHemiPowerSouthCell_5_0, currentHemiPowerSouthCell_5_1, 
			currentHemiPowerSouthCell_6_0, currentHemiPowerSouthCell_6_1, 
			currentHemiPowerSouthCell_7_0, currentHemiPowerSouthCell_7_1;

	private RelativeLayout currentKpLayout;
	private RelativeLayout currentProbabilityLayout;
	private RelativeLayout currentHemiPowerNorthLayout;
	private RelativeLayout currentHemiPowerSouthLayout;

	private TextView forecast27DaysUTCTime;
	private TextView forecast3DaysUTCTime;
	private RelativeLayout forecast27DaysLayout;
	private RelativeLayout forecast3DaysLayout;
	private AdView adView;
	private TextView messageToUser;
	private int catchcatcher;

	/**
	 * The 27-day grid is named by row then column, with rows 0 to 8 and columns 0 to 5, giving 54
	 * cells; rows 6 to 8 are declared on the next two lines.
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

	private TextView forecast27Days_6_0, forecast27Days_6_1, forecast27Days_6_2, forecast27Days_6_3, forecast27Days_6_4, forecast27Days_6_5, forecast27Days_7_0, forecast27Days_7_1,	forecast27Days_7_2, forecast27Days_7_3, forecast27Days_7_4, forecast27Days_7_5;
	private TextView forecast27Days_8_0, forecast27Days_8_1, forecast27Days_8_2, forecast27Days_8_3, forecast27Days_8_4, forecast27Days_8_5;

	/**
	 * The three-day grid names cells by row then column, with rows 0 to 9 and columns 0 to 4,
	 * except that row 0 starts at column 1, so it holds 49 cells rather than 50.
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
	private TextView forecast3DaysDescription;
	/**
	 * These two flags have no access modifier, so other classes in this package can read and write
	 * them as well as this activity.
	 */
	boolean isInDarkMode = false;
	boolean isCreated = false;
	/**
	 * Unlike the other flags, this one starts true, so the age of the data is shown until
	 * something turns it off.
	 */
	private boolean showAgeOfData = true;

}

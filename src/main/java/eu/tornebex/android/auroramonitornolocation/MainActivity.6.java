package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

/**
 * Main screen that shows the current Kp table and the loading or age-of-data status. It receives
 * data through the callback interfaces it implements.
 */
public class MainActivity extends Activity implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface{
	private AuroraMonitorApplication application;
	private int catchcatcher;
	private TextView currentKpCell_0_0;
	private TextView currentKpCell_0_1;
	private TextView currentKpCell_1_0;
	private TextView currentKpCell_1_1;
	private TextView currentKpCell_2_0;
	private TextView currentKpCell_2_1;
	private TextView currentKpCell_3_0;
	private TextView currentKpCell_3_1;
	private TextView currentKpCell_4_0;
	private TextView currentKpCell_4_1;
	private TextView currentKpCell_5_0;
	private TextView currentKpCell_5_1;
	private TextView currentKpCell_6_0;
	private TextView currentKpCell_6_1;
	private TextView currentKpCell_7_0;
	private TextView currentKpCell_7_1;
	private RelativeLayout currentKpLayout;
	private TableRow currentKpRow0;
	private TableRow currentKpRow1;
	private TableRow currentKpRow2;
	private TableRow currentKpRow3;
	private TableRow currentKpRow4;
	private TableRow currentKpRow5;
	private TableRow currentKpRow6;
	private TableRow currentKpRow7;
	private TextView loadingDataTextView;
	private boolean waitingCurrentProbabilityData = false;
	private boolean waitingCurrentKpData = false;
	private boolean showAgeOfData = true;

	//Interfaces:
	@Override
	public void onCurrentKpDataReceived(AuroraCurrentKpDataType auroraCurrentKpData) {
		try{
			// Cleared before anything else, so even invalid data or a failure below counts as no
			// longer awaited.
			waitingCurrentKpData = false;
			if(auroraCurrentKpData.Valid){
				// catchcatcher is passed to the logger in the catch block. An exception before
				// this line logs whatever value it held before.
				catchcatcher = 3;
				// Table rows 0 to 7 map to list indices 0 to 7, and entries past index 7 are never
				// shown. Rows beyond the list size are hidden so values from an earlier, longer
				// list do not remain. An empty but valid list hides every row yet still shows the
				// layout.
				if(auroraCurrentKpData.AuroraCurrentKpData.size() > 0){
					setText(currentKpCell_0_0, auroraCurrentKpData.AuroraCurrentKpData.get(0).TimeDistance);
					setText(currentKpCell_0_1, auroraCurrentKpData.AuroraCurrentKpData.get(0).Value);			
					// The highlight is set only on an exact string match. Otherwise it is turned
					// off, so a cell highlighted by an earlier update does not keep it. A null
					// TimeDistance throws here and ends in the catch block.
					if(auroraCurrentKpData.AuroraCurrentKpData.get(0).TimeDistance.equals("Right now:")){setCurrentTimeBackground(currentKpCell_0_1, true);}else{setCurrentTimeBackground(currentKpCell_0_1, false);}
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
												
				// Runs for every valid update, even when no row is shown.
				application.getShowWorker().DataUpdatedNow();
				
				// Switches to the age-of-data text only once the probability data is no longer
				// awaited. Until then the loading text stays.
				if(!waitingCurrentProbabilityData){
					showAgeOfData = true;
					setText(loadingDataTextView, getString(R.string.LoadingDataTextView2AgeOfDataText));					
				}
				setRelativeLayoutVisibility(currentKpLayout, true);			
			}else{
				// Invalid data hides the whole table. The rows keep their old contents.
				setRelativeLayoutVisibility(currentKpLayout, false);
			}
		} catch(Exception e){
			application.getLogger().LogException("MainActivity", "onCurrentKpDataReceived", 
					catchcatcher, e.toString(), false, null);
		}
	}

}

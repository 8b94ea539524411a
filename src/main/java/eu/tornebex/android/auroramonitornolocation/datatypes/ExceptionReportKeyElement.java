/*
 * Key and value pair attached to an exception report, such as the preference key passed by
 * SettingsActivity.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class ExceptionReportKeyElement{


	public ExceptionReportKeyElement(String Key,String Value){
		this.Key = Key;
		this.Value = Value;
	}
	
	public String Key;
	public String Value;

}

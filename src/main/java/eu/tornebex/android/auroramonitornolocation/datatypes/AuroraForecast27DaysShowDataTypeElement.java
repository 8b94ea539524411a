/*
 * One display row of date text, value text and a current-date flag.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class AuroraForecast27DaysShowDataTypeElement {
    public String Date;
    public String Value;
    public boolean IsCurrentDate;

    /**
     * Leaves both texts null and the flag false until they are assigned.
     */
    public AuroraForecast27DaysShowDataTypeElement(){
    	
    }
    
    public AuroraForecast27DaysShowDataTypeElement(String Date,String Value,boolean IsCurrentDate){
        this.Date = Date;
        this.Value = Value;
        this.IsCurrentDate = IsCurrentDate;
    }

}

/*
 * One 27-day forecast entry with start and end Calendars and an int value; the constructor keeps
 * the given Calendar objects themselves, not copies, and starts IsCurrentValue as false.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.Calendar;

public class AuroraForecast27DaysDataTypeElement {
    public Calendar StartTime;
    public Calendar EndTime;
    public int Value;
    public boolean IsCurrentValue;

    public AuroraForecast27DaysDataTypeElement(Calendar StartTime, Calendar EndTime, int Value) {
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Value = Value;
        this.IsCurrentValue = false;
    }

}

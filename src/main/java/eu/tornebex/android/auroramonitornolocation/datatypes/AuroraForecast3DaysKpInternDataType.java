/*
 * Holds a Calendar time, a list of three-day forecast slots with initial room for 36, and a
 * validity flag.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;
import java.util.Calendar;

public class AuroraForecast3DaysKpInternDataType{
	public Calendar CurrentUTCTime;
	public ArrayList<AuroraForecast3DaysKpInternDataTypeElement> Aurora3DaysForecastData = new ArrayList<AuroraForecast3DaysKpInternDataTypeElement>(36); 
	public boolean Valid;
}

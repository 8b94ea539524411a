/*
 * Holds a Calendar time, a validity flag and a list of 27-day forecast entries with initial room
 * for 27.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;
import java.util.Calendar;

public class AuroraForecast27DaysDataType {
    public Calendar CurrentUTCTime;
    public boolean Valid;
    public ArrayList<AuroraForecast27DaysDataTypeElement> Aurora27DaysForecastData = new ArrayList<AuroraForecast27DaysDataTypeElement>(27);
}

/*
 * Holds a list of display-ready 27-day rows, with initial room for 27, and a time text.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;

public class AuroraForecast27DaysShowDataType {
    public ArrayList<AuroraForecast27DaysShowDataTypeElement> Dates = new ArrayList<AuroraForecast27DaysShowDataTypeElement>(27);
    public String CurrentUTCTime;
}

package eu.tornebex.android.auroramonitornolocation;

import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Converts raw forecast table cells into timed Kp entries and builds the ordered list of
 * server-selection URLs. Failures are reported through the application logger with the step
 * counter catchcatcher. That counter is one field shared by all methods, so a nested call
 * overwrites the caller's step.
 */
public class InternetWorker {


    // ------------------------------------ private variables--------------------------------

    // Aplikační objekt
    private AuroraMonitorApplication application;

    // Číslo kroku (pro logování)
    private int catchcatcher;
    // -------------------------- 3 days forecast data ----------------------------

    //**
    //* Forecast 3 days converting - first step
    private AuroraForecast3DaysKpInternDataType forecast3Days1To2(AuroraForecast3DaysKpDataType rawData) {

        // The result is created before the try, so null, invalid or failing input still returns a
        // non-null object to the caller.
        AuroraForecast3DaysKpInternDataType result = new AuroraForecast3DaysKpInternDataType();

        try {
            // check data itself
            catchcatcher = 1;
            // Null or invalid raw data adds no slots and only sets Valid to false; nothing is
            // logged on this path.
            if (rawData != null && rawData.ValidData) {

                // Parse basic time
                catchcatcher = 2;
                catchcatcher = 3;
                // getDateTime catches its own errors and returns null, so an unparseable Cell_1_2
                // shows up as a NullPointerException at the first clone below, logged under step
                // 4. It also writes to catchcatcher, overwriting this method's step counter while
                // it runs.
                Calendar rawTime = getDateTime(rawData.Cell_1_2.Value);

                // copy the base time for every 3-hour slot
                catchcatcher = 4;
                // Each slot gets its own clone because Calendar.add changes the instance in place;
                // shifting one shared instance would move every slot that refers to it.
                // rawTime00UTC stays at the base time.
                Calendar rawTime00UTC = (Calendar) rawTime.clone();
                catchcatcher = 5;
                Calendar rawTime03UTC = (Calendar) rawTime.clone();
                catchcatcher = 6;
                Calendar rawTime06UTC = (Calendar) rawTime.clone();
                catchcatcher = 7;
                Calendar rawTime09UTC = (Calendar) rawTime.clone();
                catchcatcher = 8;
                Calendar rawTime12UTC = (Calendar) rawTime.clone();
                catchcatcher = 9;
                Calendar rawTime15UTC = (Calendar) rawTime.clone();
                catchcatcher = 10;
                Calendar rawTime18UTC = (Calendar) rawTime.clone();
                catchcatcher = 11;
                Calendar rawTime21UTC = (Calendar) rawTime.clone();

                catchcatcher = 12;
                Calendar rawTimePlus24 = (Calendar) rawTime.clone();
                catchcatcher = 13;
                Calendar rawTimePlus27 = (Calendar) rawTime.clone();
                catchcatcher = 14;
                Calendar rawTimePlus30 = (Calendar) rawTime.clone();
                catchcatcher = 15;
                Calendar rawTimePlus33 = (Calendar) rawTime.clone();
                catchcatcher = 16;
                Calendar rawTimePlus36 = (Calendar) rawTime.clone();
                catchcatcher = 17;
                Calendar rawTimePlus39 = (Calendar) rawTime.clone();
                catchcatcher = 18;
                Calendar rawTimePlus42 = (Calendar) rawTime.clone();
                catchcatcher = 19;
                Calendar rawTimePlus45 = (Calendar) rawTime.clone();

                catchcatcher = 20;
                Calendar rawTimePlus48 = (Calendar) rawTime.clone();
                catchcatcher = 21;
                Calendar rawTimePlus51 = (Calendar) rawTime.clone();
                catchcatcher = 22;
                Calendar rawTimePlus54 = (Calendar) rawTime.clone();
                catchcatcher = 23;
                Calendar rawTimePlus57 = (Calendar) rawTime.clone();
                catchcatcher = 24;
                Calendar rawTimePlus60 = (Calendar) rawTime.clone();
                catchcatcher = 25;
                Calendar rawTimePlus63 = (Calendar) rawTime.clone();
                catchcatcher = 26;
                Calendar rawTimePlus66 = (Calendar) rawTime.clone();
                catchcatcher = 27;
                Calendar rawTimePlus69 = (Calendar) rawTime.clone();
                catchcatcher = 28;

                // Shift each copy by its offset in hours
                catchcatcher = 29;
                // Hour offsets carry over into day, month and year, so a base of Dec 31 00:00
                // gives Jan 1 00:00 for the +24 slot.
                rawTime03UTC.add(Calendar.HOUR_OF_DAY, 3);
                catchcatcher = 30;
                rawTime06UTC.add(Calendar.HOUR_OF_DAY, 6);
                catchcatcher = 31;
                rawTime09UTC.add(Calendar.HOUR_OF_DAY, 9);
                catchcatcher = 32;
                rawTime12UTC.add(Calendar.HOUR_OF_DAY, 12);
                catchcatcher = 33;
                rawTime15UTC.add(Calendar.HOUR_OF_DAY, 15);
                catchcatcher = 34;
                rawTime18UTC.add(Calendar.HOUR_OF_DAY, 18);
                catchcatcher = 35;
                rawTime21UTC.add(Calendar.HOUR_OF_DAY, 21);

                catchcatcher = 36;
                rawTimePlus24.add(Calendar.HOUR_OF_DAY, 24);
                catchcatcher = 37;
                rawTimePlus27.add(Calendar.HOUR_OF_DAY, 27);
                catchcatcher = 38;
                rawTimePlus30.add(Calendar.HOUR_OF_DAY, 30);
                catchcatcher = 39;
                rawTimePlus33.add(Calendar.HOUR_OF_DAY, 33);
                catchcatcher = 40;
                rawTimePlus36.add(Calendar.HOUR_OF_DAY, 36);
                catchcatcher = 41;
                rawTimePlus39.add(Calendar.HOUR_OF_DAY, 39);
                catchcatcher = 42;
                rawTimePlus42.add(Calendar.HOUR_OF_DAY, 42);
                catchcatcher = 43;
                rawTimePlus45.add(Calendar.HOUR_OF_DAY, 45);

                catchcatcher = 44;
                rawTimePlus48.add(Calendar.HOUR_OF_DAY, 48);
                catchcatcher = 45;
                rawTimePlus51.add(Calendar.HOUR_OF_DAY, 51);
                catchcatcher = 46;
                rawTimePlus54.add(Calendar.HOUR_OF_DAY, 54);
                catchcatcher = 47;
                rawTimePlus57.add(Calendar.HOUR_OF_DAY, 57);
                catchcatcher = 48;
                rawTimePlus60.add(Calendar.HOUR_OF_DAY, 60);
                catchcatcher = 49;
                rawTimePlus63.add(Calendar.HOUR_OF_DAY, 63);
                catchcatcher = 50;
                rawTimePlus66.add(Calendar.HOUR_OF_DAY, 66);
                catchcatcher = 51;
                rawTimePlus69.add(Calendar.HOUR_OF_DAY, 69);

                catchcatcher = 52;

                // put data into result
                catchcatcher = 53;
                // Cells are named Cell_R_C: rows 2–9 are the eight 3-hour slots and columns 2–4
                // are consecutive days. So the list index is (C − 2) × 8 + (R − 2); for example
                // Cell_5_3 gives 8 + 3 = 11, the +33 h slot. Only the first character of each cell
                // is parsed, so "4.67" gives 4. An empty cell or a non-digit first character
                // throws, which stops conversion with the slots added so far still in the list.
                // The fixed indices 0–23 equal append order only when the list is empty on entry.
                result.Aurora3DaysForecastData.add(0, new AuroraForecast3DaysKpInternDataTypeElement(rawTime00UTC, Integer.parseInt(rawData.Cell_2_2.Value.substring(0, 1))));
                catchcatcher = 54;
                result.Aurora3DaysForecastData.add(1, new AuroraForecast3DaysKpInternDataTypeElement(rawTime03UTC, Integer.parseInt(rawData.Cell_3_2.Value.substring(0, 1))));
                catchcatcher = 55;
                result.Aurora3DaysForecastData.add(2, new AuroraForecast3DaysKpInternDataTypeElement(rawTime06UTC, Integer.parseInt(rawData.Cell_4_2.Value.substring(0, 1))));
                catchcatcher = 56;
                result.Aurora3DaysForecastData.add(3, new AuroraForecast3DaysKpInternDataTypeElement(rawTime09UTC, Integer.parseInt(rawData.Cell_5_2.Value.substring(0, 1))));
                catchcatcher = 57;
                result.Aurora3DaysForecastData.add(4, new AuroraForecast3DaysKpInternDataTypeElement(rawTime12UTC, Integer.parseInt(rawData.Cell_6_2.Value.substring(0, 1))));
                catchcatcher = 58;
                result.Aurora3DaysForecastData.add(5, new AuroraForecast3DaysKpInternDataTypeElement(rawTime15UTC, Integer.parseInt(rawData.Cell_7_2.Value.substring(0, 1))));
                catchcatcher = 59;
                result.Aurora3DaysForecastData.add(6, new AuroraForecast3DaysKpInternDataTypeElement(rawTime18UTC, Integer.parseInt(rawData.Cell_8_2.Value.substring(0, 1))));
                catchcatcher = 60;
                result.Aurora3DaysForecastData.add(7, new AuroraForecast3DaysKpInternDataTypeElement(rawTime21UTC, Integer.parseInt(rawData.Cell_9_2.Value.substring(0, 1))));

                catchcatcher = 61;
                result.Aurora3DaysForecastData.add(8, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus24, Integer.parseInt(rawData.Cell_2_3.Value.substring(0, 1))));
                catchcatcher = 62;
                result.Aurora3DaysForecastData.add(9, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus27, Integer.parseInt(rawData.Cell_3_3.Value.substring(0, 1))));
                catchcatcher = 63;
                result.Aurora3DaysForecastData.add(10, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus30, Integer.parseInt(rawData.Cell_4_3.Value.substring(0, 1))));
                catchcatcher = 64;
                result.Aurora3DaysForecastData.add(11, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus33, Integer.parseInt(rawData.Cell_5_3.Value.substring(0, 1))));
                catchcatcher = 65;
                result.Aurora3DaysForecastData.add(12, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus36, Integer.parseInt(rawData.Cell_6_3.Value.substring(0, 1))));
                catchcatcher = 66;
                result.Aurora3DaysForecastData.add(13, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus39, Integer.parseInt(rawData.Cell_7_3.Value.substring(0, 1))));
                catchcatcher = 67;
                result.Aurora3DaysForecastData.add(14, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus42, Integer.parseInt(rawData.Cell_8_3.Value.substring(0, 1))));
                catchcatcher = 68;
                result.Aurora3DaysForecastData.add(15, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus45, Integer.parseInt(rawData.Cell_9_3.Value.substring(0, 1))));

                catchcatcher = 69;
                result.Aurora3DaysForecastData.add(16, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus48, Integer.parseInt(rawData.Cell_2_4.Value.substring(0, 1))));
                catchcatcher = 70;
                result.Aurora3DaysForecastData.add(17, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus51, Integer.parseInt(rawData.Cell_3_4.Value.substring(0, 1))));
                catchcatcher = 71;
                result.Aurora3DaysForecastData.add(18, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus54, Integer.parseInt(rawData.Cell_4_4.Value.substring(0, 1))));
                catchcatcher = 72;
                result.Aurora3DaysForecastData.add(19, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus57, Integer.parseInt(rawData.Cell_5_4.Value.substring(0, 1))));
                catchcatcher = 73;
                result.Aurora3DaysForecastData.add(20, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus60, Integer.parseInt(rawData.Cell_6_4.Value.substring(0, 1))));
                catchcatcher = 74;
                result.Aurora3DaysForecastData.add(21, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus63, Integer.parseInt(rawData.Cell_7_4.Value.substring(0, 1))));
                catchcatcher = 75;
                result.Aurora3DaysForecastData.add(22, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus66, Integer.parseInt(rawData.Cell_8_4.Value.substring(0, 1))));
                catchcatcher = 76;
                result.Aurora3DaysForecastData.add(23, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus69, Integer.parseInt(rawData.Cell_9_4.Value.substring(0, 1))));


                // Current UTC Time
                catchcatcher = 77;
                // A TimeUTC that fails to parse never reaches the catch below, because getDateTime
                // logs it and returns null. CurrentUTCTime can therefore be null while Valid is
                // still set to true.
                result.CurrentUTCTime = getDateTime(rawData.TimeUTC);
                catchcatcher = 78;

                // return valid result
                result.Valid = true;

            } else {
                catchcatcher = 79;
                result.Valid = false;
            }

        } catch (Exception e) {
            // The log carries the last step number reached. On this path Valid is never assigned,
            // and the list keeps whatever slots were added before the failure.
            application.getLogger().LogException("InternetWorker", "forecast3Days1To2", catchcatcher, e.getMessage(), false, null);
        }
        return result;
    }

    //**
    //* Function converts forecast date from raw format (month name, day, optional time) into Calendar
    private Calendar getDateTime(String rawTimeString) {


        // Parse string to date



        try {


            catchcatcher = 1;

            catchcatcher = 2;
            // Characters 0–2 hold the month name and 4–5 the day. Only a 13-character string also
            // carries a time, with the hour at 8–9 and the minutes at 11–12, as in "Dec 31
            // 21:00". Any other length gives midnight. A string shorter than 6 characters, or a
            // day or time that is not plain digits, throws and makes this method return null.
            int monthNumber = getMonthNumberFromMonthName(rawTimeString.substring(0, 3));
            catchcatcher = 3;
            int day = Integer.parseInt(rawTimeString.substring(4, 6));

            int hour;
            int minutes;
            catchcatcher = 4;
            if (rawTimeString.length() == 13) {
                // In the string is time
                catchcatcher = 5;
                hour = Integer.parseInt(rawTimeString.substring(8, 10));
                catchcatcher = 6;
                minutes = Integer.parseInt(rawTimeString.substring(11, 13));
                catchcatcher = 7;
            } else {
                catchcatcher = 8;
                catchcatcher = 9;
                hour = 0;
                minutes = 0;
            }

            catchcatcher = 10;
            // This uses the device's default time zone, so the month comparison below follows
            // local time.
            java.util.Calendar now = Calendar.getInstance();
            catchcatcher = 11;
            int currentMonth = now.get(Calendar.MONTH) + 1;
            catchcatcher = 12;
            // The year is inferred only from the device's current month. In January a December
            // date belongs to the previous year, and in December a January date belongs to the
            // next. Any other pair uses the current year, so a March date viewed in May stays in
            // this year.
            int year = 0;
            // the forecast may reach across the turn of the year
            if ((currentMonth == 1) && (monthNumber == 12)) {
                catchcatcher = 13;
                year = now.get(Calendar.YEAR) - 1;
            } else if ((currentMonth == 12) && (monthNumber == 1)) {
                catchcatcher = 14;
                year = now.get(Calendar.YEAR) + 1;
            } else {
                catchcatcher = 15;
                year = now.get(Calendar.YEAR);
            }

            catchcatcher = 16;
            Calendar expCal = Calendar.getInstance();

            catchcatcher = 17;
            // Calendar months are 0-based here. An unknown month name arrives as 0, so the month
            // becomes −1, which the lenient Calendar rolls back to December of the year before
            // rather than failing.
            expCal.set(year, monthNumber - 1, day, hour, minutes, 0);
            catchcatcher = 18;
            expCal.set(Calendar.MILLISECOND, 0);

            catchcatcher = 19;
            return expCal;

        } catch (Exception e) {
            ExceptionReportKeyElement[] values = {new ExceptionReportKeyElement("InputTimeString", rawTimeString)};
            // The raw input is logged so a bad string can be traced; the caller receives null and
            // has to handle it.
            application.getLogger().LogException("InternetWorker", "getDateTime", catchcatcher, e.getMessage(), false, values);
            return null;
        }

    }

    //**
    //* Function converts month name to month number (1-12, 0 when unknown)
    private int getMonthNumberFromMonthName(String monthName) {

        int result = -1;
        try {
            // Names match case-sensitively and only in this three-letter form; anything else falls
            // through to default and ends up as 0. A null name makes the switch throw, which is
            // logged with whatever step catchcatcher holds from the caller and returns −1.
            switch (monthName) {
                case "Jan":
                    result = 0;
                    break;
                case "Feb":
                    result = 1;
                    break;
                case "Mar":
                    result = 2;
                    break;
                case "Apr":
                    result = 3;
                    break;
                case "May":
                    result = 4;
                    break;
                case "Jun":
                    result = 5;
                    break;
                case "Jul":
                    result = 6;
                    break;
                case "Aug":
                    result = 7;
                    break;
                case "Sep":
                    result = 8;
                    break;
                case "Oct":
                    result = 9;
                    break;
                case "Nov":
                    result = 10;
                    break;
                case "Dec":
                    result = 11;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

            ExceptionReportKeyElement[] values = {new ExceptionReportKeyElement("MonthName", monthName)};
            application.getLogger().LogException("InternetWorker", "getMonthNumberFromMonthName", catchcatcher, e.getMessage(), false, values);

            return -1;
        }

        // This shifts the 0-based index from the switch above to 1–12, so "Mar" becomes 2 and then
        // 3. The unmatched −1 maps to 0.
        switch (result) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            default:
                return 0;
        }

    }

    //**
    //* Function prepares ordered list of server selection data sources
    private ArrayList<String> prepareGetManageServersDataSources() {
        try {
            catchcatcher = 1;
            // A capacity of 14 covers both groups of 7. The result always holds all 14 URLs; only
            // the group order varies.
            ArrayList<String> serverSources = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> serverSourcesA = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> serverSourcesB = new ArrayList<String>(7);

            catchcatcher = 4;
            serverSourcesA.add(0, "http://srv2a.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 5;
            serverSourcesA.add(1, "http://srv2b.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 6;
            serverSourcesA.add(2, "http://srv2c.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 7;
            serverSourcesA.add(3, "http://srv2d.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 8;
            serverSourcesA.add(4, "http://srv2e.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 9;
            serverSourcesA.add(5, "http://srv2f.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 10;
            serverSourcesA.add(6, "http://srv2g.forecast.example/Utils/SelectPrimaryServer");

            catchcatcher = 21;
            serverSourcesB.add(0, "http://alt2a.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 22;
            serverSourcesB.add(1, "http://alt2b.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 23;
            serverSourcesB.add(2, "http://alt2c.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 24;
            serverSourcesB.add(3, "http://alt2d.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 25;
            serverSourcesB.add(4, "http://alt2e.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 26;
            serverSourcesB.add(5, "http://alt2f.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 27;
            serverSourcesB.add(6, "http://alt2g.forecast.example/Utils/SelectPrimaryServer");

            catchcatcher = 28;
            // The values 0 and 1 both put group A first; any other value, including a negative
            // one, puts group B first.
            int influencedSource = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (influencedSource == 0) {
                // default to the first server group
                catchcatcher = 40;
                catchcatcher = 41;
                influencedSource = 1;
            }

            catchcatcher = 42;
            if (influencedSource == 1) {
                catchcatcher = 43;
                serverSources.addAll(serverSourcesA);
                catchcatcher = 44;
                serverSources.addAll(serverSourcesB);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                serverSources.addAll(serverSourcesB);
                catchcatcher = 47;
                serverSources.addAll(serverSourcesA);
                catchcatcher = 48;
            }

            catchcatcher = 49;
            return serverSources;
        } catch (Exception e) {
            // The fallback lists group A and then group B, the same order as the 0/1 case,
            // whatever Internet_getUsingServer returned. Any edit to the URLs above must be
            // repeated here.
            application.getLogger().LogException("InternetWorker", "prepareGetManageServersDataSources", catchcatcher, e.toString(), true, null);
            // on error return the default ordering
            ArrayList<String> serverSources = new ArrayList<String>(14);
            serverSources.add(0, "http://srv2a.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(1, "http://srv2b.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(2, "http://srv2c.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(3, "http://srv2d.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(4, "http://srv2e.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(5, "http://srv2f.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(6, "http://srv2g.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(7, "http://alt2a.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(8, "http://alt2b.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(9, "http://alt2c.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(10, "http://alt2d.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(11, "http://alt2e.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(12, "http://alt2f.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(13, "http://alt2g.forecast.example/Utils/SelectPrimaryServer");
            return serverSources;
        }
    }

}

package eu.tornebex.android.auroramonitornolocation;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.util.Calendar;
import java.util.Date;

/**
 * Fetches four Aurora2 pages, keeps the raw content of each in its own field, and parses the HTML
 * tables in it into result objects. Each parser returns a non-null result whose Valid flag tells
 * the caller whether to use it.
 */
public class InternetWorker {

    /**
     * One content/time pair per page. A page is fetched again when its content is empty or the
     * current time passes the stored time by more than 60000 ms.
     */
    private String _Aurora2ForecastCurrentProbabilityContent = "";
    private Long _Aurora2ForecastCurrentProbabilityDateTime = _ASDateTime;
    private String _Aurora2ForecastCurrentHemiPowerContent = "";
    private Long _Aurora2ForecastCurrentHemiPowerDateTime = _Aurora2ForecastCurrentProbabilityDateTime;
    private String _Aurora2ForecastCurrentKpContent = "";
    private Long _Aurora2ForecastCurrentKpDateTime = _Aurora2ForecastCurrentHemiPowerDateTime;
    private String _Aurora2Forecast3DaysContent = "";
    private Long _Aurora2Forecast3DaysDateTime = _Aurora2ForecastCurrentKpDateTime;
    /**
     * Progress marker shared by all four parsers and reported by LogException, so a logged number
     * only locates the failing step together with the method name logged beside it. The numbers
     * repeat across methods and are not contiguous.
     */
    private int catchcatcher;
    private AuroraMonitorApplication application;

    /**
     * Valid starts false, so any failure before the page flag is read returns an invalid, empty
     * result. Exceptions are logged, not thrown; Errors are not caught.
     */
    private AuroraCurrentProbabilityDataType getCurrentProbabilityDataFromAurora2(String Url) {
        AuroraCurrentProbabilityDataType Result = new AuroraCurrentProbabilityDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentProbabilityDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end
            catchcatcher = 5;
            // cached content is reused for one minute
            if (_Aurora2ForecastCurrentProbabilityContent.length() == 0 || new Date().getTime() > _Aurora2ForecastCurrentProbabilityDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 16;
                // An empty result leaves the cache empty, so the next call fetches again instead
                // of reusing it.
                _Aurora2ForecastCurrentProbabilityContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 17;
            }

            // Content that fails to parse is still kept in the field and is reused until the
            // refetch condition holds.
            if (_Aurora2ForecastCurrentProbabilityContent.length() > 0) {
                catchcatcher = 18;
                String TableTxt = "";
                int FirstPosition = 0;
                int LastPosition = 0;
                String DateTxt = "";

                catchcatcher = 19;
                catchcatcher = 20;
                DateTxt = extractValueFromHtml(_Aurora2ForecastCurrentProbabilityContent, "AuroraCurrentDataValid");
                catchcatcher = 21;
                // Only the exact, case-sensitive text "True" marks the data valid. A null or any
                // other value gives false without throwing.
                if ("True".equals(DateTxt)) {
                    catchcatcher = 22;
                    Result.Valid = true;
                    catchcatcher = 23;
                } else {
                    catchcatcher = 24;
                    Result.Valid = false;
                    catchcatcher = 25;
                }
                catchcatcher = 26;
                catchcatcher = 27;

                FirstPosition = _Aurora2ForecastCurrentProbabilityContent.indexOf("<table id=\"AuroraCurrentMapDataTable\">", 0);
                catchcatcher = 28;
                LastPosition = _Aurora2ForecastCurrentProbabilityContent.indexOf("</table>", FirstPosition);
                catchcatcher = 29;
                // If the table id is missing, FirstPosition is -1 and substring throws. The catch
                // then returns Result with the Valid value already set from the page flag and with
                // no rows.
                TableTxt = _Aurora2ForecastCurrentProbabilityContent.substring(FirstPosition, LastPosition);
                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 30;

                if (tabelka != null) {
                    catchcatcher = 31;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 32;
                        // Each row needs at least two columns. A shorter row throws
                        // ArrayIndexOutOfBoundsException into the catch block. Rows are added in
                        // table order.
                        Result.AuroraCurrentProbabilityData.add(i, new AuroraCurrentProbabilityDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 33;
                    }
                    catchcatcher = 49;
                } else {
                    catchcatcher = 50;
                    // A null table overrides a "True" page flag, so Valid is true only when both
                    // the flag and the table are present.
                    application.getLogger().LogEvent("InternetWorker", "getCurrentProbabilityDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 51;
                    Result.Valid = false;
                    catchcatcher = 52;
                }

                catchcatcher = 53;
            } else {
                catchcatcher = 54;
                application.getLogger().LogEvent("InternetWorker", "getCurrentProbabilityDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 55;
                Result.Valid = false;
                catchcatcher = 56;
            }

            catchcatcher = 57;
            /////// time logging start
            long l_Cas4 = System.currentTimeMillis();
            catchcatcher = 66;

            long lVremin = l_Cas4 - l_Cas1;
            catchcatcher = 67;
            // The elapsed milliseconds cover both the fetch and the parse. This is reached only
            // without an exception: the catch block neither logs timing nor stops the trace.
            application.getLogger().LogTiming("InternetWorker", "getCurrentProbabilityDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 68;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 69;
            myTrace.stop();
            catchcatcher = 70;
            /////// time logging end
        } catch (Exception e) {
            // The report carries the whole cached page, not just the failing slice, so the logged
            // content matches what the parser saw. e.getMessage() may be null here.
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2ForecastCurrentProbabilityContent", _Aurora2ForecastCurrentProbabilityContent);

            application.getLogger().LogException("InternetWorker", "getCurrentProbabilityDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
        }

        return Result;
    }

    /**
     * Reads a validity flag and two tables, north and south, from the same page. Valid needs the
     * flag to be "True" and both tables to be present.
     */
    private AuroraCurrentHemiPowerDataType getCurrentHemiPowerDataFromAurora2(String Url) {
        AuroraCurrentHemiPowerDataType Result = new AuroraCurrentHemiPowerDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentHemiPowerDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end


            if (_Aurora2ForecastCurrentHemiPowerContent.length() == 0 || new Date().getTime() > _Aurora2ForecastCurrentHemiPowerDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 5;
                _Aurora2ForecastCurrentHemiPowerContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 6;
            }

            if (_Aurora2ForecastCurrentHemiPowerContent.length() > 0) {

                catchcatcher = 7;
                String TableTxt = "";
                int FirstPosition = 0;
                int LastPosition = 0;
                String DateTxt = "";

                catchcatcher = 8;
                DateTxt = extractValueFromHtml(_Aurora2ForecastCurrentHemiPowerContent, "AuroraHemiPowerValid");
                catchcatcher = 9;

                if ("True".equals(DateTxt)) {
                    catchcatcher = 10;
                    Result.Valid = true;
                    catchcatcher = 11;
                } else {
                    catchcatcher = 12;
                    Result.Valid = false;

                    catchcatcher = 13;
                }

                catchcatcher = 14;
                // Both hemisphere tables are located by id from the start of the content, so their
                // order in the page does not matter.
                FirstPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("<table id=\"AuroraHemiPowerNorthDataTable\">", 0);
                catchcatcher = 15;
                LastPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("</table>", FirstPosition);
                catchcatcher = 16;
                TableTxt = _Aurora2ForecastCurrentHemiPowerContent.substring(FirstPosition, LastPosition);

                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 17;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 18;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 19;
                        Result.AuroraCurrentHemiPowerNorthData.add(i, new AuroraCurrentHemiPowerDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 20;
                    }
                    catchcatcher = 21;
                } else {
                    catchcatcher = 22;
                    application.getLogger().LogEvent("InternetWorker", "getCurrentHemiPowerNorthDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 23;
                    Result.Valid = false;
                    catchcatcher = 24;
                }

                catchcatcher = 25;
                // The south table is checked on its own. Its failure clears Valid even when the
                // north table was read, and the north rows stay in Result.
                FirstPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("<table id=\"AuroraHemiPowerSouthDataTable\">", 0);
                catchcatcher = 26;
                LastPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("</table>", FirstPosition);
                catchcatcher = 29;
                TableTxt = _Aurora2ForecastCurrentHemiPowerContent.substring(FirstPosition, LastPosition);

                tabelka = extractTabel(TableTxt);
                catchcatcher = 30;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 31;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 32;
                        Result.AuroraCurrentHemiPowerSouthData.add(i, new AuroraCurrentHemiPowerDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 33;
                    }

                    catchcatcher = 49;

                } else {
                    catchcatcher = 50;
                    application.getLogger().LogEvent("InternetWorker", "getCurrentHemiPowerSouthDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 51;
                    Result.Valid = false;
                    catchcatcher = 52;
                }

                catchcatcher = 53;
            } else {
                catchcatcher = 54;
                application.getLogger().LogEvent("InternetWorker", "getCurrentHemiPowerDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 55;
                Result.Valid = false;
                catchcatcher = 56;
            }

            catchcatcher = 57;
            /////// time logging start
            long l_Cas4 = System.currentTimeMillis();
            catchcatcher = 66;
            long lVremin = l_Cas4 - l_Cas1;
            catchcatcher = 67;
            application.getLogger().LogTiming("InternetWorker", "getCurrentHemiPowerDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 68;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 69;
            myTrace.stop();
            catchcatcher = 70;
            /////// time logging end
        } catch (Exception e) {
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2ForecastCurrentHemiPowerContent", _Aurora2ForecastCurrentHemiPowerContent);

            application.getLogger().LogException("InternetWorker", "getCurrentHemiPowerDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
        }

        return Result;
    }

    /**
     * Same flow as the probability parser, with its own content and table id. It reads the same
     * validity flag name as that parser.
     */
    private AuroraCurrentKpDataType getCurrentKpDataFromAurora2(String Url) {
        AuroraCurrentKpDataType Result = new AuroraCurrentKpDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentKpDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end


            if (_Aurora2ForecastCurrentKpContent.length() == 0 || new Date().getTime() > _Aurora2ForecastCurrentKpDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 5;
                _Aurora2ForecastCurrentKpContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 6;
            }

            if (_Aurora2ForecastCurrentKpContent.length() > 0) {

                catchcatcher = 7;
                String TableTxt = "";
                int FirstPosition = 0;
                int LastPosition = 0;
                String DateTxt = "";


                catchcatcher = 8;
                catchcatcher = 9;
                DateTxt = extractValueFromHtml(_Aurora2ForecastCurrentKpContent, "AuroraCurrentDataValid");
                catchcatcher = 10;
                if ("True".equals(DateTxt)) {
                    catchcatcher = 11;
                    Result.Valid = true;
                    catchcatcher = 12;
                } else {
                    catchcatcher = 13;
                    Result.Valid = false;

                    catchcatcher = 14;
                }

                catchcatcher = 15;
                FirstPosition = _Aurora2ForecastCurrentKpContent.indexOf("<table id=\"AuroraCurrentDataTable\">", 0);
                catchcatcher = 16;
                LastPosition = _Aurora2ForecastCurrentKpContent.indexOf("</table>", FirstPosition);
                catchcatcher = 17;
                TableTxt = _Aurora2ForecastCurrentKpContent.substring(FirstPosition, LastPosition);

                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 18;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 19;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 20;
                        Result.AuroraCurrentKpData.add(i, new AuroraCurrentKpDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 21;
                    }
                    catchcatcher = 22;
                } else {
                    catchcatcher = 23;
                    application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 24;
                    Result.Valid = false;
                    catchcatcher = 25;
                }

                catchcatcher = 26;
            } else {
                catchcatcher = 27;
                application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 28;
                Result.Valid = false;
                catchcatcher = 29;
            }

            catchcatcher = 30;
            /////// time logging start
            long l_Cas4 = System.currentTimeMillis();
            catchcatcher = 31;
            long lVremin = l_Cas4 - l_Cas1;
            catchcatcher = 32;
            application.getLogger().LogTiming("InternetWorker", "getCurrentKpDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 33;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 34;
            myTrace.stop();
            catchcatcher = 35;
            catchcatcher = 36;
            /////// time logging end
        } catch (Exception e) {
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2ForecastCurrentKpContent", _Aurora2ForecastCurrentKpContent);

            application.getLogger().LogException("InternetWorker", "getCurrentKpDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
        }

        return Result;
    }

    /**
     * Rows are read as column 1 for the date and column 3 for the Kp value. Column 2 is parsed and
     * discarded, and column 0 is not read.
     */
    private AuroraForecast3DaysKpInternDataType getForecast3DaysDataFromAurora2(String Url) {
        AuroraForecast3DaysKpInternDataType Result = new AuroraForecast3DaysKpInternDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getForecast3DaysDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end

            if (_Aurora2Forecast3DaysContent.length() == 0 || new Date().getTime() > _Aurora2Forecast3DaysDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 5;
                _Aurora2Forecast3DaysContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 6;
            }

            catchcatcher = 7;
            if (_Aurora2Forecast3DaysContent.length() > 0) {

                catchcatcher = 8;
                String TableTxt = "";
                int DivPosition = 0;
                int FirstPosition = 0;
                int LastPosition = 0;
                String DateTxt = "";

                catchcatcher = 9;
                catchcatcher = 10;
                // Searched from the start of the content. Only the first matching div is used.
                DivPosition = _Aurora2Forecast3DaysContent.indexOf("<div class=\"AuroraForecast27Days\">");
                catchcatcher = 11;
                DateTxt = extractValueFromHtml(_Aurora2Forecast3DaysContent, "CurrentUTCTime");
                catchcatcher = 12;

                // Set before the table is parsed, so CurrentUTCTime is filled even when the table
                // later fails and Valid stays false.
                Result.CurrentUTCTime = getCalendarFromTransferString(DateTxt);
                catchcatcher = 13;

                // If the div is absent, DivPosition is -1, and indexOf treats a negative start as
                // 0, so the first table anywhere in the page is taken instead.
                FirstPosition = _Aurora2Forecast3DaysContent.indexOf("<table", DivPosition);
                catchcatcher = 14;
                // The end is searched from DivPosition rather than FirstPosition, so a table
                // closed between the div and the opening tag would cut the slice short. A negative
                // slice length makes substring throw into the catch block.
                LastPosition = _Aurora2Forecast3DaysContent.indexOf("</table>", DivPosition);
                catchcatcher = 15;
                TableTxt = _Aurora2Forecast3DaysContent.substring(FirstPosition, LastPosition);
                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 16;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 17;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 18;
                        // The result may depend on the transfer format. The row is stored with
                        // whatever this call returns.
                        Calendar ActualDate = getCalendarFromTransferString(tabelka[i][1]);
                        catchcatcher = 19;
                        // the last prediction date is parsed but not stored
                        getCalendarFromTransferString(tabelka[i][2]);
                        catchcatcher = 20;
                        // Column 3 must be a plain integer. Otherwise parseInt throws
                        // NumberFormatException, and the catch returns Result with Valid still
                        // false and with the rows added so far.
                        int ActualKp = Integer.parseInt(tabelka[i][3]);

                        catchcatcher = 21;
                        Result.Aurora3DaysForecastData.add(i, new AuroraForecast3DaysKpInternDataTypeElement(ActualDate, ActualKp));
                        catchcatcher = 22;
                    }
                    // Unlike the other three parsers, validity here comes only from parsing every
                    // row, not from a flag in the page.
                    Result.Valid = true;
                    catchcatcher = 23;
                } else {
                    catchcatcher = 50;
                    application.getLogger().LogEvent("InternetWorker", "getForecast3DaysDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 61;
                    Result.Valid = false;
                    catchcatcher = 62;
                }

                catchcatcher = 63;
            } else {
                catchcatcher = 64;
                application.getLogger().LogEvent("InternetWorker", "getForecast3DaysDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 65;
                Result.Valid = false;
                catchcatcher = 66;
            }

            catchcatcher = 67;
            /////// time logging start
            long l_Cas4x = System.currentTimeMillis();
            catchcatcher = 76;
            long lVremin = l_Cas4x - l_Cas1;
            catchcatcher = 77;
            application.getLogger().LogTiming("InternetWorker", "getForecast3DaysDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 78;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 79;
            myTrace.stop();
            catchcatcher = 80;
            /////// time logging end
        } catch (Exception e) {
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2Forecast3DaysContent", _Aurora2Forecast3DaysContent);

            application.getLogger().LogException("InternetWorker", "getForecast3DaysDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
        }

        return Result;
    }

}

package eu.tornebex.android.auroramonitornolocation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.GetUIDDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.MessageToUserDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.NotificationsDataType;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

/**
 * Fetches forecast, hemisphere image, notification, message, UID, config and ping data over HTTP.
 * Each method records its timing in the application logger and a Firebase Performance trace, and
 * reports exceptions through the logger instead of throwing them.
 */
public class InternetWorker {
    private AuroraMonitorApplication application;

    /**
     * Step marker that each method sets as it goes and passes to LogException, so a report shows
     * the last step reached before the failure. It is a single field shared by all methods, and
     * each method reuses its own numbering from 1. The numbers only mean something together with
     * the method name in the report.
     */
    private int catchcatcher;                                                         //lokacija, koja trenutno zaganja kodo

    //spremenljivka, kjer je shranjen www odgovor ob zadnjem klicu pripomočka
    private String _Aurora2Forecast27DaysContent = "";
    private Long _Aurora2Forecast27DaysDateTime = _Aurora2Forecast3DaysDateTime;

    private AuroraForecast27DaysDataType getForecast27DaysDataFromAurora2(String urlConfiguration) {
        final AuroraForecast27DaysDataType data = new AuroraForecast27DaysDataType();
        data.Valid = false;
        try {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getForecast27DaysDataFromAurora2");
            catchcatcher = 3;
            performanceTrace.start();

            catchcatcher = 4;
            // The cached page is reused unless it is empty or more than 60,000 ms (1000 * 60) have
            // passed since the stored timestamp. This method never changes that timestamp.
            if(_Aurora2Forecast27DaysContent.length() == 0 || new Date().getTime() > _Aurora2Forecast27DaysDateTime + 1000 * 60)
            {
                catchcatcher = 5;
                // The response replaces the cache even when it is empty, so an empty response
                // forces a new fetch on the next call.
                _Aurora2Forecast27DaysContent = getContentFromInternetOrSendOverGET(urlConfiguration);
                catchcatcher = 6;
            }

            catchcatcher = 7;
            if(_Aurora2Forecast27DaysContent.length() > 0)
            {
                catchcatcher = 8;
                catchcatcher = 20;

                {
                    catchcatcher = 21;
                    catchcatcher = 22;
                    // If the marker div is missing, indOf is -1, and the table searches below then
                    // start from the beginning of the page.
                    int indOf = _Aurora2Forecast27DaysContent.indexOf("<div class=\"AuroraForecast27Days\">");

                    String sCurrentUTCTime;
                    catchcatcher = 23;
                    sCurrentUTCTime = extractValueFromHtml(_Aurora2Forecast27DaysContent, "CurrentUTCTime");
                    catchcatcher = 24;
                    data.CurrentUTCTime = getCalendarFromTransferString(sCurrentUTCTime);

                    catchcatcher = 25;
                    int tableStart = _Aurora2Forecast27DaysContent.indexOf("<table>", indOf);
                    catchcatcher = 26;
                    int tableEnd = _Aurora2Forecast27DaysContent.indexOf("</table>", indOf);
                    catchcatcher = 27;
                    // If either table tag is missing, or the closing tag comes before the opening
                    // one, substring throws. The outer catch then reports step 27 and returns data
                    // with Valid false.
                    String table = _Aurora2Forecast27DaysContent.substring(tableStart, tableEnd);

                    // No step number is set before this call, so an exception thrown inside
                    // extractTabel is reported as step 27.
                    String[][] content = extractTabel(table);

                    catchcatcher = 28;
                    if(content != null)
                    {
                        catchcatcher = 29;
                        {
                            // Each row must have at least four cells. Cells 1 and 2 are parsed as
                            // times and cell 3 as an integer Kp, and cell 0 is not read. A short
                            // row or a non-integer Kp throws, and the rows added before it stay in
                            // the list while Valid remains false.
                            for (int i = 0; i < content.length; i++) {
                                catchcatcher = 30;
                                Calendar minus = getCalendarFromTransferString(content[i][1]);
                                catchcatcher = 41;
                                Calendar plus = getCalendarFromTransferString(content[i][2]);
                                catchcatcher = 42;
                                int avgKp = Integer.parseInt(content[i][3]);
                                catchcatcher = 43;
                                // Inserting at index i keeps the rows in table order only when the
                                // list starts empty. If the list holds fewer than i elements, the
                                // insert throws.
                                data.Aurora27DaysForecastData.add(i, new AuroraForecast27DaysDataTypeElement(minus, plus, avgKp));
                                catchcatcher = 44;
                            }
                            catchcatcher = 45;
                            // Valid becomes true only after every row has parsed. A table with
                            // zero rows therefore gives Valid true with an empty list.
                            data.Valid = true;
                        }
                        catchcatcher = 49;
                    }
                    else
                    {
                        //napaka pri iskanju podatkov
                        catchcatcher = 50;
                        application.getLogger().LogEvent("InternetWorker",
                                "getForecast27DaysDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                                "table=null");
                        catchcatcher = 61;
                        data.Valid = false;
                        catchcatcher = 62;
                    }

                }
                catchcatcher = 63;
            }
            else
            {
                //napaka, podatki niso bili pridobljeni
                catchcatcher = 64;
                application.getLogger().LogEvent("InternetWorker",
                        "getForecast27DaysDataFromAurora2",
                        "data not received " + websiteFromUrl(urlConfiguration));
                catchcatcher = 65;
                data.Valid = false;
                catchcatcher = 66;
            }

            catchcatcher = 67;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 76;
            catchcatcher = 77;
            // Timing is logged only on the normal path. When an exception is thrown, only
            // LogException runs.
            application.getLogger().LogTiming("InternetWorker",
                    "getForecast27DaysDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                    "cela funkcija valid:" + String.valueOf(data.Valid),
                    stopWatchStop - stopWatchStart);
            catchcatcher = 78;
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(data.Valid));
            catchcatcher = 79;
            performanceTrace.stop();

            catchcatcher = 80;
            return data;

        } catch (Exception ex) {
            // The whole cached page is attached to the report so that a failed parse can be
            // reproduced.
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "_Aurora2Forecast27DaysContent",
                    _Aurora2Forecast27DaysContent
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getForecast27DaysDataFromAurora2",
                    catchcatcher,
                    ex.getMessage(),
                    false,
                    exceptionReportKeyElements
            );
            return data;
        }
    }

    /**
     * Returns a decoded bitmap, or null on any non-200 status, an undecodable body, an empty image
     * or an exception. data_DateTimeZuluString is used only to label log and exception entries.
     */
    private Bitmap getHemisphereFromAurora2(final String data_DateTimeZuluString,
                                            String urlConfiguration,
                                            String data_urlParameters)
    {
        //downloads a bitmap, not textual content, so getContentFromInternetOrSendOverGET is not used here
        Bitmap bmp = null;
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getHemisphereFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;
            catchcatcher = 3;
            catchcatcher = 4;
            catchcatcher = 6;
            // The parameters are appended with no separator, so data_urlParameters must already be
            // in the form the URL expects.
            URL url = new URL(urlConfiguration + data_urlParameters);
            // The cast assumes an HTTP or HTTPS URL. Any other scheme throws here, and the catch
            // then returns null.
            HttpURLConnection httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            catchcatcher = 7;
            // A connection that is not established within 5 s fails. Once connected, the read may
            // take up to 60 s, which allows for large image bodies.
            httpConnection.setConnectTimeout(5000);
            catchcatcher = 8;
            httpConnection.setReadTimeout(60000);
            catchcatcher = 9;
            httpConnection.setRequestMethod("GET");

            catchcatcher = 10;
            catchcatcher = 11;
            // getResponseCode sends the request and waits for the response, so a connect or read
            // timeout surfaces as an exception from this line.
            if (httpConnection.getResponseCode() == 200) {
                catchcatcher = 12;
                InputStream in = httpConnection.getInputStream();
                catchcatcher = 13;
                // BitmapFactory returns null when the stream cannot be decoded as an image, and
                // that case is handled below as a failure.
                bmp = BitmapFactory.decodeStream(in);
                catchcatcher = 14;
            } else {
                catchcatcher = 15;
                catchcatcher = 16;
                bmp = null;
            }
            catchcatcher = 17;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 18;
            long deltaTime = stopWatchStop - stopWatchStart;



            catchcatcher = 19;
            boolean success = true;
            catchcatcher = 20;
            if(bmp==null)
            {
                success = false;
            }
            else
            {
                catchcatcher = 21;
                // A decoded bitmap with no width or height is treated the same as a failed
                // download.
                if(    bmp.getWidth() <= 0
                        || bmp.getHeight() <= 0)
                {
                    catchcatcher = 22;
                    success = false;
                }
            }
            catchcatcher = 23;
            application.getLogger().LogTiming("InternetWorker",
                    "getHemisphereFromAurora2",
                    "valid:" + String.valueOf(success) + " " + urlConfiguration + data_urlParameters,
                    deltaTime);
            performanceTrace.putAttribute("result", "valid:" + String.valueOf(success) + " " + urlConfiguration + data_urlParameters);
            performanceTrace.stop();

            catchcatcher = 24;
            if(success) {
                catchcatcher = 25;
                return bmp;
            }else {
                return null;
            }
        }
        catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[3];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "Hemisphere",
                    data_DateTimeZuluString
            );
            exceptionReportKeyElements[2] = new ExceptionReportKeyElement(
                    "Parameters",
                    data_urlParameters
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getHemisphereFromAurora2:" + data_DateTimeZuluString,
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );

            return null;
        }
    }

    /**
     * Returns null when the response is empty or an exception is thrown. Otherwise it returns an
     * object whose IsValid reflects the server's answer. Callers must tell these two cases apart.
     */
    public NotificationsDataType getNotificationsDataFromAurora2(String urlConfiguration)
    {
        String notificationsContent = "";
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getNotificationsDataFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;
            catchcatcher = 3;
            // Unlike the 27-day forecast, this method has no cache, so every call makes a request.
            notificationsContent = getContentFromInternetOrSendOverGET(urlConfiguration);

            catchcatcher = 31;
            if(notificationsContent.length() > 0)
            {
                catchcatcher = 32;
                NotificationsDataType notificationsData = new NotificationsDataType();
                {
                    catchcatcher = 33;
                    String tmp;
                    tmp = extractValueFromHtml(notificationsContent, "NotificationValid");

                    catchcatcher = 34;
                    String tmp2;
                    tmp2 = extractValueFromHtml(notificationsContent, "NotificationActive");

                    catchcatcher = 35;
                    String notifyText;
                    notifyText = extractValueFromHtml(notificationsContent, "NotificationMessage");

                    catchcatcher = 36;
                    String strNextCheckSeconds;
                    strNextCheckSeconds = extractValueFromHtml(notificationsContent, "NotificationNextCheckSeconds");

                    catchcatcher = 37;
                    // Only the exact, case-sensitive text "True" counts as true. Any other value,
                    // including "true", yields false.
                    if(tmp.equals("True"))
                    {
                        catchcatcher = 38;
                        notificationsData.IsValid = true;
                        catchcatcher = 39;
                    }
                    else
                    {
                        catchcatcher = 40;
                        notificationsData.IsValid = false;
                        catchcatcher = 41;
                    }
                    catchcatcher = 42;
                    if(tmp2.equals("True"))
                    {
                        catchcatcher = 43;
                        notificationsData.ShowNotification = true;
                        catchcatcher = 44;
                    }
                    else
                    {
                        catchcatcher = 45;
                        notificationsData.ShowNotification = false;
                        catchcatcher = 46;
                    }
                    catchcatcher = 47;
                    notificationsData.NotificationText = notifyText;
                    catchcatcher = 48;
                    int intNextCheckSeconds;
                    catchcatcher = 49;
                    try{
                        catchcatcher = 50;
                        // A missing or non-numeric interval must not discard the notification, so
                        // this failure is handled locally.
                        intNextCheckSeconds = Integer.parseInt(strNextCheckSeconds);
                        catchcatcher = 51;
                    }catch(Exception ex3)
                    {
                        ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
                        exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                                "Url",
                                urlConfiguration
                        );
                        exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                                "NotificationContent",
                                notificationsContent
                        );
                        application.getLogger().LogException("InternetWorker",
                                "getNotificationsDataFromAurora2:" + websiteFromUrl(urlConfiguration) + ":intNextCheckParse",
                                catchcatcher,
                                ex3.getMessage(),
                                false,
                                exceptionReportKeyElements);
                        // Fallback interval is 86,400 s (60 * 60 * 24). The parse failure is
                        // logged, but IsValid is left as the server sent it.
                        intNextCheckSeconds = 60 * 60 * 24; //one day
                    }
                    catchcatcher = 52;
                    Calendar calNextCheckTime = Calendar.getInstance();
                    catchcatcher = 53;
                    // NextCheckTime is the current time plus the interval, so a value of 3600
                    // means one hour from now. A negative value produces a time in the past.
                    calNextCheckTime.add(Calendar.SECOND, intNextCheckSeconds);
                    catchcatcher = 54;
                    notificationsData.NextCheckTime = calNextCheckTime;
                }
                catchcatcher = 55;
                long stopWatchStop = System.currentTimeMillis();
                catchcatcher = 56;
                catchcatcher = 57;
                // Timing is logged only when content was received. An empty response returns null
                // without logging anything.
                application.getLogger().LogTiming("InternetWorker",
                        "getNotificationsDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                        "cela funkcija valid:" + String.valueOf(notificationsData.IsValid),
                        stopWatchStop - stopWatchStart);
                performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(notificationsData.IsValid));
                performanceTrace.stop();
                catchcatcher = 58;
                return notificationsData;
            }
            //problem z internetno povezavo
            catchcatcher = 59;
            return null;

        }catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "NotificationContent",
                    notificationsContent
            );
            application.getLogger().LogException("InternetWorker",
                    "getNotificationDataFromAurora2:"+websiteFromUrl(urlConfiguration),
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );
            return null;
        }
    }

    /**
     * Always returns an object, never null. Valid is false when the response is empty, and the
     * object keeps its constructed field values when an exception is thrown during parsing,
     * because the fields are assigned only after parsing has finished.
     */
    private MessageToUserDataType getMessageToUserDataFromAurora2(String urlConfiguration) {

        MessageToUserDataType messageToUserData = new MessageToUserDataType();
        try {

            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getMessageToUserDataFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;

            catchcatcher = 5;

            catchcatcher = 16;
            String dataString = getContentFromInternetOrSendOverGET(urlConfiguration);

            catchcatcher = 17;
            if (dataString.length() > 0) {
                {
                    catchcatcher = 18;
                    boolean isValid = false;
                    boolean isMessageValid = false;
                    boolean isChangeUIDValid = false;
                    boolean isLogToAurora2Valid = false;
                    String messageText = "";
                    catchcatcher = 19;
                    String tmp;
                    catchcatcher = 20;
                    catchcatcher = 21;
                    {
                        catchcatcher = 22;
                        catchcatcher = 23;

                        tmp = extractValueFromHtml(dataString, "valid");

                        catchcatcher = 24;
                        if (tmp.equals("True")) {
                            catchcatcher = 25;
                            isValid = true;
                            catchcatcher = 26;
                        } else {
                            catchcatcher = 27;
                            isValid = false;
                            catchcatcher = 28;
                        }

                        catchcatcher = 29;
                        // The remaining keys are read only when the server marks the response as
                        // valid. Otherwise every flag stays false and messageText stays empty.
                        if (isValid == true) {

                            catchcatcher = 30;
                            tmp = extractValueFromHtml(dataString, "showMessage");
                            catchcatcher = 31;
                            if (tmp.equals("True")) {
                                isMessageValid = true;
                                catchcatcher = 33;
                            } else {
                                isMessageValid = false;
                                catchcatcher = 35;
                            }
                            catchcatcher = 36;
                            // The message text is read only when showMessage is "True", so
                            // ShowMessage false always comes with an empty MessageText.
                            if (isMessageValid) {
                                catchcatcher = 37;
                                messageText = extractValueFromHtml(dataString, "messageText");
                                catchcatcher = 38;
                            }

                            catchcatcher = 39;
                            tmp = extractValueFromHtml(dataString, "logToAurora2");
                            catchcatcher = 40;
                            if (tmp.equals("True")) {
                                isLogToAurora2Valid = true;
                                catchcatcher = 42;
                            } else {
                                isLogToAurora2Valid = false;
                                catchcatcher = 42;
                            }

                            catchcatcher = 43;
                            tmp = extractValueFromHtml(dataString, "changeUID");
                            catchcatcher = 44;
                            if (tmp.equals("True")) {
                                isChangeUIDValid = true;
                                catchcatcher = 46;
                            } else {
                                isChangeUIDValid = false;
                                catchcatcher = 46;
                            }

                            catchcatcher = 47;
                        }
                    }
                    catchcatcher = 48;
                    // All fields are assigned together here, after parsing, so a parse failure
                    // never leaves a partly filled result.
                    messageToUserData.Valid = isValid;
                    catchcatcher = 49;
                    messageToUserData.ChangeUID = isChangeUIDValid;
                    catchcatcher = 50;
                    messageToUserData.LogToAurora2 = isLogToAurora2Valid;
                    catchcatcher = 51;
                    messageToUserData.MessageText = messageText;
                    catchcatcher = 52;
                    messageToUserData.ShowMessage = isMessageValid;
                    catchcatcher = 53;
                }
            } else {

                //napaka, podatki niso bili pridobljeni

                catchcatcher = 54;
                application.getLogger().LogEvent("InternetWorker",
                        "getMessageToUserDataFromAurora2",
                        "data not received " + websiteFromUrl(urlConfiguration));
                catchcatcher = 55;
                messageToUserData.Valid = false;
                catchcatcher = 56;
            }
            catchcatcher = 57;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 58;
            catchcatcher = 59;
            application.getLogger().LogTiming("InternetWorker",
                    "getMessageToUserDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                    "cela funkcija valid:" + String.valueOf(messageToUserData.Valid),
                    stopWatchStop - stopWatchStart);
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(messageToUserData.Valid));
            performanceTrace.stop();
            catchcatcher = 60;

        } catch (Exception ex) {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            // MessageText is set only at the end of parsing, so in most failures it still holds
            // the value from construction.
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "data_messageText",
                    messageToUserData.MessageText
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getMessageToUserDataFromAurora2",
                    catchcatcher,
                    ex.getMessage(),
                    false,
                    exceptionReportKeyElements
            );
        }
        return messageToUserData;
    }

    /**
     * Always returns an object. UID is filled only when newUIDValid is "True", and an empty string
     * is used otherwise. On an empty response or an exception, UID is not assigned.
     */
    private GetUIDDataType getUIDFromAurora2(String urlConfiguration) {
        String data_uid = "";
        GetUIDDataType uidData = new GetUIDDataType();
        // Declared outside the try block so the catch can attach whatever response was received.
        String dataString = "";
        try {

            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getUIDFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;
            dataString = getContentFromInternetOrSendOverGET(urlConfiguration);

            catchcatcher = 3;
            if (dataString.length() > 0) {
                catchcatcher = 4;
                catchcatcher = 5;
                {
                    catchcatcher = 6;

                    String tmp;
                    tmp = extractValueFromHtml(dataString, "newUIDValid");

                    boolean isValid = false;

                    catchcatcher = 7;
                    if (tmp.equals("True")) {
                        catchcatcher = 8;
                        isValid = true;
                        catchcatcher = 9;
                    } else {
                        catchcatcher = 9;
                        isValid = false;
                    }

                    catchcatcher = 10;
                    if (isValid) {
                        catchcatcher = 11;
                        tmp = extractValueFromHtml(dataString, "newUID");
                        data_uid = tmp;
                        catchcatcher = 12;
                    }
                    catchcatcher = 13;
                    uidData.Valid = isValid;
                    catchcatcher = 14;
                    uidData.UID = data_uid;
                }
                catchcatcher = 15;
            } else {
                //napaka, podatki niso bili pridobljeni

                catchcatcher = 16;
                application.getLogger().LogEvent("InternetWorker",
                        "getUIDFromAurora2",
                        "data not received " + websiteFromUrl(urlConfiguration));
                catchcatcher = 17;
                uidData.Valid = false;
                catchcatcher = 18;
            }
            catchcatcher = 19;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 20;
            catchcatcher = 21;
            application.getLogger().LogTiming("InternetWorker",
                    "getUIDFromAurora2:" + websiteFromUrl(urlConfiguration),
                    "cela funkcija valid:" + String.valueOf(uidData.Valid),
                    stopWatchStop - stopWatchStart);
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(uidData.Valid));
            performanceTrace.stop();
            catchcatcher = 22;

        } catch (Exception ex) {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "ResponseContent",
                    dataString
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getUIDFromAurora2",
                    catchcatcher,
                    ex.getMessage(),
                    false,
                    exceptionReportKeyElements
            );
        }
        return uidData;
    }

    /**
     * The configuration travels in the request URL. Success means the server answered Logged with
     * "True". An empty response returns false without logging an event.
     */
    public boolean sendConfigToAurora2(String urlConfiguration)
    {
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("sendConfigToAurora2");
            performanceTrace.start();

            catchcatcher = 2;

            String dataString = getContentFromInternetOrSendOverGET(urlConfiguration);

            if(dataString.length() > 0)
            {
                catchcatcher = 34;

                String tmp;
                boolean result;
                tmp = extractValueFromHtml(dataString, "Logged");
                catchcatcher = 35;
                if(tmp.equals("True"))
                {
                    catchcatcher = 36;
                    result = true;
                    catchcatcher = 37;
                }
                else
                {
                    catchcatcher = 37;
                    result = false;
                }

                catchcatcher = 38;
                long stopWatchStop = System.currentTimeMillis();
                catchcatcher = 39;
                catchcatcher = 40;
                application.getLogger().LogTiming("InternetWorker",
                        "sendConfigToAurora2:" + websiteFromUrl(urlConfiguration),
                        "cela funkcija valid:" + String.valueOf(result),
                        stopWatchStop - stopWatchStart);
                performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(result));
                performanceTrace.stop();

                catchcatcher = 41;
                return result;
            }
            else
            {
                catchcatcher = 42;
                //problem z internetno povezavo
                return false;
            }

        }catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[1];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            application.getLogger().LogException("InternetWorker",
                    "sendConfigToAurora2:"+websiteFromUrl(urlConfiguration),
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );
            return false;
        }

    }

    /**
     * Runs five sequential pings and returns the fastest time, or -1 if any ping fails or an
     * exception is thrown. For example, times of 120, 95, 130, 101 and 98 return 95, while 120,
     * -1, 130, 101 and 98 return -1.
     */
    private int serverPingTestToAurora2Manager(String urlConfiguration)
    {
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("serverPingTestToAurora2Manager");
            catchcatcher = 3;
            performanceTrace.start();

            catchcatcher = 4;
            int[] times = new int[5];

            catchcatcher = 5;
            {
                for(int i=0; i<5; i++)
                {
                    catchcatcher = 6;
                    times[i] = serverPingTestToAurora2(urlConfiguration);
                    catchcatcher = 7;
                }
            }

            catchcatcher = 8;
            // Starting value for the minimum. If every ping takes 1,000,000 or more, this value is
            // returned unchanged.
            int minCasGeneriranjaSporocila = 1000000;
            boolean isValid = true;

            catchcatcher = 9;
            for(int i=0; i<times.length; i++)
            {
                catchcatcher = 10;
                // Any negative time, not only -1, marks the whole run as invalid. The loop still
                // scans every entry, but a single failure is enough to force the -1 result.
                if(times[i]>-1)
                {
                    catchcatcher = 11;
                    if(times[i]<minCasGeneriranjaSporocila)
                    {
                        catchcatcher = 12;
                        minCasGeneriranjaSporocila = times[i];
                        catchcatcher = 13;
                    }else
                    {
                        catchcatcher = 14;
                    }
                }else
                {
                    catchcatcher = 15;
                    isValid = false;
                    catchcatcher = 16;
                }
            }
            catchcatcher = 17;
            // Unlike the other methods, this one logs no timing entry, and its performance trace
            // records only whether the run was valid.
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(isValid));
            catchcatcher = 18;
            performanceTrace.stop();

            catchcatcher = 19;
            if(isValid)
            {
                catchcatcher = 20;
                return minCasGeneriranjaSporocila;
            }
            else
            {
                catchcatcher = 21;
                return -1;
            }

        }catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[1];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",

                    urlConfiguration
            );
            application.getLogger().LogException("InternetWorker",
                    "serverPingTestToAurora2Manager:"+websiteFromUrl(urlConfiguration),
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );
            return -1;
        }
    }

}

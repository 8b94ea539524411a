package eu.tornebex.android.auroramonitornolocation;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Sends requests to the Aurora servers and reads the results, plus a helper that pulls a value
 * out of the returned HTML.
 */
public class InternetWorker {

    // last reached step, reported together with any exception
    private int catchcatcher;

    private AuroraMonitorApplication application;

    /**
     * Times one GET round trip in milliseconds. It returns -1 for an empty body or any exception;
     * only exceptions are reported.
     */
    public int serverPingTestToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 3;
            if (outputStr.length() > 0) {
                catchcatcher = 4;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 5;
                // The elapsed time includes the whole fetch. A fast answer can give 0, which still
                // counts as success, because only -1 signals failure.
                int timing = (int) (timingEnd - timingStart);
                catchcatcher = 6;
                return timing;}
            else {
                catchcatcher = 7;
                return -1;
            }
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            // The label carries only the site part of the URL, while the full URL goes in the key
            // elements.
            application.getLogger().LogException("InternetWorker", "serverPingTestToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return -1;
        }

    }

    /**
     * Fetches the server-selection settings and stores them in the application. It returns false
     * for an empty body or any failure.
     */
    private boolean getManageServersDataFromAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getManageServersDataFromAurora2");
            myTrace.start();
            catchcatcher = 2;
            String responseString;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 3;
            if (outputStr.length() > 0) {
                boolean valid = true;
                catchcatcher = 4;
                responseString = extractValueFromHtml(outputStr, "selectPrimaryServer");
                catchcatcher = 5;
                // Both values are parsed before either setter runs. A missing tag gives "",
                // parseInt("") throws, and the catch returns false with neither setting changed.
                int useServerInteger = Integer.parseInt(responseString);
                catchcatcher = 6;
                responseString = extractValueFromHtml(outputStr, "changeServerTreshold_ms");
                catchcatcher = 7;
                int changeServerTresholdInteger = Integer.parseInt(responseString);
                catchcatcher = 8;
                application.Internet_setUseServer(useServerInteger);
                catchcatcher = 9;
                application.Internet_setChangeServerTreshold(changeServerTresholdInteger);
                catchcatcher = 10;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 21;
                catchcatcher = 22;
                // valid is always true on this branch, because a response without numeric values
                // never gets here: parsing throws first.
                application.getLogger().LogTiming("InternetWorker", "getManageServersDataFromAurora2:" + websiteFromUrl(CheckingURL), "valid:" + String.valueOf(valid), timingEnd - timingStart);
                myTrace.putAttribute("result", "valid:" + String.valueOf(valid));
                myTrace.stop();
                catchcatcher = 23;
                return valid;
            } else {
                catchcatcher = 24;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 25;
                catchcatcher = 26;
                application.getLogger().LogTiming("InternetWorker", "getManageServersDataFromAurora2:" + websiteFromUrl(CheckingURL), "valid:" + String.valueOf(false), timingEnd - timingStart);
                myTrace.putAttribute("result", "valid:" + String.valueOf(false));
                myTrace.stop();
                catchcatcher = 27;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "getManageServersDataFromAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Posts commentRacunalnik as the request body and returns true only when one of up to three
     * attempts gets HTTP 200.
     */
    public boolean sendCommentToAurora2(String postUrl, String commentRacunalnik) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendCommentToAurora2");
            myTrace.start();
            catchcatcher = 2;
            boolean end_result = false;
            int numberOfAttemps = 0;
            HttpURLConnection conn;
            DataOutputStream wr;
            catchcatcher = 3;
            catchcatcher = 4;
            // up to three attempts, until the server answers with HTTP 200
            do {
                catchcatcher = 5;
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(postUrl).openConnection());
                catchcatcher = 6;
                conn.setConnectTimeout(5000);
                catchcatcher = 7;
                conn.setReadTimeout(60000);
                catchcatcher = 8;
                catchcatcher = 9;
                conn.setRequestMethod("POST");
                catchcatcher = 10;
                wr = new DataOutputStream(conn.getOutputStream());
                catchcatcher = 11;
                // DataOutputStream.writeBytes keeps only the low eight bits of each char, so
                // characters above U+00FF change on the wire.
                wr.writeBytes(commentRacunalnik);
                catchcatcher = 12;
                wr.flush();
                catchcatcher = 13;
                wr.close();
                catchcatcher = 14;
                // getResponseCode sends the request and waits for the status line, so a slow
                // server hits the read timeout here.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    catchcatcher = 15;
                    end_result = true;
                } else {
                    catchcatcher = 16;
                    end_result = false;
                }
                numberOfAttemps++;
            } while (numberOfAttemps < 3 && end_result == false);
            catchcatcher = 17;
            long timingEnd = System.currentTimeMillis();
            catchcatcher = 18;
            catchcatcher = 19;
            application.getLogger().LogTiming("InternetWorker", "sendCommentToAurora2:" + websiteFromUrl(postUrl), "cela funkcija result:" + String.valueOf(end_result), timingEnd - timingStart);
            myTrace.putAttribute("result", "cela funkcija result:" + String.valueOf(end_result));
            myTrace.stop();
            catchcatcher = 20;
            return end_result;
        } catch (Exception ex) {
            // The whole request body goes into the exception report along with the URL.
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", postUrl),
                    new ExceptionReportKeyElement("Params", commentRacunalnik)};
            application.getLogger().LogException("InternetWorker", "sendCommentToAurora2:" + websiteFromUrl(postUrl), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns true when the Logged div of the response contains "True". Failures other than
     * exceptions are not logged.
     */
    public boolean sendLogManageServersToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            catchcatcher = 3;
            catchcatcher = 4;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 5;
            if (outputStr.length() > 0) {
                catchcatcher = 6;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 7;
                boolean valid;
                // This uses contains rather than equals, so any value holding "True" anywhere,
                // such as "NotTrue", counts as logged. The other log senders require an exact
                // match.
                if (logged.contains("True")) {
                    catchcatcher = 8;
                    catchcatcher = 9;
                    valid = true;
                    }
                else {
                    catchcatcher = 10;
                    catchcatcher = 21;
                    valid = false;
                }
                catchcatcher = 22;
                // No timing entry or trace is written here; the measured times are not used.
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 23;
                catchcatcher = 24;
                return valid;
            } else
                return false;
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogManageServersToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Sends one log entry by GET and returns true only when the Logged div holds exactly "True".
     * An empty body or any exception gives false.
     */
    public boolean sendLogEventToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogEventToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            catchcatcher = 7;
            if (outputStr.length() > 0) {
                catchcatcher = 8;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 9;
                // The match is exact and case-sensitive, so "true", or "True" with surrounding
                // whitespace, counts as not logged.
                if (logged.equals("True")) {
                    catchcatcher = 10;
                    valid = true;
                    catchcatcher = 11;
                }
                else {
                    catchcatcher = 12;
                    valid = false;
                    catchcatcher = 13;
                }
                catchcatcher = 14;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 15;
                catchcatcher = 16;
                application.getLogger().LogTiming("InternetWorker", "sendLogEventToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 17;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 18;
                myTrace.stop();
                catchcatcher = 19;
                return valid;
                }
            else {
                // An empty response returns false without writing a timing entry.
                catchcatcher = 20;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogEventToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Same check as sendLogEventToAurora2, under its own trace and timing label.
     */
    public boolean sendLogExceptionToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogExceptionToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            catchcatcher = 7;
            if (outputStr.length() > 0) {
                catchcatcher = 8;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 9;
                if (logged.equals("True")) {
                    catchcatcher = 10;
                    valid = true;
                    catchcatcher = 11;
                }
                else {
                    catchcatcher = 12;
                    valid = false;
                    catchcatcher = 13;
                }
                catchcatcher = 14;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 15;
                catchcatcher = 16;
                application.getLogger().LogTiming("InternetWorker", "sendLogExceptionToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 17;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 18;
                myTrace.stop();
                catchcatcher = 19;
                return valid;
            }
            else {
                catchcatcher = 20;
                return false;
            }
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogExceptionToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Same check as sendLogEventToAurora2, under its own trace and timing label.
     */
    public boolean sendLogTimingToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogTimingToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            if (outputStr.length() > 0) {
                catchcatcher = 7;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 8;
                if (logged.equals("True")) {
                    catchcatcher = 9;
                    valid = true;
                    catchcatcher = 10;
                }
                else {
                    catchcatcher = 11;
                    valid = false;
                    catchcatcher = 12;
                }
                catchcatcher = 13;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 14;
                catchcatcher = 15;
                application.getLogger().LogTiming("InternetWorker", "sendLogTimingToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 16;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 17;
                myTrace.stop();
                catchcatcher = 18;
                return valid;
                }
            else
            {
                catchcatcher = 19;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogTimingToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Same check as sendLogEventToAurora2, under its own trace and timing label.
     */
    public boolean sendLogScreenToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogScreenToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            if (outputStr.length() > 0) {
                catchcatcher = 7;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 8;
                if (logged.equals("True")) {
                    catchcatcher = 9;
                    valid = true;
                    catchcatcher = 10;
                }
                else {
                    catchcatcher = 11;
                    valid = false;
                    catchcatcher = 12;
                }
                catchcatcher = 13;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 14;
                catchcatcher = 15;
                application.getLogger().LogTiming("InternetWorker", "sendLogScreenToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 16;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 17;
                myTrace.stop();
                catchcatcher = 18;
                return valid;}
            else
                return false;
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogScreenToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns true only when the PingSuccessful div of the response holds exactly "True".
     */
    public boolean getPingFromAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getPingFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            if (outputStr.length() > 0) {
                catchcatcher = 27;
                String logged = extractValueFromHtml(outputStr, "PingSuccessful");
                catchcatcher = 28;
                if (logged.equals("True")) {
                    catchcatcher = 29;
                    valid = true;
                }
                else {
                    catchcatcher = 30;
                    valid = false;
                }
                long timingEnd;
                timingEnd = System.currentTimeMillis();
                catchcatcher = 31;
                catchcatcher = 32;
                application.getLogger().LogTiming("InternetWorker", "getPingFromAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                myTrace.stop();
                catchcatcher = 33;
                return valid;
                } else {
                catchcatcher = 34;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "getPingFromAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns true when the fetched page contains "google" at least five times, counted as the
     * loop below does.
     */
    public boolean getPingFromGoogle(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getPingFromGoogle");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 7;
            if (outputStr.length() > 0) {
                catchcatcher = 28;
                catchcatcher = 29;
                int position = 0;
                int counterOccurences = 0;
                // the page counts as a valid answer once "google" occurs at least five times
                while (position < outputStr.length() && counterOccurences < 5) {
                    catchcatcher = 30;
                    // The increment runs before each search, so the first search starts at index 1
                    // and an occurrence at index 0 is never counted. Each later search starts one
                    // past the previous match. Matching is case-sensitive, so "Google" does not
                    // count.
                    position++;
                    position = outputStr.indexOf("google", position);
                    if (position < 0) {
                        break;
                    }
                    catchcatcher = 31;
                    counterOccurences++;
                    catchcatcher = 32;
                }
                catchcatcher = 33;
                if (counterOccurences >= 5) {
                    catchcatcher = 34;
                    valid = true;
                } else {
                    catchcatcher = 35;
                    valid = false;
                }
                catchcatcher = 36;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 37;
                catchcatcher = 38;
                application.getLogger().LogTiming("InternetWorker", "getPingFromGoogle:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                myTrace.stop();
                catchcatcher = 39;
                return valid;
            } else {
                catchcatcher = 40;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "getPingFromGoogle:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns the text between the first <div id="TagId"> and the next "</div>". It returns ""
     * when the tag is missing, and also when the div is empty, so callers cannot tell the two
     * cases apart. The match is exact: extra attributes, other quoting or spacing inside the tag
     * make it miss. For <div id="Logged">True</div> the marker is 17 characters long, "</div>"
     * starts at 21, and the result is "True".
     */
    private String extractValueFromHtml(String html, String TagId) {
        try {
            catchcatcher = 1;
            // This helper overwrites catchcatcher with its own steps 1 to 9. Callers set their
            // next step right after it returns, so a later failure in the caller still reports the
            // caller's step.
            String idString = "<div id=\"" + TagId + "\">";
            catchcatcher = 2;
            int startPosition = 0, endPosition = 0;
            catchcatcher = 3;
            startPosition = html.indexOf(idString);
            catchcatcher = 4;
            if (startPosition > -1) {
                catchcatcher = 5;
                endPosition = html.indexOf("</div>", startPosition);
                catchcatcher = 6;
            }
            catchcatcher = 7;
            // When the marker is found, endPosition cannot equal startPosition, since "</div>"
            // never matches where "<div" starts. This test therefore rejects a missing closing
            // tag, where endPosition is -1.
            if ((startPosition > -1) && (endPosition > startPosition)) {
                catchcatcher = 8;
                // A nested div cuts the value short at the inner closing tag, because only the
                // first "</div>" after the marker is used.
                String result = html.substring(startPosition + idString.length(), endPosition);
            return result; // vrne string, ki je namenjen nazaj v aplikacijo
            } else {
                catchcatcher = 9;
                return "";
            }
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Content", html),
                    new ExceptionReportKeyElement("tag_id", TagId)};
            application.getLogger().LogException("InternetWorker", "extractValueFromHtml", catchcatcher, ex.toString(), false, elements);
            return "";
        }
    }

}

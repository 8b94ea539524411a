package eu.tornebex.android.auroramonitornolocation;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType1;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Helper for HTTP requests and HTML table parsing. Each method sets catchcatcher before risky
 * steps, so a logged exception carries the last step reached. Helpers called from a method
 * overwrite it with their own markers. So a marker logged after such a call may belong to the
 * helper.
 */
public class InternetWorker
{
    // Step marker reported together with a logged exception to locate where it happened
    private int catchcatcher;
    private AuroraMonitorApplication application;

    /**
     * Result holder for parseCurrentKp. Both fields stay null if parsing fails.
     */
    private class convertKpClass
    {
        public String Time;
        public String Value;
    }

    /**
     * Splits HTML table markup into a rows-by-cells array. Any exception, including a null
     * argument, is logged and gives null.
     */
    private String[][] extractTabel(String TabelContent)
    {
        try
        {
            catchcatcher = 1;
            final String TrTag = "<tr";
            final String TdTag = "<td";
            final String EndTrTag = "</tr>";
            final String EndTdTag = "</td>";

            int ActPos = -1;
            int NSize = 0;
            do
            {
                catchcatcher = 4;
                ActPos = TabelContent.indexOf(TrTag, ActPos + 1);
                catchcatcher = 5;
                ++NSize;
                catchcatcher = 6;
            } while (ActPos > -1);
            catchcatcher = 7;
            // The loop runs once more than there are "<tr" matches, because the last pass is the
            // search that returns -1. For example, two rows give three passes and NSize 2.
            NSize = NSize-1;

            catchcatcher = 10;
            // The column count is taken from the first row only. Missing "<tr" or "</tr>" makes
            // substring throw, and the method returns null.
            String FirstRow = TabelContent.substring(TabelContent.indexOf(TrTag), TabelContent.indexOf(EndTrTag));
            catchcatcher = 11;
            ActPos = -1;
            int MSize = 0;
            do
            {
                catchcatcher = 12;
                ActPos = FirstRow.indexOf(TdTag, ActPos + 1);
                catchcatcher = 13;
                ++MSize;
                catchcatcher = 14;
            } while (ActPos > -1);
            catchcatcher = 15;
            // Same count-minus-one as for rows. A first row with three "<td" gives MSize 3.
            MSize = MSize - 1;

            catchcatcher = 16;
            // Every row must hold at least MSize cells. A shorter row makes a later indexOf return
            // -1, the substring throws, and the whole table is returned as null.
            String[][] Result = new String[NSize][MSize];
            catchcatcher = 21;

            ActPos = 0;
            for(int i=0;i<NSize;++i)
            {
                catchcatcher = 22;
                int RowStart = TabelContent.indexOf(TrTag,ActPos);
                catchcatcher = 23;
                // ActPos moves to this row's "</tr>", so the next search starts after the current
                // row.
                ActPos = TabelContent.indexOf(EndTrTag, RowStart);
                catchcatcher = 24;
                String Element = TabelContent.substring(RowStart, ActPos);
                catchcatcher = 27;

                int ElementPos = 0;
                for (int j = 0; j < MSize; ++j)
                {
                    catchcatcher = 28;
                    // skip "<td" and the character following it
                    ElementPos = Element.indexOf(TdTag, ElementPos) + 4;
                    catchcatcher = 29;
                    // The cell text runs up to the next "</td>". With "<td>5</td>" the +4 step
                    // lands on "5", and the cell is "5". Attributes on "<td ...>" after the fourth
                    // character stay in the cell text.
                    int EndElementPos = Element.indexOf(EndTdTag, ElementPos);
                    catchcatcher = 30;
                    Result[i][j] = Element.substring(ElementPos, EndElementPos);
                    ElementPos = EndElementPos;
                    catchcatcher = 31;
                }
                catchcatcher = 32;
            }
            catchcatcher = 33;
            return  Result;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("TabelContent", TabelContent) };
            application.getLogger().LogException("InternetWorker","extractTabel",catchcatcher,ex.getMessage(),false,keyList);
            return null;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" by fixed positions. Separators are not checked. Fields not set
     * here, such as milliseconds and time zone, keep the values of the current time from
     * Calendar.getInstance.
     */
    private Calendar getCalendarFromTransferString(String TransferTimeString)
    {
        try
        {
            catchcatcher = 1;
            // Any other length logs "wrongParam" and returns null. A null argument reaches the
            // catch and also returns null.
            if (TransferTimeString.length() == 19)
            {
                catchcatcher = 2;
                int nYear = Integer.parseInt(TransferTimeString.substring(0, 4));
                catchcatcher = 3;
                // Calendar months are zero-based, so "03" becomes 2.
                int nMonth = Integer.parseInt(TransferTimeString.substring(5, 7)) - 1;
                catchcatcher = 4;
                int nDay = Integer.parseInt(TransferTimeString.substring(8, 10));
                catchcatcher = 5;
                int nHour = Integer.parseInt(TransferTimeString.substring(11, 13));
                catchcatcher = 6;
                int nMinute = Integer.parseInt(TransferTimeString.substring(14, 16));
                catchcatcher = 7;
                int nSecond = Integer.parseInt(TransferTimeString.substring(17, 19));
                catchcatcher = 8;

                Calendar rv = Calendar.getInstance();
                catchcatcher = 9;
                rv.set(Calendar.YEAR, nYear);
                catchcatcher = 10;
                rv.set(Calendar.MONTH, nMonth);
                catchcatcher = 11;
                rv.set(Calendar.DATE, nDay);
                catchcatcher = 12;
                rv.set(Calendar.HOUR_OF_DAY, nHour);
                catchcatcher = 13;
                rv.set(Calendar.MINUTE, nMinute);
                catchcatcher = 14;
                rv.set(Calendar.SECOND, nSecond);
                catchcatcher = 15;
                return rv;
            }
            else
            {
                application.getLogger().LogEvent("InternetWorker","getCalendarFromTransferString","wrongParam");
                return null;
            }
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("TransferTimeString", TransferTimeString) };
            application.getLogger().LogException("InternetWorker","getCalendarFromTransferString",catchcatcher,ex.getMessage(),true,keyList);
            return null;
        }
    }

    private String websiteFromUrl(String Url)
    {
        try
        {
            catchcatcher = 1;
            int Start = Url.indexOf("://");
            catchcatcher = 2;
            if (Start > -1)
            {
                catchcatcher = 3;
                int End = Url.indexOf(".", Start + 3);
                catchcatcher = 4;
                if (End > -1)
                {
                    catchcatcher = 5;
                    String rv = Url.substring(Start + 3, End);
                    return rv;
                }
                else
                {
                    catchcatcher = 6;
                    return Url.substring(Start + 3);
                }
            }
            else
            {
                catchcatcher = 7;
                application.getLogger().LogEvent("InternetWorker","websiteFromUrl","wrongParam");
                // A missing "://" returns "", the same value as a failure in the catch.
                return "";
            }
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", Url) };
            application.getLogger().LogException("InternetWorker","websiteFromUrl",catchcatcher,ex.getMessage(),true,keyList);
            return "";
        }

    }
    /**
     * readLine strips line terminators, so the lines are joined with no separator. A read error
     * returns "", which looks the same as an empty body.
     */
    private String readStream(InputStream is)
    {
        try
        {
            catchcatcher = 1;
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            catchcatcher = 2;
            StringBuilder sb = new StringBuilder();
            catchcatcher = 3;
            String line;
            while ((line = br.readLine()) != null)
            {
                catchcatcher = 4;
                sb.append(line);
                catchcatcher = 5;
            }
            catchcatcher = 6;
            is.close();
            catchcatcher = 7;
            return sb.toString();
        }
        catch (Exception ex)
        {
            application.getLogger().LogException("InternetWorker","readStream",catchcatcher,ex.toString(),false,null);
            return "";
        }
    }

    /**
     * Makes at most two GET attempts. It tries again only when the first attempt gave a non-200
     * code or an empty body. An exception on any attempt stops further tries and returns "".
     */
    private String getContentFromInternetOrSendOverGET(final String Url)
    {
        try
        {
            catchcatcher = 1;
            long started = System.currentTimeMillis();
            String result = "";

            boolean succ = false;
            int count = 0;
            do
            {
                catchcatcher = 6;
                HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(Url).openConnection());
                catchcatcher = 7;
                // 5 s to connect and 60 s per read wait. These apply to each attempt separately.
                connection.setConnectTimeout(5000);
                catchcatcher = 8;
                connection.setReadTimeout(60000);
                catchcatcher = 9;
                connection.setRequestMethod("GET");
                catchcatcher = 11;

                // This call sends the request. Until here, only settings were made.
                int responseCode =connection.getResponseCode();

                if (responseCode == 200)
                {
                    catchcatcher = 12;
                    InputStream con = connection.getInputStream();
                    catchcatcher = 13;

                    result = readStream(con);
                    catchcatcher = 15;
                    succ = true;
                }
                else
                {
                    catchcatcher = 17;
                    result = "";
                }

                catchcatcher = 18;
                ++count;
                catchcatcher = 19;
            } while ((count<2) && (result.length()==0));
            catchcatcher = 20;
            if (succ)
            {
                catchcatcher = 22;
            }
            catchcatcher = 23;
            long ended = System.currentTimeMillis();
            catchcatcher = 26;

            return result;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", Url) };
            application.getLogger().LogException("InternetWorker","getContentFromInternetOrSendOverGET",catchcatcher,ex.getMessage(),false,keyList);
            return "";
        }
    }
    /**
     * Same retry scheme as GET but with up to three attempts. The result is "" when every attempt
     * fails or any step throws.
     */
    private String sendOverPOST(final String Url, final String PostParams)
    {
        try {
            catchcatcher = 1;
            long started = System.currentTimeMillis();


            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendOverPOST");
            myTrace.start();
            catchcatcher = 5;

            String result = "";

            boolean succ = false;
            int count = 0;
            do
            {
                catchcatcher = 6;
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(Url).openConnection());
                catchcatcher = 7;
                connection.setConnectTimeout(5000);
                catchcatcher = 8;
                connection.setReadTimeout(60000);
                catchcatcher = 9;
                connection.setRequestMethod("POST");
                catchcatcher = 10;

                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                catchcatcher = 11;
                // writeBytes keeps only the low byte of each char. PostParams must therefore
                // already be ASCII, for example URL-encoded form text.
                wr.writeBytes(PostParams);
                catchcatcher = 12;
                wr.flush();
                catchcatcher = 13;
                wr.close();
                catchcatcher = 15;


                int responseCode = connection.getResponseCode();

                if (responseCode == 200) {
                    catchcatcher = 16;
                    InputStream con = connection.getInputStream();
                    catchcatcher = 17;

                    result = readStream(con);
                    catchcatcher = 19;
                    succ = true;
                } else {
                    catchcatcher = 21;
                    result = "";
                }

                catchcatcher = 22;
                ++count;
                catchcatcher = 23;
            } while ((count < 3) && (result.length() == 0));
            catchcatcher = 24;
            if (succ)
            {
                catchcatcher = 25;
                // Logs host label and attempt count, for example "api:2".
                application.getLogger().LogEvent("InternetWorker", "sendOverPOST", websiteFromUrl(Url) + ":" + String.valueOf(count));
                catchcatcher = 26;
            }
            catchcatcher = 27;
            long ended = System.currentTimeMillis();
            // The duration covers all attempts, including failed ones.
            long duration = ended - started;
            catchcatcher = 29;
            application.getLogger().LogTiming("InternetWorker", "sendOverPOST", websiteFromUrl(Url)+":"+String.valueOf(succ), duration);
            myTrace.putAttribute("result",websiteFromUrl(Url)+":"+String.valueOf(succ));
            myTrace.stop();
            catchcatcher = 30;
            return result;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", Url),new ExceptionReportKeyElement("Params", PostParams) };
            application.getLogger().LogException("InternetWorker","sendOverPOST",catchcatcher,ex.getMessage(),false,keyList);
            return "";
        }
    }
    /**
     * Uploads the file body as a chunked stream. It returns true only for status 200, so any other
     * code, including other 2xx, is reported as not sent. Exceptions, such as a missing file,
     * return false.
     */
    public boolean SendFile(String UrlString, File filename)
    {
        try
        {
            catchcatcher = 1;
            long started = System.currentTimeMillis();

            final String LogTagSendFile = "SendFile";

            catchcatcher = 2;
            Trace m = FirebasePerformance.getInstance().newTrace("SendFile");
            catchcatcher = 3;
            m.start();
            catchcatcher = 4;

            boolean success = false;

            DefaultHttpClient httpClient = new DefaultHttpClient();
            catchcatcher = 5;
            HttpPost httpPost = new HttpPost(UrlString);
            catchcatcher = 6;

            // A length of -1 means the size is unknown. This goes together with chunked transfer
            // below.
            InputStreamEntity isen = new InputStreamEntity(new FileInputStream(filename),-1L);
            catchcatcher = 7;

            // attach file stream to request
            isen.setContentType("binary/octet-stream");
            catchcatcher = 8;
            isen.setChunked(true);
            catchcatcher = 9;

            // attach entity to request
            httpPost.setEntity(isen);
            catchcatcher = 10;


            // fire request
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
            catchcatcher = 11;
            int StatusCode =response.getStatusLine().getStatusCode();
            catchcatcher = 12;
            if (StatusCode == 200) //OK
            {
                catchcatcher = 14;
                success = true;
            }
            else
            {
                catchcatcher = 16;
                application.getLogger().LogEvent("InternetWorker", LogTagSendFile, "NotSent:" + String.valueOf(StatusCode));
                success = false;
            }
            catchcatcher = 17;
            long ended = System.currentTimeMillis();
            long duration = ended - started;
            catchcatcher = 29;
            application.getLogger().LogTiming("InternetWorker", LogTagSendFile, websiteFromUrl(UrlString)+":"+String.valueOf(success), duration);
            m.putAttribute("result",websiteFromUrl(UrlString)+":"+String.valueOf(success));
            m.stop();
            catchcatcher = 30;

            return success;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", UrlString) };
            application.getLogger().LogException("InternetWorker","SendFile",catchcatcher,ex.getMessage(),false,keyList);
            return false;
        }
    }

    /**
     * Builds the element list with the KpTrenutno entry first, then each KpKratkorocno entry in
     * order. A null Data1 gives an empty result with Valid left at its default.
     */
    private AuroraCurrentKpDataType currentKp1To2(AuroraCurrentKpDataType1 Data1)
    {
        AuroraCurrentKpDataType Data2 = new AuroraCurrentKpDataType();
        try
        {
            catchcatcher = 1;
            if (Data1 != null)
            {
                if (Data1.ValidData)
                {
                    catchcatcher = 2;
                    convertKpClass Trenutno = parseCurrentKp(Data1.KpTrenutno);
                    catchcatcher = 3;
                    Data2.AuroraCurrentKpData.add(new AuroraCurrentKpDataTypeElement(Trenutno.Time, Trenutno.Value));
                    catchcatcher = 4;
                    for (String element : Data1.KpKratkorocno) {
                        catchcatcher = 5;
                        convertKpClass conv = parseCurrentKp(element);
                        catchcatcher = 6;
                        Data2.AuroraCurrentKpData.add(new AuroraCurrentKpDataTypeElement(conv.Time, conv.Value));
                        catchcatcher = 7;
                    }
                    catchcatcher = 8;
                }
            }
            catchcatcher = 9;
            // This step is reached only when nothing above threw. After an exception, the elements
            // added so far stay in the list and Valid keeps its default.
            if (Data1 != null)
                Data2.Valid = Data1.ValidData;
        }
        catch (Exception ex)
        {
            application.getLogger().LogException("InternetWorker","currentKp1To2",catchcatcher,ex.getMessage(),false,null);
        }
        return Data2;
    }
    /**
     * Time is the text before the first comma. Value runs from "Kp" or "kp" to the end. For
     * example, "21:00, kp 4" gives Time "21:00" and Value "Kp 4".
     */
    private convertKpClass parseCurrentKp(String Element)
    {
        convertKpClass rv = new convertKpClass();
        try
        {
            catchcatcher = 1;
            int Index2 = Element.indexOf(",");
            catchcatcher = 2;
            int Index3 = Element.indexOf("Kp");
            catchcatcher = 3;
            if (Index3 == -1)
            {
                catchcatcher = 4;
                Index3 = Element.indexOf("kp");
                catchcatcher = 5;
            }
            catchcatcher = 6;
            // No comma, or no "Kp"/"kp" (Index3 -1), makes substring throw. rv is then returned
            // with null fields.
            String Time = Element.substring(0, Index2);
            catchcatcher = 7;
            String Bubu = Element.substring(Index3);
            catchcatcher = 8;
            rv.Time = Time;
            catchcatcher = 9;
            // Every "kp" in the value is changed, not only the first.
            rv.Value = Bubu.replace("kp", "Kp");
            catchcatcher = 10;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("CurrentKpAurora1Format", Element) };
            application.getLogger().LogException("InternetWorker","parseCurrentKp",catchcatcher,ex.getMessage(),false,keyList);
        }
        return rv;
    }

}

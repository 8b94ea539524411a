package eu.tornebex.android.auroramonitornolocation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraKpTabelaElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

/**
 * Fetches forecast data and hemisphere images, and records timing, events and exceptions through
 * the application logger and Firebase Performance traces.
 */
public class InternetWorker {

    /**
     * Cached page text with its timestamp in milliseconds. An empty string counts as "nothing
     * cached".
     */
    private String _AScontent = "";
    private Long _ASDateTime =0L;

    /**
     * Progress marker for exception reports. Each step stores its own number, and the value at the
     * moment of a throw is passed to LogException to point at the failing step. Both methods share
     * this field, and the numbers repeat between them, so the method name in the log tells them
     * apart.
     */
    private int catchcatcher;
    private AuroraMonitorApplication application;

    /**
     * Reads the three-day Kp table from the aurora-service forecast page and marks the cell for
     * the current UTC day and 3-hour slot. Returns null when the page is empty or any step throws.
     */
    private AuroraForecast3DaysKpDataType get3DaysKpDataFromAS(){
        AuroraForecast3DaysKpDataType result = null;
        try {
            catchcatcher = 1;
            long startTime = System.currentTimeMillis();

            String traceName = "get3DaysKpDataFromAS";
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace(traceName);
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;

            AuroraForecast3DaysKpDataType data = new AuroraForecast3DaysKpDataType();
            catchcatcher = 5;
            // All times parsed below are UTC.
            data.TimeZone = "UTC";
            // Reload the page when nothing is cached or the cache is older than one minute
            if((_AScontent.length()==0) || ((new Date().getTime()) > (_ASDateTime + 1000*60))){
                catchcatcher = 6;

                String addrS = "http://www.aurora-service.org/aurora-forecast/";

                // The new text replaces the cache. If an empty string comes back, the next call
                // loads the page again.
                _AScontent = getContentFromInternetOrSendOverGET(addrS);
            }
            catchcatcher = 15;
            String s = _AScontent;
            catchcatcher = 25;
            if(s.length()>0) {
                s.indexOf("Predicted kp numbers for the next 3 days:");
                catchcatcher = 26;

                // iStart2 holds the position of the closing </p> after the time label
                int iStart2;
                int i2 = s.indexOf("Time now in UTC (Universal Time)");
                catchcatcher = 27;
                if(i2 > 0){
                    iStart2 = s.indexOf("</p>",i2);
                    catchcatcher = 28;
                }
                else{
                    iStart2 = 0;
                }
                // The label searched above is 32 characters long, so adding 36 starts the time
                // text 4 characters after the label ends. When the label is missing, i2 becomes 35
                // and iStart2 is 0, so TimeUTC ends up empty.
                i2 = i2 + 36;
                String TimeUTC;

                if(iStart2>i2){
                    TimeUTC = s.substring(i2, iStart2);
                    catchcatcher = 29;
                }
                else{
                    catchcatcher = 30;
                    TimeUTC = "";
                }

                data.TimeUTC = TimeUTC;


                catchcatcher = 50;
                // Adding 2 here and 6 at the substring below skips the 8 characters of "<strong>";
                // later rows start from an index of "<br />", where the same +6 skips those 6
                // characters, so one offset serves both cases.
                int pos = s.indexOf("<strong>", iStart2) + 2;
                catchcatcher = 51;
                // One row of up to four values per table line
                String rdESArray[][] = new String[9][4];
                // irow runs from 1 to 9 and each row is stored at index irow-1. There are nine
                // rows in total: one header and eight 3-hour slots.
                for (int irow=1; irow <10; irow++){
                    int pos1 = 0 ;
                    String tValues[] = new String[4];
                    // Once "<br />" is no longer found, pos stays -1 and every remaining row is
                    // left with four null entries.
                    if(pos>-1){
                        pos1 = s.indexOf("<br />", pos+6);
                        catchcatcher = 61;
                    }
                    if(pos>-1 && pos1>pos+6){
                        String tempString = s.substring(pos+6,pos1);
                        catchcatcher = 62;
                        // Values are split on two whitespace characters, so single spaces stay
                        // inside a value, as in "Mar 05". Fragments are trimmed and empty ones
                        // dropped. A line with more than four non-empty fragments overruns
                        // tValues, and the exception ends parsing.
                        String[] values = tempString.split("\\s\\s");
                        catchcatcher = 63;
                        catchcatcher = 64;
                        int icol = 0;
                        catchcatcher = 65;
                        for(int i1xx = 0;i1xx < values.length;i1xx++){
                            catchcatcher = 66;
                            if(values[i1xx].trim().length() >0){
                                catchcatcher = 67;
                                tValues[icol]=values[i1xx].trim();
                                catchcatcher = 68;
                                icol = icol + 1;
                                catchcatcher = 69;
                            }
                        }
                    }
                    switch (irow) {
                        case 1:
                            rdESArray[0] = tValues;
                            break;
                        case 2:
                            rdESArray[1] = tValues;
                            break;
                        case 3:
                            rdESArray[2] = tValues;
                            break;
                        case 4:
                            rdESArray[3] = tValues;
                            break;
                        case 5:
                            rdESArray[4] = tValues;
                            break;
                        case 6:
                            rdESArray[5] = tValues;
                            break;
                        case 7:
                            rdESArray[6] = tValues;
                            break;
                        case 8:
                            rdESArray[7] = tValues;
                            break;
                        case 9:
                            rdESArray[8] = tValues;
                            break;
                    }

                    pos = pos1;
                }
                catchcatcher = 139;
                // The first row holds only the three day labels, so its values fill columns 2 to
                // 4. Every other row has its slot label at index 0 and three values after it.
                // Cell_r_c is taken from rdESArray[r-1][c-1].
                data.Cell_1_2 = new AuroraKpTabelaElement(rdESArray[0][0],false);
                catchcatcher = 140;
                data.Cell_1_3 = new AuroraKpTabelaElement(rdESArray[0][1],false);
                catchcatcher = 141;
                data.Cell_1_4 = new AuroraKpTabelaElement(rdESArray[0][2],false);

                catchcatcher = 142;
                data.Cell_2_1 = new AuroraKpTabelaElement(rdESArray[1][0],false);
                catchcatcher = 143;
                data.Cell_2_2 = new AuroraKpTabelaElement(rdESArray[1][1],false);
                catchcatcher = 144;
                data.Cell_2_3 = new AuroraKpTabelaElement(rdESArray[1][2],false);
                catchcatcher = 145;
                data.Cell_2_4 = new AuroraKpTabelaElement(rdESArray[1][3],false);

                catchcatcher = 146;
                data.Cell_3_1 = new AuroraKpTabelaElement(rdESArray[2][0],false);
                catchcatcher = 147;
                data.Cell_3_2 = new AuroraKpTabelaElement(rdESArray[2][1],false);
                catchcatcher = 148;
                data.Cell_3_3 = new AuroraKpTabelaElement(rdESArray[2][2],false);
                catchcatcher = 149;
                data.Cell_3_4 = new AuroraKpTabelaElement(rdESArray[2][3],false);

                catchcatcher = 150;
                data.Cell_4_1 = new AuroraKpTabelaElement(rdESArray[3][0],false);
                catchcatcher = 151;
                data.Cell_4_2 = new AuroraKpTabelaElement(rdESArray[3][1],false);
                catchcatcher = 152;
                data.Cell_4_3 = new AuroraKpTabelaElement(rdESArray[3][2],false);
                catchcatcher = 153;
                data.Cell_4_4 = new AuroraKpTabelaElement(rdESArray[3][3],false);

                catchcatcher = 154;
                data.Cell_5_1 = new AuroraKpTabelaElement(rdESArray[4][0],false);
                catchcatcher = 155;
                data.Cell_5_2 = new AuroraKpTabelaElement(rdESArray[4][1],false);
                catchcatcher = 156;
                data.Cell_5_3 = new AuroraKpTabelaElement(rdESArray[4][2],false);
                catchcatcher = 157;
                data.Cell_5_4 = new AuroraKpTabelaElement(rdESArray[4][3],false);

                catchcatcher = 158;
                data.Cell_6_1 = new AuroraKpTabelaElement(rdESArray[5][0],false);
                catchcatcher = 159;
                data.Cell_6_2 = new AuroraKpTabelaElement(rdESArray[5][1],false);
                catchcatcher = 160;
                data.Cell_6_3 = new AuroraKpTabelaElement(rdESArray[5][2],false);
                catchcatcher = 161;
                data.Cell_6_4 = new AuroraKpTabelaElement(rdESArray[5][3],false);

                catchcatcher = 162;
                data.Cell_7_1 = new AuroraKpTabelaElement(rdESArray[6][0],false);
                catchcatcher = 163;
                data.Cell_7_2 = new AuroraKpTabelaElement(rdESArray[6][1],false);
                catchcatcher = 164;
                data.Cell_7_3 = new AuroraKpTabelaElement(rdESArray[6][2],false);
                catchcatcher = 165;
                data.Cell_7_4 = new AuroraKpTabelaElement(rdESArray[6][3],false);

                catchcatcher = 166;
                data.Cell_8_1 = new AuroraKpTabelaElement(rdESArray[7][0],false);
                catchcatcher = 167;
                data.Cell_8_2 = new AuroraKpTabelaElement(rdESArray[7][1],false);
                catchcatcher = 168;
                data.Cell_8_3 = new AuroraKpTabelaElement(rdESArray[7][2],false);
                catchcatcher = 169;
                data.Cell_8_4 = new AuroraKpTabelaElement(rdESArray[7][3],false);

                catchcatcher = 170;
                data.Cell_9_1 = new AuroraKpTabelaElement(rdESArray[8][0],false);
                catchcatcher = 171;
                data.Cell_9_2 = new AuroraKpTabelaElement(rdESArray[8][1],false);
                catchcatcher = 172;
                data.Cell_9_3 = new AuroraKpTabelaElement(rdESArray[8][2],false);
                catchcatcher = 173;
                data.Cell_9_4 = new AuroraKpTabelaElement(rdESArray[8][3],false);
                catchcatcher = 174;

                catchcatcher = 175;
                // Fixed slices: 0-1 hours, 3-4 minutes, 6-7 day, 9-10 month, 12-13 year, with
                // one-character separators between them. For "14:35 05.03.24" this gives hrs 14,
                // month 3 and the day label "Mar 05". An empty or shorter string throws here, and
                // the method then returns null.
                String time = TimeUTC.trim();

                catchcatcher = 176;
                int hrs = Integer.parseInt(time.substring(0,2));
                catchcatcher = 177;
                int mins = Integer.parseInt(time.substring(3,5));
                catchcatcher = 178;
                int secs = Integer.parseInt(time.substring(6,8));

                catchcatcher = 179;
                int monthInt = Integer.parseInt(time.substring(9,11));
                catchcatcher = 180;
                int yearInt = Integer.parseInt(time.substring(12,14));

                catchcatcher = 181;
                String month = "";
                catchcatcher = 182;
                // A month outside 1 to 12 leaves the name empty, so no day label matches and no
                // cell is marked.
                switch (monthInt){
                    case 1:
                        catchcatcher = 183;
                        month= "Jan";
                        catchcatcher = 184;
                        break;
                    case 2:
                        catchcatcher = 185;
                        month= "Feb";
                        catchcatcher = 186;
                        break;
                    case 3:
                        catchcatcher = 187;
                        month= "Mar";
                        catchcatcher = 188;
                        break;
                    case 4:
                        catchcatcher = 189;
                        month= "Apr";
                        catchcatcher = 190;
                        break;
                    case 5:
                        catchcatcher = 191;
                        month= "May";
                        catchcatcher = 192;
                        break;
                    case 6:
                        catchcatcher = 193;
                        month= "Jun";
                        catchcatcher = 194;
                        break;
                    case 7:
                        catchcatcher = 195;
                        month= "Jul";
                        catchcatcher = 196;
                        break;
                    case 8:
                        catchcatcher = 197;
                        month= "Avg";
                        catchcatcher = 198;
                        break;
                    case 9:
                        catchcatcher = 199;
                        month= "Sep";
                        catchcatcher = 200;
                        break;
                    case 10:
                        catchcatcher = 201;
                        month= "Oct";
                        catchcatcher = 202;
                        break;
                    case 11:
                        catchcatcher = 203;
                        month= "Nov";
                        catchcatcher = 204;
                        break;
                    case 12:
                        catchcatcher = 205;
                        month= "Dec";
                        catchcatcher = 206;
                        break;
                }

                catchcatcher = 207;
                // The characters at positions 6-7 are used as the day of the month, whatever the
                // variable above is called. The label must match a header cell character for
                // character, so the month abbreviations and the two-digit day must use the same
                // spelling as the page.
                String day =  month + " " + time.substring(6,8)  ;
                catchcatcher = 208;
                // A value of 0 in either index means the current time is not in the table. The
                // data is still returned as valid, just without a marked cell.
                int dayIdx = 0;
                int colIdx = 0;
                catchcatcher = 209;
                if(day.equals(rdESArray[0][0])){
                    catchcatcher = 210;
                    dayIdx = 1;
                }
                else if(day.equals(rdESArray[0][1])){
                    catchcatcher = 211;
                    dayIdx = 2;
                }
                else if(day.equals(rdESArray[0][2])){
                    catchcatcher = 212;
                    dayIdx = 3;
                }

                catchcatcher = 213;
                catchcatcher = 214;
                // Hours fall into 3-hour slots, and a slot counts only if its row label matches
                // exactly. This relies on the rows appearing in order from 00-03UT to 21-00UT. For
                // example, hrs 14 checks row 5 for "12-15UT" and sets colIdx 5. A row without a
                // label makes equals throw, and the whole result is dropped.
                switch (hrs){
                    case 0:
                    case 1:
                    case 2:
                        catchcatcher = 215;
                        if(rdESArray[1][0].equals("00-03UT")){
                            catchcatcher = 216;
                            colIdx = 1;
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        catchcatcher = 217;
                        if(rdESArray[2][0].equals("03-06UT")){
                            catchcatcher = 218;
                            colIdx = 2;
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        catchcatcher = 219;
                        if(rdESArray[3][0].equals("06-09UT")){
                            catchcatcher = 220;
                            colIdx = 3;
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                        catchcatcher = 221;
                        if(rdESArray[4][0].equals("09-12UT")){
                            catchcatcher = 222;
                            colIdx = 4;
                        }
                        break;
                    case 12:
                    case 13:
                    case 14:
                        catchcatcher = 223;
                        if(rdESArray[5][0].equals("12-15UT")){
                            catchcatcher = 224;
                            colIdx = 5;
                        }
                        break;
                    case 15:
                    case 16:
                    case 17:
                        catchcatcher = 225;
                        if(rdESArray[6][0].equals("15-18UT")){
                            catchcatcher = 226;
                            colIdx = 6;
                        }
                        break;
                    case 18:
                    case 19:
                    case 20:
                        catchcatcher = 227;
                        if(rdESArray[7][0].equals("18-21UT")){
                            catchcatcher = 228;
                            colIdx = 7;
                        }
                        break;
                    case 21:
                    case 22:
                    case 23:
                        catchcatcher = 229;
                        if(rdESArray[8][0].equals("21-00UT")){
                            catchcatcher = 230;
                            colIdx = 8;
                        }
                        break;
                    default:
                        colIdx = 0;
                }

                catchcatcher = 231;
                // dayIdx picks the table column (1 maps to column 2, 3 maps to column 4), and
                // colIdx picks the row (1 maps to row 2, 8 maps to row 9). With dayIdx 2 and
                // colIdx 5, Cell_6_3 is marked. If either index is 0, nothing is marked.
                switch (dayIdx){
                    case 1:
                        catchcatcher = 232;
                        switch (colIdx){
                            case 1:
                                catchcatcher = 233;
                                data.Cell_2_2.IsCurrentValue = true;
                                break;
                            case 2:
                                catchcatcher = 234;
                                data.Cell_3_2.IsCurrentValue = true;
                                break;
                            case 3:
                                catchcatcher = 235;
                                data.Cell_4_2.IsCurrentValue = true;
                                break;
                            case 4:
                                catchcatcher = 236;
                                data.Cell_5_2.IsCurrentValue = true;
                                break;
                            case 5:
                                catchcatcher = 237;
                                data.Cell_6_2.IsCurrentValue = true;
                                break;
                            case 6:
                                catchcatcher = 238;
                                data.Cell_7_2.IsCurrentValue = true;
                                break;
                            case 7:
                                catchcatcher = 239;
                                data.Cell_8_2.IsCurrentValue = true;
                                break;
                            case 8:
                                catchcatcher = 240;
                                data.Cell_9_2.IsCurrentValue = true;
                                break;
                        }
                        break;
                    case 2:
                        catchcatcher = 241;
                        switch (colIdx){
                            case 1:
                                catchcatcher = 242;
                                data.Cell_2_3.IsCurrentValue = true;
                                break;
                            case 2:
                                catchcatcher = 243;
                                data.Cell_3_3.IsCurrentValue = true;
                                break;
                            case 3:
                                catchcatcher = 244;
                                data.Cell_4_3.IsCurrentValue = true;
                                break;
                            case 4:
                                catchcatcher = 245;
                                data.Cell_5_3.IsCurrentValue = true;
                                break;
                            case 5:
                                catchcatcher = 246;
                                data.Cell_6_3.IsCurrentValue = true;
                                break;
                            case 6:
                                catchcatcher = 247;
                                data.Cell_7_3.IsCurrentValue = true;
                                break;
                            case 7:
                                catchcatcher = 248;
                                data.Cell_8_3.IsCurrentValue = true;
                                break;
                            case 8:
                                catchcatcher = 249;
                                data.Cell_9_3.IsCurrentValue = true;
                                break;
                        }
                        break;
                    case 3:
                        catchcatcher = 250;
                        switch (colIdx){
                            case 1:
                                catchcatcher = 251;
                                data.Cell_2_4.IsCurrentValue = true;
                                break;
                            case 2:
                                catchcatcher = 252;
                                data.Cell_3_4.IsCurrentValue = true;
                                break;
                            case 3:
                                catchcatcher = 253;
                                data.Cell_4_4.IsCurrentValue = true;
                                break;
                            case 4:
                                catchcatcher = 254;
                                data.Cell_5_4.IsCurrentValue = true;
                                break;
                            case 5:
                                catchcatcher = 255;
                                data.Cell_6_4.IsCurrentValue = true;
                                break;
                            case 6:
                                catchcatcher = 256;
                                data.Cell_7_4.IsCurrentValue = true;
                                break;
                            case 7:
                                catchcatcher = 257;
                                data.Cell_8_4.IsCurrentValue = true;
                                break;
                            case 8:
                                catchcatcher = 258;
                                data.Cell_9_4.IsCurrentValue = true;
                                break;
                        }
                        break;
                }

                catchcatcher = 259;
                // The data is marked valid once parsing reaches this point, whether or not a
                // current cell was found.
                data.ValidData = true;
                catchcatcher = 260;
            }
            else{
                // An empty page is logged as an event rather than an exception, and it still
                // reaches the timing log below.
                application.getLogger().LogEvent( "InternetWorker", "get3DaysKpDataFromAS", "_ASContent lenght=0");
                data.ValidData = false;
            }
            catchcatcher = 261;
            long executionTimeMillis = (System.currentTimeMillis() - startTime);
            catchcatcher = 262;
            catchcatcher = 263;
            // Timing and the trace result are recorded only on the path without an exception.
            application.getLogger().LogTiming("InternetWorker","get3DaysKpDataFromAS", "valid:" + data.ValidData,executionTimeMillis);
            myTrace.putAttribute("result", "valid:" + data.ValidData);
            myTrace.stop();
            catchcatcher = 266;
            result = data;
        } catch (Exception e) {
            // The report includes the whole cached page, so the exact text that failed to parse
            // can be inspected.
            ExceptionReportKeyElement[] keyValuePairs = {
                    new ExceptionReportKeyElement("_ASContent", _AScontent)
            };
            application.getLogger().LogException("InternetWorker","get3DaysKpDataFromAS",catchcatcher, e.toString(), false,keyValuePairs);
        }
        // Callers get null both for an empty page and after an exception, so the two cases cannot
        // be told apart from the return value.
        if(result!=null && result.ValidData){
            return  result;
        }
        else{
            return  null;
        }

    }

    /**
     * Downloads and decodes an image from fileAddress through a Firebase-instrumented stream.
     * Returns null for an undecodable or zero-sized image and for any exception. The value h is
     * used only in log and report labels.
     */
    private Bitmap getHemisphere(String h,String fileAddress)
    {
        Bitmap bmp = null;
        try {

            // The marker field is shared with get3DaysKpDataFromAS, so this method starts counting
            // from 1 again.
            catchcatcher=1;
            long startTime = System.currentTimeMillis();

            String traceName = "getHemisphere";
            catchcatcher=2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace(traceName);
            catchcatcher=3;
            myTrace.start();
            catchcatcher=4;
            InputStream in = null;
            catchcatcher=5;
            URL url = new URL(fileAddress);
            in = FirebasePerfUrlConnection.openStream(url);
            // BitmapFactory returns null when the bytes cannot be decoded, and the check below
            // treats that as invalid.
            bmp = BitmapFactory.decodeStream(in);
            catchcatcher=6;
            long executionTimeMillis = (System.currentTimeMillis() - startTime);
            catchcatcher=7;

            boolean valid;
            catchcatcher=8;
            catchcatcher=9;
            if(bmp != null && bmp.getWidth()>0 && bmp.getHeight() >0){
                catchcatcher=10;
                catchcatcher=11;
                valid=true;
            }
            else{
                valid=false;
            }

            catchcatcher=12;
            // The address is part of the log tag, so each image URL gets its own timing entry.
            application.getLogger().LogTiming("InternetWorker","getHemisphere:" + fileAddress,"cela funkcija valid:" + String.valueOf(valid),executionTimeMillis);
            catchcatcher=13;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
            catchcatcher=14;
            myTrace.stop();
            catchcatcher=15;
            if(valid){
                catchcatcher=16;
                return bmp;
            }
            else{
                catchcatcher=17;
                return null;
            }

        } catch (Exception e) {
            ExceptionReportKeyElement[] keyValuePairs = {
                    new ExceptionReportKeyElement("Url",fileAddress ),
                    new ExceptionReportKeyElement("Hemisphere",h)
            };
            application.getLogger().LogException("InternetWorker","getHemisphere:" + h,catchcatcher, e.toString(), false,keyValuePairs);
            System.currentTimeMillis();
            return null;
        }
    }
}

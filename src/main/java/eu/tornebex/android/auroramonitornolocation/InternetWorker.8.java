package eu.tornebex.android.auroramonitornolocation;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType1;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.util.Date;

/**
 * Fetches and parses the aurora forecast page, keeping the last downloaded page in memory between
 * calls.
 */
public class InternetWorker
{

    private String _AScontent = "";
    private Long _ASDateTime = 0L;
    private int catchcatcher;
    private AuroraMonitorApplication application;




    /**
     * Returns the current and short-term Kp data only when it is judged valid, otherwise null. Any
     * exception is logged together with the last catchcatcher value and the cached page, and then
     * null is returned.
     */
    private AuroraCurrentKpDataType1 getCurrentKpDataFromAS() {
        try {
            // catchcatcher marks the last step reached, so a logged exception shows where it
            // happened. The values are labels only and are not in sequence.
            catchcatcher = 1;
            long start = System.currentTimeMillis();
            // tracing firebase
            catchcatcher = 2;
            Trace myTrace1 = FirebasePerformance.getInstance().newTrace("getCurrentKpDataFromAS");
            // begin "myTrace"
            catchcatcher = 3;
            myTrace1.start();

            // catchcatcher counter for errorlog
            catchcatcher = 4;
            AuroraCurrentKpDataType1 AScurrentKpDataType1 = new AuroraCurrentKpDataType1();


            //preberi od aurora-seervice.org
            //ne agresivno - osveže se - če ne najde content-a
            //oziroma če je starejši od 1 minute
            Date now = new Date();
            catchcatcher = 5;
            // 1 minuta = 60 000 ms
            if ((_AScontent.length() == 0) || (now.getTime() > (_ASDateTime + 1 * 60 * 1000))) {
                catchcatcher = 6;
                String AStu = "http://www.aurora-service.org/aurora-forecast/";
                //če ne najde content-a
                _AScontent = getContentFromInternetOrSendOverGET(AStu);
                catchcatcher = 7;
            }
            catchcatcher = 10;
            //tukaj zdaj že imamo nekaj
            //če je, gremo naprej
            catchcatcher = 21;
            if (_AScontent.length() > 0) {
                catchcatcher = 22;
                int indexRightNow;
                int index1 = 0;
                int index2 = 0;
                int index3 = 0;
                int index4 = 0;
                catchcatcher = 23;
                String smallindex1text = "<span style=\"color: #0000ff;\">";
                catchcatcher = 24;
                catchcatcher = 25;
                catchcatcher = 26;
                indexRightNow = _AScontent.indexOf("Right now, the aurora is predicted to be:");
                catchcatcher = 27;
                // A match at position 0 counts as not found here.
                if (indexRightNow > 0) {
                    catchcatcher = 28;
                    index1 = _AScontent.indexOf(smallindex1text, indexRightNow);
                    catchcatcher = 29;
                    if (index1 > -1) {
                        catchcatcher = 30;
                        // the closing tag is searched from the start of the sentence
                        index2 = _AScontent.indexOf("</span>", indexRightNow);
                        catchcatcher = 41;
                    }
                    catchcatcher = 42;
                }
                catchcatcher = 43;
                // index2 must lie past the end of the opening span tag. With index1 = 100 and the
                // 30-character tag, index2 must exceed 130, so the substring is non-empty and
                // cannot throw.
                if ((index1 > -1) && (index2 > index1 + smallindex1text.length())) {
                    catchcatcher = 44;
                    String TrenutnoKp = _AScontent.substring(index1 + smallindex1text.length(), index2);
                    catchcatcher = 45;
                    // The sentence is re-attached in front of the extracted value.
                    AScurrentKpDataType1.KpTrenutno = "Right now, the aurora is predicted to be:" + TrenutnoKp;
                    catchcatcher = 46;
                } else {
                    catchcatcher = 47;
                    catchcatcher = 48;
                    AScurrentKpDataType1.KpTrenutno = "";
                    catchcatcher = 49;
                }
                catchcatcher = 50;
                catchcatcher = 61;
                // ta del vrne short term aurora forecast - da se ustavi ko
                // pride kod <h5> pol gre v iskanje pa vse vanj vrne ven
                catchcatcher = 62;
                // index2 starts at 0, so this branch also runs when the span search was skipped.
                // In that case the heading is searched from the start of the page.
                if (index2 > -1) {
                    catchcatcher = 63;
                    // tukaj se začne short term aurora forcast
                    index3 = _AScontent.indexOf("<h5", index2);
                    catchcatcher = 64;
                    if (index3 > -1) {
                        catchcatcher = 65;
                        index4 = _AScontent.indexOf("</h5>", index3);
                        catchcatcher = 66;
                    }
                    catchcatcher = 67;
                }
                catchcatcher = 68;
                // Failed or skipped searches leave index3 at -1, or leave both indexes at 0, and
                // either way the table is skipped.
                if ((index3 > -1) && (index4 > index3)) {
                    catchcatcher = 69;
                    // in zdaj to nastimat v tableko - več kot 1 linija
                    //<br /> tokrat menjan
                    String line = "";
                    catchcatcher = 80;
                    Boolean ticisto = true;
                    catchcatcher = 81;
                    char characterAt;
                    catchcatcher = 82;
                    // index4 points at "</h5>", so i + 6 never passes index4 + 5 and the
                    // six-character substring stays within the page.
                    for (int i = index3; i < index4; i++) {
                        catchcatcher = 83;
                        // A line break becomes a newline. Adding 5 here plus the loop step moves
                        // past all six characters, and the brackets of the break never toggle
                        // ticisto.
                        if (_AScontent.substring(i, i + 6).equals("<br />")) {
                            catchcatcher = 84;
                            line = line + "\n";
                            catchcatcher = 85;
                            i = i + 5;
                            catchcatcher = 86;
                        } else {
                            catchcatcher = 87;
                            characterAt = _AScontent.charAt(i);
                            catchcatcher = 88;
                            // Each '<' or '>' flips ticisto, so only text between tags is kept.
                            // For example, "<h5>Kp 3<br />In 1 hour</h5>" yields "Kp 3\nIn 1
                            // hour".
                            if ((characterAt == '<') || (characterAt == '>')) {
                                catchcatcher = 89;
                                //zdaj je ali false ali true - četudi je teoretično lahko dvojni
                                //<<>> ali <>><> .... logika pa iz tega resnično propade
                                ticisto = !ticisto;
                                catchcatcher = 90;
                                catchcatcher = 101;
                            } else {
                                catchcatcher = 102;
                                if (ticisto) {
                                    catchcatcher = 103;
                                    line = line + characterAt;
                                    catchcatcher = 104;
                                }
                                catchcatcher = 105;
                                catchcatcher = 106;
                            }
                        }
                    }
                    catchcatcher = 107;
                    // Consecutive breaks produce empty entries, which the length check below
                    // drops.
                    String[] lines = line.split("\n");

                    catchcatcher = 108;
                    for (String l : lines) {
                        catchcatcher = 109;
                        //od <br>
                        if (l.length() > 0)  {
                            catchcatcher = 110;
                            //končno dodaj v listo
                            AScurrentKpDataType1.KpKratkorocno.add(l);
                            catchcatcher = 121;
                        }
                        catchcatcher = 122;
                    }
                    catchcatcher = 123;
                }
                catchcatcher = 124;
                AScurrentKpDataType1.MessageToUser = "";
                catchcatcher = 125;
                // - zdaj lahko vse skupaj prenavemo
                if ((AScurrentKpDataType1.KpTrenutno.length() > 0) || (AScurrentKpDataType1.KpKratkorocno.size() > 0)) {
                    catchcatcher = 126;
                    //če je kaj od trenutnega kp-ja - pa ni nekaj čudnega
                    //ali pa je v kratkoročnem
                    catchcatcher = 127;
                    // data stays valid only while no short-term forecast is more than 1 hour ahead
                    Boolean VeljavnoZaNaprej = true;
                    for (String kratkinapoved : AScurrentKpDataType1.KpKratkorocno) {
                        catchcatcher = 128;
                        // contentEquals compares the whole string, so only a line that is exactly
                        // "ago" is skipped.
                        if (kratkinapoved.contentEquals("ago") == false) {
                            catchcatcher = 129;
                            int indexA = kratkinapoved.indexOf("In");
                            catchcatcher = 130;
                            // Falls back to the lower-case spelling; "hour" also matches inside
                            // "hours".
                            if (indexA == -1) {
                                catchcatcher = 141;
                                indexA = kratkinapoved.indexOf("in");
                                catchcatcher = 142;
                            }
                            catchcatcher = 143;
                            int indexB = kratkinapoved.indexOf("Hour");
                            catchcatcher = 144;
                            if (indexB == -1) {
                                catchcatcher = 145;
                                indexB = kratkinapoved.indexOf("hour");
                                catchcatcher = 146;
                            }
                            catchcatcher = 147;
                            // For "In 2 hours", indexA = 0 and indexB = 5, so substring(2, 5)
                            // trims to "2". Any line lacking "hour" or a number throws here or in
                            // parseInt. The catch block then returns null for the whole call.
                            String nastevilo = kratkinapoved.substring(indexA + 2, indexB).trim();
                            int st = Integer.parseInt(nastevilo);
                            catchcatcher = 148;
                            // A single line more than one hour ahead marks the whole result
                            // invalid.
                            if (st > 1) {
                                catchcatcher = 149;
                                catchcatcher = 150;
                                VeljavnoZaNaprej = false;
                            }
                            catchcatcher = 161;
                        }
                        catchcatcher = 162;
                    }
                    catchcatcher = 163;
                    if (VeljavnoZaNaprej) {
                        catchcatcher = 164;
                        AScurrentKpDataType1.ValidData = true;
                        catchcatcher = 165;
                    } else {
                        catchcatcher = 166;
                        AScurrentKpDataType1.ValidData = false;
                        catchcatcher = 167;
                    }
                    catchcatcher = 168;
                } else {
                    catchcatcher = 169;
                    AScurrentKpDataType1.ValidData = false;
                    catchcatcher = 170;
                }
                catchcatcher = 181;
            } else {
                catchcatcher = 182;
                AScurrentKpDataType1.ValidData = false;
                catchcatcher = 183;
                //NOT SETTING MESSAGE TO USER
            }

            //vse skupaj je seštel - zdaj pa return rezultat
            catchcatcher = 184;
            catchcatcher = 185;
            long end = System.currentTimeMillis();
            catchcatcher = 186;
            // Calculate total time
            long timeElapsed = end - start;
            catchcatcher = 187;
            application.getLogger().LogTiming("InternetWorker", "getCurrentKpDataFromAS", "cela funkcija valid:" + AScurrentKpDataType1.ValidData, timeElapsed);
            myTrace1.putAttribute("result", "cela funkcija valid:" + AScurrentKpDataType1.ValidData);
            // The trace is stopped on this path only; the catch block does not touch it.
            myTrace1.stop();
            catchcatcher = 188;
            // Callers get null for missing content, for an invalid forecast and for any exception
            // alike.
            if (AScurrentKpDataType1.ValidData == true) {
                catchcatcher = 189;
                return AScurrentKpDataType1;
            } else {
                catchcatcher = 190;
                return null;
            }
        } catch (Exception e) {
            ExceptionReportKeyElement[] expreparams = new ExceptionReportKeyElement[]{
                    new ExceptionReportKeyElement("_ASContent", _AScontent)
            };
            application.getLogger().LogException("InternetWorker", "getCurrentKpDataFromAS", catchcatcher, e.toString(), false, expreparams);

            return null;
        }
    }

}

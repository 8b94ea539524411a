/*
 * Sends the app's analytics and error reports to Firebase Analytics and Crashlytics, and keeps a
 * local log in the cache directory that is handed to the internet worker from time to time.
 * LogEvent, LogException and LogScreen each join their parts into an event name, replace colons,
 * spaces, dots and apostrophes with underscores, and shorten it with skrajsajName when it is over
 * 40 characters. Each then logs a bare event under that name and a SELECT_CONTENT event that
 * carries the parts as parameters. The constructor has to run first, since it fetches the
 * analytics instance all of them use.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;

public class Logger {
    private FirebaseAnalytics mFirebaseAnalytics;
    private AuroraMonitorApplication application;
    int step;

    public Logger(AuroraMonitorApplication application){
        try{
            step = 1;
            this.application=application;
            step = 2;
            // Every log method uses this instance, so a failure before this line leaves it null.
            mFirebaseAnalytics = this.application.getDefaultTracker();
            step = 3;
        }
        catch(Exception e){
            LogException("Logger","Constructor",step,e.toString(),true, null);
        }
    }


    public void LogEvent(String category, String action, String label) {

        // For example, ("ContactDeveloper", "SendButton", "") gives
        // "ContactDeveloper_SendButton_", which has 28 characters and is used unchanged.
        String nameOsnova = (category + "_" + action + "_" + label).replace(':', '_').replace(' ', '_').replace('.', '_').replace('\'', '_');
        String name = nameOsnova;

        if (nameOsnova.length() > 40) {
            name = skrajsajName(nameOsnova, 40);
        }
        mFirebaseAnalytics.logEvent(name, null);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "Event");
        params.putString("Category", category);
        params.putString("Action", action);
        params.putString("Label", label);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }


    /**
     * Reports a caught exception with its category, action, checkpoint number stanje and
     * description opis, and can optionally force a crash.
     */
    public void LogException(String category, String action, int stanje, String opis, boolean isFatal, ExceptionReportKeyElement[] element) {
        // Descriptions that contain this fixed marker text are dropped without any report.
        if (!opis.contains("www.krenfakeaddressnaslov.com")) {
            // Example: ("ContactDeveloper", "onCreate", 9, "java.lang.NullPointerException") gives
            // a 58-character name; skrajsajName first cuts the first segment to "C", leaving 43
            // characters, then trims "onCreate" from its end to "onCre", stopping at exactly 40.
            String nameOsnova = (category + "_" + action + "_" + String.valueOf(stanje) + " " + opis).replace(':', '_').replace(' ', '_').replace('.', '_').replace('\'', '_');
            String name = nameOsnova;
            if (nameOsnova.length() > 40) {
                name = skrajsajName(nameOsnova, 40);
            }
            mFirebaseAnalytics.logEvent(name, null);

            // The Throwable is only built to carry the message to Crashlytics and is never thrown.
            Throwable t = new Throwable("Fatal:" + String.valueOf(isFatal) + ": " + category + " " + action + ":" + String.valueOf(stanje) + " " + opis);

            // Optional key/value pairs are set as Crashlytics custom keys before the exception is
            // logged, so they go along with this report.
            if (element != null) {
                for (int i = 0; i < element.length; i++) {
                    Crashlytics.setString(element[i].Key, element[i].Value);
                }
            }
            Crashlytics.setUserIdentifier(application.Application_getUID());
            Crashlytics.logException(t);
            // For fatal reports the forced crash means the SELECT_CONTENT event below does not
            // run.
            if (isFatal)
                Crashlytics.getInstance().crash();


            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "Exception");
            params.putString("Category", category);
            params.putString("Action", action);
            params.putString("Description", String.valueOf(stanje) + " " + opis);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        }
    }

    public void LogTiming(String category, String name, String label, long ms){
    }

    /**
     * For example, "Screen ContactDeveloper" gives "Screen_Screen_ContactDeveloper", 30
     * characters, which needs no shortening.
     */
    public void LogScreen(String opis){
        String nameOsnova = ("Screen_" + opis).replace(':', '_').replace(' ', '_').replace('.', '_').replace('\'', '_');
        String name=nameOsnova;
        if (nameOsnova.length()>40)
        {
            name=skrajsajName(nameOsnova,40);
        }
        mFirebaseAnalytics.logEvent(name, null);

        step = 48;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "ViewScreen");
        params.putString("ScreenName", opis);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }



    public void Log2(String message) {
        try {
            // Files are grouped into 100-second windows: at 250,000 ms and at 299,999 ms the id is
            // "2", and at 300,000 ms it becomes "3".
            long cas = System.currentTimeMillis() / 100000;
            String id = String.valueOf(cas);

            File fil = new File(application.GetApplicationContext().getCacheDir(), "Aurora2Logs/" + id);
            if (!fil.getParentFile().exists()) {
                fil.getParentFile().mkdirs();
            }
            if (!fil.exists()) {
                fil.createNewFile();
            }
            // The second argument opens the file for appending, so calls within the same window
            // add to the same file.
            FileOutputStream fos = new FileOutputStream(fil, true);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            BufferedWriter bws = new BufferedWriter(osw);

            try {
                bws.write(message + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    bws.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Calendar now = Calendar.getInstance();
            Calendar lastLogTime = application.Logger_getLastSendLogTime();
            // The stored send time is moved five minutes later, so the upload runs only when more
            // than five minutes have passed since it was last recorded.
            lastLogTime.add(Calendar.MINUTE, 5);
            if (now.after(lastLogTime)) {
                File adirectory = new File(application.GetApplicationContext().getCacheDir(), "Aurora2Logs");
                if (adirectory.exists()) {
                    File files[] = adirectory.listFiles();
                    for (File file : files) {
                        String name = file.getName();
                        // The file for the current window is skipped because later calls may still
                        // write to it.
                        if (!name.equals(id)) {
                            application.getInternetWorker().sendLogFileStartProcess(new File(application.GetApplicationContext().getCacheDir(),"Aurora2Logs/"+name));
                        }
                    }
                }
                // The send time is updated only after an upload pass has run; any exception in
                // this method is swallowed.
                application.Logger_setLastSendLogTime(now);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Shortens nameOsnova to at most koliko characters by removing characters inside the
     * underscore-separated segments while keeping each underscore. It first cuts the first segment
     * to one character, then the second, then works through later segments from their ends. When
     * none of this is possible, or after 1000 passes, it returns an error name instead.
     */
    private String skrajsajName(String nameOsnova, int koliko) {


        String name = nameOsnova;

        // For example, "a___b" collapses to "a_b", so segment positions are not thrown off by
        // empty segments.
        while (name.contains("__"))
            name = name.replace("__", "_");

        // Encodes two values: the ten-thousands part is the segment index and the remainder is a
        // character index, with 9999 meaning that segment has not been started yet. 19999 means
        // segment 1, not started.
        int rightSideFrom = 19999;
        int watchDog = 1000;


        while ((name.length() > koliko) && (watchDog > 0)) {
            watchDog = watchDog - 1;

            int startPos = -1;
            ArrayList<Integer> positions = new ArrayList<Integer>();


            do
            {
                if (startPos > -1)
                    positions.add(startPos);
                startPos = name.indexOf('_', startPos + 1);
            } while (startPos > -1);

            // Assumes at least one underscore, which every caller here provides. An underscore at
            // an index above 1 means the first segment has two or more characters, so the one just
            // before the underscore is removed.
            if (positions.get(0) > 1) {
                name = name.substring(0, positions.get(0) - 1) + name.substring(positions.get(0));
                continue;
            }

            // Then trim the second segment the same way, when there is one.
            if (positions.size() > 1 && positions.get(1) > 3)
            {
                name = name.substring(0, positions.get(1) - 1) + name.substring(positions.get(1));
                continue;
            }

            // A 9999 remainder is replaced by the index of the underscore that closes the next
            // segment; each pass then steps two characters left and removes that character while
            // it lies past the segment's first character. After that it moves to the next segment,
            // or back to segment 1 after the last one.
            if (nadaljujKrajsanje(positions)) {
                int rightSidePart = rightSideFrom / 10000;

                if (rightSideFrom == 9999 + (rightSidePart * 10000)) {
                    rightSideFrom = positions.get(rightSidePart + 1) + (rightSidePart * 10000);
                }

                rightSideFrom = rightSideFrom - 2;

                if (rightSideFrom > positions.get(rightSidePart) + 1 + (rightSidePart * 10000)) {
                    int ind = rightSideFrom - (rightSidePart * 10000);
                    name = name.substring(0, ind) + name.substring(ind + 1);
                    continue;
                } else {
                    if (rightSidePart < positions.size() - 2) {
                        rightSideFrom = (rightSidePart * 10000) + 19999;
                        continue;
                    }
                    // Start again from the first part
                    rightSideFrom = 19999;
                    continue;
                }
            }

            // No further shortening possible
            if (koliko>20)
                if (nameOsnova.length()>koliko-20)
                    return "Error_CannotShort_"+nameOsnova.substring(0,koliko-20);
            if (koliko>5)
                return "Error1";
            else
                return "";
        }

        // Reached only when the 1000 passes ran out with the name still too long.
        if (name.length() > koliko)

        {
            if (koliko>20)
                if (nameOsnova.length()>koliko-20)
                    return "Error_Watchdog_"+nameOsnova.substring(0,koliko-20);
            if (koliko>5)
                return "Error2";
            else
                return "";
        }
        return name;
    }

    /**
     * Returns true while any underscore from the third one on sits past index 3*i. For example,
     * positions [1, 3, 7] give true because 7 > 6, while [1, 3, 6] give false.
     */
    private boolean nadaljujKrajsanje(ArrayList<Integer> positions)
    {
        for(int i=2;i<positions.size();i++)
        {
            if (positions.get(i)>i*3)
                return true;
        }
        return false;
    }

}

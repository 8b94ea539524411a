package eu.tornebex.android.auroramonitornolocation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;

import java.util.Calendar;
import java.util.Locale;


/**
 * Application subclass that holds process-wide helpers (Logger, InternetWorker, ShowWorker,
 * analytics) created on first use. It also provides typed accessors for values in the package's
 * preference file and builds the string parameters sent to the server. Every accessor catches
 * exceptions, logs them through Logger with the method name and step, and returns a fixed default
 * instead of throwing.
 */
public class AuroraMonitorApplication extends Application {

    private Logger logger;
    private InternetWorker internetWorker;
    private ShowWorker showWorker;

    /**
     * step is one field shared by every method, so nested calls overwrite it. GetSharedPreferences
     * resets it to 1–3 before returning, and a caller's catch block then logs that value rather
     * than its own progress.
     */
    private int step; //Keeps steps record for error logging

    private FirebaseAnalytics mFirebaseAnalytics; //For analytics
    private Context applicationContext;
    private SharedPreferences sharedPreferences;

    //Location of device
    public Location DeviceLocation;
    /**
     * Sent by GetSendingParam_Location only while DeviceLocation is non-null. The two fields must
     * be set together.
     */
    public int DeviceAuroraMapLocation;
    //Variable concerns special servers in AuroraMap program
    public int DeviceAuroraMapLocationSelectedServers;

    public String OS = "Android";
    public String AppVersion = "NL1.4";
    //Do we support sending CallAurora operations to AuroraSOS2?
    public final boolean SupportAurora2Logging = false;
    //Send configuration parameters 1x a day
    public int SendConfigAfterSeconds = 86400;

    //This is for cooperation with elements from Logger
    public Logger getLogger() {
        // Created on first use with this application passed in. Unlike getDefaultTracker, this
        // check is not synchronized.
        if (logger==null) {
            logger = new Logger(this);
        }
        return logger;
    } //end of method

    //This is for cooperation with elements from InternetWorker
    public InternetWorker getInternetWorker() {
        if (internetWorker==null) {
            internetWorker = new InternetWorker(this);
        }
        return internetWorker;
    } //end of method

    //This is for cooperation with elements from ShowWorker
    public ShowWorker getShowWorker() {
        if (showWorker==null) {
            showWorker = new ShowWorker(this);
        }
        return showWorker;
    } //end of method

    //******************************************************************************************
    //Firebase analytics tracker
    synchronized public FirebaseAnalytics getDefaultTracker() {
        // synchronized, so concurrent first calls store a single analytics instance in the field.
        // Failures return null without logging, so callers must handle null.
        FirebaseAnalytics r = null;
        step = 1; //for debug
        try {
            step = 2; //for debug
            if (mFirebaseAnalytics == null) {
                step = 3; //for debug
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                step = 4; //for debug
            }
            r = mFirebaseAnalytics;
        } catch (Exception e) {
            r = null;
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Provides an application global context. Especially useful if you need a context which exists for lifetime independent of activity
    public Context GetApplicationContext() {
        Context r = null;
        step = 1; //for debug
        try {
            step = 2; //for debug
            if (applicationContext==null) {
                // For an Application, getApplicationContext() returns the process-wide context. It
                // outlives any activity, so caching it here keeps no activity alive.
                applicationContext = getApplicationContext();
                step = 3; //for debug
            }
            r = applicationContext;
        } catch (Exception e) {
            getLogger().LogException("Application","GetApplicationContext",step, e.toString(), true, null);
            r = null;
        }

        return r;
    } //end of method

    //******************************************************************************************
    //SharedPreferences file has the name of the package with a suffix of _preferences
    public SharedPreferences GetSharedPreferences() {
        // Returns null if opening the file throws. Every caller reads through it inside its own
        // try, so a null turns into a logged NullPointerException and that caller's fixed default.
        SharedPreferences r = null;
        step = 1; //for debug
        try {
            step = 2; //for debug
            if (sharedPreferences==null) {
                String packageName = getPackageName();
                // The name packageName + "_preferences" with MODE_PRIVATE is the file Android's
                // default shared preferences use, so keys written by a preference screen are read
                // here from the same store. Renaming it would make every stored setting look
                // unset.
                sharedPreferences = getSharedPreferences(packageName+"_preferences",MODE_PRIVATE);
                step = 3; //for debug
            }
            r = sharedPreferences;
        } catch (Exception e) {
            getLogger().LogException("Application","GetSharedPreferences",step, e.toString(), false, null);
            r = null;
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Returns value from tableValues from SettingsFragment
    public String Settings_SelectHemisphere() {
        String r = "";
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            // When the hemisphere key was never saved, entry 3 of
            // preference_hemisphere_entries_values is returned, so that array must keep at least
            // four entries or this lookup throws. The catch block reads the same entry.
            String hemisphere_value = sharedPreferences_local.getString(getResources().getString(R.string.settings_key_select_hemisphere), getResources().getStringArray(R.array.preference_hemisphere_entries_values)[3]);
            r = hemisphere_value;
        } catch (Exception e) {
            getLogger().LogException("Application","Settings_SelectHemisphere",step, e.toString(), false,null);
            r = getResources().getStringArray(R.array.preference_hemisphere_entries_values)[3];
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Returns value from tableValues from SettingsFragment
    public String Settings_Select_Theme() {
        String r = "";
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            // Index 2 of preference_select_theme_values is the value isDarkTheme treats as
            // automatic, so an unset theme behaves as automatic. Reordering that array changes
            // this default and the codes sent by GetSendingParam_Theme.
            String theme_value = sharedPreferences_local.getString(getResources().getString(R.string.settings_key_select_theme), getResources().getStringArray(R.array.preference_select_theme_values)[2]);
            r = theme_value;
        } catch (Exception e) {
            getLogger().LogException("Application","Settings_Select_Theme",step, e.toString(), false, null);
            r = getResources().getStringArray(R.array.preference_select_theme_values)[2];
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Returns value from checkbox from SettingsFragment
    public boolean Settings_NotificationsOn() {
        boolean r = true;
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            boolean NotificationsOn_value = sharedPreferences_local.getBoolean(getResources().getString(R.string.settings_key_notifications_on), true);
            r = NotificationsOn_value;
        } catch (Exception e) {
            getLogger().LogException("Application","Settings_NotificationsOn",step, e.toString(), false,null);
            r = true;
        }

        return r;
    } //end of method


    //******************************************************************************************
    //Returns value from checkbox from SettingsFragment
    public boolean Settings_Notifications3DaysOn() {
        boolean r = true;
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            boolean Notifications3DaysOn_value = sharedPreferences_local.getBoolean(getResources().getString(R.string.settings_key_notifications_3days_on), true);
            r = Notifications3DaysOn_value;
        } catch (Exception e) {
            getLogger().LogException("Application","Settings_Notifications3DaysOn",step, e.toString(), false,null);
            r = true;
        }

        return r;
    } //end of method


    //******************************************************************************************
    //Returns value from checkbox from SettingsFragment
    public boolean Settings_Notifications27DaysOn() {
        boolean r = true;
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            // An unset 27-day preference reads as false, while the general and 3-day notification
            // preferences default to true.
            boolean Notifications27DaysOn_value = sharedPreferences_local.getBoolean(getResources().getString(R.string.settings_key_notifications_27days_on), false);
            r = Notifications27DaysOn_value;
        } catch (Exception e) {
            getLogger().LogException("Application","Settings_Notifications27DaysOn",step, e.toString(), false,null);
            r = false;
        }

        return r;
    } //end of method

    //******************************************************************************************
    public void Application_setUID(String UID_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putString("Application_UID", UID_temp);
            step = 3; //for debug
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            // A following getter therefore already sees the new value, even before the file is
            // written.
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            // The UID that could not be saved is attached to the exception report as a key/value
            // element.
            ExceptionReportKeyElement[] eR = {new ExceptionReportKeyElement("UID", UID_temp)};
            getLogger().LogException("Application","Application_setUID",step, e.toString(), true, eR);
        }
    } //end of method

    public String Application_getUID() {
        // "--------" is returned both when no UID has been saved and when reading fails, so
        // callers cannot tell the two apart.
        String r = "--------";
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            r = sharedPreferences_local.getString("Application_UID", "--------");
            step = 3; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Application_getUID", step, e.toString(), true, null);
            r = "--------";
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Needed for notifications and 3/27 days forecast, remember time of next check
    public void Notifications_setNextCheckTime(Calendar calendarNotificationsNextcheckTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            // Only the instant in milliseconds is stored. The Calendar's time zone is dropped, and
            // the getter rebuilds it in whatever default zone is current then.
            sE.putLong("Notifications_NextCheckTime", calendarNotificationsNextcheckTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Notifications_setNextCheckTime", step, e.toString(), true, null);
        }
    } //end of method

    public Calendar Notifications_getNextCheckTime() {
        // Calendar.getInstance() only supplies the default time zone and locale. Its current time
        // is always replaced, either by the stored millis or by 0 in the catch.
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // A missing key yields 0, so "never recorded" comes back as the epoch instant, a time
            // far in the past, rather than as null. Reading failures give the same epoch value.
            long longTemp_nextCheckTime = sharedPreferences_local.getLong("Notifications_NextCheckTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_nextCheckTime);
        } catch (Exception e) {
            getLogger().LogException("Application","Notifications_getNextCheckTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method

    //******************************************************************************************
    //What was last time the user opened the application?
    public void MainActivity_setLastAppOpenTime(Calendar lastAppOpenTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putLong("MainActivity_LastAppOpenTime", lastAppOpenTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","MainActivity_setLastAppOpenTime", step, e.toString(), true, null);
        }
    } //end of method

    public Calendar MainActivity_getLastAppOpenTime() {
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // Same rule as Notifications_getNextCheckTime: a missing key or a read failure gives
            // the epoch (0 ms).
            long longTemp_lastAppOpenTime = sharedPreferences_local.getLong("MainActivity_LastAppOpenTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_lastAppOpenTime);
        } catch (Exception e) {
            getLogger().LogException("Application","MainActivity_getLastAppOpenTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method

    //******************************************************************************************
    //What was last time the user refreshed all data on UI?
    public void MainActivity_setLastRefreshDataTime(Calendar lastRefreshDataTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putLong("MainActivity_LastRefreshDataTime", lastRefreshDataTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","MainActivity_setLastRefreshDataTime", step, e.toString(), true, null);
        }
    } //end of method

    public Calendar MainActivity_getLastRefreshDataTime() {
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // A missing key or a read failure gives the epoch (0 ms), not the current time.
            long longTemp_lastRefreshDataTime = sharedPreferences_local.getLong("MainActivity_LastRefreshDataTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_lastRefreshDataTime);
        } catch (Exception e) {
            getLogger().LogException("Application","MainActivity_getLastRefreshDataTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method

    //******************************************************************************************
    //When last did we send our configuration to server?
    public void Logger_setLastSendConfigTime(Calendar LastSendConfigTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putLong("Logger_LastSendConfigTime", LastSendConfigTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Logger_setLastSendConfigTime", step, e.toString(), true, null);
        }
    } //end of method

    public Calendar Logger_getLastSendConfigTime() {
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // A missing key or a read failure gives the epoch (0 ms), not the current time.
            long longTemp_lastSendconfigTime = sharedPreferences_local.getLong("Logger_LastSendConfigTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_lastSendconfigTime);
        } catch (Exception e) {
            getLogger().LogException("Application","Logger_getLastSendConfigTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method

//******************************************************************************************
    //Do we log to Aurora2? By default it is set to false.
    public boolean Logger_getLogToAurora2() {
        boolean r = false;
        step = 1;
        try {
                SharedPreferences sharedPreferences_local = GetSharedPreferences();
                step = 2; //for debug
                // Defaults to false both when the key was never stored and when reading fails.
                boolean Logger_LogToAurora2 = sharedPreferences_local.getBoolean("Logger_LogToAurora2", false);
                step = 3; //for debug
                r = Logger_LogToAurora2;
        } catch (Exception e) {
            getLogger().LogException("Application","Logger_getLogToAurora2", step, e.toString(), true, null);
            r = false;
        }

        return r;
    } //end of method

    public void Logger_setLogToAurora2(boolean logToAurora2_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putBoolean("Logger_LogToAurora2", logToAurora2_temp);
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Logger_setLogToAurora2", step, e.toString(), true, null);
        }
    } //end of method

    public void Logger_setLastSendLogTime(Calendar LastSendLogTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putLong("Logger_LastSendLogTime", LastSendLogTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Logger_setLastSendLogTime", step, e.toString(), true, null);
        }
    } //end of method

    public Calendar Logger_getLastSendLogTime() {
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // A missing key or a read failure gives the epoch (0 ms), not the current time.
            long longTemp_lastSendLogTime = sharedPreferences_local.getLong("Logger_LastSendLogTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_lastSendLogTime);
        } catch (Exception e) {
            getLogger().LogException("Application","Logger_getLastSendLogTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method

//******************************************************************************************
    //When was last time the user asked if there are messages from developer
    public Calendar Application_getLastCheckMessageToUserTime() {
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // A missing key or a read failure gives the epoch (0 ms), not the current time.
            long longTemp_lastCheckMessageToUserTime = sharedPreferences_local.getLong("Application_LastCheckMessageToUserTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_lastCheckMessageToUserTime);
        } catch (Exception e) {
            getLogger().LogException("Application","Application_getLastCheckMessageToUserTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method

    public void Application_setLastCheckMessageToUserTime(Calendar lastCheckMessageToUserTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putLong("Application_LastCheckMessageToUserTime", lastCheckMessageToUserTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Application_setLastCheckMessageToUserTime", step, e.toString(), true, null);
        }

    } //end of method

    //******************************************************************************************
    //On which server do we need to start when the application is opened?
    public void Internet_setUseServer(int Internet_UseServer) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putInt("Internet_UseServer", Internet_UseServer);
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_setUseServer", step, e.toString(), false, null);
        }

    } //end of method

    public int Internet_getUseServer() {
        int r = 0;
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // Defaults to 0 both when the key was never stored and when reading fails.
            int Internet_UseServer_temp = sharedPreferences_local.getInt("Internet_UseServer", 0);
            step = 3; //for debug
            r = Internet_UseServer_temp;
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_getUseServer", step, e.toString(), false, null);
            r = 0;
        }

        return r;
    } //end of method

    //*******************************************************************************
    //On which server are we running at the moment?
    public void Internet_setUsingServer(int Internet_UsingServer) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putInt("Internet_UsingServer", Internet_UsingServer);
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_setUsingServer", step, e.toString(), false, null);
        }

    } //end of method

    public int Internet_getUsingServer() {
        int r = 0;
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // Defaults to 0 both when the key was never stored and when reading fails.
            int Internet_UsingServer_temp = sharedPreferences_local.getInt("Internet_UsingServer", 0);
            step = 3; //for debug
            r = Internet_UsingServer_temp;
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_getUsingServer", step, e.toString(), false, null);
            r = 0;
        }

        return r;
    } //end of method


    //******************************************************************************************
    public void Internet_setChangeServerTreshold(int Internet_ChangeServerTreshold) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putInt("Internet_ChangeServerTreshold", Internet_ChangeServerTreshold);
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_setChangeServerTreshold", step, e.toString(), false, null);
        }

    } //end of method

    public int Internet_getChangeServerTreshold() {
        int r = 0;
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // Defaults to 0 both when the key was never stored and when reading fails.
            int Internet_ChangeServerTreshold_temp = sharedPreferences_local.getInt("Internet_ChangeServerTreshold", 0);
            step = 3; //for debug
            r = Internet_ChangeServerTreshold_temp;
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_getChangeServerTreshold", step, e.toString(), false, null);
            r = 0;
        }

        return r;
    } //end of method

    //******************************************************************************************
    //When was last time we checked servers status?
    public void Internet_setLastCheckManageServersTime(Calendar Internet_LastCheckManageServersTime_temp) {
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            SharedPreferences.Editor sE = sharedPreferences_local.edit();
            step = 2; //for debug
            sE.putLong("Internet_LastCheckManageServersTime", Internet_LastCheckManageServersTime_temp.getTimeInMillis());
            step = 3; //for debug
            sE.apply();
            step = 4; //for debug
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_setLastCheckManageServersTime", step, e.toString(), true, null);
        }
    } //end of method

    public Calendar Internet_getLastCheckManageServersTime() {
        Calendar r = Calendar.getInstance();
        step = 1;
        try {
            SharedPreferences sharedPreferences_local = GetSharedPreferences();
            step = 2; //for debug
            // A missing key or a read failure gives the epoch (0 ms), not the current time.
            long longTemp_last_getLastCheckManageServersTime = sharedPreferences_local.getLong("Internet_LastCheckManageServersTime", 0);
            step = 3; //for debug
            r.setTimeInMillis(longTemp_last_getLastCheckManageServersTime);
        } catch (Exception e) {
            getLogger().LogException("Application","Internet_getLastCheckManageServersTime", step, e.toString(), true, null);
            r = Calendar.getInstance();
            r.setTimeInMillis(0);
        }

        return r;
    } //end of method


    //******************************************************************************************
    //Returns time string in format used by Aurora2
    public String GetTimeStringAurora2Transfer(Calendar c_temp) {
        // Builds the local time as yyyy-MM-ddTHH:mm:ss with no zone offset, and every field except
        // the year is zero-padded to two digits. For example, day 5, MONTH 2, hour 14, minute 3
        // and second 9 give "-03-05T14:03:09" after the year. Returns "" on failure.
        String r = "";
        step = 1;
        try {
            step = 2; //for debug
            String dayTemp;
            String monthTemp;
            String yearTemp;
            String hourTemp;
            String minuteTemp;
            String secondTemp;
            step = 3; //for debug
            int intTemp;

            step = 4; //for debug
            intTemp = c_temp.get(Calendar.DAY_OF_MONTH); //day of month
            // A single-digit value gets a leading "0", so 5 becomes "05" while 12 stays "12".
            // Month, hour, minute and second follow the same rule.
            if (intTemp < 10) {
                step = 5; //for debug
                String tempAdd = String.valueOf(intTemp);
                dayTemp = "0"+tempAdd;
            } else {
                step = 6; //for debug
                String tempAdd = String.valueOf(intTemp);
                dayTemp = tempAdd;
            }
            step = 7; //for debug

            step = 8; //for debug
            // MONTH 0 becomes "01" and MONTH 11 becomes "12".
            intTemp = c_temp.get(Calendar.MONTH)+1; //month is 0-based, add 1 to make it human readable
            if (intTemp < 10) {
                step = 9; //for debug
                String tempAdd = String.valueOf(intTemp);
                monthTemp = "0"+tempAdd;
            } else {
                step = 10; //for debug
                String tempAdd = String.valueOf(intTemp);
                monthTemp = tempAdd;
            }
            step = 11; //for debug

            step = 12; //for debug
            // The year is not padded, so a year below 1000 would print with fewer than four
            // digits.
            intTemp = c_temp.get(Calendar.YEAR); //year safe to use directly
            yearTemp = String.valueOf(intTemp);
            step = 13; //for debug

            step = 14; //for debug
            // HOUR_OF_DAY is the 24-hour field, so 14:00 prints "14", not "02".
            intTemp = c_temp.get(Calendar.HOUR_OF_DAY); //hour of day 0 to 23
            if (intTemp < 10) {
                step = 15; //for debug
                String tempAdd = String.valueOf(intTemp);
                hourTemp = "0"+tempAdd;
            } else {
                step = 16; //for debug
                String tempAdd = String.valueOf(intTemp);
                hourTemp = tempAdd;
            }
            step = 17; //for debug

            step = 18; //for debug
            intTemp = c_temp.get(Calendar.MINUTE); //minute
            if (intTemp < 10) {
                step = 19; //for debug
                String tempAdd = String.valueOf(intTemp);
                minuteTemp = "0"+tempAdd;
            } else {
                step = 20; //for debug
                String tempAdd = String.valueOf(intTemp);
                minuteTemp = tempAdd;
            }
            step = 21; //for debug

            step = 22; //for debug
            intTemp = c_temp.get(Calendar.SECOND); //second
            if (intTemp < 10) {
                step = 23; //for debug
                String tempAdd = String.valueOf(intTemp);
                secondTemp = "0"+tempAdd;
            } else {
                step = 24; //for debug
                String tempAdd = String.valueOf(intTemp);
                secondTemp = tempAdd;
            }
            step = 25; //for debug

            step = 26; //for debug
//Format yyyy-MM-ddTHH:mm:ss
            String timeString = yearTemp+"-"+monthTemp+"-"+dayTemp+"T"+hourTemp+":"+minuteTemp+":"+secondTemp;
            step = 27; //for debug
            r = timeString;
        } catch (Exception e) {
            getLogger().LogException("Application","GetTimeStringAurora2Transfer", step, e.toString(), false, null);
            r = "";
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Dark theme if selected, or at night when automatic theme is selected
    public boolean isDarkTheme() {
        boolean r;
        String temp_Settings_Select_Theme = Settings_Select_Theme();
        //Compare it to corresponding constant from Resources
        String[] tempThemeEntriesValues = getResources().getStringArray(R.array.preference_select_theme_values);

        // Same array positions as GetSendingParam_Theme: 0 is light, 1 is dark, 2 is automatic.
        // Any unrecognised stored value gives dark.
        if (temp_Settings_Select_Theme.equals(tempThemeEntriesValues[0])) {
            //Light theme selected
            r = false;
        } else if (temp_Settings_Select_Theme.equals(tempThemeEntriesValues[1])) {
            //Dark theme selected
            r = true;
        } else if (temp_Settings_Select_Theme.equals(tempThemeEntriesValues[2])) {
            //Automatic theme selection
            //Define day time from 7 am to 6 pm
            int HourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Day is HOUR_OF_DAY 7 through 17 in the device's local time zone. At 6:59 the hour is
            // 6, which gives dark. At 17:59 the hour is 17, which gives light. From 18:00 it is
            // dark again.
            if ((HourOfDay>6) && (HourOfDay<18)) {
                //day time - return false to set it as not Dark Theme
                r = false;
            } else {
                //It is night, return true to set it as Dark Theme
                r = true;
            }
        } else {
            //FAILSAFE - may happen that there is some unknown value in SharedPreferences
            r = true;
        }

        return r;
    } //end of method

    //******************************************************************************************
    //Parameters sent to server
    public String GetSendingParam_AppVersion() {
        String r;
        step = 1;
        try {
            r = AppVersion;
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_AppVersion",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_UID() {
        String r;
        step = 1;
        try {
            // The wrapped getters catch their own failures and return defaults, so the "unknown"
            // fallback is reached only if one of them throws past its catch.
            r = Application_getUID();
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_UID",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_DateTimeLocal() {
        String r;
        step = 1;
        try {
            // GetTimeStringAurora2Transfer catches its own failures and returns "". "unknown" here
            // follows only an exception that escapes it.
            r = GetTimeStringAurora2Transfer(Calendar.getInstance());
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_DateTimeLocal",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_Location() {
        String r;
        step = 1;
        try {
            // The null check is on DeviceLocation, but the value sent is DeviceAuroraMapLocation.
            // A location with no map index assigned sends 0, the int default.
            if (DeviceLocation==null) {
                //Nonsense constant used as NaN
                r = "-1000";
                step = 3;
            } else {
                r = String.valueOf(DeviceAuroraMapLocation);
                step = 2;
            }
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Location",step, e.toString(),false, null);
            r = "-1000";
        }
        return r;
    } //end of method

    public String GetSendingParam_Latitude() {
        String r;
        step = 1;
        try {
            if (DeviceLocation==null) {
                //Nonsense constant used as NaN
                r = "-1000";
                step = 3;
            } else {
                // String.valueOf(double) gives Java's shortest double text. Very small magnitudes
                // use exponent form, e.g. 0.0001 prints as "1.0E-4".
                r = String.valueOf(DeviceLocation.getLatitude());
                step = 2;
            }
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Latitude",step, e.toString(),false, null);
            r = "-1000";
        }
        return r;
    } //end of method

    public String GetSendingParam_Longitude() {
        String r;
        step = 1;
        try {
            if (DeviceLocation==null) {
                //Nonsense constant used as NaN
                r = "-1000";
                step = 3;
            } else {
                r = String.valueOf(DeviceLocation.getLongitude());
                step = 2;
            }
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Longitude",step, e.toString(),false, null);
            r = "-1000";
        }
        return r;
    } //end of method

    public String GetSendingParam_NotificationsOn() {
        String r;
        step = 1;
        try {
            // Sends "true" or "false". A preference read failure inside Settings_NotificationsOn
            // already yields "true".
            r = String.valueOf(Settings_NotificationsOn());
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_NotificationsOn",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_Theme() {
        String r;
        step = 1;
        try {
            //Get Theme name
            String tempThemeName = Settings_Select_Theme();
            //Compare it to corresponding constant from Resources
            String[] tempThemeEntriesValues = getResources().getStringArray(R.array.preference_select_theme_values);

            // Positions 0, 1 and 2 of the theme values array map to codes "1" (light), "2" (dark)
            // and "3" (automatic). Any other stored string, and any exception, give "-1".
            if (tempThemeName.equals(tempThemeEntriesValues[0])) {
                //Light theme selected
                r = "1";
            } else if (tempThemeName.equals(tempThemeEntriesValues[1])) {
                //Dark theme selected
                r = "2";
            } else if (tempThemeName.equals(tempThemeEntriesValues[2])) {
                //Automatic theme selection
                r = "3";
            } else {
                //FAILSAFE - should not happen
                r = "-1";
            }
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Theme",step, e.toString(),false, null);
            r = "-1";
        }
        return r;
    } //end of method

    public String GetSendingParam_Notifications3DaysForecastOn() {
        String r;
        step = 1;
        try {
            // Sends "true" or "false" from the 3-day preference, which defaults to true when
            // unset.
            r = String.valueOf(Settings_Notifications3DaysOn());
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Notifications3DaysForecastOn", step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_Notifications27DaysForecastOn() {
        String r;
        step = 1;
        try {
            // Sends "true" or "false". An unset 27-day preference gives "false".
            r = String.valueOf(Settings_Notifications27DaysOn());
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Notifications27DaysForecastOn",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_LastAppOpenTime() {
        String r;
        step = 1;
        try {
            //Get last time when user opened application
            Calendar tempCalendar = MainActivity_getLastAppOpenTime();
            // An open time that was never recorded formats as the epoch instant in local time, not
            // as "unknown". A formatting failure gives "".
            r = String.valueOf(GetTimeStringAurora2Transfer(tempCalendar));
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_LastAppOpenTime",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_Lang() {
        String r;
        step = 1;
        try {
            // getLanguage returns the language code alone, e.g. "en" for an English locale,
            // without the country part.
            String lang = Locale.getDefault().getLanguage();
            r = lang;
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Lang",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_OperatingSystem() {
        String r;
        step = 1;
        try {
            // Produces "Android_<release>(<sdk>)", e.g. SDK 30 ends in "(30)". replaceAll takes a
            // regex, and " " matches each single space, so the value ends up with no spaces.
            r = "Android_"+ Build.VERSION.RELEASE+"("+ Build.VERSION.SDK_INT+")";
            r = r.replaceAll(" ","_");
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_OperatingSystem",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_ScreenSize() {
        WindowManager wm;
        String r;
        step = 1;
        try {
            step = 2;
            wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            step = 3;
            Display display = wm.getDefaultDisplay();
            step = 4;
            step = 5;
            Point ScreenSize = new Point();
            step = 6;
            // Display.getSize reports the area available to the app, which can exclude system
            // bars. The result can be smaller than the physical panel and is written width first,
            // e.g. "1080x1920".
            display.getSize(ScreenSize);
            step = 7;
            r = String.valueOf(ScreenSize.x) + "x" + String.valueOf(ScreenSize.y);
            step = 8;
            step = 11;
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_ScreenSize",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_Hemisphere() {
        String r;
        step = 1;
        try {
            // Sends the raw stored hemisphere value from the preference array, not a numeric code
            // like the theme.
            r = Settings_SelectHemisphere();
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Hemisphere",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method

    public String GetSendingParam_Device() {
        String r;
        step = 1;
        try {
            //Log other important information as well
            String manufacturer = Build.MANUFACTURER;
            step = 2;
            String device = Build.DEVICE;
            step = 3;
            String model = Build.MODEL;
            step = 4;
            // Joins MANUFACTURER, DEVICE and MODEL with "_", then turns spaces into underscores. A
            // model "Model A1" therefore contributes "Model_A1".
            r = manufacturer+"_"+device+"_"+model;
            r = r.replaceAll(" ","_");
        } catch (Exception e) {
            getLogger().LogException("Application","GetSendingParam_Device",step, e.toString(),false, null);
            r = "unknown";
        }
        return r;
    } //end of method


} //end of application class

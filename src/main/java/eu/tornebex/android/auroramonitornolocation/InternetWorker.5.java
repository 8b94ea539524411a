package eu.tornebex.android.auroramonitornolocation;

import android.graphics.Bitmap;
import eu.tornebex.android.auroramonitornolocation.datatypes.GetUIDDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.MessageToUserDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.NotificationsDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.NotificationsDataInterface;
import java.util.ArrayList;
import java.util.Calendar;

public class InternetWorker {

    private boolean requireNorthHemisphere, requireSouthHemisphere;
    private boolean requireNotificationData;

    private AuroraMonitorApplication application;

    private ArrayList<AuroraDataReceivedInterface> auroraDataReceivedListeners = new ArrayList<>();
    private ArrayList<NotificationsDataInterface> notificationsDataListeners = new ArrayList<>();
    private ArrayList<MessageToUserInterface> messageToUserListeners = new ArrayList<>();

    /**
     * Progress marker shared by all request methods. Each method sets it to 1 first and then
     * raises it as it passes each step, so the value passed to LogException names the step that
     * threw. Values within one method must stay distinct for the log to be readable.
     */
    private int catchcatcher;

    // Downloads north hemisphere image
    private void requestNorthHemisphere()
    {
        try {
            catchcatcher = 1;

            Bitmap image = getHemisphere("North", "http://www.fake-address.example/FakeImage");

            catchcatcher = 2;
            // Get data to send
            String latitude = application.GetSendingParam_Latitude();
            String longitude = application.GetSendingParam_Longitude();

            // Prepare data to send
            String additionalDataString = "?latitude=" + latitude
                    + "&longitude=" + longitude;

            catchcatcher = 3;
            ArrayList<String> northHemisphereImageDataSources = prepareNorthHemisphereImageDataSources();

            catchcatcher = 4;
            // Sources are tried in list order, and the loop stops at the first source that returns
            // an image.
            for (String source : northHemisphereImageDataSources) {
                catchcatcher = 5;

                image = getHemisphereFromAurora2("North", source, additionalDataString);

                catchcatcher = 6;
                if (image != null) {
                    catchcatcher = 7;
                    break;
                }
                catchcatcher = 8;
            }

            catchcatcher = 9;
            catchcatcher = 44;
            // Each fallback runs only if everything before it returned null.
            if (image == null) {
                catchcatcher = 45;

                //Get north hemisphere aurora image from backup server
                image = getHemisphere("North", "http://mobile2.aurora-service.example/Aurora3/NorthHemisphereImage");

                catchcatcher = 46;
            }

            catchcatcher = 47;
            if (image == null) {
                catchcatcher = 48;

                //Get north hemisphere aurora image from AUTOMATIC aurora system
                image = getHemisphere("North", "https://services.swpc.noaa.gov/images/aurora-forecast-northern-hemisphere.jpg");

                catchcatcher = 49;
            }


            catchcatcher = 50;
            //Give image to app / Set flag
            if (image != null) {
                catchcatcher = 61;

                // Listeners receive the hemisphere name as a key, so "North" must match what they
                // compare against.
                for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                    catchcatcher = 62;
                    listener.onImageReceived("North", image);
                    catchcatcher = 63;
                }

                catchcatcher = 64;
                // Cleared only after every listener has run without throwing. If no image was
                // found, the flag stays set.
                requireNorthHemisphere = false;

                catchcatcher = 65;
            }
            else {
                catchcatcher = 66;

                for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                    catchcatcher = 67;
                    listener.onImageNotReceived("North");
                    catchcatcher = 68;
                }

                catchcatcher = 69;
            }

            catchcatcher = 70;
        }
        catch (Exception ex)
        {
            // Any exception ends the method here, so the flag stays set and no listener is told.
            // catchcatcher shows the last step reached. ex.toString() includes the exception
            // class, so exceptions with a null message still log something.
            application.getLogger().LogException("InternetWorker", "requestNorthHemisphere", catchcatcher, ex.toString(), false, null);
        }
    }

    // Downloads south hemisphere image
    private void requestSouthHemisphere()
    {
        try {
            catchcatcher = 1;

            Bitmap image = getHemisphere("South", "http://www.fake-address.example/FakeImage");

            catchcatcher = 2;
            // Get data to send
            String latitude = application.GetSendingParam_Latitude();
            String longitude = application.GetSendingParam_Longitude();

            // Prepare data to send
            String additionalDataString = "?latitude=" + latitude
                    + "&longitude=" + longitude;

            catchcatcher = 3;
            ArrayList<String> southHemisphereImageDataSources = prepareSouthHemisphereImageDataSources();

            catchcatcher = 4;
            for (String source : southHemisphereImageDataSources) {
                catchcatcher = 5;

                image = getHemisphereFromAurora2("South", source, additionalDataString);

                catchcatcher = 6;
                if (image != null) {
                    catchcatcher = 7;
                    break;
                }
                catchcatcher = 8;
            }

            catchcatcher = 9;
            catchcatcher = 44;
            if (image == null) {
                catchcatcher = 45;

                //Get south hemisphere aurora image from backup server
                image = getHemisphere("South", "http://mobile2.aurora-service.example/Aurora3/SouthHemisphereImage");

                catchcatcher = 46;
            }

            catchcatcher = 47;
            if (image == null) {
                catchcatcher = 48;

                //Get south hemisphere aurora image from AUTOMATIC aurora system
                image = getHemisphere("South", "https://services.swpc.noaa.gov/images/aurora-forecast-southern-hemisphere.jpg");

                catchcatcher = 49;
            }

            catchcatcher = 50;
            //Give image to app / Set flag
            if (image != null) {
                catchcatcher = 61;

                for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                    catchcatcher = 62;
                    listener.onImageReceived("South", image);
                    catchcatcher = 63;
                }

                catchcatcher = 64;
                // Cleared only after every listener has run without throwing. If no image was
                // found, the flag stays set.
                requireSouthHemisphere = false;

                catchcatcher = 65;
            }
            else {
                catchcatcher = 66;

                for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                    catchcatcher = 67;
                    listener.onImageNotReceived("South");
                    catchcatcher = 68;
                }

                catchcatcher = 69;
            }

            catchcatcher = 70;
        }
        catch (Exception ex)
        {
            application.getLogger().LogException("InternetWorker", "requestSouthHemisphere", catchcatcher, ex.toString(), false, null);
        }
    }

    // Downloads notifications data
    private void requestNotificationData()
    {
        try
        {
            catchcatcher = 1;

            // Get data to send
            String appVersion = application.GetSendingParam_AppVersion();
            catchcatcher = 2;
            String uid = application.GetSendingParam_UID();
            catchcatcher = 3;
            String dateTimeLocal = application.GetSendingParam_DateTimeLocal();
            catchcatcher = 4;
            String location = application.GetSendingParam_Location();
            catchcatcher = 5;
            String latitude = application.GetSendingParam_Latitude();
            catchcatcher = 6;
            String longitude = application.GetSendingParam_Longitude();
            catchcatcher = 7;

            catchcatcher = 15;
            String notificationsOn = application.GetSendingParam_NotificationsOn();

            catchcatcher = 16;
            catchcatcher = 17;
            String notifications3DaysForecastOn = application.GetSendingParam_Notifications3DaysForecastOn();

            catchcatcher = 18;
            String notifications27DaysForecastOn = application.GetSendingParam_Notifications27DaysForecastOn();

            catchcatcher = 19;
            String lastAppOpenTime = application.GetSendingParam_LastAppOpenTime();

            catchcatcher = 20;
            String lang = application.GetSendingParam_Lang();

            catchcatcher = 21;
            NotificationsDataType tempDataType;
            NotificationsDataType notificationsData = new NotificationsDataType();
            // Starts invalid, so a delivered object that no source replaced reads as not valid.
            notificationsData.IsValid = false;

            catchcatcher = 22;
            // Prepare data to send
            String additionalDataString = "?AppVersion=" + appVersion
                    + "&UID=" + uid
                    + "&DateTimeLocal=" + dateTimeLocal
                    + "&Location=" + location
                    + "&Latitude=" + latitude
                    + "&Longitude=" + longitude
                    + "&NotificationsOn=" + notificationsOn
                    + "&Notifications3DaysForecastOn=" + notifications3DaysForecastOn
                    + "&Notifications27DaysForecastOn=" + notifications27DaysForecastOn
                    + "&LastAppOpenTime=" + lastAppOpenTime
                    + "&Lang=" + lang;

            catchcatcher = 23;
            ArrayList<String> notificationDataSources = prepareNotificationDataSources();

            catchcatcher = 24;
            for (String source : notificationDataSources) {
                catchcatcher = 25;

                tempDataType = getNotificationsDataFromAurora2(source + additionalDataString);

                catchcatcher = 26;
                if (tempDataType != null)
                {
                    // Only a valid result stops the loop. An invalid one lets the next source be
                    // tried.
                    if (tempDataType.IsValid) {
                        notificationsData = tempDataType;

                        catchcatcher = 27;
                        break;
                    }
                }

                catchcatcher = 28;
                // After a failed source, the result is overwritten with that source's output,
                // which may be null or invalid. If every source fails, the last source's result is
                // what gets delivered.
                notificationsData = tempDataType;
            }

            catchcatcher = 29;
            //Give data to app / Set flag
            if (notificationsData != null)
            {
                catchcatcher = 43;

                for (NotificationsDataInterface listener : notificationsDataListeners) {
                    catchcatcher = 44;
                    listener.onNotificationDataReceived(notificationsData);
                    catchcatcher = 45;
                }

                catchcatcher = 46;
                // The flag is cleared only after every listener has returned. An exception from a
                // listener skips the remaining listeners and leaves the flag set.
                requireNotificationData = false;

                catchcatcher = 47;
            }
            else
            {
                catchcatcher = 48;

                for (NotificationsDataInterface listener : notificationsDataListeners) {
                    catchcatcher = 49;
                    listener.onNotificationDataNotReceived();
                    catchcatcher = 50;
                }

                catchcatcher = 51;
                // Logged only for a null result, not for an invalid one.
                application.getLogger().LogEvent("InternetWorker", "RequestNotificationsData", "Data not received");

                catchcatcher = 52;
            }
        }
        catch (Exception ex)
        {
            // Unlike the hemisphere methods, this logs only getMessage(), which can be null, so
            // the catchcatcher step may be the only clue to the failure.
            application.getLogger().LogException("InternetWorker", "RequestNotificationsData", catchcatcher, ex.getMessage(), false, null);
        }
    }

    // Downloads message to user
    private void requestMessageToUserData()
    {
        try {
            catchcatcher = 1;

            // Get data to send
            String appVersion = application.GetSendingParam_AppVersion();
            catchcatcher = 2;
            String UID = application.GetSendingParam_UID();
            catchcatcher = 3;
            String dateTimeLocal = application.GetSendingParam_DateTimeLocal();
            catchcatcher = 4;
            String location = application.GetSendingParam_Location();
            catchcatcher = 5;
            String latitude = application.GetSendingParam_Latitude();
            catchcatcher = 6;
            String longitude = application.GetSendingParam_Longitude();
            catchcatcher = 7;

            catchcatcher = 15;
            String notificationsOn = application.GetSendingParam_NotificationsOn();

            catchcatcher = 16;
            catchcatcher = 17;
            String notifications3DaysForecastOn = application.GetSendingParam_Notifications3DaysForecastOn();

            catchcatcher = 18;
            String notifications27DaysForecastOn = application.GetSendingParam_Notifications27DaysForecastOn();

            catchcatcher = 19;
            String lastAppOpenTime = application.GetSendingParam_LastAppOpenTime();

            catchcatcher = 20;
            String lang = application.GetSendingParam_Lang();

            catchcatcher = 21;
            catchcatcher = 22;

            // Format data to URL form
            String additionalDataString = "?AppVersion=" + appVersion
                    + "&UID=" + UID
                    + "&DateTimeLocal=" + dateTimeLocal
                    + "&Location=" + location
                    + "&Latitude=" + latitude
                    + "&Longitude=" + longitude
                    + "&NotificationsOn=" + notificationsOn
                    + "&Notifications3DaysForecastOn=" + notifications3DaysForecastOn
                    + "&Notifications27DaysForecastOn=" + notifications27DaysForecastOn
                    + "&LastAppOpenTime=" + lastAppOpenTime
                    + "&Lang=" + lang;

            catchcatcher = 23;
            MessageToUserDataType tempMessageToUserDataType = null;
            MessageToUserDataType messageToUserType = null;

            catchcatcher = 24;
            catchcatcher = 25;
            ArrayList<String> messageToUserDataSources = prepareMessageToUserDataSources();

            catchcatcher = 26;
            for (String source : messageToUserDataSources) {
                catchcatcher = 27;

                tempMessageToUserDataType = getMessageToUserDataFromAurora2(source + additionalDataString);

                catchcatcher = 28;
                if (tempMessageToUserDataType != null)
                {
                    // A non-null but invalid response does not stop the search.
                    if (tempMessageToUserDataType.Valid) {
                        messageToUserType = tempMessageToUserDataType;

                        catchcatcher = 29;
                        break;
                    }
                }

                catchcatcher = 30;
                messageToUserType = tempMessageToUserDataType;
            }

            catchcatcher = 31;
            //Pass message to listeners / Apply received settings
            if (messageToUserType != null && messageToUserType.Valid) {
                catchcatcher = 66;

                for (MessageToUserInterface listener : messageToUserListeners) {
                    catchcatcher = 67;
                    listener.onMessageToUserReceived(messageToUserType.ShowMessage, messageToUserType.MessageText);
                    catchcatcher = 68;
                }

                catchcatcher = 69;
                // Applies the logging setting the response carries, whether or not a message is
                // shown.
                application.Logger_setLogToAurora2(messageToUserType.LogToAurora2);

                catchcatcher = 70;
                // Each response with ChangeUID set adds one more "K" in front of the stored UID,
                // e.g. "abc" becomes "Kabc" and then "KKabc".
                if (messageToUserType.ChangeUID) {
                    catchcatcher = 81;
                    application.Application_setUID("K" + application.Application_getUID());

                    catchcatcher = 82;
                }

                catchcatcher = 83;
                // The check time is stored only when a valid message arrived. Failed attempts
                // leave the previous time in place.
                application.Application_setLastCheckMessageToUserTime(Calendar.getInstance());

                catchcatcher = 84;
                catchcatcher = 85;
            }
            else {
                catchcatcher = 86;

                for (MessageToUserInterface listener : messageToUserListeners) {
                    catchcatcher = 87;
                    listener.onMessageToUserNotReceived();
                    catchcatcher = 88;
                }

                catchcatcher = 89;
            }
            catchcatcher = 90;


        }
        catch (Exception ex) {
            application.getLogger().LogException("InternetWorker", "requestMessageToUserData", catchcatcher, ex.getMessage(), false, null);
        }
    }

    /**
     * Public, and tracks no "require" flag, unlike the other requests. When no source returns a
     * valid UID, the stored UID is left unchanged.
     */
    public void requestUID()
    {
        try {
            catchcatcher = 1;

            // Get data to send
            String appVersion = application.GetSendingParam_AppVersion();

            catchcatcher = 2;
            String UID = application.GetSendingParam_UID();

            catchcatcher = 3;
            String dateTimeLocal = application.GetSendingParam_DateTimeLocal();

            catchcatcher = 4;
            String location = application.GetSendingParam_Location();

            catchcatcher = 5;
            String latitude = application.GetSendingParam_Latitude();

            catchcatcher = 6;
            String longitude = application.GetSendingParam_Longitude();

            catchcatcher = 7;
            String lang = application.GetSendingParam_Lang();

            catchcatcher = 21;
            catchcatcher = 22;
            // Format data to URL form
            String additionalDataString = "?AppVersion=" + appVersion
                    + "&UID=" + UID
                    + "&DateTimeLocal=" + dateTimeLocal
                    + "&Location=" + location
                    + "&Latitude=" + latitude
                    + "&Longitude=" + longitude
                    + "&Lang=" + lang;

            catchcatcher = 23;
            GetUIDDataType tempUIDDataType = null;
            GetUIDDataType UIDDataType = null;

            catchcatcher = 24;
            catchcatcher = 25;
            ArrayList<String> UIDDataSources = prepareGetUIDDataSources();

            catchcatcher = 26;
            for (String source : UIDDataSources) {
                catchcatcher = 27;

                // The query string is appended directly to the source, so each source must be a
                // bare URL with no query part of its own.
                tempUIDDataType = getUIDFromAurora2(source + additionalDataString);

                catchcatcher = 28;
                if (tempUIDDataType != null)
                {
                    // Stops at the first valid UID. Invalid results let the next source be tried.
                    if (tempUIDDataType.Valid) {
                        UIDDataType = tempUIDDataType;

                        catchcatcher = 29;
                        break;
                    }
                }

                catchcatcher = 30;
                UIDDataType = tempUIDDataType;
            }

            catchcatcher = 31;
            catchcatcher = 65;
            //Store received UID
            if (UIDDataType != null && UIDDataType.Valid) {
                catchcatcher = 66;

                // Replaces the stored UID outright with whatever the server returned.
                application.Application_setUID(UIDDataType.UID);

                catchcatcher = 67;
                catchcatcher = 68;
            } else {
                catchcatcher = 69;
                catchcatcher = 70;
            }

            catchcatcher = 81;
        }
        catch (Exception ex) {
            application.getLogger().LogException("InternetWorker", "requestUID", catchcatcher, ex.getMessage(), false, null);
        }
    }

    /**
     * Sends the app's settings to each source in turn until one accepts them.
     */
    private void sendingConfig()
    {
        try {
            catchcatcher = 1;

            // Get data to send
            String appVersion = application.GetSendingParam_AppVersion();

            catchcatcher = 2;
            String uid = application.GetSendingParam_UID();

            catchcatcher = 3;
            String dateTimeLocal = application.GetSendingParam_DateTimeLocal();

            catchcatcher = 4;
            String operatingSystem = application.GetSendingParam_OperatingSystem();

            catchcatcher = 5;
            String screenSize = application.GetSendingParam_ScreenSize();

            catchcatcher = 6;
            String hemisphere = application.GetSendingParam_Hemisphere();

            catchcatcher = 7;
            // The server choice is sent as text via String.valueOf, for both the chosen server and
            // the one in use.
            String useServer = String.valueOf(application.Internet_getUseServer());

            catchcatcher = 8;
            String usingServer = String.valueOf(application.Internet_getUsingServer());


            catchcatcher = 9;

            catchcatcher = 10;

            catchcatcher = 11;
            String notificationsOn = application.GetSendingParam_NotificationsOn();

            catchcatcher = 12;
            String theme = application.GetSendingParam_Theme();

            catchcatcher = 21;
            String notifications3DaysForecastOn = application.GetSendingParam_Notifications3DaysForecastOn();

            catchcatcher = 22;
            String notifications27DaysForecastOn = application.GetSendingParam_Notifications27DaysForecastOn();

            catchcatcher = 23;
            String lastAppOpenTime = application.GetSendingParam_LastAppOpenTime();

            catchcatcher = 24;
            String lang = application.GetSendingParam_Lang();

            catchcatcher = 25;
            catchcatcher = 26;
            // Format data to URL form
            String additionalDataString = "?AppVersion=" + appVersion
                                        + "&UID=" + uid
                                        + "&DateTimeLocal=" + dateTimeLocal
                                        + "&OS=" + operatingSystem
                                        + "&ScreenSize=" + screenSize
                                        + "&UseServer=" + useServer
                                        + "&UsingServer=" + usingServer
                                        + "&Hemisphere=" + hemisphere
                                        + "&NotificationsOn=" + notificationsOn
                                        + "&Notifications3DaysForecastOn=" + notifications3DaysForecastOn
                                        + "&Notifications27DaysForecastOn=" + notifications27DaysForecastOn
                                        + "&Theme=" + theme
                                        + "&LastAppOpenTime=" + lastAppOpenTime
                                        + "&Lang=" + lang;

            catchcatcher = 27;
            ArrayList<String> sendConfigSources = prepareSendConfigSources();

            catchcatcher = 28;
            // Stays false when the source list is empty, which is then logged as "Data not sent".
            boolean success = false;

            for (String source : sendConfigSources) {
                catchcatcher = 29;

                success = sendConfigToAurora2(source + additionalDataString);

                catchcatcher = 30;
                if (success) {
                    catchcatcher = 31;
                    break;
                }
                catchcatcher = 32;
            }

            catchcatcher = 33;
            catchcatcher = 66;
            //Store send time / Log failure
            if (success) {
                catchcatcher = 67;
                // The time is stored only after a source reports success, so a failed send leaves
                // the last successful time in place.
                application.Logger_setLastSendConfigTime(Calendar.getInstance());
                catchcatcher = 68;
            }
            else {
                catchcatcher = 69;

                application.getLogger().LogEvent("InternetWorker", "sendingConfig", "Data not sent");

                catchcatcher = 70;
            }

            catchcatcher = 81;
        }
        catch (Exception ex)
        {
            application.getLogger().LogException("InternetWorker", "sendingConfig", catchcatcher, ex.getMessage(), false, null);
        }
    }
}

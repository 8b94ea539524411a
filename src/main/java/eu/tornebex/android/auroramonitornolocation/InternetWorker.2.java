package eu.tornebex.android.auroramonitornolocation;

import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.NotificationsDataInterface;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class InternetWorker {

    /**
     * Server endpoints come in two sets with identical paths, hosts aurora2a to aurora2g and their
     * aus1 counterparts, numbered by host letter from a as 1 to g as 7.
     */
    private static final String logTimingAus1Source3 = "http://aus1aurora2c.aurora-service.example/Logs/LogTiming";
    private static final String logTimingAus1Source4 = "http://aus1aurora2d.aurora-service.example/Logs/LogTiming";
    private static final String logTimingAus1Source5 = "http://aus1aurora2e.aurora-service.example/Logs/LogTiming";
    private static final String logTimingAus1Source6 = "http://aus1aurora2f.aurora-service.example/Logs/LogTiming";
    private static final String logTimingAus1Source7 = "http://aus1aurora2g.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource1 = "http://aurora2a.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource2 = "http://aurora2b.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource3 = "http://aurora2c.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource4 = "http://aurora2d.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource5 = "http://aurora2e.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource6 = "http://aurora2f.aurora-service.example/Logs/LogTiming";
    private static final String logTimingSource7 = "http://aurora2g.aurora-service.example/Logs/LogTiming";

    private static final String manageServersDataAus1Source1 = "http://aus1aurora2a.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataAus1Source2 = "http://aus1aurora2b.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataAus1Source3 = "http://aus1aurora2c.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataAus1Source4 = "http://aus1aurora2d.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataAus1Source5 = "http://aus1aurora2e.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataAus1Source6 = "http://aus1aurora2f.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataAus1Source7 = "http://aus1aurora2g.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource1 = "http://aurora2a.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource2 = "http://aurora2b.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource3 = "http://aurora2c.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource4 = "http://aurora2d.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource5 = "http://aurora2e.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource6 = "http://aurora2f.aurora-service.example/Utils/SelectPrimaryServer";
    private static final String manageServersDataSource7 = "http://aurora2g.aurora-service.example/Utils/SelectPrimaryServer";

    private static final String northHemishereTornebexSource = "http://mobile2.aurora-service.example/Aurora3/NorthHemisphereImage";
    private static final String northHemishereTornebexSourceFake = "http://www.fake-image-host.example/FakeImage";
    /**
     * The https URLs are the public NOAA SWPC aurora forecast images, one per hemisphere.
     */
    private static final String northHemishereSWPCSource = "https://services.swpc.noaa.gov/images/aurora-forecast-northern-hemisphere.jpg";

    private static final String southHemishereTornebexSource = "http://mobile2.aurora-service.example/Aurora3/SouthHemisphereImage";
    private static final String southHemishereTornebexSourceFake = "http://www.fake-image-host.example/FakeImage";
    private static final String southHemishereSWPCSource = "https://services.swpc.noaa.gov/images/aurora-forecast-southern-hemisphere.jpg";

    private static final String pingDataSource1 = "http://aurora2a.aurora-service.example/Utils/Ping";
    private static final String pingDataSource2 = "http://aurora2b.aurora-service.example/Utils/Ping";
    private static final String pingDataSource3 = "http://aurora2c.aurora-service.example/Utils/Ping";
    private static final String pingDataSource4 = "http://aurora2d.aurora-service.example/Utils/Ping";
    private static final String pingDataSource5 = "http://aurora2e.aurora-service.example/Utils/Ping";
    private static final String pingDataSource6 = "http://aurora2f.aurora-service.example/Utils/Ping";
    private static final String pingDataSource7 = "http://aurora2g.aurora-service.example/Utils/Ping";
    /**
     * Unlike the other ping sources, this one points at an outside host rather than the service's
     * own servers.
     */
    private static final String pingDataSource8 = "http://www.google.com";

    private static final String pingDataAus1Source1 = "http://aus1aurora2a.aurora-service.example/Utils/Ping";
    private static final String pingDataAus1Source2 = "http://aus1aurora2b.aurora-service.example/Utils/Ping";
    private static final String pingDataAus1Source3 = "http://aus1aurora2c.aurora-service.example/Utils/Ping";
    private static final String pingDataAus1Source4 = "http://aus1aurora2d.aurora-service.example/Utils/Ping";
    private static final String pingDataAus1Source5 = "http://aus1aurora2e.aurora-service.example/Utils/Ping";
    private static final String pingDataAus1Source6 = "http://aus1aurora2f.aurora-service.example/Utils/Ping";
    private static final String pingDataAus1Source7 = "http://aus1aurora2g.aurora-service.example/Utils/Ping";

    private static final String notificationDataSource1 = "http://aurora2a.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataSource2 = "http://aurora2b.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataSource3 = "http://aurora2c.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataSource4 = "http://aurora2d.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataSource5 = "http://aurora2e.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataSource6 = "http://aurora2f.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataSource7 = "http://aurora2g.aurora-service.example/Notifications/NotificationMain";

    private static final String notificationDataAus1Source1 = "http://aus1aurora2a.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataAus1Source2 = "http://aus1aurora2b.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataAus1Source3 = "http://aus1aurora2c.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataAus1Source4 = "http://aus1aurora2d.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataAus1Source5 = "http://aus1aurora2e.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataAus1Source6 = "http://aus1aurora2f.aurora-service.example/Notifications/NotificationMain";
    private static final String notificationDataAus1Source7 = "http://aus1aurora2g.aurora-service.example/Notifications/NotificationMain";

    private static final String messageToUserSource1 = "http://aurora2a.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserSource2 = "http://aurora2b.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserSource3 = "http://aurora2c.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserSource4 = "http://aurora2d.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserSource5 = "http://aurora2e.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserSource6 = "http://aurora2f.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserSource7 = "http://aurora2g.aurora-service.example/Utils/GetMessageToUser";

    private static final String messageToUserAus1Source1 = "http://aus1aurora2a.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserAus1Source2 = "http://aus1aurora2b.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserAus1Source3 = "http://aus1aurora2c.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserAus1Source4 = "http://aus1aurora2d.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserAus1Source5 = "http://aus1aurora2e.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserAus1Source6 = "http://aus1aurora2f.aurora-service.example/Utils/GetMessageToUser";
    private static final String messageToUserAus1Source7 = "http://aus1aurora2g.aurora-service.example/Utils/GetMessageToUser";

    private static final String sendCommentAus1Source1 = "http://aus1aurora2a.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentAus1Source2 = "http://aus1aurora2b.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentAus1Source3 = "http://aus1aurora2c.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentAus1Source4 = "http://aus1aurora2d.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentAus1Source5 = "http://aus1aurora2e.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentAus1Source6 = "http://aus1aurora2f.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentAus1Source7 = "http://aus1aurora2g.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource1 = "http://aurora2a.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource2 = "http://aurora2b.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource3 = "http://aurora2c.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource4 = "http://aurora2d.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource5 = "http://aurora2e.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource6 = "http://aurora2f.aurora-service.example/Utils/SendComment2";
    private static final String sendCommentSource7 = "http://aurora2g.aurora-service.example/Utils/SendComment2";

    private static final String sendConfigAus1Source1 = "http://aus1aurora2a.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigAus1Source2 = "http://aus1aurora2b.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigAus1Source3 = "http://aus1aurora2c.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigAus1Source4 = "http://aus1aurora2d.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigAus1Source5 = "http://aus1aurora2e.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigAus1Source6 = "http://aus1aurora2f.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigAus1Source7 = "http://aus1aurora2g.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource1 = "http://aurora2a.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource2 = "http://aurora2b.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource3 = "http://aurora2c.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource4 = "http://aurora2d.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource5 = "http://aurora2e.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource6 = "http://aurora2f.aurora-service.example/Logs/UsersConfig";
    private static final String sendConfigSource7 = "http://aurora2g.aurora-service.example/Logs/UsersConfig";

    private static final String sendLogFileAus1Source1 = "http://aus1aurora2a.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileAus1Source2 = "http://aus1aurora2b.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileAus1Source3 = "http://aus1aurora2c.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileAus1Source4 = "http://aus1aurora2d.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileAus1Source5 = "http://aus1aurora2e.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileAus1Source6 = "http://aus1aurora2f.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileAus1Source7 = "http://aus1aurora2g.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource1 = "http://aurora2a.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource2 = "http://aurora2b.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource3 = "http://aurora2c.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource4 = "http://aurora2d.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource5 = "http://aurora2e.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource6 = "http://aurora2f.aurora-service.example/Logs/sendlogFile";
    private static final String sendLogFileSource7 = "http://aurora2g.aurora-service.example/Logs/sendlogFile";


    /**
     * The Connection values report the DNS lookup result; the Internet values report the ping
     * result.
     */
    private enum internetAvailability {ConnectionTrue, ConnectionFalse, InternetTrue, InternetFalse}



    Thread threadGetContentfromAS;
    Thread[] tasks;
    Thread threadGetNotificationData;
    Thread threadMessageToUserData;
    Thread threadLogTimingToAurora2;
    Thread threadLogEventToAurora2;
    Thread threadLogScreenToAurora2;
    Thread threadLogExceptionToAurora2;
    Thread threadSendingComment;
    Thread threadSendingConfig;
    Thread threadServerPingTest;
    Thread thread3DaysKpData;
    Thread thread27DaysKpData;
    Thread threadCurrentKpData;
    Thread threadCurrentHemiPowerData;
    Thread threadCurrentProbabilityData;
    Thread threadManageServers;
    Thread threadNorthHemisphere;
    Thread threadSouthHemisphere;
    Thread threadGetUID;

    private AuroraMonitorApplication application;
    /**
     * The set methods below keep these lists at one listener per concrete class.
     */
    private ArrayList<AuroraDataReceivedInterface> auroraDataReceivedListeners = new ArrayList<>();
    private ArrayList<NotificationsDataInterface> notificationsDataListeners = new ArrayList<>();
    private ArrayList<MessageToUserInterface> messageToUserListeners = new ArrayList<>();



    private internetAvailability _isInternetAvailable;
    private String _AScontent = "";
    private Long _ASDateTime = Long.valueOf(0);
    private String _TornebexForecastCurrentKpContent = "";
    private String _TornebexForecast3DaysContent = "";
    private String _Aurora2ForecastCurrentProbabilityContent = "";
    /**
     * Each DateTime field is initialised from the one declared above it, so all of them start at 0
     * from _ASDateTime. Java runs these initialisers in declaration order, and moving one above
     * the field it reads would not compile.
     */
    private Long _Aurora2ForecastCurrentProbabilityDateTime = _ASDateTime;
    private String _Aurora2ForecastCurrentHemiPowerContent = "";
    private Long _Aurora2ForecastCurrentHemiPowerDateTime = _Aurora2ForecastCurrentProbabilityDateTime;
    private String _Aurora2ForecastCurrentKpContent = "";
    private Long _Aurora2ForecastCurrentKpDateTime = _Aurora2ForecastCurrentHemiPowerDateTime;
    private String _Aurora2Forecast3DaysContent = "";
    private Long _Aurora2Forecast3DaysDateTime = _Aurora2ForecastCurrentKpDateTime;
    private String _Aurora2Forecast27DaysContent = "";
    private Long _Aurora2Forecast27DaysDateTime = _Aurora2Forecast3DaysDateTime;

    /**
     * All require flags start false.
     */
    private boolean requireSouthHemisphere;
    private boolean requireNorthHemisphere;
    private boolean requireCurrentProbabilityData;
    private boolean requireCurrentHemiPowerData;
    private boolean requireCurrentKpData;
    private boolean require3DaysKpData;
    private boolean require27DaysKpData;
    private boolean requireNotificationData;

    // progress marker reported together with a logged exception
    private int catchcatcher;

    /**
     * Stores the application reference; the step values mark how far construction got if anything
     * throws.
     */
    public InternetWorker(AuroraMonitorApplication application) {
        try {
            catchcatcher = 1;
            this.application = application;
            catchcatcher = 2;
            catchcatcher = 3;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "Constructor", catchcatcher, e.toString(), true, null);
        }
    }

    /**
     * Registers adri for aurora data after dropping any listener of the same class. With a null
     * argument and an empty list the null is added, because getClass() is never reached; with a
     * non-empty list getClass() throws, the exception is logged and nothing is added.
     */
    public void setAuroraDataReceivedListener(AuroraDataReceivedInterface adri) {
        try {
            catchcatcher = 1;
            Iterator<AuroraDataReceivedInterface> iterator = auroraDataReceivedListeners.iterator();
            catchcatcher = 2;
            while (iterator.hasNext()) {
                catchcatcher = 3;
                AuroraDataReceivedInterface listener = iterator.next();
                catchcatcher = 4;
                // Matching is by exact runtime class, so each concrete listener class keeps at
                // most one registration and a new instance replaces the old one; a subclass counts
                // as a different class. Removing through the iterator avoids the
                // ConcurrentModificationException that removing from the list inside the loop
                // would raise.
                if (listener.getClass() == adri.getClass()) {
                    catchcatcher = 5;
                    iterator.remove();
                    catchcatcher = 6;
                }
                catchcatcher = 7;
            }
            catchcatcher = 8;
            auroraDataReceivedListeners.add(adri);
            catchcatcher = 9;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "setAuroraDataReceivedListener", catchcatcher, e.toString(), true, null);
        }
    }

    /**
     * Same replace-by-class rule as setAuroraDataReceivedListener, for notification listeners. The
     * log gets e.getMessage(), which can be null, rather than e.toString().
     */
    public void setNotificationsDataListener(NotificationsDataInterface ndi) {
        try {
            catchcatcher = 1;
            Iterator<NotificationsDataInterface> iterator = notificationsDataListeners.iterator();
            catchcatcher = 2;
            while (iterator.hasNext()) {
                catchcatcher = 3;
                NotificationsDataInterface listener = iterator.next();
                catchcatcher = 4;
                if (listener.getClass() == ndi.getClass()) {
                    catchcatcher = 5;
                    iterator.remove();
                    catchcatcher = 6;
                }
                catchcatcher = 7;
            }
            catchcatcher = 8;
            notificationsDataListeners.add(ndi);
            catchcatcher = 9;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "setNotificationsDataListener", catchcatcher, e.getMessage(), true, null);
        }
    }

    /**
     * Same replace-by-class rule as setAuroraDataReceivedListener, for message-to-user listeners,
     * with e.getMessage() logged.
     */
    public void setMessageToUserListener(MessageToUserInterface mtui) {
        try {
            catchcatcher = 1;
            Iterator<MessageToUserInterface> iterator = messageToUserListeners.iterator();
            catchcatcher = 2;
            while (iterator.hasNext()) {
                catchcatcher = 3;
                MessageToUserInterface listener = iterator.next();
                catchcatcher = 4;
                if (listener.getClass() == mtui.getClass()) {
                    catchcatcher = 5;
                    iterator.remove();
                    catchcatcher = 6;
                }
                catchcatcher = 7;
            }
            catchcatcher = 8;
            messageToUserListeners.add(mtui);
            catchcatcher = 9;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "setMessageToUserListener", catchcatcher, e.getMessage(), true, null);
        }
    }

    /**
     * Two-step check. A DNS lookup runs on a pool thread; if it fails the answer is
     * ConnectionFalse, otherwise the result comes from isInternetAvailable2. Any exception here,
     * including interruption while waiting, is logged and reported as ConnectionFalse.
     */
    public internetAvailability isInternetAvailable() {
        try {
            catchcatcher = 1;
            // A new single-thread pool is created on every call, so each check runs its lookup on
            // a fresh thread.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            catchcatcher = 2;
            Future<internetAvailability> future = executor.submit(new Callable<internetAvailability>() {
                @Override
                public internetAvailability call() {
                    try {
                        catchcatcher = 1;
                        // getByName throws UnknownHostException when the name cannot be resolved,
                        // and the catch below turns that into ConnectionFalse.
                        InetAddress ipAddr = InetAddress.getByName("google.com");
                        catchcatcher = 2;
                        if (ipAddr.equals("")) {
                            catchcatcher = 3;
                            return internetAvailability.ConnectionFalse;
                        } else {
                            catchcatcher = 4;
                            return internetAvailability.ConnectionTrue;
                        }
                    } catch (Exception e) {
                        application.getLogger().LogException("InternetWorker", "IsInternetAvailable:connection", catchcatcher, e.toString(), false, null);
                        return internetAvailability.ConnectionFalse;
                    }
                }
            });
            // let the pool thread end once the submitted lookup is done
            executor.shutdown();
            catchcatcher = 3;
            // get() has no timeout, so the calling thread blocks for as long as the DNS lookup
            // takes. The task catches every exception itself, so lookup failures arrive here as a
            // ConnectionFalse value, not as an ExecutionException.
            if (future.get() == internetAvailability.ConnectionTrue) {
                catchcatcher = 4;
                return isInternetAvailable2();
            } else {
                catchcatcher = 5;
                return internetAvailability.ConnectionFalse;
            }
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "IsInternetAvailable", catchcatcher, e.toString(), false, null);
            return internetAvailability.ConnectionFalse;
        }
    }

    private internetAvailability pingGoogle() {
        try {
            // Steps in this method count from 0, unlike the other methods, so a logged 0 points to
            // its first step.
            catchcatcher = 0;
            Runtime runtime = Runtime.getRuntime();
            catchcatcher = 1;
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
            catchcatcher = 2;
            int     exitValue = ipProcess.waitFor();
            catchcatcher = 3;
            if (exitValue == 0) {
                catchcatcher = 4;
                return internetAvailability.InternetTrue;
            } else {
                catchcatcher = 5;
                return internetAvailability.InternetFalse;
            }
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "pingGoogle", catchcatcher, e.getMessage(), false, null);
            return internetAvailability.InternetFalse;
        }
    }
}

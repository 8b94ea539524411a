package eu.tornebex.android.auroramonitornolocation;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Starts the background downloads of aurora data, waits for them and reports the outcome to the
 * registered listeners. The progress marker catchcatcher is one field shared by all methods and
 * threads of an instance.
 */
public class InternetWorker {

    /**
     * Every listener gets either allAuroraDataReceived or allAuroraDataNotReceived once per
     * completed GetAllAuroraData run.
     */
    private ArrayList<AuroraDataReceivedInterface> auroraDataReceivedListeners = new ArrayList<>(); //event listeners

    private AuroraMonitorApplication application;
    //progress marker reported with logged exceptions
    private int catchcatcher;

    /**
     * ConnectionTrue and ConnectionFalse are never returned by the code shown here.
     */
    private enum internetAvailability {ConnectionTrue,ConnectionFalse,InternetTrue,InternetFalse}

    /**
     * Blocks the caller until the ping finishes. The shown code returns only InternetTrue or
     * InternetFalse, and any failure counts as InternetFalse.
     */
    public internetAvailability isInternetAvailable2(){
        try{
            catchcatcher = 1;
            // A new single-thread pool is created on every call, and the ping runs on its thread.
            ExecutorService executorService = Executors.newFixedThreadPool(1);
            catchcatcher = 2;
            Callable<internetAvailability> readTask = new Callable<internetAvailability>() {
                @Override
                public internetAvailability call() {

                    try{
                        catchcatcher = 1;
                        // A ping exception is logged here and turned into InternetFalse, so it
                        // never reaches the outer catch.
                        boolean requestPingResult = requestPing();
                        catchcatcher = 2;
                        if (requestPingResult == true) {
                            catchcatcher = 3;
                            return internetAvailability.InternetTrue;
                        } else {
                            catchcatcher = 4;
                            return internetAvailability.InternetFalse;
                        }
                    }
                    catch (Exception e)
                    {
                        application.getLogger().LogException("InternetWorker","IsInternetAvailable2:connection",catchcatcher,e.toString(),false,null);
                        return internetAvailability.InternetFalse;
                    }

                }
            };
            Future<internetAvailability>future = executorService.submit(readTask);
            catchcatcher = 3;
            // get() has no timeout, so a ping that never returns keeps the caller waiting.
            return future.get();
        }
        catch (Exception e)
        {
            // The marker field is shared with the task thread, so the value logged here may have
            // been written by the task.
            application.getLogger().LogException("InternetWorker","IsInternetAvailable2",catchcatcher,e.toString(),false,null);
            return internetAvailability.InternetFalse;
        }
    }

    /**
     * Returns at once. All downloads, the wait and the listener calls happen on a new thread, and
     * the result reaches callers only through the listeners.
     */
    public void GetAllAuroraData(final boolean RequestKpData, final boolean RequestNorthHemisphere, final boolean RequestSouthHemisphere)
    {
        try{
            // The start time is taken on the calling thread, so the logged duration includes
            // starting the worker thread.
            final long startTime = System.currentTimeMillis();
            catchcatcher = 1;
            Thread GetAllAuroraDataThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The trace is stopped in both outcome branches below.
                        final com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace("GetAllAuroraData_threadMain");
                        myTrace.start();
                        catchcatcher = 1;
                        // All flags are set to true before any thread starts. Each one stays true,
                        // and is later reported as missing, unless something clears it before the
                        // check after the wait.
                        requireCurrentProbabilityData = true;
                        catchcatcher = 2;
                        requireCurrentHemiPowerData = true;
                        catchcatcher = 3;
                        // RequestKpData switches both the current Kp and the 3-day Kp requests.
                        requireCurrentKpData = RequestKpData;
                        catchcatcher = 4;
                        require3DaysKpData = RequestKpData;
                        catchcatcher = 5;
                        // The 27-day data is requested on every call, whatever the parameters.
                        require27DaysKpData = true;
                        catchcatcher = 6;
                        requireNorthHemisphere = RequestNorthHemisphere;
                        catchcatcher = 7;
                        requireSouthHemisphere = RequestSouthHemisphere;
                        catchcatcher = 8;

                        // This is a new array on every call. A slot stays null when its data was
                        // not requested, or when the thread from an earlier call was still running
                        // and was not restarted. The wait loop skips null slots, so that older
                        // thread is not waited for.
                        tasks = new Thread[7];
                        catchcatcher = 13;
                        if (requireCurrentProbabilityData)
                        {
                            catchcatcher = 14;
                            // A fetch still running from an earlier call is not started a second
                            // time.
                            if (threadCurrentProbabilityData == null || !threadCurrentProbabilityData.isAlive()) {
                                catchcatcher = 15;
                                threadCurrentProbabilityData = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                catchcatcher = 16;
                                threadCurrentProbabilityData.start();
                                catchcatcher = 17;
                                tasks[0] = threadCurrentProbabilityData;
                                catchcatcher = 18;
                            }
                        }

                        catchcatcher = 13;
                        if (requireCurrentHemiPowerData)
                        {
                            catchcatcher = 14;
                            if (threadCurrentHemiPowerData == null || !threadCurrentHemiPowerData.isAlive()) {
                                catchcatcher = 15;
                                threadCurrentHemiPowerData = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestCurrentHemiPowerData();
                                    }
                                });
                                catchcatcher = 16;
                                threadCurrentHemiPowerData.start();
                                catchcatcher = 17;
                                tasks[1] = threadCurrentHemiPowerData;
                                catchcatcher = 18;
                            }
                        }

                        catchcatcher = 19;
                        if (requireCurrentKpData)
                        {
                            catchcatcher = 20;
                            if (threadCurrentKpData == null || !threadCurrentKpData.isAlive()) {
                                catchcatcher = 21;
                                threadCurrentKpData = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestCurrentKpData();
                                    }
                                });
                                catchcatcher = 22;
                                threadCurrentKpData.start();
                                catchcatcher = 23;
                                tasks[2] = threadCurrentKpData;
                                catchcatcher = 24;
                            }
                            catchcatcher = 25;
                        }
                        catchcatcher = 26;
                        if (require3DaysKpData)
                        {
                            catchcatcher = 27;
                            if (thread3DaysKpData == null || !thread3DaysKpData.isAlive()) {
                                catchcatcher = 28;
                                thread3DaysKpData = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        request3DaysForecastData();
                                    }
                                });
                                catchcatcher = 29;
                                thread3DaysKpData.start();
                                catchcatcher = 30;
                                tasks[3] = thread3DaysKpData;
                                catchcatcher = 31;
                            }
                            catchcatcher = 32;
                        }
                        catchcatcher = 33;
                        if (require27DaysKpData)
                        {
                            catchcatcher = 34;
                            if (thread27DaysKpData == null || !thread27DaysKpData.isAlive()) {
                                catchcatcher = 35;
                                thread27DaysKpData = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        request27DaysForecastData();
                                    }
                                });
                                catchcatcher = 36;
                                thread27DaysKpData.start();
                                catchcatcher = 37;
                                tasks[4] = thread27DaysKpData;
                                catchcatcher = 38;
                            }
                            catchcatcher = 39;
                        }
                        catchcatcher = 40;
                        if (requireNorthHemisphere)
                        {
                            catchcatcher = 41;
                            if (threadNorthHemisphere == null || !threadNorthHemisphere.isAlive()) {
                                catchcatcher = 42;
                                threadNorthHemisphere = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestNorthHemisphere();
                                    }
                                });
                                catchcatcher = 43;
                                threadNorthHemisphere.start();
                                catchcatcher = 44;
                                tasks[5] = threadNorthHemisphere;
                                catchcatcher = 45;
                            }
                            catchcatcher = 46;
                        }
                        catchcatcher = 47;
                        if (requireSouthHemisphere)
                        {
                            catchcatcher = 48;
                            if (threadSouthHemisphere == null || !threadSouthHemisphere.isAlive()) {
                                catchcatcher = 49;
                                threadSouthHemisphere = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestSouthHemisphere();
                                    }
                                });
                                catchcatcher = 50;
                                threadSouthHemisphere.start();
                                catchcatcher = 51;
                                tasks[6] = threadSouthHemisphere;
                                catchcatcher = 52;
                            }
                            catchcatcher = 53;
                        }
                        catchcatcher = 54;
                        //Get UID
                        if (isNewUIDNeedable()) {
                            catchcatcher = 55;
                            //If there is no valid UID, get a new one
                            if (threadGetUID == null || !threadGetUID.isAlive()) {
                                catchcatcher = 56;
                                threadGetUID = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //Short delay before requesting the UID
                                        try {
                                            // The UID request waits 2 s first. An interrupt only
                                            // cuts the delay short, and the request is still made.
                                            Thread.sleep(2000);
                                        } catch (InterruptedException e) {
                                            //Do nothing
                                        }
                                        requestUID();
                                    }
                                });
                                catchcatcher = 57;
                                threadGetUID.start();
                                catchcatcher = 58;
                                catchcatcher = 59;
                            }
                            catchcatcher = 60;
                        }
                        catchcatcher = 61;
                        //Get newest Messages to User
                        Calendar threshold1 = Calendar.getInstance();
                        catchcatcher = 62;
                        // Messages are fetched only when the last check is more than 12 hours old.
                        threshold1.add(Calendar.HOUR_OF_DAY, -12);
                        catchcatcher = 63;
                        if ((application.Application_getLastCheckMessageToUserTime().before(threshold1))) {
                            catchcatcher = 64;
                            if (threadMessageToUserData == null || !threadMessageToUserData.isAlive()) {
                                catchcatcher = 65;
                                threadMessageToUserData = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestMessageToUserData();
                                    }
                                });
                                catchcatcher = 66;
                                threadMessageToUserData.start();
                                catchcatcher = 67;
                                catchcatcher = 68;
                            }
                            catchcatcher = 69;
                        }
                        catchcatcher = 70;
                        //Switch to the best Servers
                        Calendar threshold2 = Calendar.getInstance();
                        catchcatcher = 72;
                        // Server management runs when the last check is more than 14 days old or
                        // when locationChangedCheckServers() reports true.
                        threshold2.add(Calendar.DAY_OF_MONTH, -14);
                        catchcatcher = 73;
                        if ((application.Internet_getLastCheckManageServersTime().before(threshold2)) || (locationChangedCheckServers())) {
                            catchcatcher = 74;
                            if (threadManageServers == null || !threadManageServers.isAlive()) {
                                catchcatcher = 75;
                                threadManageServers = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        StartServerPingTest();
                                    }
                                });
                                catchcatcher = 76;
                                threadManageServers.start();
                                catchcatcher = 77;
                                catchcatcher = 78;
                            }
                            catchcatcher = 79;
                        }
                        catchcatcher = 80;
                        //Wait for all threads


                        catchcatcher = 101;
                        // The wait is capped at 2400 rounds of 100 ms, which is 240 s (four
                        // minutes) plus the time spent checking. The loop ends early once no
                        // thread in tasks is alive.
                        for (int waitCounter = 0; waitCounter < 2400; waitCounter++) {
                            catchcatcher = 102;
                            boolean allDataReceived = true;
                            catchcatcher = 103;
                            for (Thread t : tasks
                                    ) {
                                catchcatcher = 104;
                                if (t != null) {
                                    if (t.isAlive()) {
                                        allDataReceived = false;
                                        catchcatcher = 105;
                                        catchcatcher = 106;
                                    }
                                }
                                catchcatcher = 107;
                            }
                            catchcatcher = 108;
                            if (allDataReceived == true) {
                                catchcatcher = 109;
                                break;
                            }
                            catchcatcher = 110;
                            // An interrupt here goes to the catch below. It is only logged, and no
                            // listener is called.
                            Thread.sleep(100);
                            catchcatcher = 111;
                        }
                        catchcatcher = 112;


                        // Success is decided only by these flags, not by whether the threads
                        // ended. Success is reported only if every flag is false here, and nothing
                        // in this method clears them.
                        if ((requireCurrentHemiPowerData == true) || (
                                requireCurrentKpData == true) || (
                                require3DaysKpData == true) || (
                                require27DaysKpData == true) || (
                                requireNorthHemisphere == true) || (
                                requireSouthHemisphere == true)) {
                            catchcatcher = 113;
                            //not All Data got
                            List<String> reason = new LinkedList<String>();
                            catchcatcher = 114;
                            // Each missing part adds its own bit: hemispheric power 1, current Kp
                            // 2, 3-day 4, 27-day 8, north 16, south 32. For example, missing 3-day
                            // data and the north hemisphere gives 4 + 16 = 20, and the largest
                            // value is 63.
                            int errorAddition = 0;
                            catchcatcher = 115;
                            catchcatcher = 116;
                            if (requireCurrentHemiPowerData) {
                                catchcatcher = 117;
                                catchcatcher = 118;
                                reason.add(application.getString(R.string.LoadingErrorForecastHemiPowerText));
                                catchcatcher = 119;
                                catchcatcher = 120;
                                errorAddition += 1;
                            }
                            catchcatcher = 121;
                            if (requireCurrentKpData) {
                                catchcatcher = 122;
                                catchcatcher = 123;
                                reason.add(application.getString(R.string.LoadingErrorForecastShortTermText));
                                catchcatcher = 124;
                                errorAddition += 2;
                                catchcatcher = 125;
                            }
                            catchcatcher = 126;
                            if (require3DaysKpData) {
                                catchcatcher = 127;
                                catchcatcher = 128;
                                reason.add(application.getString(R.string.LoadingErrorForecast3DaysTermText));
                                catchcatcher = 129;
                                errorAddition += 4;
                                catchcatcher = 130;
                            }
                            catchcatcher = 131;
                            if (require27DaysKpData) {
                                catchcatcher = 132;
                                catchcatcher = 133;
                                reason.add(application.getString(R.string.LoadingErrorForecast27DaysTermText));
                                catchcatcher = 134;
                                errorAddition += 8;
                                catchcatcher = 135;
                            }
                            catchcatcher = 136;
                            if (requireNorthHemisphere) {
                                catchcatcher = 137;
                                catchcatcher = 138;
                                reason.add(application.getString(R.string.LoadingErrorNorthHemisphereText));
                                catchcatcher = 139;
                                errorAddition += 16;
                                catchcatcher = 140;
                            }
                            catchcatcher = 141;
                            if (requireSouthHemisphere) {
                                catchcatcher = 142;
                                catchcatcher = 143;
                                reason.add(application.getString(R.string.LoadingErrorSouthHemisphereText));
                                catchcatcher = 144;
                                errorAddition += 32;
                                catchcatcher = 145;
                            }
                            catchcatcher = 146;


                            long finishTime = System.currentTimeMillis();
                            catchcatcher = 147;
                            application.getLogger().LogTiming("InternetWorker","GetAllAuroraData","AllDataReceivingTime:false",finishTime-startTime);
                            // The metric ends at 0 here and at 1 on success, so its value tells
                            // the two outcomes apart.
                            myTrace.incrementMetric("AllDataReceived", 0);
                            catchcatcher = 148;
                            myTrace.putAttribute("result", "AllDataReceivingTime:false");
                            catchcatcher = 149;
                            myTrace.stop();
                            catchcatcher = 150;
                            // Listeners run on this background thread, not on the thread that
                            // called GetAllAuroraData.
                            for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                                catchcatcher = 152;
                                listener.allAuroraDataNotReceived(reason);
                                catchcatcher = 153;
                            }
                            catchcatcher = 154;

                            // This runs after the listeners, so an exception from a listener skips
                            // this event and goes to the catch.
                            application.getLogger().LogEvent("InternetWorker","GetAllAuroraData:notall",String.valueOf(errorAddition));
                            catchcatcher = 155;
                        } else {
                            catchcatcher = 156;
                            long finishTime = System.currentTimeMillis();
                            catchcatcher = 157;
                            application.getLogger().LogTiming("InternetWorker","GetAllAuroraData","AllDataReceivingTime:true",finishTime-startTime);
                            catchcatcher = 158;
                            myTrace.incrementMetric("AllDataReceived", 1);
                            myTrace.putAttribute("result", "AllDataReceivingTime:true");
                            catchcatcher = 159;
                            myTrace.stop();
                            catchcatcher = 160;
                            for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                                catchcatcher = 161;
                                listener.allAuroraDataReceived();
                                catchcatcher = 162;
                            }
                            catchcatcher = 163;
                        }
                        catchcatcher = 164;
                        catchcatcher = 165;
                    }
                    catch (Exception e)
                    {
                        // The request parameters are attached so a logged failure can be matched
                        // to the call that caused it.
                        ExceptionReportKeyElement[]additionalKeyElements = new ExceptionReportKeyElement[]{
                                new ExceptionReportKeyElement("RequestKpData",String.valueOf(RequestKpData)),
                                new ExceptionReportKeyElement("RequestNorthHemisphere",String.valueOf(RequestNorthHemisphere)),
                                new ExceptionReportKeyElement("RequestSouthHemisphere",String.valueOf(RequestSouthHemisphere))};
                        application.getLogger().LogException("InternetWorker","GetAllAuroraData:threadMain",catchcatcher,e.toString(),false,additionalKeyElements);
                    }
                }});
            catchcatcher = 4;
            GetAllAuroraDataThread.start();
            catchcatcher = 5;
        }
        catch (Exception e)
        {
            ExceptionReportKeyElement[]additionalKeyElements = new ExceptionReportKeyElement[]{
                    new ExceptionReportKeyElement("RequestKpData",String.valueOf(RequestKpData)),
                    new ExceptionReportKeyElement("RequestNorthHemisphere",String.valueOf(RequestNorthHemisphere)),
                    new ExceptionReportKeyElement("RequestSouthHemisphere",String.valueOf(RequestSouthHemisphere))};
            // Only creating or starting the worker thread can fail here. Failures inside the
            // worker are logged by its own catch.
            application.getLogger().LogException("InternetWorker","GetAllAuroraData",catchcatcher,e.toString(),true,additionalKeyElements);
        }

    }

    private boolean requireCurrentProbabilityData;
    private boolean requireCurrentHemiPowerData;
    private boolean requireCurrentKpData;
    private boolean require3DaysKpData;
    private boolean require27DaysKpData;
    private boolean requireNorthHemisphere;
    private boolean requireSouthHemisphere;

    Thread[] tasks;

    //the single threads
    Thread threadCurrentProbabilityData;
    Thread threadCurrentHemiPowerData;
    Thread threadCurrentKpData;
    Thread thread3DaysKpData;
    Thread thread27DaysKpData;
    Thread threadNorthHemisphere;
    Thread threadSouthHemisphere;

    Thread threadMessageToUserData;
    Thread threadGetUID;
    Thread threadManageServers;

}

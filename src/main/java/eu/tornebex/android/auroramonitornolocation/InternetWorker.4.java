package eu.tornebex.android.auroramonitornolocation;

import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.NotificationsDataInterface;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Starts background threads for data requests, config sending, server checks and remote logging,
 * and reports results to the registered data and notification listeners. Failures are logged
 * through the application logger and are not rethrown to callers.
 */
public class InternetWorker {

    private AuroraMonitorApplication application;

    private boolean requireCurrentKpData = false;
    private boolean requireCurrentProbabilityData = false;
    private boolean requireCurrentHemiPowerData = false;
    private boolean require3DaysKpData = false;
    private boolean require27DaysKpData = false;
    private boolean requireNotificationData = false;

    /**
     * Each field holds the most recent thread started for its task. threadGetNotificationData is
     * read back to avoid starting a second fetch.
     */
    Thread threadGetNotificationData;
    Thread threadLogEventToAurora2;
    Thread threadLogExceptionToAurora2;
    Thread threadLogScreenToAurora2;
    Thread threadLogTimingToAurora2;
    Thread threadSendingConfig;
    Thread threadServerPingTest;

    private ArrayList<AuroraDataReceivedInterface> auroraDataReceivedListeners = new ArrayList<>();
    private ArrayList<NotificationsDataInterface> notificationsDataListeners = new ArrayList<>();

    // progress marker reported with logged exceptions
    private int catchcatcher;

    /**
     * Result type of the comment Callable, giving the task a plain value to compare against True.
     */
    private enum booleanEnum{True,False}

    // a new UID is needed while the UID is the placeholder or starts with T, U or K
    private boolean isNewUIDNeedable(){
        try{
            catchcatcher=1;
            // An empty UID makes substring(0, 1) throw, and a null UID makes equals throw. Either
            // way the exception is logged and false is returned, so no new UID is asked for.
            if(!application.Application_getUID().equals("--------")
                    && !application.Application_getUID().substring(0, 1).equals("T")
                    && !application.Application_getUID().substring(0, 1).equals("U")
                    && !application.Application_getUID().substring(0, 1).equals("K")){
                catchcatcher=3;
                return false;
            }
            catchcatcher=2;
            return true;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "isNewUIDNeedable", catchcatcher, e.toString(), true, null);
            return false;
        }
    }

    // servers are selected again when the map location has moved far enough from the one they were selected for
    private boolean locationChangedCheckServers(){
        try{
            catchcatcher=1;
            // Equal locations return false at once, without logging an event.
            if(application.DeviceAuroraMapLocationSelectedServers != application.DeviceAuroraMapLocation){
                catchcatcher=4;
                int larger;
                int smaller;
                if(application.DeviceAuroraMapLocationSelectedServers > application.DeviceAuroraMapLocation){
                    catchcatcher=5;
                    larger=application.DeviceAuroraMapLocationSelectedServers;
                    catchcatcher=6;
                    smaller=application.DeviceAuroraMapLocation;
                    catchcatcher=7;
                }else{
                    catchcatcher=8;
                    larger=application.DeviceAuroraMapLocation;
                    catchcatcher=9;
                    smaller=application.DeviceAuroraMapLocationSelectedServers;
                    catchcatcher=10;
                }
                catchcatcher=21;
                int diff=larger-smaller;
                catchcatcher=23;
                int rows=0;
                // The test is strict, so a difference of exactly 1024 stays in diff with rows 0,
                // and the check then sees 1024 squared.
                while(diff>1024){
                    catchcatcher=24;
                    rows++;
                    catchcatcher=25;
                    diff-=1024;
                    catchcatcher=26;
                }
                catchcatcher=29;
                // After the loop each whole 1024 of the difference counts as one row, and diff
                // keeps the remainder, from 1 to 1024. For example, 5000 against 2000 gives diff
                // 3000, so rows is 2 and diff is 952, and 4 + 906304 > 100 returns true. A
                // difference of 1026 gives rows 1 and diff 2, so 1 + 4 = 5 and the servers are
                // kept.
                if(rows*rows+diff*diff>100){
                    catchcatcher=30;
                    application.getLogger().LogEvent("InternetWorker", "locationChangedChangeServers", "true");
                    return true;
                }
                catchcatcher=41;
                return false;
            }
            catchcatcher=42;
            return false;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "locationChangedCheckServers", catchcatcher, e.toString(), true, null);
            return false;
        }
    }

    public void StartGettingNotificationData(){
        try{
            catchcatcher=1;
            // An outer thread does the liveness check and start, so the caller returns at once.
            Thread thread=  new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher=1;
                        requireNotificationData = true;
                        catchcatcher=3;
                        // Only this task checks whether its previous thread is still alive, so
                        // this path never starts a second notification request while one is
                        // running. The flag above is set even when no new thread is started.
                        if (threadGetNotificationData == null || !threadGetNotificationData.isAlive()) {
                            catchcatcher=4;
                            threadGetNotificationData = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    catchcatcher=5;
                                    requestNotificationData();
                                    catchcatcher=6;
                                }
                            });
                            catchcatcher=7;
                            threadGetNotificationData.start();
                            catchcatcher=8;
                        }
                        catchcatcher=10;
                    } catch (Exception e1) {
                        application.getLogger().LogException("InternetWorker", "StartGettingNotificationsData:threadMain", catchcatcher, e1.getMessage(), true, null);
                        // On failure every notifications listener is told on this background
                        // thread.
                        for(NotificationsDataInterface ndi : notificationsDataListeners)ndi.onNotificationDataNotReceived();
                    }
                }
            });
            catchcatcher=2;
            thread.start();
            catchcatcher=3;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "StartGettingNotificationsData", catchcatcher, e.getMessage(), true, null);
        }
    }

    public void StartSendingConfig(){
        try{
            catchcatcher=1;
            Thread thread=  new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher=1;
                        // There is no liveness check here, unlike notification fetching. Each call
                        // starts another thread, and the field keeps only the newest.
                        threadSendingConfig = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                sendingConfig();
                            }
                        });
                        catchcatcher=2;
                        threadSendingConfig.start();
                        catchcatcher=3;
                    } catch (Exception e1) {
                        application.getLogger().LogException("InternetWorker", "StartSendingConfig:threadMain", catchcatcher, e1.getMessage(), true, null);
                    }
                }
            });
            catchcatcher=2;
            thread.start();
            catchcatcher=3;
        }
        catch (Exception e){
            application.getLogger().LogException("InternetWorker", "StartSendingConfig", catchcatcher, e.getMessage(), true, null);
        }
    }

    public void StartServerPingTest(){
        try{
            catchcatcher=1;
            threadServerPingTest= new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher=2;
                        // The server data is fetched before the ping test. The last check time is
                        // stored only when both calls return without throwing.
                        requestManageServersData();
                        catchcatcher=3;
                        serverPingTest();
                        catchcatcher=4;
                        application.Internet_setLastCheckManageServersTime(Calendar.getInstance());
                        catchcatcher=5;
                    } catch (Exception e) {
                        application.getLogger().LogException("InternetWorker", "StartServerPingTest:thread", catchcatcher, e.getMessage(), true, null);
                    }
                }
            });
            catchcatcher=6;
            threadServerPingTest.start();
            catchcatcher=8;
        }
        catch (Exception e){
            application.getLogger().LogException("InternetWorker", "StartServerPingTest", catchcatcher, e.getMessage(), true, null);
        }
    }

    public boolean SendComment(final String Message){
        try{
            catchcatcher=1;
            ExecutorService executor = Executors.newFixedThreadPool(1);
            catchcatcher=2;
            Future<booleanEnum> future = executor.submit(new Callable<booleanEnum>() {
                @Override
                public booleanEnum call() {
                    try{
                        catchcatcher=2;
                        boolean sent = sendingComment(Message);
                        catchcatcher=3;
                        booleanEnum result;
                        if(sent){
                            catchcatcher=4;
                            result = booleanEnum.True;
                            catchcatcher=5;
                        }else{
                            catchcatcher=6;
                            result = booleanEnum.False;
                            catchcatcher=7;
                        }
                        catchcatcher=8;
                        return result;
                    }catch (Exception e1){
                        application.getLogger().LogException("InternetWorker", "SendComment:executor", catchcatcher, e1.getMessage(), false, null);
                    }
                    return booleanEnum.False;
                }
            });
            catchcatcher=3;
            // future.get() blocks the caller until sendingComment finishes, so this call is
            // synchronous even though the send runs on a pool thread. An interrupt or execution
            // failure here is logged and returns false.
            if(future.get() == booleanEnum.True){
                catchcatcher=4;
                return true;
            }
            catchcatcher=5;
            return false;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "SendComment", catchcatcher, e.getMessage(), true, null);
        }
        return false;
    }

    public void LogEventToAurora2StartProcess(final String EventCategory, final String EventAction, final String EventDetails){
        try{
            catchcatcher=1;
            // Each call starts a new thread. The field keeps only the last one, and earlier
            // threads still run to their end.
            threadLogEventToAurora2=new Thread(new Runnable() {
                @Override
                public void run() {
                    logEventToAurora2(EventCategory, EventAction, EventDetails);
                }
            });
            catchcatcher=2;
            threadLogEventToAurora2.start();
            catchcatcher=3;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "LogEventToAurora2StartProcess", catchcatcher, e.getMessage(), true, null);
        }
    }

    public void LogExceptionToAurora2StartProcess(final String Modul, final String Function, final int Catchcatcher, final String Description, final boolean IsFatal){
        try{
            catchcatcher=1;
            threadLogExceptionToAurora2=new Thread(new Runnable() {
                @Override
                public void run() {
                    logExceptionToAurora2(Modul, Function, Catchcatcher, Description, IsFatal);
                }
            });
            catchcatcher=2;
            threadLogExceptionToAurora2.start();
            catchcatcher=3;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "LogExceptionToAurora2StartProcess", catchcatcher, e.getMessage(), true, null);
        }
    }

    public void LogTimingToAurora2StartProcess(final String Modul, final String Function, final String Label, final long Time){
        try{
            catchcatcher=1;
            threadLogTimingToAurora2= new Thread(new Runnable() {
                @Override
                public void run() {
                    logTimingToAurora2(Modul, Function, Label, Time);
                }
            });
            catchcatcher=2;
            threadLogTimingToAurora2.start();
            catchcatcher=3;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "LogTimingToAurora2StartProcess", catchcatcher, e.getMessage(), true, null);
        }
    }

    public void LogScreenToAurora2StartProcess(final String ScreenName){
        try{
            catchcatcher=1;
            threadLogScreenToAurora2=new Thread(new Runnable() {
                @Override
                public void run() {
                    logScreenToAurora2(ScreenName);
                }
            });
            catchcatcher=2;
            threadLogScreenToAurora2.start();
            catchcatcher=3;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "LogScreenToAurora2StartProcess", catchcatcher, e.getMessage(), false, null);
        }
    }

    public void sendLogFileStartProcess(final File File){
        try{
            catchcatcher=1;
            Thread thread=  new Thread(new Runnable() {
                @Override
                public void run() {
                    catchcatcher=3;
                    sendLogFile(File);
                    catchcatcher=4;
                }
            });
            catchcatcher=5;
            thread.start();
            catchcatcher=6;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "sendLogFileStartProcess", catchcatcher, e.getMessage(), false, null);
        }
    }

    private void requestCurrentProbabilityData(int DataSource){
        try{
            catchcatcher=0;
            // The same query string is appended to every source base, so each source receives the
            // UID, location and coordinates.
            String url="?UID="+application.GetSendingParam_UID()+"&location="+application.GetSendingParam_Location()+"&latitude="+application.GetSendingParam_Latitude()+"&longitude="+application.GetSendingParam_Longitude();
            catchcatcher=1;
            AuroraCurrentProbabilityDataType data = null;
            catchcatcher=3;
            ArrayList<String> AuroraDataSources = prepareCurrentProbabilityDataSources();
            catchcatcher=4;
            for(String adataS : AuroraDataSources){
                catchcatcher=5;
                AuroraCurrentProbabilityDataType data2 = getCurrentProbabilityDataFromAurora2(adataS+url);
                catchcatcher=6;
                if(data2 != null && data2.Valid==true){
                    catchcatcher=7;
                    // Among valid answers, the one with the most entries is kept, and a later
                    // answer of equal size does not replace it. For example, if the sources return
                    // 3 and then 7 entries, the 7 are kept and the search stops, since 5 or more
                    // entries end it early.
                    if(data == null || data2.AuroraCurrentProbabilityData.size() > data.AuroraCurrentProbabilityData.size())data = data2;
                    catchcatcher=24;
                    if (data.AuroraCurrentProbabilityData.size()>=5){
                        catchcatcher=25;
                        break;
                    }
                    catchcatcher=26;
                }
                catchcatcher=27;
            }
            catchcatcher=47;
            if(data != null && data.Valid==true ){ //Data Received
                catchcatcher=48;
                //Send Data to Listeners
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=49;
                    adri.onCurrentProbabilityDataReceived(data);
                    catchcatcher=50;
                }
                catchcatcher=51;
                // The require flag is cleared only on success, so after a miss it stays true.
                requireCurrentProbabilityData=false;
                catchcatcher=52;
            }
            else{
                catchcatcher=53;
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=54;
                    adri.onCurrentProbabilityDataNotReceived();
                    catchcatcher=55;
                }
                catchcatcher=56;
            }
            catchcatcher=57;
        }catch(Exception e1){
            application.getLogger().LogException("InternetWorker", "requestCurrentProbabilityData", catchcatcher, e1.getMessage(), false, null);
        }
    }

    private void requestCurrentHemiPowerData() {
        try{
            catchcatcher=1;
            AuroraCurrentHemiPowerDataType data = null;
            catchcatcher=2;
            ArrayList<String> AuroraDataSources = prepareCurrentHemiPowerDataSources();
            catchcatcher=3;
            for(String adataS : AuroraDataSources){
                catchcatcher=4;
                // The first valid answer wins. If none is valid, data holds the last source's
                // answer, which may be invalid or null, so the check below is needed. An empty
                // source list leaves data null and the listeners get the not-received call.
                data = getCurrentHemiPowerDataFromAurora2(adataS);
                catchcatcher=5;
                if(data != null && data.Valid==true){
                    catchcatcher=6;
                    break;
                }
                catchcatcher=7;
            }
            catchcatcher=38;
            if(data != null && data.Valid==true){ //Data Received
                catchcatcher=39;
                //Send Data to Listeners
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=40;
                    adri.onCurrentHemiPowerDataReceived(data);
                    catchcatcher=51;
                }
                catchcatcher=52;
                requireCurrentHemiPowerData=false;
                catchcatcher=53;
            }
            else{
                catchcatcher=54;
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=55;
                    adri.onCurrentHemiPowerDataNotReceived();
                    catchcatcher=56;
                }
                catchcatcher=57;
            }
            catchcatcher=58;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "requestCurrentHemiPowerData", catchcatcher, e.toString(), true, null);
        }
    }

    private void requestCurrentKpData(){
        try{
            catchcatcher=1;
            AuroraCurrentKpDataType data;
            data = null;
            catchcatcher=2;
            ArrayList<String> AuroraDataSources = prepareCurrentKpDataSources();
            catchcatcher=3;
            for(String adataS : AuroraDataSources){
                catchcatcher=4;
                data = getCurrentKpDataFromAurora2(adataS);
                catchcatcher=5;
                if(data != null && data.Valid==true){
                    catchcatcher=6;
                    break;
                }
                catchcatcher=7;
            }
            catchcatcher=32;
            // Sources are tried in order: the Aurora2 sources first, then the Tornebex source,
            // then the AS source. Each later step runs only while no valid result is held. Results
            // from the later two pass through currentKp1To2.
            if(data == null || data.Valid==false) {
                catchcatcher=33;
                data = currentKp1To2(getCurrentKpDataFromTornebex());
                catchcatcher=34;
            }
            catchcatcher=35;
            if(data == null || data.Valid==false) {
                catchcatcher=36;
                data = currentKp1To2(getCurrentKpDataFromAS());
                catchcatcher=37;
            }
            catchcatcher=38;
            // Only null counts as a miss here. The probability, hemi-power and 27-day paths also
            // need Valid. A result whose Valid is false still reaches the listeners and clears
            // requireCurrentKpData.
            if(data != null){ //Data Received
                catchcatcher=39;
                //Send Data to Listeners
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=40;
                    adri.onCurrentKpDataReceived(data);
                    catchcatcher=51;
                }
                catchcatcher=52;
                requireCurrentKpData=false;
                catchcatcher=53;
            }
            else{
                catchcatcher=54;
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=55;
                    adri.onCurrentKpDataNotReceived();
                    catchcatcher=56;
                }
                catchcatcher=57;
            }
            catchcatcher=58;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "requestCurrentKpData", catchcatcher, e.toString(), true, null);
        }
    }

    private void request3DaysForecastData() {
        try{
            catchcatcher=1;
            AuroraForecast3DaysKpInternDataType data;
            data = null;
            catchcatcher=2;
            ArrayList<String> AuroraDataSources = prepareForecast3DaysDataSources();
            catchcatcher=3;
            for(String adataS : AuroraDataSources){
                catchcatcher=4;
                data = getForecast3DaysDataFromAurora2(adataS);
                catchcatcher=5;
                if(data != null && data.Valid==true){
                    catchcatcher=6;
                    break;
                }
                catchcatcher=7;
            }
            catchcatcher=43;
            // Same fallback order as the Kp path: Aurora2 sources, then Tornebex, then AS, each
            // converted by forecast3Days1To2.
            if(data == null || data.Valid==false) {
                catchcatcher=44;
                data = forecast3Days1To2(get3DaysKpDataFromTornebex());
                catchcatcher=45;
            }
            catchcatcher=46;
            if(data == null || data.Valid==false) {
                catchcatcher=47;
                data = forecast3Days1To2(get3DaysKpDataFromAS());
                catchcatcher=48;
            }
            catchcatcher=49;
            // Only null counts as a miss here. A result whose Valid is false is still delivered
            // and clears require3DaysKpData.
            if(data != null){ //Data Received
                //Send Data to Listeners
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=50;
                    adri.on3DaysKpDataReceived(data);
                    catchcatcher=61;
                }
                catchcatcher=62;
                require3DaysKpData=false;
                catchcatcher=63;
            }
            else{
                catchcatcher=64;
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=65;
                    adri.on3DaysKpDataNotReceived();
                    catchcatcher=66;
                }
                catchcatcher=67;
            }
            catchcatcher=68;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "request3DaysForecastData", catchcatcher, e.toString(), true, null);
        }
    }

    private void request27DaysForecastData() {
        try{
            catchcatcher=1;
            AuroraForecast27DaysDataType data = null;
            catchcatcher=2;
            ArrayList<String> AuroraDataSources = prepareForecast27DaysDataSources();
            catchcatcher=3;
            for(String adataS : AuroraDataSources){
                catchcatcher=4;
                data = getForecast27DaysDataFromAurora2(adataS);
                catchcatcher=5;
                if(data != null && data.Valid==true){
                    catchcatcher=6;
                    break;
                }
                catchcatcher=7;
            }
            // This path has no fallback source; only the Aurora2 sources are tried.
            if(data != null && data.Valid==true){ //Daten da
                catchcatcher=24;
                //Send Data to Listeners
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=25;
                    adri.on27DaysKpDataReceived(data);
                    catchcatcher=26;
                }
                catchcatcher=27;
                require27DaysKpData=false;
                catchcatcher=28;
            }
            else{
                catchcatcher=29;
                for(AuroraDataReceivedInterface adri : auroraDataReceivedListeners){
                    catchcatcher=30;
                    adri.on27DaysKpDataNotReceived();
                    catchcatcher=31;
                }
                catchcatcher=32;
            }
            catchcatcher=33;
        }catch(Exception e){
            application.getLogger().LogException("InternetWorker", "request27DaysForecastData", catchcatcher, e.getMessage(), false, null);
        }
    }
}

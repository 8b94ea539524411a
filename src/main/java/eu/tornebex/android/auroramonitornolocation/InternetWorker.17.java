package eu.tornebex.android.auroramonitornolocation;
import java.util.ArrayList;

/**
 * Builds the ordered endpoint lists for each kind of request. Every list holds the same fourteen
 * hosts, seven node2 ones and seven aus1node2 ones; only the path differs between methods.
 */
public class InternetWorker{
    private AuroraMonitorApplication application;
    /**
     * Holds the last step reached in whichever prepare method ran most recently. Each method
     * resets it to 1 and passes it to LogException, so a logged value shows which step failed. The
     * values 11 to 20 and 30 to 39 are never set.
     */
    private int catchcatcher;

    /**
     * Returns the NotificationMain endpoints. The result is never null and always has fourteen
     * entries. Primary comes first when Internet_getUsingServer gives 0 or 1, and secondary comes
     * first for any other value. If anything throws, the method returns the fixed primary-first
     * list instead.
     */
    private ArrayList<String> prepareNotificationDataSources(){
        ArrayList<String> result;
        try {
            catchcatcher = 1;
            // Capacity 14 is the seven primary entries plus the seven secondary ones.
            result = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> primary = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> secondary = new ArrayList<String>(7);
            catchcatcher = 4;
            // The indices must run 0 to 6 in order. An index larger than the current size throws
            // IndexOutOfBoundsException, which lands in the catch and returns the fallback list.
            primary.add(0, "http://node2a.service.example/Notifications/NotificationMain");
            catchcatcher = 5;
            primary.add(1, "http://node2b.service.example/Notifications/NotificationMain");
            catchcatcher = 6;
            primary.add(2, "http://node2c.service.example/Notifications/NotificationMain");
            catchcatcher = 7;
            primary.add(3, "http://node2d.service.example/Notifications/NotificationMain");
            catchcatcher = 8;
            primary.add(4, "http://node2e.service.example/Notifications/NotificationMain");
            catchcatcher = 9;
            primary.add(5, "http://node2f.service.example/Notifications/NotificationMain");
            catchcatcher = 10;
            primary.add(6, "http://node2g.service.example/Notifications/NotificationMain");
            catchcatcher = 21;
            secondary.add(0, "http://aus1node2a.service.example/Notifications/NotificationMain");
            catchcatcher = 22;
            secondary.add(1, "http://aus1node2b.service.example/Notifications/NotificationMain");
            catchcatcher = 23;
            secondary.add(2, "http://aus1node2c.service.example/Notifications/NotificationMain");
            catchcatcher = 24;
            secondary.add(3, "http://aus1node2d.service.example/Notifications/NotificationMain");
            catchcatcher = 25;
            secondary.add(4, "http://aus1node2e.service.example/Notifications/NotificationMain");
            catchcatcher = 26;
            secondary.add(5, "http://aus1node2f.service.example/Notifications/NotificationMain");
            catchcatcher = 27;
            secondary.add(6, "http://aus1node2g.service.example/Notifications/NotificationMain");
            // This is set just before the call and 29 just after, so a logged 28 means
            // Internet_getUsingServer itself threw.
            catchcatcher = 28;
            int usingServer = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (usingServer == 0){
                catchcatcher = 40;
                //no server chosen: use the primary ones first
                usingServer = 1;
                catchcatcher = 41;
            }
            catchcatcher = 42;
            // Only 1 puts primary first; every other value, negative ones included, reaches the
            // else branch. For example, 2 gives aus1node2a at index 0 and node2a at index 7.
            if (usingServer == 1){
                catchcatcher = 43;
                result.addAll(primary);
                catchcatcher = 44;
                result.addAll(secondary);
                catchcatcher = 45;
            }
            else{
                catchcatcher = 46;
                result.addAll(secondary);
                catchcatcher = 47;
                result.addAll(primary);
                catchcatcher = 48;
            }
            catchcatcher = 49;
        }catch(Exception ex){
            // The step code is logged before the fallback replaces any partly filled result.
            application.getLogger().LogException("InternetWorker", "prepareNotificationDataSources", catchcatcher, ex.toString(), true, null);
            // This list must match the try-block entries in primary-then-secondary order, which is
            // the same order as a server value of 0 or 1. Changing a host means editing both
            // places.
            result = new ArrayList<String>(14);
            result.add(0, "http://node2a.service.example/Notifications/NotificationMain");
            result.add(1, "http://node2b.service.example/Notifications/NotificationMain");
            result.add(2, "http://node2c.service.example/Notifications/NotificationMain");
            result.add(3, "http://node2d.service.example/Notifications/NotificationMain");
            result.add(4, "http://node2e.service.example/Notifications/NotificationMain");
            result.add(5, "http://node2f.service.example/Notifications/NotificationMain");
            result.add(6, "http://node2g.service.example/Notifications/NotificationMain");
            result.add(7, "http://aus1node2a.service.example/Notifications/NotificationMain");
            result.add(8, "http://aus1node2b.service.example/Notifications/NotificationMain");
            result.add(9, "http://aus1node2c.service.example/Notifications/NotificationMain");
            result.add(10, "http://aus1node2d.service.example/Notifications/NotificationMain");
            result.add(11, "http://aus1node2e.service.example/Notifications/NotificationMain");
            result.add(12, "http://aus1node2f.service.example/Notifications/NotificationMain");
            result.add(13, "http://aus1node2g.service.example/Notifications/NotificationMain");
        }
        return result;
    }
    /**
     * Works like prepareNotificationDataSources but uses the Logs/UsersConfig path. The step codes
     * have the same meanings, and the result is again fourteen entries, never null.
     */
    private ArrayList<String> prepareSendConfigSources(){
        ArrayList<String> result;
        try {
            catchcatcher = 1;
            result = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> primary = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> secondary = new ArrayList<String>(7);
            catchcatcher = 4;
            primary.add(0, "http://node2a.service.example/Logs/UsersConfig");
            catchcatcher = 5;
            primary.add(1, "http://node2b.service.example/Logs/UsersConfig");
            catchcatcher = 6;
            primary.add(2, "http://node2c.service.example/Logs/UsersConfig");
            catchcatcher = 7;
            primary.add(3, "http://node2d.service.example/Logs/UsersConfig");
            catchcatcher = 8;
            primary.add(4, "http://node2e.service.example/Logs/UsersConfig");
            catchcatcher = 9;
            primary.add(5, "http://node2f.service.example/Logs/UsersConfig");
            catchcatcher = 10;
            primary.add(6, "http://node2g.service.example/Logs/UsersConfig");
            catchcatcher = 21;
            secondary.add(0, "http://aus1node2a.service.example/Logs/UsersConfig");
            catchcatcher = 22;
            secondary.add(1, "http://aus1node2b.service.example/Logs/UsersConfig");
            catchcatcher = 23;
            secondary.add(2, "http://aus1node2c.service.example/Logs/UsersConfig");
            catchcatcher = 24;
            secondary.add(3, "http://aus1node2d.service.example/Logs/UsersConfig");
            catchcatcher = 25;
            secondary.add(4, "http://aus1node2e.service.example/Logs/UsersConfig");
            catchcatcher = 26;
            secondary.add(5, "http://aus1node2f.service.example/Logs/UsersConfig");
            catchcatcher = 27;
            secondary.add(6, "http://aus1node2g.service.example/Logs/UsersConfig");
            catchcatcher = 28;
            // A logged 28 means this call threw.
            int usingServer = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (usingServer == 0){
                catchcatcher = 40;
                //no server chosen: use the primary ones first
                usingServer = 1;
                catchcatcher = 41;
            }
            catchcatcher = 42;
            // Only 1 puts primary first; any other value after the 0 check puts secondary first.
            if (usingServer == 1){
                catchcatcher = 43;
                result.addAll(primary);
                catchcatcher = 44;
                result.addAll(secondary);
                catchcatcher = 45;
            }
            else{
                catchcatcher = 46;
                result.addAll(secondary);
                catchcatcher = 47;
                result.addAll(primary);
                catchcatcher = 48;
            }
            catchcatcher = 49;
        }catch(Exception ex){
            // This fallback must stay identical to the try-block lists in primary-then-secondary
            // order.
            application.getLogger().LogException("InternetWorker", "prepareSendConfigSources", catchcatcher, ex.toString(), true, null);
            result = new ArrayList<String>(14);
            result.add(0, "http://node2a.service.example/Logs/UsersConfig");
            result.add(1, "http://node2b.service.example/Logs/UsersConfig");
            result.add(2, "http://node2c.service.example/Logs/UsersConfig");
            result.add(3, "http://node2d.service.example/Logs/UsersConfig");
            result.add(4, "http://node2e.service.example/Logs/UsersConfig");
            result.add(5, "http://node2f.service.example/Logs/UsersConfig");
            result.add(6, "http://node2g.service.example/Logs/UsersConfig");
            result.add(7, "http://aus1node2a.service.example/Logs/UsersConfig");
            result.add(8, "http://aus1node2b.service.example/Logs/UsersConfig");
            result.add(9, "http://aus1node2c.service.example/Logs/UsersConfig");
            result.add(10, "http://aus1node2d.service.example/Logs/UsersConfig");
            result.add(11, "http://aus1node2e.service.example/Logs/UsersConfig");
            result.add(12, "http://aus1node2f.service.example/Logs/UsersConfig");
            result.add(13, "http://aus1node2g.service.example/Logs/UsersConfig");
        }
        return result;
    }
    /**
     * Works like prepareNotificationDataSources but uses the Logs/LogEvent path, with the same
     * step codes and the same fourteen-entry result.
     */
    private ArrayList<String> prepareLogEventSources(){
        ArrayList<String> result;
        try {
            catchcatcher = 1;
            result = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> primary = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> secondary = new ArrayList<String>(7);
            catchcatcher = 4;
            primary.add(0, "http://node2a.service.example/Logs/LogEvent");
            catchcatcher = 5;
            primary.add(1, "http://node2b.service.example/Logs/LogEvent");
            catchcatcher = 6;
            primary.add(2, "http://node2c.service.example/Logs/LogEvent");
            catchcatcher = 7;
            primary.add(3, "http://node2d.service.example/Logs/LogEvent");
            catchcatcher = 8;
            primary.add(4, "http://node2e.service.example/Logs/LogEvent");
            catchcatcher = 9;
            primary.add(5, "http://node2f.service.example/Logs/LogEvent");
            catchcatcher = 10;
            primary.add(6, "http://node2g.service.example/Logs/LogEvent");
            catchcatcher = 21;
            secondary.add(0, "http://aus1node2a.service.example/Logs/LogEvent");
            catchcatcher = 22;
            secondary.add(1, "http://aus1node2b.service.example/Logs/LogEvent");
            catchcatcher = 23;
            secondary.add(2, "http://aus1node2c.service.example/Logs/LogEvent");
            catchcatcher = 24;
            secondary.add(3, "http://aus1node2d.service.example/Logs/LogEvent");
            catchcatcher = 25;
            secondary.add(4, "http://aus1node2e.service.example/Logs/LogEvent");
            catchcatcher = 26;
            secondary.add(5, "http://aus1node2f.service.example/Logs/LogEvent");
            catchcatcher = 27;
            secondary.add(6, "http://aus1node2g.service.example/Logs/LogEvent");
            catchcatcher = 28;
            // A logged 28 means this call threw.
            int usingServer = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (usingServer == 0){
                catchcatcher = 40;
                //no server chosen: use the primary ones first
                usingServer = 1;
                catchcatcher = 41;
            }
            catchcatcher = 42;
            // Only 1 puts primary first; any other value after the 0 check puts secondary first.
            if (usingServer == 1){
                catchcatcher = 43;
                result.addAll(primary);
                catchcatcher = 44;
                result.addAll(secondary);
                catchcatcher = 45;
            }
            else{
                catchcatcher = 46;
                result.addAll(secondary);
                catchcatcher = 47;
                result.addAll(primary);
                catchcatcher = 48;
            }
            catchcatcher = 49;
        }catch(Exception ex){
            // This fallback must stay identical to the try-block lists in primary-then-secondary
            // order.
            application.getLogger().LogException("InternetWorker", "prepareLogEventSources", catchcatcher, ex.toString(), true, null);
            result = new ArrayList<String>(14);
            result.add(0, "http://node2a.service.example/Logs/LogEvent");
            result.add(1, "http://node2b.service.example/Logs/LogEvent");
            result.add(2, "http://node2c.service.example/Logs/LogEvent");
            result.add(3, "http://node2d.service.example/Logs/LogEvent");
            result.add(4, "http://node2e.service.example/Logs/LogEvent");
            result.add(5, "http://node2f.service.example/Logs/LogEvent");
            result.add(6, "http://node2g.service.example/Logs/LogEvent");
            result.add(7, "http://aus1node2a.service.example/Logs/LogEvent");
            result.add(8, "http://aus1node2b.service.example/Logs/LogEvent");
            result.add(9, "http://aus1node2c.service.example/Logs/LogEvent");
            result.add(10, "http://aus1node2d.service.example/Logs/LogEvent");
            result.add(11, "http://aus1node2e.service.example/Logs/LogEvent");
            result.add(12, "http://aus1node2f.service.example/Logs/LogEvent");
            result.add(13, "http://aus1node2g.service.example/Logs/LogEvent");
        }
        return result;
    }
    /**
     * Works like prepareNotificationDataSources but uses the Logs/LogException path, with the same
     * step codes and the same fourteen-entry result.
     */
    private ArrayList<String> prepareLogExceptionSources(){
        ArrayList<String> result;
        try {
            catchcatcher = 1;
            result = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> primary = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> secondary = new ArrayList<String>(7);
            catchcatcher = 4;
            primary.add(0, "http://node2a.service.example/Logs/LogException");
            catchcatcher = 5;
            primary.add(1, "http://node2b.service.example/Logs/LogException");
            catchcatcher = 6;
            primary.add(2, "http://node2c.service.example/Logs/LogException");
            catchcatcher = 7;
            primary.add(3, "http://node2d.service.example/Logs/LogException");
            catchcatcher = 8;
            primary.add(4, "http://node2e.service.example/Logs/LogException");
            catchcatcher = 9;
            primary.add(5, "http://node2f.service.example/Logs/LogException");
            catchcatcher = 10;
            primary.add(6, "http://node2g.service.example/Logs/LogException");
            catchcatcher = 21;
            secondary.add(0, "http://aus1node2a.service.example/Logs/LogException");
            catchcatcher = 22;
            secondary.add(1, "http://aus1node2b.service.example/Logs/LogException");
            catchcatcher = 23;
            secondary.add(2, "http://aus1node2c.service.example/Logs/LogException");
            catchcatcher = 24;
            secondary.add(3, "http://aus1node2d.service.example/Logs/LogException");
            catchcatcher = 25;
            secondary.add(4, "http://aus1node2e.service.example/Logs/LogException");
            catchcatcher = 26;
            secondary.add(5, "http://aus1node2f.service.example/Logs/LogException");
            catchcatcher = 27;
            secondary.add(6, "http://aus1node2g.service.example/Logs/LogException");
            catchcatcher = 28;
            // A logged 28 means this call threw.
            int usingServer = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (usingServer == 0){
                catchcatcher = 40;
                //no server chosen: use the primary ones first
                usingServer = 1;
                catchcatcher = 41;
            }
            catchcatcher = 42;
            // Only 1 puts primary first; any other value after the 0 check puts secondary first.
            if (usingServer == 1){
                catchcatcher = 43;
                result.addAll(primary);
                catchcatcher = 44;
                result.addAll(secondary);
                catchcatcher = 45;
            }
            else{
                catchcatcher = 46;
                result.addAll(secondary);
                catchcatcher = 47;
                result.addAll(primary);
                catchcatcher = 48;
            }
            catchcatcher = 49;
        }catch(Exception ex){
            // This fallback must stay identical to the try-block lists in primary-then-secondary
            // order.
            application.getLogger().LogException("InternetWorker", "prepareLogExceptionSources", catchcatcher, ex.toString(), true, null);
            result = new ArrayList<String>(14);
            result.add(0, "http://node2a.service.example/Logs/LogException");
            result.add(1, "http://node2b.service.example/Logs/LogException");
            result.add(2, "http://node2c.service.example/Logs/LogException");
            result.add(3, "http://node2d.service.example/Logs/LogException");
            result.add(4, "http://node2e.service.example/Logs/LogException");
            result.add(5, "http://node2f.service.example/Logs/LogException");
            result.add(6, "http://node2g.service.example/Logs/LogException");
            result.add(7, "http://aus1node2a.service.example/Logs/LogException");
            result.add(8, "http://aus1node2b.service.example/Logs/LogException");
            result.add(9, "http://aus1node2c.service.example/Logs/LogException");
            result.add(10, "http://aus1node2d.service.example/Logs/LogException");
            result.add(11, "http://aus1node2e.service.example/Logs/LogException");
            result.add(12, "http://aus1node2f.service.example/Logs/LogException");
            result.add(13, "http://aus1node2g.service.example/Logs/LogException");
        }
        return result;
    }
    /**
     * Works like prepareNotificationDataSources but uses the Logs/LogTiming path, with the same
     * step codes and the same fourteen-entry result.
     */
    private ArrayList<String> prepareLogTimingSources(){
        ArrayList<String> result;
        try {
            catchcatcher = 1;
            result = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> primary = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> secondary = new ArrayList<String>(7);
            catchcatcher = 4;
            primary.add(0, "http://node2a.service.example/Logs/LogTiming");
            catchcatcher = 5;
            primary.add(1, "http://node2b.service.example/Logs/LogTiming");
            catchcatcher = 6;
            primary.add(2, "http://node2c.service.example/Logs/LogTiming");
            catchcatcher = 7;
            primary.add(3, "http://node2d.service.example/Logs/LogTiming");
            catchcatcher = 8;
            primary.add(4, "http://node2e.service.example/Logs/LogTiming");
            catchcatcher = 9;
            primary.add(5, "http://node2f.service.example/Logs/LogTiming");
            catchcatcher = 10;
            primary.add(6, "http://node2g.service.example/Logs/LogTiming");
            catchcatcher = 21;
            secondary.add(0, "http://aus1node2a.service.example/Logs/LogTiming");
            catchcatcher = 22;
            secondary.add(1, "http://aus1node2b.service.example/Logs/LogTiming");
            catchcatcher = 23;
            secondary.add(2, "http://aus1node2c.service.example/Logs/LogTiming");
            catchcatcher = 24;
            secondary.add(3, "http://aus1node2d.service.example/Logs/LogTiming");
            catchcatcher = 25;
            secondary.add(4, "http://aus1node2e.service.example/Logs/LogTiming");
            catchcatcher = 26;
            secondary.add(5, "http://aus1node2f.service.example/Logs/LogTiming");
            catchcatcher = 27;
            secondary.add(6, "http://aus1node2g.service.example/Logs/LogTiming");
            catchcatcher = 28;
            // A logged 28 means this call threw.
            int usingServer = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (usingServer == 0){
                catchcatcher = 40;
                //no server chosen: use the primary ones first
                usingServer = 1;
                catchcatcher = 41;
            }
            catchcatcher = 42;
            // Only 1 puts primary first; any other value after the 0 check puts secondary first.
            if (usingServer == 1){
                catchcatcher = 43;
                result.addAll(primary);
                catchcatcher = 44;
                result.addAll(secondary);
                catchcatcher = 45;
            }
            else{
                catchcatcher = 46;
                result.addAll(secondary);
                catchcatcher = 47;
                result.addAll(primary);
                catchcatcher = 48;
            }
            catchcatcher = 49;
        }catch(Exception ex){
            // This fallback must stay identical to the try-block lists in primary-then-secondary
            // order.
            application.getLogger().LogException("InternetWorker", "prepareLogTimingSources", catchcatcher, ex.toString(), true, null);
            result = new ArrayList<String>(14);
            result.add(0, "http://node2a.service.example/Logs/LogTiming");
            result.add(1, "http://node2b.service.example/Logs/LogTiming");
            result.add(2, "http://node2c.service.example/Logs/LogTiming");
            result.add(3, "http://node2d.service.example/Logs/LogTiming");
            result.add(4, "http://node2e.service.example/Logs/LogTiming");
            result.add(5, "http://node2f.service.example/Logs/LogTiming");
            result.add(6, "http://node2g.service.example/Logs/LogTiming");
            result.add(7, "http://aus1node2a.service.example/Logs/LogTiming");
            result.add(8, "http://aus1node2b.service.example/Logs/LogTiming");
            result.add(9, "http://aus1node2c.service.example/Logs/LogTiming");
            result.add(10, "http://aus1node2d.service.example/Logs/LogTiming");
            result.add(11, "http://aus1node2e.service.example/Logs/LogTiming");
            result.add(12, "http://aus1node2f.service.example/Logs/LogTiming");
            result.add(13, "http://aus1node2g.service.example/Logs/LogTiming");
        }
        return result;
    }
}

package eu.tornebex.android.auroramonitornolocation;
import java.util.ArrayList;

/**
 * This part of the InternetWorker class builds the lists of server URLs used for
 * the forecast, image, message and UID requests, and records the last step reached
 * so that a failure can be logged with its position.
 */
public class InternetWorker {
    /**
     * Supplies the server setting and the logger used by every prepare method here.
     */
    private AuroraMonitorApplication application;
    /**
     * Records the last step reached in whichever prepare method ran most recently, so a caught
     * exception can be logged with its position. Each method sets it to 1 before doing anything
     * else, so a logged value always belongs to the call that failed. The value names the mark set
     * just before the failing statement: a failure in list_new.add(0, ...) is logged as 4, not 5.
     */
    private int catchcatcher;

    /**
     * Builds the 27-day forecast URL list of 14 entries: seven primary mirrors and seven secondary
     * mirrors. The server setting decides which group comes first. Order within each group is
     * always a to g.
     */
    private ArrayList<String> prepareForecast27DaysDataSources() {
        try {
            catchcatcher = 1;
            // 14 is the sum of the two seven-entry lists. It only sets the starting capacity; the
            // list would still grow if more mirrors were added.
            ArrayList<String> result = new ArrayList<>(14);

            catchcatcher = 2;
            ArrayList<String> list_new = new ArrayList<>(7);

            catchcatcher = 3;
            ArrayList<String> list_old = new ArrayList<>(7);

            catchcatcher = 4;

            // Each add uses an index equal to the list's current size, so it appends. Keep the
            // indices 0-6 in sequence when reordering or adding mirrors. The marks between adds
            // must also stay in step, or logged positions will point at the wrong URL.
            list_new.add(0, "http://primary-a.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 5;
            list_new.add(1, "http://primary-b.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 6;
            list_new.add(2, "http://primary-c.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 7;
            list_new.add(3, "http://primary-d.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 8;
            list_new.add(4, "http://primary-e.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 9;
            list_new.add(5, "http://primary-f.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 10;
            list_new.add(6, "http://primary-g.mirror.example/Aurora/Forecast27Days");

            catchcatcher = 21;
            // The secondary marks start at 21, not 11, so a logged value from 21 to 27 always
            // points to this block. The mark set just before each add identifies the failing
            // entry.
            list_old.add(0, "http://secondary-a.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 22;
            list_old.add(1, "http://secondary-b.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 23;
            list_old.add(2, "http://secondary-c.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 24;
            list_old.add(3, "http://secondary-d.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 25;
            list_old.add(4, "http://secondary-e.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 26;
            list_old.add(5, "http://secondary-f.mirror.example/Aurora/Forecast27Days");
            catchcatcher = 27;
            list_old.add(6, "http://secondary-g.mirror.example/Aurora/Forecast27Days");

            catchcatcher = 28;

            // If reading the setting throws, the logged step is 28.
            int server = application.Internet_getUsingServer();

            catchcatcher = 29;

            // A server setting of 0 is treated the same as 1
            if (server == 0) {
                // Steps 40 and 41 are only reached when the setting was 0. A log showing 42 or
                // later may therefore follow 29 directly.
                catchcatcher = 40;
                server = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // After the remap above, only a setting of 1 puts the primary mirrors first. Every
            // other value, including 2 or a negative number, puts the secondary mirrors first.
            if (server == 1) {
                catchcatcher = 43;
                // With the setting at 0 or 1, result holds primary-a to primary-g at indices 0-6
                // and secondary-a to secondary-g at 7-13. With any other setting the two blocks
                // swap places.
                result.addAll(list_new);
                catchcatcher = 44;
                result.addAll(list_old);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                // Secondary-first order: secondary-a is at index 0 and primary-a is at index 7.
                result.addAll(list_old);
                catchcatcher = 47;
                result.addAll(list_new);
                catchcatcher = 48;
            }

            // A log showing 49 means both blocks were merged and the failure came after the merge.
            catchcatcher = 49;

            return result;
        } catch (Exception ex) {
            // On any exception, the step is logged and the same 14 URLs are returned in
            // primary-first order, whatever the server setting was. Callers therefore always get a
            // full 14-entry list from this method, never null or an empty list.
            application.getLogger().LogException("InternetWorker", "prepareForecast27DaysDataSources", catchcatcher, ex.toString(), true, null);
            ArrayList<String> result = new ArrayList<>(14);

            // These indices must run 0 to 13 without gaps. An index past the current size throws
            // IndexOutOfBoundsException, and here that would leave the method because this catch
            // block has no handler of its own.
            result.add(0, "http://primary-a.mirror.example/Aurora/Forecast27Days");
            result.add(1, "http://primary-b.mirror.example/Aurora/Forecast27Days");
            result.add(2, "http://primary-c.mirror.example/Aurora/Forecast27Days");
            result.add(3, "http://primary-d.mirror.example/Aurora/Forecast27Days");
            result.add(4, "http://primary-e.mirror.example/Aurora/Forecast27Days");
            result.add(5, "http://primary-f.mirror.example/Aurora/Forecast27Days");
            result.add(6, "http://primary-g.mirror.example/Aurora/Forecast27Days");

            // The secondary block always follows the primary block in this fallback. Indices 7-13
            // continue directly from 6.
            result.add(7, "http://secondary-a.mirror.example/Aurora/Forecast27Days");
            result.add(8, "http://secondary-b.mirror.example/Aurora/Forecast27Days");
            result.add(9, "http://secondary-c.mirror.example/Aurora/Forecast27Days");
            result.add(10, "http://secondary-d.mirror.example/Aurora/Forecast27Days");
            result.add(11, "http://secondary-e.mirror.example/Aurora/Forecast27Days");
            result.add(12, "http://secondary-f.mirror.example/Aurora/Forecast27Days");
            result.add(13, "http://secondary-g.mirror.example/Aurora/Forecast27Days");

            return result;
        }
    }

    /**
     * Builds the northern-hemisphere image URL list. It uses the same 14-entry layout, step
     * numbers and fallback as prepareForecast27DaysDataSources: primary-first when the setting is
     * 0 or 1, secondary-first otherwise.
     */
    private ArrayList<String> prepareNorthHemisphereImageDataSources() {
        try {
            catchcatcher = 1;
            ArrayList<String> result = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> list_new = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> list_old = new ArrayList<>(7);
            catchcatcher = 4;

            list_new.add(0, "http://primary-a.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 5;
            list_new.add(1, "http://primary-b.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 6;
            list_new.add(2, "http://primary-c.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 7;
            list_new.add(3, "http://primary-d.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 8;
            list_new.add(4, "http://primary-e.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 9;
            list_new.add(5, "http://primary-f.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 10;
            list_new.add(6, "http://primary-g.mirror.example/Aurora/NorthHemisphereImage");

            catchcatcher = 21;
            list_old.add(0, "http://secondary-a.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 22;
            list_old.add(1, "http://secondary-b.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 23;
            list_old.add(2, "http://secondary-c.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 24;
            list_old.add(3, "http://secondary-d.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 25;
            list_old.add(4, "http://secondary-e.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 26;
            list_old.add(5, "http://secondary-f.mirror.example/Aurora/NorthHemisphereImage");
            catchcatcher = 27;
            list_old.add(6, "http://secondary-g.mirror.example/Aurora/NorthHemisphereImage");

            catchcatcher = 28;

            int server = application.Internet_getUsingServer();

            catchcatcher = 29;

            // A server setting of 0 is treated the same as 1
            if (server == 0) {
                catchcatcher = 40;
                server = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // Only 1 (or a 0 remapped to 1) yields primary-first; any other value yields
            // secondary-first.
            if (server == 1) {
                catchcatcher = 43;
                result.addAll(list_new);
                catchcatcher = 44;
                result.addAll(list_old);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                result.addAll(list_old);
                catchcatcher = 47;
                result.addAll(list_new);
                catchcatcher = 48;
            }

            catchcatcher = 49;

            return result;
        } catch (Exception ex) {
            // Logs the step and falls back to the primary-first list, so the caller still receives
            // all 14 image URLs.
            application.getLogger().LogException("InternetWorker", "prepareNorthHemisphereImageDataSources", catchcatcher, ex.toString(), true, null);
            ArrayList<String> result = new ArrayList<>(14);

            result.add(0, "http://primary-a.mirror.example/Aurora/NorthHemisphereImage");
            result.add(1, "http://primary-b.mirror.example/Aurora/NorthHemisphereImage");
            result.add(2, "http://primary-c.mirror.example/Aurora/NorthHemisphereImage");
            result.add(3, "http://primary-d.mirror.example/Aurora/NorthHemisphereImage");
            result.add(4, "http://primary-e.mirror.example/Aurora/NorthHemisphereImage");
            result.add(5, "http://primary-f.mirror.example/Aurora/NorthHemisphereImage");
            result.add(6, "http://primary-g.mirror.example/Aurora/NorthHemisphereImage");

            result.add(7, "http://secondary-a.mirror.example/Aurora/NorthHemisphereImage");
            result.add(8, "http://secondary-b.mirror.example/Aurora/NorthHemisphereImage");
            result.add(9, "http://secondary-c.mirror.example/Aurora/NorthHemisphereImage");
            result.add(10, "http://secondary-d.mirror.example/Aurora/NorthHemisphereImage");
            result.add(11, "http://secondary-e.mirror.example/Aurora/NorthHemisphereImage");
            result.add(12, "http://secondary-f.mirror.example/Aurora/NorthHemisphereImage");
            result.add(13, "http://secondary-g.mirror.example/Aurora/NorthHemisphereImage");

            return result;
        }
    }

    /**
     * Builds the southern-hemisphere image URL list. It uses the same 14-entry layout, step
     * numbers and fallback as the other prepare methods, with primary-first order for settings 0
     * and 1.
     */
    private ArrayList<String> prepareSouthHemisphereImageDataSources() {
        try {
            catchcatcher = 1;
            ArrayList<String> result = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> list_new = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> list_old = new ArrayList<>(7);
            catchcatcher = 4;

            list_new.add(0, "http://primary-a.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 5;
            list_new.add(1, "http://primary-b.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 6;
            list_new.add(2, "http://primary-c.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 7;
            list_new.add(3, "http://primary-d.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 8;
            list_new.add(4, "http://primary-e.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 9;
            list_new.add(5, "http://primary-f.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 10;
            list_new.add(6, "http://primary-g.mirror.example/Aurora/SouthHemisphereImage");

            catchcatcher = 21;
            list_old.add(0, "http://secondary-a.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 22;
            list_old.add(1, "http://secondary-b.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 23;
            list_old.add(2, "http://secondary-c.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 24;
            list_old.add(3, "http://secondary-d.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 25;
            list_old.add(4, "http://secondary-e.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 26;
            list_old.add(5, "http://secondary-f.mirror.example/Aurora/SouthHemisphereImage");
            catchcatcher = 27;
            list_old.add(6, "http://secondary-g.mirror.example/Aurora/SouthHemisphereImage");

            catchcatcher = 28;

            int server = application.Internet_getUsingServer();

            catchcatcher = 29;

            // A server setting of 0 is treated the same as 1
            if (server == 0) {
                catchcatcher = 40;
                server = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // Only 1 (or a 0 remapped to 1) yields primary-first; any other value yields
            // secondary-first.
            if (server == 1) {
                catchcatcher = 43;
                result.addAll(list_new);
                catchcatcher = 44;
                result.addAll(list_old);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                result.addAll(list_old);
                catchcatcher = 47;
                result.addAll(list_new);
                catchcatcher = 48;
            }

            catchcatcher = 49;

            return result;
        } catch (Exception ex) {
            // Logs the step and falls back to the primary-first list, so the caller still receives
            // all 14 image URLs.
            application.getLogger().LogException("InternetWorker", "prepareSouthHemisphereImageDataSources", catchcatcher, ex.toString(), true, null);
            ArrayList<String> result = new ArrayList<>(14);

            result.add(0, "http://primary-a.mirror.example/Aurora/SouthHemisphereImage");
            result.add(1, "http://primary-b.mirror.example/Aurora/SouthHemisphereImage");
            result.add(2, "http://primary-c.mirror.example/Aurora/SouthHemisphereImage");
            result.add(3, "http://primary-d.mirror.example/Aurora/SouthHemisphereImage");
            result.add(4, "http://primary-e.mirror.example/Aurora/SouthHemisphereImage");
            result.add(5, "http://primary-f.mirror.example/Aurora/SouthHemisphereImage");
            result.add(6, "http://primary-g.mirror.example/Aurora/SouthHemisphereImage");

            result.add(7, "http://secondary-a.mirror.example/Aurora/SouthHemisphereImage");
            result.add(8, "http://secondary-b.mirror.example/Aurora/SouthHemisphereImage");
            result.add(9, "http://secondary-c.mirror.example/Aurora/SouthHemisphereImage");
            result.add(10, "http://secondary-d.mirror.example/Aurora/SouthHemisphereImage");
            result.add(11, "http://secondary-e.mirror.example/Aurora/SouthHemisphereImage");
            result.add(12, "http://secondary-f.mirror.example/Aurora/SouthHemisphereImage");
            result.add(13, "http://secondary-g.mirror.example/Aurora/SouthHemisphereImage");

            return result;
        }
    }

    /**
     * Builds the URL list for the message-to-user request. These paths sit under Utils rather than
     * Aurora, but the ordering rules, step numbers and fallback are the same as in the other
     * prepare methods.
     */
    private ArrayList<String> prepareMessageToUserDataSources() {
        try {
            catchcatcher = 1;
            ArrayList<String> result = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> list_new = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> list_old = new ArrayList<>(7);
            catchcatcher = 4;

            list_new.add(0, "http://primary-a.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 5;
            list_new.add(1, "http://primary-b.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 6;
            list_new.add(2, "http://primary-c.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 7;
            list_new.add(3, "http://primary-d.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 8;
            list_new.add(4, "http://primary-e.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 9;
            list_new.add(5, "http://primary-f.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 10;
            list_new.add(6, "http://primary-g.mirror.example/Utils/GetMessageToUser");

            catchcatcher = 21;
            list_old.add(0, "http://secondary-a.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 22;
            list_old.add(1, "http://secondary-b.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 23;
            list_old.add(2, "http://secondary-c.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 24;
            list_old.add(3, "http://secondary-d.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 25;
            list_old.add(4, "http://secondary-e.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 26;
            list_old.add(5, "http://secondary-f.mirror.example/Utils/GetMessageToUser");
            catchcatcher = 27;
            list_old.add(6, "http://secondary-g.mirror.example/Utils/GetMessageToUser");

            catchcatcher = 28;

            int server = application.Internet_getUsingServer();

            catchcatcher = 29;

            // A server setting of 0 is treated the same as 1
            if (server == 0) {
                catchcatcher = 40;
                server = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // Only 1 (or a 0 remapped to 1) yields primary-first; any other value yields
            // secondary-first.
            if (server == 1) {
                catchcatcher = 43;
                result.addAll(list_new);
                catchcatcher = 44;
                result.addAll(list_old);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                result.addAll(list_old);
                catchcatcher = 47;
                result.addAll(list_new);
                catchcatcher = 48;
            }

            catchcatcher = 49;

            return result;
        } catch (Exception ex) {
            // Logs the step and falls back to the primary-first list of 14 message URLs.
            application.getLogger().LogException("InternetWorker", "prepareMessageToUserDataSources", catchcatcher, ex.toString(), true, null);
            ArrayList<String> result = new ArrayList<>(14);

            result.add(0, "http://primary-a.mirror.example/Utils/GetMessageToUser");
            result.add(1, "http://primary-b.mirror.example/Utils/GetMessageToUser");
            result.add(2, "http://primary-c.mirror.example/Utils/GetMessageToUser");
            result.add(3, "http://primary-d.mirror.example/Utils/GetMessageToUser");
            result.add(4, "http://primary-e.mirror.example/Utils/GetMessageToUser");
            result.add(5, "http://primary-f.mirror.example/Utils/GetMessageToUser");
            result.add(6, "http://primary-g.mirror.example/Utils/GetMessageToUser");

            result.add(7, "http://secondary-a.mirror.example/Utils/GetMessageToUser");
            result.add(8, "http://secondary-b.mirror.example/Utils/GetMessageToUser");
            result.add(9, "http://secondary-c.mirror.example/Utils/GetMessageToUser");
            result.add(10, "http://secondary-d.mirror.example/Utils/GetMessageToUser");
            result.add(11, "http://secondary-e.mirror.example/Utils/GetMessageToUser");
            result.add(12, "http://secondary-f.mirror.example/Utils/GetMessageToUser");
            result.add(13, "http://secondary-g.mirror.example/Utils/GetMessageToUser");

            return result;
        }
    }

    /**
     * Builds the URL list for the UID request under Logs. The ordering rules, step numbers and
     * fallback match the other prepare methods.
     */
    private ArrayList<String> prepareGetUIDDataSources() {
        try {
            catchcatcher = 1;
            ArrayList<String> result = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> list_new = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> list_old = new ArrayList<>(7);
            catchcatcher = 4;

            list_new.add(0, "http://primary-a.mirror.example/Logs/GetUID");
            catchcatcher = 5;
            list_new.add(1, "http://primary-b.mirror.example/Logs/GetUID");
            catchcatcher = 6;
            list_new.add(2, "http://primary-c.mirror.example/Logs/GetUID");
            catchcatcher = 7;
            list_new.add(3, "http://primary-d.mirror.example/Logs/GetUID");
            catchcatcher = 8;
            list_new.add(4, "http://primary-e.mirror.example/Logs/GetUID");
            catchcatcher = 9;
            list_new.add(5, "http://primary-f.mirror.example/Logs/GetUID");
            catchcatcher = 10;
            list_new.add(6, "http://primary-g.mirror.example/Logs/GetUID");

            catchcatcher = 21;
            list_old.add(0, "http://secondary-a.mirror.example/Logs/GetUID");
            catchcatcher = 22;
            list_old.add(1, "http://secondary-b.mirror.example/Logs/GetUID");
            catchcatcher = 23;
            list_old.add(2, "http://secondary-c.mirror.example/Logs/GetUID");
            catchcatcher = 24;
            list_old.add(3, "http://secondary-d.mirror.example/Logs/GetUID");
            catchcatcher = 25;
            list_old.add(4, "http://secondary-e.mirror.example/Logs/GetUID");
            catchcatcher = 26;
            list_old.add(5, "http://secondary-f.mirror.example/Logs/GetUID");
            catchcatcher = 27;
            list_old.add(6, "http://secondary-g.mirror.example/Logs/GetUID");

            catchcatcher = 28;

            int server = application.Internet_getUsingServer();

            catchcatcher = 29;

            // A server setting of 0 is treated the same as 1
            if (server == 0) {
                catchcatcher = 40;
                server = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // Only 1 (or a 0 remapped to 1) yields primary-first; any other value yields
            // secondary-first.
            if (server == 1) {
                catchcatcher = 43;
                result.addAll(list_new);
                catchcatcher = 44;
                result.addAll(list_old);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                result.addAll(list_old);
                catchcatcher = 47;
                result.addAll(list_new);
                catchcatcher = 48;
            }

            catchcatcher = 49;

            return result;
        } catch (Exception ex) {
            // Logs the step and falls back to the primary-first list of 14 UID URLs.
            application.getLogger().LogException("InternetWorker", "prepareGetUIDDataSources", catchcatcher, ex.toString(), true, null);
            ArrayList<String> result = new ArrayList<>(14);

            result.add(0, "http://primary-a.mirror.example/Logs/GetUID");
            result.add(1, "http://primary-b.mirror.example/Logs/GetUID");
            result.add(2, "http://primary-c.mirror.example/Logs/GetUID");
            result.add(3, "http://primary-d.mirror.example/Logs/GetUID");
            result.add(4, "http://primary-e.mirror.example/Logs/GetUID");
            result.add(5, "http://primary-f.mirror.example/Logs/GetUID");
            result.add(6, "http://primary-g.mirror.example/Logs/GetUID");

            result.add(7, "http://secondary-a.mirror.example/Logs/GetUID");
            result.add(8, "http://secondary-b.mirror.example/Logs/GetUID");
            result.add(9, "http://secondary-c.mirror.example/Logs/GetUID");
            result.add(10, "http://secondary-d.mirror.example/Logs/GetUID");
            result.add(11, "http://secondary-e.mirror.example/Logs/GetUID");
            result.add(12, "http://secondary-f.mirror.example/Logs/GetUID");
            result.add(13, "http://secondary-g.mirror.example/Logs/GetUID");

            return result;
        }
    }
}

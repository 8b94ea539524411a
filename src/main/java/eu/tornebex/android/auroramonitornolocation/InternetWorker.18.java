package eu.tornebex.android.auroramonitornolocation;
import java.util.ArrayList;

/**
 * Builds ordered address lists for the LogScreen, sendlogFile and SendComment2 endpoints. Each
 * list holds seven primary hosts and seven backup hosts.
 */
public class InternetWorker {

    /**
     * Step marker. Each method overwrites it as it advances, and on an exception its last value
     * goes into the log so the failing step can be found. All prepare methods share it, and each
     * one restarts it at 1.
     */
    private int catchcatcher = 0;
    private AuroraMonitorApplication application; //aplikacija

    /**
     * Returns all 14 LogScreen addresses. Which group comes first depends on the server chosen in
     * application.
     */
    private ArrayList<String> prepareLogScreenSources() {
        try {

            catchcatcher = 1;

            // Capacity 14 fits both groups of 7. The result always holds all 14 entries; only the
            // order of the two groups changes.
            ArrayList<String> AllURIs = new ArrayList<>(14);

            catchcatcher = 2;

            ArrayList<String> URIs1 = new ArrayList<>(7);

            catchcatcher = 3;

            ArrayList<String> URIs2 = new ArrayList<>(7);

            catchcatcher = 4;

            // add(index, ...) with the next free index works as an append. An index past the
            // current size would throw and send control to the fallback list.
            URIs1.add(0, "http://primary-a.example/Logs/LogScreen");

            catchcatcher = 5;

            URIs1.add(1, "http://primary-b.example/Logs/LogScreen");

            catchcatcher = 6;

            URIs1.add(2, "http://primary-c.example/Logs/LogScreen");

            catchcatcher = 7;

            URIs1.add(3, "http://primary-d.example/Logs/LogScreen");

            catchcatcher = 8;

            URIs1.add(4, "http://primary-e.example/Logs/LogScreen");

            catchcatcher = 9;

            URIs1.add(5, "http://primary-f.example/Logs/LogScreen");

            catchcatcher = 10;

            URIs1.add(6, "http://primary-g.example/Logs/LogScreen");

            catchcatcher = 21;

            URIs2.add(0, "http://backup-a.example/Logs/LogScreen");

            catchcatcher = 22;

            URIs2.add(1, "http://backup-b.example/Logs/LogScreen");

            catchcatcher = 23;

            URIs2.add(2, "http://backup-c.example/Logs/LogScreen");

            catchcatcher = 24;

            URIs2.add(3, "http://backup-d.example/Logs/LogScreen");

            catchcatcher = 25;

            URIs2.add(4, "http://backup-e.example/Logs/LogScreen");

            catchcatcher = 26;

            URIs2.add(5, "http://backup-f.example/Logs/LogScreen");

            catchcatcher = 27;

            URIs2.add(6, "http://backup-g.example/Logs/LogScreen");

            catchcatcher = 28;

            // application must be set before this runs. The catch block also calls it, so a null
            // here leaves the method as an exception.
            int UsingServer = application.Internet_getUsingServer();

            catchcatcher = 29;

            //no server chosen yet: the first group goes first

            if (UsingServer == 0) {
                catchcatcher = 40;
                UsingServer = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // Only 1 keeps the primary group first. Any other value, for example 2 or -1, puts the
            // backup group first.
            if (UsingServer == 1) {

                catchcatcher = 43;

                AllURIs.addAll(URIs1);

                catchcatcher = 44;

                AllURIs.addAll(URIs2);

                catchcatcher = 45;

            } else {

                catchcatcher = 46;

                AllURIs.addAll(URIs2);

                catchcatcher = 47;

                AllURIs.addAll(URIs1);

                catchcatcher = 48;

            }

            catchcatcher = 49;

            return AllURIs;

        } catch (Exception ex) {

            // The step marker in the log shows how far the lists were built before the failure.
            application.getLogger().LogException("InternetWorker", "prepareLogScreenSources", catchcatcher, ex.toString(), true, null);

            // The fallback ignores the chosen server and always puts the primary group first. A
            // failure therefore gives primary-first order even when backups were selected.
            ArrayList<String> URIs = new ArrayList<>(14);

            URIs.add(0, "http://primary-a.example/Logs/LogScreen");
            URIs.add(1, "http://primary-b.example/Logs/LogScreen");
            URIs.add(2, "http://primary-c.example/Logs/LogScreen");
            URIs.add(3, "http://primary-d.example/Logs/LogScreen");
            URIs.add(4, "http://primary-e.example/Logs/LogScreen");
            URIs.add(5, "http://primary-f.example/Logs/LogScreen");
            URIs.add(6, "http://primary-g.example/Logs/LogScreen");

            URIs.add(7, "http://backup-a.example/Logs/LogScreen");
            URIs.add(8, "http://backup-b.example/Logs/LogScreen");
            URIs.add(9, "http://backup-c.example/Logs/LogScreen");
            URIs.add(10, "http://backup-d.example/Logs/LogScreen");
            URIs.add(11, "http://backup-e.example/Logs/LogScreen");
            URIs.add(12, "http://backup-f.example/Logs/LogScreen");
            URIs.add(13, "http://backup-g.example/Logs/LogScreen");

            return URIs;

        }

    }

    /**
     * Same structure, host order and fallback as prepareLogScreenSources. Only the path differs.
     */
    private ArrayList<String> prepareSendLogFileSources() {
        try {

            catchcatcher = 1;

            ArrayList<String> AllURIs = new ArrayList<>(14);

            catchcatcher = 2;

            ArrayList<String> URIs1 = new ArrayList<>(7);

            catchcatcher = 3;

            ArrayList<String> URIs2 = new ArrayList<>(7);

            catchcatcher = 4;

            URIs1.add(0, "http://primary-a.example/Logs/sendlogFile");

            catchcatcher = 5;

            URIs1.add(1, "http://primary-b.example/Logs/sendlogFile");

            catchcatcher = 6;

            URIs1.add(2, "http://primary-c.example/Logs/sendlogFile");

            catchcatcher = 7;

            URIs1.add(3, "http://primary-d.example/Logs/sendlogFile");

            catchcatcher = 8;

            URIs1.add(4, "http://primary-e.example/Logs/sendlogFile");

            catchcatcher = 9;

            URIs1.add(5, "http://primary-f.example/Logs/sendlogFile");

            catchcatcher = 10;

            URIs1.add(6, "http://primary-g.example/Logs/sendlogFile");

            catchcatcher = 21;

            URIs2.add(0, "http://backup-a.example/Logs/sendlogFile");

            catchcatcher = 22;

            URIs2.add(1, "http://backup-b.example/Logs/sendlogFile");

            catchcatcher = 23;

            URIs2.add(2, "http://backup-c.example/Logs/sendlogFile");

            catchcatcher = 24;

            URIs2.add(3, "http://backup-d.example/Logs/sendlogFile");

            catchcatcher = 25;

            URIs2.add(4, "http://backup-e.example/Logs/sendlogFile");

            catchcatcher = 26;

            URIs2.add(5, "http://backup-f.example/Logs/sendlogFile");

            catchcatcher = 27;

            URIs2.add(6, "http://backup-g.example/Logs/sendlogFile");

            catchcatcher = 28;

            int UsingServer = application.Internet_getUsingServer();

            catchcatcher = 29;

            if (UsingServer == 0) {
                catchcatcher = 40;
                UsingServer = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // As in prepareLogScreenSources, 0 counts as 1, and any value other than 1 puts the
            // backup group first.
            if (UsingServer == 1) {

                catchcatcher = 43;

                AllURIs.addAll(URIs1);

                catchcatcher = 44;

                AllURIs.addAll(URIs2);

                catchcatcher = 45;

            } else {

                catchcatcher = 46;

                AllURIs.addAll(URIs2);

                catchcatcher = 47;

                AllURIs.addAll(URIs1);

                catchcatcher = 48;

            }

            catchcatcher = 49;

            return AllURIs;

        } catch (Exception ex) {

            // The fallback list is primary-first whatever Internet_getUsingServer returned.
            application.getLogger().LogException("InternetWorker", "prepareSendLogFileSources", catchcatcher, ex.toString(), true, null);

            ArrayList<String> URIs = new ArrayList<>(14);

            URIs.add(0, "http://primary-a.example/Logs/sendlogFile");
            URIs.add(1, "http://primary-b.example/Logs/sendlogFile");
            URIs.add(2, "http://primary-c.example/Logs/sendlogFile");
            URIs.add(3, "http://primary-d.example/Logs/sendlogFile");
            URIs.add(4, "http://primary-e.example/Logs/sendlogFile");
            URIs.add(5, "http://primary-f.example/Logs/sendlogFile");
            URIs.add(6, "http://primary-g.example/Logs/sendlogFile");

            URIs.add(7, "http://backup-a.example/Logs/sendlogFile");
            URIs.add(8, "http://backup-b.example/Logs/sendlogFile");
            URIs.add(9, "http://backup-c.example/Logs/sendlogFile");
            URIs.add(10, "http://backup-d.example/Logs/sendlogFile");
            URIs.add(11, "http://backup-e.example/Logs/sendlogFile");
            URIs.add(12, "http://backup-f.example/Logs/sendlogFile");
            URIs.add(13, "http://backup-g.example/Logs/sendlogFile");

            return URIs;

        }

    }

    /**
     * Same structure, host order and fallback as prepareLogScreenSources, with the SendComment2
     * path.
     */
    private ArrayList<String> prepareSendCommentSources() {
        try {

            catchcatcher = 1;

            //vrne ArrayList
            ArrayList<String> AllURIs = new ArrayList<>(14);

            catchcatcher = 2;

            ArrayList<String> URIs1 = new ArrayList<>(7);

            catchcatcher = 3;

            ArrayList<String> URIs2 = new ArrayList<>(7);

            catchcatcher = 4;

            URIs1.add(0, "http://primary-a.example/Utils/SendComment2");

            catchcatcher = 5;

            URIs1.add(1, "http://primary-b.example/Utils/SendComment2");

            catchcatcher = 6;

            URIs1.add(2, "http://primary-c.example/Utils/SendComment2");

            catchcatcher = 7;

            URIs1.add(3, "http://primary-d.example/Utils/SendComment2");

            catchcatcher = 8;

            URIs1.add(4, "http://primary-e.example/Utils/SendComment2");

            catchcatcher = 9;

            URIs1.add(5, "http://primary-f.example/Utils/SendComment2");

            catchcatcher = 10;

            URIs1.add(6, "http://primary-g.example/Utils/SendComment2");

            catchcatcher = 21;

            URIs2.add(0, "http://backup-a.example/Utils/SendComment2");

            catchcatcher = 22;

            URIs2.add(1, "http://backup-b.example/Utils/SendComment2");

            catchcatcher = 23;

            URIs2.add(2, "http://backup-c.example/Utils/SendComment2");

            catchcatcher = 24;

            URIs2.add(3, "http://backup-d.example/Utils/SendComment2");

            catchcatcher = 25;

            URIs2.add(4, "http://backup-e.example/Utils/SendComment2");

            catchcatcher = 26;

            URIs2.add(5, "http://backup-f.example/Utils/SendComment2");

            catchcatcher = 27;

            URIs2.add(6, "http://backup-g.example/Utils/SendComment2");

            catchcatcher = 28;

            int UsingServer = application.Internet_getUsingServer();

            catchcatcher = 29;

            //no server chosen yet: the first group goes first

            if (UsingServer == 0) {
                catchcatcher = 40;
                UsingServer = 1;
                catchcatcher = 41;
            }

            catchcatcher = 42;

            // Only 1 keeps the primary group first; every other value puts the backups first.
            if (UsingServer == 1) {

                catchcatcher = 43;

                AllURIs.addAll(URIs1);

                catchcatcher = 44;

                AllURIs.addAll(URIs2);

                catchcatcher = 45;

            } else {

                catchcatcher = 46;

                AllURIs.addAll(URIs2);

                catchcatcher = 47;

                AllURIs.addAll(URIs1);

                catchcatcher = 48;

            }

            catchcatcher = 49;

            //vrne vse streznike v ArrayList-u
            return AllURIs;

        } catch (Exception ex) {

            // The fallback list is primary-first whatever Internet_getUsingServer returned.
            application.getLogger().LogException("InternetWorker", "prepareSendCommentSources", catchcatcher, ex.toString(), true, null);

            ArrayList<String> URIs = new ArrayList<>(14);

            URIs.add(0, "http://primary-a.example/Utils/SendComment2");
            URIs.add(1, "http://primary-b.example/Utils/SendComment2");
            URIs.add(2, "http://primary-c.example/Utils/SendComment2");
            URIs.add(3, "http://primary-d.example/Utils/SendComment2");
            URIs.add(4, "http://primary-e.example/Utils/SendComment2");
            URIs.add(5, "http://primary-f.example/Utils/SendComment2");
            URIs.add(6, "http://primary-g.example/Utils/SendComment2");

            URIs.add(7, "http://backup-a.example/Utils/SendComment2");
            URIs.add(8, "http://backup-b.example/Utils/SendComment2");
            URIs.add(9, "http://backup-c.example/Utils/SendComment2");
            URIs.add(10, "http://backup-d.example/Utils/SendComment2");
            URIs.add(11, "http://backup-e.example/Utils/SendComment2");
            URIs.add(12, "http://backup-f.example/Utils/SendComment2");
            URIs.add(13, "http://backup-g.example/Utils/SendComment2");

            return URIs;

        }

    }

    private enum internetAvailability {

        ConnectionTrue,
        ConnectionFalse,
        InternetTrue,
        InternetFalse

    }

    private enum booleanEnum {

        True,
        False

    }

    private class serverPingTestType {

        public boolean IsReached;
        public int Time;

    }

    private class convertKpClass {

        public String Time;
        public String Value;

    }

}

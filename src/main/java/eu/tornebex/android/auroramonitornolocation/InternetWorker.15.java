package eu.tornebex.android.auroramonitornolocation;
import java.util.ArrayList;

/**
 * Builds the ordered lists of server URLs to try for each kind of data. Every list holds the same
 * seven "eu" hosts and seven "au" hosts, with one path per method. The caller gets 14 candidates,
 * with one whole group ahead of the other.
 */
public class InternetWorker {

    /**
     * Records the last step reached inside the running prepare method, so the catch block can log
     * which step threw. Each method starts again at 1. In every method the numbers run 1 to 10, 21
     * to 29 and 40 to 49, so a logged value names the same step whichever method reported it. The
     * field is shared by all methods on this instance, so the logged step only matches the failing
     * call when these methods do not run at the same time.
     */
    private int catchcatcher;
    /**
     * Must be set before any prepare method runs, because both the server setting and the logger
     * used in the catch block are read from it.
     */
    private AuroraMonitorApplication application;

    /**
     * Returns the 14 LogManageServers URLs, ordered by the server setting. It does not return null
     * from here: any exception is logged and the fixed EU-then-AU list below is returned instead.
     */
    private ArrayList<String> prepareLogManageServersDataSources (){
        try {
            // we prepare the list of URLs to use for LogManageServers
            catchcatcher = 1;
            // Sized for both groups of seven (7 + 7 = 14), so neither addAll has to grow the list.
            ArrayList<String> urls = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> EUurls = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> AUurls = new ArrayList<>(7);

            catchcatcher = 4;
            // add(index, ...) acts as an append here because each index equals the current size.
            // An index past the size would throw IndexOutOfBoundsException, and the method would
            // return the fallback list instead.
            EUurls.add(0, "http://eu-a.data.example/Logs/LogManageServers");
            catchcatcher = 5;
            EUurls.add(1, "http://eu-b.data.example/Logs/LogManageServers");
            catchcatcher = 6;
            EUurls.add(2, "http://eu-c.data.example/Logs/LogManageServers");
            catchcatcher = 7;
            EUurls.add(3, "http://eu-d.data.example/Logs/LogManageServers");
            catchcatcher = 8;
            EUurls.add(4, "http://eu-e.data.example/Logs/LogManageServers");
            catchcatcher = 9;
            EUurls.add(5, "http://eu-f.data.example/Logs/LogManageServers");
            catchcatcher = 10;
            EUurls.add(6, "http://eu-g.data.example/Logs/LogManageServers");

            catchcatcher = 21;
            AUurls.add(0, "http://au-a.data.example/Logs/LogManageServers");
            catchcatcher = 22;
            AUurls.add(1, "http://au-b.data.example/Logs/LogManageServers");
            catchcatcher = 23;
            AUurls.add(2, "http://au-c.data.example/Logs/LogManageServers");
            catchcatcher = 24;
            AUurls.add(3, "http://au-d.data.example/Logs/LogManageServers");
            catchcatcher = 25;
            AUurls.add(4, "http://au-e.data.example/Logs/LogManageServers");
            catchcatcher = 26;
            AUurls.add(5, "http://au-f.data.example/Logs/LogManageServers");
            catchcatcher = 27;
            AUurls.add(6, "http://au-g.data.example/Logs/LogManageServers");

            catchcatcher = 28;
            // Setting 0 and setting 1 both put the EU group first. Every other value, including
            // negative ones, puts the AU group first. The other group is still appended, so the
            // list always holds all 14 URLs.
            int mode = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (mode == 0) {
                catchcatcher = 40;
                // fall back to the default server group
                catchcatcher = 41;
                mode = 1;
            }
            catchcatcher = 42;
            if (mode == 1) {
                catchcatcher = 43;
                // Each group keeps its a-to-g order; only the order of the two groups changes.
                urls.addAll(EUurls);
                catchcatcher = 44;
                urls.addAll(AUurls);
                catchcatcher = 45;
            } else {
                // Any mode other than 1 ends up here, so a new setting value needs its own branch
                // to get a different order.
                catchcatcher = 46;
                urls.addAll(AUurls);
                catchcatcher = 47;
                urls.addAll(EUurls);
                catchcatcher = 48;
            }
            catchcatcher = 49;
            return urls;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "prepareLogManageServersDataSources", catchcatcher, e.toString(), true, null);
        }
        // Reached only after an exception. The order matches mode 1 whatever the setting holds.
        // The list is rebuilt from literals so it does not depend on the partly filled lists in
        // the try block. Keep these fourteen entries in step with the group lists above, or a host
        // added there will not be tried after a failure.
        ArrayList<String> urls = new ArrayList<>(14);
        urls.add(0, "http://eu-a.data.example/Logs/LogManageServers");
        urls.add(1, "http://eu-b.data.example/Logs/LogManageServers");
        urls.add(2, "http://eu-c.data.example/Logs/LogManageServers");
        urls.add(3, "http://eu-d.data.example/Logs/LogManageServers");
        urls.add(4, "http://eu-e.data.example/Logs/LogManageServers");
        urls.add(5, "http://eu-f.data.example/Logs/LogManageServers");
        urls.add(6, "http://eu-g.data.example/Logs/LogManageServers");
        urls.add(7, "http://au-a.data.example/Logs/LogManageServers");
        urls.add(8, "http://au-b.data.example/Logs/LogManageServers");
        urls.add(9, "http://au-c.data.example/Logs/LogManageServers");
        urls.add(10, "http://au-d.data.example/Logs/LogManageServers");
        urls.add(11, "http://au-e.data.example/Logs/LogManageServers");
        urls.add(12, "http://au-f.data.example/Logs/LogManageServers");
        urls.add(13, "http://au-g.data.example/Logs/LogManageServers");
        return urls;
    }

    /**
     * Same layout as the LogManageServers list, with the Aurora/CurrentMap path. Step numbers
     * logged on failure name the same steps. Any exception yields the fixed EU-then-AU list below.
     */
    private ArrayList<String> prepareCurrentProbabilityDataSources(){
        try {
            // we prepare the list of URLs to use
            catchcatcher = 1;
            ArrayList<String> urls = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> EUurls = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> AUurls = new ArrayList<>(7);

            catchcatcher = 4;
            EUurls.add(0, "http://eu-a.data.example/Aurora/CurrentMap");
            catchcatcher = 5;
            EUurls.add(1, "http://eu-b.data.example/Aurora/CurrentMap");
            catchcatcher = 6;
            EUurls.add(2, "http://eu-c.data.example/Aurora/CurrentMap");
            catchcatcher = 7;
            EUurls.add(3, "http://eu-d.data.example/Aurora/CurrentMap");
            catchcatcher = 8;
            EUurls.add(4, "http://eu-e.data.example/Aurora/CurrentMap");
            catchcatcher = 9;
            EUurls.add(5, "http://eu-f.data.example/Aurora/CurrentMap");
            catchcatcher = 10;
            EUurls.add(6, "http://eu-g.data.example/Aurora/CurrentMap");

            catchcatcher = 21;
            AUurls.add(0, "http://au-a.data.example/Aurora/CurrentMap");
            catchcatcher = 22;
            AUurls.add(1, "http://au-b.data.example/Aurora/CurrentMap");
            catchcatcher = 23;
            AUurls.add(2, "http://au-c.data.example/Aurora/CurrentMap");
            catchcatcher = 24;
            AUurls.add(3, "http://au-d.data.example/Aurora/CurrentMap");
            catchcatcher = 25;
            AUurls.add(4, "http://au-e.data.example/Aurora/CurrentMap");
            catchcatcher = 26;
            AUurls.add(5, "http://au-f.data.example/Aurora/CurrentMap");
            catchcatcher = 27;
            AUurls.add(6, "http://au-g.data.example/Aurora/CurrentMap");

            catchcatcher = 28;
            // As in the other lists, 0 and 1 put EU first and any other value puts AU first. All
            // 14 URLs are always present.
            int mode = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (mode == 0) {
                catchcatcher = 40;
                // fall back to the default server group
                catchcatcher = 41;
                mode = 1;
            }
            catchcatcher = 42;
            if (mode == 1) {
                catchcatcher = 43;
                urls.addAll(EUurls);
                catchcatcher = 44;
                urls.addAll(AUurls);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                urls.addAll(AUurls);
                catchcatcher = 47;
                urls.addAll(EUurls);
                catchcatcher = 48;
            }
            catchcatcher = 49;
            return urls;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "prepareCurrentProbabilityDataSources", catchcatcher, e.toString(), true, null);
        }
        // Fixed EU-then-AU fallback, used only after an exception. It must list the same hosts as
        // the groups above.
        ArrayList<String> urls = new ArrayList<>(14);
        urls.add(0, "http://eu-a.data.example/Aurora/CurrentMap");
        urls.add(1, "http://eu-b.data.example/Aurora/CurrentMap");
        urls.add(2, "http://eu-c.data.example/Aurora/CurrentMap");
        urls.add(3, "http://eu-d.data.example/Aurora/CurrentMap");
        urls.add(4, "http://eu-e.data.example/Aurora/CurrentMap");
        urls.add(5, "http://eu-f.data.example/Aurora/CurrentMap");
        urls.add(6, "http://eu-g.data.example/Aurora/CurrentMap");
        urls.add(7, "http://au-a.data.example/Aurora/CurrentMap");
        urls.add(8, "http://au-b.data.example/Aurora/CurrentMap");
        urls.add(9, "http://au-c.data.example/Aurora/CurrentMap");
        urls.add(10, "http://au-d.data.example/Aurora/CurrentMap");
        urls.add(11, "http://au-e.data.example/Aurora/CurrentMap");
        urls.add(12, "http://au-f.data.example/Aurora/CurrentMap");
        urls.add(13, "http://au-g.data.example/Aurora/CurrentMap");
        return urls;
    }

    /**
     * Same layout as the other lists, with the Aurora/AuroraHemiPower path. The result always has
     * 14 entries and falls back to the fixed EU-then-AU list on any exception.
     */
    private ArrayList<String> prepareCurrentHemiPowerDataSources(){
        try {
            // we prepare the list of URLs to use
            catchcatcher = 1;
            ArrayList<String> urls = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> EUurls = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> AUurls = new ArrayList<>(7);

            catchcatcher = 4;
            EUurls.add(0, "http://eu-a.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 5;
            EUurls.add(1, "http://eu-b.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 6;
            EUurls.add(2, "http://eu-c.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 7;
            EUurls.add(3, "http://eu-d.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 8;
            EUurls.add(4, "http://eu-e.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 9;
            EUurls.add(5, "http://eu-f.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 10;
            EUurls.add(6, "http://eu-g.data.example/Aurora/AuroraHemiPower");

            catchcatcher = 21;
            AUurls.add(0, "http://au-a.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 22;
            AUurls.add(1, "http://au-b.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 23;
            AUurls.add(2, "http://au-c.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 24;
            AUurls.add(3, "http://au-d.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 25;
            AUurls.add(4, "http://au-e.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 26;
            AUurls.add(5, "http://au-f.data.example/Aurora/AuroraHemiPower");
            catchcatcher = 27;
            AUurls.add(6, "http://au-g.data.example/Aurora/AuroraHemiPower");

            catchcatcher = 28;
            // 0 and 1 put EU first; any other value puts AU first.
            int mode = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (mode == 0) {
                catchcatcher = 40;
                // fall back to the default server group
                catchcatcher = 41;
                mode = 1;
            }
            catchcatcher = 42;
            if (mode == 1) {
                catchcatcher = 43;
                urls.addAll(EUurls);
                catchcatcher = 44;
                urls.addAll(AUurls);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                urls.addAll(AUurls);
                catchcatcher = 47;
                urls.addAll(EUurls);
                catchcatcher = 48;
            }
            catchcatcher = 49;
            return urls;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "prepareCurrentHemiPowerDataSources", catchcatcher, e.toString(), true, null);
        }
        // Fixed EU-then-AU fallback, used only after an exception. It must list the same hosts as
        // the groups above.
        ArrayList<String> urls = new ArrayList<>(14);
        urls.add(0, "http://eu-a.data.example/Aurora/AuroraHemiPower");
        urls.add(1, "http://eu-b.data.example/Aurora/AuroraHemiPower");
        urls.add(2, "http://eu-c.data.example/Aurora/AuroraHemiPower");
        urls.add(3, "http://eu-d.data.example/Aurora/AuroraHemiPower");
        urls.add(4, "http://eu-e.data.example/Aurora/AuroraHemiPower");
        urls.add(5, "http://eu-f.data.example/Aurora/AuroraHemiPower");
        urls.add(6, "http://eu-g.data.example/Aurora/AuroraHemiPower");
        urls.add(7, "http://au-a.data.example/Aurora/AuroraHemiPower");
        urls.add(8, "http://au-b.data.example/Aurora/AuroraHemiPower");
        urls.add(9, "http://au-c.data.example/Aurora/AuroraHemiPower");
        urls.add(10, "http://au-d.data.example/Aurora/AuroraHemiPower");
        urls.add(11, "http://au-e.data.example/Aurora/AuroraHemiPower");
        urls.add(12, "http://au-f.data.example/Aurora/AuroraHemiPower");
        urls.add(13, "http://au-g.data.example/Aurora/AuroraHemiPower");
        return urls;
    }

    /**
     * Same layout as the other lists, with the Aurora/CurrentAurora path. The result always has 14
     * entries and falls back to the fixed EU-then-AU list on any exception.
     */
    private ArrayList<String> prepareCurrentKpDataSources(){
        try {
            // we prepare the list of URLs to use
            catchcatcher = 1;
            ArrayList<String> urls = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> EUurls = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> AUurls = new ArrayList<>(7);

            catchcatcher = 4;
            EUurls.add(0, "http://eu-a.data.example/Aurora/CurrentAurora");
            catchcatcher = 5;
            EUurls.add(1, "http://eu-b.data.example/Aurora/CurrentAurora");
            catchcatcher = 6;
            EUurls.add(2, "http://eu-c.data.example/Aurora/CurrentAurora");
            catchcatcher = 7;
            EUurls.add(3, "http://eu-d.data.example/Aurora/CurrentAurora");
            catchcatcher = 8;
            EUurls.add(4, "http://eu-e.data.example/Aurora/CurrentAurora");
            catchcatcher = 9;
            EUurls.add(5, "http://eu-f.data.example/Aurora/CurrentAurora");
            catchcatcher = 10;
            EUurls.add(6, "http://eu-g.data.example/Aurora/CurrentAurora");

            catchcatcher = 21;
            AUurls.add(0, "http://au-a.data.example/Aurora/CurrentAurora");
            catchcatcher = 22;
            AUurls.add(1, "http://au-b.data.example/Aurora/CurrentAurora");
            catchcatcher = 23;
            AUurls.add(2, "http://au-c.data.example/Aurora/CurrentAurora");
            catchcatcher = 24;
            AUurls.add(3, "http://au-d.data.example/Aurora/CurrentAurora");
            catchcatcher = 25;
            AUurls.add(4, "http://au-e.data.example/Aurora/CurrentAurora");
            catchcatcher = 26;
            AUurls.add(5, "http://au-f.data.example/Aurora/CurrentAurora");
            catchcatcher = 27;
            AUurls.add(6, "http://au-g.data.example/Aurora/CurrentAurora");

            catchcatcher = 28;
            // 0 and 1 put EU first; any other value puts AU first.
            int mode = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (mode == 0) {
                catchcatcher = 40;
                // fall back to the default server group
                catchcatcher = 41;
                mode = 1;
            }
            catchcatcher = 42;
            if (mode == 1) {
                catchcatcher = 43;
                urls.addAll(EUurls);
                catchcatcher = 44;
                urls.addAll(AUurls);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                urls.addAll(AUurls);
                catchcatcher = 47;
                urls.addAll(EUurls);
                catchcatcher = 48;
            }
            catchcatcher = 49;
            return urls;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "prepareCurrentKpDataSources", catchcatcher, e.toString(), true, null);
        }
        // Fixed EU-then-AU fallback, used only after an exception. It must list the same hosts as
        // the groups above.
        ArrayList<String> urls = new ArrayList<>(14);
        urls.add(0, "http://eu-a.data.example/Aurora/CurrentAurora");
        urls.add(1, "http://eu-b.data.example/Aurora/CurrentAurora");
        urls.add(2, "http://eu-c.data.example/Aurora/CurrentAurora");
        urls.add(3, "http://eu-d.data.example/Aurora/CurrentAurora");
        urls.add(4, "http://eu-e.data.example/Aurora/CurrentAurora");
        urls.add(5, "http://eu-f.data.example/Aurora/CurrentAurora");
        urls.add(6, "http://eu-g.data.example/Aurora/CurrentAurora");
        urls.add(7, "http://au-a.data.example/Aurora/CurrentAurora");
        urls.add(8, "http://au-b.data.example/Aurora/CurrentAurora");
        urls.add(9, "http://au-c.data.example/Aurora/CurrentAurora");
        urls.add(10, "http://au-d.data.example/Aurora/CurrentAurora");
        urls.add(11, "http://au-e.data.example/Aurora/CurrentAurora");
        urls.add(12, "http://au-f.data.example/Aurora/CurrentAurora");
        urls.add(13, "http://au-g.data.example/Aurora/CurrentAurora");
        return urls;
    }

    /**
     * Same layout as the other lists, with the Aurora/Forecast3Days path. The result always has 14
     * entries and falls back to the fixed EU-then-AU list on any exception.
     */
    private ArrayList<String> prepareForecast3DaysDataSources(){
        try {
            // we prepare the list of URLs to use
            catchcatcher = 1;
            ArrayList<String> urls = new ArrayList<>(14);
            catchcatcher = 2;
            ArrayList<String> EUurls = new ArrayList<>(7);
            catchcatcher = 3;
            ArrayList<String> AUurls = new ArrayList<>(7);

            catchcatcher = 4;
            EUurls.add(0, "http://eu-a.data.example/Aurora/Forecast3Days");
            catchcatcher = 5;
            EUurls.add(1, "http://eu-b.data.example/Aurora/Forecast3Days");
            catchcatcher = 6;
            EUurls.add(2, "http://eu-c.data.example/Aurora/Forecast3Days");
            catchcatcher = 7;
            EUurls.add(3, "http://eu-d.data.example/Aurora/Forecast3Days");
            catchcatcher = 8;
            EUurls.add(4, "http://eu-e.data.example/Aurora/Forecast3Days");
            catchcatcher = 9;
            EUurls.add(5, "http://eu-f.data.example/Aurora/Forecast3Days");
            catchcatcher = 10;
            EUurls.add(6, "http://eu-g.data.example/Aurora/Forecast3Days");

            catchcatcher = 21;
            AUurls.add(0, "http://au-a.data.example/Aurora/Forecast3Days");
            catchcatcher = 22;
            AUurls.add(1, "http://au-b.data.example/Aurora/Forecast3Days");
            catchcatcher = 23;
            AUurls.add(2, "http://au-c.data.example/Aurora/Forecast3Days");
            catchcatcher = 24;
            AUurls.add(3, "http://au-d.data.example/Aurora/Forecast3Days");
            catchcatcher = 25;
            AUurls.add(4, "http://au-e.data.example/Aurora/Forecast3Days");
            catchcatcher = 26;
            AUurls.add(5, "http://au-f.data.example/Aurora/Forecast3Days");
            catchcatcher = 27;
            AUurls.add(6, "http://au-g.data.example/Aurora/Forecast3Days");

            catchcatcher = 28;
            // 0 and 1 put EU first; any other value puts AU first.
            int mode = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (mode == 0) {
                catchcatcher = 40;
                // fall back to the default server group
                catchcatcher = 41;
                mode = 1;
            }
            catchcatcher = 42;
            if (mode == 1) {
                catchcatcher = 43;
                urls.addAll(EUurls);
                catchcatcher = 44;
                urls.addAll(AUurls);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                urls.addAll(AUurls);
                catchcatcher = 47;
                urls.addAll(EUurls);
                catchcatcher = 48;
            }
            catchcatcher = 49;
            return urls;
        } catch (Exception e) {
            application.getLogger().LogException("InternetWorker", "prepareForecast3DaysDataSources", catchcatcher, e.toString(), true, null);
        }
        // Fixed EU-then-AU fallback, used only after an exception. It must list the same hosts as
        // the groups above.
        ArrayList<String> urls = new ArrayList<>(14);
        urls.add(0, "http://eu-a.data.example/Aurora/Forecast3Days");
        urls.add(1, "http://eu-b.data.example/Aurora/Forecast3Days");
        urls.add(2, "http://eu-c.data.example/Aurora/Forecast3Days");
        urls.add(3, "http://eu-d.data.example/Aurora/Forecast3Days");
        urls.add(4, "http://eu-e.data.example/Aurora/Forecast3Days");
        urls.add(5, "http://eu-f.data.example/Aurora/Forecast3Days");
        urls.add(6, "http://eu-g.data.example/Aurora/Forecast3Days");
        urls.add(7, "http://au-a.data.example/Aurora/Forecast3Days");
        urls.add(8, "http://au-b.data.example/Aurora/Forecast3Days");
        urls.add(9, "http://au-c.data.example/Aurora/Forecast3Days");
        urls.add(10, "http://au-d.data.example/Aurora/Forecast3Days");
        urls.add(11, "http://au-e.data.example/Aurora/Forecast3Days");
        urls.add(12, "http://au-f.data.example/Aurora/Forecast3Days");
        urls.add(13, "http://au-g.data.example/Aurora/Forecast3Days");
        return urls;
    }

}

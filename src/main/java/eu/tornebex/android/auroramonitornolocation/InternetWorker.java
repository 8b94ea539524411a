package eu.tornebex.android.auroramonitornolocation;

/**
 * URL string constants used for contacting the aurora data servers and logging endpoints.
 */
public class InternetWorker {

    //The servers from which the data is retrieved
    private static final String currentKpAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/CurrentAurora";
    /**
     * Source1 above and Source2 to Source7 here differ only in the host letter. SourceN uses the
     * host aurora2 followed by the Nth letter, so Source1 is aurora2a, Source4 is aurora2d and
     * Source7 is aurora2g. Every other numbered group in this class keeps the same
     * number-to-letter mapping.
     */
    private static final String currentKpAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/CurrentAurora";

    /**
     * Each Aus1 constant repeats the plain constant with the same number, with "aus1" prefixed to
     * the host name. For example, Aus1Source3 is aus1aurora2c where Source3 is aurora2c. The path
     * after the host is the same in both sets, so a path change has to be made in all fourteen
     * strings.
     */
    private static final String currentKpAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/CurrentAurora";
    private static final String currentKpAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/CurrentAurora";


    /**
     * This group uses the same seven hosts as the CurrentAurora group, with the path
     * Aurora/AuroraHemiPower. Every URL is spelled out in full rather than built from a shared
     * host string, so moving a host means editing it in every group of this class.
     */
    private static final String currentHemiPowerAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/AuroraHemiPower";

    /**
     * These are the Aus1 counterparts of the AuroraHemiPower group above, numbered the same way:
     * Aus1SourceN is host aus1aurora2 plus the Nth letter.
     */
    private static final String currentHemiPowerAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/AuroraHemiPower";
    private static final String currentHemiPowerAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/AuroraHemiPower";


    /**
     * This group uses the path Aurora/CurrentMap on the same seven hosts.
     */
    private static final String currentProbabilityAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/CurrentMap";

    /**
     * These are the Aus1 counterparts of the CurrentMap group, with the same numbering.
     */
    private static final String currentProbabilityAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/CurrentMap";
    private static final String currentProbabilityAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/CurrentMap";

    /**
     * This group uses the path Aurora/NorthHemisphereImage on the same seven hosts. The south
     * image has its own path in the group that follows its Aus1 set. The two paths differ only in
     * North and South.
     */
    private static final String hemisphereNorthAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/NorthHemisphereImage";

    /**
     * These are the Aus1 counterparts of the NorthHemisphereImage group.
     */
    private static final String hemisphereNorthAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/NorthHemisphereImage";
    private static final String hemisphereNorthAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/NorthHemisphereImage";

    /**
     * This group uses the path Aurora/SouthHemisphereImage on the same seven hosts.
     */
    private static final String hemisphereSouthAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/SouthHemisphereImage";

    /**
     * These are the Aus1 counterparts of the SouthHemisphereImage group.
     */
    private static final String hemisphereSouthAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/SouthHemisphereImage";
    private static final String hemisphereSouthAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/SouthHemisphereImage";

    /**
     * These two sources have one URL each, on host mobile2 under Aurora3 rather than Aurora. They
     * have no numbered or Aus1 variants. Forecast3Days here and in the forecast3DaysAurora2 groups
     * share only the last path segment, so changing one group does not change the other.
     */
    private static final String forecast3DaysTornebexSource = "http://mobile2.appvendor.example/Aurora3/Forecast3Days";
    /**
     * This shares its last segment, CurrentAurora, with the currentKpAurora2 groups, but its host
     * and base path differ, so it is a separate URL from all of them.
     */
    private static final String forecastShortTermTornebexSource = "http://mobile2.appvendor.example/Aurora3/CurrentAurora";

    /**
     * This group uses the path Aurora/Forecast27Days on the same seven hosts.
     */
    private static final String forecast27DaysAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/Forecast27Days";

    /**
     * These are the Aus1 counterparts of the Forecast27Days group.
     */
    private static final String forecast27DaysAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/Forecast27Days";
    private static final String forecast27DaysAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/Forecast27Days";

    /**
     * This group uses the path Aurora/Forecast3Days on the aurora2 hosts. It is distinct from
     * forecast3DaysTornebexSource, which lives under Aurora3 on mobile2.
     */
    private static final String forecast3DaysAurora2Source1 = "http://aurora2a.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Source2 = "http://aurora2b.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Source3 = "http://aurora2c.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Source4 = "http://aurora2d.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Source5 = "http://aurora2e.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Source6 = "http://aurora2f.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Source7 = "http://aurora2g.appvendor.example/Aurora/Forecast3Days";

    /**
     * These are the Aus1 counterparts of the Forecast3Days group.
     */
    private static final String forecast3DaysAurora2Aus1Source1 = "http://aus1aurora2a.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Aus1Source2 = "http://aus1aurora2b.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Aus1Source3 = "http://aus1aurora2c.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Aus1Source4 = "http://aus1aurora2d.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Aus1Source5 = "http://aus1aurora2e.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Aus1Source6 = "http://aus1aurora2f.appvendor.example/Aurora/Forecast3Days";
    private static final String forecast3DaysAurora2Aus1Source7 = "http://aus1aurora2g.appvendor.example/Aurora/Forecast3Days";

    /**
     * This is the only URL in the class on a host outside the aurora2 and mobile2 hosts. It is
     * also the only one ending in a slash, so a path appended to it must not start with another
     * slash.
     */
    private static final String forecastASSource = "http://www.aurora-service.org/aurora-forecast/";

    //Logging endpoints
    private static final String logEventSource1 = "http://aurora2a.appvendor.example/Logs/LogEvent";
    /**
     * The logging groups use the same seven hosts as the data groups but sit under the Logs base
     * path instead of Aurora. Numbering and Aus1 prefixing follow the same rule.
     */
    private static final String logEventSource2 = "http://aurora2b.appvendor.example/Logs/LogEvent";
    private static final String logEventSource3 = "http://aurora2c.appvendor.example/Logs/LogEvent";
    private static final String logEventSource4 = "http://aurora2d.appvendor.example/Logs/LogEvent";
    private static final String logEventSource5 = "http://aurora2e.appvendor.example/Logs/LogEvent";
    private static final String logEventSource6 = "http://aurora2f.appvendor.example/Logs/LogEvent";
    private static final String logEventSource7 = "http://aurora2g.appvendor.example/Logs/LogEvent";

    /**
     * These are the Aus1 counterparts of the LogEvent group.
     */
    private static final String logEventAus1Source1 = "http://aus1aurora2a.appvendor.example/Logs/LogEvent";
    private static final String logEventAus1Source2 = "http://aus1aurora2b.appvendor.example/Logs/LogEvent";
    private static final String logEventAus1Source3 = "http://aus1aurora2c.appvendor.example/Logs/LogEvent";
    private static final String logEventAus1Source4 = "http://aus1aurora2d.appvendor.example/Logs/LogEvent";
    private static final String logEventAus1Source5 = "http://aus1aurora2e.appvendor.example/Logs/LogEvent";
    private static final String logEventAus1Source6 = "http://aus1aurora2f.appvendor.example/Logs/LogEvent";
    private static final String logEventAus1Source7 = "http://aus1aurora2g.appvendor.example/Logs/LogEvent";

    /**
     * This group uses the path Logs/LogScreen on the same seven hosts.
     */
    private static final String logScreenSource1 = "http://aurora2a.appvendor.example/Logs/LogScreen";
    private static final String logScreenSource2 = "http://aurora2b.appvendor.example/Logs/LogScreen";
    private static final String logScreenSource3 = "http://aurora2c.appvendor.example/Logs/LogScreen";
    private static final String logScreenSource4 = "http://aurora2d.appvendor.example/Logs/LogScreen";
    private static final String logScreenSource5 = "http://aurora2e.appvendor.example/Logs/LogScreen";
    private static final String logScreenSource6 = "http://aurora2f.appvendor.example/Logs/LogScreen";
    private static final String logScreenSource7 = "http://aurora2g.appvendor.example/Logs/LogScreen";

    /**
     * These are the Aus1 counterparts of the LogScreen group.
     */
    private static final String logScreenAus1Source1 = "http://aus1aurora2a.appvendor.example/Logs/LogScreen";
    private static final String logScreenAus1Source2 = "http://aus1aurora2b.appvendor.example/Logs/LogScreen";
    private static final String logScreenAus1Source3 = "http://aus1aurora2c.appvendor.example/Logs/LogScreen";
    private static final String logScreenAus1Source4 = "http://aus1aurora2d.appvendor.example/Logs/LogScreen";
    private static final String logScreenAus1Source5 = "http://aus1aurora2e.appvendor.example/Logs/LogScreen";
    private static final String logScreenAus1Source6 = "http://aus1aurora2f.appvendor.example/Logs/LogScreen";
    private static final String logScreenAus1Source7 = "http://aus1aurora2g.appvendor.example/Logs/LogScreen";

    /**
     * This group uses the path Logs/LogException on the same seven hosts.
     */
    private static final String logExceptionSource1 = "http://aurora2a.appvendor.example/Logs/LogException";
    private static final String logExceptionSource2 = "http://aurora2b.appvendor.example/Logs/LogException";
    private static final String logExceptionSource3 = "http://aurora2c.appvendor.example/Logs/LogException";
    private static final String logExceptionSource4 = "http://aurora2d.appvendor.example/Logs/LogException";
    private static final String logExceptionSource5 = "http://aurora2e.appvendor.example/Logs/LogException";
    private static final String logExceptionSource6 = "http://aurora2f.appvendor.example/Logs/LogException";
    private static final String logExceptionSource7 = "http://aurora2g.appvendor.example/Logs/LogException";

    /**
     * These are the Aus1 counterparts of the LogException group.
     */
    private static final String logExceptionAus1Source1 = "http://aus1aurora2a.appvendor.example/Logs/LogException";
    private static final String logExceptionAus1Source2 = "http://aus1aurora2b.appvendor.example/Logs/LogException";
    private static final String logExceptionAus1Source3 = "http://aus1aurora2c.appvendor.example/Logs/LogException";
    private static final String logExceptionAus1Source4 = "http://aus1aurora2d.appvendor.example/Logs/LogException";
    private static final String logExceptionAus1Source5 = "http://aus1aurora2e.appvendor.example/Logs/LogException";
    private static final String logExceptionAus1Source6 = "http://aus1aurora2f.appvendor.example/Logs/LogException";
    private static final String logExceptionAus1Source7 = "http://aus1aurora2g.appvendor.example/Logs/LogException";

    /**
     * The constant names say ManageServersData, but the path is Logs/LogManageServers, without
     * "Data". A search by path will not match these names.
     */
    private static final String logManageServersDataSource1 = "http://aurora2a.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataSource2 = "http://aurora2b.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataSource3 = "http://aurora2c.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataSource4 = "http://aurora2d.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataSource5 = "http://aurora2e.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataSource6 = "http://aurora2f.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataSource7 = "http://aurora2g.appvendor.example/Logs/LogManageServers";

    /**
     * These are the Aus1 counterparts of the LogManageServers group.
     */
    private static final String logManageServersDataAus1Source1 = "http://aus1aurora2a.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataAus1Source2 = "http://aus1aurora2b.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataAus1Source3 = "http://aus1aurora2c.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataAus1Source4 = "http://aus1aurora2d.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataAus1Source5 = "http://aus1aurora2e.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataAus1Source6 = "http://aus1aurora2f.appvendor.example/Logs/LogManageServers";
    private static final String logManageServersDataAus1Source7 = "http://aus1aurora2g.appvendor.example/Logs/LogManageServers";

    /**
     * LogTiming has only two entries, both in the Aus1 set on hosts aus1aurora2a and aus1aurora2b.
     * No plain aurora2 URL exists for this path.
     */
    private static final String logTimingAus1Source1 = "http://aus1aurora2a.appvendor.example/Logs/LogTiming";
    private static final String logTimingAus1Source2 = "http://aus1aurora2b.appvendor.example/Logs/LogTiming";
    /**
     * This group uses the path Logs/GetUID on the same seven hosts.
     */
    private static final String getUIDSource1 = "http://aurora2a.appvendor.example/Logs/GetUID";
    private static final String getUIDSource2 = "http://aurora2b.appvendor.example/Logs/GetUID";
    private static final String getUIDSource3 = "http://aurora2c.appvendor.example/Logs/GetUID";
    private static final String getUIDSource4 = "http://aurora2d.appvendor.example/Logs/GetUID";
    private static final String getUIDSource5 = "http://aurora2e.appvendor.example/Logs/GetUID";
    private static final String getUIDSource6 = "http://aurora2f.appvendor.example/Logs/GetUID";
    private static final String getUIDSource7 = "http://aurora2g.appvendor.example/Logs/GetUID";

    /**
     * These are the Aus1 counterparts of the GetUID group.
     */
    private static final String getUIDAus1Source1 = "http://aus1aurora2a.appvendor.example/Logs/GetUID";
    private static final String getUIDAus1Source2 = "http://aus1aurora2b.appvendor.example/Logs/GetUID";
    private static final String getUIDAus1Source3 = "http://aus1aurora2c.appvendor.example/Logs/GetUID";
    private static final String getUIDAus1Source4 = "http://aus1aurora2d.appvendor.example/Logs/GetUID";
    private static final String getUIDAus1Source5 = "http://aus1aurora2e.appvendor.example/Logs/GetUID";
    private static final String getUIDAus1Source6 = "http://aus1aurora2f.appvendor.example/Logs/GetUID";
    private static final String getUIDAus1Source7 = "http://aus1aurora2g.appvendor.example/Logs/GetUID";
}

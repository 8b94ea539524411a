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
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import java.io.File;
import android.graphics.Bitmap;
import eu.tornebex.android.auroramonitornolocation.datatypes.GetUIDDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.MessageToUserDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.NotificationsDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType1;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraKpTabelaElement;
import java.util.Date;
import android.graphics.BitmapFactory;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import java.io.InputStream;
import java.net.URL;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataTypeElement;
import java.net.HttpURLConnection;
import java.io.DataOutputStream;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;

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
     * ConnectionTrue and ConnectionFalse are never returned by the code shown here.
     */
    /**
     * The Connection values report the DNS lookup result; the Internet values report the ping
     * result.
     */
    private enum internetAvailability {ConnectionTrue, ConnectionFalse, InternetTrue, InternetFalse}



    Thread threadGetContentfromAS;
    Thread[] tasks;
    /**
     * Each field holds the most recent thread started for its task. threadGetNotificationData is
     * read back to avoid starting a second fetch.
     */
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
    //the single threads
    Thread threadCurrentProbabilityData;
    Thread threadManageServers;
    Thread threadNorthHemisphere;
    Thread threadSouthHemisphere;
    Thread threadGetUID;

    /**
     * Supplies the server setting and the logger used by every prepare method here.
     */
    /**
     * Must be set before any prepare method runs, because both the server setting and the logger
     * used in the catch block are read from it.
     */
    // ------------------------------------ private variables--------------------------------

    // Aplikační objekt
    //event listeners
    private AuroraMonitorApplication application;
    /**
     * Every listener gets either allAuroraDataReceived or allAuroraDataNotReceived once per
     * completed GetAllAuroraData run.
     */
    /**
     * The set methods below keep these lists at one listener per concrete class.
     */
    private ArrayList<AuroraDataReceivedInterface> auroraDataReceivedListeners = new ArrayList<>();
    private ArrayList<NotificationsDataInterface> notificationsDataListeners = new ArrayList<>();
    private ArrayList<MessageToUserInterface> messageToUserListeners = new ArrayList<>();



    private internetAvailability _isInternetAvailable;
    /**
     * Cached page text with its timestamp in milliseconds. An empty string counts as "nothing
     * cached".
     */
    private String _AScontent = "";
    private Long _ASDateTime = Long.valueOf(0);
    //for catch place determination in case of exception
	////Forecasts
    private String _TornebexForecastCurrentKpContent = "";
    private String _TornebexForecast3DaysContent = "";
    /**
     * One content/time pair per page. A page is fetched again when its content is empty or the
     * current time passes the stored time by more than 60000 ms.
     */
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
    //lokacija, koja trenutno zaganja kodo

    //spremenljivka, kjer je shranjen www odgovor ob zadnjem klicu pripomočka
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

    /**
     * Step marker. Each method overwrites it as it advances, and on an exception its last value
     * goes into the log so the failing step can be found. All prepare methods share it, and each
     * one restarts it at 1.
     */
    /**
     * Holds the last step reached in whichever prepare method ran most recently. Each method
     * resets it to 1 and passes it to LogException, so a logged value shows which step failed. The
     * values 11 to 20 and 30 to 39 are never set.
     */
    /**
     * Records the last step reached in whichever prepare method ran most recently, so a caught
     * exception can be logged with its position. Each method sets it to 1 before doing anything
     * else, so a logged value always belongs to the call that failed. The value names the mark set
     * just before the failing statement: a failure in list_new.add(0, ...) is logged as 4, not 5.
     */
    /**
     * Records the last step reached inside the running prepare method, so the catch block can log
     * which step threw. Each method starts again at 1. In every method the numbers run 1 to 10, 21
     * to 29 and 40 to 49, so a logged value names the same step whichever method reported it. The
     * field is shared by all methods on this instance, so the logged step only matches the failing
     * call when these methods do not run at the same time.
     */
    // Číslo kroku (pro logování)
    // Step marker reported together with a logged exception to locate where it happened
    // last reached step, reported together with any exception
    /**
     * Step marker that each method sets as it goes and passes to LogException, so a report shows
     * the last step reached before the failure. It is a single field shared by all methods, and
     * each method reuses its own numbering from 1. The numbers only mean something together with
     * the method name in the report.
     */
    /**
     * Progress marker shared by all four parsers and reported by LogException, so a logged number
     * only locates the failing step together with the method name logged beside it. The numbers
     * repeat across methods and are not contiguous.
     */
    /**
     * Progress marker for exception reports. Each step stores its own number, and the value at the
     * moment of a throw is passed to LogException to point at the failing step. Both methods share
     * this field, and the numbers repeat between them, so the method name in the log tells them
     * apart.
     */
    /**
     * Step marker written before each step and sent with every logged exception, so a log entry
     * shows how far the method got. Each method restarts at 1, so a value only means something
     * together with the method name. Both ping tasks and the calling thread write this one field,
     * so a logged value is the latest step reached by any of them.
     */
    /**
     * Progress marker shared by all request methods. Each method sets it to 1 first and then
     * raises it as it passes each step, so the value passed to LogException names the step that
     * threw. Values within one method must stay distinct for the log to be readable.
     */
    // progress marker reported with logged exceptions
    //progress marker reported with logged exceptions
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

    /*
     * Starts the background downloads of aurora data, waits for them and reports the outcome to the
     * registered listeners. The progress marker catchcatcher is one field shared by all methods and
     * threads of an instance.
     */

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
            Callable<internetAvailability> pingTask = new Callable<internetAvailability>() {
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
            Future<internetAvailability>future = executorService.submit(pingTask);
            // let the pool thread end once the submitted ping is done
            executorService.shutdown();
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
                        _isInternetAvailable = isInternetAvailable();
                        catchcatcher = 9;
                        for (AuroraDataReceivedInterface listener : auroraDataReceivedListeners) {
                            catchcatcher = 10;
                            if (_isInternetAvailable == internetAvailability.InternetTrue) {
                                listener.onInternetAvailable();
                            } else if (_isInternetAvailable == internetAvailability.InternetFalse) {
                                listener.onInternetNotAvailable();
                            } else {
                                listener.onConnectionNotAvailable();
                            }
                            catchcatcher = 11;
                        }
                        catchcatcher = 12;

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
                                        requestCurrentProbabilityData(0);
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
                        Calendar messageCheckThreshold = Calendar.getInstance();
                        catchcatcher = 62;
                        // Messages are fetched only when the last check is more than 12 hours old.
                        messageCheckThreshold.add(Calendar.HOUR_OF_DAY, -12);
                        catchcatcher = 63;
                        if ((application.Application_getLastCheckMessageToUserTime().before(messageCheckThreshold))) {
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
                        Calendar serverCheckThreshold = Calendar.getInstance();
                        catchcatcher = 72;
                        // Server management runs when the last check is more than 14 days old or
                        // when locationChangedCheckServers() reports true.
                        serverCheckThreshold.add(Calendar.DAY_OF_MONTH, -14);
                        catchcatcher = 73;
                        if ((application.Internet_getLastCheckManageServersTime().before(serverCheckThreshold)) || (locationChangedCheckServers())) {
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

    /*
     * Starts background threads for data requests, config sending, server checks and remote logging,
     * and reports results to the registered data and notification listeners. Failures are logged
     * through the application logger and are not rethrown to callers.
     */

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
                        // Only this task checks whether its previous thread is still alive, and
                        // it checks and starts under the worker's lock, so this path never starts
                        // a second notification request while one is running. The flag above is
                        // set even when no new thread is started.
                        synchronized (InternetWorker.this) {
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
            executor.shutdown();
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
                AuroraCurrentProbabilityDataType answer = getCurrentProbabilityDataFromAurora2(adataS+url);
                catchcatcher=6;
                if(answer != null && answer.Valid==true){
                    catchcatcher=7;
                    // Among valid answers, the one with the most entries is kept, and a later
                    // answer of equal size does not replace it. For example, if the sources return
                    // 3 and then 7 entries, the 7 are kept and the search stops, since 5 or more
                    // entries end it early.
                    if(data == null || answer.AuroraCurrentProbabilityData.size() > data.AuroraCurrentProbabilityData.size())data = answer;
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
            // As in the probability, hemi-power and 27-day paths, only a valid result counts as
            // received.
            if(data != null && data.Valid==true){ //Data Received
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
            // Only a valid result is delivered and clears require3DaysKpData.
            if(data != null && data.Valid==true){ //Data Received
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

    // -----------CLASSES------------
    private class serverPingTestType {
        public int Time;
        public boolean IsReached;
    }
    //----------END------------

    // -----------------METHODS-----------------
    private void serverPingTest() {
        try {
            this.catchcatcher = 1;
            this.catchcatcher = 2;


            this.catchcatcher = 3;
            // Two threads so both chains run at the same time. The total wait is then the slower
            // chain, not the sum of both.
            ExecutorService es = Executors.newFixedThreadPool(2);
            this.catchcatcher = 4;

            // Tries the seven primary hosts in a fixed order and stops at the first one that
            // answers. Time is that host's result, not the fastest host's.
            final Future<serverPingTestType> first = es.submit(new Callable<serverPingTestType>() {
                @Override
                public serverPingTestType call() {
                    try {
                        catchcatcher = 5;
                        // első Server
                        catchcatcher = 6;

                        catchcatcher = 7;
                        // alap Server:
                        int time = serverPingTestToAurora2Manager("http://srv-a.primary.example/Utils/Ping");
                        catchcatcher = 8;

                        catchcatcher = 9;
                        // pingelés, ha nem sikerült az elsõ Serverre csatlakozni
                        if (time == -1) {
                            catchcatcher = 10;
                            // 2.Server :
                            time = serverPingTestToAurora2Manager("http://srv-b.primary.example/Utils/Ping");
                            catchcatcher = 21;
                        }

                        catchcatcher = 22;
                        if (time == -1) {
                            catchcatcher = 23;
                            // 3.Server :
                            time = serverPingTestToAurora2Manager("http://srv-c.primary.example/Utils/Ping");
                            catchcatcher = 24;
                        }

                        catchcatcher = 25;
                        if (time == -1) {
                            catchcatcher = 26;
                            // 4.Server :
                            time = serverPingTestToAurora2Manager("http://srv-d.primary.example/Utils/Ping");
                            catchcatcher = 27;
                        }

                        catchcatcher = 28;
                        if (time == -1) {
                            catchcatcher = 29;
                            // 5.Server :
                            time = serverPingTestToAurora2Manager("http://srv-e.primary.example/Utils/Ping");
                            catchcatcher = 30;
                        }

                        catchcatcher = 41;
                        if (time == -1) {
                            catchcatcher = 42;
                            // 6.Server :
                            time = serverPingTestToAurora2Manager("http://srv-f.primary.example/Utils/Ping");
                            catchcatcher = 43;
                        }

                        catchcatcher = 44;
                        if (time == -1) {
                            catchcatcher = 45;
                            // 7.Server :
                            time = serverPingTestToAurora2Manager("http://srv-g.primary.example/Utils/Ping");
                            catchcatcher = 46;
                        }

                        catchcatcher = 47;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 48;

                        // Any result above -1 counts as reached, including 0.
                        if (time > -1) {
                            catchcatcher = 49;
                            ptt.IsReached = true;
                            catchcatcher = 50;
                            ptt.Time = time;
                            catchcatcher = 61;
                        } else {
                            catchcatcher = 62;
                            ptt.IsReached = false;
                            catchcatcher = 63;
                            ptt.Time = -1;
                            catchcatcher = 64;
                        }

                        return ptt;
                    } catch (Exception e) {
                        application.getLogger().LogException("InternetWorker", "serverPingTest:server1", catchcatcher, e.getMessage(), false, null);
                        catchcatcher = 65;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 66;
                        ptt.IsReached = false;
                        catchcatcher = 67;
                        ptt.Time = -1;
                        catchcatcher = 68;
                        return ptt;
                    }
                }
            });
            this.catchcatcher = 69;

            // Same chain as the first task, over the seven secondary hosts. Its step codes
            // continue the first task's numbers so the two never share a code.
            final Future<serverPingTestType> second = es.submit(new Callable<serverPingTestType>() {
                @Override
                public serverPingTestType call() {
                    try {
                        catchcatcher = 70;
                        // második Server
                        catchcatcher = 81;

                        catchcatcher = 82;
                        // alap Server:
                        int time = serverPingTestToAurora2Manager("http://srv-a.secondary.example/Utils/Ping");
                        catchcatcher = 83;

                        catchcatcher = 84;
                        // pingelés, ha nem sikerült az elsõ Serverre csatlakozni
                        if (time == -1) {
                            catchcatcher = 85;
                            // 2.Server :
                            time = serverPingTestToAurora2Manager("http://srv-b.secondary.example/Utils/Ping");
                            catchcatcher = 86;
                        }

                        catchcatcher = 87;
                        if (time == -1) {
                            catchcatcher = 88;
                            // 3.Server :
                            time = serverPingTestToAurora2Manager("http://srv-c.secondary.example/Utils/Ping");
                            catchcatcher = 89;
                        }

                        catchcatcher = 90;
                        if (time == -1) {
                            catchcatcher = 101;
                            // 4.Server :
                            time = serverPingTestToAurora2Manager("http://srv-d.secondary.example/Utils/Ping");
                            catchcatcher = 102;
                        }

                        catchcatcher = 103;
                        if (time == -1) {
                            catchcatcher = 104;
                            // 5.Server :
                            time = serverPingTestToAurora2Manager("http://srv-e.secondary.example/Utils/Ping");
                            catchcatcher = 105;
                        }

                        catchcatcher = 106;
                        if (time == -1) {
                            catchcatcher = 107;
                            // 6.Server :
                            time = serverPingTestToAurora2Manager("http://srv-f.secondary.example/Utils/Ping");
                            catchcatcher = 108;
                        }

                        catchcatcher = 109;
                        if (time == -1) {
                            catchcatcher = 110;
                            // 7.Server :
                            time = serverPingTestToAurora2Manager("http://srv-g.secondary.example/Utils/Ping");
                            catchcatcher = 121;
                        }

                        catchcatcher = 122;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 123;

                        if (time > -1) {
                            catchcatcher = 124;
                            ptt.IsReached = true;
                            catchcatcher = 125;
                            ptt.Time = time;
                            catchcatcher = 126;
                        } else {
                            catchcatcher = 127;
                            ptt.IsReached = false;
                            catchcatcher = 128;
                            ptt.Time = -1;
                            catchcatcher = 129;
                        }

                        return ptt;
                    } catch (Exception e) {
                        application.getLogger().LogException("InternetWorker", "serverPingTest:server2", catchcatcher, e.getMessage(), false, null);
                        catchcatcher = 130;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 141;
                        ptt.IsReached = false;
                        catchcatcher = 142;
                        ptt.Time = -1;
                        catchcatcher = 143;
                        return ptt;
                    }
                }
            });
            this.catchcatcher = 144;

            // Blocks with no timeout until the whole chain ends, which can mean waiting through
            // all seven hosts.
            serverPingTestType pt1 = first.get();
            this.catchcatcher = 145;

            serverPingTestType pt2 = second.get();
            // both tasks are done, let the pool threads terminate
            es.shutdown();
            this.catchcatcher = 146;

            // 0 means automatic choice by ping time. 1 and 2 force a group. Any other value leaves
            // the using server unchanged.
            final int useServer = application.Internet_getUseServer();

            switch (useServer) {
                case 0: {
                    this.catchcatcher = 147;

                    // A using server of 0 means none is chosen yet, so the faster group is taken
                    // outright with no threshold.
                    final int MyServer = application.Internet_getUsingServer();
                    switch (MyServer) {
                        case 0: {
                            this.catchcatcher = 148;
                            // On equal times, group 2 is chosen. A group that was not reached
                            // is never the faster one.
                            if (pt1.IsReached && (!pt2.IsReached || pt1.Time < pt2.Time)) {
                                this.catchcatcher = 149;
                                application.Internet_setUsingServer(1);
                                this.catchcatcher = 150;
                            } else {
                                this.catchcatcher = 161;
                                application.Internet_setUsingServer(2);
                                this.catchcatcher = 162;
                            }
                            this.catchcatcher = 163;
                            break;
                        }
                        case 1: {
                            this.catchcatcher = 164;
                            // Switching needs a margin, so close times do not flip the choice back
                            // and forth. For example, with a threshold of 50 and group 1 at 200,
                            // group 2 is taken only below 150.
                            if (pt2.IsReached && (!pt1.IsReached || pt2.Time < pt1.Time - application.Internet_getChangeServerTreshold())) {
                                this.catchcatcher = 165;
                                application.Internet_setUsingServer(2);
                                this.catchcatcher = 166;
                            }
                            this.catchcatcher = 167;
                            break;
                        }
                        case 2: {
                            this.catchcatcher = 168;
                            if (pt1.IsReached && (!pt2.IsReached || pt1.Time < pt2.Time - application.Internet_getChangeServerTreshold())) {
                                this.catchcatcher = 169;
                                application.Internet_setUsingServer(1);
                                this.catchcatcher = 170;
                            }
                            this.catchcatcher = 181;
                            break;
                        }
                    }
                    this.catchcatcher = 182;
                    // Done only in automatic mode. When a group is forced, the selected-servers
                    // location is not updated here.
                    application.DeviceAuroraMapLocationSelectedServers = application.DeviceAuroraMapLocation;
                    this.catchcatcher = 183;
                    break;
                }
                // Forced choice: the ping results are ignored for selection but still reported
                // below.
                case 1: {
                    this.catchcatcher = 184;
                    application.Internet_setUsingServer(1);
                    this.catchcatcher = 185;
                    break;
                }
                case 2: {
                    this.catchcatcher = 186;
                    application.Internet_setUsingServer(2);
                    this.catchcatcher = 187;
                    break;
                }
            }
            this.catchcatcher = 188;


            // Runs after the switch, because it reads UseServer and UsingServer from the
            // application. The report therefore carries the choice just made.
            this.logManageServersToAurora2(String.valueOf(pt1.Time), String.valueOf(pt2.Time));
            this.catchcatcher = 189;
            this.catchcatcher = 190;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "serverPingTest", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Tries each source in the order given and stops at the first that returns true. An empty list
     * does nothing and logs nothing.
     */
    private void requestManageServersData() {
        try {
            this.catchcatcher = 1;
            this.catchcatcher = 2;
            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = prepareGetManageServersDataSources();

            this.catchcatcher = 3;
            for (String Source : Sources) {
                this.catchcatcher = 4;
                final boolean Result = getManageServersDataFromAurora2(Source);
                this.catchcatcher = 5;
                if (Result) {
                    this.catchcatcher = 6;
                    break;
                }
                this.catchcatcher = 7;
            }
            this.catchcatcher = 8;
        } catch (Exception e) {
            // Unlike the other methods, this logs the failure as fatal and uses toString, so the
            // exception class is kept even when the message is null.
            this.application.getLogger().LogException("InternetWorker", "requestManageServersData", this.catchcatcher, e.toString(), true, null);
        }
    }

    /**
     * Sends UID, mode, chosen group and both ping times to the first source that accepts them.
     * "Data not sent" is logged when none accept, including when the list is empty.
     */
    private void logManageServersToAurora2(String Server1PingTime, String Server2PingTime) {
        try {
            this.catchcatcher = 1;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 2;
            final String UseServer = String.valueOf(application.Internet_getUseServer());
            this.catchcatcher = 3;
            final String UsingServer = String.valueOf(application.Internet_getUsingServer());
            this.catchcatcher = 4;
            boolean isSend = false;

            this.catchcatcher = 5;
            // Values are appended as they are, so each must already be valid inside a query
            // string. An unreachable group is sent as "-1".
            String Params = "?UID=" + UID + "&UseServer=" + UseServer + "&UsingServer=" + UsingServer + "&Server1PingTime=" + Server1PingTime + "&Server2PingTime=" + Server2PingTime;
            this.catchcatcher = 6;

            // Adatok listájánal kezdõ variáns kiválasztása
            final ArrayList<String> Sources = prepareLogManageServersDataSources();
            this.catchcatcher = 7;
            for (String Source : Sources) {
                this.catchcatcher = 8;
                final String Request = Source + Params;
                isSend = sendLogManageServersToAurora2(Request);
                this.catchcatcher = 9;
                if (isSend) {
                    this.catchcatcher = 10;
                    break;
                }
                this.catchcatcher = 21;
            }
            this.catchcatcher = 22;

            if (isSend) {
                this.catchcatcher = 23;
                // Returns early so the "Data not sent" event below is logged only when every
                // source failed.
                return;
            }
            this.catchcatcher = 24;
            this.application.getLogger().LogEvent("InternetWorker", "logManageServersToAurora2", "Data not sent");
            this.catchcatcher = 25;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logManageServersToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Returns true as soon as one source accepts the comment. It returns false when all sources
     * fail, when the list is empty, or when an exception is thrown.
     */
    private boolean sendingComment(String Comment) {
        try {
            this.catchcatcher = 1;
            String Ver = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            String Uid = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            String DateLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            String Lat = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            String Lng = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            String Dev = this.application.GetSendingParam_Device();
            this.catchcatcher = 7;
            String Size = this.application.GetSendingParam_ScreenSize();
            this.catchcatcher = 8;
            String OpSys = this.application.GetSendingParam_OperatingSystem();
            this.catchcatcher = 9;
            String Lang = this.application.GetSendingParam_Lang();

            this.catchcatcher = 10;
            this.catchcatcher = 21;
            // No leading "?" here, unlike the log methods. The parameters go to
            // sendCommentToAurora2 separately from the source instead of being appended to it.
            String infos = "appversion=" + Ver + "&uid=" + Uid + "&dateTimeLocal=" + DateLocal + "&latitude=" + Lat + "&longitude=" + Lng + "&device=" + Dev + "&screensize=" + Size + "&opsystem=" + OpSys + "&opversion=" + OpSys + "&lang=" + Lang + "&message=" + Comment;

            this.catchcatcher = 22;
            ArrayList<String> Sources = prepareSendCommentSources();
            this.catchcatcher = 23;

            boolean isSend = false;
            for (String source : Sources) {
                this.catchcatcher = 24;
                isSend = sendCommentToAurora2(source, infos);
                this.catchcatcher = 25;
                if (isSend) {
                    this.catchcatcher = 26;
                    break;
                }
                this.catchcatcher = 27;
            }
            this.catchcatcher = 28;

            return isSend;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "sendingComment", this.catchcatcher, e.getMessage(), false, null);
            return false;
        }
    }

    /**
     * Returns true if any primary host answers, trying them in order. Google is the last resort,
     * so true can mean only that the internet is reachable while every primary host is down.
     */
    private boolean requestPing() {
        try {
            this.catchcatcher = 1;
            boolean isPingReached = getPingFromAurora2("http://srv-a.primary.example/Utils/Ping");
            this.catchcatcher = 2;
            if (!isPingReached) {
                this.catchcatcher = 3;
                isPingReached = getPingFromAurora2("http://srv-b.primary.example/Utils/Ping");
                this.catchcatcher = 4;
            }
            this.catchcatcher = 5;
            if (!isPingReached) {
                this.catchcatcher = 6;
                isPingReached = getPingFromAurora2("http://srv-c.primary.example/Utils/Ping");
                this.catchcatcher = 7;
            }
            this.catchcatcher = 8;

            if (!isPingReached) {
                this.catchcatcher = 9;
                isPingReached = getPingFromAurora2("http://srv-d.primary.example/Utils/Ping");
                this.catchcatcher = 10;
            }
            this.catchcatcher = 21;
            if (!isPingReached) {
                this.catchcatcher = 22;
                isPingReached = getPingFromAurora2("http://srv-e.primary.example/Utils/Ping");
                this.catchcatcher = 23;
            }
            this.catchcatcher = 24;

            if (!isPingReached) {
                this.catchcatcher = 25;
                isPingReached = getPingFromAurora2("http://srv-f.primary.example/Utils/Ping");
                this.catchcatcher = 26;
            }
            this.catchcatcher = 27;

            if (!isPingReached) {
                this.catchcatcher = 28;
                isPingReached = getPingFromAurora2("http://srv-g.primary.example/Utils/Ping");
                this.catchcatcher = 29;
            }
            this.catchcatcher = 30;

            if (!isPingReached) {
                this.catchcatcher = 41;
                // Reached only after all seven primary hosts failed.
                isPingReached = getPingFromGoogle("http://www.google.com");
                this.catchcatcher = 42;
            }
            this.catchcatcher = 43;

            if (!isPingReached) {
                this.catchcatcher = 44;
                // Logged only when even the last resort failed.
                this.application.getLogger().LogEvent("InternetWorker", "requestPing", "Ping not received");
                this.catchcatcher = 45;
            }
            this.catchcatcher = 46;

            return isPingReached;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "requestPing", this.catchcatcher, e.getMessage(), false, null);
            return false;
        }
    }

    /**
     * Sends one event to the first source that accepts it. When none do, it is recorded locally as
     * "Data not sent".
     */
    private void logEventToAurora2(String Category, String Action, String Details) {
        try {
            this.catchcatcher = 1;
            final String AppVersion = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            final String DateTimeLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            final String Latitude = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            final String Longitude = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            boolean isSend = false;

            this.catchcatcher = 7;
            String Params = "?AppVersion=" + AppVersion + "&UID=" + UID + "&DateTimeLocal=" + DateTimeLocal + "&Latitude=" + Latitude + "&Longitude=" + Longitude + "&EventCategory=" + Category + "&EventAction=" + Action + "&EventDetails=" + Details;
            this.catchcatcher = 8;

            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = prepareLogEventSources();
            this.catchcatcher = 9;
            for (String Source : Sources) {
                this.catchcatcher = 10;
                final String Request = Source + Params;
                isSend = sendLogEventToAurora2(Request);
                this.catchcatcher = 21;
                if (isSend) {
                    this.catchcatcher = 22;
                    break;
                }
                this.catchcatcher = 23;
            }
            this.catchcatcher = 24;
            this.catchcatcher = 25;

            if (isSend)
                this.catchcatcher = 26;
            else {
                this.catchcatcher = 27;
                this.application.getLogger().LogEvent("InternetWorker", "logEventToAurora2", "Data not sent");
                this.catchcatcher = 28;
            }
            this.catchcatcher = 29;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logEventToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Sends an exception report to the first source that accepts it. The caller's step marker
     * arrives as the Catchcatcher parameter, because this method overwrites the shared field with
     * its own steps as soon as it starts.
     */
    private void logExceptionToAurora2(String Modul, String Method, int Catchcatcher, String ExceptionDescription, boolean IsFatal) {
        try {
            this.catchcatcher = 1;
            final String AppVersion = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            final String DateTimeLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            final String Latitude = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            final String Longitude = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            boolean isSend = false;

            this.catchcatcher = 7;
            // Catchcatcher and IsFatal are appended as their decimal and "true"/"false" text. The
            // other values go in as they are, so they must already be valid in a query string.
            String Params = "?AppVersion=" + AppVersion + "&UID=" + UID + "&DateTimeLocal=" + DateTimeLocal + "&Latitude=" + Latitude + "&Longitude=" + Longitude + "&Modul=" + Modul + "&Method=" + Method + "&Catchcatcher=" + Catchcatcher + "&ExceptionDescription=" + ExceptionDescription + "&IsFatal=" + IsFatal;
            this.catchcatcher = 8;

            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = prepareLogExceptionSources();
            this.catchcatcher = 9;

            this.catchcatcher = 10;
            for (String Source : Sources) {
                this.catchcatcher = 21;
                final String Request = Source + Params;
                isSend = sendLogExceptionToAurora2(Request);
                this.catchcatcher = 22;
                if (isSend) {
                    this.catchcatcher = 23;
                    break;
                }
                this.catchcatcher = 24;
            }
            this.catchcatcher = 25;
            if (isSend)
                this.catchcatcher = 26;
            else {
                this.catchcatcher = 27;
                // Unlike the other log methods, no final step marker is set after this event.
                this.application.getLogger().LogEvent("InternetWorker", "logExceptionToAurora2", "Data not sent");
            }
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logExceptionToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Sends one timing measurement to the first source that accepts it. Time is appended as a
     * plain decimal long, and failure to send is recorded locally as "Data not sent".
     */
    private void logTimingToAurora2(String Modul, String Method, String Label, long Time) {
        try {
            this.catchcatcher = 1;
            final String AppVersion = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            final String DateTimeLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            final String Latitude = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            final String Longitude = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            boolean isSend = false;

            this.catchcatcher = 7;
            String Params = "?AppVersion=" + AppVersion + "&UID=" + UID + "&DateTimeLocal=" + DateTimeLocal + "&Latitude=" + Latitude + "&Longitude=" + Longitude + "&Modul=" + Modul + "&Method=" + Method + "&Label=" + Label + "&Time=" + Time;
            this.catchcatcher = 8;

            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = this.prepareLogTimingSources();
            this.catchcatcher = 9;

            this.catchcatcher = 10;
            for (String Source : Sources) {
                this.catchcatcher = 21;
                String Request = Source + Params;
                isSend = sendLogTimingToAurora2(Request);
                this.catchcatcher = 22;
                if (isSend) {
                    this.catchcatcher = 23;
                    break;
                }
                this.catchcatcher = 24;
            }
            this.catchcatcher = 25;
            if (isSend)
                this.catchcatcher = 26;
            else {
                this.catchcatcher = 27;
                this.application.getLogger().LogEvent("InternetWorker", "logTimingToAurora2", "Data not sent");
            }
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logTimingToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }
    // ---------------END------------------
	
	
	private void logScreenToAurora2(String ScreenName){
		try {
			catchcatcher = 1;
			String AppVersion = application.GetSendingParam_AppVersion();
			catchcatcher = 2;
			String UID = application.GetSendingParam_UID();
			catchcatcher = 3;
			String DateTimeLocal = application.GetSendingParam_DateTimeLocal();
			catchcatcher = 4;
			String Latitude = application.GetSendingParam_Latitude();
			catchcatcher = 5;
			String Longitude = application.GetSendingParam_Longitude();
			catchcatcher = 6;
			boolean sendData = false;
			catchcatcher = 7;
			String parameters = "?AppVersion=" + AppVersion +
					"&UID=" + UID +
					"&DateTimeLocal=" + DateTimeLocal +
					"&Latitude=" + Latitude +
					"&Longitude=" + Longitude +
					"&ScreenName=" + ScreenName;
			catchcatcher = 8;
			ArrayList<String> sendSources = prepareLogScreenSources();
			catchcatcher = 9;
			catchcatcher = 10;//actual sending follows
			for (String sendSource : sendSources) {
				//send data over HTTP GET
				catchcatcher = 21;
				sendData = sendLogScreenToAurora2(sendSource + parameters);
				catchcatcher = 22;
				if (sendData) {
					catchcatcher = 23;
					break;
				}
				catchcatcher = 24;
			}
			catchcatcher = 25;
			if (sendData) {
				catchcatcher = 26;
				//Everything is fine
			} else {
				catchcatcher = 27;
				//All the servers failed
				application.getLogger().LogEvent("InternetWorker", "logScreenToAurora2", "Data not sent");
			}
		} catch (Exception exc) {
			application.getLogger().LogException("InternetWorker", "logScreenToAurora2", catchcatcher, exc.getMessage(), false, null);
		}
	}
	
	private void sendLogFile(File f){
		try {
			catchcatcher = 1;
			boolean sentOk = false;
			catchcatcher = 2;
			ArrayList<String> sendSources = prepareSendLogFileSources();
			catchcatcher = 3;//actual sending follows
			for (String sendSource : sendSources) {
				catchcatcher = 4;
				sentOk = SendFile(sendSource, f);
				catchcatcher = 5;
				if (sentOk) {
					catchcatcher = 6;
					break;
				}
				catchcatcher = 7;
			}
			catchcatcher = 8;
			if (sentOk) {
				//if success then delete the file
				catchcatcher = 9;
				f.delete();
				catchcatcher = 10;
			} else {
				catchcatcher = 11;
				//All the servers failed
				application.getLogger().LogEvent("InternetWorker", "sendLogFile", "Data not sent");
			}
		} catch (Exception exc) {
			application.getLogger().LogException("InternetWorker", "sendLogFile", catchcatcher, exc.getMessage(), false, null);
		}
	}
	
	private AuroraCurrentKpDataType1 getCurrentKpDataFromTornebex(){
		Trace myTrace = null;
		try {
			//Get performance trace instance
			myTrace = FirebasePerformance.getInstance().newTrace("getCurrentKpDataFromTornebex");
			// Start tracing
			myTrace.start();
			catchcatcher = 1;
			long start = System.currentTimeMillis();
			catchcatcher = 2;
			AuroraCurrentKpDataType1 retVal = new AuroraCurrentKpDataType1();
			//get the content
			catchcatcher = 3;
			_TornebexForecastCurrentKpContent = getContentFromInternetOrSendOverGET("http://mobile2.forecastserver.example/Aurora3/CurrentAurora");
			catchcatcher = 4;
			if (_TornebexForecastCurrentKpContent.length() > 0) {
				catchcatcher = 5;
				//string found
				/*<div class="MessageToUser">message</div>*/
				////MessageToUser
				catchcatcher = 6;
				String MessageToUserStart = "<div class=\"MessageToUser\">";
				catchcatcher = 7;
				String MessageToUserEnd = "</div>";
				catchcatcher = 8;
				int MessageToUserStartPos = _TornebexForecastCurrentKpContent.indexOf(MessageToUserStart);
				catchcatcher = 9;
				int MessageToUserEndPos = 0;
				if (MessageToUserStartPos > -1) {
					catchcatcher = 10;
					MessageToUserEndPos = _TornebexForecastCurrentKpContent.indexOf(MessageToUserEnd, MessageToUserStartPos);
					catchcatcher = 21;
				}
				catchcatcher = 22;
				if (MessageToUserStartPos > -1 && MessageToUserEndPos > MessageToUserStartPos) {
					//string found
					catchcatcher = 23;
					String MessageToUserString = _TornebexForecastCurrentKpContent.substring(MessageToUserStartPos + MessageToUserStart.length(), MessageToUserEndPos);
					catchcatcher = 24;
					retVal.MessageToUser = MessageToUserString;
					catchcatcher = 25;
				} else {
					//string not found
					catchcatcher = 26;
					retVal.MessageToUser = "";
					catchcatcher = 27;
				}
				catchcatcher = 28;
				////AuroraCurrentDataValid
				/*<div class="AuroraCurrentDataValid">True</div>*/
				catchcatcher = 29;
				String AuroraCurrentDataValidStart = "<div class=\"AuroraCurrentDataValid\">";
				String AuroraCurrentDataValidEnd = "</div>";
				catchcatcher = 30;
				int AuroraCurrentDataValidStartPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentDataValidStart);
				catchcatcher = 41;
				catchcatcher = 42;
				int AuroraCurrentDataValidEndPos = 0;
				if (AuroraCurrentDataValidStartPos > -1) {
					catchcatcher = 43;
					AuroraCurrentDataValidEndPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentDataValidEnd, AuroraCurrentDataValidStartPos);
					catchcatcher = 44;
				}
				catchcatcher = 45;
				if (AuroraCurrentDataValidStartPos > -1 && AuroraCurrentDataValidEndPos > AuroraCurrentDataValidStartPos) {
					//string found
					catchcatcher = 46;
					String AuroraCurrentDataValidString = _TornebexForecastCurrentKpContent.substring(AuroraCurrentDataValidStartPos + AuroraCurrentDataValidStart.length(), AuroraCurrentDataValidEndPos);
					catchcatcher = 47;
					if (AuroraCurrentDataValidString.equals("True")) {
						catchcatcher = 48;
						retVal.ValidData = true;
						catchcatcher = 49;
					} else {
						catchcatcher = 50;
						retVal.ValidData = false;
						catchcatcher = 61;
					}
					catchcatcher = 62;
				} else {
					//string not found
					catchcatcher = 63;
					retVal.ValidData = false;
					catchcatcher = 64;
				}
				catchcatcher = 65;
				if (retVal.ValidData == false) {
					//if valid is false, return here
					catchcatcher = 66;
					application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromTornebex", "validfalse");
					catchcatcher = 67;
					myTrace.stop();
					catchcatcher = 68;
					return null;
				}
				catchcatcher = 69;
				////AuroraCurrentLevel
				/*<div class="AuroraCurrentLevel">level</div>*/
				catchcatcher = 70;
				String AuroraCurrentLevelStart = "<div class=\"AuroraCurrentLevel\">";
				String AuroraCurrentLevelEnd = "</div>";
				catchcatcher = 81;
				int AuroraCurrentLevelStartPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentLevelStart);
				catchcatcher = 82;
				int AuroraCurrentLevelEndPos = 0;
				if (AuroraCurrentLevelStartPos > -1) {
					catchcatcher = 83;
					AuroraCurrentLevelEndPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentLevelEnd, AuroraCurrentLevelStartPos);
					catchcatcher = 84;
				}
				catchcatcher = 85;
				if (AuroraCurrentLevelStartPos > -1 && AuroraCurrentLevelEndPos > AuroraCurrentLevelStartPos) {
					//string found
					catchcatcher = 86;
					String AuroraCurrentLevelString = _TornebexForecastCurrentKpContent.substring(AuroraCurrentLevelStartPos + AuroraCurrentLevelStart.length(), AuroraCurrentLevelEndPos);
					catchcatcher = 87;
					retVal.KpTrenutno = AuroraCurrentLevelString;
					catchcatcher = 88;
				} else {
					//string not found
					catchcatcher = 89;
					retVal.KpTrenutno = "";
					catchcatcher = 90;
				}
				catchcatcher = 101;
				////AuroraForecast1hour
				/*<div class="AuroraForecast1hourItem">value</div>, repeated*/
				catchcatcher = 102;
				String AuroraForecast1hourItemStart = "<div class=\"AuroraForecast1hourItem\">";
				catchcatcher = 103;
				String AuroraForecast1hourItemEnd = "</div>";
				catchcatcher = 104;
				int AuroraForecast1hourItemStartPos = 0;
				int AuroraForecast1hourItemEndPos = 0;
				while(true){
					catchcatcher = 105;
					AuroraForecast1hourItemStartPos = _TornebexForecastCurrentKpContent.indexOf(AuroraForecast1hourItemStart, AuroraForecast1hourItemStartPos + 1);
					catchcatcher = 106;
					if (AuroraForecast1hourItemStartPos > -1) {
						catchcatcher = 107;
						AuroraForecast1hourItemEndPos = _TornebexForecastCurrentKpContent.indexOf(AuroraForecast1hourItemEnd, AuroraForecast1hourItemStartPos);
						catchcatcher = 108;
					}
					catchcatcher = 109;
					if (AuroraForecast1hourItemStartPos > -1 && AuroraForecast1hourItemEndPos > AuroraForecast1hourItemStartPos) {
						//string found
						catchcatcher = 110;
						String AuroraForecast1hourItemString = _TornebexForecastCurrentKpContent.substring(AuroraForecast1hourItemStartPos + AuroraForecast1hourItemStart.length(), AuroraForecast1hourItemEndPos);
						catchcatcher = 121;
						retVal.KpKratkorocno.add(AuroraForecast1hourItemString);
						catchcatcher = 122;
						catchcatcher = 124;
					} else {
						//string not found
						break;
					}
				}
				catchcatcher = 123;
				catchcatcher = 125;
				catchcatcher = 126;
				long end = System.currentTimeMillis();
				catchcatcher = 127;
				long durMS = end - start;
				catchcatcher = 128;
				catchcatcher = 129;
				application.getLogger().LogTiming("InternetWorker", "getCurrentKpDataFromTornebex", "cela funkcija valid:" + String.valueOf(retVal.ValidData),durMS);
				catchcatcher = 130;
				// add attribute
				myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(retVal.ValidData));
				catchcatcher = 131;
				//end the trace
				myTrace.stop();
				catchcatcher = 132;
				return retVal;
			} else {
				catchcatcher = 141;
				//no valid data
				application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromTornebex", "data not received");
				catchcatcher = 142;
				myTrace.stop();
				return null;
			}
		} catch (Exception exc) {
			ExceptionReportKeyElement[] keyData = {new ExceptionReportKeyElement("_TornebexForecastCurrentKpContent", _TornebexForecastCurrentKpContent)};
			application.getLogger().LogException("InternetWorker", "getCurrentKpDataFromTornebex", catchcatcher, exc.toString(), false, keyData);
			if (myTrace != null) myTrace.stop();
			return null;
		}
	}
	
	private AuroraForecast3DaysKpDataType get3DaysKpDataFromTornebex(){
		Trace myTrace = null;
		try {
			catchcatcher = 1;
			long start = System.currentTimeMillis();
			//Get performance trace instance
			myTrace = FirebasePerformance.getInstance().newTrace("get3DaysKpDataFromAmbrovision");
			// Start tracing
			myTrace.start();
			catchcatcher = 2;
			AuroraForecast3DaysKpDataType retVal = new AuroraForecast3DaysKpDataType();
			catchcatcher = 3;
			retVal.TimeZone = "UTC";
			//get the content
			catchcatcher = 4;
			_TornebexForecast3DaysContent = getContentFromInternetOrSendOverGET("http://mobile2.forecastserver.example/Aurora3/Forecast3Days");
			catchcatcher = 5;
			if (_TornebexForecast3DaysContent.length() > 0) {
				catchcatcher = 6;
				//string found
				/*<div class="Aurora3daysForecastValid">True</div>*/
				////Aurora3daysForecastValid
				catchcatcher = 7;
				String AuroraValidStart = "<div class=\"Aurora3daysForecastValid\">";
				String AuroraValidEnd = "</div>";
				catchcatcher = 8;
				int AuroraValidStartPos = _TornebexForecast3DaysContent.indexOf(AuroraValidStart);
				catchcatcher = 9;
				int AuroraValidEndPos = 0;
				if (AuroraValidStartPos > -1) {
					catchcatcher = 10;
					AuroraValidEndPos = _TornebexForecast3DaysContent.indexOf(AuroraValidEnd, AuroraValidStartPos );
					catchcatcher = 21;
				}
				catchcatcher = 22;
				if (AuroraValidStartPos > -1 && AuroraValidEndPos > AuroraValidStartPos) {
					//string found
					catchcatcher = 23;
					String AuroraValidString = _TornebexForecast3DaysContent.substring(AuroraValidStartPos + AuroraValidStart.length(), AuroraValidEndPos);
					catchcatcher = 24;
					if (AuroraValidString.equals("True")) {
						catchcatcher = 25;
						retVal.ValidData = true;
						catchcatcher = 26;
					} else {
						catchcatcher = 27;
						retVal.ValidData = false;
						catchcatcher = 28;
					}
					catchcatcher = 29;
				} else {
					//string not found
					catchcatcher = 30;
					retVal.ValidData = false;
					catchcatcher = 41;
				}
				catchcatcher = 42;
				if (retVal.ValidData == false) {
					//if valid is false, return here
					catchcatcher = 43;
					application.getLogger().LogEvent("InternetWorker", "get3DaysKpDataFromAmbrovision", "validfalse");
					catchcatcher = 44;
					myTrace.stop();
					catchcatcher = 45;
					return null;
				}
				catchcatcher = 46;
				////CurrentUTCTime
				/*<div class="CurrentUTCTime">time</div>*/
				catchcatcher = 47;
				String AuroraCurrentUTCTimeStart = "<div class=\"CurrentUTCTime\">";
				String AuroraCurrentUTCTimeEnd = "</div>";
				catchcatcher = 48;
				int AuroraCurrentUTCTimeStartPos = _TornebexForecast3DaysContent.indexOf(AuroraCurrentUTCTimeStart);
				catchcatcher = 49;
				int AuroraCurrentUTCTimeEndPos = 0;
				if (AuroraCurrentUTCTimeStartPos > -1) {
					catchcatcher = 50;
					AuroraCurrentUTCTimeEndPos = _TornebexForecast3DaysContent.indexOf(AuroraCurrentUTCTimeEnd, AuroraCurrentUTCTimeStartPos);
					catchcatcher = 61;
				}
				catchcatcher = 62;
				if (AuroraCurrentUTCTimeStartPos > -1 && AuroraCurrentUTCTimeEndPos > AuroraCurrentUTCTimeStartPos) {
					//string found
					catchcatcher = 63;
					String AuroraCurrentUTCTimeString = _TornebexForecast3DaysContent.substring(AuroraCurrentUTCTimeStartPos + AuroraCurrentUTCTimeStart.length(), AuroraCurrentUTCTimeEndPos);
					catchcatcher = 64;
					retVal.TimeUTC = AuroraCurrentUTCTimeString;
					catchcatcher = 65;
				} else {
					//string not found
					catchcatcher = 66;
					retVal.TimeUTC = "";
					catchcatcher = 67;
				}
				catchcatcher = 68;
				////Table of Kp
				//the cells are read in order from <td class="currentForecast...">value</td> elements
				catchcatcher = 69;
				String TableKpTdStart = "<td class=\"currentForecast";
				String TableKpTdEnd = "</td>";
				catchcatcher = 70;
				int TableKpTdStartPos = 0;
				int TableKpTdEndPos = 0;
				for (int CellNumber = 0; CellNumber < 35; CellNumber++) {
					catchcatcher = 71;
					if (TableKpTdStartPos > -1) {
						TableKpTdStartPos = _TornebexForecast3DaysContent.indexOf(TableKpTdStart, TableKpTdStartPos + 1);
					}
					catchcatcher = 72;
					if (TableKpTdStartPos > -1) {
						catchcatcher = 73;
						TableKpTdEndPos = _TornebexForecast3DaysContent.indexOf(TableKpTdEnd, TableKpTdStartPos);
						catchcatcher = 74;
					}
					catchcatcher = 75;
					if (TableKpTdStartPos > -1 && TableKpTdEndPos > TableKpTdStartPos) {
						//string found
						catchcatcher = 76;
						String TableKpTdHead = _TornebexForecast3DaysContent.substring(TableKpTdStartPos + 11, TableKpTdStartPos + 32);
						catchcatcher = 77;
						String TableKpTdValue = _TornebexForecast3DaysContent.substring(TableKpTdStartPos + 34, TableKpTdEndPos);
						catchcatcher = 78;
						catchcatcher = 79;
						boolean IsThisNow;
						if (TableKpTdHead.equals("currentForecastNowNow")){
							//the current cell
							catchcatcher = 80;
							catchcatcher = 91;
							IsThisNow = true;
						} else {
							//a forecast cell
							catchcatcher = 92;
							catchcatcher = 93;
							IsThisNow = false;
						}
						catchcatcher = 94;
						switch (CellNumber) {
							case 0: {
								catchcatcher = 95;
								retVal.Cell_1_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 96;
								break;
							}
							case 1: {
								catchcatcher = 97;
								retVal.Cell_1_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 98;
								break;
							}
							case 2: {
								catchcatcher = 99;
								retVal.Cell_1_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 100;
								break;
							}
							case 3: {
								catchcatcher = 111;
								retVal.Cell_2_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 112;
								break;
							}
							case 4: {
								catchcatcher = 113;
								retVal.Cell_2_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 114;
								break;
							}
							case 5: {
								catchcatcher = 115;
								retVal.Cell_2_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 116;
								break;
							}
							case 6: {
								catchcatcher = 117;
								retVal.Cell_2_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 118;
								break;
							}
							case 7: {
								catchcatcher = 119;
								retVal.Cell_3_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 120;
								break;
							}
							case 8: {
								catchcatcher = 131;
								retVal.Cell_3_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 132;
								break;
							}
							case 9: {
								catchcatcher = 133;
								retVal.Cell_3_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 134;
								break;
							}
							case 10: {
								catchcatcher = 135;
								retVal.Cell_3_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 136;
								break;
							}
							case 11: {
								catchcatcher = 137;
								retVal.Cell_4_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 138;
								break;
							}
							case 12: {
								catchcatcher = 139;
								retVal.Cell_4_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 140;
								break;
							}
							case 13: {
								catchcatcher = 141;
								retVal.Cell_4_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 142;
								break;
							}
							case 14: {
								catchcatcher = 143;
								retVal.Cell_4_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 144;
								break;
							}
							case 15: {
								catchcatcher = 145;
								retVal.Cell_5_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 146;
								break;
							}
							case 16: {
								catchcatcher = 147;
								retVal.Cell_5_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 148;
								break;
							}
							case 17: {
								catchcatcher = 149;
								retVal.Cell_5_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 160;
								break;
							}
							case 18: {
								catchcatcher = 161;
								retVal.Cell_5_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 162;
								break;
							}
							case 19: {
								catchcatcher = 163;
								retVal.Cell_6_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 164;
								break;
							}
							case 20: {
								catchcatcher = 165;
								retVal.Cell_6_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 166;
								break;
							}
							case 21: {
								catchcatcher = 167;
								retVal.Cell_6_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 168;
								break;
							}
							case 22: {
								catchcatcher = 169;
								retVal.Cell_6_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 170;
								break;
							}
							case 23: {
								catchcatcher = 181;
								retVal.Cell_7_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 182;
								break;
							}
							case 24: {
								catchcatcher = 183;
								retVal.Cell_7_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 184;
								break;
							}
							case 25: {
								catchcatcher = 185;
								retVal.Cell_7_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 186;
								break;
							}
							case 26: {
								catchcatcher = 187;
								retVal.Cell_7_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 188;
								break;
							}
							case 27: {
								catchcatcher = 189;
								retVal.Cell_8_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 190;
								break;
							}
							case 28: {
								catchcatcher = 201;
								retVal.Cell_8_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 202;
								break;
							}
							case 29: {
								catchcatcher = 203;
								retVal.Cell_8_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 204;
								break;
							}
							case 30: {
								catchcatcher = 205;
								retVal.Cell_8_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 206;
								break;
							}
							case 31: {
								catchcatcher = 207;
								retVal.Cell_9_1 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 208;
								break;
							}
							case 32: {
								catchcatcher = 209;
								retVal.Cell_9_2 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 210;
								break;
							}
							case 33: {
								catchcatcher = 221;
								retVal.Cell_9_3 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 222;
								break;
							}
							case 34: {
								catchcatcher = 223;
								retVal.Cell_9_4 = new AuroraKpTabelaElement(TableKpTdValue, IsThisNow);
								catchcatcher = 224;
								break;
							}
						}
					} else {
						//string not found --> leave the cell as it is
						catchcatcher = 225;
					}
				}
				catchcatcher = 226;
				catchcatcher = 227;
				long end = System.currentTimeMillis();
				catchcatcher = 228;
				long durMS = end - start;
				catchcatcher = 229;
				application.getLogger().LogTiming("InternetWorker", "get3DaysKpDataFromAmbrovision", "cela funkcija valid:" + String.valueOf(retVal.ValidData),durMS);
				catchcatcher = 230;
				// add attribute
				myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(retVal.ValidData));
				catchcatcher = 231;
				//end the trace
				myTrace.stop();
				catchcatcher = 232;
				return retVal;
			} else {
				catchcatcher = 241;
				//no valid data
				myTrace.stop();
				return null;
			}
		} catch (Exception exc) {
			ExceptionReportKeyElement[] keyData = {new ExceptionReportKeyElement("_TornebexForecast3DaysContent", _TornebexForecast3DaysContent)};
			application.getLogger().LogException("InternetWorker", "get3DaysKpDataFromAmbrovision", catchcatcher, exc.toString(), false, keyData);
			if (myTrace != null) myTrace.stop();
			return null;
		}
	}

    /*
     * Fetches and parses the aurora forecast page, keeping the last downloaded page in memory between
     * calls.
     */




    /**
     * Returns the current and short-term Kp data only when it is judged valid, otherwise null. Any
     * exception is logged together with the last catchcatcher value and the cached page, and then
     * null is returned.
     */
    private AuroraCurrentKpDataType1 getCurrentKpDataFromAS() {
        try {
            // catchcatcher marks the last step reached, so a logged exception shows where it
            // happened. The values are labels only and are not in sequence.
            catchcatcher = 1;
            long start = System.currentTimeMillis();
            // tracing firebase
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentKpDataFromAS");
            // begin "myTrace"
            catchcatcher = 3;
            myTrace.start();

            // catchcatcher counter for errorlog
            catchcatcher = 4;
            AuroraCurrentKpDataType1 AScurrentKpDataType1 = new AuroraCurrentKpDataType1();


            //preberi od aurora-seervice.org
            //ne agresivno - osveže se - če ne najde content-a
            //oziroma če je starejši od 1 minute
            Date now = new Date();
            catchcatcher = 5;
            // 1 minuta = 60 000 ms
            if ((_AScontent.length() == 0) || (now.getTime() > (_ASDateTime + 1 * 60 * 1000))) {
                catchcatcher = 6;
                //če ne najde content-a
                _AScontent = getContentFromInternetOrSendOverGET(forecastASSource);
                catchcatcher = 7;
            }
            catchcatcher = 10;
            //tukaj zdaj že imamo nekaj
            //če je, gremo naprej
            catchcatcher = 21;
            if (_AScontent.length() > 0) {
                catchcatcher = 22;
                int indexRightNow;
                int index1 = 0;
                int index2 = 0;
                int index3 = 0;
                int index4 = 0;
                catchcatcher = 23;
                String smallindex1text = "<span style=\"color: #0000ff;\">";
                catchcatcher = 24;
                catchcatcher = 25;
                catchcatcher = 26;
                indexRightNow = _AScontent.indexOf("Right now, the aurora is predicted to be:");
                catchcatcher = 27;
                // A match at position 0 counts as not found here.
                if (indexRightNow > 0) {
                    catchcatcher = 28;
                    index1 = _AScontent.indexOf(smallindex1text, indexRightNow);
                    catchcatcher = 29;
                    if (index1 > -1) {
                        catchcatcher = 30;
                        // the closing tag is searched from the opening span tag
                        index2 = _AScontent.indexOf("</span>", index1);
                        catchcatcher = 41;
                    }
                    catchcatcher = 42;
                }
                catchcatcher = 43;
                // index2 must lie past the end of the opening span tag. With index1 = 100 and the
                // 30-character tag, index2 must exceed 130, so the substring is non-empty and
                // cannot throw.
                if ((index1 > -1) && (index2 > index1 + smallindex1text.length())) {
                    catchcatcher = 44;
                    String TrenutnoKp = _AScontent.substring(index1 + smallindex1text.length(), index2);
                    catchcatcher = 45;
                    // The sentence is re-attached in front of the extracted value.
                    AScurrentKpDataType1.KpTrenutno = "Right now, the aurora is predicted to be:" + TrenutnoKp;
                    catchcatcher = 46;
                } else {
                    catchcatcher = 47;
                    catchcatcher = 48;
                    AScurrentKpDataType1.KpTrenutno = "";
                    catchcatcher = 49;
                }
                catchcatcher = 50;
                catchcatcher = 61;
                // ta del vrne short term aurora forecast - da se ustavi ko
                // pride kod <h5> pol gre v iskanje pa vse vanj vrne ven
                catchcatcher = 62;
                // index2 starts at 0, so this branch also runs when the span search was skipped.
                // In that case the heading is searched from the start of the page.
                if (index2 > -1) {
                    catchcatcher = 63;
                    // tukaj se začne short term aurora forcast
                    index3 = _AScontent.indexOf("<h5", index2);
                    catchcatcher = 64;
                    if (index3 > -1) {
                        catchcatcher = 65;
                        index4 = _AScontent.indexOf("</h5>", index3);
                        catchcatcher = 66;
                    }
                    catchcatcher = 67;
                }
                catchcatcher = 68;
                // Failed or skipped searches leave index3 at -1, or leave both indexes at 0, and
                // either way the table is skipped.
                if ((index3 > -1) && (index4 > index3)) {
                    catchcatcher = 69;
                    // in zdaj to nastimat v tableko - več kot 1 linija
                    //<br /> tokrat menjan
                    String line = "";
                    catchcatcher = 80;
                    Boolean ticisto = true;
                    catchcatcher = 81;
                    char characterAt;
                    catchcatcher = 82;
                    // index4 points at "</h5>", so i + 6 never passes index4 + 5 and the
                    // six-character substring stays within the page.
                    for (int i = index3; i < index4; i++) {
                        catchcatcher = 83;
                        // A line break becomes a newline. Adding 5 here plus the loop step moves
                        // past all six characters, and the brackets of the break never toggle
                        // ticisto.
                        if (_AScontent.substring(i, i + 6).equals("<br />")) {
                            catchcatcher = 84;
                            line = line + "\n";
                            catchcatcher = 85;
                            i = i + 5;
                            catchcatcher = 86;
                        } else {
                            catchcatcher = 87;
                            characterAt = _AScontent.charAt(i);
                            catchcatcher = 88;
                            // Each '<' or '>' flips ticisto, so only text between tags is kept.
                            // For example, "<h5>Kp 3<br />In 1 hour</h5>" yields "Kp 3\nIn 1
                            // hour".
                            if ((characterAt == '<') || (characterAt == '>')) {
                                catchcatcher = 89;
                                //zdaj je ali false ali true - četudi je teoretično lahko dvojni
                                //<<>> ali <>><> .... logika pa iz tega resnično propade
                                ticisto = !ticisto;
                                catchcatcher = 90;
                                catchcatcher = 101;
                            } else {
                                catchcatcher = 102;
                                if (ticisto) {
                                    catchcatcher = 103;
                                    line = line + characterAt;
                                    catchcatcher = 104;
                                }
                                catchcatcher = 105;
                                catchcatcher = 106;
                            }
                        }
                    }
                    catchcatcher = 107;
                    // Consecutive breaks produce empty entries, which the length check below
                    // drops.
                    String[] lines = line.split("\n");

                    catchcatcher = 108;
                    for (String l : lines) {
                        catchcatcher = 109;
                        //od <br>
                        if (l.length() > 0)  {
                            catchcatcher = 110;
                            //končno dodaj v listo
                            AScurrentKpDataType1.KpKratkorocno.add(l);
                            catchcatcher = 121;
                        }
                        catchcatcher = 122;
                    }
                    catchcatcher = 123;
                }
                catchcatcher = 124;
                AScurrentKpDataType1.MessageToUser = "";
                catchcatcher = 125;
                // - zdaj lahko vse skupaj prenavemo
                if ((AScurrentKpDataType1.KpTrenutno.length() > 0) || (AScurrentKpDataType1.KpKratkorocno.size() > 0)) {
                    catchcatcher = 126;
                    //če je kaj od trenutnega kp-ja - pa ni nekaj čudnega
                    //ali pa je v kratkoročnem
                    catchcatcher = 127;
                    // data stays valid only while no short-term forecast is more than 1 hour ahead
                    Boolean VeljavnoZaNaprej = true;
                    for (String kratkinapoved : AScurrentKpDataType1.KpKratkorocno) {
                        catchcatcher = 128;
                        // A line about a past time (with "ago") is skipped.
                        if (kratkinapoved.contains("ago") == false) {
                            catchcatcher = 129;
                            int indexA = kratkinapoved.indexOf("In");
                            catchcatcher = 130;
                            // Falls back to the lower-case spelling; "hour" also matches inside
                            // "hours".
                            if (indexA == -1) {
                                catchcatcher = 141;
                                indexA = kratkinapoved.indexOf("in");
                                catchcatcher = 142;
                            }
                            catchcatcher = 143;
                            int indexB = kratkinapoved.indexOf("Hour");
                            catchcatcher = 144;
                            if (indexB == -1) {
                                catchcatcher = 145;
                                indexB = kratkinapoved.indexOf("hour");
                                catchcatcher = 146;
                            }
                            catchcatcher = 147;
                            // For "In 2 hours", indexA = 0 and indexB = 5, so substring(2, 5)
                            // trims to "2". Any line lacking "hour" or a number throws here or in
                            // parseInt. The catch block then returns null for the whole call.
                            String nastevilo = kratkinapoved.substring(indexA + 2, indexB).trim();
                            int st = Integer.parseInt(nastevilo);
                            catchcatcher = 148;
                            // A single line more than one hour ahead marks the whole result
                            // invalid.
                            if (st > 1) {
                                catchcatcher = 149;
                                catchcatcher = 150;
                                VeljavnoZaNaprej = false;
                            }
                            catchcatcher = 161;
                        }
                        catchcatcher = 162;
                    }
                    catchcatcher = 163;
                    if (VeljavnoZaNaprej) {
                        catchcatcher = 164;
                        AScurrentKpDataType1.ValidData = true;
                        catchcatcher = 165;
                    } else {
                        catchcatcher = 166;
                        AScurrentKpDataType1.ValidData = false;
                        catchcatcher = 167;
                    }
                    catchcatcher = 168;
                } else {
                    catchcatcher = 169;
                    AScurrentKpDataType1.ValidData = false;
                    catchcatcher = 170;
                }
                catchcatcher = 181;
            } else {
                catchcatcher = 182;
                AScurrentKpDataType1.ValidData = false;
                catchcatcher = 183;
                //NOT SETTING MESSAGE TO USER
            }

            //vse skupaj je seštel - zdaj pa return rezultat
            catchcatcher = 184;
            catchcatcher = 185;
            long end = System.currentTimeMillis();
            catchcatcher = 186;
            // Calculate total time
            long timeElapsed = end - start;
            catchcatcher = 187;
            application.getLogger().LogTiming("InternetWorker", "getCurrentKpDataFromAS", "cela funkcija valid:" + AScurrentKpDataType1.ValidData, timeElapsed);
            myTrace.putAttribute("result", "cela funkcija valid:" + AScurrentKpDataType1.ValidData);
            // The trace is stopped on this path only; the catch block does not touch it.
            myTrace.stop();
            catchcatcher = 188;
            // Callers get null for missing content, for an invalid forecast and for any exception
            // alike.
            if (AScurrentKpDataType1.ValidData == true) {
                catchcatcher = 189;
                return AScurrentKpDataType1;
            } else {
                catchcatcher = 190;
                return null;
            }
        } catch (Exception e) {
            ExceptionReportKeyElement[] expreparams = new ExceptionReportKeyElement[]{
                    new ExceptionReportKeyElement("_ASContent", _AScontent)
            };
            application.getLogger().LogException("InternetWorker", "getCurrentKpDataFromAS", catchcatcher, e.toString(), false, expreparams);

            return null;
        }
    }

    /*
     * Fetches forecast data and hemisphere images, and records timing, events and exceptions through
     * the application logger and Firebase Performance traces.
     */

    /**
     * Reads the three-day Kp table from the aurora-service forecast page and marks the cell for
     * the current UTC day and 3-hour slot. Returns null when the page is empty or any step throws.
     */
    private AuroraForecast3DaysKpDataType get3DaysKpDataFromAS(){
        AuroraForecast3DaysKpDataType result = null;
        try {
            catchcatcher = 1;
            long startTime = System.currentTimeMillis();

            String traceName = "get3DaysKpDataFromAS";
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace(traceName);
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;

            AuroraForecast3DaysKpDataType data = new AuroraForecast3DaysKpDataType();
            catchcatcher = 5;
            // All times parsed below are UTC.
            data.TimeZone = "UTC";
            // Reload the page when nothing is cached or the cache is older than one minute
            if((_AScontent.length()==0) || ((new Date().getTime()) > (_ASDateTime + 1000*60))){
                catchcatcher = 6;

                // The new text replaces the cache. If an empty string comes back, the next call
                // loads the page again.
                _AScontent = getContentFromInternetOrSendOverGET(forecastASSource);
            }
            catchcatcher = 15;
            String s = _AScontent;
            catchcatcher = 25;
            if(s.length()>0) {
                s.indexOf("Predicted kp numbers for the next 3 days:");
                catchcatcher = 26;

                // timeEnd holds the position of the closing </p> after the time label
                int timeEnd;
                int timePos = s.indexOf("Time now in UTC (Universal Time)");
                catchcatcher = 27;
                if(timePos > 0){
                    timeEnd = s.indexOf("</p>",timePos);
                    catchcatcher = 28;
                }
                else{
                    timeEnd = 0;
                }
                // The label searched above is 32 characters long, so adding 36 starts the time
                // text 4 characters after the label ends. When the label is missing, timePos becomes 35
                // and timeEnd is 0, so TimeUTC ends up empty.
                timePos = timePos + 36;
                String TimeUTC;

                if(timeEnd>timePos){
                    TimeUTC = s.substring(timePos, timeEnd);
                    catchcatcher = 29;
                }
                else{
                    catchcatcher = 30;
                    TimeUTC = "";
                }

                data.TimeUTC = TimeUTC;


                catchcatcher = 50;
                // Adding 2 here and 6 at the substring below skips the 8 characters of "<strong>";
                // later rows start from an index of "<br />", where the same +6 skips those 6
                // characters, so one offset serves both cases.
                int pos = s.indexOf("<strong>", timeEnd) + 2;
                catchcatcher = 51;
                // One row of up to four values per table line
                String kpTable[][] = new String[9][4];
                // irow runs from 1 to 9 and each row is stored at index irow-1. There are nine
                // rows in total: one header and eight 3-hour slots.
                for (int irow=1; irow <10; irow++){
                    int pos1 = -1 ;
                    String tValues[] = new String[4];
                    // Once "<br />" is no longer found, pos stays -1 and every remaining row is
                    // left with four null entries.
                    if(pos>-1){
                        pos1 = s.indexOf("<br />", pos+6);
                        catchcatcher = 61;
                    }
                    if(pos>-1 && pos1>pos+6){
                        String tempString = s.substring(pos+6,pos1);
                        catchcatcher = 62;
                        // Values are split on two whitespace characters, so single spaces stay
                        // inside a value, as in "Mar 05". Fragments are trimmed and empty ones
                        // dropped. A line with more than four non-empty fragments overruns
                        // tValues, and the exception ends parsing.
                        String[] values = tempString.split("\\s\\s");
                        catchcatcher = 63;
                        catchcatcher = 64;
                        int icol = 0;
                        catchcatcher = 65;
                        for(int i = 0;i < values.length;i++){
                            catchcatcher = 66;
                            if(values[i].trim().length() >0){
                                catchcatcher = 67;
                                tValues[icol]=values[i].trim();
                                catchcatcher = 68;
                                icol = icol + 1;
                                catchcatcher = 69;
                            }
                        }
                    }
                    switch (irow) {
                        case 1:
                            kpTable[0] = tValues;
                            break;
                        case 2:
                            kpTable[1] = tValues;
                            break;
                        case 3:
                            kpTable[2] = tValues;
                            break;
                        case 4:
                            kpTable[3] = tValues;
                            break;
                        case 5:
                            kpTable[4] = tValues;
                            break;
                        case 6:
                            kpTable[5] = tValues;
                            break;
                        case 7:
                            kpTable[6] = tValues;
                            break;
                        case 8:
                            kpTable[7] = tValues;
                            break;
                        case 9:
                            kpTable[8] = tValues;
                            break;
                    }

                    pos = pos1;
                }
                catchcatcher = 139;
                // The first row holds only the three day labels, so its values fill columns 2 to
                // 4. Every other row has its slot label at index 0 and three values after it.
                // Cell_r_c is taken from kpTable[r-1][c-1].
                data.Cell_1_2 = new AuroraKpTabelaElement(kpTable[0][0],false);
                catchcatcher = 140;
                data.Cell_1_3 = new AuroraKpTabelaElement(kpTable[0][1],false);
                catchcatcher = 141;
                data.Cell_1_4 = new AuroraKpTabelaElement(kpTable[0][2],false);

                catchcatcher = 142;
                data.Cell_2_1 = new AuroraKpTabelaElement(kpTable[1][0],false);
                catchcatcher = 143;
                data.Cell_2_2 = new AuroraKpTabelaElement(kpTable[1][1],false);
                catchcatcher = 144;
                data.Cell_2_3 = new AuroraKpTabelaElement(kpTable[1][2],false);
                catchcatcher = 145;
                data.Cell_2_4 = new AuroraKpTabelaElement(kpTable[1][3],false);

                catchcatcher = 146;
                data.Cell_3_1 = new AuroraKpTabelaElement(kpTable[2][0],false);
                catchcatcher = 147;
                data.Cell_3_2 = new AuroraKpTabelaElement(kpTable[2][1],false);
                catchcatcher = 148;
                data.Cell_3_3 = new AuroraKpTabelaElement(kpTable[2][2],false);
                catchcatcher = 149;
                data.Cell_3_4 = new AuroraKpTabelaElement(kpTable[2][3],false);

                catchcatcher = 150;
                data.Cell_4_1 = new AuroraKpTabelaElement(kpTable[3][0],false);
                catchcatcher = 151;
                data.Cell_4_2 = new AuroraKpTabelaElement(kpTable[3][1],false);
                catchcatcher = 152;
                data.Cell_4_3 = new AuroraKpTabelaElement(kpTable[3][2],false);
                catchcatcher = 153;
                data.Cell_4_4 = new AuroraKpTabelaElement(kpTable[3][3],false);

                catchcatcher = 154;
                data.Cell_5_1 = new AuroraKpTabelaElement(kpTable[4][0],false);
                catchcatcher = 155;
                data.Cell_5_2 = new AuroraKpTabelaElement(kpTable[4][1],false);
                catchcatcher = 156;
                data.Cell_5_3 = new AuroraKpTabelaElement(kpTable[4][2],false);
                catchcatcher = 157;
                data.Cell_5_4 = new AuroraKpTabelaElement(kpTable[4][3],false);

                catchcatcher = 158;
                data.Cell_6_1 = new AuroraKpTabelaElement(kpTable[5][0],false);
                catchcatcher = 159;
                data.Cell_6_2 = new AuroraKpTabelaElement(kpTable[5][1],false);
                catchcatcher = 160;
                data.Cell_6_3 = new AuroraKpTabelaElement(kpTable[5][2],false);
                catchcatcher = 161;
                data.Cell_6_4 = new AuroraKpTabelaElement(kpTable[5][3],false);

                catchcatcher = 162;
                data.Cell_7_1 = new AuroraKpTabelaElement(kpTable[6][0],false);
                catchcatcher = 163;
                data.Cell_7_2 = new AuroraKpTabelaElement(kpTable[6][1],false);
                catchcatcher = 164;
                data.Cell_7_3 = new AuroraKpTabelaElement(kpTable[6][2],false);
                catchcatcher = 165;
                data.Cell_7_4 = new AuroraKpTabelaElement(kpTable[6][3],false);

                catchcatcher = 166;
                data.Cell_8_1 = new AuroraKpTabelaElement(kpTable[7][0],false);
                catchcatcher = 167;
                data.Cell_8_2 = new AuroraKpTabelaElement(kpTable[7][1],false);
                catchcatcher = 168;
                data.Cell_8_3 = new AuroraKpTabelaElement(kpTable[7][2],false);
                catchcatcher = 169;
                data.Cell_8_4 = new AuroraKpTabelaElement(kpTable[7][3],false);

                catchcatcher = 170;
                data.Cell_9_1 = new AuroraKpTabelaElement(kpTable[8][0],false);
                catchcatcher = 171;
                data.Cell_9_2 = new AuroraKpTabelaElement(kpTable[8][1],false);
                catchcatcher = 172;
                data.Cell_9_3 = new AuroraKpTabelaElement(kpTable[8][2],false);
                catchcatcher = 173;
                data.Cell_9_4 = new AuroraKpTabelaElement(kpTable[8][3],false);
                catchcatcher = 174;

                catchcatcher = 175;
                // Fixed slices: 0-1 hours, 3-4 minutes, 6-7 day, 9-10 month, 12-13 year, with
                // one-character separators between them. For "14:35 05.03.24" this gives hrs 14,
                // month 3 and the day label "Mar 05". An empty or shorter string throws here, and
                // the method then returns null.
                String time = TimeUTC.trim();

                catchcatcher = 176;
                int hrs = Integer.parseInt(time.substring(0,2));
                catchcatcher = 177;
                int mins = Integer.parseInt(time.substring(3,5));
                catchcatcher = 178;
                int dayInt = Integer.parseInt(time.substring(6,8));

                catchcatcher = 179;
                int monthInt = Integer.parseInt(time.substring(9,11));
                catchcatcher = 180;
                int yearInt = Integer.parseInt(time.substring(12,14));

                catchcatcher = 181;
                String month = "";
                catchcatcher = 182;
                // A month outside 1 to 12 leaves the name empty, so no day label matches and no
                // cell is marked.
                switch (monthInt){
                    case 1:
                        catchcatcher = 183;
                        month= "Jan";
                        catchcatcher = 184;
                        break;
                    case 2:
                        catchcatcher = 185;
                        month= "Feb";
                        catchcatcher = 186;
                        break;
                    case 3:
                        catchcatcher = 187;
                        month= "Mar";
                        catchcatcher = 188;
                        break;
                    case 4:
                        catchcatcher = 189;
                        month= "Apr";
                        catchcatcher = 190;
                        break;
                    case 5:
                        catchcatcher = 191;
                        month= "May";
                        catchcatcher = 192;
                        break;
                    case 6:
                        catchcatcher = 193;
                        month= "Jun";
                        catchcatcher = 194;
                        break;
                    case 7:
                        catchcatcher = 195;
                        month= "Jul";
                        catchcatcher = 196;
                        break;
                    case 8:
                        catchcatcher = 197;
                        month= "Aug";
                        catchcatcher = 198;
                        break;
                    case 9:
                        catchcatcher = 199;
                        month= "Sep";
                        catchcatcher = 200;
                        break;
                    case 10:
                        catchcatcher = 201;
                        month= "Oct";
                        catchcatcher = 202;
                        break;
                    case 11:
                        catchcatcher = 203;
                        month= "Nov";
                        catchcatcher = 204;
                        break;
                    case 12:
                        catchcatcher = 205;
                        month= "Dec";
                        catchcatcher = 206;
                        break;
                }

                catchcatcher = 207;
                // The characters at positions 6-7 are used as the day of the month, as in dayInt
                // above. The label must match a header cell character for
                // character, so the month abbreviations and the two-digit day must use the same
                // spelling as the page.
                String day =  month + " " + time.substring(6,8)  ;
                // forecast3Days1To2 reads the time as "Mon dd" with the hour at 8-9 and the
                // minutes at 11-12, so the AS time is handed on in that form.
                data.TimeUTC = day + ", " + time.substring(0,5);
                catchcatcher = 208;
                // A value of 0 in either index means the current time is not in the table. The
                // data is still returned as valid, just without a marked cell.
                int dayIdx = 0;
                int slotIdx = 0;
                catchcatcher = 209;
                if(day.equals(kpTable[0][0])){
                    catchcatcher = 210;
                    dayIdx = 1;
                }
                else if(day.equals(kpTable[0][1])){
                    catchcatcher = 211;
                    dayIdx = 2;
                }
                else if(day.equals(kpTable[0][2])){
                    catchcatcher = 212;
                    dayIdx = 3;
                }

                catchcatcher = 213;
                catchcatcher = 214;
                // Hours fall into 3-hour slots, and a slot counts only if its row label matches
                // exactly. This relies on the rows appearing in order from 00-03UT to 21-00UT. For
                // example, hrs 14 checks row 5 for "12-15UT" and sets slotIdx 5. A row without a
                // label makes equals throw, and the whole result is dropped.
                switch (hrs){
                    case 0:
                    case 1:
                    case 2:
                        catchcatcher = 215;
                        if(kpTable[1][0].equals("00-03UT")){
                            catchcatcher = 216;
                            slotIdx = 1;
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        catchcatcher = 217;
                        if(kpTable[2][0].equals("03-06UT")){
                            catchcatcher = 218;
                            slotIdx = 2;
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        catchcatcher = 219;
                        if(kpTable[3][0].equals("06-09UT")){
                            catchcatcher = 220;
                            slotIdx = 3;
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                        catchcatcher = 221;
                        if(kpTable[4][0].equals("09-12UT")){
                            catchcatcher = 222;
                            slotIdx = 4;
                        }
                        break;
                    case 12:
                    case 13:
                    case 14:
                        catchcatcher = 223;
                        if(kpTable[5][0].equals("12-15UT")){
                            catchcatcher = 224;
                            slotIdx = 5;
                        }
                        break;
                    case 15:
                    case 16:
                    case 17:
                        catchcatcher = 225;
                        if(kpTable[6][0].equals("15-18UT")){
                            catchcatcher = 226;
                            slotIdx = 6;
                        }
                        break;
                    case 18:
                    case 19:
                    case 20:
                        catchcatcher = 227;
                        if(kpTable[7][0].equals("18-21UT")){
                            catchcatcher = 228;
                            slotIdx = 7;
                        }
                        break;
                    case 21:
                    case 22:
                    case 23:
                        catchcatcher = 229;
                        if(kpTable[8][0].equals("21-00UT")){
                            catchcatcher = 230;
                            slotIdx = 8;
                        }
                        break;
                    default:
                        slotIdx = 0;
                }

                catchcatcher = 231;
                // dayIdx picks the table column (1 maps to column 2, 3 maps to column 4), and
                // slotIdx picks the row (1 maps to row 2, 8 maps to row 9). With dayIdx 2 and
                // slotIdx 5, Cell_6_3 is marked. If either index is 0, nothing is marked.
                switch (dayIdx){
                    case 1:
                        catchcatcher = 232;
                        switch (slotIdx){
                            case 1:
                                catchcatcher = 233;
                                data.Cell_2_2.IsCurrentValue = true;
                                break;
                            case 2:
                                catchcatcher = 234;
                                data.Cell_3_2.IsCurrentValue = true;
                                break;
                            case 3:
                                catchcatcher = 235;
                                data.Cell_4_2.IsCurrentValue = true;
                                break;
                            case 4:
                                catchcatcher = 236;
                                data.Cell_5_2.IsCurrentValue = true;
                                break;
                            case 5:
                                catchcatcher = 237;
                                data.Cell_6_2.IsCurrentValue = true;
                                break;
                            case 6:
                                catchcatcher = 238;
                                data.Cell_7_2.IsCurrentValue = true;
                                break;
                            case 7:
                                catchcatcher = 239;
                                data.Cell_8_2.IsCurrentValue = true;
                                break;
                            case 8:
                                catchcatcher = 240;
                                data.Cell_9_2.IsCurrentValue = true;
                                break;
                        }
                        break;
                    case 2:
                        catchcatcher = 241;
                        switch (slotIdx){
                            case 1:
                                catchcatcher = 242;
                                data.Cell_2_3.IsCurrentValue = true;
                                break;
                            case 2:
                                catchcatcher = 243;
                                data.Cell_3_3.IsCurrentValue = true;
                                break;
                            case 3:
                                catchcatcher = 244;
                                data.Cell_4_3.IsCurrentValue = true;
                                break;
                            case 4:
                                catchcatcher = 245;
                                data.Cell_5_3.IsCurrentValue = true;
                                break;
                            case 5:
                                catchcatcher = 246;
                                data.Cell_6_3.IsCurrentValue = true;
                                break;
                            case 6:
                                catchcatcher = 247;
                                data.Cell_7_3.IsCurrentValue = true;
                                break;
                            case 7:
                                catchcatcher = 248;
                                data.Cell_8_3.IsCurrentValue = true;
                                break;
                            case 8:
                                catchcatcher = 249;
                                data.Cell_9_3.IsCurrentValue = true;
                                break;
                        }
                        break;
                    case 3:
                        catchcatcher = 250;
                        switch (slotIdx){
                            case 1:
                                catchcatcher = 251;
                                data.Cell_2_4.IsCurrentValue = true;
                                break;
                            case 2:
                                catchcatcher = 252;
                                data.Cell_3_4.IsCurrentValue = true;
                                break;
                            case 3:
                                catchcatcher = 253;
                                data.Cell_4_4.IsCurrentValue = true;
                                break;
                            case 4:
                                catchcatcher = 254;
                                data.Cell_5_4.IsCurrentValue = true;
                                break;
                            case 5:
                                catchcatcher = 255;
                                data.Cell_6_4.IsCurrentValue = true;
                                break;
                            case 6:
                                catchcatcher = 256;
                                data.Cell_7_4.IsCurrentValue = true;
                                break;
                            case 7:
                                catchcatcher = 257;
                                data.Cell_8_4.IsCurrentValue = true;
                                break;
                            case 8:
                                catchcatcher = 258;
                                data.Cell_9_4.IsCurrentValue = true;
                                break;
                        }
                        break;
                }

                catchcatcher = 259;
                // The data is marked valid once parsing reaches this point, whether or not a
                // current cell was found.
                data.ValidData = true;
                catchcatcher = 260;
            }
            else{
                // An empty page is logged as an event rather than an exception, and it still
                // reaches the timing log below.
                application.getLogger().LogEvent( "InternetWorker", "get3DaysKpDataFromAS", "_ASContent lenght=0");
                data.ValidData = false;
            }
            catchcatcher = 261;
            long executionTimeMillis = (System.currentTimeMillis() - startTime);
            catchcatcher = 262;
            catchcatcher = 263;
            // Timing and the trace result are recorded only on the path without an exception.
            application.getLogger().LogTiming("InternetWorker","get3DaysKpDataFromAS", "valid:" + data.ValidData,executionTimeMillis);
            myTrace.putAttribute("result", "valid:" + data.ValidData);
            myTrace.stop();
            catchcatcher = 266;
            result = data;
        } catch (Exception e) {
            // The report includes the whole cached page, so the exact text that failed to parse
            // can be inspected.
            ExceptionReportKeyElement[] keyValuePairs = {
                    new ExceptionReportKeyElement("_ASContent", _AScontent)
            };
            application.getLogger().LogException("InternetWorker","get3DaysKpDataFromAS",catchcatcher, e.toString(), false,keyValuePairs);
        }
        // Callers get null both for an empty page and after an exception, so the two cases cannot
        // be told apart from the return value.
        if(result!=null && result.ValidData){
            return  result;
        }
        else{
            return  null;
        }

    }

    /**
     * Downloads and decodes an image from fileAddress through a Firebase-instrumented stream.
     * Returns null for an undecodable or zero-sized image and for any exception. The value hemisphere is
     * used only in log and report labels.
     */
    private Bitmap getHemisphere(String hemisphere,String fileAddress)
    {
        Bitmap bmp = null;
        try {

            // The marker field is shared with get3DaysKpDataFromAS, so this method starts counting
            // from 1 again.
            catchcatcher=1;
            long startTime = System.currentTimeMillis();

            String traceName = "getHemisphere";
            catchcatcher=2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace(traceName);
            catchcatcher=3;
            myTrace.start();
            catchcatcher=4;
            InputStream in = null;
            catchcatcher=5;
            URL url = new URL(fileAddress);
            in = FirebasePerfUrlConnection.openStream(url);
            // BitmapFactory returns null when the bytes cannot be decoded, and the check below
            // treats that as invalid.
            bmp = BitmapFactory.decodeStream(in);
            in.close();
            catchcatcher=6;
            long executionTimeMillis = (System.currentTimeMillis() - startTime);
            catchcatcher=7;

            boolean valid;
            catchcatcher=8;
            catchcatcher=9;
            if(bmp != null && bmp.getWidth()>0 && bmp.getHeight() >0){
                catchcatcher=10;
                catchcatcher=11;
                valid=true;
            }
            else{
                valid=false;
            }

            catchcatcher=12;
            // The address is part of the log tag, so each image URL gets its own timing entry.
            application.getLogger().LogTiming("InternetWorker","getHemisphere:" + fileAddress,"cela funkcija valid:" + String.valueOf(valid),executionTimeMillis);
            catchcatcher=13;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
            catchcatcher=14;
            myTrace.stop();
            catchcatcher=15;
            if(valid){
                catchcatcher=16;
                return bmp;
            }
            else{
                catchcatcher=17;
                return null;
            }

        } catch (Exception e) {
            ExceptionReportKeyElement[] keyValuePairs = {
                    new ExceptionReportKeyElement("Url",fileAddress ),
                    new ExceptionReportKeyElement("Hemisphere",hemisphere)
            };
            application.getLogger().LogException("InternetWorker","getHemisphere:" + hemisphere,catchcatcher, e.toString(), false,keyValuePairs);
            System.currentTimeMillis();
            return null;
        }
    }

    /*
     * Fetches four Aurora2 pages, keeps the raw content of each in its own field, and parses the HTML
     * tables in it into result objects. Each parser returns a non-null result whose Valid flag tells
     * the caller whether to use it.
     */

    /**
     * Valid starts false, so any failure before the page flag is read returns an invalid, empty
     * result. Exceptions are logged, not thrown; Errors are not caught.
     */
    private AuroraCurrentProbabilityDataType getCurrentProbabilityDataFromAurora2(String Url) {
        AuroraCurrentProbabilityDataType Result = new AuroraCurrentProbabilityDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentProbabilityDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end
            catchcatcher = 5;
            // cached content is reused for one minute
            if (_Aurora2ForecastCurrentProbabilityContent.length() == 0 || new Date().getTime() > _Aurora2ForecastCurrentProbabilityDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 16;
                // An empty result leaves the cache empty, so the next call fetches again instead
                // of reusing it.
                _Aurora2ForecastCurrentProbabilityContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 17;
            }

            // Content that fails to parse is still kept in the field and is reused until the
            // refetch condition holds.
            if (_Aurora2ForecastCurrentProbabilityContent.length() > 0) {
                catchcatcher = 18;
                String TableTxt = "";
                int FirstPosition = 0;
                int LastPosition = 0;
                String ValidTxt = "";

                catchcatcher = 19;
                catchcatcher = 20;
                ValidTxt = extractValueFromHtml(_Aurora2ForecastCurrentProbabilityContent, "AuroraCurrentDataValid");
                catchcatcher = 21;
                // Only the exact, case-sensitive text "True" marks the data valid. A null or any
                // other value gives false without throwing.
                if ("True".equals(ValidTxt)) {
                    catchcatcher = 22;
                    Result.Valid = true;
                    catchcatcher = 23;
                } else {
                    catchcatcher = 24;
                    Result.Valid = false;
                    catchcatcher = 25;
                }
                catchcatcher = 26;
                catchcatcher = 27;

                FirstPosition = _Aurora2ForecastCurrentProbabilityContent.indexOf("<table id=\"AuroraCurrentMapDataTable\">", 0);
                catchcatcher = 28;
                LastPosition = _Aurora2ForecastCurrentProbabilityContent.indexOf("</table>", FirstPosition);
                catchcatcher = 29;
                // If the table id is missing, FirstPosition is -1 and substring throws. The catch
                // then returns Result as not valid, with no rows.
                TableTxt = _Aurora2ForecastCurrentProbabilityContent.substring(FirstPosition, LastPosition);
                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 30;

                if (tabelka != null) {
                    catchcatcher = 31;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 32;
                        // Each row needs at least two columns. A shorter row throws
                        // ArrayIndexOutOfBoundsException into the catch block. Rows are added in
                        // table order.
                        Result.AuroraCurrentProbabilityData.add(i, new AuroraCurrentProbabilityDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 33;
                    }
                    catchcatcher = 49;
                } else {
                    catchcatcher = 50;
                    // A null table overrides a "True" page flag, so Valid is true only when both
                    // the flag and the table are present.
                    application.getLogger().LogEvent("InternetWorker", "getCurrentProbabilityDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 51;
                    Result.Valid = false;
                    catchcatcher = 52;
                }

                catchcatcher = 53;
            } else {
                catchcatcher = 54;
                application.getLogger().LogEvent("InternetWorker", "getCurrentProbabilityDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 55;
                Result.Valid = false;
                catchcatcher = 56;
            }

            catchcatcher = 57;
            /////// time logging start
            long l_Cas4 = System.currentTimeMillis();
            catchcatcher = 66;

            long lVremin = l_Cas4 - l_Cas1;
            catchcatcher = 67;
            // The elapsed milliseconds cover both the fetch and the parse. This is reached only
            // without an exception: the catch block neither logs timing nor stops the trace.
            application.getLogger().LogTiming("InternetWorker", "getCurrentProbabilityDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 68;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 69;
            myTrace.stop();
            catchcatcher = 70;
            /////// time logging end
        } catch (Exception e) {
            // The report carries the whole cached page, not just the failing slice, so the logged
            // content matches what the parser saw. e.getMessage() may be null here.
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2ForecastCurrentProbabilityContent", _Aurora2ForecastCurrentProbabilityContent);

            application.getLogger().LogException("InternetWorker", "getCurrentProbabilityDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
            // a page that failed to parse is not valid, whatever its flag said
            Result.Valid = false;
        }

        return Result;
    }

    /**
     * Reads a validity flag and two tables, north and south, from the same page. Valid needs the
     * flag to be "True" and both tables to be present.
     */
    private AuroraCurrentHemiPowerDataType getCurrentHemiPowerDataFromAurora2(String Url) {
        AuroraCurrentHemiPowerDataType Result = new AuroraCurrentHemiPowerDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentHemiPowerDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end


            if (_Aurora2ForecastCurrentHemiPowerContent.length() == 0 || new Date().getTime() > _Aurora2ForecastCurrentHemiPowerDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 5;
                _Aurora2ForecastCurrentHemiPowerContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 6;
            }

            if (_Aurora2ForecastCurrentHemiPowerContent.length() > 0) {

                catchcatcher = 7;
                String TableTxt = "";
                int FirstPosition = 0;
                int LastPosition = 0;
                String ValidTxt = "";

                catchcatcher = 8;
                ValidTxt = extractValueFromHtml(_Aurora2ForecastCurrentHemiPowerContent, "AuroraHemiPowerValid");
                catchcatcher = 9;

                if ("True".equals(ValidTxt)) {
                    catchcatcher = 10;
                    Result.Valid = true;
                    catchcatcher = 11;
                } else {
                    catchcatcher = 12;
                    Result.Valid = false;

                    catchcatcher = 13;
                }

                catchcatcher = 14;
                // Both hemisphere tables are located by id from the start of the content, so their
                // order in the page does not matter.
                FirstPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("<table id=\"AuroraHemiPowerNorthDataTable\">", 0);
                catchcatcher = 15;
                LastPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("</table>", FirstPosition);
                catchcatcher = 16;
                TableTxt = _Aurora2ForecastCurrentHemiPowerContent.substring(FirstPosition, LastPosition);

                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 17;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 18;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 19;
                        Result.AuroraCurrentHemiPowerNorthData.add(i, new AuroraCurrentHemiPowerDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 20;
                    }
                    catchcatcher = 21;
                } else {
                    catchcatcher = 22;
                    application.getLogger().LogEvent("InternetWorker", "getCurrentHemiPowerNorthDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 23;
                    Result.Valid = false;
                    catchcatcher = 24;
                }

                catchcatcher = 25;
                // The south table is checked on its own. Its failure clears Valid even when the
                // north table was read, and the north rows stay in Result.
                FirstPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("<table id=\"AuroraHemiPowerSouthDataTable\">", 0);
                catchcatcher = 26;
                LastPosition = _Aurora2ForecastCurrentHemiPowerContent.indexOf("</table>", FirstPosition);
                catchcatcher = 29;
                TableTxt = _Aurora2ForecastCurrentHemiPowerContent.substring(FirstPosition, LastPosition);

                tabelka = extractTabel(TableTxt);
                catchcatcher = 30;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 31;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 32;
                        Result.AuroraCurrentHemiPowerSouthData.add(i, new AuroraCurrentHemiPowerDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 33;
                    }

                    catchcatcher = 49;

                } else {
                    catchcatcher = 50;
                    application.getLogger().LogEvent("InternetWorker", "getCurrentHemiPowerSouthDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 51;
                    Result.Valid = false;
                    catchcatcher = 52;
                }

                catchcatcher = 53;
            } else {
                catchcatcher = 54;
                application.getLogger().LogEvent("InternetWorker", "getCurrentHemiPowerDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 55;
                Result.Valid = false;
                catchcatcher = 56;
            }

            catchcatcher = 57;
            /////// time logging start
            long l_Cas4 = System.currentTimeMillis();
            catchcatcher = 66;
            long lVremin = l_Cas4 - l_Cas1;
            catchcatcher = 67;
            application.getLogger().LogTiming("InternetWorker", "getCurrentHemiPowerDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 68;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 69;
            myTrace.stop();
            catchcatcher = 70;
            /////// time logging end
        } catch (Exception e) {
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2ForecastCurrentHemiPowerContent", _Aurora2ForecastCurrentHemiPowerContent);

            application.getLogger().LogException("InternetWorker", "getCurrentHemiPowerDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
            // a page that failed to parse is not valid, whatever its flag said
            Result.Valid = false;
        }

        return Result;
    }

    /**
     * Same flow as the probability parser, with its own content and table id. It reads the same
     * validity flag name as that parser.
     */
    private AuroraCurrentKpDataType getCurrentKpDataFromAurora2(String Url) {
        AuroraCurrentKpDataType Result = new AuroraCurrentKpDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentKpDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end


            if (_Aurora2ForecastCurrentKpContent.length() == 0 || new Date().getTime() > _Aurora2ForecastCurrentKpDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 5;
                _Aurora2ForecastCurrentKpContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 6;
            }

            if (_Aurora2ForecastCurrentKpContent.length() > 0) {

                catchcatcher = 7;
                String TableTxt = "";
                int FirstPosition = 0;
                int LastPosition = 0;
                String ValidTxt = "";


                catchcatcher = 8;
                catchcatcher = 9;
                ValidTxt = extractValueFromHtml(_Aurora2ForecastCurrentKpContent, "AuroraCurrentDataValid");
                catchcatcher = 10;
                if ("True".equals(ValidTxt)) {
                    catchcatcher = 11;
                    Result.Valid = true;
                    catchcatcher = 12;
                } else {
                    catchcatcher = 13;
                    Result.Valid = false;

                    catchcatcher = 14;
                }

                catchcatcher = 15;
                FirstPosition = _Aurora2ForecastCurrentKpContent.indexOf("<table id=\"AuroraCurrentDataTable\">", 0);
                catchcatcher = 16;
                LastPosition = _Aurora2ForecastCurrentKpContent.indexOf("</table>", FirstPosition);
                catchcatcher = 17;
                TableTxt = _Aurora2ForecastCurrentKpContent.substring(FirstPosition, LastPosition);

                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 18;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 19;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 20;
                        Result.AuroraCurrentKpData.add(i, new AuroraCurrentKpDataTypeElement(tabelka[i][0], tabelka[i][1]));
                        catchcatcher = 21;
                    }
                    catchcatcher = 22;
                } else {
                    catchcatcher = 23;
                    application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 24;
                    Result.Valid = false;
                    catchcatcher = 25;
                }

                catchcatcher = 26;
            } else {
                catchcatcher = 27;
                application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 28;
                Result.Valid = false;
                catchcatcher = 29;
            }

            catchcatcher = 30;
            /////// time logging start
            long l_Cas4 = System.currentTimeMillis();
            catchcatcher = 31;
            long lVremin = l_Cas4 - l_Cas1;
            catchcatcher = 32;
            application.getLogger().LogTiming("InternetWorker", "getCurrentKpDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 33;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 34;
            myTrace.stop();
            catchcatcher = 35;
            catchcatcher = 36;
            /////// time logging end
        } catch (Exception e) {
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2ForecastCurrentKpContent", _Aurora2ForecastCurrentKpContent);

            application.getLogger().LogException("InternetWorker", "getCurrentKpDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
            // a page that failed to parse is not valid, whatever its flag said
            Result.Valid = false;
        }

        return Result;
    }

    /**
     * Rows are read as column 1 for the date and column 3 for the Kp value. Column 2 is parsed and
     * discarded, and column 0 is not read.
     */
    private AuroraForecast3DaysKpInternDataType getForecast3DaysDataFromAurora2(String Url) {
        AuroraForecast3DaysKpInternDataType Result = new AuroraForecast3DaysKpInternDataType();
        Result.Valid = false;

        try {
            catchcatcher = 1;
            //////// time logging start
            long l_Cas1 = System.currentTimeMillis();
            catchcatcher = 2;

            Trace myTrace = FirebasePerformance.getInstance().newTrace("getForecast3DaysDataFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            /////// time logging end

            if (_Aurora2Forecast3DaysContent.length() == 0 || new Date().getTime() > _Aurora2Forecast3DaysDateTime + 60000L) {
                //read data from Internet
                catchcatcher = 5;
                _Aurora2Forecast3DaysContent = getContentFromInternetOrSendOverGET(Url);
                catchcatcher = 6;
            }

            catchcatcher = 7;
            if (_Aurora2Forecast3DaysContent.length() > 0) {

                catchcatcher = 8;
                String TableTxt = "";
                int DivPosition = 0;
                int FirstPosition = 0;
                int LastPosition = 0;
                String DateTxt = "";

                catchcatcher = 9;
                catchcatcher = 10;
                // Searched from the start of the content. Only the first matching div is used.
                DivPosition = _Aurora2Forecast3DaysContent.indexOf("<div class=\"AuroraForecast27Days\">");
                catchcatcher = 11;
                DateTxt = extractValueFromHtml(_Aurora2Forecast3DaysContent, "CurrentUTCTime");
                catchcatcher = 12;

                // Set before the table is parsed, so CurrentUTCTime is filled even when the table
                // later fails and Valid stays false.
                Result.CurrentUTCTime = getCalendarFromTransferString(DateTxt);
                catchcatcher = 13;

                // If the div is absent, DivPosition is -1, and indexOf treats a negative start as
                // 0, so the first table anywhere in the page is taken instead.
                FirstPosition = _Aurora2Forecast3DaysContent.indexOf("<table", DivPosition);
                catchcatcher = 14;
                // The end is searched from DivPosition rather than FirstPosition, so a table
                // closed between the div and the opening tag would cut the slice short. A negative
                // slice length makes substring throw into the catch block.
                LastPosition = _Aurora2Forecast3DaysContent.indexOf("</table>", DivPosition);
                catchcatcher = 15;
                TableTxt = _Aurora2Forecast3DaysContent.substring(FirstPosition, LastPosition);
                String[][] tabelka = extractTabel(TableTxt);
                catchcatcher = 16;

/*
                 input the data into variables to be used later
*/
                if (tabelka != null) {
                    catchcatcher = 17;
                    for (int i = 0; i < tabelka.length; i++) {
                        catchcatcher = 18;
                        // The result may depend on the transfer format. The row is stored with
                        // whatever this call returns.
                        Calendar ActualDate = getCalendarFromTransferString(tabelka[i][1]);
                        catchcatcher = 19;
                        // the last prediction date is parsed but not stored
                        getCalendarFromTransferString(tabelka[i][2]);
                        catchcatcher = 20;
                        // Column 3 must be a plain integer. Otherwise parseInt throws
                        // NumberFormatException, and the catch returns Result with Valid still
                        // false and with the rows added so far.
                        int ActualKp = Integer.parseInt(tabelka[i][3]);

                        catchcatcher = 21;
                        Result.Aurora3DaysForecastData.add(i, new AuroraForecast3DaysKpInternDataTypeElement(ActualDate, ActualKp));
                        catchcatcher = 22;
                    }
                    // Unlike the other three parsers, validity here comes only from parsing every
                    // row, not from a flag in the page.
                    Result.Valid = true;
                    catchcatcher = 23;
                } else {
                    catchcatcher = 50;
                    application.getLogger().LogEvent("InternetWorker", "getForecast3DaysDataFromAurora2:" + websiteFromUrl(Url), "table=null");
                    catchcatcher = 61;
                    Result.Valid = false;
                    catchcatcher = 62;
                }

                catchcatcher = 63;
            } else {
                catchcatcher = 64;
                application.getLogger().LogEvent("InternetWorker", "getForecast3DaysDataFromAurora2", "data not received " + websiteFromUrl(Url));
                catchcatcher = 65;
                Result.Valid = false;
                catchcatcher = 66;
            }

            catchcatcher = 67;
            /////// time logging start
            long l_Cas4x = System.currentTimeMillis();
            catchcatcher = 76;
            long lVremin = l_Cas4x - l_Cas1;
            catchcatcher = 77;
            application.getLogger().LogTiming("InternetWorker", "getForecast3DaysDataFromAurora2:" + websiteFromUrl(Url), "cela funkcija valid:" + String.valueOf(Result.Valid), lVremin);
            catchcatcher = 78;
            myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(Result.Valid));
            catchcatcher = 79;
            myTrace.stop();
            catchcatcher = 80;
            /////// time logging end
        } catch (Exception e) {
            ExceptionReportKeyElement[] reportKeyElements = new ExceptionReportKeyElement[2];

            reportKeyElements[0] = new ExceptionReportKeyElement("Url", Url);
            reportKeyElements[1] = new ExceptionReportKeyElement("_Aurora2Forecast3DaysContent", _Aurora2Forecast3DaysContent);

            application.getLogger().LogException("InternetWorker", "getForecast3DaysDataFromAurora2", catchcatcher, e.getMessage(), false, reportKeyElements);
        }

        return Result;
    }

    /*
     * Fetches forecast, hemisphere image, notification, message, UID, config and ping data over HTTP.
     * Each method records its timing in the application logger and a Firebase Performance trace, and
     * reports exceptions through the logger instead of throwing them.
     */

    private AuroraForecast27DaysDataType getForecast27DaysDataFromAurora2(String urlConfiguration) {
        final AuroraForecast27DaysDataType data = new AuroraForecast27DaysDataType();
        data.Valid = false;
        try {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getForecast27DaysDataFromAurora2");
            catchcatcher = 3;
            performanceTrace.start();

            catchcatcher = 4;
            // The cached page is reused unless it is empty or more than 60,000 ms (1000 * 60) have
            // passed since the stored timestamp. This method never changes that timestamp.
            if(_Aurora2Forecast27DaysContent.length() == 0 || new Date().getTime() > _Aurora2Forecast27DaysDateTime + 1000 * 60)
            {
                catchcatcher = 5;
                // The response replaces the cache even when it is empty, so an empty response
                // forces a new fetch on the next call.
                _Aurora2Forecast27DaysContent = getContentFromInternetOrSendOverGET(urlConfiguration);
                catchcatcher = 6;
            }

            catchcatcher = 7;
            if(_Aurora2Forecast27DaysContent.length() > 0)
            {
                catchcatcher = 8;
                catchcatcher = 20;

                {
                    catchcatcher = 21;
                    catchcatcher = 22;
                    // If the marker div is missing, divPosition is -1, and the table searches below then
                    // start from the beginning of the page.
                    int divPosition = _Aurora2Forecast27DaysContent.indexOf("<div class=\"AuroraForecast27Days\">");

                    String sCurrentUTCTime;
                    catchcatcher = 23;
                    sCurrentUTCTime = extractValueFromHtml(_Aurora2Forecast27DaysContent, "CurrentUTCTime");
                    catchcatcher = 24;
                    data.CurrentUTCTime = getCalendarFromTransferString(sCurrentUTCTime);

                    catchcatcher = 25;
                    int tableStart = _Aurora2Forecast27DaysContent.indexOf("<table>", divPosition);
                    catchcatcher = 26;
                    int tableEnd = _Aurora2Forecast27DaysContent.indexOf("</table>", divPosition);
                    catchcatcher = 27;
                    // If either table tag is missing, or the closing tag comes before the opening
                    // one, substring throws. The outer catch then reports step 27 and returns data
                    // with Valid false.
                    String table = _Aurora2Forecast27DaysContent.substring(tableStart, tableEnd);

                    // No step number is set before this call, so an exception thrown inside
                    // extractTabel is reported as step 27.
                    String[][] content = extractTabel(table);

                    catchcatcher = 28;
                    if(content != null)
                    {
                        catchcatcher = 29;
                        {
                            // Each row must have at least four cells. Cells 1 and 2 are parsed as
                            // times and cell 3 as an integer Kp, and cell 0 is not read. A short
                            // row or a non-integer Kp throws, and the rows added before it stay in
                            // the list while Valid remains false.
                            for (int i = 0; i < content.length; i++) {
                                catchcatcher = 30;
                                Calendar startTime = getCalendarFromTransferString(content[i][1]);
                                catchcatcher = 41;
                                Calendar endTime = getCalendarFromTransferString(content[i][2]);
                                catchcatcher = 42;
                                int avgKp = Integer.parseInt(content[i][3]);
                                catchcatcher = 43;
                                // Inserting at index i keeps the rows in table order only when the
                                // list starts empty. If the list holds fewer than i elements, the
                                // insert throws.
                                data.Aurora27DaysForecastData.add(i, new AuroraForecast27DaysDataTypeElement(startTime, endTime, avgKp));
                                catchcatcher = 44;
                            }
                            catchcatcher = 45;
                            // Valid becomes true only after every row has parsed. A table with
                            // zero rows therefore gives Valid true with an empty list.
                            data.Valid = true;
                        }
                        catchcatcher = 49;
                    }
                    else
                    {
                        //napaka pri iskanju podatkov
                        catchcatcher = 50;
                        application.getLogger().LogEvent("InternetWorker",
                                "getForecast27DaysDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                                "table=null");
                        catchcatcher = 61;
                        data.Valid = false;
                        catchcatcher = 62;
                    }

                }
                catchcatcher = 63;
            }
            else
            {
                //napaka, podatki niso bili pridobljeni
                catchcatcher = 64;
                application.getLogger().LogEvent("InternetWorker",
                        "getForecast27DaysDataFromAurora2",
                        "data not received " + websiteFromUrl(urlConfiguration));
                catchcatcher = 65;
                data.Valid = false;
                catchcatcher = 66;
            }

            catchcatcher = 67;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 76;
            catchcatcher = 77;
            // Timing is logged only on the normal path. When an exception is thrown, only
            // LogException runs.
            application.getLogger().LogTiming("InternetWorker",
                    "getForecast27DaysDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                    "cela funkcija valid:" + String.valueOf(data.Valid),
                    stopWatchStop - stopWatchStart);
            catchcatcher = 78;
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(data.Valid));
            catchcatcher = 79;
            performanceTrace.stop();

            catchcatcher = 80;
            return data;

        } catch (Exception ex) {
            // The whole cached page is attached to the report so that a failed parse can be
            // reproduced.
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "_Aurora2Forecast27DaysContent",
                    _Aurora2Forecast27DaysContent
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getForecast27DaysDataFromAurora2",
                    catchcatcher,
                    ex.getMessage(),
                    false,
                    exceptionReportKeyElements
            );
            return data;
        }
    }

    /**
     * Returns a decoded bitmap, or null on any non-200 status, an undecodable body, an empty image
     * or an exception. data_Hemisphere is used only to label log and exception entries.
     */
    private Bitmap getHemisphereFromAurora2(final String data_Hemisphere,
                                            String urlConfiguration,
                                            String data_urlParameters)
    {
        //downloads a bitmap, not textual content, so getContentFromInternetOrSendOverGET is not used here
        Bitmap bmp = null;
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getHemisphereFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;
            catchcatcher = 3;
            catchcatcher = 4;
            catchcatcher = 6;
            // The parameters are appended with no separator, so data_urlParameters must already be
            // in the form the URL expects.
            URL url = new URL(urlConfiguration + data_urlParameters);
            // The cast assumes an HTTP or HTTPS URL. Any other scheme throws here, and the catch
            // then returns null.
            HttpURLConnection httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            catchcatcher = 7;
            // A connection that is not established within 5 s fails. Once connected, the read may
            // take up to 60 s, which allows for large image bodies.
            httpConnection.setConnectTimeout(5000);
            catchcatcher = 8;
            httpConnection.setReadTimeout(60000);
            catchcatcher = 9;
            httpConnection.setRequestMethod("GET");

            catchcatcher = 10;
            catchcatcher = 11;
            // getResponseCode sends the request and waits for the response, so a connect or read
            // timeout surfaces as an exception from this line.
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                catchcatcher = 12;
                InputStream in = httpConnection.getInputStream();
                catchcatcher = 13;
                // BitmapFactory returns null when the stream cannot be decoded as an image, and
                // that case is handled below as a failure.
                bmp = BitmapFactory.decodeStream(in);
                in.close();
                catchcatcher = 14;
            } else {
                catchcatcher = 15;
                catchcatcher = 16;
                bmp = null;
            }
            httpConnection.disconnect();
            catchcatcher = 17;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 18;
            long deltaTime = stopWatchStop - stopWatchStart;



            catchcatcher = 19;
            boolean success = true;
            catchcatcher = 20;
            if(bmp==null)
            {
                success = false;
            }
            else
            {
                catchcatcher = 21;
                // A decoded bitmap with no width or height is treated the same as a failed
                // download.
                if(    bmp.getWidth() <= 0
                        || bmp.getHeight() <= 0)
                {
                    catchcatcher = 22;
                    success = false;
                }
            }
            catchcatcher = 23;
            application.getLogger().LogTiming("InternetWorker",
                    "getHemisphereFromAurora2",
                    "valid:" + String.valueOf(success) + " " + urlConfiguration + data_urlParameters,
                    deltaTime);
            performanceTrace.putAttribute("result", "valid:" + String.valueOf(success) + " " + urlConfiguration + data_urlParameters);
            performanceTrace.stop();

            catchcatcher = 24;
            if(success) {
                catchcatcher = 25;
                return bmp;
            }else {
                return null;
            }
        }
        catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[3];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "Hemisphere",
                    data_Hemisphere
            );
            exceptionReportKeyElements[2] = new ExceptionReportKeyElement(
                    "Parameters",
                    data_urlParameters
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getHemisphereFromAurora2:" + data_Hemisphere,
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );

            return null;
        }
    }

    /**
     * Returns null when the response is empty or an exception is thrown. Otherwise it returns an
     * object whose IsValid reflects the server's answer. Callers must tell these two cases apart.
     */
    public NotificationsDataType getNotificationsDataFromAurora2(String urlConfiguration)
    {
        String notificationsContent = "";
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getNotificationsDataFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;
            catchcatcher = 3;
            // Unlike the 27-day forecast, this method has no cache, so every call makes a request.
            notificationsContent = getContentFromInternetOrSendOverGET(urlConfiguration);

            catchcatcher = 31;
            if(notificationsContent.length() > 0)
            {
                catchcatcher = 32;
                NotificationsDataType notificationsData = new NotificationsDataType();
                {
                    catchcatcher = 33;
                    String strValid;
                    strValid = extractValueFromHtml(notificationsContent, "NotificationValid");

                    catchcatcher = 34;
                    String strActive;
                    strActive = extractValueFromHtml(notificationsContent, "NotificationActive");

                    catchcatcher = 35;
                    String notifyText;
                    notifyText = extractValueFromHtml(notificationsContent, "NotificationMessage");

                    catchcatcher = 36;
                    String strNextCheckSeconds;
                    strNextCheckSeconds = extractValueFromHtml(notificationsContent, "NotificationNextCheckSeconds");

                    catchcatcher = 37;
                    // Only the exact, case-sensitive text "True" counts as true. Any other value,
                    // including "true", yields false.
                    if(strValid.equals("True"))
                    {
                        catchcatcher = 38;
                        notificationsData.IsValid = true;
                        catchcatcher = 39;
                    }
                    else
                    {
                        catchcatcher = 40;
                        notificationsData.IsValid = false;
                        catchcatcher = 41;
                    }
                    catchcatcher = 42;
                    if(strActive.equals("True"))
                    {
                        catchcatcher = 43;
                        notificationsData.ShowNotification = true;
                        catchcatcher = 44;
                    }
                    else
                    {
                        catchcatcher = 45;
                        notificationsData.ShowNotification = false;
                        catchcatcher = 46;
                    }
                    catchcatcher = 47;
                    notificationsData.NotificationText = notifyText;
                    catchcatcher = 48;
                    int intNextCheckSeconds;
                    catchcatcher = 49;
                    try{
                        catchcatcher = 50;
                        // A missing or non-numeric interval must not discard the notification, so
                        // this failure is handled locally.
                        intNextCheckSeconds = Integer.parseInt(strNextCheckSeconds);
                        catchcatcher = 51;
                    }catch(Exception ex)
                    {
                        ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
                        exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                                "Url",
                                urlConfiguration
                        );
                        exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                                "NotificationContent",
                                notificationsContent
                        );
                        application.getLogger().LogException("InternetWorker",
                                "getNotificationsDataFromAurora2:" + websiteFromUrl(urlConfiguration) + ":intNextCheckParse",
                                catchcatcher,
                                ex.getMessage(),
                                false,
                                exceptionReportKeyElements);
                        // Fallback interval is 86,400 s (60 * 60 * 24). The parse failure is
                        // logged, but IsValid is left as the server sent it.
                        intNextCheckSeconds = 60 * 60 * 24; //one day
                    }
                    catchcatcher = 52;
                    Calendar calNextCheckTime = Calendar.getInstance();
                    catchcatcher = 53;
                    // NextCheckTime is the current time plus the interval, so a value of 3600
                    // means one hour from now. A negative value produces a time in the past.
                    calNextCheckTime.add(Calendar.SECOND, intNextCheckSeconds);
                    catchcatcher = 54;
                    notificationsData.NextCheckTime = calNextCheckTime;
                }
                catchcatcher = 55;
                long stopWatchStop = System.currentTimeMillis();
                catchcatcher = 56;
                catchcatcher = 57;
                // Timing is logged only when content was received. An empty response returns null
                // without logging anything.
                application.getLogger().LogTiming("InternetWorker",
                        "getNotificationsDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                        "cela funkcija valid:" + String.valueOf(notificationsData.IsValid),
                        stopWatchStop - stopWatchStart);
                performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(notificationsData.IsValid));
                performanceTrace.stop();
                catchcatcher = 58;
                return notificationsData;
            }
            //problem z internetno povezavo
            catchcatcher = 59;
            return null;

        }catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "NotificationContent",
                    notificationsContent
            );
            application.getLogger().LogException("InternetWorker",
                    "getNotificationDataFromAurora2:"+websiteFromUrl(urlConfiguration),
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );
            return null;
        }
    }

    /**
     * Always returns an object, never null. Valid is false when the response is empty, and the
     * object keeps its constructed field values when an exception is thrown during parsing,
     * because the fields are assigned only after parsing has finished.
     */
    private MessageToUserDataType getMessageToUserDataFromAurora2(String urlConfiguration) {

        MessageToUserDataType messageToUserData = new MessageToUserDataType();
        try {

            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getMessageToUserDataFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;

            catchcatcher = 5;

            catchcatcher = 16;
            String dataString = getContentFromInternetOrSendOverGET(urlConfiguration);

            catchcatcher = 17;
            if (dataString.length() > 0) {
                {
                    catchcatcher = 18;
                    boolean isValid = false;
                    boolean isMessageValid = false;
                    boolean isChangeUIDValid = false;
                    boolean isLogToAurora2Valid = false;
                    String messageText = "";
                    catchcatcher = 19;
                    String tmp;
                    catchcatcher = 20;
                    catchcatcher = 21;
                    {
                        catchcatcher = 22;
                        catchcatcher = 23;

                        tmp = extractValueFromHtml(dataString, "valid");

                        catchcatcher = 24;
                        if (tmp.equals("True")) {
                            catchcatcher = 25;
                            isValid = true;
                            catchcatcher = 26;
                        } else {
                            catchcatcher = 27;
                            isValid = false;
                            catchcatcher = 28;
                        }

                        catchcatcher = 29;
                        // The remaining keys are read only when the server marks the response as
                        // valid. Otherwise every flag stays false and messageText stays empty.
                        if (isValid == true) {

                            catchcatcher = 30;
                            tmp = extractValueFromHtml(dataString, "showMessage");
                            catchcatcher = 31;
                            if (tmp.equals("True")) {
                                isMessageValid = true;
                                catchcatcher = 33;
                            } else {
                                isMessageValid = false;
                                catchcatcher = 35;
                            }
                            catchcatcher = 36;
                            // The message text is read only when showMessage is "True", so
                            // ShowMessage false always comes with an empty MessageText.
                            if (isMessageValid) {
                                catchcatcher = 37;
                                messageText = extractValueFromHtml(dataString, "messageText");
                                catchcatcher = 38;
                            }

                            catchcatcher = 39;
                            tmp = extractValueFromHtml(dataString, "logToAurora2");
                            catchcatcher = 40;
                            if (tmp.equals("True")) {
                                isLogToAurora2Valid = true;
                                catchcatcher = 42;
                            } else {
                                isLogToAurora2Valid = false;
                                catchcatcher = 42;
                            }

                            catchcatcher = 43;
                            tmp = extractValueFromHtml(dataString, "changeUID");
                            catchcatcher = 44;
                            if (tmp.equals("True")) {
                                isChangeUIDValid = true;
                                catchcatcher = 46;
                            } else {
                                isChangeUIDValid = false;
                                catchcatcher = 46;
                            }

                            catchcatcher = 47;
                        }
                    }
                    catchcatcher = 48;
                    // All fields are assigned together here, after parsing, so a parse failure
                    // never leaves a partly filled result.
                    messageToUserData.Valid = isValid;
                    catchcatcher = 49;
                    messageToUserData.ChangeUID = isChangeUIDValid;
                    catchcatcher = 50;
                    messageToUserData.LogToAurora2 = isLogToAurora2Valid;
                    catchcatcher = 51;
                    messageToUserData.MessageText = messageText;
                    catchcatcher = 52;
                    messageToUserData.ShowMessage = isMessageValid;
                    catchcatcher = 53;
                }
            } else {

                //napaka, podatki niso bili pridobljeni

                catchcatcher = 54;
                application.getLogger().LogEvent("InternetWorker",
                        "getMessageToUserDataFromAurora2",
                        "data not received " + websiteFromUrl(urlConfiguration));
                catchcatcher = 55;
                messageToUserData.Valid = false;
                catchcatcher = 56;
            }
            catchcatcher = 57;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 58;
            catchcatcher = 59;
            application.getLogger().LogTiming("InternetWorker",
                    "getMessageToUserDataFromAurora2:" + websiteFromUrl(urlConfiguration),
                    "cela funkcija valid:" + String.valueOf(messageToUserData.Valid),
                    stopWatchStop - stopWatchStart);
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(messageToUserData.Valid));
            performanceTrace.stop();
            catchcatcher = 60;

        } catch (Exception ex) {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            // MessageText is set only at the end of parsing, so in most failures it still holds
            // the value from construction.
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "data_messageText",
                    messageToUserData.MessageText
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getMessageToUserDataFromAurora2",
                    catchcatcher,
                    ex.getMessage(),
                    false,
                    exceptionReportKeyElements
            );
        }
        return messageToUserData;
    }

    /**
     * Always returns an object. UID is filled only when newUIDValid is "True", and an empty string
     * is used otherwise. On an empty response or an exception, UID is not assigned.
     */
    private GetUIDDataType getUIDFromAurora2(String urlConfiguration) {
        String data_uid = "";
        GetUIDDataType uidData = new GetUIDDataType();
        // Declared outside the try block so the catch can attach whatever response was received.
        String dataString = "";
        try {

            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("getUIDFromAurora2");
            performanceTrace.start();

            catchcatcher = 2;
            dataString = getContentFromInternetOrSendOverGET(urlConfiguration);

            catchcatcher = 3;
            if (dataString.length() > 0) {
                catchcatcher = 4;
                catchcatcher = 5;
                {
                    catchcatcher = 6;

                    String tmp;
                    tmp = extractValueFromHtml(dataString, "newUIDValid");

                    boolean isValid = false;

                    catchcatcher = 7;
                    if (tmp.equals("True")) {
                        catchcatcher = 8;
                        isValid = true;
                        catchcatcher = 9;
                    } else {
                        catchcatcher = 9;
                        isValid = false;
                    }

                    catchcatcher = 10;
                    if (isValid) {
                        catchcatcher = 11;
                        tmp = extractValueFromHtml(dataString, "newUID");
                        data_uid = tmp;
                        catchcatcher = 12;
                    }
                    catchcatcher = 13;
                    uidData.Valid = isValid;
                    catchcatcher = 14;
                    uidData.UID = data_uid;
                }
                catchcatcher = 15;
            } else {
                //napaka, podatki niso bili pridobljeni

                catchcatcher = 16;
                application.getLogger().LogEvent("InternetWorker",
                        "getUIDFromAurora2",
                        "data not received " + websiteFromUrl(urlConfiguration));
                catchcatcher = 17;
                uidData.Valid = false;
                catchcatcher = 18;
            }
            catchcatcher = 19;
            long stopWatchStop = System.currentTimeMillis();
            catchcatcher = 20;
            catchcatcher = 21;
            application.getLogger().LogTiming("InternetWorker",
                    "getUIDFromAurora2:" + websiteFromUrl(urlConfiguration),
                    "cela funkcija valid:" + String.valueOf(uidData.Valid),
                    stopWatchStop - stopWatchStart);
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(uidData.Valid));
            performanceTrace.stop();
            catchcatcher = 22;

        } catch (Exception ex) {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[2];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            exceptionReportKeyElements[1] = new ExceptionReportKeyElement(
                    "ResponseContent",
                    dataString
            );
            application.getLogger().LogException(
                    "InternetWorker",
                    "getUIDFromAurora2",
                    catchcatcher,
                    ex.getMessage(),
                    false,
                    exceptionReportKeyElements
            );
        }
        return uidData;
    }

    /**
     * The configuration travels in the request URL. Success means the server answered Logged with
     * "True". An empty response returns false without logging an event.
     */
    public boolean sendConfigToAurora2(String urlConfiguration)
    {
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("sendConfigToAurora2");
            performanceTrace.start();

            catchcatcher = 2;

            String dataString = getContentFromInternetOrSendOverGET(urlConfiguration);

            if(dataString.length() > 0)
            {
                catchcatcher = 34;

                String tmp;
                boolean result;
                tmp = extractValueFromHtml(dataString, "Logged");
                catchcatcher = 35;
                if(tmp.equals("True"))
                {
                    catchcatcher = 36;
                    result = true;
                    catchcatcher = 37;
                }
                else
                {
                    catchcatcher = 37;
                    result = false;
                }

                catchcatcher = 38;
                long stopWatchStop = System.currentTimeMillis();
                catchcatcher = 39;
                catchcatcher = 40;
                application.getLogger().LogTiming("InternetWorker",
                        "sendConfigToAurora2:" + websiteFromUrl(urlConfiguration),
                        "cela funkcija valid:" + String.valueOf(result),
                        stopWatchStop - stopWatchStart);
                performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(result));
                performanceTrace.stop();

                catchcatcher = 41;
                return result;
            }
            else
            {
                catchcatcher = 42;
                //problem z internetno povezavo
                return false;
            }

        }catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[1];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",
                    urlConfiguration
            );
            application.getLogger().LogException("InternetWorker",
                    "sendConfigToAurora2:"+websiteFromUrl(urlConfiguration),
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );
            return false;
        }

    }

    /**
     * Runs five sequential pings and returns the fastest time, or -1 if any ping fails or an
     * exception is thrown. For example, times of 120, 95, 130, 101 and 98 return 95, while 120,
     * -1, 130, 101 and 98 return -1.
     */
    private int serverPingTestToAurora2Manager(String urlConfiguration)
    {
        try
        {
            catchcatcher = 1;
            long stopWatchStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace performanceTrace = FirebasePerformance.getInstance().newTrace("serverPingTestToAurora2Manager");
            catchcatcher = 3;
            performanceTrace.start();

            catchcatcher = 4;
            int[] times = new int[5];

            catchcatcher = 5;
            {
                for(int i=0; i<5; i++)
                {
                    catchcatcher = 6;
                    times[i] = serverPingTestToAurora2(urlConfiguration);
                    catchcatcher = 7;
                }
            }

            catchcatcher = 8;
            // Starting value for the minimum. If every ping takes 1,000,000 or more, this value is
            // returned unchanged.
            int minCasGeneriranjaSporocila = 1000000;
            boolean isValid = true;

            catchcatcher = 9;
            for(int i=0; i<times.length; i++)
            {
                catchcatcher = 10;
                // Any negative time, not only -1, marks the whole run as invalid. The loop still
                // scans every entry, but a single failure is enough to force the -1 result.
                if(times[i]>-1)
                {
                    catchcatcher = 11;
                    if(times[i]<minCasGeneriranjaSporocila)
                    {
                        catchcatcher = 12;
                        minCasGeneriranjaSporocila = times[i];
                        catchcatcher = 13;
                    }else
                    {
                        catchcatcher = 14;
                    }
                }else
                {
                    catchcatcher = 15;
                    isValid = false;
                    catchcatcher = 16;
                }
            }
            catchcatcher = 17;
            // Unlike the other methods, this one logs no timing entry, and its performance trace
            // records only whether the run was valid.
            performanceTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(isValid));
            catchcatcher = 18;
            performanceTrace.stop();

            catchcatcher = 19;
            if(isValid)
            {
                catchcatcher = 20;
                return minCasGeneriranjaSporocila;
            }
            else
            {
                catchcatcher = 21;
                return -1;
            }

        }catch(Exception ex)
        {
            ExceptionReportKeyElement exceptionReportKeyElements[] = new ExceptionReportKeyElement[1];
            exceptionReportKeyElements[0] = new ExceptionReportKeyElement(
                    "Url",

                    urlConfiguration
            );
            application.getLogger().LogException("InternetWorker",
                    "serverPingTestToAurora2Manager:"+websiteFromUrl(urlConfiguration),
                    catchcatcher,
                    ex.toString(),
                    false,
                    exceptionReportKeyElements
            );
            return -1;
        }
    }

    /*
 * Sends requests to the Aurora servers and reads the results, plus a helper that pulls a value
 * out of the returned HTML.
 */

    /**
     * Times one GET round trip in milliseconds. It returns -1 for an empty body or any exception;
     * only exceptions are reported.
     */
    public int serverPingTestToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 3;
            if (outputStr.length() > 0) {
                catchcatcher = 4;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 5;
                // The elapsed time includes the whole fetch. A fast answer can give 0, which still
                // counts as success, because only -1 signals failure.
                int timing = (int) (timingEnd - timingStart);
                catchcatcher = 6;
                return timing;}
            else {
                catchcatcher = 7;
                return -1;
            }
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            // The label carries only the site part of the URL, while the full URL goes in the key
            // elements.
            application.getLogger().LogException("InternetWorker", "serverPingTestToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return -1;
        }

    }

    /**
     * Fetches the server-selection settings and stores them in the application. It returns false
     * for an empty body or any failure.
     */
    private boolean getManageServersDataFromAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getManageServersDataFromAurora2");
            myTrace.start();
            catchcatcher = 2;
            String responseString;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 3;
            if (outputStr.length() > 0) {
                boolean valid = true;
                catchcatcher = 4;
                responseString = extractValueFromHtml(outputStr, "selectPrimaryServer");
                catchcatcher = 5;
                // Both values are parsed before either setter runs. A missing tag gives "",
                // parseInt("") throws, and the catch returns false with neither setting changed.
                int useServerInteger = Integer.parseInt(responseString);
                catchcatcher = 6;
                responseString = extractValueFromHtml(outputStr, "changeServerTreshold_ms");
                catchcatcher = 7;
                int changeServerTresholdInteger = Integer.parseInt(responseString);
                catchcatcher = 8;
                application.Internet_setUseServer(useServerInteger);
                catchcatcher = 9;
                application.Internet_setChangeServerTreshold(changeServerTresholdInteger);
                catchcatcher = 10;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 21;
                catchcatcher = 22;
                // valid is always true on this branch, because a response without numeric values
                // never gets here: parsing throws first.
                application.getLogger().LogTiming("InternetWorker", "getManageServersDataFromAurora2:" + websiteFromUrl(CheckingURL), "valid:" + String.valueOf(valid), timingEnd - timingStart);
                myTrace.putAttribute("result", "valid:" + String.valueOf(valid));
                myTrace.stop();
                catchcatcher = 23;
                return valid;
            } else {
                catchcatcher = 24;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 25;
                catchcatcher = 26;
                application.getLogger().LogTiming("InternetWorker", "getManageServersDataFromAurora2:" + websiteFromUrl(CheckingURL), "valid:" + String.valueOf(false), timingEnd - timingStart);
                myTrace.putAttribute("result", "valid:" + String.valueOf(false));
                myTrace.stop();
                catchcatcher = 27;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "getManageServersDataFromAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Posts commentRacunalnik as the request body and returns true only when one of up to three
     * attempts gets HTTP 200.
     */
    public boolean sendCommentToAurora2(String postUrl, String commentRacunalnik) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendCommentToAurora2");
            myTrace.start();
            catchcatcher = 2;
            boolean end_result = false;
            int numberOfAttemps = 0;
            HttpURLConnection conn;
            DataOutputStream wr;
            catchcatcher = 3;
            catchcatcher = 4;
            // up to three attempts, until the server answers with HTTP 200
            do {
                catchcatcher = 5;
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(postUrl).openConnection());
                catchcatcher = 6;
                conn.setConnectTimeout(5000);
                catchcatcher = 7;
                conn.setReadTimeout(60000);
                catchcatcher = 8;
                conn.setDoOutput(true);
                catchcatcher = 9;
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                catchcatcher = 10;
                wr = new DataOutputStream(conn.getOutputStream());
                catchcatcher = 11;
                // The body is sent in the charset the request declares, so every character
                // reaches the server unchanged.
                wr.write(commentRacunalnik.getBytes("UTF-8"));
                catchcatcher = 12;
                wr.flush();
                catchcatcher = 13;
                wr.close();
                catchcatcher = 14;
                // getResponseCode sends the request and waits for the status line, so a slow
                // server hits the read timeout here.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    catchcatcher = 15;
                    end_result = true;
                } else {
                    catchcatcher = 16;
                    end_result = false;
                }
                numberOfAttemps++;
            } while (numberOfAttemps < 3 && end_result == false);
            catchcatcher = 17;
            long timingEnd = System.currentTimeMillis();
            catchcatcher = 18;
            catchcatcher = 19;
            application.getLogger().LogTiming("InternetWorker", "sendCommentToAurora2:" + websiteFromUrl(postUrl), "cela funkcija result:" + String.valueOf(end_result), timingEnd - timingStart);
            myTrace.putAttribute("result", "cela funkcija result:" + String.valueOf(end_result));
            myTrace.stop();
            catchcatcher = 20;
            return end_result;
        } catch (Exception ex) {
            // The whole request body goes into the exception report along with the URL.
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", postUrl),
                    new ExceptionReportKeyElement("Params", commentRacunalnik)};
            application.getLogger().LogException("InternetWorker", "sendCommentToAurora2:" + websiteFromUrl(postUrl), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns true when the Logged div of the response contains "True". Failures other than
     * exceptions are not logged.
     */
    public boolean sendLogManageServersToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            catchcatcher = 3;
            catchcatcher = 4;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 5;
            if (outputStr.length() > 0) {
                catchcatcher = 6;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 7;
                boolean valid;
                // This uses contains rather than equals, so any value holding "True" anywhere,
                // such as "NotTrue", counts as logged. The other log senders require an exact
                // match.
                if (logged.contains("True")) {
                    catchcatcher = 8;
                    catchcatcher = 9;
                    valid = true;
                    }
                else {
                    catchcatcher = 10;
                    catchcatcher = 21;
                    valid = false;
                }
                catchcatcher = 22;
                // No timing entry or trace is written here; the measured times are not used.
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 23;
                catchcatcher = 24;
                return valid;
            } else
                return false;
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogManageServersToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Sends one log entry by GET and returns true only when the Logged div holds exactly "True".
     * An empty body or any exception gives false.
     */
    public boolean sendLogEventToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogEventToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            catchcatcher = 7;
            if (outputStr.length() > 0) {
                catchcatcher = 8;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 9;
                // The match is exact and case-sensitive, so "true", or "True" with surrounding
                // whitespace, counts as not logged.
                if (logged.equals("True")) {
                    catchcatcher = 10;
                    valid = true;
                    catchcatcher = 11;
                }
                else {
                    catchcatcher = 12;
                    valid = false;
                    catchcatcher = 13;
                }
                catchcatcher = 14;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 15;
                catchcatcher = 16;
                application.getLogger().LogTiming("InternetWorker", "sendLogEventToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 17;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 18;
                myTrace.stop();
                catchcatcher = 19;
                return valid;
                }
            else {
                // An empty response returns false without writing a timing entry.
                catchcatcher = 20;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogEventToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Same check as sendLogEventToAurora2, under its own trace and timing label.
     */
    public boolean sendLogExceptionToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogExceptionToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            catchcatcher = 7;
            if (outputStr.length() > 0) {
                catchcatcher = 8;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 9;
                if (logged.equals("True")) {
                    catchcatcher = 10;
                    valid = true;
                    catchcatcher = 11;
                }
                else {
                    catchcatcher = 12;
                    valid = false;
                    catchcatcher = 13;
                }
                catchcatcher = 14;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 15;
                catchcatcher = 16;
                application.getLogger().LogTiming("InternetWorker", "sendLogExceptionToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 17;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 18;
                myTrace.stop();
                catchcatcher = 19;
                return valid;
            }
            else {
                catchcatcher = 20;
                return false;
            }
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogExceptionToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Same check as sendLogEventToAurora2, under its own trace and timing label.
     */
    public boolean sendLogTimingToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogTimingToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            if (outputStr.length() > 0) {
                catchcatcher = 7;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 8;
                if (logged.equals("True")) {
                    catchcatcher = 9;
                    valid = true;
                    catchcatcher = 10;
                }
                else {
                    catchcatcher = 11;
                    valid = false;
                    catchcatcher = 12;
                }
                catchcatcher = 13;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 14;
                catchcatcher = 15;
                application.getLogger().LogTiming("InternetWorker", "sendLogTimingToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 16;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 17;
                myTrace.stop();
                catchcatcher = 18;
                return valid;
                }
            else
            {
                catchcatcher = 19;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogTimingToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Same check as sendLogEventToAurora2, under its own trace and timing label.
     */
    public boolean sendLogScreenToAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendLogScreenToAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            if (outputStr.length() > 0) {
                catchcatcher = 7;
                String logged = extractValueFromHtml(outputStr, "Logged");
                catchcatcher = 8;
                if (logged.equals("True")) {
                    catchcatcher = 9;
                    valid = true;
                    catchcatcher = 10;
                }
                else {
                    catchcatcher = 11;
                    valid = false;
                    catchcatcher = 12;
                }
                catchcatcher = 13;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 14;
                catchcatcher = 15;
                application.getLogger().LogTiming("InternetWorker", "sendLogScreenToAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                catchcatcher = 16;
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                catchcatcher = 17;
                myTrace.stop();
                catchcatcher = 18;
                return valid;}
            else
                return false;
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "sendLogScreenToAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns true only when the PingSuccessful div of the response holds exactly "True".
     */
    public boolean getPingFromAurora2(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getPingFromAurora2");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 6;
            if (outputStr.length() > 0) {
                catchcatcher = 27;
                String pingSuccessful = extractValueFromHtml(outputStr, "PingSuccessful");
                catchcatcher = 28;
                if (pingSuccessful.equals("True")) {
                    catchcatcher = 29;
                    valid = true;
                }
                else {
                    catchcatcher = 30;
                    valid = false;
                }
                long timingEnd;
                timingEnd = System.currentTimeMillis();
                catchcatcher = 31;
                catchcatcher = 32;
                application.getLogger().LogTiming("InternetWorker", "getPingFromAurora2:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                myTrace.stop();
                catchcatcher = 33;
                return valid;
                } else {
                catchcatcher = 34;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "getPingFromAurora2:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns true when the fetched page contains "google" at least five times, counted as the
     * loop below does.
     */
    public boolean getPingFromGoogle(String CheckingURL) {
        try {
            catchcatcher = 1;
            long timingStart = System.currentTimeMillis();
            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("getPingFromGoogle");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;
            boolean valid = false;
            catchcatcher = 5;
            String outputStr = getContentFromInternetOrSendOverGET(CheckingURL);
            catchcatcher = 7;
            if (outputStr.length() > 0) {
                catchcatcher = 28;
                catchcatcher = 29;
                int position = 0;
                int counterOccurences = 0;
                // the page counts as a valid answer once "google" occurs at least five times
                while (position < outputStr.length() && counterOccurences < 5) {
                    catchcatcher = 30;
                    // The increment runs before each search, so the first search starts at index 1
                    // and an occurrence at index 0 is never counted. Each later search starts one
                    // past the previous match. Matching is case-sensitive, so "Google" does not
                    // count.
                    position++;
                    position = outputStr.indexOf("google", position);
                    if (position < 0) {
                        break;
                    }
                    catchcatcher = 31;
                    counterOccurences++;
                    catchcatcher = 32;
                }
                catchcatcher = 33;
                if (counterOccurences >= 5) {
                    catchcatcher = 34;
                    valid = true;
                } else {
                    catchcatcher = 35;
                    valid = false;
                }
                catchcatcher = 36;
                long timingEnd = System.currentTimeMillis();
                catchcatcher = 37;
                catchcatcher = 38;
                application.getLogger().LogTiming("InternetWorker", "getPingFromGoogle:" + websiteFromUrl(CheckingURL), "cela funkcija valid:" + String.valueOf(valid), timingEnd - timingStart);
                myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(valid));
                myTrace.stop();
                catchcatcher = 39;
                return valid;
            } else {
                catchcatcher = 40;
                return false;}
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Url", CheckingURL)};
            application.getLogger().LogException("InternetWorker", "getPingFromGoogle:" + websiteFromUrl(CheckingURL), catchcatcher, ex.toString(), false, elements);
            return false;
        }
    }

    /**
     * Returns the text between the first <div id="TagId"> and the next "</div>". It returns ""
     * when the tag is missing, and also when the div is empty, so callers cannot tell the two
     * cases apart. The match is exact: extra attributes, other quoting or spacing inside the tag
     * make it miss. For <div id="Logged">True</div> the marker is 17 characters long, "</div>"
     * starts at 21, and the result is "True".
     */
    private String extractValueFromHtml(String html, String TagId) {
        try {
            catchcatcher = 1;
            // This helper overwrites catchcatcher with its own steps 1 to 9. Callers set their
            // next step right after it returns, so a later failure in the caller still reports the
            // caller's step.
            String idString = "<div id=\"" + TagId + "\">";
            catchcatcher = 2;
            int startPosition = 0, endPosition = 0;
            catchcatcher = 3;
            startPosition = html.indexOf(idString);
            catchcatcher = 4;
            if (startPosition > -1) {
                catchcatcher = 5;
                endPosition = html.indexOf("</div>", startPosition);
                catchcatcher = 6;
            }
            catchcatcher = 7;
            // When the marker is found, endPosition cannot equal startPosition, since "</div>"
            // never matches where "<div" starts. This test therefore rejects a missing closing
            // tag, where endPosition is -1.
            if ((startPosition > -1) && (endPosition > startPosition)) {
                catchcatcher = 8;
                // A nested div cuts the value short at the inner closing tag, because only the
                // first "</div>" after the marker is used.
                return html.substring(startPosition + idString.length(), endPosition); // vrne string, ki je namenjen nazaj v aplikacijo
            } else {
                catchcatcher = 9;
                return "";
            }
        } catch (Exception ex) {
            ExceptionReportKeyElement[] elements = {new ExceptionReportKeyElement("Content", html),
                    new ExceptionReportKeyElement("tag_id", TagId)};
            application.getLogger().LogException("InternetWorker", "extractValueFromHtml", catchcatcher, ex.toString(), false, elements);
            return "";
        }
    }

    /*
     * Helper for HTTP requests and HTML table parsing. Each method sets catchcatcher before risky
     * steps, so a logged exception carries the last step reached. Helpers called from a method
     * overwrite it with their own markers. So a marker logged after such a call may belong to the
     * helper.
     */

    /**
     * Result holder for parseCurrentKp. Both fields stay null if parsing fails.
     */
    private class convertKpClass
    {
        public String Time;
        public String Value;
    }

    /**
     * Splits HTML table markup into a rows-by-cells array. Any exception, including a null
     * argument, is logged and gives null.
     */
    private String[][] extractTabel(String TabelContent)
    {
        try
        {
            catchcatcher = 1;
            final String TrTag = "<tr";
            final String TdTag = "<td";
            final String EndTrTag = "</tr>";
            final String EndTdTag = "</td>";

            int ActPos = -1;
            int NSize = 0;
            do
            {
                catchcatcher = 4;
                ActPos = TabelContent.indexOf(TrTag, ActPos + 1);
                catchcatcher = 5;
                ++NSize;
                catchcatcher = 6;
            } while (ActPos > -1);
            catchcatcher = 7;
            // The loop runs once more than there are "<tr" matches, because the last pass is the
            // search that returns -1. For example, two rows give three passes and NSize 2.
            NSize = NSize-1;

            catchcatcher = 10;
            // The column count is taken from the first row only. Missing "<tr" or "</tr>" makes
            // substring throw, and the method returns null.
            String FirstRow = TabelContent.substring(TabelContent.indexOf(TrTag), TabelContent.indexOf(EndTrTag));
            catchcatcher = 11;
            ActPos = -1;
            int MSize = 0;
            do
            {
                catchcatcher = 12;
                ActPos = FirstRow.indexOf(TdTag, ActPos + 1);
                catchcatcher = 13;
                ++MSize;
                catchcatcher = 14;
            } while (ActPos > -1);
            catchcatcher = 15;
            // Same count-minus-one as for rows. A first row with three "<td" gives MSize 3.
            MSize = MSize - 1;

            catchcatcher = 16;
            // Every row must hold at least MSize cells. A shorter row makes a later indexOf return
            // -1, the substring throws, and the whole table is returned as null.
            String[][] Result = new String[NSize][MSize];
            catchcatcher = 21;

            ActPos = 0;
            for(int i=0;i<NSize;++i)
            {
                catchcatcher = 22;
                int RowStart = TabelContent.indexOf(TrTag,ActPos);
                catchcatcher = 23;
                // ActPos moves to this row's "</tr>", so the next search starts after the current
                // row.
                ActPos = TabelContent.indexOf(EndTrTag, RowStart);
                catchcatcher = 24;
                String Element = TabelContent.substring(RowStart, ActPos);
                catchcatcher = 27;

                int ElementPos = 0;
                for (int j = 0; j < MSize; ++j)
                {
                    catchcatcher = 28;
                    // skip "<td" and the character following it
                    ElementPos = Element.indexOf(TdTag, ElementPos) + 4;
                    catchcatcher = 29;
                    // The cell text runs up to the next "</td>". With "<td>5</td>" the +4 step
                    // lands on "5", and the cell is "5". Attributes on "<td ...>" after the fourth
                    // character stay in the cell text.
                    int EndElementPos = Element.indexOf(EndTdTag, ElementPos);
                    catchcatcher = 30;
                    Result[i][j] = Element.substring(ElementPos, EndElementPos);
                    ElementPos = EndElementPos;
                    catchcatcher = 31;
                }
                catchcatcher = 32;
            }
            catchcatcher = 33;
            return  Result;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("TabelContent", TabelContent) };
            application.getLogger().LogException("InternetWorker","extractTabel",catchcatcher,ex.getMessage(),false,keyList);
            return null;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" by fixed positions. Separators are not checked. Fields not set
     * here, such as milliseconds and time zone, keep the values of the current time from
     * Calendar.getInstance.
     */
    private Calendar getCalendarFromTransferString(String TransferTimeString)
    {
        try
        {
            catchcatcher = 1;
            // Any other length logs "wrongParam" and returns null. A null argument reaches the
            // catch and also returns null.
            if (TransferTimeString.length() == 19)
            {
                catchcatcher = 2;
                int nYear = Integer.parseInt(TransferTimeString.substring(0, 4));
                catchcatcher = 3;
                // Calendar months are zero-based, so "03" becomes 2.
                int nMonth = Integer.parseInt(TransferTimeString.substring(5, 7)) - 1;
                catchcatcher = 4;
                int nDay = Integer.parseInt(TransferTimeString.substring(8, 10));
                catchcatcher = 5;
                int nHour = Integer.parseInt(TransferTimeString.substring(11, 13));
                catchcatcher = 6;
                int nMinute = Integer.parseInt(TransferTimeString.substring(14, 16));
                catchcatcher = 7;
                int nSecond = Integer.parseInt(TransferTimeString.substring(17, 19));
                catchcatcher = 8;

                Calendar rv = Calendar.getInstance();
                catchcatcher = 9;
                rv.set(Calendar.YEAR, nYear);
                catchcatcher = 10;
                rv.set(Calendar.MONTH, nMonth);
                catchcatcher = 11;
                rv.set(Calendar.DATE, nDay);
                catchcatcher = 12;
                rv.set(Calendar.HOUR_OF_DAY, nHour);
                catchcatcher = 13;
                rv.set(Calendar.MINUTE, nMinute);
                catchcatcher = 14;
                rv.set(Calendar.SECOND, nSecond);
                catchcatcher = 15;
                return rv;
            }
            else
            {
                application.getLogger().LogEvent("InternetWorker","getCalendarFromTransferString","wrongParam");
                return null;
            }
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("TransferTimeString", TransferTimeString) };
            application.getLogger().LogException("InternetWorker","getCalendarFromTransferString",catchcatcher,ex.getMessage(),true,keyList);
            return null;
        }
    }

    private String websiteFromUrl(String Url)
    {
        try
        {
            catchcatcher = 1;
            int Start = Url.indexOf("://");
            catchcatcher = 2;
            if (Start > -1)
            {
                catchcatcher = 3;
                int End = Url.indexOf(".", Start + 3);
                catchcatcher = 4;
                if (End > -1)
                {
                    catchcatcher = 5;
                    return Url.substring(Start + 3, End);
                }
                else
                {
                    catchcatcher = 6;
                    return Url.substring(Start + 3);
                }
            }
            else
            {
                catchcatcher = 7;
                application.getLogger().LogEvent("InternetWorker","websiteFromUrl","wrongParam");
                // A missing "://" returns "", the same value as a failure in the catch.
                return "";
            }
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", Url) };
            application.getLogger().LogException("InternetWorker","websiteFromUrl",catchcatcher,ex.getMessage(),true,keyList);
            return "";
        }

    }
    /**
     * readLine strips line terminators, so the lines are joined with no separator. A read error
     * returns "", which looks the same as an empty body.
     */
    private String readStream(InputStream is)
    {
        try
        {
            catchcatcher = 1;
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            catchcatcher = 2;
            StringBuilder sb = new StringBuilder();
            catchcatcher = 3;
            String line;
            while ((line = br.readLine()) != null)
            {
                catchcatcher = 4;
                sb.append(line);
                catchcatcher = 5;
            }
            catchcatcher = 6;
            is.close();
            catchcatcher = 7;
            return sb.toString();
        }
        catch (Exception ex)
        {
            application.getLogger().LogException("InternetWorker","readStream",catchcatcher,ex.toString(),false,null);
            try { is.close(); } catch (Exception e) { }
            return "";
        }
    }

    /**
     * Makes at most two GET attempts. It tries again only when the first attempt gave a non-200
     * code or an empty body. An exception on any attempt stops further tries and returns "".
     */
    private String getContentFromInternetOrSendOverGET(final String Url)
    {
        try
        {
            catchcatcher = 1;
            long started = System.currentTimeMillis();
            String result = "";

            boolean succ = false;
            int count = 0;
            do
            {
                catchcatcher = 6;
                HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(Url).openConnection());
                catchcatcher = 7;
                // 5 s to connect and 60 s per read wait. These apply to each attempt separately.
                connection.setConnectTimeout(5000);
                catchcatcher = 8;
                connection.setReadTimeout(60000);
                catchcatcher = 9;
                connection.setRequestMethod("GET");
                catchcatcher = 11;

                // This call sends the request. Until here, only settings were made.
                int responseCode =connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    catchcatcher = 12;
                    InputStream in = connection.getInputStream();
                    catchcatcher = 13;

                    result = readStream(in);
                    catchcatcher = 15;
                    succ = true;
                }
                else
                {
                    catchcatcher = 17;
                    result = "";
                }
                connection.disconnect();

                catchcatcher = 18;
                ++count;
                catchcatcher = 19;
            } while ((count<2) && (result.length()==0));
            catchcatcher = 20;
            if (succ)
            {
                catchcatcher = 22;
            }
            catchcatcher = 23;
            long ended = System.currentTimeMillis();
            catchcatcher = 26;

            return result;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", Url) };
            application.getLogger().LogException("InternetWorker","getContentFromInternetOrSendOverGET",catchcatcher,ex.getMessage(),false,keyList);
            return "";
        }
    }
    /**
     * Same retry scheme as GET but with up to three attempts. The result is "" when every attempt
     * fails or any step throws.
     */
    private String sendOverPOST(final String Url, final String PostParams)
    {
        try {
            catchcatcher = 1;
            long started = System.currentTimeMillis();


            Trace myTrace = FirebasePerformance.getInstance().newTrace("sendOverPOST");
            myTrace.start();
            catchcatcher = 5;

            String result = "";

            boolean succ = false;
            int count = 0;
            do
            {
                catchcatcher = 6;
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(Url).openConnection());
                catchcatcher = 7;
                connection.setConnectTimeout(5000);
                catchcatcher = 8;
                connection.setReadTimeout(60000);
                catchcatcher = 9;
                connection.setRequestMethod("POST");
                catchcatcher = 10;
                connection.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                catchcatcher = 11;
                // writeBytes keeps only the low byte of each char. PostParams must therefore
                // already be ASCII, for example URL-encoded form text.
                wr.writeBytes(PostParams);
                catchcatcher = 12;
                wr.flush();
                catchcatcher = 13;
                wr.close();
                catchcatcher = 15;


                int responseCode = connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    catchcatcher = 16;
                    InputStream in = connection.getInputStream();
                    catchcatcher = 17;

                    result = readStream(in);
                    catchcatcher = 19;
                    succ = true;
                } else {
                    catchcatcher = 21;
                    result = "";
                }
                connection.disconnect();

                catchcatcher = 22;
                ++count;
                catchcatcher = 23;
            } while ((count < 3) && (result.length() == 0));
            catchcatcher = 24;
            if (succ)
            {
                catchcatcher = 25;
                // Logs host label and attempt count, for example "api:2".
                application.getLogger().LogEvent("InternetWorker", "sendOverPOST", websiteFromUrl(Url) + ":" + String.valueOf(count));
                catchcatcher = 26;
            }
            catchcatcher = 27;
            long ended = System.currentTimeMillis();
            // The duration covers all attempts, including failed ones.
            long duration = ended - started;
            catchcatcher = 29;
            application.getLogger().LogTiming("InternetWorker", "sendOverPOST", websiteFromUrl(Url)+":"+String.valueOf(succ), duration);
            myTrace.putAttribute("result",websiteFromUrl(Url)+":"+String.valueOf(succ));
            myTrace.stop();
            catchcatcher = 30;
            return result;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", Url),new ExceptionReportKeyElement("Params", PostParams) };
            application.getLogger().LogException("InternetWorker","sendOverPOST",catchcatcher,ex.getMessage(),false,keyList);
            return "";
        }
    }
    /**
     * Uploads the file body as a chunked stream. It returns true only for status 200, so any other
     * code, including other 2xx, is reported as not sent. Exceptions, such as a missing file,
     * return false.
     */
    public boolean SendFile(String UrlString, File filename)
    {
        try
        {
            catchcatcher = 1;
            long started = System.currentTimeMillis();

            final String LogTagSendFile = "SendFile";

            catchcatcher = 2;
            Trace myTrace = FirebasePerformance.getInstance().newTrace("SendFile");
            catchcatcher = 3;
            myTrace.start();
            catchcatcher = 4;

            boolean success = false;

            DefaultHttpClient httpClient = new DefaultHttpClient();
            catchcatcher = 5;
            HttpPost httpPost = new HttpPost(UrlString);
            catchcatcher = 6;

            // A length of -1 means the size is unknown. This goes together with chunked transfer
            // below.
            InputStreamEntity isen = new InputStreamEntity(new FileInputStream(filename),-1L);
            catchcatcher = 7;

            // attach file stream to request
            isen.setContentType("binary/octet-stream");
            catchcatcher = 8;
            isen.setChunked(true);
            catchcatcher = 9;

            // attach entity to request
            httpPost.setEntity(isen);
            catchcatcher = 10;


            // fire request
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
            catchcatcher = 11;
            int StatusCode =response.getStatusLine().getStatusCode();
            catchcatcher = 12;
            httpClient.getConnectionManager().shutdown();
            if (StatusCode == 200) //OK
            {
                catchcatcher = 14;
                success = true;
            }
            else
            {
                catchcatcher = 16;
                application.getLogger().LogEvent("InternetWorker", LogTagSendFile, "NotSent:" + String.valueOf(StatusCode));
                success = false;
            }
            catchcatcher = 17;
            long ended = System.currentTimeMillis();
            long duration = ended - started;
            catchcatcher = 29;
            application.getLogger().LogTiming("InternetWorker", LogTagSendFile, websiteFromUrl(UrlString)+":"+String.valueOf(success), duration);
            myTrace.putAttribute("result",websiteFromUrl(UrlString)+":"+String.valueOf(success));
            myTrace.stop();
            catchcatcher = 30;

            return success;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("Url", UrlString) };
            application.getLogger().LogException("InternetWorker","SendFile",catchcatcher,ex.getMessage(),false,keyList);
            return false;
        }
    }

    /**
     * Builds the element list with the KpTrenutno entry first, then each KpKratkorocno entry in
     * order. A null Data1 gives an empty result with Valid left at its default.
     */
    private AuroraCurrentKpDataType currentKp1To2(AuroraCurrentKpDataType1 Data1)
    {
        AuroraCurrentKpDataType Data2 = new AuroraCurrentKpDataType();
        try
        {
            catchcatcher = 1;
            if (Data1 != null)
            {
                if (Data1.ValidData)
                {
                    catchcatcher = 2;
                    convertKpClass Trenutno = parseCurrentKp(Data1.KpTrenutno);
                    catchcatcher = 3;
                    Data2.AuroraCurrentKpData.add(new AuroraCurrentKpDataTypeElement(Trenutno.Time, Trenutno.Value));
                    catchcatcher = 4;
                    for (String element : Data1.KpKratkorocno) {
                        catchcatcher = 5;
                        convertKpClass conv = parseCurrentKp(element);
                        catchcatcher = 6;
                        Data2.AuroraCurrentKpData.add(new AuroraCurrentKpDataTypeElement(conv.Time, conv.Value));
                        catchcatcher = 7;
                    }
                    catchcatcher = 8;
                }
            }
            catchcatcher = 9;
            // This step is reached only when nothing above threw. After an exception, the elements
            // added so far stay in the list and Valid keeps its default.
            if (Data1 != null)
                Data2.Valid = Data1.ValidData;
        }
        catch (Exception ex)
        {
            application.getLogger().LogException("InternetWorker","currentKp1To2",catchcatcher,ex.getMessage(),false,null);
        }
        return Data2;
    }
    /**
     * Time is the text before the first comma. Value runs from "Kp" or "kp" to the end. For
     * example, "21:00, kp 4" gives Time "21:00" and Value "Kp 4".
     */
    private convertKpClass parseCurrentKp(String Element)
    {
        convertKpClass rv = new convertKpClass();
        try
        {
            catchcatcher = 1;
            int CommaIndex = Element.indexOf(",");
            catchcatcher = 2;
            int KpIndex = Element.indexOf("Kp");
            catchcatcher = 3;
            if (KpIndex == -1)
            {
                catchcatcher = 4;
                KpIndex = Element.indexOf("kp");
                catchcatcher = 5;
            }
            catchcatcher = 6;
            // No comma, or no "Kp"/"kp" (KpIndex -1), makes substring throw. rv is then returned
            // with null fields.
            String Time = Element.substring(0, CommaIndex);
            catchcatcher = 7;
            String Value = Element.substring(KpIndex);
            catchcatcher = 8;
            rv.Time = Time;
            catchcatcher = 9;
            // Every "kp" in the value is changed, not only the first.
            rv.Value = Value.replace("kp", "Kp");
            catchcatcher = 10;
        }
        catch (Exception ex)
        {
            ExceptionReportKeyElement[] keyList = {new ExceptionReportKeyElement("CurrentKpAurora1Format", Element) };
            application.getLogger().LogException("InternetWorker","parseCurrentKp",catchcatcher,ex.getMessage(),false,keyList);
        }
        return rv;
    }

    /*
     * Converts raw forecast table cells into timed Kp entries and builds the ordered list of
     * server-selection URLs. Failures are reported through the application logger with the step
     * counter catchcatcher. That counter is one field shared by all methods, so a nested call
     * overwrites the caller's step.
     */
    // -------------------------- 3 days forecast data ----------------------------

    //**
    //* Forecast 3 days converting - first step
    private AuroraForecast3DaysKpInternDataType forecast3Days1To2(AuroraForecast3DaysKpDataType rawData) {

        // The result is created before the try, so null, invalid or failing input still returns a
        // non-null object to the caller.
        AuroraForecast3DaysKpInternDataType result = new AuroraForecast3DaysKpInternDataType();

        try {
            // check data itself
            catchcatcher = 1;
            // Null or invalid raw data adds no slots and only sets Valid to false; nothing is
            // logged on this path.
            if (rawData != null && rawData.ValidData) {

                // Parse basic time
                catchcatcher = 2;
                catchcatcher = 3;
                // getDateTime catches its own errors and returns null, so an unparseable Cell_1_2
                // shows up as a NullPointerException at the first clone below, logged under step
                // 4. It also writes to catchcatcher, overwriting this method's step counter while
                // it runs.
                Calendar rawTime = getDateTime(rawData.Cell_1_2.Value);

                // copy the base time for every 3-hour slot
                catchcatcher = 4;
                // Each slot gets its own clone because Calendar.add changes the instance in place;
                // shifting one shared instance would move every slot that refers to it.
                // rawTime00UTC stays at the base time.
                Calendar rawTime00UTC = (Calendar) rawTime.clone();
                catchcatcher = 5;
                Calendar rawTime03UTC = (Calendar) rawTime.clone();
                catchcatcher = 6;
                Calendar rawTime06UTC = (Calendar) rawTime.clone();
                catchcatcher = 7;
                Calendar rawTime09UTC = (Calendar) rawTime.clone();
                catchcatcher = 8;
                Calendar rawTime12UTC = (Calendar) rawTime.clone();
                catchcatcher = 9;
                Calendar rawTime15UTC = (Calendar) rawTime.clone();
                catchcatcher = 10;
                Calendar rawTime18UTC = (Calendar) rawTime.clone();
                catchcatcher = 11;
                Calendar rawTime21UTC = (Calendar) rawTime.clone();

                catchcatcher = 12;
                Calendar rawTimePlus24 = (Calendar) rawTime.clone();
                catchcatcher = 13;
                Calendar rawTimePlus27 = (Calendar) rawTime.clone();
                catchcatcher = 14;
                Calendar rawTimePlus30 = (Calendar) rawTime.clone();
                catchcatcher = 15;
                Calendar rawTimePlus33 = (Calendar) rawTime.clone();
                catchcatcher = 16;
                Calendar rawTimePlus36 = (Calendar) rawTime.clone();
                catchcatcher = 17;
                Calendar rawTimePlus39 = (Calendar) rawTime.clone();
                catchcatcher = 18;
                Calendar rawTimePlus42 = (Calendar) rawTime.clone();
                catchcatcher = 19;
                Calendar rawTimePlus45 = (Calendar) rawTime.clone();

                catchcatcher = 20;
                Calendar rawTimePlus48 = (Calendar) rawTime.clone();
                catchcatcher = 21;
                Calendar rawTimePlus51 = (Calendar) rawTime.clone();
                catchcatcher = 22;
                Calendar rawTimePlus54 = (Calendar) rawTime.clone();
                catchcatcher = 23;
                Calendar rawTimePlus57 = (Calendar) rawTime.clone();
                catchcatcher = 24;
                Calendar rawTimePlus60 = (Calendar) rawTime.clone();
                catchcatcher = 25;
                Calendar rawTimePlus63 = (Calendar) rawTime.clone();
                catchcatcher = 26;
                Calendar rawTimePlus66 = (Calendar) rawTime.clone();
                catchcatcher = 27;
                Calendar rawTimePlus69 = (Calendar) rawTime.clone();
                catchcatcher = 28;

                // Shift each copy by its offset in hours
                catchcatcher = 29;
                // Hour offsets carry over into day, month and year, so a base of Dec 31 00:00
                // gives Jan 1 00:00 for the +24 slot.
                rawTime03UTC.add(Calendar.HOUR_OF_DAY, 3);
                catchcatcher = 30;
                rawTime06UTC.add(Calendar.HOUR_OF_DAY, 6);
                catchcatcher = 31;
                rawTime09UTC.add(Calendar.HOUR_OF_DAY, 9);
                catchcatcher = 32;
                rawTime12UTC.add(Calendar.HOUR_OF_DAY, 12);
                catchcatcher = 33;
                rawTime15UTC.add(Calendar.HOUR_OF_DAY, 15);
                catchcatcher = 34;
                rawTime18UTC.add(Calendar.HOUR_OF_DAY, 18);
                catchcatcher = 35;
                rawTime21UTC.add(Calendar.HOUR_OF_DAY, 21);

                catchcatcher = 36;
                rawTimePlus24.add(Calendar.HOUR_OF_DAY, 24);
                catchcatcher = 37;
                rawTimePlus27.add(Calendar.HOUR_OF_DAY, 27);
                catchcatcher = 38;
                rawTimePlus30.add(Calendar.HOUR_OF_DAY, 30);
                catchcatcher = 39;
                rawTimePlus33.add(Calendar.HOUR_OF_DAY, 33);
                catchcatcher = 40;
                rawTimePlus36.add(Calendar.HOUR_OF_DAY, 36);
                catchcatcher = 41;
                rawTimePlus39.add(Calendar.HOUR_OF_DAY, 39);
                catchcatcher = 42;
                rawTimePlus42.add(Calendar.HOUR_OF_DAY, 42);
                catchcatcher = 43;
                rawTimePlus45.add(Calendar.HOUR_OF_DAY, 45);

                catchcatcher = 44;
                rawTimePlus48.add(Calendar.HOUR_OF_DAY, 48);
                catchcatcher = 45;
                rawTimePlus51.add(Calendar.HOUR_OF_DAY, 51);
                catchcatcher = 46;
                rawTimePlus54.add(Calendar.HOUR_OF_DAY, 54);
                catchcatcher = 47;
                rawTimePlus57.add(Calendar.HOUR_OF_DAY, 57);
                catchcatcher = 48;
                rawTimePlus60.add(Calendar.HOUR_OF_DAY, 60);
                catchcatcher = 49;
                rawTimePlus63.add(Calendar.HOUR_OF_DAY, 63);
                catchcatcher = 50;
                rawTimePlus66.add(Calendar.HOUR_OF_DAY, 66);
                catchcatcher = 51;
                rawTimePlus69.add(Calendar.HOUR_OF_DAY, 69);

                catchcatcher = 52;

                // put data into result
                catchcatcher = 53;
                // Cells are named Cell_R_C: rows 2–9 are the eight 3-hour slots and columns 2–4
                // are consecutive days. So the list index is (C − 2) × 8 + (R − 2); for example
                // Cell_5_3 gives 8 + 3 = 11, the +33 h slot. Only the first character of each cell
                // is parsed, so "4.67" gives 4. An empty cell or a non-digit first character
                // throws, which stops conversion with the slots added so far still in the list.
                // The fixed indices 0–23 equal append order only when the list is empty on entry.
                result.Aurora3DaysForecastData.add(0, new AuroraForecast3DaysKpInternDataTypeElement(rawTime00UTC, Integer.parseInt(rawData.Cell_2_2.Value.substring(0, 1))));
                catchcatcher = 54;
                result.Aurora3DaysForecastData.add(1, new AuroraForecast3DaysKpInternDataTypeElement(rawTime03UTC, Integer.parseInt(rawData.Cell_3_2.Value.substring(0, 1))));
                catchcatcher = 55;
                result.Aurora3DaysForecastData.add(2, new AuroraForecast3DaysKpInternDataTypeElement(rawTime06UTC, Integer.parseInt(rawData.Cell_4_2.Value.substring(0, 1))));
                catchcatcher = 56;
                result.Aurora3DaysForecastData.add(3, new AuroraForecast3DaysKpInternDataTypeElement(rawTime09UTC, Integer.parseInt(rawData.Cell_5_2.Value.substring(0, 1))));
                catchcatcher = 57;
                result.Aurora3DaysForecastData.add(4, new AuroraForecast3DaysKpInternDataTypeElement(rawTime12UTC, Integer.parseInt(rawData.Cell_6_2.Value.substring(0, 1))));
                catchcatcher = 58;
                result.Aurora3DaysForecastData.add(5, new AuroraForecast3DaysKpInternDataTypeElement(rawTime15UTC, Integer.parseInt(rawData.Cell_7_2.Value.substring(0, 1))));
                catchcatcher = 59;
                result.Aurora3DaysForecastData.add(6, new AuroraForecast3DaysKpInternDataTypeElement(rawTime18UTC, Integer.parseInt(rawData.Cell_8_2.Value.substring(0, 1))));
                catchcatcher = 60;
                result.Aurora3DaysForecastData.add(7, new AuroraForecast3DaysKpInternDataTypeElement(rawTime21UTC, Integer.parseInt(rawData.Cell_9_2.Value.substring(0, 1))));

                catchcatcher = 61;
                result.Aurora3DaysForecastData.add(8, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus24, Integer.parseInt(rawData.Cell_2_3.Value.substring(0, 1))));
                catchcatcher = 62;
                result.Aurora3DaysForecastData.add(9, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus27, Integer.parseInt(rawData.Cell_3_3.Value.substring(0, 1))));
                catchcatcher = 63;
                result.Aurora3DaysForecastData.add(10, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus30, Integer.parseInt(rawData.Cell_4_3.Value.substring(0, 1))));
                catchcatcher = 64;
                result.Aurora3DaysForecastData.add(11, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus33, Integer.parseInt(rawData.Cell_5_3.Value.substring(0, 1))));
                catchcatcher = 65;
                result.Aurora3DaysForecastData.add(12, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus36, Integer.parseInt(rawData.Cell_6_3.Value.substring(0, 1))));
                catchcatcher = 66;
                result.Aurora3DaysForecastData.add(13, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus39, Integer.parseInt(rawData.Cell_7_3.Value.substring(0, 1))));
                catchcatcher = 67;
                result.Aurora3DaysForecastData.add(14, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus42, Integer.parseInt(rawData.Cell_8_3.Value.substring(0, 1))));
                catchcatcher = 68;
                result.Aurora3DaysForecastData.add(15, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus45, Integer.parseInt(rawData.Cell_9_3.Value.substring(0, 1))));

                catchcatcher = 69;
                result.Aurora3DaysForecastData.add(16, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus48, Integer.parseInt(rawData.Cell_2_4.Value.substring(0, 1))));
                catchcatcher = 70;
                result.Aurora3DaysForecastData.add(17, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus51, Integer.parseInt(rawData.Cell_3_4.Value.substring(0, 1))));
                catchcatcher = 71;
                result.Aurora3DaysForecastData.add(18, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus54, Integer.parseInt(rawData.Cell_4_4.Value.substring(0, 1))));
                catchcatcher = 72;
                result.Aurora3DaysForecastData.add(19, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus57, Integer.parseInt(rawData.Cell_5_4.Value.substring(0, 1))));
                catchcatcher = 73;
                result.Aurora3DaysForecastData.add(20, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus60, Integer.parseInt(rawData.Cell_6_4.Value.substring(0, 1))));
                catchcatcher = 74;
                result.Aurora3DaysForecastData.add(21, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus63, Integer.parseInt(rawData.Cell_7_4.Value.substring(0, 1))));
                catchcatcher = 75;
                result.Aurora3DaysForecastData.add(22, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus66, Integer.parseInt(rawData.Cell_8_4.Value.substring(0, 1))));
                catchcatcher = 76;
                result.Aurora3DaysForecastData.add(23, new AuroraForecast3DaysKpInternDataTypeElement(rawTimePlus69, Integer.parseInt(rawData.Cell_9_4.Value.substring(0, 1))));


                // Current UTC Time
                catchcatcher = 77;
                // A TimeUTC that fails to parse never reaches the catch below, because getDateTime
                // logs it and returns null. CurrentUTCTime can therefore be null while Valid is
                // still set to true.
                result.CurrentUTCTime = getDateTime(rawData.TimeUTC);
                catchcatcher = 78;

                // return valid result
                result.Valid = true;

            } else {
                catchcatcher = 79;
                result.Valid = false;
            }

        } catch (Exception e) {
            // The log carries the last step number reached. On this path Valid is never assigned,
            // and the list keeps whatever slots were added before the failure.
            application.getLogger().LogException("InternetWorker", "forecast3Days1To2", catchcatcher, e.getMessage(), false, null);
        }
        return result;
    }

    //**
    //* Function converts forecast date from raw format (month name, day, optional time) into Calendar
    private Calendar getDateTime(String rawTimeString) {


        // Parse string to date



        try {


            catchcatcher = 1;

            catchcatcher = 2;
            // Characters 0–2 hold the month name and 4–5 the day. Only a 13-character string also
            // carries a time, with the hour at 8–9 and the minutes at 11–12, as in "Dec 31
            // 21:00". Any other length gives midnight. A string shorter than 6 characters, or a
            // day or time that is not plain digits, throws and makes this method return null.
            int monthNumber = getMonthNumberFromMonthName(rawTimeString.substring(0, 3));
            catchcatcher = 3;
            int day = Integer.parseInt(rawTimeString.substring(4, 6));

            int hour;
            int minutes;
            catchcatcher = 4;
            if (rawTimeString.length() == 13) {
                // In the string is time
                catchcatcher = 5;
                hour = Integer.parseInt(rawTimeString.substring(8, 10));
                catchcatcher = 6;
                minutes = Integer.parseInt(rawTimeString.substring(11, 13));
                catchcatcher = 7;
            } else {
                catchcatcher = 8;
                catchcatcher = 9;
                hour = 0;
                minutes = 0;
            }

            catchcatcher = 10;
            // This uses the device's default time zone, so the month comparison below follows
            // local time.
            java.util.Calendar now = Calendar.getInstance();
            catchcatcher = 11;
            int currentMonth = now.get(Calendar.MONTH) + 1;
            catchcatcher = 12;
            // The year is inferred only from the device's current month. In January a December
            // date belongs to the previous year, and in December a January date belongs to the
            // next. Any other pair uses the current year, so a March date viewed in May stays in
            // this year.
            int year = 0;
            // the forecast may reach across the turn of the year
            if ((currentMonth == 1) && (monthNumber == 12)) {
                catchcatcher = 13;
                year = now.get(Calendar.YEAR) - 1;
            } else if ((currentMonth == 12) && (monthNumber == 1)) {
                catchcatcher = 14;
                year = now.get(Calendar.YEAR) + 1;
            } else {
                catchcatcher = 15;
                year = now.get(Calendar.YEAR);
            }

            catchcatcher = 16;
            Calendar expCal = Calendar.getInstance();

            catchcatcher = 17;
            // Calendar months are 0-based here. An unknown month name arrives as 0, so the month
            // becomes −1, which the lenient Calendar rolls back to December of the year before
            // rather than failing.
            expCal.set(year, monthNumber - 1, day, hour, minutes, 0);
            catchcatcher = 18;
            expCal.set(Calendar.MILLISECOND, 0);

            catchcatcher = 19;
            return expCal;

        } catch (Exception e) {
            ExceptionReportKeyElement[] values = {new ExceptionReportKeyElement("InputTimeString", rawTimeString)};
            // The raw input is logged so a bad string can be traced; the caller receives null and
            // has to handle it.
            application.getLogger().LogException("InternetWorker", "getDateTime", catchcatcher, e.getMessage(), false, values);
            return null;
        }

    }

    //**
    //* Function converts month name to month number (1-12, 0 when unknown)
    private int getMonthNumberFromMonthName(String monthName) {

        int result = -1;
        try {
            // Names match case-sensitively and only in this three-letter form; anything else falls
            // through to default and ends up as 0. A null name makes the switch throw, which is
            // logged with whatever step catchcatcher holds from the caller and returns −1.
            switch (monthName) {
                case "Jan":
                    result = 0;
                    break;
                case "Feb":
                    result = 1;
                    break;
                case "Mar":
                    result = 2;
                    break;
                case "Apr":
                    result = 3;
                    break;
                case "May":
                    result = 4;
                    break;
                case "Jun":
                    result = 5;
                    break;
                case "Jul":
                    result = 6;
                    break;
                case "Aug":
                    result = 7;
                    break;
                case "Sep":
                    result = 8;
                    break;
                case "Oct":
                    result = 9;
                    break;
                case "Nov":
                    result = 10;
                    break;
                case "Dec":
                    result = 11;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

            ExceptionReportKeyElement[] values = {new ExceptionReportKeyElement("MonthName", monthName)};
            application.getLogger().LogException("InternetWorker", "getMonthNumberFromMonthName", catchcatcher, e.getMessage(), false, values);

            return -1;
        }

        // This shifts the 0-based index from the switch above to 1–12, so "Mar" becomes 2 and then
        // 3. The unmatched −1 maps to 0.
        switch (result) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            default:
                return 0;
        }

    }

    //**
    //* Function prepares ordered list of server selection data sources
    private ArrayList<String> prepareGetManageServersDataSources() {
        try {
            catchcatcher = 1;
            // A capacity of 14 covers both groups of 7. The result always holds all 14 URLs; only
            // the group order varies.
            ArrayList<String> serverSources = new ArrayList<String>(14);
            catchcatcher = 2;
            ArrayList<String> serverSourcesA = new ArrayList<String>(7);
            catchcatcher = 3;
            ArrayList<String> serverSourcesB = new ArrayList<String>(7);

            catchcatcher = 4;
            serverSourcesA.add(0, "http://srv2a.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 5;
            serverSourcesA.add(1, "http://srv2b.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 6;
            serverSourcesA.add(2, "http://srv2c.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 7;
            serverSourcesA.add(3, "http://srv2d.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 8;
            serverSourcesA.add(4, "http://srv2e.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 9;
            serverSourcesA.add(5, "http://srv2f.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 10;
            serverSourcesA.add(6, "http://srv2g.forecast.example/Utils/SelectPrimaryServer");

            catchcatcher = 21;
            serverSourcesB.add(0, "http://alt2a.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 22;
            serverSourcesB.add(1, "http://alt2b.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 23;
            serverSourcesB.add(2, "http://alt2c.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 24;
            serverSourcesB.add(3, "http://alt2d.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 25;
            serverSourcesB.add(4, "http://alt2e.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 26;
            serverSourcesB.add(5, "http://alt2f.forecast.example/Utils/SelectPrimaryServer");
            catchcatcher = 27;
            serverSourcesB.add(6, "http://alt2g.forecast.example/Utils/SelectPrimaryServer");

            catchcatcher = 28;
            // The values 0 and 1 both put group A first; any other value, including a negative
            // one, puts group B first.
            int influencedSource = application.Internet_getUsingServer();
            catchcatcher = 29;
            if (influencedSource == 0) {
                // default to the first server group
                catchcatcher = 40;
                catchcatcher = 41;
                influencedSource = 1;
            }

            catchcatcher = 42;
            if (influencedSource == 1) {
                catchcatcher = 43;
                serverSources.addAll(serverSourcesA);
                catchcatcher = 44;
                serverSources.addAll(serverSourcesB);
                catchcatcher = 45;
            } else {
                catchcatcher = 46;
                serverSources.addAll(serverSourcesB);
                catchcatcher = 47;
                serverSources.addAll(serverSourcesA);
                catchcatcher = 48;
            }

            catchcatcher = 49;
            return serverSources;
        } catch (Exception e) {
            // The fallback lists group A and then group B, the same order as the 0/1 case,
            // whatever Internet_getUsingServer returned. Any edit to the URLs above must be
            // repeated here.
            application.getLogger().LogException("InternetWorker", "prepareGetManageServersDataSources", catchcatcher, e.toString(), true, null);
            // on error return the default ordering
            ArrayList<String> serverSources = new ArrayList<String>(14);
            serverSources.add(0, "http://srv2a.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(1, "http://srv2b.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(2, "http://srv2c.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(3, "http://srv2d.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(4, "http://srv2e.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(5, "http://srv2f.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(6, "http://srv2g.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(7, "http://alt2a.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(8, "http://alt2b.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(9, "http://alt2c.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(10, "http://alt2d.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(11, "http://alt2e.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(12, "http://alt2f.forecast.example/Utils/SelectPrimaryServer");
            serverSources.add(13, "http://alt2g.forecast.example/Utils/SelectPrimaryServer");
            return serverSources;
        }
    }

    /*
     * Builds the ordered lists of server URLs to try for each kind of data. Every list holds the same
     * seven "eu" hosts and seven "au" hosts, with one path per method. The caller gets 14 candidates,
     * with one whole group ahead of the other.
     */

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

    /*
     * This part of the InternetWorker class builds the lists of server URLs used for
     * the forecast, image, message and UID requests, and records the last step reached
     * so that a failure can be logged with its position.
     */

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

    /*
     * Builds the ordered endpoint lists for each kind of request. Every list holds the same fourteen
     * hosts, seven node2 ones and seven aus1node2 ones; only the path differs between methods.
     */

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

    /*
     * Builds ordered address lists for the LogScreen, sendlogFile and SendComment2 endpoints. Each
     * list holds seven primary hosts and seven backup hosts.
     */ //aplikacija
     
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

}

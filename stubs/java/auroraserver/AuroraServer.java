// Replacement for the app's servers (the Aurora2 host groups, Tornebex, the AS page, the SWPC images and
// www.google.com), for local runs and tests. A plain JDK HttpServer on 127.0.0.1 answers per Host header
// and path what the app's parsers read, computed on every request from the files of a data folder
// (stubs/data/README.txt tells the format). Host names reach it through -Djdk.net.hosts.file=stubs/hosts.
package auroraserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AuroraServer {
    // Group names usable in refuse() and in <dataDir>/refuse, each standing for host-name globs.
    static final Map<String, List<String>> GROUPS = Map.of(
            "group1", List.of("srv2?.forecast.example", "eu-?.data.example", "primary-?.mirror.example",
                    "node2?.service.example", "primary-?.example", "srv-?.primary.example"),
            "group2", List.of("alt2?.forecast.example", "au-?.data.example", "secondary-?.mirror.example",
                    "aus1node2?.service.example", "backup-?.example", "srv-?.secondary.example"),
            "tornebex", List.of("mobile2.forecastserver.example", "mobile2.aurora-service.example"),
            "as", List.of("www.aurora-service.org"),
            "swpc", List.of("services.swpc.noaa.gov"),
            "google", List.of("www.google.com"));
    static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    static final String[] SLOTS = {"00-03UT", "03-06UT", "06-09UT", "09-12UT", "12-15UT", "15-18UT", "18-21UT", "21-00UT"};
    static final DateTimeFormatter TRANSFER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static AuroraServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger uidCounter = new AtomicInteger();
    private volatile File dataDir;
    private volatile List<String> refused = List.of();

    private AuroraServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        executor = Executors.newFixedThreadPool(32, r -> {
            Thread t = new Thread(r, "AuroraServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** One server per JVM on 127.0.0.1:80; if one runs already, it switches to dataDir and is returned. */
    public static synchronized AuroraServer start(File dataDir) throws IOException {
        return start(dataDir, 80);
    }

    public static synchronized AuroraServer start(File dataDir, int port) throws IOException {
        if (running == null) {
            running = new AuroraServer(dataDir, port);
        } else {
            running.setDataDir(dataDir);
        }
        return running;
    }

    public void setDataDir(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Host names, globs (* and ?) or group names to answer with 503; none refuses nothing. */
    public void refuse(String... hostsOrGroups) {
        refused = List.of(hostsOrGroups);
    }

    public void stop() {
        synchronized (AuroraServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(dir, port);
        System.out.println("AuroraServer on 127.0.0.1:" + port + ", data " + dir.getAbsolutePath());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
        String path = ex.getRequestURI().getPath();
        int status;
        try {
            if (isRefused(host)) {
                status = send(ex, 503, "text/plain", "Refused by the local test server");
            } else {
                status = route(ex, host, path, query(ex.getRequestURI().getRawQuery()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = send(ex, 500, "text/plain", String.valueOf(e));
        }
        record("requests", host + " " + ex.getRequestMethod() + " " + path + " " + status);
    }

    private int route(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        if (inGroup(host, "group1") || inGroup(host, "group2")) {
            switch (path) {
                case "/Aurora/CurrentMap":
                    return page(ex, currentPage("AuroraCurrentDataValid", now, "AuroraCurrentMapDataTable", "probability"));
                case "/Aurora/AuroraHemiPower":
                    return page(ex, currentPage("AuroraHemiPowerValid", now,
                            "AuroraHemiPowerNorthDataTable", "north", "AuroraHemiPowerSouthDataTable", "south"));
                case "/Aurora/CurrentAurora":
                    return page(ex, currentPage("AuroraCurrentDataValid", now, "AuroraCurrentDataTable", "kp"));
                case "/Aurora/Forecast3Days":
                    return page(ex, forecast3DaysPage(now));
                case "/Aurora/Forecast27Days":
                    return page(ex, forecast27DaysPage(now));
                case "/Aurora/NorthHemisphereImage":
                    return image(ex, "north.png");
                case "/Aurora/SouthHemisphereImage":
                    return image(ex, "south.png");
                case "/Logs/GetUID":
                    // 8 characters like the app's "--------"; "A" keeps it clear of T, U and K.
                    return page(ex, div("newUIDValid", "True") + div("newUID", String.format("A%07d", uidCounter.incrementAndGet())));
                case "/Utils/GetMessageToUser":
                    return page(ex, messagePage(q));
                case "/Notifications/NotificationMain":
                    return page(ex, notificationPage(q, now));
                case "/Utils/SelectPrimaryServer":
                    Properties s = settings();
                    return page(ex, div("selectPrimaryServer", s.getProperty("selectPrimaryServer", "0"))
                            + div("changeServerTreshold_ms", s.getProperty("changeServerTreshold_ms", "100")));
                case "/Utils/Ping":
                    return page(ex, div("PingSuccessful", "True"));
                case "/Logs/UsersConfig":
                case "/Logs/LogManageServers":
                case "/Logs/LogEvent":
                case "/Logs/LogException":
                case "/Logs/LogTiming":
                case "/Logs/LogScreen":
                    record(path.substring(path.lastIndexOf('/') + 1), host + "\t" + ex.getRequestURI().getRawQuery());
                    return page(ex, div("Logged", "True"));
                case "/Utils/SendComment2":
                    record("SendComment2", host + "\t" + escape(new String(body(ex), StandardCharsets.UTF_8)));
                    return page(ex, div("Logged", "True"));
                case "/Logs/sendlogFile":
                    byte[] file = body(ex);
                    record("sendlogFile", host + "\tsize=" + file.length + "\t" + escape(new String(file, StandardCharsets.ISO_8859_1)));
                    return page(ex, div("Logged", "True"));
                default:
                    return notFound(ex);
            }
        }
        switch (host + path) {
            case "mobile2.forecastserver.example/Aurora3/CurrentAurora":
                return page(ex, tornebexCurrentPage(now));
            case "mobile2.forecastserver.example/Aurora3/Forecast3Days":
                return page(ex, tornebex3DaysPage(now));
            case "mobile2.aurora-service.example/Aurora3/NorthHemisphereImage":
            // Both SWPC paths answer with the data folder's north.png or south.png, sent as
            // image/png, unlike the real SWPC service, which serves these .jpg paths as JPEG
            // images.
            case "services.swpc.noaa.gov/images/aurora-forecast-northern-hemisphere.jpg":
                return image(ex, "north.png");
            case "mobile2.aurora-service.example/Aurora3/SouthHemisphereImage":
            case "services.swpc.noaa.gov/images/aurora-forecast-southern-hemisphere.jpg":
                return image(ex, "south.png");
            case "www.aurora-service.org/aurora-forecast/":
                return page(ex, asPage(now));
            case "www.google.com/":
                StringBuilder b = new StringBuilder("<title>" + host + "</title>\n");
                for (int i = 0; i < 5; i++) {
                    b.append("<p><a href=\"http://").append(host).append("/\">").append(host).append("</a></p>\n");
                }
                return page(ex, b.toString());
            default:
                return notFound(ex);
        }
    }

    // ---------------------------------------------------------------- Aurora2 pages

    // Pairs of table id and reading kind; the flag is True when every table has rows.
    private String currentPage(String validId, Instant now, String... tableIdAndKind) throws IOException {
        StringBuilder tables = new StringBuilder();
        boolean valid = true;
        for (int i = 0; i < tableIdAndKind.length; i += 2) {
            List<String[]> rows = currentRows(readings(tableIdAndKind[i + 1], now), now);
            valid &= !rows.isEmpty();
            tables.append(table(tableIdAndKind[i], rows));
        }
        return div(validId, valid ? "True" : "False") + tables;
    }

    // Rows of TimeDistance and Value; the latest reading not after now is "Right now".
    private static List<String[]> currentRows(List<Reading> rs, Instant now) {
        int current = currentIndex(rs, now);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < rs.size(); i++) {
            long minutes = Math.round((rs.get(i).time.toEpochMilli() - now.toEpochMilli()) / 60000.0);
            rows.add(new String[]{i == current ? "Right now" : distance(minutes), format(rs.get(i).kind, rs.get(i).value)});
        }
        return rows;
    }

    private static int currentIndex(List<Reading> rs, Instant now) {
        int current = -1;
        for (int i = 0; i < rs.size(); i++) {
            if (!rs.get(i).time.isAfter(now)) {
                current = i;
            }
        }
        return current;
    }

    static String distance(long minutes) {
        long m = Math.abs(minutes);
        String d = m < 60 ? m + " min"
                : (m / 60) + (m / 60 == 1 ? " hour" : " hours") + (m % 60 > 0 ? " " + (m % 60) + " min" : "");
        return minutes < 0 ? d + " ago" : "In " + d;
    }

    static String format(String kind, String value) {
        switch (kind) {
            case "kp":
                return "Kp " + value;
            case "probability":
                return value + " %";
            default:
                return value + " GW";
        }
    }

    private String forecast3DaysPage(Instant now) throws IOException {
        ZonedDateTime today = now.atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        Map<Integer, String[]> f = forecast3Days();
        List<String[]> rows = new ArrayList<>();
        for (int d = 0; d < 3; d++) {
            for (int s = 0; s < 8 && f.containsKey(d); s++) {
                ZonedDateTime start = today.plusDays(d).plusHours(3 * s);
                rows.add(new String[]{dayLabel(start) + " " + SLOTS[s], TRANSFER.format(start),
                        TRANSFER.format(start.plusHours(3).minusSeconds(1)), value(f.get(d), s)});
            }
        }
        return div("CurrentUTCTime", TRANSFER.format(now.atZone(ZoneOffset.UTC)))
                + "<div class=\"AuroraForecast27Days\">\n" + table(null, rows) + "</div>\n";
    }

    private String forecast27DaysPage(Instant now) throws IOException {
        ZonedDateTime today = now.atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        List<String[]> rows = new ArrayList<>();
        for (String[] l : csv("forecast27days.csv")) {
            ZonedDateTime start = today.plusDays(Integer.parseInt(l[0]));
            rows.add(new String[]{dayLabel(start), TRANSFER.format(start), TRANSFER.format(start.plusDays(1).minusSeconds(1)), l[1]});
        }
        return div("CurrentUTCTime", TRANSFER.format(now.atZone(ZoneOffset.UTC)))
                + "<div class=\"AuroraForecast27Days\">\n" + table(null, rows) + "</div>\n";
    }

    private String messagePage(Map<String, String> q) throws IOException {
        String message = message();
        boolean changeUid = false;
        for (String[] l : csv("changeuid.txt")) {
            changeUid |= l[0].equals(q.get("UID"));
        }
        return div("valid", "True") + div("showMessage", message.isEmpty() ? "False" : "True") + div("messageText", message)
                + div("logToAurora2", settings().getProperty("logToAurora2", "False")) + div("changeUID", changeUid ? "True" : "False");
    }

    // Active when NotificationsOn is true and the current Kp, or (when their flags are on) the rest
    // of the 3-day forecast or the 27-day forecast, reaches the levels named in settings.properties.
    private String notificationPage(Map<String, String> q, Instant now) throws IOException {
        Properties s = settings();
        List<String> reasons = new ArrayList<>();
        List<Reading> kp = readings("kp", now);
        int current = currentIndex(kp, now);
        if (current >= 0 && number(kp.get(current).value) >= number(s.getProperty("notifyKp", "5"))) {
            reasons.add("Kp " + kp.get(current).value + " right now.");
        }
        if ("true".equals(q.get("Notifications3DaysForecastOn"))) {
            double max = -1;
            int slot = now.atZone(ZoneOffset.UTC).getHour() / 3;
            for (Map.Entry<Integer, String[]> e : forecast3Days().entrySet()) {
                for (int i = 0; i < 8; i++) {
                    if (e.getKey() * 8 + i >= slot) {
                        max = Math.max(max, number(value(e.getValue(), i)));
                    }
                }
            }
            if (max >= number(s.getProperty("notify3DaysKp", "5"))) {
                reasons.add("Kp " + (int) max + " expected in the next 3 days.");
            }
        }
        if ("true".equals(q.get("Notifications27DaysForecastOn"))) {
            double max = -1;
            for (String[] l : csv("forecast27days.csv")) {
                max = Math.max(max, number(l[1]));
            }
            if (max >= number(s.getProperty("notify27DaysKp", "6"))) {
                reasons.add("Kp " + (int) max + " expected in the next 27 days.");
            }
        }
        boolean active = "true".equals(q.get("NotificationsOn")) && !reasons.isEmpty();
        return div("NotificationValid", "True") + div("NotificationActive", active ? "True" : "False")
                + div("NotificationMessage", active ? String.join(" ", reasons) : "")
                + div("NotificationNextCheckSeconds", s.getProperty("notificationNextCheckSeconds", "3600"));
    }

    // ---------------------------------------------------------------- fallback pages

    private String tornebexCurrentPage(Instant now) throws IOException {
        List<String[]> rows = currentRows(readings("kp", now), now);
        StringBuilder b = new StringBuilder(classDiv("AuroraCurrentDataValid", rows.isEmpty() ? "False" : "True"));
        b.append(classDiv("MessageToUser", message()));
        boolean future = false;
        for (String[] r : rows) {
            if (r[0].equals("Right now")) {
                b.append(classDiv("AuroraCurrentLevel", r[0] + ", " + r[1]));
                future = true;
            } else if (future) {
                b.append(classDiv("AuroraForecast1hourItem", r[0] + ", " + r[1]));
            }
        }
        return b.toString();
    }

    // Cells with a class of exactly 21 characters: day labels, then per slot its label and 3 days.
    private String tornebex3DaysPage(Instant now) throws IOException {
        ZonedDateTime utc = now.atZone(ZoneOffset.UTC);
        Map<Integer, String[]> f = forecast3Days();
        StringBuilder b = new StringBuilder(classDiv("Aurora3daysForecastValid", f.isEmpty() ? "False" : "True"));
        // 13 characters, hour at 8-9 and minutes at 11-12, as the app's getDateTime reads them.
        b.append(classDiv("CurrentUTCTime", dayLabel(utc) + String.format(", %02d:%02d", utc.getHour(), utc.getMinute())));
        b.append("<table>\n<tr><td></td>");
        for (int d = 0; d < 3; d++) {
            b.append("<td class=\"currentForecastHeader\">").append(dayLabel(utc.plusDays(d))).append("</td>");
        }
        b.append("</tr>\n");
        for (int s = 0; s < 8; s++) {
            b.append("<tr><td class=\"currentForecastLabels\">").append(SLOTS[s]).append("</td>");
            for (int d = 0; d < 3; d++) {
                String cls = d == 0 && s == utc.getHour() / 3 ? "currentForecastNowNow" : "currentForecastNormal";
                b.append("<td class=\"").append(cls).append("\">").append(value(f.get(d), s)).append("</td>");
            }
            b.append("</tr>\n");
        }
        return b.append("</table>\n").toString();
    }

    // The AS page: current Kp in a blue span, the forecasts of the next hour in an h5, the UTC time
    // as "HH:mm dd.MM.yy" 4 characters after its label, and the 3-day table as <br /> lines whose
    // columns are two spaces apart, after the next <strong>.
    private String asPage(Instant now) throws IOException {
        ZonedDateTime utc = now.atZone(ZoneOffset.UTC);
        List<Reading> kp = readings("kp", now);
        int current = currentIndex(kp, now);
        StringBuilder b = new StringBuilder("<h1>Aurora forecast</h1>\n");
        List<String> nextHour = new ArrayList<>();
        for (int i = Math.max(current, 0); i < kp.size() && current >= 0; i++) {
            if (i == current) {
                b.append("<p>Right now, the aurora is predicted to be: <span style=\"color: #0000ff;\">")
                        .append(format("kp", kp.get(i).value)).append("</span></p>\n");
            } else if (kp.get(i).time.isAfter(now) && !kp.get(i).time.isAfter(now.plusSeconds(3600))) {
                nextHour.add("In 1 hour, the aurora is predicted to be: " + format("kp", kp.get(i).value));
            }
        }
        b.append("<h5>").append(String.join("<br />", nextHour)).append("</h5>\n");
        b.append(String.format("<p><b>Time now in UTC (Universal Time)</b> %02d:%02d %02d.%02d.%02d</p>\n",
                utc.getHour(), utc.getMinute(), utc.getDayOfMonth(), utc.getMonthValue(), utc.getYear() % 100));
        b.append("<p>Predicted kp numbers for the next 3 days:</p>\n<p><strong>");
        Map<Integer, String[]> f = forecast3Days();
        b.append(dayLabel(utc)).append("  ").append(dayLabel(utc.plusDays(1))).append("  ").append(dayLabel(utc.plusDays(2))).append("<br />\n");
        for (int s = 0; s < 8; s++) {
            b.append(SLOTS[s]);
            for (int d = 0; d < 3; d++) {
                b.append("  ").append(value(f.get(d), s));
            }
            b.append("<br />\n");
        }
        return b.append("</strong></p>\n").toString();
    }

    // ---------------------------------------------------------------- data folder

    static class Reading {
        final String kind;
        final Instant time;
        final String value;

        Reading(String kind, Instant time, String value) {
            this.kind = kind;
            this.time = time;
            this.value = value;
        }
    }

    // The readings of one kind, oldest first.
    private List<Reading> readings(String kind, Instant now) throws IOException {
        List<Reading> rs = new ArrayList<>();
        for (String[] l : csv("readings.csv")) {
            if (l[0].equals(kind)) {
                rs.add(new Reading(l[0], time(l[1], now), l[2]));
            }
        }
        rs.sort(Comparator.comparing(r -> r.time));
        return rs;
    }

    // "now", "now-30m", "now+2h", "now-1d", or UTC "2024-05-01 12:00:00" / "2024-05-01T12:00:00Z".
    static Instant time(String s, Instant now) {
        if (s.startsWith("now")) {
            if (s.length() == 3) {
                return now;
            }
            long n = Long.parseLong(s.substring(3, s.length() - 1));
            char unit = s.charAt(s.length() - 1);
            return now.plusSeconds(n * (unit == 'd' ? 86400 : unit == 'h' ? 3600 : unit == 'm' ? 60 : 1));
        }
        return LocalDateTime.parse(s.replace(' ', 'T').replace("Z", "")).toInstant(ZoneOffset.UTC);
    }

    // Day offset (0 = today, UTC) to the 8 Kp values of its 3-hour slots.
    private Map<Integer, String[]> forecast3Days() throws IOException {
        Map<Integer, String[]> f = new HashMap<>();
        for (String[] l : csv("forecast3days.csv")) {
            f.put(Integer.parseInt(l[0]), Arrays.copyOfRange(l, 1, l.length));
        }
        return f;
    }

    // message.txt as one line; "" when empty or missing.
    private String message() throws IOException {
        File f = new File(dataDir, "message.txt");
        return f.isFile() ? String.join(" ", Files.readAllLines(f.toPath())).trim() : "";
    }

    private Properties settings() throws IOException {
        Properties p = new Properties();
        File f = new File(dataDir, "settings.properties");
        if (f.isFile()) {
            try (InputStream in = Files.newInputStream(f.toPath())) {
                p.load(in);
            }
        }
        return p;
    }

    // Non-blank lines without '#' comments, split at commas and trimmed; a missing file has none.
    private List<String[]> csv(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        File f = new File(dataDir, name);
        if (f.isFile()) {
            for (String line : Files.readAllLines(f.toPath())) {
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) {
                    rows.add(line.split("\\s*,\\s*"));
                }
            }
        }
        return rows;
    }

    private boolean isRefused(String host) throws IOException {
        List<String> all = new ArrayList<>(refused);
        for (String[] l : csv("refuse")) {
            all.add(l[0]);
        }
        for (String r : all) {
            for (String glob : GROUPS.getOrDefault(r, List.of(r))) {
                if (matches(host, glob)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inGroup(String host, String group) {
        for (String glob : GROUPS.get(group)) {
            if (matches(host, glob)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String host, String glob) {
        return host.matches(glob.toLowerCase().replace(".", "\\.").replace("?", ".").replace("*", ".*"));
    }

    private void record(String kind, String line) {
        File out = new File(dataDir, "output");
        synchronized (AuroraServer.class) {
            try {
                out.mkdirs();
                Files.write(new File(out, kind + ".log").toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------- HTTP and markup helpers

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return q;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private int image(HttpExchange ex, String name) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) {
            return notFound(ex);
        }
        return send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
    }

    private static int page(HttpExchange ex, String content) throws IOException {
        return send(ex, 200, "text/html; charset=utf-8", "<html>\n<body>\n" + content + "</body>\n</html>\n");
    }

    private static int notFound(HttpExchange ex) throws IOException {
        return send(ex, 404, "text/plain", "Not found");
    }

    private static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        return send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        return status;
    }

    // No header row: the app's extractTabel counts the cells of the first row.
    private static String table(String id, List<String[]> rows) {
        StringBuilder b = new StringBuilder(id == null ? "<table>\n" : "<table id=\"" + id + "\">\n");
        for (String[] r : rows) {
            b.append("<tr>");
            for (String c : r) {
                b.append("<td>").append(c).append("</td>");
            }
            b.append("</tr>\n");
        }
        return b.append("</table>\n").toString();
    }

    private static String div(String id, String value) {
        return "<div id=\"" + id + "\">" + value + "</div>\n";
    }

    private static String classDiv(String cls, String value) {
        return "<div class=\"" + cls + "\">" + value + "</div>\n";
    }

    private static String dayLabel(ZonedDateTime t) {
        return String.format("%s %02d", MONTHS[t.getMonthValue() - 1], t.getDayOfMonth());
    }

    private static String value(String[] values, int slot) {
        return values != null && slot < values.length ? values[slot] : "";
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n");
    }
}

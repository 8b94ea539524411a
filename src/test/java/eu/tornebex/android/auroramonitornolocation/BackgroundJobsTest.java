/*
 * Tests the app's background work against the local server that each test starts through
 * AppTestSupport.startServer. That call returns a data folder the tests edit (settings.properties,
 * changeuid.txt) and whose output/<kind>.log files they read back as proof of what the app sent.
 * Alarms come from the shadow AlarmManager and run through fire. Persisted times and the chosen
 * server are set through the application's accessors so the code passes its time gates without
 * waiting. An assertFalse on a short idleUntil shows that a request stayed away for half a second.
 */
package eu.tornebex.android.auroramonitornolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import auroraserver.AuroraServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

/** The background jobs: notification alarm, daily config, user id, server choice, remote logging. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Test
    public void alarmShowsTheServersNotificationAndFollowsItsNextCheckTime() throws Exception {
        File data = AppTestSupport.startServer();
        // Rewrites the copied settings file before any screen starts, so the first notification
        // run already gets the 7200 s next-check value that the later bounds measure.
        setting(data, "notificationNextCheckSeconds", "7200");
        AuroraMonitorApplication app = app();
        // Taken before startMain so the bounds bracket the whole start-up: with started = 1000 the
        // first alarm may be no earlier than 11000 and no later than the assertion time plus
        // 10000.
        long started = System.currentTimeMillis();
        AppTestSupport.startMain();

        ScheduledAlarm first = alarms().peekNextScheduledAlarm();
        // shadowOf on the PendingIntent gives back the intent it was built from, which must target
        // the Notifications receiver.
        assertEquals(Notifications.class.getName(), shadowOf(first.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(first.triggerAtTime >= started + 10000 && first.triggerAtTime <= System.currentTimeMillis() + 10000);
        fire(first);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The run fetches the text from the server, so the looper is pumped until exactly one
        // notification is posted; the next line reads it by id 1.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(manager).size() == 1, 10000));
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Kp 5 expected in the next 3 days.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent only records the start on the shadow application; the
        // recorded intent must name MainActivity and carry notification=clicked.
        notification.contentIntent.send();
        AppTestSupport.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("clicked", opened.getStringExtra("notification"));

        // The server asked for the next check in 7200 s: the next run schedules it and asks nothing before.
        long nextCheck = app.Notifications_getNextCheckTime().getTimeInMillis();
        assertTrue(nextCheck >= started + 7200000 && nextCheck <= System.currentTimeMillis() + 7200000);
        fire(alarms().peekNextScheduledAlarm());
        // A second firing reschedules at the stored next-check time itself rather than computing a
        // new one.
        assertEquals(nextCheck, alarms().peekNextScheduledAlarm().triggerAtTime);
        assertFalse(AppTestSupport.idleUntil(() -> count(data, "/Notifications/NotificationMain") > 1, 500));
    }

    @Test
    public void alarmSendsTheConfigWithANewUidOnceADayAndNoNotificationWhenTheyAreOff() throws Exception {
        File data = AppTestSupport.startServer();
        AuroraMonitorApplication app = app();
        // With notifications off, a run must still send the config but fetch and post no
        // notification, as asserted further down.
        app.GetSharedPreferences().edit().putBoolean(app.getString(R.string.settings_key_notifications_on), false).apply();
        Robolectric.buildActivity(MainActivity.class).create(); // sets the alarm; the screen is not shown when it fires

        fire(alarms().peekNextScheduledAlarm());
        assertTrue(AppTestSupport.idleUntil(() -> lines(data, "UsersConfig").size() == 1, 10000));
        // The run asked GetUID for an id first and sends it.
        String uid = app.Application_getUID();
        // The id is an A followed by exactly seven digits; the message shows the id if it fails.
        assertTrue(uid, uid.matches("A\\d{7}"));
        String sent = lines(data, "UsersConfig").get(0);
        // NotificationsOn=false must mirror the preference set above; the other fields are the
        // values the test expects for settings it never touched.
        assertTrue(sent, sent.contains("\tAppVersion=NL1.4&UID=" + uid + "&") && sent.contains("&Hemisphere=Both&NotificationsOn=false&")
                && sent.contains("&Notifications27DaysForecastOn=false&Theme=3&"));
        fire(alarms().peekNextScheduledAlarm());
        // A second run on the same day sends no config, so the log stays at one line for 500 ms.
        assertFalse(AppTestSupport.idleUntil(() -> lines(data, "UsersConfig").size() > 1, 500));
        assertEquals(0, count(data, "/Notifications/NotificationMain"));
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        Calendar dayAgo = Calendar.getInstance();
        // Moving the last send 25 hours back, more than a day, lets the next firing send a second
        // config.
        dayAgo.add(Calendar.HOUR, -25);
        app.Logger_setLastSendConfigTime(dayAgo);
        fire(alarms().peekNextScheduledAlarm());
        assertTrue(AppTestSupport.idleUntil(() -> lines(data, "UsersConfig").size() == 2, 10000));
    }

    @Test
    public void userIdIsFetchedSentAndRenewedAfterChangeUid() throws Exception {
        File data = AppTestSupport.startServer();
        AuroraMonitorApplication app = app();
        MainActivity activity = AppTestSupport.startMainAndLoad();
        // The check runs after the first load, so the test waits until the id is no longer the
        // eight-dash placeholder.
        assertTrue(AppTestSupport.idleUntil(() -> !app.Application_getUID().equals("--------"), 10000));
        String uid = app.Application_getUID();

        // The server tells this id to change: the next message check (12 h later) sends it and marks it.
        Files.writeString(new File(data, "changeuid.txt").toPath(), uid + "\n");
        Calendar halfADayAgo = Calendar.getInstance();
        // Thirteen hours puts the stored check time clearly past the twelve-hour gate.
        halfADayAgo.add(Calendar.HOUR, -13);
        app.Application_setLastCheckMessageToUserTime(halfADayAgo);
        activity.findViewById(R.id.refreshButton).performClick();
        // After the server lists the id, the app keeps it with a K prefix as its mark.
        assertTrue(AppTestSupport.idleUntil(() -> app.Application_getUID().equals("K" + uid), 10000));
        // Waits for the load that click started to end, so the next click starts a fresh one.
        AppTestSupport.waitForLoad(activity);
        activity.findViewById(R.id.refreshButton).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !app.Application_getUID().startsWith("K"), 10000));
        // The renewed id must differ from the first one, not merely drop the K.
        assertNotEquals(uid, app.Application_getUID());
    }

    @Test
    public void serverCheckPicksAReachedGroupWhichIsThenAskedFirst() throws Exception {
        File data = AppTestSupport.startServer();
        // start(data) is called again to change which hosts the running server refuses; a refuse
        // call with no arguments later lifts the refusals.
        AuroraServer.start(data).refuse("group1");
        AuroraMonitorApplication app = app();
        // Starts on server 1 so the check has to move away from the refused group.
        app.Internet_setUsingServer(1);
        MainActivity activity = AppTestSupport.startMainAndLoad();

        assertTrue(AppTestSupport.idleUntil(() -> app.Internet_getUsingServer() == 2
                && logged(data, "LogManageServers", "&UseServer=0&UsingServer=2&Server1PingTime=-1&"), 10000));
        AuroraServer.start(data).refuse();
        // Only requests logged after this count are searched, so the first CurrentAurora request
        // of the new load is the one checked.
        int before = lines(data, "requests").size();
        activity.findViewById(R.id.refreshButton).performClick();
        AppTestSupport.waitForLoad(activity);
        List<String> requests = lines(data, "requests");
        String firstKp = requests.subList(before, requests.size()).stream().filter(l -> l.contains(" /Aurora/CurrentAurora ")).findFirst().get();
        assertTrue(firstKp, firstKp.startsWith("au-a.data.example "));

        // Nor is the unreached group taken when none is chosen yet, or from group 2 with no margin.
        AuroraServer.start(data).refuse("group1");
        // A threshold of 0 leaves group 1 no margin to beat, so only its being unreached keeps it
        // out.
        setting(data, "changeServerTreshold_ms", "0");
        Calendar longAgo = Calendar.getInstance();
        // Fifteen days back is past the fourteen-day check interval, so every refresh below runs
        // the server check.
        longAgo.add(Calendar.DAY_OF_MONTH, -15);
        // Round 0 has no server chosen yet and round 2 already uses group 2; both must log a
        // choice of 2 with server 1 unreached.
        for (int using : new int[]{0, 2}) {
            int checks = lines(data, "LogManageServers").size();
            app.Internet_setUsingServer(using);
            app.Internet_setLastCheckManageServersTime(longAgo);
            activity.findViewById(R.id.refreshButton).performClick();
            AppTestSupport.waitForLoad(activity);
            assertTrue(AppTestSupport.idleUntil(() -> lines(data, "LogManageServers").size() > checks
                    && app.Internet_getLastCheckManageServersTime().after(longAgo), 10000));
            // The line at index checks is the first one this round wrote.
            assertTrue(using + "", lines(data, "LogManageServers").get(checks).contains("&UseServer=0&UsingServer=2&Server1PingTime=-1&"));
        }

        // A forced group (SelectPrimaryServer 1) is taken at the next check, 14 days later.
        AuroraServer.start(data).refuse();
        // selectPrimaryServer 1 forces group 1 once it is reachable again, which the log confirms
        // with UseServer=1.
        setting(data, "selectPrimaryServer", "1");
        app.Internet_setLastCheckManageServersTime(longAgo);
        activity.findViewById(R.id.refreshButton).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> app.Internet_getUsingServer() == 1
                && logged(data, "LogManageServers", "&UseServer=1&UsingServer=1&"), 10000));
    }

    @Test
    public void internetCheckLeavesNoPoolThreadRunning() throws Exception {
        AppTestSupport.startServer();
        // Threads that were already running are left out, so only pool threads the check itself
        // created count.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The result is compared through String.valueOf, so it must print as InternetTrue.
        assertEquals("InternetTrue", String.valueOf(app().getInternetWorker().isInternetAvailable()));
        assertTrue(AppTestSupport.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")), 5000));
    }

    @Test
    public void remoteLoggingCallsReachTheServer() throws Exception {
        File data = AppTestSupport.startServer();
        AuroraMonitorApplication app = app();
        InternetWorker worker = app.getInternetWorker();
        worker.LogEventToAurora2StartProcess("Main", "refreshButton", "clicked");
        worker.LogExceptionToAurora2StartProcess("Main", "onCreate", 24, "NullPointerException", false);
        worker.LogTimingToAurora2StartProcess("InternetWorker", "GetAllAuroraData", "AllDataReceivingTime", 1234);
        worker.LogScreenToAurora2StartProcess("MainActivity");
        File logs = new File(app.getCacheDir(), "Aurora2Logs");
        logs.mkdirs();
        // The file is named by the current time in units of 100 s, minus one; at 1234567 ms that
        // is 12 - 1 = 11, the period before the one Log2 writes to.
        File older = new File(logs, String.valueOf(System.currentTimeMillis() / 100000 - 1));
        Files.writeString(older.toPath(), "older entry\n");
        app.getLogger().Log2("current entry");

        // The older period's file must be sent and then deleted, while each logging call writes
        // one line to its own log.
        assertTrue(AppTestSupport.idleUntil(() -> !older.exists() && lines(data, "LogEvent").size() == 1 && lines(data, "LogException").size() == 1
                && lines(data, "LogTiming").size() == 1 && lines(data, "LogScreen").size() == 1, 10000));
        assertTrue(lines(data, "LogEvent").get(0).endsWith("&EventCategory=Main&EventAction=refreshButton&EventDetails=clicked"));
        assertTrue(lines(data, "LogException").get(0).endsWith("&Modul=Main&Method=onCreate&Catchcatcher=24&ExceptionDescription=NullPointerException&IsFatal=false"));
        assertTrue(lines(data, "LogTiming").get(0).endsWith("&Modul=InternetWorker&Method=GetAllAuroraData&Label=AllDataReceivingTime&Time=1234"));
        assertTrue(lines(data, "LogScreen").get(0).endsWith("&ScreenName=MainActivity"));
        // size=12 is the byte length of the older file, eleven characters plus its newline, which
        // the server logs escaped as \n.
        assertEquals(List.of("primary-a.example\tsize=12\tolder entry\\n"), lines(data, "sendlogFile"));
        File[] left = logs.listFiles();
        assertEquals(1, left.length);
        // Only the current period's file is left, with its single entry intact.
        assertEquals("current entry\n", Files.readString(left[0].toPath()));
    }

    @Test
    public void screenLogWithALongNameWithoutSeparatorsGetsAShortEventName() {
        // "Screen_" and 39 characters with no space, dot, colon or apostrophe: one underscore only.
        app().getLogger().LogScreen("ContactDeveloperMessageSentConfirmation");
        // The expected name is the shortened screen event prefixed with Error_CannotShort_, 38
        // characters in all.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.equals("logEvent Error_CannotShort_Screen_ContactDevelo")));
    }

    private static AuroraMonitorApplication app() {
        return (AuroraMonitorApplication) RuntimeEnvironment.getApplication();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class));
    }

    /** Fires the alarm as the system does: its PendingIntent is sent and the receiver runs. */
    private static void fire(ScheduledAlarm alarm) {
        // idle only runs what was posted to the main looper; work the receiver starts elsewhere is
        // waited for by callers through idleUntil.
        alarms().fireAlarm(alarm);
        AppTestSupport.idle();
    }

    private static void setting(File data, String key, String value) throws IOException {
        File file = new File(data, "settings.properties");
        // The multiline regex replaces the whole key=value line; a key missing from the file
        // leaves it unchanged, and the key is used as a regex as written.
        Files.writeString(file.toPath(), Files.readString(file.toPath()).replaceAll("(?m)^" + key + "=.*$", key + "=" + value));
    }

    /** The lines of output/<kind>.log the server wrote, none while it has written none. */
    private static List<String> lines(File data, String kind) {
        File file = new File(data, "output/" + kind + ".log");
        try {
            // A missing file reads as no lines, so lambdas can poll before the server has written
            // anything.
            return file.isFile() ? Files.readAllLines(file.toPath()) : List.of();
        } catch (IOException e) {
            // Wrapped unchecked so the method can be called from the BooleanSupplier lambdas given
            // to idleUntil.
            throw new UncheckedIOException(e);
        }
    }

    private static boolean logged(File data, String kind, String part) {
        return lines(data, kind).stream().anyMatch(l -> l.contains(part));
    }

    private static long count(File data, String path) {
        // The path must have a space on each side, so /Notifications/NotificationMain does not
        // also count a longer path that starts with it.
        return lines(data, "requests").stream().filter(l -> l.contains(" " + path + " ")).count();
    }
}

/*
 * Drives the main screen's controls against a fresh copy of the sample data made before each test,
 * which a test can rewrite and whose output/requests.log it reads. Most tests start the screen and
 * wait for its first load. Others set application state first (a theme preference, a ShowWorker
 * listener or load time) and then start it. The age updater runs on its own threads and data
 * arrives from the server, so waiting is done by pumping the main looper with idleUntil until a
 * view or a thread shows the expected state.
 */
package eu.tornebex.android.auroramonitornolocation;

import static eu.tornebex.android.auroramonitornolocation.AppTestSupport.idleUntil;
import static eu.tornebex.android.auroramonitornolocation.AppTestSupport.text;
import static eu.tornebex.android.auroramonitornolocation.AppTestSupport.waitForLoad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The main screen's status line, Refresh, message box, ad banner, menu and theme change. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenControlsTest {

    /**
     * Set anew before every test, since JUnit makes a new instance of the class per test.
     */
    private File data;

    @Before
    public void serve() throws IOException {
        data = AppTestSupport.startServer();
    }

    @Test
    public void statusLineShowsLoadingThenTheAgeOfTheData() {
        MainActivity activity = AppTestSupport.startMainAndLoad();
        assertEquals("Data was loaded just now", text(activity, R.id.loadingDataTextView));

        // ShowWorker reports the age every 30 s from Start(); a second Start() reports at once.
        ShowWorker showWorker = ((AuroraMonitorApplication) activity.getApplication()).getShowWorker();
        // Moves the load five minutes back; without the second Start() the new age would wait for
        // the next 30-second report.
        showWorker.lastDataLoadTimeInMillis -= 5 * 60000;
        showWorker.Start();
        assertTrue(idleUntil(() -> text(activity, R.id.loadingDataTextView).equals("Data was loaded 5 minutes ago"), 10000));
        // Adding four minutes leaves the load one minute old, now - 5 + 4 = now - 1, which must
        // read in the singular.
        showWorker.lastDataLoadTimeInMillis += 4 * 60000;
        showWorker.Start();
        assertTrue(idleUntil(() -> text(activity, R.id.loadingDataTextView).equals("Data was loaded 1 minute ago"), 10000));

        activity.findViewById(R.id.refreshButton).performClick();
        // The status changes on the click itself, before any data arrives.
        assertEquals("Loading data...", text(activity, R.id.loadingDataTextView));
        assertTrue(waitForLoad(activity));
        assertEquals("Data was loaded just now", text(activity, R.id.loadingDataTextView));
    }

    @Test
    public void pauseAndResumeWithinTheSleepLeaveOneAgeUpdater() {
        AuroraMonitorApplication application = (AuroraMonitorApplication) RuntimeEnvironment.getApplication();
        // A concurrent set, because the listener runs on updater threads while the test thread
        // reads the set.
        Set<Thread> updaters = ConcurrentHashMap.newKeySet();
        application.getShowWorker().setShowWorkerListener(age -> updaters.add(Thread.currentThread()));
        // A load time is set before the screen starts, so the updater has an age to report from
        // its first run.
        application.getShowWorker().lastDataLoadTimeInMillis = System.currentTimeMillis();
        ActivityController<MainActivity> controller = AppTestSupport.startMain();
        assertTrue(idleUntil(() -> updaters.size() == 1, 10000));
        Thread first = updaters.iterator().next();

        // The updater of the paused screen ends at its next wake-up (30 s); the resumed screen's runs on.
        controller.pause().resume();
        // The resumed screen starts a second updater thread, seen as a second entry in the set.
        assertTrue(idleUntil(() -> updaters.size() == 2, 10000));
        // 40 s covers the 30 s sleep the paused updater is in before it can end.
        assertTrue(idleUntil(() -> !first.isAlive(), 40000));
        assertTrue(updaters.stream().anyMatch(t -> t != first && t.isAlive()));
    }

    @Test
    public void refreshEmptiesTheGridsAndLoadsTheNewData() throws IOException {
        MainActivity activity = AppTestSupport.startMainAndLoad();
        assertEquals("4", text(activity, R.id.forecast27Days_0_1));
        assertEquals("2", text(activity, R.id.forecast3Days_1_1));
        // replace asserts the old text is present, so a change to the sample data fails here
        // rather than leaving the old values in place.
        replace("readings.csv", "kp,now,3", "kp,now,1");
        replace("forecast3days.csv", "0,2,2,", "0,1,2,");
        replace("forecast27days.csv", "\n0,4", "\n0,6");

        activity.findViewById(R.id.refreshButton).performClick();
        // Both grids are emptied on the click itself, before the new load ends.
        assertEquals("", text(activity, R.id.forecast3Days_1_1));
        assertEquals("", text(activity, R.id.forecast27Days_0_1));
        assertTrue(waitForLoad(activity));
        assertEquals("6 (G2)", text(activity, R.id.forecast27Days_0_1));
        assertEquals("1", text(activity, R.id.forecast3Days_1_1));
        // The current reading changed from 3 to 1 in readings.csv, and the Kp table shows it.
        assertEquals("Kp 1", text(activity, R.id.currentKpCell_2_1));
    }

    @Test
    public void messageBoxShowsTheServerMessageAskedAtMostTwiceADay() throws IOException {
        MainActivity activity = AppTestSupport.startMainAndLoad();
        View box = activity.findViewById(R.id.messageToUserBox);
        assertTrue(idleUntil(() -> box.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Welcome to the local aurora test data.", text(activity, R.id.messageToUserBox));
        // Empties the server's message, so the box only hides if the app asks again.
        Files.writeString(new File(data, "message.txt").toPath(), "");

        // Checked less than 12 hours ago: a reload does not ask again and the box stays.
        activity.findViewById(R.id.refreshButton).performClick();
        assertTrue(waitForLoad(activity));
        // Counts every GetMessageToUser request so far, so one means the reload did not ask.
        assertEquals(1, messageRequests());
        assertEquals(View.VISIBLE, box.getVisibility());

        Calendar thirteenHoursAgo = Calendar.getInstance();
        thirteenHoursAgo.add(Calendar.HOUR_OF_DAY, -13);
        ((AuroraMonitorApplication) activity.getApplication()).Application_setLastCheckMessageToUserTime(thirteenHoursAgo);
        activity.findViewById(R.id.refreshButton).performClick();
        // The check is now more than twelve hours old, so the refresh asks again and the empty
        // message hides the box.
        assertTrue(idleUntil(() -> box.getVisibility() == View.GONE, 10000));
        assertEquals("", text(activity, R.id.messageToUserBox));
    }

    @Test
    public void adBannerWithoutFillLeavesTheScreenFilled() {
        MainActivity activity = AppTestSupport.startMainAndLoad();
        assertTrue(idleUntil(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("Action=onAdFailedToLoad") && log.msg.contains("Label=3_")), 10000));
        // The Kp table still shows its data beside the unfilled banner.
        assertEquals("Kp 3", text(activity, R.id.currentKpCell_2_1));
    }

    @Test
    public void menuOpensTheOtherScreens() {
        ShadowActivity main = shadowOf(AppTestSupport.startMain().get());
        int[] items = {R.id.menuMain_settings, R.id.menuMain_about, R.id.menuMain_privacy, R.id.menuMain_contactDeveloper};
        Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, PrivacyActivity.class, ContactDeveloperActivity.class};
        for (int i = 0; i < items.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // screen its own click started.
            main.clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), main.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void themeChangeRecreatesTheScreenWhichStillLoads() {
        AuroraMonitorApplication application = (AuroraMonitorApplication) RuntimeEnvironment.getApplication();
        String themeKey = application.getString(R.string.settings_key_select_theme);
        // commit writes synchronously, so the light theme is stored before startMain creates the
        // screen.
        application.GetSharedPreferences().edit().putString(themeKey, "light").commit();
        ActivityController<MainActivity> controller = AppTestSupport.startMain();
        MainActivity light = controller.get();
        assertTrue(waitForLoad(light));
        assertEquals(R.style.AppThemeLight, (int) shadowOf(light).callGetThemeResId());

        // Back from Settings with the dark theme chosen; Robolectric hands recreate() to the controller.
        application.GetSharedPreferences().edit().putString(themeKey, "dark").commit();
        // Stands for the return from Settings; the resume sees the changed theme and recreates,
        // which the controller carries out.
        controller.pause().stop().restart().resume();
        AppTestSupport.idle();
        MainActivity dark = controller.get();
        // A new instance proves the screen was recreated rather than restyled in place.
        assertNotSame(light, dark);
        // The screen being replaced starts no load of its own beside the new screen's (which would
        // clear its grids and leave the new screen's load without the fetches already running).
        assertEquals("4", text(light, R.id.forecast27Days_0_1));
        assertEquals(R.style.AppThemeDark, (int) shadowOf(dark).callGetThemeResId());
        assertTrue(waitForLoad(dark));
        assertEquals("Kp 3", text(dark, R.id.currentKpCell_2_1));
        assertEquals("4", text(dark, R.id.forecast27Days_0_1));
        // The recreated screen's load must end with no error line shown.
        assertEquals(View.GONE, dark.findViewById(R.id.loadingErrorTextView).getVisibility());

        dark.findViewById(R.id.refreshButton).performClick();
        // Refresh on the recreated screen clears its grid at once, and the next load fills it
        // again.
        assertEquals("", text(dark, R.id.forecast27Days_0_1));
        assertTrue(waitForLoad(dark));
        assertEquals("4", text(dark, R.id.forecast27Days_0_1));
    }

    private void replace(String file, String from, String to) throws IOException {
        // Paths are taken inside the copied data folder, so the sample files in stubs/data stay
        // unchanged.
        Path path = new File(data, file).toPath();
        String content = Files.readString(path);
        assertTrue(content.contains(from));
        Files.writeString(path, content.replace(from, to));
    }

    private int messageRequests() throws IOException {
        // Reads the server's request log directly; a missing file throws rather than counting
        // zero.
        return (int) Files.readAllLines(new File(data, "output/requests.log").toPath()).stream()
                .filter(line -> line.contains("/Utils/GetMessageToUser")).count();
    }
}

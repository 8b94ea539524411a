/*
 * Robolectric tests that start MainActivity against the local AuroraServer and check what the main
 * screen shows: the Kp, probability and hemispheric power tables, the hemisphere images, the 3-day
 * and 27-day grids and the error line. A test that needs particular data writes or deletes files
 * in the folder AppTestSupport.startServer returns, and does so before the activity loads. That
 * works because the server reads its data files again on every request. Expected cell colours are
 * not fixed numbers; they are read from the app's string resources for the light or dark mode the
 * activity runs in.
 */
package eu.tornebex.android.auroramonitornolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import auroraserver.AuroraServer;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's data: tables, grids, images and the error line, filled from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenDataTest {

    @Test
    public void kpTableFillsFromTheServerWithTheCurrentRowHighlighted() throws Exception {
        File data = AppTestSupport.startServer();
        // Kp readings at now, one hour ahead and two hours ahead give three rows. The server
        // labels the one at the request time "Right now", since it is the latest reading not after
        // that time, and formats the values as "Kp 6" to "Kp 8".
        write(data, "readings.csv", "kp,now,6\nkp,now+1h,7\nkp,now+2h,8\n");
        MainActivity activity = AppTestSupport.startMainAndLoad();

        assertEquals("Right now", AppTestSupport.text(activity, R.id.currentKpCell_0_0));
        assertEquals("Kp 6", AppTestSupport.text(activity, R.id.currentKpCell_0_1));
        assertEquals("Kp 8", AppTestSupport.text(activity, R.id.currentKpCell_2_1));
        assertEquals(View.GONE, activity.findViewById(R.id.currentKpRow3).getVisibility());
        assertEquals(currentColour(activity, true), background(activity, R.id.currentKpCell_0_1));
        assertEquals(currentColour(activity, false), background(activity, R.id.currentKpCell_1_1));
    }

    @Test
    public void probabilityTableFillsWithTheCurrentRowHighlighted() throws Exception {
        // No file is written here, so the expected texts come from the probability readings
        // already in the server's folder.
        AppTestSupport.startServer();
        MainActivity activity = AppTestSupport.startMainAndLoad();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.currentProbabilityLayout).getVisibility());
        // The server turns a reading 60 minutes before the request into "1 hour ago": 60 is not
        // under 60, so it becomes "1 hour" with no minutes part, and the negative sign adds "
        // ago".
        assertEquals("1 hour ago", AppTestSupport.text(activity, R.id.currentProbabilityCell_0_0));
        assertEquals("15 %", AppTestSupport.text(activity, R.id.currentProbabilityCell_1_1));
        assertEquals(currentColour(activity, true), background(activity, R.id.currentProbabilityCell_1_1));
        assertEquals(currentColour(activity, false), background(activity, R.id.currentProbabilityCell_0_1));
        assertEquals(View.GONE, activity.findViewById(R.id.currentProbabilityRow6).getVisibility());
    }

    @Test
    public void hemisphericPowerAndOvalImagesFollowTheHemisphereSetting() throws Exception {
        AppTestSupport.startServer();
        // Each case is the stored hemisphere value, then whether the north part and the south part
        // should show, as strings parsed below.
        String[][] cases = {{"None", "false", "false"}, {"North", "true", "false"}, {"South", "false", "true"}, {"Both", "true", "true"}};
        for (String[] c : cases) {
            AuroraMonitorApplication application = (AuroraMonitorApplication) org.robolectric.RuntimeEnvironment.getApplication();
            application.GetSharedPreferences().edit().putString(application.getString(R.string.settings_key_select_hemisphere), c[0]).commit();
            // The controller is kept, instead of calling startMainAndLoad, so this activity can be
            // destroyed before the next case builds another.
            ActivityController<MainActivity> controller = AppTestSupport.startMain();
            MainActivity activity = controller.get();
            AppTestSupport.waitForLoad(activity);
            boolean north = Boolean.parseBoolean(c[1]);
            boolean south = Boolean.parseBoolean(c[2]);

            assertEquals(c[0], north, shown(activity, R.id.currentHemiPowerNorthLayout));
            assertEquals(c[0], south, shown(activity, R.id.currentHemiPowerSouthLayout));
            assertEquals(c[0], north, shown(activity, R.id.hemisphereNorthLayout));
            assertEquals(c[0], south, shown(activity, R.id.hemisphereSouthLayout));
            assertEquals(c[0], north, ((ImageView) activity.findViewById(R.id.northHemisphereImage)).getDrawable() != null);
            assertEquals(c[0], south, ((ImageView) activity.findViewById(R.id.southHemisphereImage)).getDrawable() != null);
            if (north) {
                assertEquals("22 GW", AppTestSupport.text(activity, R.id.currentHemiPowerNorthCell_1_1));
            }
            if (south) {
                assertEquals("14 GW", AppTestSupport.text(activity, R.id.currentHemiPowerSouthCell_1_1));
            }
            // Destroying each activity keeps the cases apart; the loop leaves the stored value at
            // "Both".
            controller.pause().stop().destroy();
        }

        // A hemisphere dropped in the settings is hidden at the next load of the open screen.
        ActivityController<MainActivity> controller = AppTestSupport.startMain();
        // This screen opens with "Both" from the last case, and the value is narrowed to "North"
        // while the screen stays open.
        MainActivity activity = controller.get();
        AppTestSupport.waitForLoad(activity);
        ((AuroraMonitorApplication) activity.getApplication()).GetSharedPreferences().edit().putString(activity.getString(R.string.settings_key_select_hemisphere), "North").commit();
        controller.pause().resume();
        AppTestSupport.waitForLoad(activity);
        assertTrue(shown(activity, R.id.currentHemiPowerNorthLayout));
        assertFalse(shown(activity, R.id.currentHemiPowerSouthLayout));
        assertFalse(shown(activity, R.id.hemisphereSouthLayout));
    }

    @Test
    public void threeDayGridIsShownInTheDeviceTimeZoneWithTheCurrentSlotColoured() throws Exception {
        File data = AppTestSupport.startServer();
        // Column 0 is the UTC day offset and the rest are its eight 3-hour slots. Day 0 holds 1 to
        // 8, so each of its slots has its own value and the cell read below shows which slot the
        // screen placed there.
        write(data, "forecast3days.csv", "0,1,2,3,4,5,6,7,8\n1,8,7,6,5,4,3,2,1\n2,1,1,1,1,1,1,1,1\n");
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            MainActivity activity = AppTestSupport.startMainAndLoad();
            Calendar now = Calendar.getInstance();
            // Row 0 holds the day headers, so the slot of the local hour sits one row lower: 14:00
            // gives 14 / 3 + 1 = row 5.
            int row = now.get(Calendar.HOUR_OF_DAY) / 3 + 1;
            int column = -1;
            for (int c = 1; c <= 3; c++) {
                if (text(activity, "forecast3Days_0_" + c).equals(new SimpleDateFormat("MMM dd", Locale.ENGLISH).format(now.getTime()))) {
                    column = c;
                }
            }
            assertTrue("today's column", column > 0);
            int utcSlot = ZonedDateTime.now(ZoneOffset.UTC).getHour() / 3;
            // UTC slot s of today is local slot s + 3 (Tokyo is 9 hours ahead).
            assertTrue(text(activity, "forecast3Days_" + row + "_" + column).startsWith(String.valueOf(utcSlot + 1)));
            // All 24 grid cells are checked, so exactly one cell may carry the current-time
            // colour: the current row in today's column.
            for (int r = 1; r <= 8; r++) {
                for (int c = 1; c <= 3; c++) {
                    TextView cell = cell(activity, "forecast3Days_" + r + "_" + c);
                    assertEquals(r + "," + c, r == row && c == column, AppTestSupport.background(cell) == currentColour(activity, true));
                }
            }
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void twentySevenDayGridShowsTheIssueTimeAndColoursToday() throws Exception {
        AppTestSupport.startServer();
        MainActivity activity = AppTestSupport.startMainAndLoad();

        String issued = AppTestSupport.text(activity, R.id.forecast27DaysUTCTime);
        assertFalse(issued, issued.contains("n/a"));
        // The 27-day grid is in UTC.
        SimpleDateFormat utcDay = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        // Without the UTC zone the formatter would use the device zone and could name another day
        // near midnight.
        utcDay.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String today = utcDay.format(new Date());
        assertTrue(issued, issued.contains(today));
        assertEquals(today + ":", text(activity, "forecast27Days_0_0"));
        assertEquals(currentColour(activity, true), AppTestSupport.background(cell(activity, "forecast27Days_0_1")));
        assertEquals(currentColour(activity, false), AppTestSupport.background(cell(activity, "forecast27Days_1_1")));
        assertFalse(text(activity, "forecast27Days_8_5").isEmpty());
    }

    @Test
    public void errorLineTellsOfMissingDataAndOfNoInternet() throws Exception {
        File data = AppTestSupport.startServer();
        // With forecast27days.csv gone the server finds no lines and sends an empty 27-day table,
        // while the other pages still answer.
        Files.delete(new File(data, "forecast27days.csv").toPath());
        MainActivity activity = AppTestSupport.startMainAndLoad();
        assertTrue(shown(activity, R.id.loadingErrorTextView));
        assertEquals(activity.getString(R.string.LoadingErrorTextViewDefault), AppTestSupport.text(activity, R.id.loadingErrorTextView));
        assertEquals("Kp 3", AppTestSupport.text(activity, R.id.currentKpCell_2_1));

        // start returns the server that is already running, set to the same folder. Refusing every
        // host group, the google one included, answers all of the app's requests with 503.
        AuroraServer.start(data).refuse("group1", "group2", "tornebex", "as", "swpc", "google");
        activity.findViewById(R.id.refreshButton).performClick();
        AppTestSupport.waitForLoad(activity);
        assertTrue(shown(activity, R.id.loadingErrorTextView));
        assertEquals(activity.getString(R.string.LoadingErrorNoInternetText), AppTestSupport.text(activity, R.id.loadingErrorTextView));
        assertFalse(shown(activity, R.id.hemisphereNorthLayout));
    }

    private static void write(File data, String name, String content) throws Exception {
        Files.writeString(new File(data, name).toPath(), content);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static TextView cell(Activity activity, String name) {
        return activity.findViewById(AppTestSupport.id(activity, name));
    }

    private static String text(Activity activity, String name) {
        return cell(activity, name).getText().toString();
    }

    private static int background(Activity activity, int id) {
        return AppTestSupport.background(activity.findViewById(id));
    }

    /**
     * The resource name joins the current or not-current prefix with the mode suffix, for example
     * colorStringCurrentTimeDark when isInDarkMode is set. A missing name gives id 0, so getString
     * throws; an unparsable value makes parseColor throw. Either one fails the test.
     */
    private static int currentColour(MainActivity activity, boolean current) {
        String name = (current ? "colorStringCurrentTime" : "colorStringNotCurrentTime") + (activity.isInDarkMode ? "Dark" : "Light");
        return Color.parseColor(activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName())));
    }
}

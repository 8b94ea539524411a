/*
 * Robolectric tests for the settings, about, privacy and contact screens. Settings tests change
 * ListPreference and CheckBoxPreference values directly and read the results back through
 * AuroraMonitorApplication getters and the preference summaries. Themes are checked through the
 * light-theme attribute each activity resolves, and menus by collecting the activity each item
 * starts. Contact tests type into the message box and read what the local AuroraServer appended to
 * its output log. The default time zone and the stored preferences are shared by the whole
 * process; tests that change the zone put it back in finally.
 */
package eu.tornebex.android.auroramonitornolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import auroraserver.AuroraServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SecondaryScreensTest {

    @Test
    @SuppressWarnings("deprecation")
    public void settingsShowAndStoreTheChoicesAndTheMainScreenFollowsThem() throws Exception {
        AppTestSupport.startServer();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AuroraMonitorApplication application = settings.application;
        ListPreference hemisphere = (ListPreference) settings.findPreference(settings.getString(R.string.settings_key_select_hemisphere));
        ListPreference theme = (ListPreference) settings.findPreference(settings.getString(R.string.settings_key_select_theme));
        CheckBoxPreference notifications = (CheckBoxPreference) settings.findPreference(settings.getString(R.string.settings_key_notifications_on));
        CheckBoxPreference days3 = (CheckBoxPreference) settings.findPreference(settings.getString(R.string.settings_key_notifications_3days_on));
        CheckBoxPreference days27 = (CheckBoxPreference) settings.findPreference(settings.getString(R.string.settings_key_notifications_27days_on));
        // Before any choice the summaries are expected to show the defaults: both hemispheres and
        // the automatic theme.
        assertEquals("Both hemispheres", hemisphere.getSummary().toString());
        assertEquals("Automatic (dark at night)", theme.getSummary().toString());

        // Each change goes through the preference itself, so the checks below test both the
        // summary it updates and the value the application getters read back.
        hemisphere.setValue("North");
        theme.setValue("dark");
        notifications.setChecked(false);
        AppTestSupport.idle();
        assertEquals("Northern hemisphere", hemisphere.getSummary().toString());
        assertEquals("Dark", theme.getSummary().toString());
        assertEquals("North", application.Settings_SelectHemisphere());
        assertTrue(application.isDarkTheme());
        assertFalse(application.Settings_NotificationsOn());
        // Switching notifications off must disable and uncheck both forecast boxes and turn their
        // stored flags off, not only grey the boxes out.
        assertFalse(days3.isEnabled() || days3.isChecked() || days27.isEnabled() || days27.isChecked());
        assertFalse(application.Settings_Notifications3DaysOn() || application.Settings_Notifications27DaysOn());

        notifications.setChecked(true);
        AppTestSupport.idle();
        assertTrue(days3.isEnabled() && days3.isChecked() && days27.isEnabled() && days27.isChecked());
        assertTrue(application.Settings_Notifications3DaysOn() && application.Settings_Notifications27DaysOn());

        MainActivity main = AppTestSupport.startMainAndLoad();
        assertFalse(isLightTheme(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.hemisphereNorthLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.hemisphereSouthLayout).getVisibility());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void themeChoiceGivesLightDarkOrDarkOnlyAtNight() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListPreference theme = (ListPreference) settings.findPreference(settings.getString(R.string.settings_key_select_theme));
        TimeZone zone = TimeZone.getDefault();
        try {
            theme.setValue("light");
            assertFalse(settings.application.isDarkTheme());
            theme.setValue("dark");
            assertTrue(settings.application.isDarkTheme());
            // "automatic" depends on the local hour: noon in the default zone must give light and
            // midnight must give dark.
            theme.setValue("automatic");
            TimeZone.setDefault(zoneWhereItIs(12));
            assertFalse(settings.application.isDarkTheme());
            TimeZone.setDefault(zoneWhereItIs(0));
            assertTrue(settings.application.isDarkTheme());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void eachSecondaryScreenOpensInTheChosenThemeAndItsMenuOpensTheOthers() {
        List<Class<? extends Activity>> screens = List.of(SettingsActivity.class, AboutActivity.class,
                PrivacyActivity.class, ContactDeveloperActivity.class);
        // The theme is committed before each screen is built, so every screen starts in it; the
        // loop ends with dark stored.
        for (String theme : new String[] {"light", "dark"}) {
            ((AuroraMonitorApplication) RuntimeEnvironment.getApplication()).GetSharedPreferences().edit()
                    .putString(RuntimeEnvironment.getApplication().getString(R.string.settings_key_select_theme), theme).commit();
            for (Class<? extends Activity> screen : screens) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                assertEquals(screen.getSimpleName(), theme.equals("light"), isLightTheme(activity));
                // The menu is filled by the screen's own onCreateOptionsMenu. Each item is then
                // selected in turn, and the activity it starts is collected by short class name.
                Menu menu = new RoboMenu(activity);
                activity.onCreateOptionsMenu(menu);
                Set<String> opened = new HashSet<>();
                for (int i = 0; i < menu.size(); i++) {
                    activity.onOptionsItemSelected(menu.getItem(i));
                    // getNextStartedActivity takes the intent off Robolectric's queue, so each
                    // call sees the one started by this item. If an item starts nothing, it
                    // returns null and the test fails here.
                    opened.add(shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
                }
                // The expected set is all five screens minus the one shown, so each menu must
                // reach every other screen and never itself. Sets are compared, so two items
                // opening the same screen count once.
                Set<String> expected = new HashSet<>(Set.of(".MainActivity", ".SettingsActivity", ".AboutActivity",
                        ".PrivacyActivity", ".ContactDeveloperActivity"));
                expected.remove("." + screen.getSimpleName());
                assertEquals(screen.getSimpleName(), expected, opened);
            }
        }
    }

    @Test
    public void aboutShowsTheAppIcon() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        ImageView icon = about.findViewById(R.id.aboutIcon);
        // The shadow drawable keeps the resource id it was loaded from, so the icon is checked by
        // id rather than by pixels.
        assertEquals(R.mipmap.aurora_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void privacyShowsItsTextWithClickableLinks() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        TextView text = privacy.findViewById(R.id.privacyAct1Content);
        assertTrue(text.getText().toString().startsWith("Aurora Monitor shows aurora data"));
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        // Spans are collected over the whole text; exactly two links are expected, and the first
        // must go to the SWPC site.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("http://www.swpc.noaa.gov/", links[0].getURL());
    }

    @Test
    public void contactDeveloperCountsLimitsAndSendsTheMessage() throws Exception {
        File data = AppTestSupport.startServer();
        ContactDeveloperActivity contact = Robolectric.buildActivity(ContactDeveloperActivity.class).setup().get();
        AppTestSupport.idle();
        EditText box = contact.findViewById(R.id.contactDeveloperTextBox);
        Button send = contact.findViewById(R.id.contactDeveloperSendButton);
        // Before focus, the box holds the default text from the resources and the counter shows
        // the full 2000.
        assertEquals(contact.getString(R.string.contactDeveloperEditTextDefault), box.getText().toString());
        assertEquals("Left: 2000/2000", AppTestSupport.text(contact, R.id.contactDeveloperAvailableCharacters));

        box.requestFocus();
        AppTestSupport.idle();
        assertEquals("", box.getText().toString());
        // 2500 characters are cut to the 2000 limit, leaving 0.
        box.setText("x".repeat(2500));
        AppTestSupport.idle();
        assertEquals(2000, box.length());
        assertEquals("Left: 0/2000", AppTestSupport.text(contact, R.id.contactDeveloperAvailableCharacters));
        // The counter counts characters, not UTF-8 bytes. This text has 22 characters, so 2000 −
        // 22 = 1978; its 25 UTF-8 bytes would give 1975.
        box.setText("Hello aurora from Łódź");
        AppTestSupport.idle();
        assertEquals("Left: 1978/2000", AppTestSupport.text(contact, R.id.contactDeveloperAvailableCharacters));

        send.performClick();
        AppTestSupport.idle();
        assertEquals("Sent", send.getText().toString());
        assertEquals("", box.getText().toString());
        // The server appends each SendComment2 body to this log after the host and a tab, escaping
        // only backslashes and line breaks. The body must therefore start with appversion, carry
        // the uid, and end with lang and the message exactly as typed. The final newline is the
        // one the log adds.
        String logged = Files.readString(new File(data, "output/SendComment2.log").toPath(), StandardCharsets.UTF_8);
        AuroraMonitorApplication application = (AuroraMonitorApplication) contact.getApplication();
        assertTrue(logged, logged.contains("\tappversion=" + application.GetSendingParam_AppVersion()
                + "&uid=" + application.GetSendingParam_UID() + "&"));
        assertTrue(logged, logged.endsWith("&lang=" + application.GetSendingParam_Lang() + "&message=Hello aurora from Łódź\n"));
    }

    @Test
    public void contactDeveloperSaysErrorAndKeepsTheMessageWhenNoHostAcceptsIt() throws Exception {
        // start returns the running server, and refusing both host groups answers their requests
        // with 503.
        AuroraServer.start(AppTestSupport.startServer()).refuse("group1", "group2");
        ContactDeveloperActivity contact = Robolectric.buildActivity(ContactDeveloperActivity.class).setup().get();
        EditText box = contact.findViewById(R.id.contactDeveloperTextBox);
        Button send = contact.findViewById(R.id.contactDeveloperSendButton);

        box.setText("Hello aurora");
        send.performClick();
        AppTestSupport.idle();
        // On failure the button shows the error text and the typed message stays in the box.
        assertEquals(contact.getString(R.string.contactDeveloperSendButtonTextError), send.getText().toString());
        assertEquals("Hello aurora", box.getText().toString());
    }

    @Test
    public void aboutPrivacyAndContactWorkAfterTheThemeChangedWhileAway() throws Exception {
        AppTestSupport.startServer();
        AuroraMonitorApplication application = (AuroraMonitorApplication) RuntimeEnvironment.getApplication();
        String themeKey = application.getString(R.string.settings_key_select_theme);
        // The three screens are built under the light theme and kept open while the stored theme
        // turns dark.
        application.GetSharedPreferences().edit().putString(themeKey, "light").commit();
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        ActivityController<PrivacyActivity> privacy = Robolectric.buildActivity(PrivacyActivity.class).setup();
        ActivityController<ContactDeveloperActivity> contact = Robolectric.buildActivity(ContactDeveloperActivity.class).setup();

        // Back from Settings with the dark theme chosen.
        application.GetSharedPreferences().edit().putString(themeKey, "dark").commit();
        for (ActivityController<? extends Activity> screen : List.of(about, privacy, contact)) {
            // Pause, stop, restart and resume is the path of coming back to a stopped screen; each
            // screen must apply the dark theme on it.
            screen.pause().stop().restart().resume();
            AppTestSupport.idle();
            assertFalse(isLightTheme(screen.get()));
        }
        ImageView icon = about.get().findViewById(R.id.aboutIcon);
        assertEquals(R.mipmap.aurora_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView text = privacy.get().findViewById(R.id.privacyAct1Content);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        EditText box = contact.get().findViewById(R.id.contactDeveloperTextBox);
        Button send = contact.get().findViewById(R.id.contactDeveloperSendButton);
        box.setText("Hello aurora");
        AppTestSupport.idle();
        // "Hello aurora" is 12 characters, leaving 1988.
        assertEquals("Left: 1988/2000", AppTestSupport.text(contact.get(), R.id.contactDeveloperAvailableCharacters));
        send.performClick();
        AppTestSupport.idle();
        assertEquals("Sent", send.getText().toString());
    }

    /** Whether the activity's applied theme is a light one. */
    private static boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        // resolveAttribute gives false when the theme lacks the attribute, which then counts as
        // not light; otherwise a non-zero data value means light.
        return activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true) && value.data != 0;
    }

    /** A time zone in which the local hour now is the one given. */
    private static TimeZone zoneWhereItIs(int hour) {
        // Shifts the UTC hour to the wanted one and folds the offset into −12 to +11. At 15:00
        // UTC, 12 gives floorMod(9, 24) − 12 = −3, or "GMT-03:00". At the same time, 0 gives
        // floorMod(−3, 24) − 12 = 21 − 12 = 9, or "GMT+09:00". Only whole hours are used, so the
        // minutes stay as in UTC.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        return TimeZone.getTimeZone(String.format("GMT%+03d:00", offset));
    }
}

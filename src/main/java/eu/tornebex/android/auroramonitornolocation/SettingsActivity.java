/*
 * Shows the app's settings as a preference screen inflated from an XML resource, keeps list
 * summaries and notification checkboxes in line with values read through the application object,
 * and sends menu choices to other screens. onCreate picks a theme before inflating, registers this
 * activity as a listener on the application's shared preferences, looks up five preferences by
 * their resource keys and fills them; onDestroy removes the listener. Each later change to a
 * stored preference comes back through onSharedPreferenceChanged, which adjusts the notification
 * sub-options and refreshes the screen. The step counter is shared by the methods that catch
 * exceptions and tells the logger how far each got.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;

import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Stage number, set before each stage and passed to the logger by the catch blocks, so a
     * report shows where a method stopped; numbering restarts at 1 in each method.
     */
    private int step;
    AuroraMonitorApplication application;
    /**
     * Theme last applied by setMyTheme; onResume compares the current setting against it.
     */
    boolean isInDarkMode = false;
    /**
     * Becomes true only as the last step of onCreate's try block; until then setMyTheme sets a
     * theme directly instead of re-creating the screen.
     */
    boolean isCreated = false;

    /**
     * Preferences looked up in onCreate and then updated by the change listener and by
     * updatePreferenceScreen.
     */
    private ListPreference settings_select_hemisphere;
    private ListPreference settings_select_theme;
    private CheckBoxPreference notifications_general;
    private CheckBoxPreference notifications_3days;
    private CheckBoxPreference notifications_27days;

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            step = 1;

            step = 2;
            application = ((AuroraMonitorApplication) this.getApplication());

            // The theme is applied before super.onCreate and before the preferences are inflated,
            // so the views are built with it; isCreated is still false here, so setMyTheme sets
            // the theme rather than calling recreate.
            setMyTheme(application);

            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);

            step = 3;

            // The matching unregister call is in onDestroy.
            step = 4;
            // Set up a listener whenever a key changes
            application.GetSharedPreferences().registerOnSharedPreferenceChangeListener(this);

            step = 5;
            // Each lookup uses the key string from resources, and each cast requires that the XML
            // declares that key with the matching preference type.
            settings_select_hemisphere = (ListPreference) findPreference(getResources().getString(R.string.settings_key_select_hemisphere));

            step = 6;

            step = 7;

            step = 8;
            settings_select_theme = (ListPreference) findPreference(getResources().getString(R.string.settings_key_select_theme));

            step = 9;
            notifications_general = (CheckBoxPreference) findPreference(getResources().getString(R.string.settings_key_notifications_on));

            step = 10;

            step = 11;
            notifications_3days = (CheckBoxPreference) findPreference(getResources().getString(R.string.settings_key_notifications_3days_on));

            step = 12;
            notifications_27days = (CheckBoxPreference) findPreference(getResources().getString(R.string.settings_key_notifications_27days_on));

            step = 13;
            // Only after all five fields are set can the summaries and checkbox states be filled.
            updatePreferenceScreen();

            step = 14;
            isCreated = true;

        } catch (Exception ex) {
            // true is passed as the fifth argument here, while the other handlers in this class
            // pass false.
            application.getLogger().LogException("Settings", "onCreate", step, ex.toString(), true, null);
        }
    }

    /**
     * Runs each time the screen comes back to the front, so a theme change made on another screen
     * while this one was hidden is applied here.
     */
    @SuppressWarnings("deprecation")
	@Override
    protected void onResume() {
        // Re-creates the screen only when the dark mode setting differs from the one last applied.
        setMyTheme(application);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no preference changes are delivered to this
        // activity after it is destroyed.
        application.GetSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            step = 1;
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_settings, menu);

            step = 2;
            // Returning true shows the menu; the catch also returns true, so the menu is shown
            // even after a logged failure.
            return true;
        } catch (Exception ex) {
            application.getLogger().LogException("Settings", "onCreateOptionsMenu", step, ex.toString(), false, null);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            step = 1;
            int id = item.getItemId();

            // Each case starts the chosen screen and leaves this one in place; ids not listed fall
            // to default and do nothing.
            switch (id) {

                case R.id.menuSettings_mainPage:
                    step = 2;
                    Intent i = new Intent(this.getApplicationContext(), MainActivity.class);
                    step = 3;
                    startActivity(i);
                    step = 4;
                    break;

                case R.id.menuSettings_contactDeveloper:
                    step = 8;
                    Intent contactDeveloperIntent = new Intent(application.getApplicationContext(), ContactDeveloperActivity.class);
                    step = 9;
                    startActivity(contactDeveloperIntent);
                    step = 10;
                    break;

                case R.id.menuSettings_about:
                    step = 11;
                    Intent aboutIntent = new Intent(application.getApplicationContext(), AboutActivity.class);
                    step = 12;
                    startActivity(aboutIntent);
                    break;
                    
                case R.id.menuSettings_privacy:
                    step = 13;
                    Intent privacyIntent = new Intent(application.getApplicationContext(), PrivacyActivity.class);
                    step = 14;
                    startActivity(privacyIntent);
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            application.getLogger().LogException("Settings", "onOptionsItemSelected", step, ex.toString(), false, null);
        }

        // Every selection, listed or not, is reported as handled.
        return true;
    }

    @SuppressWarnings("deprecation")
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        try {

            step = 1;
            if (key.equals(getResources().getString(R.string.settings_key_notifications_on))) {
                step = 2;
                if (application.Settings_NotificationsOn()) {
                    step = 3;
                    step = 4;
                    step = 5;
                    notifications_3days.setEnabled(true);
                    step = 6;
                    notifications_3days.setChecked(true);
                    step = 7;
                    notifications_27days.setEnabled(true);
                    step = 8;
                    notifications_27days.setChecked(true);
                    step = 9;
                } else {

                    step = 10;
                    step = 11;
                    step = 12;
                    notifications_3days.setEnabled(false);
                    step = 13;
                    notifications_3days.setChecked(false);
                    step = 14;
                    notifications_27days.setEnabled(false);
                    step = 15;
                    notifications_27days.setChecked(false);
                    step = 16;
                }
            }

            step = 17;
            updatePreferenceScreen();
            step = 18;
            application.getLogger().LogEvent("Settings", "onSharedPreferenceChanged", "Updated:" + key);

            step = 19;
        } catch (Exception ex) {
            // The report carries the key being handled, so a failure can be tied to one
            // preference.
            ExceptionReportKeyElement[] keys = new ExceptionReportKeyElement[1];
            keys[0] = new ExceptionReportKeyElement("Key", key);
            application.getLogger().LogException("Settings", "onSharedPreferenceChanged", step, ex.toString(), false, keys);
        }
    }

    /**
     * Copies stored values into the screen: each list's summary becomes the display entry at the
     * index of its stored value, so a stored value at index 1 of the entry values shows
     * entries[1]. A stored value not among the entry values gives index -1, the array read throws,
     * and the rest of the refresh is skipped and logged. The checkboxes mirror the stored flags,
     * and the sub-options are enabled only while the master notification flag is on.
     */
    @SuppressWarnings("deprecation")
	private void updatePreferenceScreen() {
        try {
            step = 1;
            settings_select_hemisphere
                    .setSummary(settings_select_hemisphere.getEntries()[settings_select_hemisphere.findIndexOfValue(application.Settings_SelectHemisphere())]);

            step = 2;
            step = 3;
            step = 4;
            settings_select_theme.setSummary(settings_select_theme.getEntries()[settings_select_theme.findIndexOfValue(application.Settings_Select_Theme())]);

            step = 5;
            notifications_general.setChecked(application.Settings_NotificationsOn());
            step = 6;
            step = 7;
            notifications_3days.setChecked(application.Settings_Notifications3DaysOn());
            step = 8;
            notifications_27days.setChecked(application.Settings_Notifications27DaysOn());
            step = 9;

            step = 10;
            // With the master flag off, the sub-options are also unchecked, overriding the values
            // set just above.
            if (application.Settings_NotificationsOn()) {
                step = 11;
                step = 12;
                notifications_3days.setEnabled(true);
                step = 13;
                notifications_27days.setEnabled(true);
                step = 14;
            } else {

                step = 15;
                step = 16;
                step = 17;
                notifications_3days.setEnabled(false);
                step = 18;
                notifications_3days.setChecked(false);
                step = 19;
                notifications_27days.setEnabled(false);
                step = 20;
                notifications_27days.setChecked(false);
                step = 21;
            }
            step = 22;
        } catch (Exception ex) {
            application.getLogger().LogException("Settings", "updatePreferenceScreen", step, ex.toString(), false, null);
        }
    }

    /**
     * Always applies a theme on calls made before creation finishes. After that it re-creates the
     * screen only when the dark mode flag changes. isInDarkMode records the last theme applied.
     */
    private void setMyTheme(AuroraMonitorApplication application) {
        boolean darkMode = application.isDarkTheme();
        // Example: after creation with isInDarkMode false, switching the setting to dark makes
        // darkMode true, so recreate runs; the new instance starts with isCreated false and
        // applies the dark theme in its own onCreate.
        if (!isCreated || darkMode != isInDarkMode) {
            // The views are built, so a new theme takes a new screen.
            if (isCreated) { recreate(); return; }
            if (darkMode) {
                this.setTheme(R.style.AppThemeDark);
                isInDarkMode = true;
            } else {
                this.setTheme(R.style.AppThemeLight);
                isInDarkMode = false;
            }
        }
    }

	/**
	 * Fragment form of the same screen that loads the same preferences resource and leaves click
	 * handling to the default behaviour.
	 */
	public static class MyPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
    }

}

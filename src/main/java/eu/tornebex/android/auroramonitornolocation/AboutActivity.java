/*
 * Shows the app's About screen with its launcher icon, themed light or dark from the application's
 * setting, and offers a menu that opens the main, settings, contact and privacy screens. Each
 * method raises catchcatcher as it passes its steps, so any exception goes to the application's
 * logger along with the step reached. onCreate has to call setMyTheme before it looks up the icon,
 * because the layout is only set there. onResume checks the theme again and logs the visit.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

public class AboutActivity extends Activity {

    AuroraMonitorApplication application;
    private ImageView aboutIcon;

    /**
     * Step marker, reset to 1 at the start of each method and raised as steps pass; the catch
     * block reports it, so a logged failure with step 4 in onCreate means the theme and layout
     * were applied but the icon lookup threw.
     */
    int catchcatcher;
    /**
     * Theme applied to this instance; setMyTheme compares it with the application setting to
     * decide whether the screen must be rebuilt.
     */
    boolean isInDarkMode = false;
    /**
     * Set only as the last step of onCreate; if onCreate throws earlier it stays false, and the
     * call from onResume applies the theme and layout again instead of comparing.
     */
    boolean isCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            catchcatcher = 1;
            super.onCreate(savedInstanceState);

            catchcatcher = 2;
            application = (AuroraMonitorApplication) getApplication();
            // Must come before findViewById below, since setContentView happens inside setMyTheme;
            // without it the lookup finds no view.
            setMyTheme(application);

            catchcatcher = 3;

            catchcatcher = 4;
            aboutIcon = (ImageView) findViewById(R.id.aboutIcon);

            catchcatcher = 5;

            catchcatcher = 6;
            isCreated = true;

        } catch (Exception e) {
            application.getLogger().LogException("About", "onCreate", catchcatcher, e.toString(), true, null);
        }
    }

    @Override
    protected void onResume() {
        try {
            catchcatcher = 1;
            super.onResume();

            catchcatcher = 2;
            // Catches a theme change made on another screen, such as settings: if the stored
            // setting no longer matches isInDarkMode, the activity is recreated with the new
            // theme.
            setMyTheme(application);
            aboutIcon.setImageResource(R.mipmap.aurora_launcher);

            catchcatcher = 3;

            // Runs on every resume, so each return to this screen is logged again.
            application.getLogger().LogScreen("Screen About");

            catchcatcher = 4;

            catchcatcher = 5;
        } catch (Exception e) {
            application.getLogger().LogException("About", "onResume", catchcatcher, e.toString(), true, null);
        }
    }

    @Override
    protected void onPause() {
        try {
            catchcatcher = 1;
            super.onPause();

            catchcatcher = 2;

            catchcatcher = 3;
        } catch (Exception e) {
            application.getLogger().LogException("About", "onPause", catchcatcher, e.getMessage(), true, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            catchcatcher = 1;

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_about, menu);

            catchcatcher = 2;

            return true;
        } catch (Exception e) {
            application.getLogger().LogException("About", "onCreateOptionsMenu", catchcatcher, e.toString(), false, null);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            catchcatcher = 1;

            Intent selectIntent;

            // Ids not listed here do nothing, and the method still returns true, marking the item
            // as handled.
            switch (item.getItemId()) {
                case R.id.menuAbout_mainPage:
                    catchcatcher = 2;
                    selectIntent = new Intent(getApplicationContext(), MainActivity.class);

                    catchcatcher = 3;
                    startActivity(selectIntent);

                    catchcatcher = 4;
                    break;
                case R.id.menuAbout_settings:
                    catchcatcher = 5;
                    selectIntent = new Intent(getApplicationContext(), SettingsActivity.class);

                    catchcatcher = 6;
                    startActivity(selectIntent);

                    catchcatcher = 7;
                    break;
                case R.id.menuAbout_contactDeveloper:
                    catchcatcher = 8;
                    selectIntent = new Intent(application.getApplicationContext(), ContactDeveloperActivity.class);

                    catchcatcher = 9;
                    startActivity(selectIntent);

                    catchcatcher = 10;
                    break;
                case R.id.menuAbout_privacy:
                    catchcatcher = 13;
                    selectIntent = new Intent(application.getApplicationContext(), PrivacyActivity.class);

                    catchcatcher = 14;
                    startActivity(selectIntent);
                    break;
            }

            return true;
        } catch (Exception e) {
            application.getLogger().LogException("Main", "onOptionsItemSelected", catchcatcher, e.toString(), false, null);
        }

        return true;
    }

    /**
     * Applies the light or dark theme before inflating activity_about, so the new views pick it
     * up. Before onCreate finishes it always does both. Afterwards it re-creates the screen only when
     * the application's setting differs from isInDarkMode.
     */
    private void setMyTheme(AuroraMonitorApplication application) {
        boolean setDarkTheme = application.isDarkTheme();

        if (isCreated) {
            if (setDarkTheme != isInDarkMode) {
                // Re-created for the new theme, so the icon is looked up again in the new layout.
                recreate();
            }
        } else { // isCreated is false
            if (setDarkTheme) {
                setTheme(R.style.AppThemeDark);
                isInDarkMode = true;
            } else {
                setTheme(R.style.AppThemeLight);
                isInDarkMode = false;
            }
            setContentView(R.layout.activity_about);
        }
    }
}

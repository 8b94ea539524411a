/*
 * Shows the privacy text with tappable links and offers menu navigation to the other screens. The
 * theme follows the application's dark-theme setting. The first setMyTheme call in onCreate picks
 * the style and inflates the layout, and each onResume calls it again so a screen whose setting
 * changed meanwhile is recreated. Each lifecycle and menu method catches its own exceptions and
 * logs them with the catchcatcher progress marker.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class PrivacyActivity extends Activity {

    AuroraMonitorApplication application;
    int catchcatcher;

    /**
     * isInDarkMode records the theme actually applied; isCreated turns true only after onCreate
     * finishes without an exception.
     */
    boolean isInDarkMode=false;
    boolean isCreated=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            catchcatcher=1;
            super.onCreate(savedInstanceState);
            catchcatcher=2;

            // application must be set before setMyTheme and before any catch block uses its
            // logger.
            application = (AuroraMonitorApplication) getApplication();
            setMyTheme(application);

            catchcatcher=3;

            catchcatcher=4;

            catchcatcher=5;

            catchcatcher=6;
            // This lookup works only because setMyTheme has already set the content view.
            // LinkMovementMethod makes links inside the text respond to taps.
            TextView privacy=(TextView) findViewById( R.id.privacyAct1Content);
            privacy.setMovementMethod(LinkMovementMethod.getInstance());
            isCreated = true;
        }

        //Exception handler
        catch (final Exception e)
        {
            application.getLogger().LogException("Privacy","onCreate",catchcatcher,e.toString(),true,null);
        }
    }

    @Override
    protected void onResume()
    {
        try
        {
            catchcatcher=1;
            super.onResume();
            catchcatcher=2;

            // Example: the dark theme is applied at creation, the user switches to light in
            // Settings, and on return onMode is false while isInDarkMode is true, so the screen is
            // recreated.
            setMyTheme(application);

            catchcatcher=3;
            application.getLogger().LogScreen("Screen Privacy");
            catchcatcher=4;
            catchcatcher=5;
        }

        //Exception handler
        catch (final Exception e)
        {
            application.getLogger().LogException("Privacy","onResume",catchcatcher,e.toString(),true,null);
        }
    }

    @Override
    protected void onPause()
    {
        try
        {

            catchcatcher=1;
            super.onPause();
            catchcatcher=2;

            catchcatcher=3;

        }

        //Exception handler
        catch (final Exception e)
        {

            application.getLogger().LogException("Privacy","onPause",catchcatcher,e.getMessage(),true,null);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        try
        {
            catchcatcher=1;

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_privacy, menu);
            catchcatcher=2;

            // Both branches return true, so the menu is shown even when inflation failed and was
            // logged.
            return true;
        }

        //Exception handler
        catch (final Exception e)
        {
            application.getLogger().LogException("Privacy","onCreateOptionsMenu",catchcatcher,e.toString(),false,null);
            return true;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            catchcatcher=1;

            Intent myIntent;
            int id = item.getItemId();

            // An id not matched by any case does nothing and still reports the item as handled.
            switch (id)
            {
                case R.id.menuPrivacy_settings:
                    catchcatcher=5;
                    myIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                    catchcatcher=6;
                    startActivity(myIntent);
                    catchcatcher=7;

                    break;
                case R.id.menuPrivacy_mainPage:
                    catchcatcher=2;
                    myIntent = new Intent(getApplicationContext(), MainActivity.class);
                    catchcatcher=3;
                    startActivity(myIntent);
                    catchcatcher=4;
                    break;
                case R.id.menuPrivacy_contactDeveloper:
                    catchcatcher=8;
                    myIntent = new Intent(application.getApplicationContext(), ContactDeveloperActivity.class);
                    catchcatcher=9;
                    startActivity(myIntent);
                    catchcatcher=10;
                    break;
                case R.id.menuPrivacy_about:
                    catchcatcher=11;
                    myIntent = new Intent(application.getApplicationContext(), AboutActivity.class);
                    catchcatcher=12;
                    startActivity(myIntent);
                    break;
            }

            return true;
        }

        //Exception handler
        catch (final Exception e)
        {
            application.getLogger().LogException("Privacy","onOptionsItemSelected",catchcatcher,e.toString(),false,null);
            return true;
        }
    }


    private void setMyTheme(AuroraMonitorApplication application)
    {
        boolean onMode=application.isDarkTheme();
        // Returns only when the screen is created and the theme is unchanged, as on the first
        // onResume right after onCreate.
        if(!(!isCreated || (onMode!=isInDarkMode)))
        {
            return;
        }
        // A created screen is re-created for a new theme, so its views are looked up again
        // in the new layout.
        if (isCreated) { recreate(); return; }
        // setTheme must come before setContentView so the inflated views take the chosen style.
        if(onMode)
        {
            setTheme(R.style.AppThemeDark);
            isInDarkMode=true;
        }
        else
        {
            setTheme(R.style.AppThemeLight);
            isInDarkMode=false;
        }
        setContentView(R.layout.activity_privacy);
    }


}

/*
 * Provides a screen for writing a free-text message of up to 2000 characters and sending it
 * through the application's internet worker, with a live count of the characters left. onCreate
 * applies the light or dark theme and inflates the layout before it looks up any view, then
 * registers this activity as the click, text-change and focus listener. Each edit reaches
 * afterTextChanged, which recomputes the counter, and the send button runs sendComment, which
 * shows the outcome on the button label. Each method records its progress in the shared step
 * field, and that value is passed to the application logger when an exception is caught.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ContactDeveloperActivity extends Activity  implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    private TextView contactDeveloperAvailableCharacters;
    private EditText contactDeveloperTextBox;
    private Button sendButton;
    private AuroraMonitorApplication application;
    /**
     * Theme currently applied to this screen; setMyTheme compares it with the application setting
     * to detect a change.
     */
    boolean isInDarkMode = false;
    /**
     * Set only at the very end of a successful onCreate; until then setMyTheme inflates the layout
     * instead of recreating the screen.
     */
    boolean isCreated = false;
    /**
     * Checkpoint number reported with any caught exception. All methods and the posted Runnables
     * share it, so it holds the last value written by whichever of them ran last.
     */
    private int step;
    /**
     * Used both as the input filter's cap and as the start of the remaining-characters count.
     */
    private int maxMessageLength = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            step = 1;

            super.onCreate(savedInstanceState);
            step = 2;
            application = ((AuroraMonitorApplication) getApplication());
            // isCreated is still false here, so setMyTheme sets the theme and inflates the layout,
            // and the findViewById calls below depend on that.
            setMyTheme(application);
            step = 3;
            step = 4;

            step = 5;

            step = 6;
            sendButton = (Button) findViewById(R.id.contactDeveloperSendButton); step = 7;
            sendButton.setOnClickListener(this); step = 8;
            contactDeveloperTextBox = (EditText) findViewById(R.id.contactDeveloperTextBox); step = 9;
            contactDeveloperTextBox.setOnClickListener(this); step = 10;
            contactDeveloperTextBox.addTextChangedListener(this); step = 21;
            contactDeveloperTextBox.setOnFocusChangeListener(this); step = 22;

            // Typed or pasted text is cut off at maxMessageLength, so the count the counter shows
            // starts from the same limit.
            contactDeveloperTextBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxMessageLength)});

            step = 23;
            contactDeveloperAvailableCharacters = (TextView) findViewById(R.id.contactDeveloperAvailableCharacters);

            step = 24;
            // If any earlier step throws, this flag stays false.
            isCreated = true;
        }
        catch(Exception e){
            // The true argument marks the report as fatal, and Logger then forces a crash after
            // logging it.
            application.getLogger().LogException("ContactDeveloper", "onCreate", step, e.toString(), true, null);
        }
    }

    @Override
    protected void onResume() {
        try {
            step = 1;
            super.onResume();
            step = 2;
            // If the theme setting changed while the screen was away, this recreates the screen
            // instead of changing the theme in place.
            setMyTheme(application);
            application.getLogger().LogScreen("Screen ContactDeveloper"); step = 3;
            step = 4;
            updateContactDeveloperAvailableCharacters(); step = 5;
            // Focus moves off the text box onto the counter label, so the box does not start
            // focused and its default text stays until the user focuses it.
            contactDeveloperTextBox.clearFocus();
            step = 6;
            contactDeveloperAvailableCharacters.requestFocus(); step = 7;
        }
        catch(Exception e){
            application.getLogger().LogException("ContactDeveloper", "onResume", step, e.toString(), true, null);
        }
    }

    @Override
    protected void onPause() {
        try {
            step = 1;

            super.onPause();
            step = 2;
            step = 3;
        }
        catch(Exception e){
            application.getLogger().LogException("ContactDeveloper", "onPause", step, e.toString(), true, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            step = 1;
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_contactdeveloper, menu);
            step = 2;
            // Returning true shows the menu; the catch path also ends by returning true.
            return true;
        }
        catch (Exception e){
            application.getLogger().LogException("ContactDeveloper", "onCreateOptionsMenu", step, e.toString(), false, null);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            step = 1;

            // Handle item selection
            switch (item.getItemId()) {
                // Each case starts another screen from a new intent, and the step values differ
                // per case so a logged failure shows which branch it came from.
                case R.id.menuContactDeveloper_settings:
                    step = 5;
                    Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                    step = 6;
                    startActivity(intent);
                    step = 7;

                    break;

                case R.id.menuContactDeveloper_privacy:
                    step = 13;
                    Intent privacyIntent = new Intent(application.getApplicationContext(), PrivacyActivity.class);
                    step = 14;
                    startActivity(privacyIntent);

                    break;

                case R.id.menuContactDeveloper_about:
                    step = 11;
                    Intent aboutIntent = new Intent(application.getApplicationContext(), AboutActivity.class);
                    step = 12;
                    startActivity(aboutIntent);

                    break;

                case R.id.menuContactDeveloper_mainPage:
                    step = 2;
                    Intent mainPageIntent = new Intent(getApplicationContext(), MainActivity.class);
                    step = 3;
                    startActivity(mainPageIntent);
                    step = 4;

                    break;

                default:
                    break;
            }

            // Every item, including ids not handled above, is reported as consumed.
            return true;
        } catch (Exception e) {
            application.getLogger().LogException("ContactDeveloper", "onOptionsItemSelected", step, e.toString(), false, null);
            return true;
        }
    }

    public void onClick(View view) {


        try {
            step = 1;
            // The text box is also registered for clicks, but only the send button's id leads to
            // an action.
            if (view.getId() == R.id.contactDeveloperSendButton) {
                step = 2;
                application.getLogger().LogEvent("ContactDeveloper", "SendButton", "");
                step = 3;
                step = 4;
                sendComment();
                step = 5;
            }
        }
        catch(Exception e) {
            application.getLogger().LogException("ContactDeveloper", "onClick", step, e.toString(), false, null);
        }
    }

    /**
     * Applies the dark or light theme chosen in the application. On first use it calls setTheme
     * before setContentView, the order Android needs for the theme to reach the inflated views;
     * once the screen is created it acts only when the setting differs from isInDarkMode.
     */
    private void setMyTheme(AuroraMonitorApplication application){
        boolean dark = application.isDarkTheme();
        if (!isCreated || dark!=isInDarkMode) {
            // A created screen is re-created for a new theme, so its views are looked up again
            // in the new layout.
            if (isCreated) { recreate(); return; }

            if (dark) {
                setTheme(R.style.AppThemeDark);
                isInDarkMode = true;
            } else {
                setTheme(R.style.AppThemeLight);
                isInDarkMode = false;
            }
            setContentView(R.layout.activity_contactdeveloper);
        }
    }

    private void sendComment(){
        try {
            step = 1;
            String message = contactDeveloperTextBox.getText().toString();
            step = 2;
            // The button label moves from the sending text to the sent or error text, depending on
            // the boolean SendComment returns.
            sendButton.setText(getResources().getString(R.string.contactDeveloperSendButtonTextSending));

            step = 3;

            // SendComment is called directly on the thread that delivered the click, and its
            // result decides the label set below.
            boolean rezultat = application.getInternetWorker().SendComment(message);
            step = 4;

            if (rezultat) {
                step = 5;
                sendButton.setText(getResources().getString(R.string.contactDeveloperSendButtonTextSent));
                step = 6;
                // Only a successful send clears the box, and that clearing is posted, so the
                // counter refreshes through afterTextChanged once it runs. After a failure the
                // message stays in the box so it can be sent again.
                setText(contactDeveloperTextBox,"");
                step = 7;
            } else {
                step = 8;
                sendButton.setText(getResources().getString(R.string.contactDeveloperSendButtonTextError));
                step = 9;
            }

            step = 10;

        }
        catch(Exception e){
            application.getLogger().LogException("ContactDeveloper", "sendComment", step, e.toString(), false, null);
        }

    }

    /**
     * Queues the append on the view's thread, so the text changes later rather than during this
     * call; a failure inside is logged with the shared step.
     */
    private void appendText(final TextView polje, final String text){
        polje.post(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    step = 1;
                    polje.append(text);
                    step = 2;
                }
                catch(Exception e){
                    application.getLogger().LogException("ContactDeveloper", "appendText", step, e.toString(), false, null);
                }
            }
        });
    }

    /**
     * Queues the new text on the view's thread instead of setting it at once, so callers still see
     * the old text right after the call returns.
     */
    private void setText(final TextView polje, final String text){
        polje.post(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    step = 1;
                    polje.setText(text);
                    step = 2;
                }
                catch(Exception e){
                    application.getLogger().LogException("ContactDeveloper", "setText", step, e.toString(), false, null);
                }
            }
        });
    }


    /**
     * Shows how many of maxMessageLength characters are still free and fills the counter label
     * from a string resource template.
     */
    private void updateContactDeveloperAvailableCharacters() {
        try {
            step = 1;

            step = 2;

            int n = 0;
            // The default prompt text counts as zero characters, so a box that still shows it
            // reports the full limit as free.
            if (contactDeveloperTextBox.getText().toString().equals(getResources().getString(R.string.contactDeveloperEditTextDefault))) {
                step = 3;
                n = 0;
                step = 4;
            } else {
                step = 5;
                n = contactDeveloperTextBox.getText().toString().length();
                step = 6;
            }

            step = 7;
            // For example, 150 typed characters give 2000 - 150 = 1850 left.
            n = maxMessageLength - n;
            step = 8;
            String ContactDeveloperAvailableCharactersOsnova = getResources().getString(R.string.contactDeveloperAvailableCharactersTextDefault);

            // replace substitutes every occurrence, so each letter n in the template becomes the
            // remaining count and then each letter a becomes the limit; the digits inserted first
            // cannot match the second replace.
            setText(contactDeveloperAvailableCharacters, ContactDeveloperAvailableCharactersOsnova.replace("n", String.valueOf(n)).replace("a", String.valueOf(maxMessageLength)));
            step = 9;
        }
        catch(Exception e){
            application.getLogger().LogException("ContactDeveloper", "updateContactDeveloperAvailableCharacters", step, e.toString(), false, null);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the posted setText calls, so the counter follows both
        // typing and programmatic clearing.
        updateContactDeveloperAvailableCharacters();
    }

    /**
     * When the text box gains focus while it still shows the default prompt, the prompt is
     * removed; text the user typed is left alone, and losing focus does nothing.
     */
    public void onFocusChange(View polje, boolean fokus)
    {
        try {
            step = 1;

            if (fokus) {
                step = 2;
                if (polje.getId() == R.id.contactDeveloperTextBox) {
                    step = 3;
                    if (contactDeveloperTextBox.getText().toString().equals(getResources().getString(R.string.contactDeveloperEditTextDefault))) {
                        step = 4;
                        setText(contactDeveloperTextBox, "");
                        step = 5;
                    }
                    step = 6;
                }
            }
        }
        catch(Exception e){
            application.getLogger().LogException("ContactDeveloper", "onFocusChange", step, e.toString(), false, null);
        }
    }

}

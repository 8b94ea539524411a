package eu.tornebex.android.auroramonitornolocation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.MessageToUserInterface;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

import java.util.Calendar;
import java.util.concurrent.Semaphore;

public class MainActivity extends Activity
        implements View.OnClickListener, AuroraDataReceivedInterface, ShowWorkerInterface, MessageToUserInterface {

    boolean isInDarkMode = false;
    boolean isCreated = false;

    private RelativeLayout hemisphereNorthLayout;
    private RelativeLayout hemisphereSouthLayout;

    private TextView loadingDataTextView;
    private TextView loadingErrorTextView;

    //Data on user screen
    private TextView forecast3DaysUTCTime;

    //Hemisphere images
    private ImageView northHemisphereImage;
    private ImageView southHemisphereImage;

    //Ads
    private AdView adView;

    private boolean waitingCurrentProbabilityData = false;
    private boolean waitingCurrentHemiPowerData = false;
    private boolean waitingCurrentKpData = false;

    //Application object
    private AuroraMonitorApplication application;

    //ShowAgeOfData
    private boolean showAgeOfData = true;

    //Progress marker reported with logged exceptions
    private int catchcatcher;

    @Override
    protected void onResume() {
        try {
            catchcatcher = 1;
            // Android requires the super call; skipping it throws.
            super.onResume();

            //Set theme if needed
            setMyTheme(application);
            catchcatcher = 2;

            // Started from notification
            if (getIntent().hasExtra("notification")) {
                catchcatcher = 3;
                // Notification was clicked - log
                application.getLogger().LogEvent("Main", "NotificationApplicationOpened_onCreate", application.Application_getUID());
                catchcatcher = 4;
            }
            catchcatcher = 5;

            application.MainActivity_setLastAppOpenTime(Calendar.getInstance());
            catchcatcher = 6;

            // Start Show Worker
            application.getShowWorker().Start();
            catchcatcher = 7;

            //Log screen
            application.getLogger().LogScreen("Screen MainActivity");
            catchcatcher = 8;

            catchcatcher = 9;

            // Build the ad request on a background thread and load the ad on the UI thread
            Thread adThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    catchcatcher = 20;
                    // Create an ad request.
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    catchcatcher = 21;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            catchcatcher = 22;
                            // Start loading the ad in the background.
                            adView.loadAd(adRequest);
                            catchcatcher = 23;
                        }
                    });
                    catchcatcher = 24;
                }
            });
            catchcatcher = 25;
            adThread.start();
            catchcatcher = 26;
            catchcatcher = 27;
            catchcatcher = 28;

            //Load data
            loadData();
            catchcatcher = 29;

            catchcatcher = 44;
            catchcatcher = 45;
            catchcatcher = 46;
            catchcatcher = 47;

        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onResume", catchcatcher, ex.toString(), true, null);
        }
    }

    @Override
    protected void onPause() {
        try {
            catchcatcher = 1;
            super.onPause();
            catchcatcher = 2;

            //Stop Show Worker
            application.getShowWorker().Stop();
            catchcatcher = 3;

        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onPause", catchcatcher, ex.toString(), false, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            catchcatcher = 1;
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            catchcatcher = 2;
            // Returning true shows the menu. An exception still ends in true below, so the menu is
            // shown even if inflating failed.
            return true;
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onCreateOptionsMenu", catchcatcher, ex.toString(), false, null);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            catchcatcher = 1;
            Intent intent;
            switch (item.getItemId()) {
                case R.id.menuMain_contactDeveloper:
                    catchcatcher = 8;
                    intent = new Intent(application.getApplicationContext(), ContactDeveloperActivity.class);
                    catchcatcher = 9;
                    startActivity(intent);
                    catchcatcher = 10;
                    break;
                case R.id.menuMain_settings:
                    catchcatcher = 5;
                    intent = new Intent(getApplicationContext(), SettingsActivity.class);
                    catchcatcher = 6;
                    startActivity(intent);
                    catchcatcher = 7;
                    break;
                case R.id.menuMain_privacy:
                    catchcatcher = 13;
                    intent = new Intent(application.getApplicationContext(), PrivacyActivity.class);
                    catchcatcher = 14;
                    startActivity(intent);
                    break;
                case R.id.menuMain_about:
                    catchcatcher = 11;
                    intent = new Intent(application.getApplicationContext(), AboutActivity.class);
                    catchcatcher = 12;
                    startActivity(intent);
                    break;
            }

            // True consumes every selection, including item ids not listed in the switch.
            return true;
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onOptionsItemSelected", catchcatcher, ex.toString(), false, null);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        try {
            catchcatcher = 1;
            if (view.getId() == R.id.refreshButton) {
                catchcatcher = 2;
                //Log event
                application.getLogger().LogEvent("Main", "refreshButton", "");

                catchcatcher = 4;

                int[] attrs = new int[]{android.R.attr.textSize};
                TypedArray ta = application.GetApplicationContext().obtainStyledAttributes(attrs);
                // -1 is returned when the theme does not define textSize.
                int textSize = ta.getDimensionPixelSize(0, -1);
                // The TypedArray must be recycled after reading so it can be reused.
                ta.recycle();

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    // windowBackground is a color
                    int color = typedValue.data;
                }
                new TypedValue();

                //Preberem nove aroralne podatke
                loadData();
                catchcatcher = 5;
            }
        } catch (Exception ex) {
            application.getLogger().LogException("Main", "onClick", catchcatcher, ex.toString(), true, null);
        }
    }

    private void setMyTheme(AuroraMonitorApplication application) {
        boolean usesDarkTheme = application.isDarkTheme();
        // Rebuild only on first use or when the dark setting differs from the mode currently
        // applied, so an unchanged theme does not re-inflate the layout on every resume.
        if (!isCreated || usesDarkTheme != isInDarkMode) {
            if (usesDarkTheme) {
                // The theme must be set before setContentView, otherwise the inflated views keep
                // the previous theme.
                this.setTheme(R.style.AppThemeDark);
                isInDarkMode = true;
            } else {
                this.setTheme(R.style.AppThemeLight);
                isInDarkMode = false;
            }
            // This replaces the whole view tree, so any view reference held from an earlier layout
            // no longer belongs to the screen.
            this.setContentView(R.layout.activity_main);
        }
    }

    /**
     * Resets the screen to its loading state, then requests all aurora data. The clears must come
     * before the request, otherwise a fast reply could be wiped out by them.
     */
    private void loadData() {
        try {
            catchcatcher = 1;
            //Set last data refresh time
            application.MainActivity_setLastRefreshDataTime(Calendar.getInstance());
            catchcatcher = 2;

            //Text
            setTextViewVisibility(loadingErrorTextView, false);
            catchcatcher = 3;
            setText(loadingErrorTextView, getString(R.string.LoadingErrorTextViewDefault));
            catchcatcher = 4;
            // Age of data is not shown while a load is in progress.
            showAgeOfData = false;
            catchcatcher = 5;
            setText(loadingDataTextView, getString(R.string.LoadingDataTextView2LoadingText));
            catchcatcher = 6;
            setText(forecast3DaysUTCTime, "");
            catchcatcher = 7;
            clear3DaysForecastTable();
            catchcatcher = 8;
            clear27DaysForecastTable();
            catchcatcher = 9;

            //Layouts
            setRelativeLayoutVisibility(hemisphereNorthLayout, false);
            catchcatcher = 10;
            setRelativeLayoutVisibility(hemisphereSouthLayout, false);
            catchcatcher = 11;

            //Images
            showImage(northHemisphereImage, null);
            catchcatcher = 12;
            showImage(southHemisphereImage, null);
            catchcatcher = 13;

            catchcatcher = 14;

            //Get aurora data
            catchcatcher = 15;
            String selectHemisphere = application.Settings_SelectHemisphere();
            catchcatcher = 16;
            // First flag loads the north hemisphere, second the south hemisphere
            boolean useTempLoad1 = false;
            boolean useTempLoad2 = false;

            // Settings value to load flags. "Both" gives north and south true; "North" gives only
            // the first; "South" gives only the second. "None" or any unlisted value leaves both
            // false. A null setting throws in the switch and is logged with marker 16.
            switch (selectHemisphere) {
                case "Both":
                    catchcatcher = 26;
                    catchcatcher = 27;
                    catchcatcher = 28;
                    useTempLoad1 = true;
                    useTempLoad2 = true;
                    break;
                case "None":
                    catchcatcher = 17;
                    catchcatcher = 18;
                    catchcatcher = 19;
                    break;
                case "North":
                    catchcatcher = 20;
                    catchcatcher = 21;
                    catchcatcher = 22;
                    useTempLoad1 = true;
                    break;
                case "South":
                    catchcatcher = 23;
                    catchcatcher = 24;
                    catchcatcher = 25;
                    useTempLoad2 = true;
                    break;
            }

            catchcatcher = 29;
            // The waiting flags are raised before the request is sent, so a reply that arrives
            // quickly already finds them set.
            waitingCurrentProbabilityData = true;
            waitingCurrentHemiPowerData = true;
            catchcatcher = 30;
            waitingCurrentKpData = true;

            //Get current magnetic data
            catchcatcher = 31;
            // The two booleans chosen above select the north and south hemisphere loads.
            application.getInternetWorker().GetAllAuroraData(true, useTempLoad1, useTempLoad2);
            catchcatcher = 32;

        } catch (Exception ex) {
            application.getLogger().LogException("Main", "loadData", catchcatcher, ex.toString(), false, null);
        }
    }

    /**
     * Appends rather than replaces the text. It blocks the caller until the UI thread has done it.
     */
    private void appendText(final TextView polje, final String text) {
        try {
            catchcatcher = 1;
            // The helpers below share one pattern. The semaphore starts with one permit, and the
            // first acquire takes it. The second acquire then blocks until the UI runnable
            // releases it, so the caller returns only after the view has been updated. When called
            // on the UI thread, runOnUiThread runs the action at once, so the permit is back
            // before the second acquire.
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        polje.append(text);
                        catchcatcher = 5;
                        semafor.release();
                        catchcatcher = 6;
                    } catch (Exception ex) {
                        ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
                        keyElements[0] = new ExceptionReportKeyElement("Text", text);
                        application.getLogger().LogException("Main", "appendText", catchcatcher, ex.toString(), true, keyElements);
                        // Release on the failure path too, otherwise the waiting caller would
                        // block forever on its second acquire.
                        semafor.release();
                    }
                }
            });
            catchcatcher = 7;
            semafor.acquire();
            catchcatcher = 8;
        } catch (Exception ex) {
            ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
            keyElements[0] = new ExceptionReportKeyElement("Text", text);
            application.getLogger().LogException("MainActivity", "appendText:Main", catchcatcher, ex.getMessage(), true, keyElements);
        }
    }

    /**
     * Replaces the text on the UI thread and blocks the caller until it is done.
     */
    private void setText(final TextView polje, final String text) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        polje.setText(text);
                        catchcatcher = 5;
                        semafor.release();
                        catchcatcher = 6;
                    } catch (Exception ex) {
                        ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
                        keyElements[0] = new ExceptionReportKeyElement("Text", text);
                        application.getLogger().LogException("Main", "setText", catchcatcher, ex.toString(), true, keyElements);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 7;
            semafor.acquire();
        } catch (Exception ex) {
            ExceptionReportKeyElement[] keyElements = new ExceptionReportKeyElement[1];
            keyElements[0] = new ExceptionReportKeyElement("Text", text);
            application.getLogger().LogException("MainActivity", "setText:Main", catchcatcher, ex.getMessage(), true, keyElements);
        }
    }

    private void resetBackgroundColor(final TextView polje) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        // 0 is fully transparent, which removes any background color.
                        polje.setBackgroundColor(0);
                        catchcatcher = 5;
                        semafor.release();
                        catchcatcher = 6;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "resetBackgroundColor", catchcatcher, ex.toString(), false, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 7;
            semafor.acquire();
            catchcatcher = 8;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "resetBackgroundColor:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * The color depends on both the current-time flag and the dark mode. That gives four colour
     * strings, each parsed with Color.parseColor.
     */
    private void setCurrentTimeBackground(final TextView polje, final Boolean IsCurrentTime) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        // A null flag throws on unboxing. The catch below logs it and still
                        // releases the semaphore.
                        if (IsCurrentTime) {
                            catchcatcher = 5;
                            if (isInDarkMode) {
                                // A colour string that parseColor cannot read throws
                                // IllegalArgumentException. It is handled the same way as other
                                // failures.
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringCurrentTimeDark)));
                            } else {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringCurrentTimeLight)));
                            }
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            if (isInDarkMode) {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringNotCurrentTimeDark)));
                            } else {
                                polje.setBackgroundColor(Color.parseColor(getString(R.string.colorStringNotCurrentTimeLight)));
                            }
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setCurrentTimeBackground", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setCurrentTimeBackground:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    private void setTextViewVisibility(final TextView polje, final Boolean IsVisible) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        if (IsVisible) {
                            catchcatcher = 5;
                            polje.setVisibility(View.VISIBLE);
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            // GONE removes the view from layout, so it takes no space, unlike
                            // INVISIBLE.
                            polje.setVisibility(View.GONE);
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setTextViewVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setTextViewVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Unlike the other helpers, the progress marker is set only inside the UI runnable. A failure
     * in the calling thread is therefore logged with whatever value the marker last held.
     */
    private void setTableLayoutVisibility(final TableLayout table, final Boolean IsVisible) {
        try {
            final Semaphore semafor = new Semaphore(1);
            semafor.acquire();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 1;
                        if (IsVisible) {
                            catchcatcher = 2;
                            table.setVisibility(View.VISIBLE);
                            catchcatcher = 3;
                        } else {
                            catchcatcher = 4;
                            table.setVisibility(View.GONE);
                            catchcatcher = 5;
                        }
                        semafor.release();
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setTableLayoutVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            semafor.acquire();
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setTableLayoutVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Shows or hides a single table row. It blocks until the UI thread has applied the change.
     */
    private void setTableRowVisibility(final TableRow row, final Boolean IsVisible) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        if (IsVisible) {
                            catchcatcher = 5;
                            row.setVisibility(View.VISIBLE);
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            row.setVisibility(View.GONE);
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setTableRowVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setTableRowVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Hides or shows a hemisphere layout. GONE lets the remaining layout close up the space.
     */
    private void setRelativeLayoutVisibility(final RelativeLayout layout, final Boolean IsVisible) {
        try {
            catchcatcher = 1;
            final Semaphore semafor = new Semaphore(1);
            catchcatcher = 2;
            semafor.acquire();
            catchcatcher = 3;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 4;
                        if (IsVisible) {
                            catchcatcher = 5;
                            layout.setVisibility(View.VISIBLE);
                            catchcatcher = 6;
                        } else {
                            catchcatcher = 7;
                            layout.setVisibility(View.GONE);
                            catchcatcher = 8;
                        }
                        catchcatcher = 9;
                        semafor.release();
                        catchcatcher = 10;
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setRelativeLayoutVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            catchcatcher = 11;
            semafor.acquire();
            catchcatcher = 12;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setRelativeLayoutVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Does nothing when either the view or the bitmap is null. The semaphore is only used when
     * there is something to show.
     */
    private void showImage(final ImageView view, final Bitmap Image) {
        try {
            catchcatcher = 1;
            if (view != null && Image != null) {
                catchcatcher = 2;
                final Semaphore semafor = new Semaphore(1);
                catchcatcher = 3;
                semafor.acquire();
                catchcatcher = 4;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            catchcatcher = 5;
                            view.setImageBitmap(Image);
                            catchcatcher = 6;
                            // The image is made visible whenever a bitmap is set, whatever its
                            // earlier visibility was.
                            view.setVisibility(View.VISIBLE);
                            catchcatcher = 7;
                            semafor.release();
                            catchcatcher = 8;
                        } catch (Exception ex) {
                            application.getLogger().LogException("Main", "showImage", catchcatcher, ex.toString(), true, null);
                            semafor.release();
                        }
                    }
                });
                catchcatcher = 9;
                semafor.acquire();
                catchcatcher = 10;
            }
            catchcatcher = 11;
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "showImage:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }

    /**
     * Takes a raw View visibility constant (VISIBLE, INVISIBLE or GONE) instead of a boolean. As
     * in setTableLayoutVisibility, the marker is set only on the UI thread.
     */
    private void setImageVisibility(final ImageView view, final int Visibility) {
        try {
            final Semaphore semafor = new Semaphore(1);
            semafor.acquire();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        catchcatcher = 1;
                        view.setVisibility(Visibility);
                        catchcatcher = 2;
                        semafor.release();
                    } catch (Exception ex) {
                        application.getLogger().LogException("Main", "setImageVisibility", catchcatcher, ex.toString(), true, null);
                        semafor.release();
                    }
                }
            });
            semafor.acquire();
        } catch (Exception ex) {
            application.getLogger().LogException("MainActivity", "setImageVisibility:Main", catchcatcher, ex.getMessage(), true, null);
        }
    }
}

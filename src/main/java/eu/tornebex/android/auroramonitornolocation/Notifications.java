/*
 * Runs the periodic background check for aurora notifications as an alarm-driven broadcast
 * receiver. Each alarm delivery registers this object as the internet worker's listener, schedules
 * the next alarm from the stored next-check time, and starts a worker thread. That thread may
 * request a new UID, asks for notification data once the stored check time is reached, and sends
 * the configuration once its interval has passed. The worker answers through
 * onNotificationDataReceived or onNotificationDataNotReceived, which store the next check time and
 * may post a notification; that time is read when the following alarm arrives.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.NotificationsDataType;
import eu.tornebex.android.auroramonitornolocation.interfaces.NotificationsDataInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Notifications extends BroadcastReceiver implements NotificationsDataInterface
{
    double longitude, latitude;
    boolean locationRequested;
    private AuroraMonitorApplication application;
    /**
     * Both are reassigned on every onReceive and SetAlarm call, and the intent always targets this
     * receiver class.
     */
    AlarmManager am;
    Intent intent;

    /**
     * Marks an outstanding notification data request: set just before the request starts and
     * cleared by either result callback.
     */
    boolean requestNotificationsData=false;


    /**
     * Progress marker passed to every LogException call so a log shows the last step reached. It
     * is one field shared by all methods of the instance, including the worker thread, so it holds
     * whatever value was assigned last.
     */
    int catchcatcher;


    /**
     * Order matters here: the listener is registered before startProcedura so that results of a
     * request started on the worker thread come back to this instance, and the next alarm is
     * scheduled before any network work so the cycle continues even if that work fails.
     */
    @Override
    public void onReceive(final Context context, Intent intent)
    {

        try
        {
            catchcatcher=1;
            application = (AuroraMonitorApplication) context.getApplicationContext();
            catchcatcher=2;

            //Obsluga zadania otrzymania powiadomienia
            catchcatcher=3;
            application.getInternetWorker().setNotificationsDataListener(this);
            catchcatcher=4;

            // Captured before scheduling so it can later be compared with the computed wake-up
            // time.
            Calendar calCurrent=Calendar.getInstance();
            catchcatcher=5;


            //Ustalenie nastepnego sprawdzenia danych z serwera
            am= (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            catchcatcher=6;

            intent = new Intent(application,Notifications.class);
            catchcatcher=7;

            // One-shot pending intent: the alarm it drives can fire once, and the next onReceive
            // builds a new one for the following alarm.
            PendingIntent pIntent= PendingIntent.getBroadcast(application, 1, intent, PendingIntent.FLAG_ONE_SHOT);

            catchcatcher=8;

            // From API 23 setExactAndAllowWhileIdle fires even in Doze; on API 19 to 22 setExact
            // is needed because plain set may be batched and delayed; before API 19 plain set is
            // already exact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                catchcatcher=9;
                //Metoda bardziej dokładna
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,getNextNotificationsCheckTime().getTimeInMillis(),pIntent);
                catchcatcher=10;
            }
            else
            {
                catchcatcher=11;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    catchcatcher=12;
                    //Metoda bardziej dokładna
                    am.setExact(AlarmManager.RTC_WAKEUP, getNextNotificationsCheckTime().getTimeInMillis(), pIntent);
                    catchcatcher=13;
                }
                else
                {
                    catchcatcher=14;
                    am.set(AlarmManager.RTC_WAKEUP,getNextNotificationsCheckTime().getTimeInMillis(),pIntent);
                    catchcatcher=15;
                }
                catchcatcher=16;
            }


            catchcatcher=17;
            //Sprawdzenie czy aby pobudka nie jest spozniona
            if(calCurrent.after(getNextNotificationsCheckTime()))
            {
                catchcatcher=18;
                long ms=calCurrent.getTimeInMillis() - getNextNotificationsCheckTime().getTimeInMillis();
                catchcatcher=19;
                application.getLogger().LogEvent("Notifications","onReceive","AlarmNotify unaccuracy" + String.valueOf(Math.abs(ms)));
                catchcatcher=20;
            }


            //Rozpoczecie procedur powiadomien
            catchcatcher=21;
            // Returns at once; the network work runs on its own thread so onReceive does not
            // block.
            startProcedura();
            catchcatcher=22;

        }

        //Exception handler
        catch (final Exception e)
        {
            // Here intent is the received parameter, which shadows the field of the same name.
            ExceptionReportKeyElement []keyElement=new ExceptionReportKeyElement[]
                    {
                            new ExceptionReportKeyElement("Context",context.toString()),
                            new ExceptionReportKeyElement("Intent",intent.toString()),
                    };

            application.getLogger().LogException
                    (
                            "Notifications",
                            "onReceive",
                            catchcatcher,
                            e.getMessage(),
                            false,
                            keyElement
                    );
        }
    }


    /**
     * Starts the cycle with a broadcast ten seconds from now, using the same request code 1 and
     * target class as onReceive. FLAG_UPDATE_CURRENT reuses a matching pending intent if one
     * exists. Plain set may be delivered late on API 19 and later.
     */
    public void SetAlarm(Context context)
    {
        try
        {
            catchcatcher=1;
            application = (AuroraMonitorApplication) context.getApplicationContext();
            catchcatcher=2;

            am= (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            catchcatcher=3;

            intent = new Intent(application,Notifications.class);
            catchcatcher=4;

            PendingIntent pIntent= PendingIntent.getBroadcast(application, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            catchcatcher=5;

            am.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis()+10000, pIntent);
            catchcatcher=6;

        }
        //Exception handler
        catch (final Exception e)
        {
            application.getLogger().LogException
                    (
                            "Notifications",
                            "SetAlarm",
                            catchcatcher,
                            e.getMessage(),
                            false,
                            null
                    );
        }
    }


    //Rozpoczecie procedur powiadomiajacych
    private void startProcedura()
    {

        // The UID step has its own try, so a failure there is logged and the notification and
        // config steps still run.
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    catchcatcher=1;

                    //Sprawdzic jaki UID
                    //W razie potrzeby zapytac Serwer o nowy UID
                    try
                    {
                        catchcatcher=2;
                        // A new UID is requested when the stored UID equals the placeholder or
                        // starts with "T". An empty UID makes substring throw, which lands in the
                        // inner catch and skips the request.
                        if(application.Application_getUID().equals("--------") || application.Application_getUID().substring(0,1).equals("T"))
                        {
                            catchcatcher=3;
                            application.getInternetWorker().requestUID();
                            catchcatcher=4;

                        }
                        catchcatcher=5;
                    }
                    catch (Exception ex)
                    {
                        ExceptionReportKeyElement []keyElement=new ExceptionReportKeyElement[]
                                {
                                        new ExceptionReportKeyElement("UID",application.Application_getUID()),
                                };
                        application.getLogger().LogException
                                (
                                        "Notifications",
                                        "startProcedura:thread:requestUID",
                                        catchcatcher,
                                        ex.getMessage(),
                                        false,
                                        keyElement
                                );
                    }


                    //Oczekujace notyfikacje
                    catchcatcher=6;
                    // Notification data is fetched only when the setting is on; the config send
                    // below runs either way.
                    if(application.Settings_NotificationsOn() )
                    {
                        notificationsLoopMember();
                    }

                    //Oczekujace wyslanie konfiguracji
                    catchcatcher=7;
                    sendingConfigLoopMember();
                    catchcatcher=8;

                    catchcatcher=9;

                    catchcatcher=10;


                }

                //Exception handler
                catch (final Exception e)
                {
                    application.getLogger().LogException
                            (
                                    "Notifications",
                                    "startProcedura:thread",
                                    catchcatcher,
                                    e.getMessage(),
                                    false,
                                    null
                            );

                }
            }

        }).start();
    }


    //Pobieranie nowych komunikatow
    private void notificationsLoopMember() {

        try
        {
            catchcatcher=1;
            catchcatcher=2;
            Calendar calNow=Calendar.getInstance();
            catchcatcher=3;
            catchcatcher=4;
            // Calendar.compareTo returns -1, 0 or 1, so the check is due when now is at or after
            // the stored time. For example, with a stored time of 14:00, a wake at 13:59 does
            // nothing and a wake at 14:00 or later requests data.
            boolean checkDue=calNow.compareTo(application.Notifications_getNextCheckTime())>-1;
            catchcatcher=5;
            if(checkDue)
            {

                //Notification Data Request
                catchcatcher=6;
                requestNotificationsData=true;
                // Asynchronous: the result arrives later through onNotificationDataReceived or
                // onNotificationDataNotReceived, which clear the flag.
                application.getInternetWorker().StartGettingNotificationData();
                catchcatcher=7;
                catchcatcher=14;

            }
            catchcatcher=13;

        }

        //Exception handler
        catch (final Exception e)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "notificationsLoopMember",
                            catchcatcher,
                            e.toString(),
                            false,
                            null
                    );
        }
    }


    //Wysylanie nowej konfiguracji
    private void sendingConfigLoopMember() {

        try
        {
            catchcatcher=1;
            //Sending Config timer
            Calendar calNow=Calendar.getInstance();
            catchcatcher=2;
            //(Last Tick) Sending Config timer
            Calendar calNext=application.Logger_getLastSendConfigTime();
            catchcatcher=3;
            // add changes the Calendar object returned by the getter. Example: last send at 10:00
            // with SendConfigAfterSeconds 3600 makes the send due from 11:00.
            calNext.add(Calendar.SECOND,application.SendConfigAfterSeconds);
            catchcatcher=4;
            //(Tick) Sending Config timer
            if(calNow.compareTo(calNext)>-1)
            {
                //Config Send Request
                catchcatcher=5;
                application.getInternetWorker().StartSendingConfig();
                catchcatcher=6;
            }

        }

        //Exception handler
        catch (final Exception e)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "sendingConfigLoopMember",
                            catchcatcher,
                            e.getMessage(),
                            false,
                            null
                    );
        }
    }


    //Pokazanie powiadomienia (Discrete Message)
    private void showNotification(String NotificationText)
    {
        try
        {
            catchcatcher=1;

            catchcatcher=2;
            Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
            catchcatcher=3;
            // The extra lets MainActivity tell that it was opened from the notification.
            intent.putExtra("notification", "clicked");
            catchcatcher=1004;
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(application.getApplicationContext());
            catchcatcher=4;
            // Adds MainActivity's declared parent activities beneath it, so Back from the opened
            // screen walks up that hierarchy.
            stackBuilder.addParentStack(MainActivity.class);
            catchcatcher=5;
            stackBuilder.addNextIntent(intent);
            catchcatcher=6;
            PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            catchcatcher=7;

            // The channel id is used on API 26 and later; older versions ignore it.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(application.getApplicationContext(),"notification_channel_id_1");
            catchcatcher=8;
            builder.setContentIntent(pIntent);
            catchcatcher=9;
            builder.setSmallIcon(R.mipmap.aurora_notification);
            catchcatcher=10;
            builder.setContentTitle("Aurora Monitor");
            catchcatcher=11;
            builder.setContentText(NotificationText);
            catchcatcher=12;
            // Tapping the notification opens pIntent and dismisses the notification.
            builder.setAutoCancel(true);
            catchcatcher=13;
            // BigTextStyle lets a long message expand instead of being cut to one line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(NotificationText));

            application.GetApplicationContext();
            NotificationManager NM=(NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            catchcatcher=14;
            // A fixed id of 1 means each new notification replaces the one still shown.
            NM.notify(1,builder.build());
            catchcatcher=15;

        }

        //Exception handler
        catch (final Exception e)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "showNotification",
                            catchcatcher,
                            e.toString(),
                            false,
                            null
                    );
        }

    }


    //Pobranie czasu Serwera
    private String getTime()
    {

        // Returns the body of a plain HTTP GET to the time endpoint, or an empty string when the
        // response has no entity or any exception occurs; this method logs no failures.
        try
        {

            catchcatcher=1;
            catchcatcher=2;
            DefaultHttpClient defaultHttpClient=new DefaultHttpClient();
            catchcatcher=3;
            HttpGet httpGet=new HttpGet("http://www.timeapi.org/utc/now");
            catchcatcher=4;
            HttpEntity httpEntity;
            HttpResponse httpResponse;
            catchcatcher=5;
            catchcatcher=6;
            // The Firebase Performance wrapper runs the request through the given client and
            // records network timing.
            httpResponse= FirebasePerfHttpClient.execute(defaultHttpClient,httpGet);

            catchcatcher=7;
            httpEntity=httpResponse.getEntity();


            catchcatcher=8;
            String result;

            if(httpEntity!=null)
            {
                catchcatcher=9;
                InputStream inputStream=httpEntity.getContent();
                catchcatcher=10;
                result=convertStreamToString(inputStream);
                catchcatcher=11;
                inputStream.close();
                catchcatcher=12;
            }
            else
            {
                result="";
            }
            catchcatcher=13;
            catchcatcher=14;

            return result;
        }

        //Exception handler
        catch (Exception ex)
        {
            return "";
        }


    }


    /**
     * Reads the stream line by line and appends a newline after each line, including the last, so
     * input "a\nb" becomes "a\nb\n". An IOException while reading is swallowed and the text read
     * so far is returned. The stream is closed in finally whether reading succeeds or not.
     */
    private String convertStreamToString(InputStream is)
    {
        try
        {
            catchcatcher=1;
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            catchcatcher=2;
            StringBuilder sb = new StringBuilder();
            catchcatcher=3;
            String line = null;
            catchcatcher=4;
            try
            {
                catchcatcher=5;
                while ((line = reader.readLine()) != null)
                {
                    catchcatcher=6;
                    sb.append(line + "\n");
                    catchcatcher=7;
                }
            }

            catch (IOException e)
            {
            }

            finally
            {
                catchcatcher=8;
                try
                {
                    catchcatcher=9;
                    is.close();
                    catchcatcher=10;
                }
                catch (IOException e)
                {
                }
            }

            catchcatcher=11;

            return sb.toString();
        }

        //Exception handler
        catch(Exception e)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "convertStreamToString",
                            catchcatcher,
                            e.toString(),
                            false,
                            null
                    );
            return "";
        }
    }


    //Obliczenie czasu nastepnego sprawdzenia nowych komunikatow z serwera
    private Calendar getNextNotificationsCheckTime()
    {
        // Clamps the stored next-check time to a usable alarm time. A time in the future but under
        // 24 hours away is returned as is. One 24 hours away or more gives now plus 24 hours. A
        // time not after now gives now plus 30 minutes. Any exception gives now plus one hour. For
        // example, stored 3 h ahead returns that time, 30 h ahead returns now+24 h, and 10 minutes
        // ago returns now+30 min. Each call builds fresh Calendars, so repeated calls in onReceive
        // can differ by milliseconds.
        try
        {

            catchcatcher=1;
            Calendar calCurrent=Calendar.getInstance();
            catchcatcher=2;
            Calendar calNext=application.Notifications_getNextCheckTime();
            catchcatcher=3;
            //Nie wiecej niz 24 godziny
            Calendar calMax=Calendar.getInstance();
            catchcatcher=4;
            calMax.add(Calendar.HOUR,24);
            catchcatcher=5;
            //Dobieranie zaplanowanego czasu z ograniczeniami
            if(calNext.after(calCurrent))
            {
                catchcatcher=6;
                // A stored time exactly at the 24-hour limit goes to the else branch and returns
                // calMax.
                if(calNext.before(calMax))
                {
                    catchcatcher=7;
                    return calNext;
                }
                else
                {
                    catchcatcher=8;
                    return calMax;
                }

            }
            else
            {
                //W przypadku gdy zaplanowany czas juz minal
                //To nastepne sprawdzenie za 30 minut
                catchcatcher=10;
                Calendar calNew=Calendar.getInstance();
                catchcatcher=11;
                calNew.add(Calendar.MINUTE,30);
                catchcatcher=12;
                return calNew;
            }
        }

        //Exception handler
        catch (Exception ex)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "getNextNotificationsCheckTime",
                            catchcatcher,
                            ex.toString(),
                            false,
                            null
                    );

            //zwrocenie czasu za 1 godzine
            Calendar cal=Calendar.getInstance();
            cal.add(Calendar.HOUR,1);
            return cal;


        }
    }


    //********************************
    //*****Internet Worker Handler****
    //********************************




    //Notification Data Received
    //Handle Notification Set
    @Override
    public void onNotificationDataReceived(NotificationsDataType NotificationsData)
    {

        // A valid response stores the server's next check time and posts the text only when
        // ShowNotification is set; an invalid one retries in 30 minutes. The alarm is already
        // scheduled by then, so the new time takes effect at the following onReceive. For example,
        // an alarm set 30 minutes ahead with a server time 3 hours ahead wakes, finds no check
        // due, and reschedules for about 2.5 hours later.
        try
        {

            catchcatcher=1;
            application.getLogger().LogEvent("Notifications","onNotificationDataReceived","Notification Data Received");
            catchcatcher=2;
            requestNotificationsData=false;
            catchcatcher=3;
            //Refresh Notification Data
            if(NotificationsData.IsValid)
            {
                catchcatcher=4;
                application.Notifications_setNextCheckTime(NotificationsData.NextCheckTime);
                catchcatcher=5;

                if( NotificationsData.ShowNotification)
                {
                    catchcatcher=6;
                    showNotification(NotificationsData.NotificationText);
                    catchcatcher=7;
                }
                catchcatcher=8;

            }
            else
            {
                //Ustawiam nast pr spr za 30 minut
                catchcatcher=9;
                Calendar calNew=Calendar.getInstance();
                catchcatcher=10;
                calNew.add(Calendar.MINUTE,30);
                catchcatcher=11;
                application.Notifications_setNextCheckTime(calNew);
                catchcatcher=12;
            }

        }

        //Exception handler
        catch (Exception ex)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "onNotificationDataReceived",
                            catchcatcher,
                            ex.getMessage(),
                            false,
                            null
                    );
        }
    }

    //Notification Data Not Received
    @Override
    public void onNotificationDataNotReceived()
    {

        // A failed request keeps the 30-minute retry so the next alarm wake asks the server again.
        try
        {
            catchcatcher=1;
            application.getLogger().LogEvent("Notifications","onNotificationDataNotReceived","Notification Data Not Received");
            catchcatcher=2;
            requestNotificationsData=false;
            //Ustawiam nast pr spr za 30 minut
            catchcatcher=3;
            Calendar calNew=Calendar.getInstance();
            catchcatcher=4;
            calNew.add(Calendar.MINUTE,30);
            catchcatcher=5;
            application.Notifications_setNextCheckTime(calNew);
            catchcatcher=6;

        }

        //Exception handler
        catch (Exception ex)
        {

            application.getLogger().LogException
                    (
                            "Notifications",
                            "onNotificationDataNotReceived",
                            catchcatcher,
                            ex.getMessage(),
                            false,
                            null
                    );
        }
    }




}

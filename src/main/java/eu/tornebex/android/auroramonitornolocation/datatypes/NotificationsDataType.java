/*
 * Plain holder for notification text, display and validity flags, and a Calendar giving the next
 * check time.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.Calendar;

public class NotificationsDataType {
    public boolean ShowNotification;
    public String NotificationText;
    public Calendar NextCheckTime;
    public boolean IsValid;
}

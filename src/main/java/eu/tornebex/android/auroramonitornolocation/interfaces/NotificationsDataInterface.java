/*
 * Callback pair that hands implementers either a notification data holder or a bare failure
 * signal.
 */
package eu.tornebex.android.auroramonitornolocation.interfaces;

import eu.tornebex.android.auroramonitornolocation.datatypes.NotificationsDataType;

public interface NotificationsDataInterface {

    void onNotificationDataReceived (NotificationsDataType data);

    void onNotificationDataNotReceived ();
}

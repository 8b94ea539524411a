package eu.tornebex.android.auroramonitornolocation.interfaces;

/**
 * Check showMessage before displaying receivedMessage; a failed fetch arrives separately through
 * onMessageToUserNotReceived.
 */
public interface MessageToUserInterface {
    // interface used by class to receive message to display to the user

    // used to receive the message to display to the user
    // showMessage true means that message should be displayed
    // receivedMessage text to display to the user
    void onMessageToUserReceived(boolean showMessage, String receivedMessage) ;

    // used to inform that message data is not received
    void onMessageToUserNotReceived () ;
}

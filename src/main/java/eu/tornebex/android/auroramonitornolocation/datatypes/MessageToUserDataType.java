/*
 * Plain public fields holding a message text with flags for validity, display, ChangeUID and
 * LogToAurora2.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class MessageToUserDataType {
    public boolean Valid;
    public boolean ShowMessage;
    public String MessageText;
    public boolean ChangeUID;
    public boolean LogToAurora2;
}

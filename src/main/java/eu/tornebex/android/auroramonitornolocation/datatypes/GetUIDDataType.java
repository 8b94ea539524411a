/*
 * Holds a UID string alongside a flag marking whether that UID is valid.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class GetUIDDataType {
    public boolean Valid;
    public String UID;
}

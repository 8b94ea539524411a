/*
 * One Kp entry as a time-distance text and a value text; the constructor always starts
 * IsCurrentValue as false.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class AuroraCurrentKpDataTypeElement {
    public String TimeDistance;
    public String Value;
    public boolean IsCurrentValue;

    public AuroraCurrentKpDataTypeElement(String TimeDistance, String Value) {
        this.TimeDistance = TimeDistance;
        this.Value = Value;
        this.IsCurrentValue = false;
    }
}

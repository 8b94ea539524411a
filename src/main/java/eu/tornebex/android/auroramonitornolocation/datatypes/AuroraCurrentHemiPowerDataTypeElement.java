/*
 * One hemisphere power entry as two texts, a time distance and a value; the constructor leaves
 * IsCurrentValue false for a caller to set afterward.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class AuroraCurrentHemiPowerDataTypeElement {
    public String TimeDistance;
    public String Value;
    public boolean IsCurrentValue;

    public AuroraCurrentHemiPowerDataTypeElement(String TimeDistance, String Value) {
        this.TimeDistance = TimeDistance;
        this.Value = Value;
        this.IsCurrentValue = false;
    }

}

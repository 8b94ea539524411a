/*
 * One Kp grid cell as a value text and a nullable Boolean current-value flag.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class AuroraKpTabelaElement {
    public String Value;
    public Boolean IsCurrentValue;

    public AuroraKpTabelaElement(String Value, Boolean IsCurrentValue) {
        this.Value = Value;
        this.IsCurrentValue = IsCurrentValue;
    }
}

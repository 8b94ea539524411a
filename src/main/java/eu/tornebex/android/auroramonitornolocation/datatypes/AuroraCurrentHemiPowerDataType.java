/*
 * Holds a validity flag and two lists of hemisphere power entries, one per hemisphere.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;

public class AuroraCurrentHemiPowerDataType {
    public boolean Valid;
    /**
     * Both lists start with room for eight entries and grow as needed.
     */
    public ArrayList<AuroraCurrentHemiPowerDataTypeElement> AuroraCurrentHemiPowerNorthData = new ArrayList<AuroraCurrentHemiPowerDataTypeElement>(8);
    public ArrayList<AuroraCurrentHemiPowerDataTypeElement> AuroraCurrentHemiPowerSouthData = new ArrayList<AuroraCurrentHemiPowerDataTypeElement>(8);

}

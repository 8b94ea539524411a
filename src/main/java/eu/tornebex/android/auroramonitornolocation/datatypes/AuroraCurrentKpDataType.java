/*
 * Holds a validity flag and a list of Kp entries with initial room for eight.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;

public class AuroraCurrentKpDataType {
    public boolean Valid;
    public ArrayList<AuroraCurrentKpDataTypeElement> AuroraCurrentKpData = new ArrayList<AuroraCurrentKpDataTypeElement>(8);

}

/*
 * Holds a validity flag and a list of probability entries with initial room for eight.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;

public class AuroraCurrentProbabilityDataType {
    public boolean Valid;
    public ArrayList<AuroraCurrentProbabilityDataTypeElement> AuroraCurrentProbabilityData = new ArrayList<AuroraCurrentProbabilityDataTypeElement>(8);
}

/*
 * Holds a fixed grid of 50 Kp cells, named Cell_row_column with rows 0 to 9 and columns 0 to 4,
 * plus a nullable Boolean validity flag and two texts for the current UTC time and the time zone.
 * Compared with the 36-cell grid it has an extra row 0 and an extra column 0, which gives each row
 * and each column one more cell. Each cell pairs a value text with a current-value flag, and since
 * the cells are separate fields instead of an array, filling or reading them means naming each
 * one; any cell left unassigned stays null.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class AuroraForecast3DaysKpDataTypeNew {

    /**
     * Boolean is an object here, so it is null until assigned and unboxing it before then throws.
     */
    public Boolean ValidData;
    public String CurrentUTCTime;
    public String TimeZone;
    /**
     * Row and column come from the name: Cell_0_3 is row 0, column 3.
     */
    public AuroraKpTabelaElement Cell_0_0;
    public AuroraKpTabelaElement Cell_0_1;
    public AuroraKpTabelaElement Cell_0_2;
    public AuroraKpTabelaElement Cell_0_3;
    public AuroraKpTabelaElement Cell_0_4;
    public AuroraKpTabelaElement Cell_1_0;
    public AuroraKpTabelaElement Cell_1_1;
    public AuroraKpTabelaElement Cell_1_2;
    public AuroraKpTabelaElement Cell_1_3;
    public AuroraKpTabelaElement Cell_1_4;
    public AuroraKpTabelaElement Cell_2_0;
    public AuroraKpTabelaElement Cell_2_1;
    public AuroraKpTabelaElement Cell_2_2;
    public AuroraKpTabelaElement Cell_2_3;
    public AuroraKpTabelaElement Cell_2_4;
    public AuroraKpTabelaElement Cell_3_0;
    public AuroraKpTabelaElement Cell_3_1;
    public AuroraKpTabelaElement Cell_3_2;
    public AuroraKpTabelaElement Cell_3_3;
    public AuroraKpTabelaElement Cell_3_4;
    public AuroraKpTabelaElement Cell_4_0;
    public AuroraKpTabelaElement Cell_4_1;
    public AuroraKpTabelaElement Cell_4_2;
    public AuroraKpTabelaElement Cell_4_3;
    public AuroraKpTabelaElement Cell_4_4;
    public AuroraKpTabelaElement Cell_5_0;
    public AuroraKpTabelaElement Cell_5_1;
    public AuroraKpTabelaElement Cell_5_2;
    public AuroraKpTabelaElement Cell_5_3;
    public AuroraKpTabelaElement Cell_5_4;
    public AuroraKpTabelaElement Cell_6_0;
    public AuroraKpTabelaElement Cell_6_1;
    public AuroraKpTabelaElement Cell_6_2;
    public AuroraKpTabelaElement Cell_6_3;
    public AuroraKpTabelaElement Cell_6_4;
    public AuroraKpTabelaElement Cell_7_0;
    public AuroraKpTabelaElement Cell_7_1;
    public AuroraKpTabelaElement Cell_7_2;
    public AuroraKpTabelaElement Cell_7_3;
    public AuroraKpTabelaElement Cell_7_4;
    public AuroraKpTabelaElement Cell_8_0;
    public AuroraKpTabelaElement Cell_8_1;
    public AuroraKpTabelaElement Cell_8_2;
    public AuroraKpTabelaElement Cell_8_3;
    public AuroraKpTabelaElement Cell_8_4;
    public AuroraKpTabelaElement Cell_9_0;
    public AuroraKpTabelaElement Cell_9_1;
    public AuroraKpTabelaElement Cell_9_2;
    public AuroraKpTabelaElement Cell_9_3;
    public AuroraKpTabelaElement Cell_9_4;

}

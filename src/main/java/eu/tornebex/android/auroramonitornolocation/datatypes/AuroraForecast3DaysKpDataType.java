/*
 * Holds a fixed grid of 36 Kp cells, named Cell_row_column with rows 1 to 9 and columns 1 to 4,
 * plus a nullable Boolean validity flag and two time texts. Each cell pairs a value text with a
 * current-value flag. There is no array behind the grid, so code that fills or reads it has to
 * name each field, and a cell left unassigned stays null.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

public class AuroraForecast3DaysKpDataType {

    /**
     * Boolean is an object here, so it is null until assigned and unboxing it before then throws.
     */
    public Boolean ValidData;
    public String TimeUTC;
    public String TimeZone;

    /**
     * Row and column come from the name: Cell_3_2 is row 3, column 2.
     */
    public AuroraKpTabelaElement Cell_1_1;
    public AuroraKpTabelaElement Cell_1_2;
    public AuroraKpTabelaElement Cell_1_3;
    public AuroraKpTabelaElement Cell_1_4;
    public AuroraKpTabelaElement Cell_2_1;
    public AuroraKpTabelaElement Cell_2_2;
    public AuroraKpTabelaElement Cell_2_3;
    public AuroraKpTabelaElement Cell_2_4;
    public AuroraKpTabelaElement Cell_3_1;
    public AuroraKpTabelaElement Cell_3_2;
    public AuroraKpTabelaElement Cell_3_3;
    public AuroraKpTabelaElement Cell_3_4;
    public AuroraKpTabelaElement Cell_4_1;
    public AuroraKpTabelaElement Cell_4_2;
    public AuroraKpTabelaElement Cell_4_3;
    public AuroraKpTabelaElement Cell_4_4;
    public AuroraKpTabelaElement Cell_5_1;
    public AuroraKpTabelaElement Cell_5_2;
    public AuroraKpTabelaElement Cell_5_3;
    public AuroraKpTabelaElement Cell_5_4;
    public AuroraKpTabelaElement Cell_6_1;
    public AuroraKpTabelaElement Cell_6_2;
    public AuroraKpTabelaElement Cell_6_3;
    public AuroraKpTabelaElement Cell_6_4;
    public AuroraKpTabelaElement Cell_7_1;
    public AuroraKpTabelaElement Cell_7_2;
    public AuroraKpTabelaElement Cell_7_3;
    public AuroraKpTabelaElement Cell_7_4;
    public AuroraKpTabelaElement Cell_8_1;
    public AuroraKpTabelaElement Cell_8_2;
    public AuroraKpTabelaElement Cell_8_3;
    public AuroraKpTabelaElement Cell_8_4;
    public AuroraKpTabelaElement Cell_9_1;
    public AuroraKpTabelaElement Cell_9_2;
    public AuroraKpTabelaElement Cell_9_3;
    public AuroraKpTabelaElement Cell_9_4;

}

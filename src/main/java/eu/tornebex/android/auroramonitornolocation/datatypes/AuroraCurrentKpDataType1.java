/*
 * Holds a Kp text, a list of Kp texts, a nullable Boolean validity flag and a message text.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.util.ArrayList;

public class AuroraCurrentKpDataType1 {

    public String KpTrenutno;
    public ArrayList<String> KpKratkorocno = new ArrayList<String>();

    public Boolean ValidData;
    public String  MessageToUser;

}

/*
 * Checks that MainActivity, started as the system does, inflates its layout with the refresh
 * button and the last cells of the Kp and 27-day grids, and builds an options menu of exactly four
 * items.
 */
package eu.tornebex.android.auroramonitornolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsLayoutAndMenu() {
        MainActivity activity = AppTestSupport.startMain().get();

        assertNotNull(activity.findViewById(R.id.refreshButton));
        assertNotNull(activity.findViewById(R.id.currentKpCell_7_1));
        assertNotNull(activity.findViewById(R.id.forecast27Days_8_5));
        // RoboMenu is an in-memory menu, so onCreateOptionsMenu fills it directly with no action
        // bar involved.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.menuMain_settings));
        assertNotNull(menu.findItem(R.id.menuMain_about));
        assertNotNull(menu.findItem(R.id.menuMain_privacy));
        assertNotNull(menu.findItem(R.id.menuMain_contactDeveloper));
        // The count rules out any extra item beside the four checked.
        assertEquals(4, menu.size());
    }
}

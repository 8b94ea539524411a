package eu.tornebex.android.auroramonitornolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import auroraserver.AuroraServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackSourcesTest {

    // The hosts the Kp, 3-day and image requests try (the prepare*Sources lists); the Ping hosts
    // stay open, so the internet check still passes.
    private static final String[] AURORA_HOSTS = {"eu-?.data.example", "au-?.data.example",
            "primary-?.mirror.example", "secondary-?.mirror.example"};

    @Test
    public void auroraHostsRefusedFillKpGridAndImagesFromTornebex() throws IOException {
        AuroraServer server = AuroraServer.start(AppTestSupport.startServer());
        server.refuse(AURORA_HOSTS);
        MainActivity activity = AppTestSupport.startMainAndLoad();

        // The Tornebex page has the current reading and the ones after it.
        assertEquals(List.of("Right now|Kp 3*", "In 1 hour|Kp 4", "In 2 hours|Kp 4", "In 3 hours|Kp 3"), kpRows(activity));
        assertTrue(AppTestSupport.idleUntil(() -> hasImage(activity, R.id.northHemisphereImage)
                && hasImage(activity, R.id.southHemisphereImage), 30000));
        assertGridAsOnMainPath(activity, server);
    }

    @Test
    public void auroraHostsAndTornebexRefusedFillKpAndGridFromAsPage() throws IOException {
        AuroraServer server = AuroraServer.start(AppTestSupport.startServer());
        List<String> refused = new ArrayList<>(List.of(AURORA_HOSTS));
        refused.add("tornebex");
        server.refuse(refused.toArray(new String[0]));
        MainActivity activity = AppTestSupport.startMainAndLoad();

        // The AS page has the current reading and those of the next hour.
        assertEquals(List.of("Right now|Kp 3*", "In 1 hour|Kp 4"), kpRows(activity));
        assertGridAsOnMainPath(activity, server);
    }

    // The fallback grid, once coloured, must show the dates, values and current slot that the
    // main path shows after a reload with no host refused (the grid follows the device's zone).
    private static void assertGridAsOnMainPath(MainActivity activity, AuroraServer server) {
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.background(activity.findViewById(R.id.forecast3Days_8_3)) != 0, 30000));
        List<String> fallback = grid(activity);
        assertEquals(fallback.toString(), 1, fallback.stream().filter(cell -> cell.endsWith("*")).count());
        server.refuse();
        activity.findViewById(R.id.refreshButton).performClick();
        AppTestSupport.idleUntil(() -> grid(activity).equals(fallback), 30000);
        assertEquals(fallback, grid(activity));
    }

    // Visible rows of the current Kp table as "time|value", "*" marking the highlighted value.
    private static List<String> kpRows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < 8; r++) {
            if (activity.findViewById(AppTestSupport.id(activity, "currentKpRow" + r)).getVisibility() == View.VISIBLE) {
                rows.add(AppTestSupport.text(activity, AppTestSupport.id(activity, "currentKpCell_" + r + "_0")) + "|"
                        + marked(activity, AppTestSupport.id(activity, "currentKpCell_" + r + "_1")));
            }
        }
        return rows;
    }

    private static List<String> grid(MainActivity activity) {
        List<String> cells = new ArrayList<>();
        for (int r = 0; r < 10; r++) {
            for (int c = r == 0 ? 1 : 0; c < 5; c++) {
                cells.add(marked(activity, AppTestSupport.id(activity, "forecast3Days_" + r + "_" + c)));
            }
        }
        return cells;
    }

    // The cell's text, with "*" when its background is the current-time colour of either theme.
    private static String marked(MainActivity activity, int id) {
        int color = AppTestSupport.background(activity.findViewById(id));
        boolean current = color == Color.parseColor(activity.getString(R.string.colorStringCurrentTimeDark))
                || color == Color.parseColor(activity.getString(R.string.colorStringCurrentTimeLight));
        return AppTestSupport.text(activity, id) + (current ? "*" : "");
    }

    private static boolean hasImage(MainActivity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable() != null;
    }

}

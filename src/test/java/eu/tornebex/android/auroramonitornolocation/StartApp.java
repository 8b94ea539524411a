/*
 * A single test that asserts nothing and works as a runner. It prints the visible text from the
 * decor view, then draws the content view into a bitmap at a fixed width and saves it as PNG.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (host's part only): runs MainActivity under Robolectric against the server replacement
 * with the sample data, waits until loading ends, prints the visible text of the screen in order
 * and writes a picture of it to target/main-screen.png. Run with: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data path is relative to the working directory, and the server binds to port 80.
        auroraserver.AuroraServer.start(new File("stubs/data"));
        MainActivity activity = AppTestSupport.startMainAndLoad();
        // The condition never becomes true, so this returns only when its 2000 limit runs out.
        AppTestSupport.idleUntil(() -> false, 2000);
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        print(root, out);
        System.out.println(out);
        // Any failure while measuring, drawing or writing is caught and printed, so the text
        // output above stands on its own.
        try {
            int width = 1080;
            root = activity.findViewById(android.R.id.content);
            // An exact width with an unspecified height lets the content take its full height,
            // which then sizes the bitmap. A height of 0 would make createBitmap throw, and the
            // catch would report it.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, width, root.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Screen written to target/main-screen.png");
        } catch (Throwable e) {
            System.out.println("No picture of the screen on this machine: " + e);
        }
    }

    /** Visible text in layout order; the cells of a table row share one line. */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TableRow is tested before TextView and ViewGroup because it is itself a ViewGroup. Its
        // visible TextView cells are joined with " | ", and a row with none still prints a blank
        // line.
        if (view instanceof TableRow) {
            StringBuilder row = new StringBuilder();
            TableRow tableRow = (TableRow) view;
            for (int i = 0; i < tableRow.getChildCount(); i++) {
                View cell = tableRow.getChildAt(i);
                if (cell instanceof TextView && cell.getVisibility() == View.VISIBLE) {
                    row.append(row.length() > 0 ? " | " : "").append(((TextView) cell).getText());
                }
            }
            out.append(row).append('\n');
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}

package eu.tornebex.android.auroramonitornolocation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;
import auroraserver.AuroraServer;
import eu.tornebex.android.auroramonitornolocation.interfaces.AuroraDataReceivedInterface;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app's screens under Robolectric and runs the main looper until a condition holds. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the server replacement (one per JVM) on a fresh copy of the sample data in stubs/data,
     * refusing no host, and returns that copy so a test can change its files and read its output.
     */
    static File startServer() throws IOException {
        Path data = Files.createTempDirectory("aurora-data");
        try (Stream<Path> files = Files.list(Path.of("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(file)) {
                    Files.copy(file, data.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        AuroraServer.start(data.toFile()).refuse();
        return data.toFile();
    }

    /** Starts MainActivity and runs the looper until its first load has ended. */
    static MainActivity startMainAndLoad() {
        MainActivity activity = startMain().get();
        waitForLoad(activity);
        return activity;
    }

    /**
     * Runs the looper until the next load of all aurora data has ended (InternetWorker has told its
     * listeners allAuroraDataReceived or allAuroraDataNotReceived, MainActivity first).
     */
    static boolean waitForLoad(MainActivity activity) {
        int next = seenLoads + 1;
        boolean ended = idleUntil(() -> loads.get() >= next, 60000);
        seenLoads = loads.get();
        return ended;
    }

    /** Loads ended on the screen started last; a screen of an earlier test counts on its own. */
    private static AtomicInteger loads = new AtomicInteger();
    private static int seenLoads;

    /** Starts MainActivity as the system does, with a listener after it that counts ended loads. */
    static ActivityController<MainActivity> startMain() {
        AtomicInteger ended = new AtomicInteger();
        loads = ended;
        seenLoads = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        AuroraDataReceivedInterface counter = (AuroraDataReceivedInterface) Proxy.newProxyInstance(
                AppTestSupport.class.getClassLoader(), new Class<?>[]{AuroraDataReceivedInterface.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("allAuroraData")) {
                        ended.incrementAndGet();
                    }
                    return null;
                });
        ((AuroraMonitorApplication) controller.get().getApplication()).getInternetWorker().setAuroraDataReceivedListener(counter);
        controller.start().postCreate(null).resume().visible();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time runs out; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    /** The id of a view named in the layout, for the cells the grids number by row and column. */
    static int id(android.app.Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** A view's background colour, 0 when it has none. */
    static int background(android.view.View view) {
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

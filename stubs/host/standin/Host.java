// Stands in for the device around the app in the runs and tests: the hosting stand-in on 127.0.0.1
// with a fresh copy of the sample mods (configff.hosting points at it), the storage provider, the
// games and Picasso's provider; and the passing of time while the app waits on the network.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

public final class Host {
    /** One server a JVM: the app builds its Retrofit client once, with the address of the first run. */
    private static HostingServer server;
    private static Path hosting;

    private Host() {
    }

    /** Sets up the device for one run and returns the external storage folder. */
    public static Path start() throws IOException {
        if (server == null) {
            hosting = Files.createTempDirectory("hosting");
            server = HostingServer.start(hosting, 0);
            System.setProperty("configff.hosting", server.baseUrl());
        }
        try (Stream<Path> old = Files.walk(hosting)) {
            old.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(hosting)).forEach(path -> path.toFile().delete());
        }
        HostingServer.copySamples(Paths.get("stubs/hosting-data"), hosting);
        Path storage = Environment.getExternalStorageDirectory().toPath();
        StorageProvider.install(storage);
        Games.install(RuntimeEnvironment.getApplication(), storage);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return storage;
    }

    /** The hosting stand-in's folder. */
    public static Path hosting() {
        return hosting;
    }

    /** Lets time pass on the main thread, 100 ms a step, until condition holds (20 s of real time at most). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main thread for ms milliseconds, giving the network a moment each step. */
    public static void pass(long ms) {
        long[] left = {ms};
        runUntil(() -> (left[0] -= 100) < 0);
    }

    /** The activity's name and the texts it shows, its open dialog's too, one line each. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

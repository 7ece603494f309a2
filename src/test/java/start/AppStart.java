/*
 * Runs the whole app once against a local BackendServer. It starts the server on a free port,
 * points the app at it through the locator.server system property, grants location and sets a GPS
 * fix. It then builds the splash and polls until the splash starts another activity, and builds
 * that activity with the same intent. For each of the two screens it prints every visible text and
 * saves a 1080×1920 PNG. The finally block clears the property and shuts the server down even when
 * a step throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.locator_official.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): the backend replacement on this machine, a location on the
 * LocationManager, then the app from its launcher: App, the splash screen and the screen it routes
 * to. Prints the texts of each screen and writes a PNG of it to target/screens. Not a test: surefire
 * runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Set before the splash is built, so the app starts against this server's url().
        System.setProperty("locator.server", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(41.0082);
            location.setLongitude(28.9784);
            // A new Location has time 0; this gives the fix the current time.
            location.setTime(System.currentTimeMillis());
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            Intent next = null;
            // Up to 200 rounds of a real 50 ms sleep plus 100 ms of looper time: about 10 s of
            // wall time and 20 s of looper time before giving up. The sleep lets other threads
            // progress, and idleFor runs posted work.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("The splash screen went nowhere.");
                return;
            }
            // Loads the class named by the intent; asSubclass throws ClassCastException if it is
            // not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the splash's intent gives the routed screen the same extras the splash put
            // on it.
            Activity routed = Robolectric.buildActivity(screen, next).setup().get();
            // Half a second of looper time lets work the screen posted during setup run before it
            // is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            show(routed);
        } finally {
            System.clearProperty("locator.server");
            server.shutdown();
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        // Measured and laid out exactly at the bitmap's size, so the drawing fills the 1080×1920
        // PNG.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; its result is ignored, and a folder
        // that cannot be made shows up as an exception from FileOutputStream.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png.getPath());
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so text in a visible child of a hidden parent is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels print; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

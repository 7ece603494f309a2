/*
 * Makes an activity draw behind see-through system bars while keeping its content clear of them,
 * by padding the content view with the bars' insets.
 */
package window;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/** Window set-up of the profile screen. */
public final class WindowHelper {

    private WindowHelper() {
    }

    /**
     * Lets the screen draw behind transparent system bars; the content view is padded by the bars'
     * insets, so nothing ends up under them.
     */
    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        // Without this the decor would pad for the bars itself, and the padding below would be
        // added on top of it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returning the insets unconsumed lets the content's children still receive them.
            return insets;
        });
    }
}

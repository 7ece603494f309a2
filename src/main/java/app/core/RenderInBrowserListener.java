package app.core;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Applies the render_in_browser flag from a message map to the renderer.
 */
public final class RenderInBrowserListener implements Listener {

    public final Renderer renderer;

    public RenderInBrowserListener(final Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void handle(final HashMap dataMap) {
        // The cast is outside the try, so a non-String value throws ClassCastException rather than
        // the IllegalStateException below.
        final String isRenderInBrowserEnabledString = (String) dataMap.get("render_in_browser");

        // A missing or empty value leaves the renderer's modes untouched.
        if (!TextUtils.isEmpty(isRenderInBrowserEnabledString)) {
            try {
                // Only "true", in any letter case, counts as enabled; any other text such as "yes"
                // selects the reversed pair (2, 1) without throwing.
                if (Boolean.parseBoolean(isRenderInBrowserEnabledString)) {
                    renderer.setModes(1, 2);
                } else {
                    renderer.setModes(2, 1);
                }
            } catch (Exception e) {
                // Any exception from setModes is replaced by this one, and the original is not
                // kept as its cause.
                throw new IllegalStateException("Invalid render_in_browser state");
            }
        }
    }
}

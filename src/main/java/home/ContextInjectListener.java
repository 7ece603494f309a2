/*
 * Context-available callback that injects its host through the generated component. The component
 * must implement ActivityInjector, and the host must be a HomeBaseActivity.
 */
package home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

public final class ContextInjectListener implements OnContextAvailableListener {
    public final BaseInjectActivity host;

    public ContextInjectListener(BaseInjectActivity host) {
        this.host = host;
    }

    // Injects the activity once, as soon as its context is available
    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectActivity host = this.host;
        if (host.injected) return;
        // The flag is set before injecting, so any later callback returns at the check above.
        host.injected = true;
        ((ActivityInjector) host.generatedComponent()).injectLocator((HomeBaseActivity) host);
    }
}

/*
 * Injects an EditLocationActivity's dependencies once, when its context becomes available. The
 * injected flag on the activity stops a second injection if the listener runs again. The cast
 * means the activity must really be an EditLocationActivity.
 */
package shared;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.location.EditLocationActivity;

public final class EditLocationContextListener implements OnContextAvailableListener {
    public final HiltEditLocationBaseActivity activity;

    public EditLocationContextListener(HiltEditLocationBaseActivity hiltEditLocationBaseActivity) {
        this.activity = hiltEditLocationBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltEditLocationBaseActivity hiltEditLocationBaseActivity = this.activity;
        if (hiltEditLocationBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so an injection that throws is not retried.
        hiltEditLocationBaseActivity.injected = true;
        ((EditLocationInjector) hiltEditLocationBaseActivity.generatedComponent()).injectEditLocation((EditLocationActivity) hiltEditLocationBaseActivity);
    }
}

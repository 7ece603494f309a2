/*
 * Injects a PickLocationActivity's dependencies a single time, once its context becomes available.
 * The injected flag on the activity makes later calls return early. The cast requires the activity
 * to actually be a PickLocationActivity.
 */
package shared;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.location.PickLocationActivity;

public final class PickLocationContextListener implements OnContextAvailableListener {
    public final HiltPickLocationBaseActivity activity;

    public PickLocationContextListener(HiltPickLocationBaseActivity hiltPickLocationBaseActivity) {
        this.activity = hiltPickLocationBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltPickLocationBaseActivity hiltPickLocationBaseActivity = this.activity;
        if (hiltPickLocationBaseActivity.injected) {
            return;
        }
        // Marking injected before the call means a failed injection is not attempted again.
        hiltPickLocationBaseActivity.injected = true;
        ((PickLocationInjector) hiltPickLocationBaseActivity.generatedComponent()).injectPickLocation((PickLocationActivity) hiltPickLocationBaseActivity);
    }
}

package callbacks;

import app.callback.MultiResultHandler;

import com.app.locator_official.ui.location.PickLocationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The pick-location "my location" result under the name home/ActivityClickListener (kind 1) uses:
 * MultiResultHandler.onComplete moves the map to the last known location.
 */
public final class LocationResultListener implements OnCompleteListener {
    public final MultiResultHandler handler;

    public LocationResultListener(int kind, PickLocationActivity activity) {
        this.handler = new MultiResultHandler(kind, activity);
    }

    @Override
    public final void onComplete(Task task) {
        handler.onComplete(task);
    }
}

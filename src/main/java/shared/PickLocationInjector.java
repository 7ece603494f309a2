package shared;

import com.app.locator_official.ui.location.PickLocationActivity;

/**
 * The object returned by generatedComponent() is cast to this type to inject a
 * PickLocationActivity.
 */
public interface PickLocationInjector {
    void injectPickLocation(PickLocationActivity activity);
}

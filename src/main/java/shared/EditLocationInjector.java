package shared;

import com.app.locator_official.ui.location.EditLocationActivity;

/**
 * The object returned by generatedComponent() is cast to this type to inject an
 * EditLocationActivity.
 */
public interface EditLocationInjector {
    void injectEditLocation(EditLocationActivity activity);
}

package shared;

import com.app.locator_official.ui.location.EditLocationActivity;

/**
 * The object returned by HiltEditLocationBaseActivity.c() is cast to this type to inject an
 * EditLocationActivity.
 */
public interface EditLocationInjector {
    void injectEditLocation(EditLocationActivity activity);
}

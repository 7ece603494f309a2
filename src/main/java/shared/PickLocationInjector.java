package shared;

import com.app.locator_official.ui.location.PickLocationActivity;

/**
 * The object returned by HiltPickLocationBaseActivity.c() is cast to this type to inject a
 * PickLocationActivity.
 */
public interface PickLocationInjector {
    void injectPickLocation(PickLocationActivity activity);
}

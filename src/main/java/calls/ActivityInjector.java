package calls;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

/**
 * The activity component's injector for the home activity (ActivityComponentImpl.injectLocator).
 * home.ContextInjectListener casts the component to home.ActivityInjector and calls inject:
 * both names reach the same method.
 */
public interface ActivityInjector extends home.ActivityInjector {
    void injectLocator(HomeBaseActivity activity);

    @Override
    default void inject(HomeBaseActivity activity) {
        injectLocator(activity);
    }
}

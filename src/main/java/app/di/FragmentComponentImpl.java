/*
 * Fragment component: injects HomeFragment with the shared prefs and ad loader from the singleton
 * component, and serves view-model factories by delegating to the owning activity component. The
 * other hooks are empty.
 */
package app.di;

import com.app.locator_official.ui.home.fragments.HomeFragment;

/**
 * Dagger component: FragmentComponent
 */
public final class FragmentComponentImpl extends FragmentInjectorBase {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityComponentImpl activityComponent
    ) {
        super();
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject() {

    }

    @Override
    public void onViewCreatedHook() {

    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means fragment view models use the activity's name set and get a freshly
        // built factory on each call.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void perform(HomeFragment homeFragment) {
        homeFragment.prefs = singletonComponent.prefsProvider.get();
        homeFragment.adHelper = singletonComponent.adLoaderProvider.get();
    }
}

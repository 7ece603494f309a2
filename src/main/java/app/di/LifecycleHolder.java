/*
 * Builder for the view-model component: the saved-state handle and the view-model lifecycle are
 * accepted and dropped, and build() makes a ViewModelFactoryProvider over the singleton and
 * activity-retained components.
 */
package app.di;

/**
 * Holds the singleton and activity-retained components.
 */
public final class LifecycleHolder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public LifecycleHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        super();

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // The view models take nothing from the saved state or the view-model lifecycle.
    @Override
    public LifecycleHolder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        return this;
    }

    @Override
    public LifecycleHolder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelFactoryProvider build() {
        // Because neither input is kept, every provider built here is set up the same way,
        // whatever handle or lifecycle was passed in.
        return new ViewModelFactoryProvider(singletonComponent, activityRetainedComponent);
    }
}

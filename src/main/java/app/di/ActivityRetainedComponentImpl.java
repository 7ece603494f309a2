/*
 * Activity-retained component: holds one lazily created RetainedLifecycleImpl per instance and
 * builds activity components that share it and the singleton component. The lifecycle is created
 * on the first getActivityRetainedLifecycle call, and the same object is returned on later calls.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Dagger component: ActivityRetainedComponent
 */
public final class ActivityRetainedComponentImpl extends ServiceInjectorBase {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;

        // FactoryProvider makes a new RetainedLifecycleImpl on every get(). The result is wrapped by
        // DoubleCheck.provider, like the singleton providers.
        this.retainedLifecycleProvider = DoubleCheck.provider(new FactoryProvider<>());
    }

    /**
     * The cast is unchecked: get() returns a RetainedLifecycleImpl whatever T is, so this provider
     * fits only where T is ActivityRetainedLifecycle or one of its supertypes.
     */
    public static final class FactoryProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }

    @Override
    public ActivityRetainedHolder activityComponentBuilder() {
        // Each call makes a new builder holding this component, so all activity components built
        // from it share one retained lifecycle.
        return new ActivityRetainedHolder(singletonComponent, self);
    }
}

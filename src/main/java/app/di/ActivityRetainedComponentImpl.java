package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Dagger component: ActivityRetainedComponent
 */
public final class ActivityRetainedComponentImpl extends ServiceInjectorBase {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;

        // FactoryProvider makes a new ff.e_2 on every get(). The result is wrapped by jf.a_2.a,
        // like the singleton providers.
        this.retainedLifecycleProvider = jf.a_2.a(new FactoryProvider<>());
    }

    public static final class FactoryProvider<T> implements zf.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public zf.a_2<ActivityRetainedLifecycle> retainedLifecycleProvider;

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }

    @Override
    public ActivityRetainedHolder activityComponentBuilder() {
        // Each call returns a new holder; self is this same component.
        return new ActivityRetainedHolder(singletonComponent, self);
    }
}

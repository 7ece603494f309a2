package app.di;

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
        this.viewModelProvider = jf.a_2.a(new FactoryProvider<>());
    }

    public static final class FactoryProvider<T> implements zf.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new ff.e_2();
        }
    }

    public zf.a_2<af.a_2> viewModelProvider;

    @Override
    public af.a_2 a() {
        return viewModelProvider.get();
    }

    @Override
    public ActivityRetainedHolder b() {
        // Each call returns a new holder; self is this same component.
        return new ActivityRetainedHolder(singletonComponent, self);
    }
}

/*
 * Builds the fragment-level component for one activity component. fragment() ignores its argument
 * and returns the same builder, and build() creates a FragmentComponentImpl that shares the
 * singleton and activity components. The activity-retained component passed to the constructor is
 * not stored.
 */
package app.di;

/**
 * Holds the singleton and activity components.
 */
public final class ActivityComponentHolder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ActivityComponentHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        super();

        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // The fragment component takes nothing from the fragment itself.
    @Override
    public ActivityComponentHolder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        // Each call makes a new fragment component, but every one of them reads the same singleton
        // providers and the same activity component.
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }
}

/*
 * Builder for activity components: activity() ignores the activity and returns itself, and each
 * build() creates a new ActivityComponentImpl over the same singleton and activity-retained
 * components.
 */
package app.di;

/**
 * Holds the singleton and activity-retained components.
 */
public final class ActivityRetainedHolder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityRetainedHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // The activity component takes nothing from the activity itself.
    @Override
    public ActivityRetainedHolder activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        // Calling build() twice yields two separate activity components, yet both draw on the same
        // singleton providers.
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}

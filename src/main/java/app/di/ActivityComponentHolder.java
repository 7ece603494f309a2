package app.di;

/**
 * Holds the singleton and activity components.
 */
public final class ActivityComponentHolder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    /**
     * The activity-retained component is accepted but not stored. Only the singleton and activity
     * components are kept.
     */
    public ActivityComponentHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        super();

        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}

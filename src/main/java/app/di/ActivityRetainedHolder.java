package app.di;

/**
 * Holds the singleton and activity-retained components.
 */
public final class ActivityRetainedHolder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * A new holder is made on each ActivityRetainedComponentImpl.b() call. It only stores the two
     * references it is given.
     */
    public ActivityRetainedHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}

/*
 * Builder for activity-retained components: each build() makes a new
 * ActivityRetainedComponentImpl, so each one gets its own retained lifecycle while sharing the one
 * singleton component.
 */
package app.di;

/**
 * Holds the singleton component.
 */
public final class ServiceComponentHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentHolder(SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}

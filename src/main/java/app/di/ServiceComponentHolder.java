package app.di;

/**
 * Holds the singleton component.
 */
public final class ServiceComponentHolder {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Built by SingletonComponentImpl.c(), which passes in that component itself.
     */
    public ServiceComponentHolder(SingletonComponentImpl singletonComponent) {
        super();

        this.singletonComponent = singletonComponent;
    }
}

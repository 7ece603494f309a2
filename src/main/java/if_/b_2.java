package if_;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under the name the app's Hilt bases implement: c is
 * generatedComponent. A base declares one of the two; the other hands on to it.
 */
public interface b_2 extends GeneratedComponentManager<Object> {

    default Object c() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return c();
    }
}

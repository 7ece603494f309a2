package if_;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name the app's Hilt bases implement. */
public interface b_2 extends GeneratedComponentManager<Object> {
}

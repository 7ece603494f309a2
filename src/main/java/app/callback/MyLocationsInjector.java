/*
 * The fragment component must implement this interface, or the fragment's cast fails.
 */
package app.callback;

/**
 * HiltMyLocationsFragment casts the fragment component to this and calls it once, on the first
 * attach only (the tab has no injected fields).
 */
public interface MyLocationsInjector {
    void inject();
}

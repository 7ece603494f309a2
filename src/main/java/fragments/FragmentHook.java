/*
 * A single no-argument hook method, implemented by the fragment component.
 */
package fragments;

/** One of the fragment component's injector interfaces (FragmentComponentImpl.onViewCreatedHook); the component implements it. */
public interface FragmentHook {
    void onViewCreatedHook();
}

/*
 * Declares a single no-argument inject call for the register screen's component.
 */
package app.register;

/**
 * The activity component as the register screen's injector sees it. RegisterActivity has no
 * injected fields (its view model comes from the Hilt view-model factory), so inject() takes nothing.
 */
public interface RegisterActivityComponent {
    void inject();
}

/*
 * Declares the method the activity component uses to inject the test activity.
 */
package test;

import com.app.locator_official.ui.test.TestActivity;

/** Hilt injector of the test screen; the activity component implements it. */
public interface TestInjector {
    void injectTestActivity(TestActivity testActivity);
}

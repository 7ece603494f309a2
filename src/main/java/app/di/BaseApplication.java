/*
 * Lazily builds the app's singleton dependency component through ApplicationComponentManager and
 * injects the application once in onCreate. The supplier creates the component around this
 * application the first time generatedComponent asks for it.
 */
package app.di;

import android.app.Application;

import com.app.locator_official.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
        }
    });
    public boolean injected = false;

    @Override // components.ComponentHolder
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag limits injection to the first onCreate. The cast to App fails with
        // ClassCastException for any other subclass. Injection finishes before super.onCreate
        // runs.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}

package app.di;

import android.app.Application;

import com.app.locator_official.App;

import components.ComponentHolder;

public abstract class BaseApplication extends Application implements ComponentHolder {

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });
    public boolean injected = false;

    @Override // components.ComponentHolder
    public final Object generatedComponent() {
        return this.componentManager.c();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag limits injection to one run per instance. Injection runs before
        // super.onCreate() so injected fields are set first. The cast requires this to be an App.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}

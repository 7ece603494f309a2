package com.app.locator_official;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.onesignal.OneSignal;

import app.di.BaseApplication;

/**
 * The application: BaseApplication builds the Hilt graph and injects it. OneSignal is started here
 * so its device state (the push user id sent at registration) is there for the screens; the
 * WorkManager it schedules with is set up first, as the library manifests' initializer would (this
 * build merges no library manifests).
 */
public final class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        WorkManager.initialize(this, new Configuration.Builder().build());
        OneSignal.initWithContext(this);
    }
}

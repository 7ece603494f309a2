/*
 * onCreate calls super first, so BaseApplication's setup has finished before
 * OneSignal.initWithContext receives this application. getWorkManagerConfiguration builds a new
 * default Configuration each time it is asked.
 */
package com.app.locator_official;

import androidx.work.Configuration;

import com.onesignal.OneSignal;

import app.di.BaseApplication;

/**
 * The application: BaseApplication builds the Hilt graph and injects it. OneSignal is started here
 * so its device state (the push user id sent at registration) is there for the screens. The
 * WorkManager it schedules with is set up on demand from this application's configuration (this
 * build merges no library manifests, so their initializer is not there).
 */
public final class App extends BaseApplication implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}

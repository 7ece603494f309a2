package com.app.locator_official;

import com.onesignal.OneSignal;

import app.di.BaseApplication;

/**
 * The application: BaseApplication builds the Hilt graph and injects it. OneSignal is started here
 * so its device state (the push user id sent at registration) is there for the screens.
 */
public final class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
    }
}

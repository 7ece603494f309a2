/*
 * Launcher screen that creates SplashViewModel, which starts the start-up, and observes its two
 * LiveData. The logs go to CallbackRouter and initResult goes to ActivityCallbackHandler, both
 * bound to this activity and active only while it is started.
 */
package com.app.locator_official.ui.splash;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.R;

import app.core2.UserPrefs;
import app.ui.handlers.ActivityCallbackHandler;
import app.ui.handlers.CallbackRouter;
import splash.HiltSplashActivity;

/**
 * The launcher screen. Its view model runs the start-up; when that is done (initResult null) the
 * screen goes on to onboarding, the location permission or home (app/splash/LaunchAppContinuation.kt),
 * and when a required step failed it asks the user to check the connection.
 */
public final class SplashActivity extends HiltSplashActivity {
    public static final int INITIAL_STATE = 0;

    public UserPrefs prefs;
    public SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // ViewModelProvider keeps the same view model across configuration changes, so the
        // start-up runs once for the screen, not on every onCreate.
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.logs.observe(this, new CallbackRouter(5, this));
        viewModel.initResult.observe(this, new ActivityCallbackHandler(6, this));
    }

    /**
     * Only writes the message to logcat under the "SplashActivity" tag.
     */
    public final void handleResult(String message) {
        log(message);
    }

    public final void log(String message) {
        Log.d("SplashActivity", message);
    }
}

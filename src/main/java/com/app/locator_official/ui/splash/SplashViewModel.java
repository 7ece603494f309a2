/*
 * Runs the splash start-up off the main thread and reports it through two LiveData. The
 * constructor launches InitAppContinuation on the IO dispatcher, and that continuation calls the
 * *Async methods in turn. It reports progress through logger and the final outcome through
 * initResult. Each *Async method returns a Single built with Single.create, so its work runs only
 * when it is subscribed, once per subscriber.
 */
package com.app.locator_official.ui.splash;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.BillingClient;

import app.core2.AdLoader;
import app.core2.UserPrefs;
import app.fallback.ApiClientHolder;
import app.fallback.WebSocketTask;
import app.home.tasks.ListenerAdapter;
import app.register.BundleCursorHelper;
import app.splash.InitAppContinuation;
import app.ui.callbacks.ResultConsumer;
import app.ui.listeners.MultiCallback;
import app.ui.listeners.MultiTypeCallback;
import io.reactivex.rxjava3.core.Single;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import repository.SplashRepository;

/**
 * The splash screen's start-up (app/splash/InitAppContinuation.kt, initApp()), started when the view
 * model is made: ads, billing and premium state, remote config, then for a registered user the chat
 * socket, the premium state and the last location on the server. initResult tells the screen the
 * outcome: null to go on, a Throwable when a required step failed.
 */
public final class SplashViewModel extends ViewModel {
    public final ApiClientHolder api;
    public final SplashRepository splashRepository;
    public final Application application;
    /**
     * The same object as application, held under the Context type.
     */
    public final Context context;
    public final UserPrefs userPrefs;
    public final BillingClient billingClient;
    public final AdLoader adsManager;
    /** Each start-up step as a line; the screen logs them. */
    public final MutableLiveData<String> logs = new MutableLiveData<>();
    public final Logger logger = new Logger();

    /** initApp() runs off the main thread; a value set there is handed to the main thread. */
    public final MutableLiveData<Throwable> initResult = new MutableLiveData<Throwable>() {
        @Override
        public void setValue(Throwable value) {
            // postValue delivers only the latest value when several are posted before the main
            // thread runs them.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.setValue(value);
            } else {
                postValue(value);
            }
        }
    };

    public SplashViewModel(ApiClientHolder api, WebSocketTask webSocketTask, Application application, UserPrefs userPrefs, BillingClient billingClient, AdLoader adsManager) {
        this.api = api;
        // The WebSocketTask is used only to build SplashRepository.
        this.splashRepository = new SplashRepository(webSocketTask);
        this.application = application;
        this.context = application;
        this.userPrefs = userPrefs;
        this.billingClient = billingClient;
        this.adsManager = adsManager;
        // Every field is assigned before the launch, so the coroutine, which receives this view
        // model, never sees one unset. viewModelScope cancels the coroutine when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitAppContinuation(this));
    }

    public Single<Object> initMobileAdsAsync() {
        return Single.create(new MultiTypeCallback(7, this));
    }

    /** Connects billing; on success app/splash/BillingSetupContinuation.kt stores the premium state. */
    public Single<Boolean> initIAPAsync() {
        return Single.create(new ListenerAdapter(this));
    }

    public Single<Object> fetchRemoteConfigAsync() {
        return Single.create(new BundleCursorHelper(1));
    }

    public Single<Boolean> connectToWebSocketAsync() {
        return Single.create(new MultiCallback(5, this));
    }

    public Single<Pair<Double, Double>> getCurrentLocationAsync(Context context) {
        return Single.create(new ResultConsumer(4, context));
    }

    /**
     * Inner, not static, so it can reach the enclosing view model's logs.
     */
    public final class Logger {
        public void log(String message) {
            Log.d("SplashViewModel", message);
            // postValue allows calls from the IO thread; lines posted close together can collapse
            // to the last one on the screen.
            logs.postValue(message);
        }
    }

    /** A start-up step's task failed (ActivityCallback.onFailure). */
    public static final class FetchFailedException extends Exception {
    }

    /** A start-up step's task failed (EventCallback.onFailure: the remote-config fetch). */
    public static final class FailureResult extends Exception {
    }
}

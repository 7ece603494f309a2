/*
 * Serves two roles in the registration Rx chains. As a SingleOnSubscribe it applies Remote Config
 * settings and hands the emitter to listeners on the resulting task. As a three-argument zip
 * function it pairs the first two results.
 */
package app.register;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import app.callbacks.FailureCallback;
import app.ui.listeners.LoadResultConsumer;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.concurrent.Executor;


import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;


import io.reactivex.rxjava3.functions.Function3;


import kotlin.Pair;

public final class BundleCursorHelper implements SingleOnSubscribe, Function3 {
	public final int type;

	@Override
	public final void subscribe(SingleEmitter emitter) {
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
		// A minimum fetch interval of 0 means later fetches are not served from a cache that is
		// still considered fresh.
		settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
		FirebaseRemoteConfigSettings settings = settingsBuilder.build();
		Task future = config.setConfigSettingsAsync(settings);
		LoadResultConsumer commandExecListener = new LoadResultConsumer(5, emitter);
		// The success listener runs on the main thread, while the failure listener is added
		// without an executor; both receive the same emitter.
		future.addOnSuccessListener(TaskExecutors.MAIN_THREAD, commandExecListener);
		FailureCallback failureListener = new FailureCallback(6, emitter);
		future.addOnFailureListener(failureListener);
	}

	public BundleCursorHelper(int type) {
		this.type = type;
	}

	/**
	 * The third value is dropped, yet zip still waits for all three sources, so a failing third
	 * source fails the whole result.
	 */
	@Override
	public final Object apply(Object login, Object first, Object second) {
		return new Pair(login, first);
	}

}

/*
 * Performs one-time setup of the shared flags store held by ClientRegistry, using double-checked
 * locking on the store's lock so that concurrent callers set it up only once. Under the lock it
 * records the application context and its manifest metadata, opens the "google_ads_flags" shared
 * preferences (from the Play services package context when one can be created), registers the
 * store as their change listener, publishes a FlagsProvider and parses the stored flags as JSON.
 * The finally block clears the in-progress mark and opens initCondition whether or not setup
 * succeeded.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.core.Flag;
import app.core.Flags;
import app.core.FlagsLoader;
import app.core.FlagsProvider;
import app.core.FlagsProviderHolder;
import app.core.FlagsRegistry;
import app.core.FlagsStore;
import app.core.Initializer;

import client.ClientRegistry;

import common.PlayServices;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.ConfigFetchTask;

import wrappers.Wrappers;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsInitializer implements Initializer {
    public final Context context;

    public AdsInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final Object initialize() {
        Context context = this.context;
        Flag flag = Flags.defaultFlag;
        FlagsStore store = ClientRegistry.instance.flagsStore;
        // Unlocked fast path; the flag is checked again under the lock because another thread may
        // finish initialization between the two checks.
        if (!store.isInitialized) {
            synchronized (store.lock) {
                if (!store.isInitialized) {
                    if (!store.isInitializing) {
                        store.isInitializing = true;
                    }
                    Context appContext;
                    // Falls back to the given context when getApplicationContext returns null, so
                    // store.context is set either way.
                    if (context.getApplicationContext() == null) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    store.context = appContext;
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA, which metaData needs in order
                        // to be filled in; a missing package or a null result leaves metaData
                        // unset.
                        store.metaData = Wrappers.packageManager(appContext)
                                .getApplicationInfo(store.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException e) {}
                    try {
                        AtomicBoolean state = PlayServices.state;
                        // Prefer the Play services package context, else the application context
                        Context remoteContext = null;
                        try {
                            // Flags 3 combine CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY; if
                            // the package is absent, the application context is used instead.
                            remoteContext = context.createPackageContext("com.google.android.gms", 3);
                        } catch (PackageManager.NameNotFoundException e) {}
                        if (remoteContext != null || (remoteContext = context.getApplicationContext()) != null) {
                            context = remoteContext;
                        }
                        FlagsRegistry registry = ClientRegistry.instance.flagsRegistry;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("google_ads_flags", 0);
                        store.sharedPreferences = sharedPreferences;
                        if (sharedPreferences != null) {
                            sharedPreferences.registerOnSharedPreferenceChangeListener(store);
                        }
                        FlagsProvider provider = new FlagsProvider(store);
                        FlagsProviderHolder.current.set(provider);
                        if (store.sharedPreferences != null) {
                            // Load the stored flags as JSON
                            try {
                                // Parsed only when the preferences exist; a string that is not
                                // valid JSON leaves jsonFlags unchanged.
                                String json = (String) FlagsLoader.load(new ConfigFetchTask(5, store));
                                store.jsonFlags = new JSONObject(json);
                            } catch (JSONException e) {}
                        }
                        // Reached only after every step above completes; an exception skips it, so
                        // a later call runs the setup again under the lock.
                        store.isInitialized = true;
                    } finally {
                        store.isInitializing = false;
                        store.initCondition.open();
                    }
                }
            }
        }
        return null;
    }
}

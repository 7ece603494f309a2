/*
 * Hands ViewModelLazy the activity's ViewModelStore for ProfileViewModel; invoke() forwards to
 * get().
 */
package com.app.locator_official.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;

public final class ProfileStoreProvider extends Lambda implements Supplier {
    public final ComponentActivity activity;

    public ProfileStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public final Object get() {
        // Since this is the activity's own store, ProfileViewModel lives as long as that store,
        // across configuration changes.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}

/*
 * Returns the activity's ViewModelStore when invoked, after a non-null check, so ViewModelLazy in
 * EditProfileActivity can look up or keep the profile ViewModel in the store tied to that
 * activity.
 */
package com.app.locator_official.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Supplier {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}

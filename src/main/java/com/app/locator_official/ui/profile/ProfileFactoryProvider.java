/*
 * Hands ViewModelLazy the activity's default ViewModelProvider.Factory, so ProfileViewModel is
 * built by that factory; invoke() simply forwards to get().
 */
package com.app.locator_official.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;

public final class ProfileFactoryProvider extends Lambda implements Supplier {
    public final ComponentActivity activity;

    public ProfileFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public final Object get() {
        // Looked up on each call and never kept, so the factory in use is the one the activity has
        // when the view model is first created.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

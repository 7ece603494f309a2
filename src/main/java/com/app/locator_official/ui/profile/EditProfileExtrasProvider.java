/*
 * Hands ViewModelLazy the activity's default CreationExtras for EditProfileViewModel; invoke()
 * forwards to get(), so both calls give the same value.
 */
package com.app.locator_official.ui.profile;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;

public final class EditProfileExtrasProvider extends Lambda implements Supplier {
    public final ComponentActivity activity;

    public EditProfileExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public final Object get() {
        // The extras are read at call time, not stored in the constructor, so the lookup waits
        // until the view model is first requested.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}

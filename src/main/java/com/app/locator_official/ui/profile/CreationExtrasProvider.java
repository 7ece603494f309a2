/*
 * Supplies the given activity's default ViewModel creation extras when invoked, throwing if the
 * activity returns null; EditProfileActivity hands it to its ViewModelLazy as the extras source
 * for building the profile ViewModel.
 */
package com.app.locator_official.ui.profile;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Supplier {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}

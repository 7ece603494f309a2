/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, with a non-null check on
 * the result; EditProfileActivity passes it to ViewModelLazy, which calls it when the profile
 * ViewModel is first requested and must be built.
 */
package com.app.locator_official.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Supplier {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}

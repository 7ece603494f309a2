/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function;
 * ViewModelLazy calls it when the view model is first requested, so the factory is fetched then
 * rather than at construction.
 */
package com.app.locator_official.ui.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factories = activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with a NullPointerException naming the expression.
        Intrinsics.checkNotNullExpressionValue(factories, "defaultViewModelProviderFactory");
        return factories;
    }
}

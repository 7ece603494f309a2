/*
 * Supplies the activity's default view-model creation extras as a no-argument function, so a
 * ViewModelLazy reads them only when it first builds its view model.
 */
package com.app.locator_official.ui.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        // A null from the activity throws a NullPointerException here instead of reaching the
        // view-model provider.
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}

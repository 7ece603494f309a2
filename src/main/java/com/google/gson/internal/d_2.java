package com.google.gson.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** The view-model coroutine scope under the name the app's compiled code calls it by; hands on to {@link ViewModelKt}. */
public final class d_2 {

    private d_2() {
    }

    public static CoroutineScope u(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

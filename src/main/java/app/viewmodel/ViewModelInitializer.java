/*
 * Pairs a ViewModel class with a creation function; the constructor installs the same e0_2$d.r
 * function whatever the class, and ViewModelInitializerFactory matches on modelClass before
 * invoking it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2$d;

import kotlinfunctions.SingleArgFunction;

public final class ViewModelInitializer<T extends ViewModel> {
    public final SingleArgFunction<InitializerExtras, T> initializer;
    public final Class<T> modelClass;

    public ViewModelInitializer(Class viewModelClass) {
        e0_2$d initializer = e0_2$d.r;
        modelClass = viewModelClass;
        this.initializer = (SingleArgFunction<InitializerExtras, T>) (SingleArgFunction) initializer;
    }
}

/*
 * ViewModelProvider.Factory that builds view models only through CreationExtras, scanning its
 * initializers for the one whose modelClass equals the requested class and invoking its function
 * with the extras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import internal.Intrinsics;

public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass,
            CreationExtras extras) {
        ViewModel result = null;
        // The loop does not stop at a match, so with duplicate entries for one class the last one
        // wins, and a last match that returns something other than a ViewModel leaves result null.
        for (ViewModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                if (created instanceof ViewModel)
                    result = (ViewModel) created;
                else
                    result = null;
            }
        }
        // No match, or a match that produced no ViewModel, throws IllegalArgumentException naming
        // the class.
        if (result != null) {
            return (T) result;
        } else {
            StringBuilder builder = new StringBuilder("No initializer set for given class ");
            builder.append(modelClass.getName());
            throw new IllegalArgumentException(builder.toString());
        }
    }

    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // This overload has no extras and always throws, so callers must use create(Class,
        // CreationExtras).
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}

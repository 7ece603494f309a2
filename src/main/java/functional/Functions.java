/*
 * Holds small function objects for RxJava pipelines. There is a shared no-op Runnable and a no-op
 * action created once when the class loads. Array3Function unpacks a three-element result array
 * into a Pair of the login response and the first register response.
 */
package functional;

import app.api.model.RegisterResponse;
import app.api.model.LoginResponse;
import app.register.BundleCursorHelper;

public final class Functions {
    /**
     * One shared instance; its toString gives "EmptyRunnable".
     */
    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();

    static {
        new EmptyAction();
    }

    public static final class EmptyRunnable implements Runnable {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class Array3Function<T1, T2, T3, R> implements io.reactivex.rxjava3.functions.Function<Object[], R> {
        public final BundleCursorHelper bundleCursorHelper;

        public Array3Function(BundleCursorHelper bundleCursorHelper) {
            this.bundleCursorHelper = bundleCursorHelper;
        }

        @Override
        public final R apply(Object[] objArr) {
            // Any other length throws an IllegalArgumentException; e.g. a two-element array gives
            // "Array of size 3 expected but got 2".
            if (objArr.length == 3) {
                // A wrong type at the first or second position fails with a ClassCastException
                // before the Pair is built.
                LoginResponse login = (LoginResponse) objArr[0];
                RegisterResponse first = (RegisterResponse) objArr[1];
                // the third element is only type-checked, the result pairs the first two
                RegisterResponse second = (RegisterResponse) objArr[2];
                return (R) new kotlin.Pair<>(login, first);
            }
            StringBuilder message = new StringBuilder("Array of size 3 expected but got ");
            message.append(objArr.length);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final class EmptyAction {
        @Override
        public final String toString() {
            return "EmptyAction";
        }
    }
}

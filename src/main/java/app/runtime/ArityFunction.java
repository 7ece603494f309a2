package app.runtime;

/** Kotlin's lambda base class (its arity) under the name the app's lambdas extend. */
public abstract class ArityFunction<R> extends kotlin.jvm.internal.Lambda<R> {

    protected ArityFunction(int arity) {
        super(arity);
    }
}

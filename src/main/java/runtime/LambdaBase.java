package runtime;

/** Kotlin's lambda base class (its arity) under the name the app's lambdas extend. */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {

    protected LambdaBase(int arity) {
        super(arity);
    }
}

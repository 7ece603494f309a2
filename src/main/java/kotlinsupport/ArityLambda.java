package kotlinsupport;

/** Kotlin's lambda base class (its arity) under the name the app's lambdas extend. */
public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {

    protected ArityLambda(int arity) {
        super(arity);
    }
}

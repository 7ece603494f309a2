package kg;

/** Kotlin's lambda base class (its arity) under the name the app's lambdas extend. */
public abstract class j_2<R> extends kotlin.jvm.internal.Lambda<R> {

    protected j_2(int arity) {
        super(arity);
    }
}

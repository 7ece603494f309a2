/*
 * An abstract base that only passes the lambda's arity to Kotlin's Lambda.
 */
package internal;

/** Kotlin's lambda base class (its arity) under the name the app's lambdas extend. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    protected Lambda(int arity) {
        super(arity);
    }
}

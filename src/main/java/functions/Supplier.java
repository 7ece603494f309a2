package functions;

/** Kotlin's Function0 under the name the app's files use; implementers write invoke(). */
public interface Supplier<R> extends kotlin.jvm.functions.Function0<R> {
}

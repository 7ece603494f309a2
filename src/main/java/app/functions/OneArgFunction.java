package app.functions;

/** Kotlin's Function1 under the name the app's adapters use; implementers write invoke(Object). */
public interface OneArgFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}

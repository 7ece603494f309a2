package jg;

/** Kotlin's Function2 under the name the app's files are written with: f is invoke. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {

    R f(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return f(first, second);
    }
}

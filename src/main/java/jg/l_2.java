package jg;

/** Kotlin's Function1 under the name the app's files are written with: b is invoke. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {

    R b(P value);

    @Override
    default R invoke(P value) {
        return b(value);
    }
}

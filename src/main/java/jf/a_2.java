package jf;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's {@link DoubleCheck#provider} under the short name the generated graph calls it by. */
public final class a_2 {

    private a_2() {
    }

    public static <T> zf.a_2<T> a(zf.a_2<T> delegate) {
        Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}

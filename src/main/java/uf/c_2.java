package uf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/** RxJava's flatMap for a Single under the name the app's request chains are written with. */
public final class c_2<T, R> extends SingleStep<R> {

    public c_2(SingleSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(Single.wrap(source).flatMap(mapper));
    }
}

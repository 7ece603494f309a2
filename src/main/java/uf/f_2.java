package uf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/** RxJava's map for a Single under the name the app's request chains are written with. */
public final class f_2<T, R> extends SingleStep<R> {

    public f_2(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        super(Single.wrap(source).map(mapper));
    }
}

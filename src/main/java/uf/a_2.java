package uf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/** RxJava's Single.create under the name the app's request chains are written with. */
public final class a_2<T> extends SingleStep<T> {

    public a_2(SingleOnSubscribe<T> source) {
        super(Single.create(source));
    }
}

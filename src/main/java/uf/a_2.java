package uf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/** RxJava's Single.create under the name the app's request chains are written with. */
public final class a_2<T> extends kf.h_2<T> {
    private final Single<T> single;

    public a_2(SingleOnSubscribe<T> source) {
        this.single = Single.create(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}

package uf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** One RxJava step on a Single under its written name: subscribing hands on to the Single it built. */
abstract class SingleStep<T> extends kf.h_2<T> {
    private final Single<T> single;

    SingleStep(Single<T> single) {
        this.single = single;
    }

    @Override
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}

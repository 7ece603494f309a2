package kf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** RxJava's Single under the name the app's request chains are written with: a is subscribe. */
public abstract class h_2<T> extends Single<T> {

    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}

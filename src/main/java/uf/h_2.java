package uf;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

/** RxJava's subscribeOn for a Single under the name the app's request chains are written with. */
public final class h_2<T> extends SingleStep<T> {

    public h_2(SingleSource<T> source, Scheduler scheduler) {
        super(Single.wrap(source).subscribeOn(scheduler));
    }
}

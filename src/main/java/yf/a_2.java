package yf;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava's Schedulers under the name the app's request chains read them by: b is io(). */
public final class a_2 {
    public static final kf.g_2 b = new kf.g_2() {
        @Override
        protected Scheduler scheduler() {
            return Schedulers.io();
        }
    };

    private a_2() {
    }
}

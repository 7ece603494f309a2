package lf;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** RxAndroid's AndroidSchedulers under the name the app's request chains read it by: a is mainThread(). */
public final class a_2 {
    public static final b_2 a = new b_2() {
        @Override
        protected Scheduler scheduler() {
            return AndroidSchedulers.mainThread();
        }
    };

    private a_2() {
    }
}

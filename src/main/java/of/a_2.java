package of;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava's Consumer under the name the app's result consumers implement: accept is the same. */
public interface a_2<T> extends Consumer<T> {
}

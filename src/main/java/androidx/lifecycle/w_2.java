package androidx.lifecycle;

/** Observer under the name the app's files are written with: e is onChanged. */
public interface w_2<T> extends Observer<T> {

    void e(T value);

    @Override
    default void onChanged(T value) {
        e(value);
    }
}

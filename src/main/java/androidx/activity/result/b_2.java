package androidx.activity.result;

/** ActivityResultCallback under the name the app's files are written with: a is onActivityResult. */
public interface b_2<O> extends ActivityResultCallback<O> {

    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}

package androidx.lifecycle;

/** MutableLiveData under the name the app's files are written with: j posts a value (safe off the main thread). */
public class v_2<T> extends MutableLiveData<T> {

    public void j(T value) {
        postValue(value);
    }
}

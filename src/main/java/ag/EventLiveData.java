package ag;


import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData of (value, error) events whose readers cast to {@link e_2}, while some of its posters
 * write a kotlin.Pair: a posted kotlin.Pair is stored as the same e_2.
 */
public final class EventLiveData extends MutableLiveData<Object> {

    private static Object asEvent(Object value) {
        return value instanceof Pair ? new e_2<>(((Pair<?, ?>) value).getFirst(), ((Pair<?, ?>) value).getSecond()) : value;
    }

    @Override
    public void postValue(Object value) {
        super.postValue(asEvent(value));
    }

    @Override
    public void setValue(Object value) {
        super.setValue(asEvent(value));
    }
}

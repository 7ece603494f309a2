package sg;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher under the name the app's compiled code reads it by; hands on to {@link Dispatchers}. */
public final class j0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private j0_2() {
    }
}

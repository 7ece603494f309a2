package d;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/** The activity's context-available listener under the name the app's injectors implement: a is onContextAvailable. */
public interface b_2 extends OnContextAvailableListener {

    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}

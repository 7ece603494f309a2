/*
 * Inflates activity_chat and passes its LinearLayout root to bindings.ChatBinding, the parent with
 * the same simple name, which is why the parent must be written fully qualified.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.locator_official.R;

/**
 * View binding of layout activity_chat (written by hand). The views are declared in
 * {@link bindings.ChatBinding}, the name ErrorConsumer reads the same binding under.
 */
public final class ChatBinding extends bindings.ChatBinding {

    private ChatBinding(LinearLayout rootView) {
        super(rootView);
    }

    public static ChatBinding inflate(LayoutInflater inflater) {
        return new ChatBinding((LinearLayout) inflater.inflate(R.layout.activity_chat, null, false));
    }
}

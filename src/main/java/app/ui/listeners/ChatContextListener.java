/*
 * Injects the chat screen on the first context callback; the activity's contextReady flag turns
 * any later onContextAvailable call into a no-op.
 */
package app.ui.listeners;

import android.content.Context;

import com.app.locator_official.ui.chat.ChatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the chat screen's dependencies once its context is available. */
public final class ChatContextListener implements OnContextAvailableListener {
    public final ChatActivityBase activity;

    @Override
    public final void onContextAvailable(Context context) {
        ChatActivityBase base = this.activity;
        // The flag is set before injecting, so a re-entrant call made during injection also skips.
        if (!base.contextReady) {
            base.contextReady = true;
            ((ChatActivityConsumer) base.generatedComponent()).accept((ChatActivity) base);
        }
    }

    public ChatContextListener(ChatActivity activity) {
        this.activity = activity;
    }
}

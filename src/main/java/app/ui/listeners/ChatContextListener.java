package app.ui.listeners;

import android.content.Context;

import com.app.locator_official.ui.chat.ChatActivity;

/** Injects the chat screen's dependencies once its context is available. */
public final class ChatContextListener implements d.b_2 {
    public final ChatActivityBase activity;

    @Override
    public final void a(Context context) {
        ChatActivityBase base = this.activity;
        // The contextReady guard ensures injection runs only once, even if the context becomes
        // available again.
        if (!base.contextReady) {
            base.contextReady = true;
            ((ChatActivityConsumer) base.c()).accept((ChatActivity) base);
        }
    }

    public ChatContextListener(ChatActivity activity) {
        this.activity = activity;
    }
}

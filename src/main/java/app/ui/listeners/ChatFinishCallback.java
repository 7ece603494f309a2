/*
 * Kotlin one-argument function object bound to one ChatActivity: invoking it with any argument
 * finishes that activity and returns Unit.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatFinishCallback extends Lambda implements Function1 {
    public ChatFinishCallback(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    private final ChatActivity activity;
}

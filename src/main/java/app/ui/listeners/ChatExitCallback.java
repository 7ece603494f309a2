/*
 * One-argument Kotlin function object that ignores its argument, finishes the ChatActivity given
 * at construction, and returns Unit, so it fits any Function1 slot.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatExitCallback extends Lambda implements Function1 {
    public ChatExitCallback(ChatActivity chatActivity) {
        // The 1 passed to Lambda is this function's arity.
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

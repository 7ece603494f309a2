/*
 * Text watcher that enables the chat activity's send control only while the input holds at least
 * one non-whitespace character, rechecking after every edit.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.locator_official.ui.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatInputWatcher implements TextWatcher {
    public ChatInputWatcher(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNull(editable);
        // Trimming first means input of only spaces or newlines, such as three blanks, has length
        // 0 and leaves sending disabled.
        this.activity.setSendEnabled(StringsKt.trim(editable.toString()).toString().length() > 0);
    }

    /**
     * Only the finished text matters, so the before and during hooks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final ChatActivity activity;
}

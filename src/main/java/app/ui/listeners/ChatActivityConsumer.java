/*
 * Single-method callback that hands a ChatActivity to whatever acts on it.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatActivity;

public interface ChatActivityConsumer {
    void accept(ChatActivity activity);
}

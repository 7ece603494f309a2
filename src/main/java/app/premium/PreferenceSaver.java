package app.premium;

import android.content.SharedPreferences;

import app.ui.listeners.MultiCallback;
import player.PlaybackSession;
import queue.PreferencesQueue;

/**
 * taskType picks target's type: 0 PremiumBaseActivity, 1 PlaybackSession, 2 f_2, and anything else
 * PreferencesQueue.
 */
public final class PreferenceSaver implements Runnable {
    public final Object target;
    public final int taskType;

    public PreferenceSaver(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((PremiumBaseActivity) this.target).onProductsLoaded(null);
                return;
            case 1: {
                PlaybackSession session = (PlaybackSession) this.target;
                session.playerHandler.post(new MultiCallback(7, session));
                return;
            }
            case 2:
                com.google.android.exoplayer2.source.rtsp.f_2.b((com.google.android.exoplayer2.source.rtsp.f_2) this.target);
                return;
            default: {
                PreferencesQueue preferencesQueue = (PreferencesQueue) this.target;
                // The items list is iterated under its own lock. Writers must take the same lock,
                // or the loop can throw ConcurrentModificationException.
                synchronized (preferencesQueue.items) {
                    SharedPreferences.Editor editor = preferencesQueue.preferences.edit();
                    String key = preferencesQueue.queueKey;
                    // Every item is followed by the separator, the last one too. For example,
                    // ["a","b"] with "," stores "a,b,", and an empty list stores "".
                    StringBuilder builder = new StringBuilder();
                    for (String item : preferencesQueue.items) {
                        builder.append(item);
                        builder.append(preferencesQueue.separator);
                    }
                    // commit writes synchronously on the thread running this task while the items
                    // lock is still held.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
        }
    }
}

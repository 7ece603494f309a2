/*
 * Item-identity test for the friends list diff. Both arguments are cast to StoryItem, so any other
 * type throws ClassCastException.
 */
package friends;

import app.api.model.FriendsListResult;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** Two friends list rows are the same item when their friendship ids match. */
public final class SameFriendCheck extends Lambda<Boolean> implements Function2<Object, Object, Boolean> {
    /**
     * Holds no state, so one shared instance serves every diff.
     */
    public static final SameFriendCheck INSTANCE = new SameFriendCheck();

    public SameFriendCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Object oldItem, Object newItem) {
        // Only the ids are compared; content changes are judged by the separate content check.
        return ((FriendsListResult.StoryItem) oldItem).getId() == ((FriendsListResult.StoryItem) newItem).getId();
    }
}

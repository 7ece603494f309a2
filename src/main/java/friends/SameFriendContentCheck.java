/*
 * Content-equality test for the friends list diff. Two items match only when their Gson renderings
 * are identical, so any field difference, nested contacts included, makes them differ.
 */
package friends;

import com.google.gson.Gson;

import app.api.model.FriendsListResult;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Two friends list rows show the same content when the rows hold the same data (compared through
 * their JSON, as the model has no equals).
 */
public final class SameFriendContentCheck extends Lambda<Boolean> implements Function2<Object, Object, Boolean> {
    public static final SameFriendContentCheck INSTANCE = new SameFriendContentCheck();

    /**
     * Gson instances are thread-safe, so one shared instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public SameFriendContentCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Object oldItem, Object newItem) {
        // Both items are serialised by the declared StoryItem type, so both strings list the same
        // fields in the same order. Default Gson omits null fields, so a null field and an absent
        // one compare equal.
        return GSON.toJson(oldItem, FriendsListResult.StoryItem.class).equals(GSON.toJson(newItem, FriendsListResult.StoryItem.class));
    }
}

package friends;

import app.api.model.FriendsListResult;
import jg.p_2;

/** Two friends list rows are the same item when their friendship ids match. */
public final class SameFriendCheck extends kg.j_2<Boolean> implements p_2<Object, Object, Boolean> {
    public static final SameFriendCheck INSTANCE = new SameFriendCheck();

    public SameFriendCheck() {
        super(2);
    }

    @Override
    public final Boolean f(Object oldItem, Object newItem) {
        return ((FriendsListResult.StoryItem) oldItem).getId() == ((FriendsListResult.StoryItem) newItem).getId();
    }
}

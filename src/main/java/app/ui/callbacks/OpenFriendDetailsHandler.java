/*
 * Opens the details screen for a tapped friend. Given a story item, it has FriendDetailsActivity's
 * companion build the intent and starts it from the friends list activity.
 */
package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.friends.FriendsActivity;
import app.api.model.FriendsListResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenFriendDetailsHandler extends Lambda implements Function1 {

    public final FriendsActivity activity;

    public OpenFriendDetailsHandler(FriendsActivity friendsActivity) {
        super(1);
        this.activity = friendsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FriendsListResult.StoryItem storyItem = (FriendsListResult.StoryItem) obj;
        // A null item throws here, before any navigation. The false is passed to newIntent
        // unchanged.
        Intrinsics.checkNotNullParameter(storyItem, "it");
        FriendsActivity friendsActivity = this.activity;
        int friendDetailsInit = FriendDetailsActivity.CLASS_INIT;
        friendsActivity.startActivity(FriendDetailsActivity.Companion.newIntent(friendsActivity, storyItem, false));
        return Unit.INSTANCE;
    }
}

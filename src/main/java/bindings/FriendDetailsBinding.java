package bindings;

import android.widget.LinearLayout;

import databinding.ActivityFriendDetailsBinding;

/**
 * The friend details binding under the name ScreenConsumer reads it with; see
 * {@link ActivityFriendDetailsBinding}.
 */
public class FriendDetailsBinding extends ActivityFriendDetailsBinding {
    protected FriendDetailsBinding(LinearLayout rootView) {
        super(rootView);
    }
}

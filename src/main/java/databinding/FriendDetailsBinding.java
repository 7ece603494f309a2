package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.locator_official.R;

/**
 * The friend details binding under the name FriendDetailsActivity and SwitchToggleHandler use;
 * see {@link ActivityFriendDetailsBinding}.
 */
public final class FriendDetailsBinding extends bindings.FriendDetailsBinding {
    private FriendDetailsBinding(LinearLayout rootView) {
        super(rootView);
    }

    public static FriendDetailsBinding inflate(LayoutInflater inflater) {
        return new FriendDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_friend_details, null, false));
    }
}

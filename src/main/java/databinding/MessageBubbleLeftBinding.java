/*
 * Holds a left-hand text bubble's root, sender picture, hour and message views. All of them are
 * passed in by the caller and stored without null checks.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout message_bubble_left (written by hand; ChatAdapter looks the views up). */
public final class MessageBubbleLeftBinding {
    public final LinearLayout rootView;
    public final ImageView ivUserPicture;
    public final TextView tHour;
    public final TextView tMessage;

    /**
     * tHour and tMessage are both TextView, so their order is matched only by position.
     */
    public MessageBubbleLeftBinding(LinearLayout rootView, ImageView ivUserPicture, TextView tHour, TextView tMessage) {
        this.rootView = rootView;
        this.ivUserPicture = ivUserPicture;
        this.tHour = tHour;
        this.tMessage = tMessage;
    }

    /**
     * Typed as View rather than LinearLayout, so callers that need LinearLayout methods use
     * rootView directly.
     */
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds a right-hand text bubble: an outer FrameLayout containing messageRootView, plus the
 * picture, the hour and the message text. Every view comes from the caller and is stored
 * unchecked.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout message_bubble_right (written by hand; ChatAdapter looks the views up). */
public final class MessageBubbleRightBinding {
    public final FrameLayout rootView;
    public final ImageView ivUserPicture;
    public final LinearLayout messageRootView;
    public final TextView tHour;
    public final TextView tMessage;

    /**
     * tHour and tMessage share a type, so their order is enforced only by position.
     */
    public MessageBubbleRightBinding(FrameLayout rootView, ImageView ivUserPicture, LinearLayout messageRootView,
                                     TextView tHour, TextView tMessage) {
        this.rootView = rootView;
        this.ivUserPicture = ivUserPicture;
        this.messageRootView = messageRootView;
        this.tHour = tHour;
        this.tMessage = tMessage;
    }

    /**
     * Returns the outer FrameLayout as a plain View; the inner row is reachable only through
     * messageRootView.
     */
    public View getRoot() {
        return rootView;
    }
}

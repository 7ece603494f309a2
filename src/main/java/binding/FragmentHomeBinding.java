/*
 * Plain holder of seven home-screen views. Every field is final and set only in the constructor,
 * so a subclass must pass every view up through super.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * fragment_home under the names CallbackRouter reads (search row, empty hint, person panel).
 * databinding.FragmentHomeBinding extends this, so HomeFragment's one binding serves every reader.
 */
public class FragmentHomeBinding {
    public final View searchLayout;
    public final View emptyLayout;
    public final View personLayout;
    public final TextView personName;
    public final ImageView personPhoto;
    public final TextView batteryLevel;
    public final View chatButton;

    /**
     * There are no null checks: any view may be passed as null, and readers receive it as it was
     * passed.
     */
    public FragmentHomeBinding(View searchLayout, View emptyLayout, View personLayout, TextView personName,
                               ImageView personPhoto, TextView batteryLevel, View chatButton) {
        this.searchLayout = searchLayout;
        this.emptyLayout = emptyLayout;
        this.personLayout = personLayout;
        this.personName = personName;
        this.personPhoto = personPhoto;
        this.batteryLevel = batteryLevel;
        this.chatButton = chatButton;
    }
}

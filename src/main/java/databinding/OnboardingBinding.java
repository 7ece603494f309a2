/*
 * Inflates activity_onboarding, a FrameLayout in which a video PlayerView sits with three CardView
 * dots, title and description texts, a next button and a skip text. The constructor is private and
 * resolves all eight views through find. inflate is therefore the only way to get an instance, and
 * it either yields every view or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_onboarding (written by hand: view binding is not generated
 * here).
 */
public final class OnboardingBinding {
    public final FrameLayout rootView;
    public final PlayerView playerView;
    public final CardView circle1;
    public final CardView circle2;
    public final CardView circle3;
    public final TextView titleText;
    public final TextView descriptionText;
    public final MaterialButton bNext;
    public final TextView bSkip;

    /**
     * The order of lookup decides which id an exception reports when several are missing. circle1
     * to circle3 share a type, so swapping two of their ids compiles and only shows up as the
     * wrong dots at run time.
     */
    private OnboardingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.playerView = find(rootView, R.id.playerView);
        this.circle1 = find(rootView, R.id.circle1);
        this.circle2 = find(rootView, R.id.circle2);
        this.circle3 = find(rootView, R.id.circle3);
        this.titleText = find(rootView, R.id.titleText);
        this.descriptionText = find(rootView, R.id.descriptionText);
        this.bNext = find(rootView, R.id.bNext);
        this.bSkip = find(rootView, R.id.bSkip);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no LayoutParams from its XML until it is attached.
        // A root that is not a FrameLayout throws ClassCastException.
        return new OnboardingBinding((FrameLayout) inflater.inflate(R.layout.activity_onboarding, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the descendant with the id, cast to the field's type. An absent id throws a
     * NullPointerException carrying the name from getResourceName, such as
     * com.app.locator_official:id/bSkip.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}

/*
 * Zero-argument Kotlin callback that starts ProfileActivity from the home fragment, with no
 * conditions and no extras.
 */
package app.callback;

import android.content.Intent;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the profile screen. */
public final class OpenProfileAction extends Lambda implements Function0 {

    public final HomeFragment fragment;

    public OpenProfileAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException if this is invoked after the fragment
        // detaches.
        fragment.startActivity(new Intent(fragment.requireContext(), ProfileActivity.class));
        return Unit.INSTANCE;
    }
}

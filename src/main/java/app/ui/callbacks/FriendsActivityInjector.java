/*
 * Injects the friends activity once, when its context first becomes available.
 */
package app.ui.callbacks;

import android.content.Context;

import com.app.locator_official.ui.friends.FriendsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FriendsActivityInjector implements OnContextAvailableListener {
    public final FriendsActivityBase activity;

    public FriendsActivityInjector(FriendsActivityBase friendsActivityBase) {
        this.activity = friendsActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FriendsActivityBase friendsActivityBase = this.activity;
        // Setting the flag first makes every later call a no-op.
        if (!friendsActivityBase.injected) {
            friendsActivityBase.injected = true;
            // generatedComponent creates the component on first use, and it then serves as the
            // injector.
            FriendsActivityBase_GeneratedInjector friendsActivityBase_GeneratedInjector = (FriendsActivityBase_GeneratedInjector) friendsActivityBase.generatedComponent();
            FriendsActivity friendsActivity = (FriendsActivity) friendsActivityBase;
            friendsActivityBase_GeneratedInjector.injectFriendsActivity();
        }
    }
}

/*
 * Performs member injection of the friend details activity the first time its context becomes
 * available.
 */
package app.ui.callbacks;

import android.content.Context;

import com.app.locator_official.ui.friends.FriendDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FriendDetailsActivityInjector implements OnContextAvailableListener {
    public final FriendDetailsActivityBase activity;

    public FriendDetailsActivityInjector(FriendDetailsActivity friendDetailsActivity) {
        this.activity = friendDetailsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FriendDetailsActivityBase friendDetailsActivityBase = this.activity;
        // The flag is set before injecting, so any later context-available event skips injection.
        if (!friendDetailsActivityBase.injected) {
            friendDetailsActivityBase.injected = true;
            // generatedComponent builds the component on its first call. The result is then cast
            // to the injector interface whose method performs the injection.
            FriendDetailsActivityBase_GeneratedInjector friendDetailsActivityBase_GeneratedInjector = (FriendDetailsActivityBase_GeneratedInjector) friendDetailsActivityBase.generatedComponent();
            FriendDetailsActivity friendDetailsActivity = (FriendDetailsActivity) friendDetailsActivityBase;
            friendDetailsActivityBase_GeneratedInjector.injectFriendDetailsActivity();
        }
    }
}

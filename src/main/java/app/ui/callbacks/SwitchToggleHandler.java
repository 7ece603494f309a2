/*
 * Flips the friend-details notification switch to the opposite of its current state each time it
 * is invoked. It ignores the Boolean it receives except to cast it. If the activity's binding is
 * not yet set, it throws UninitializedPropertyAccessException without touching any view.
 */
package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;
import databinding.ActivityFriendDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchToggleHandler extends Lambda implements Function1 {

    public final FriendDetailsActivity activity;

    public SwitchToggleHandler(FriendDetailsActivity friendDetailsActivity) {
        super(1);
        this.activity = friendDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ActivityFriendDetailsBinding binding = this.activity.binding;
        if (binding != null) {
            SwitchMaterial switchMaterial = binding.notificationSwitch;
            // setChecked notifies any listener on the switch just as a user toggle would.
            switchMaterial.setChecked(!switchMaterial.isChecked());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

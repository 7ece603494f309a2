/*
 * Acts on a yes-or-no answer for a GrantLocationPermissionActivity. A no closes all activities in
 * the task's affinity. A yes asks the activity's launcher for coarse and fine location permission.
 */
package app.permission;

import com.app.locator_official.ui.permissions.GrantLocationPermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import internal.Lambda;


public final class PermissionResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GrantLocationPermissionActivity activity;

    public PermissionResultCallback(GrantLocationPermissionActivity activity) {
        // Arity 1 matches the single Boolean argument.
        super(1);
        this.activity = activity;
    }

    @Override // functions.SingleArgFunction
    public final Unit invoke(Boolean accepted) {
        // A null answer throws NullPointerException on unboxing.
        if (!accepted.booleanValue()) {
            this.activity.finishAffinity();
        } else {
            this.activity.permissionLauncher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        }
        return Unit.INSTANCE;
    }
}

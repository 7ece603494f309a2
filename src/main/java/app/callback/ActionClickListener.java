/*
 * Routes a view click to one of six screen actions, chosen by the index fixed at construction, and
 * casts target to the screen class that index expects. Index and target must be created as a
 * matching pair, or the cast throws ClassCastException. Index 0 opens a contact phone picker and
 * index 1 starts the pick-location screen. Index 2 goes back, and index 3 swaps to the two-option
 * premium screen. Index 4 and every other value show a processing dialog, then start a coroutine
 * in the activity's lifecycle scope.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.fragments.MyLocationsFragment;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.premium.PickerActivity;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.settings.SettingsActivity;

import dialogs.ProcessingDialog;
import app.premium.TwoOptionRestoreCoroutine;
import app.settings.SettingsProcessingCoroutine;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int index;
    /**
     * The screen the action runs on; its runtime class must match the class cast to in the branch
     * that index selects.
     */
    public final Object target;

    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                HomeFragment fragment = (HomeFragment)target;
                int code = HomeFragment.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityResultLauncher<Intent> launcher = fragment.contactPickerLauncher;
                // A PICK intent with the phone-entry list type asks the user for one contact phone
                // entry; the chosen result goes to the callback registered with
                // contactPickerLauncher, not to this listener.
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("vnd.android.cursor.dir/phone_v2");
                launcher.launch(intent);
                break;
            }
            case 1: {
                MyLocationsFragment fragment = (MyLocationsFragment)target;
                int code = MyLocationsFragment.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), PickLocationActivity.class));
                break;
            }
            case 2: {
                EditLocationActivity activity = (EditLocationActivity)target;
                int code = EditLocationActivity.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the back-press dispatcher rather than finishing directly, so any
                // back callbacks registered on the activity get to run first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 3: {
                PickerActivity activity = (PickerActivity)target;
                int code = PickerActivity.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PremiumActivityTwoOption.class));
                // Finishing right after the start replaces the picker, so pressing back on the
                // two-option screen does not return to it.
                activity.finish();
                break;
            }
            case 4: {
                PremiumActivityTwoOption activity = (PremiumActivityTwoOption)target;
                int code = PremiumActivityTwoOption.NO_PLAN;
                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is shown before launch and passed into the coroutine; this listener
                // keeps no reference to it afterwards. The lifecycle scope cancels the coroutine
                // when the activity is destroyed.
                ProcessingDialog processingDialog = new ProcessingDialog(activity);
                processingDialog.show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TwoOptionRestoreCoroutine(activity, processingDialog, null));
                break;
            }
            default: {
                // Every index other than 0 to 4 lands here, so any such index paired with a target
                // that is not a settings screen throws ClassCastException at this cast.
                SettingsActivity activity = (SettingsActivity)target;
                int code = SettingsActivity.NO_RESULT_CODE;
                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ProcessingDialog processingDialog2 = new ProcessingDialog(activity);
                processingDialog2.show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsProcessingCoroutine(activity, processingDialog2, null));
            }
        }
    }
}

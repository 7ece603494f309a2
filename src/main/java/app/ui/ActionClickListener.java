/*
 * Click handler shared by two screens and chosen by actionType. A value of 0 treats the target as
 * an OnboardingActivity and finishes the onboarding. Any other value treats it as a
 * PremiumActivitySlider, shows a ProcessingDialog and starts SliderRestoreCoroutine in that
 * activity's lifecycle scope. The target must be of the type that matches actionType, or the cast
 * throws ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.app.locator_official.ui.onboarding.OnboardingActivity;
import com.app.locator_official.ui.premium.PremiumActivitySlider;

import dialogs.ProcessingDialog;

import app.premium.SliderRestoreCoroutine;

import internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppCompatActivity target;

    public ActionClickListener(AppCompatActivity activity, int actionType) {
        this.actionType = actionType;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                int onboardingInit = OnboardingActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                onboardingActivity.finishOnboarding();
                break;
            default:
                PremiumActivitySlider premiumActivitySlider = (PremiumActivitySlider) this.target;
                int sliderInit = PremiumActivitySlider.INITIAL_SLIDE;
                Intrinsics.checkNotNullParameter(premiumActivitySlider, "this$0");
                // The dialog is shown before the launch and is handed to the coroutine together
                // with the activity.
                ProcessingDialog processingDialog = new ProcessingDialog(premiumActivitySlider);
                processingDialog.show();
                // The lifecycle scope ties the coroutine to the activity, so it is cancelled when
                // the activity is destroyed; CoroutineStart.DEFAULT schedules it right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(premiumActivitySlider), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SliderRestoreCoroutine(premiumActivitySlider, processingDialog, null));
                break;
        }
    }
}

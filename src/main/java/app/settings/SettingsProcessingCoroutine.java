/*
 * Runs the settings screen's restore check as a coroutine. invokeSuspend asks SubscriptionChecker
 * for an active subscription and may suspend until billing answers. showResult then closes the
 * progress dialog and shows a confirm dialog with the matching message. Only a positive result
 * changes anything: the prefs flag is written, the ad helper's loading flag is set, the server is
 * called when a token exists, and two views are hidden. label makes sure the checker is asked only
 * once, even after a resume.
 */
package app.settings;

import android.view.View;

import com.app.locator_official.R;
import com.app.locator_official.ui.settings.SettingsActivity;

import app.api.model.LoginResponse;
import app.request.PremiumParams;
import billing.SubscriptionChecker;
import dialogs.ConfirmDialog;
import dialogs.ProcessingDialog;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restore purchases of the settings screen, as the paywalls restore: asks Play Billing for an active
 * subscription, dismisses the progress dialog and says whether one was restored. Confirming a
 * restored subscription marks the user premium ("tr-TR") here and, when signed in, on the server,
 * stops ads, and hides the premium card and this button.
 */
public final class SettingsProcessingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity activity;
    public final ProcessingDialog dialog;

    public SettingsProcessingCoroutine(SettingsActivity activity, ProcessingDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SettingsProcessingCoroutine(this.activity, this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SettingsProcessingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    private int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs on both entries, so a failure raised while the checker was suspended surfaces here
        // on the resume.
        ResultKt.throwOnFailure(result);
        // The paywalls' restore query; the billing answer resumes this coroutine on the main thread.
        if (label == 0) {
            label = 1;
            result = SubscriptionChecker.INSTANCE.hasActiveSubscription(this.activity.billingClient, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // On the resume path, result is the Boolean the checker resumed with; unboxing a null
        // would throw NullPointerException.
        showResult((Boolean) result);
        return Unit.INSTANCE;
    }

    private void showResult(boolean restored) {
        SettingsActivity activity = this.activity;
        // The dialog is dismissed before any message appears, whether or not a subscription was
        // found.
        this.dialog.dismiss();
        String info = activity.getString(restored ? R.string.abonelikleriniz_geri_yuklendi : R.string.aktif_bir_aboneliginiz_mevcut_degil);
        // The confirmed argument is not read: whenever the dialog invokes this callback, a
        // restored result applies the premium changes.
        Function1<Boolean, Unit> callback = confirmed -> {
            if (restored) {
                activity.prefs.prefs.edit().putBoolean("tr-TR", true).apply();
                // As a paywall's restore ends: ads stop, and the server is told when a user is signed in (PremiumBaseActivity).
                activity.adHelper.loading = true;
                LoginResponse user = activity.prefs.getUserData();
                // With no user or no token the server call is skipped, but the local flag is still
                // set. The request carries the current time in milliseconds as a string.
                if (user != null && user.getToken() != null) {
                    activity.api.apiService.setPremium(new PremiumParams(String.valueOf(System.currentTimeMillis()), true))
                            .subscribeOn(Schedulers.io()).subscribe((answer, error) -> { });
                }
                activity.binding.cvBecomePremium.setVisibility(View.GONE);
                activity.binding.bReload.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        };
        new ConfirmDialog(activity, activity.getString(R.string.restore), info, activity.getString(R.string.tamam), null, 0, null, callback, 112).show();
    }
}

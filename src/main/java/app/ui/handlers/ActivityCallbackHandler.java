/*
 * Routes LiveData observations, RxJava consumer calls and activity results through one class, each
 * method casting target to the type its branch needs. onChanged reacts to a send result on the
 * emergency screen, a location event for the home map, or a startup result on the splash screen.
 * accept posts an error or notification data into view-model LiveData as Pair events, or hands a
 * premium activity to finishWithPremium. onActivityResult continues registration. Posted pairs
 * hold data first and an error second, the same layout the HomeFragment branch of onChanged reads.
 */
package app.ui.handlers;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.api.model.NotificationsResponse;
import app.callback.LocationErrorDismissAction;
import kotlin.Pair;
import app.core2.VibrationHelper;
import app.premium.PremiumBaseActivity;
import app.register.RegisterFlagHandlerE;
import app.splash.LaunchAppContinuation;
import app.splash.SplashRetryLambda;

import com.app.locator_official.R;
import com.app.locator_official.ui.emergency.EmergencyActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.splash.SplashActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import databinding.EmergencyBinding;
import databinding.RegisterBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import dialogs.ConfirmDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.LifecycleOwnerKt;
import internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind picks the target type: 0 is EmergencyActivity, 1 is HomeFragment, 2 is HomeSharedViewModel
 * and 3 is NotificationsViewModel. Any other kind means SplashActivity in onChanged and
 * PremiumBaseActivity in accept. onActivityResult ignores kind.
 */
public final class ActivityCallbackHandler implements Observer, Consumer, ActivityResultCallback {

    public final int kind;
    /**
     * Cast on every callback, so a kind and target mismatch shows up as ClassCastException at call
     * time, not at construction.
     */
    public final Object target;

    public ActivityCallbackHandler(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj)
    {
        // Casts to RegisterActivity whatever kind holds, so any instance registered for activity
        // results must wrap a RegisterActivity.
        RegisterActivity registerActivity = (RegisterActivity) target;
        ActivityResult activityResult = (ActivityResult)obj;
        int defaultFlag = RegisterActivity.DEFAULT_FLAG;

        // Dereferences the activity so that a null target fails here with NullPointerException.
        registerActivity.getClass();

        // -1 is Activity.RESULT_OK; any other code, including a cancel (0), takes the refusal
        // dialog.
        boolean resultOK = (activityResult.getResultCode() == -1);

        if (!resultOK)
        {
            String contract = registerActivity.getString(R.string.bu_uygulamayi_kullanabilmek_icin_sozlesmeyi);
            Intrinsics.checkNotNullExpressionValue(contract, "getString(R.string.bu_uy\u2026nabilmek_icin_sozlesmeyi)");
            String ok = registerActivity.getString(R.string.tamam);
            Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.tamam)");

            // The dialog has no cancel text and RegisterFlagHandlerE as its callback; on this path
            // the registration is not submitted.
            new ConfirmDialog(registerActivity, "", contract, ok, null, 0,
                    null, RegisterFlagHandlerE.INSTANCE, 112).show();
        } else {
            RegisterBinding binding = registerActivity.binding;

            // The throw null ensures this path can never continue with a null binding.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                MaterialButton bRegister = binding.bRegister;
                Intrinsics.checkNotNullExpressionValue(bRegister, "binding.bRegister");

                // On approval, submitRegistration runs with the register button as its view
                // argument.
                registerActivity.submitRegistration(bRegister);
            }
        }
        return;
    }

    @Override
    public final void accept(Object obj)
    {
        int kind = this.kind;

        switch (kind)
        {
            // An error becomes Pair(null, error), so observers find no data in first place and the
            // throwable in second.
            case 2:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) target;
                Throwable error = (Throwable)obj;
                Pair errorEvent;

                errorEvent = new Pair(null, error);

                // postValue may be called off the main thread; observers receive the value later
                // on the main thread, and if several posts land before delivery only the last is
                // seen.
                homeSharedViewModel.locationEvents.postValue(errorEvent);
                return;
            case 3:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) target;
                NotificationsResponse notificationsResponse = (NotificationsResponse)obj;

                Object data;

                // getData() goes first and the error slot is null, the opposite layout to the kind
                // 2 branch.
                data = notificationsResponse.getData();

                Pair event = new Pair(data, null);

                notificationsViewModel.notificationEvents.postValue(event);
                return;
            // Every kind other than 2 and 3 lands here, 0 and 1 included; whatever throwable
            // arrives, the activity is passed to finishWithPremium.
            default:
                PremiumBaseActivity premiumBaseActivity = (PremiumBaseActivity) target;
                Throwable throwable = (Throwable)obj;
                int initialResult = PremiumBaseActivity.INITIAL_RESULT;
                Intrinsics.checkNotNullParameter(premiumBaseActivity, "this$0");
                PremiumBaseActivity.finishWithPremium(premiumBaseActivity);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj)
    {
        switch (kind)
        {
            case 0:
                EmergencyActivity emergencyActivity = (EmergencyActivity) target;
                Throwable throwable = (Throwable)obj;
                int emergencyState = EmergencyActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(emergencyActivity, "this$0");
                // A null throwable takes the success path: a vibration, the sent text, a visible
                // check icon, hidden progress and an emptied message field.
                if (throwable == null)
                {
                    // Passed to VibrationHelper; EmergencyClickListener uses {0, 20} when a send
                    // starts.
                    long[] pattern = {0L, 1L};
                    VibrationHelper.vibrate(emergencyActivity, pattern);

                    // Each access re-reads the field and checks it again, so any of these steps
                    // throws if binding is unset.
                    EmergencyBinding binding = emergencyActivity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.statusText.setText(emergencyActivity.getString(R.string.gonderildi));

                    binding = emergencyActivity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.statusIcon.setImageResource(R.drawable.ic_check);

                    binding = emergencyActivity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.statusIcon.setVisibility(View.VISIBLE);

                    binding = emergencyActivity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.progressView.setVisibility(View.GONE);

                    binding = emergencyActivity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.messageInput.setText("");
                    // Clearing isSending lets EmergencyClickListener start another send, since
                    // that listener ignores taps while the flag is true.
                    emergencyActivity.isSending = false;
                } else {
                    int textRes = R.string.hata;
                    String title = emergencyActivity.getString(textRes);

                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");

                    textRes = R.string.islem_basarisiz_lutfen_tekrar_deneyin;
                    String message = emergencyActivity.getString(textRes);

                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.islem\u2026iz_lutfen_tekrar_deneyin)");

                    textRes = R.string.tamam;
                    String okText = emergencyActivity.getString(textRes);

                    Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");

                    String cancelText = emergencyActivity.getString(R.string.iptal);

                    EmergencyFinishLambda emergencyFinishLambda;

                    emergencyFinishLambda = new EmergencyFinishLambda(emergencyActivity);
                    // EmergencyFinishLambda always finishes this activity and, when the dialog
                    // passes true, starts a new EmergencyActivity.
                    new ConfirmDialog(emergencyActivity, title, message, okText, cancelText, 0,
                            null, emergencyFinishLambda, 96).show();
                }
                return;
            case 1:
                HomeFragment fragment = (HomeFragment) target;
                Pair event = (Pair)obj;
                int homeFragmentState = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null second element is an error: a dialog is shown and the camera is left
                // where it is.
                if (event.getSecond() != null)
                {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String title = fragment.getString(R.string.hata);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    String message = fragment.getString(R.string.yaklasik_konumunuz_alinirken_bir_hata);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.yakla\u2026munuz_alinirken_bir_hata)");
                    String okText = fragment.getString(R.string.tamam);
                    Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");

                    new ConfirmDialog(requireContext, title, message, okText, null, 0,
                            null, LocationErrorDismissAction.INSTANCE, 112).show();
                } else {
                    // The first element must itself be a Pair of numbers with latitude first and
                    // longitude second; checkNotNull throws when it is absent. Example:
                    // Pair(Pair(41.0, 29.0), null) moves the camera to LatLng(41.0, 29.0) at zoom
                    // 15.
                    Object locationEvent = event.getFirst();

                    Intrinsics.checkNotNull(locationEvent);
                    double latD = ((Number)((Pair)locationEvent).getFirst()).doubleValue();

                    locationEvent = event.getFirst();

                    Intrinsics.checkNotNull(locationEvent);

                    double lonD;

                    lonD = ((Number)((Pair)locationEvent).getSecond()).doubleValue();

                    LatLng currentLatLng = new LatLng(latD, lonD);

                    GoogleMap mapDelegate = fragment.mapDelegate;
                    // With no mapDelegate the event is dropped, and the camera is not moved later
                    // for it.
                    if (mapDelegate != null)
                    {
                        // Level 15 on the Google Maps zoom scale shows roughly street-level
                        // detail.
                        float zoom = 15.0F;

                        mapDelegate.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom));
                    }
                }
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                Throwable error = (Throwable)obj;
                int splashState = SplashActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // With no error, startup continues in a LaunchAppContinuation coroutine in the
                // activity's lifecycleScope; an error shows a dialog whose only button text is
                // "Tamam", with SplashRetryLambda as its callback.
                if (error == null)
                {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new LaunchAppContinuation(splashActivity, null));
                } else {
                    int titleRes = R.string.hata;
                    String title = splashActivity.getString(titleRes);

                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    SplashRetryLambda retry = SplashRetryLambda.INSTANCE;
                    ConfirmDialog confirmDialog = new ConfirmDialog(splashActivity, title,
                            "L\u00fctfen internet ba\u011flant\u0131n\u0131z\u0131 kontrol edin.", "Tamam", null, 0, null,
                            retry, 112);

                    // setCancelable(false) stops the back key and outside touches from closing the
                    // dialog, so the user can leave only through its button.
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }
        }
    }
}

/*
 * Serves as one of three callbacks, depending on which interface method is called, each casting
 * the shared target to a different type. subscribe treats it as a SplashViewModel and starts its
 * billing client connection with a BillingSetupListener holding the emitter. accept treats it as a
 * HomeSharedViewModel and posts a location response. onActivityResult treats it as a
 * ProfileActivity and reloads the profile on success. A target of the wrong type for the called
 * method throws ClassCastException.
 */
package app.home.tasks;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.splash.SplashViewModel;

import app.api.model.PersonLocationResponse;

import app.splash.BillingSetupListener;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.Pair;

public final class ListenerAdapter implements Consumer, ActivityResultCallback, SingleOnSubscribe {
    /**
     * Its required type depends on the method used: SplashViewModel, HomeSharedViewModel or
     * ProfileActivity.
     */
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        SplashViewModel viewModel = (SplashViewModel)target;
        internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The listener gets the emitter, so the Single's result comes from the billing connection
        // callback rather than from this method.
        BillingSetupListener listener = new BillingSetupListener(viewModel, callback);
        viewModel.billingClient.startConnection(listener);
    }

    @Override
    public final void accept(Object obj) {
        HomeSharedViewModel model;
        PersonLocationResponse res = (PersonLocationResponse)obj;
        model = (HomeSharedViewModel)target;
        // The second element of the pair is always null on this path.
        model.numberLocation.postValue(new Pair<>(res, null));
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProfileActivity profile_activity;
        profile_activity = (ProfileActivity)target;
        ActivityResult result = (ActivityResult)obj;
        // Static read that only makes sure ProfileActivity is initialised.
        int i = ProfileActivity.DEFAULT_VALUE;
        // Throws NullPointerException if the target is null.
        profile_activity.getClass();
        // -1 is Activity.RESULT_OK; any other result code leaves the profile as it is.
        if (result.getResultCode() == -1) {
            profile_activity.getViewModel().reloadProfile();
        }
    }

}

/*
 * Kotlin one-argument callback that does nothing on false. On true it reads the home fragment's
 * view model and full phone number and launches a FriendshipRequestSender coroutine in the view
 * model's scope.
 */
package app.callback;

import app.home.tasks.FriendshipRequestSender;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/** When given true, starts a request for the fragment's full phone number in the view model's scope. */
public final class SendPhoneVerificationAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public SendPhoneVerificationAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Only true proceeds. The phone number is read as a String at invoke time, so later edits
        // to the input do not reach the request already launched.
        if (((Boolean) value).booleanValue()) {
            HomeFragment f = fragment;
            HomeSharedViewModel homeSharedViewModel = f.getViewModel();
            String phoneNumber = this.fragment.getFullPhoneNumber();
            // getClass works as a null check: a null view model throws NullPointerException here,
            // before anything is launched.
            homeSharedViewModel.getClass();
            // viewModelScope cancels the coroutine when the view model is cleared, not when the
            // fragment's view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeSharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FriendshipRequestSender(homeSharedViewModel, phoneNumber, null));
        }
        return Unit.INSTANCE;
    }
}

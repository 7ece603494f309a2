/*
 * A coroutine body built by hand as a SuspendLambda. create makes a fresh instance for each start,
 * and invoke creates one and runs invokeSuspend. invokeSuspend never suspends: it posts the stored
 * data and hands any network work to RxJava.
 */
package common;

import com.app.locator_official.ui.profile.ProfileViewModel;

import app.api.model.LoginResponse;
import app.ui.listeners.ErrorConsumer;
import app.ui.listeners.EventCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.User;

/**
 * ProfileViewModel's profile load, started on every resume of the profile screen. It first
 * publishes the stored login (the screen's edit row and its access checks read it), then, when a
 * token is stored, fetches GET user/profile: the answer goes to EventCallback, which saves the name,
 * phone and photo path and publishes the photo; a failure goes to ErrorConsumer, which publishes no
 * photo.
 */
public final class ProfileLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public ProfileLoadAction(ProfileViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the view model is carried over, so each launch starts from a clean state.
        return (Continuation<Unit>) (Continuation) new ProfileLoadAction(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProfileLoadAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        ProfileViewModel vm = this.viewModel;
        LoginResponse login = vm.prefs.getLoginResponse();
        // postValue, since the coroutine may run off the main thread.
        vm.loginResult.postValue(login);
        vm.user.postValue(User.of(login));
        // An empty token means no login, so only the stored login is published and no request is
        // made.
        if (vm.prefs.getAuthToken().length() == 0) {
            return Unit.INSTANCE;
        }
        Single request = vm.api.api.getProfile();
        // The request runs on the IO scheduler and its callbacks on the main thread, where they
        // may update LiveData and views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver(new EventCallback(0, vm), new ErrorConsumer(0, vm)));
        // Returns at once; the profile arrives later through the observer.
        return Unit.INSTANCE;
    }
}

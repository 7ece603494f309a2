/*
 * A coroutine body that never suspends. invokeSuspend builds up to two RxJava requests from the
 * captured name, photo and phone, chains them, subscribes and returns at once. The outcome
 * therefore reaches the view model's errorEvent later, not the coroutine's caller. create copies
 * the captured values into a fresh instance for each start, and invoke runs that copy.
 * profileUpdate picks the multipart call that fits the fields that are set.
 */
package editprofile;

import com.app.locator_official.ui.profile.EditProfileViewModel;

import java.io.File;

import api.ApiService;

import app.api.model.RegisterResponse;
import app.request.PhoneParams;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.callbacks.ResultConsumer;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * EditProfileViewModel.uploadProfile: sends what changed. A new phone goes first, to POST
 * user/phone-update; then a new name and/or photo go together to the multipart POST user/update
 * (the name as an unnamed text part and the photo as "profile_photo", as at registration). A null
 * value is not sent; with nothing to send the update counts as done. The end of the chain goes to
 * ResultConsumer, which posts a null errorEvent (done), and a failure of either request to
 * CallbackDispatcher, which posts the Throwable.
 */
public final class UpdateProfileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must not be null, since invokeSuspend reads its repository and errorEvent.
     */
    public final EditProfileViewModel viewModel;
    /**
     * username, image and phoneNo may each be null, meaning that value is left unchanged.
     */
    public final String username;
    public final File image;
    public final String phoneNo;

    public UpdateProfileTask(EditProfileViewModel viewModel, String username, File image, String phoneNo, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.username = username;
        this.image = image;
        this.phoneNo = phoneNo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value passed in (the scope) is not kept; only the captured fields carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new UpdateProfileTask(this.viewModel, this.username, this.image, this.phoneNo, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the fresh copy's body with Unit as the resume value, so throwOnFailure passes.
        return ((UpdateProfileTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ApiService api = this.viewModel.repository.api;
        // A null phone leaves phoneUpdate null, and no phone request is made.
        Single<RegisterResponse> phoneUpdate = this.phoneNo != null ? api.updatePhone(new PhoneParams(this.phoneNo)) : null;
        Single<RegisterResponse> profileUpdate = profileUpdate(api);
        Single<RegisterResponse> request;
        if (phoneUpdate == null) {
            request = profileUpdate;
        } else if (profileUpdate == null) {
            request = phoneUpdate;
        } else {
            // flatMap subscribes to the profile request only after the phone request succeeds. The
            // phone response is dropped, and a phone failure ends the chain before the profile
            // request. For example, a phone and the name Ann with no image go phone update first,
            // then updateUserProfile with the name part.
            request = phoneUpdate.flatMap(response -> profileUpdate);
        }
        if (request == null) {
            this.viewModel.errorEvent.postValue(null);
            return Unit.INSTANCE;
        }
        // The requests run on the io scheduler, and both handlers are called on the main thread.
        // Unit is returned before either request finishes.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver(new ResultConsumer(1, this.viewModel), new CallbackDispatcher(1, this.viewModel)));
        return Unit.INSTANCE;
    }

    /**
     * Returns null when neither a name nor a photo is set, which invokeSuspend reads as no profile
     * update.
     */
    private Single<RegisterResponse> profileUpdate(ApiService api) {
        // Both parts are created with a null media type. The name part is built with Part.create,
        // so it has no form field name.
        MultipartBody.Part namePart = this.username != null ? MultipartBody.Part.create(RequestBody.create(this.username, null)) : null;
        // The filename sent is always "image", whatever the file is called.
        MultipartBody.Part photoPart = this.image != null ? MultipartBody.Part.createFormData("profile_photo", "image", RequestBody.create(this.image, null)) : null;
        if (namePart != null && photoPart != null) {
            // Only the case with both fields uses registerWithPhoto; a single part goes to
            // updateUserProfile.
            return api.registerWithPhoto(namePart, photoPart);
        }
        if (namePart != null) {
            return api.updateUserProfile(namePart);
        }
        if (photoPart != null) {
            return api.updateUserProfile(photoPart);
        }
        return null;
    }
}

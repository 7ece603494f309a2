/*
 * Groups callbacks for message deletion, home and register errors, the splash socket connection
 * and two activity results. accept and onActivityResult switch on the type, while subscribe
 * ignores it and always treats the target as a SplashViewModel. accept reports failures into
 * view-model LiveData, subscribe starts the splash websocket and hands the Single's emitter to a
 * listener, and onActivityResult reacts either to a permission-related result or to an image crop
 * result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.profile.EditProfileViewModel;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.register.RegisterViewModel;
import com.app.locator_official.ui.splash.SplashViewModel;
import com.yalantis.ucrop.UCrop;

import home.NoOpAction;
import databinding.ActivityProfileBinding;
import app.api.model.LoginResponse;
import repository.SplashRepository;
import splash.SplashListener;

import java.io.File;
import java.util.List;
import java.util.Objects;


import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import app.websocket.WebSocketClient;

public final class MultiCallback implements Consumer, ActivityResultCallback, SingleOnSubscribe {
    public final int type;
    public final Object target;

    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 is the error consumer of the DeleteMessagesCoroutine request: it ends the
                // "deleteMessages" loading state and posts false on deleteResult; the error itself
                // is not kept.
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                ChatViewModel.setLoading(chatViewModel, "deleteMessages", false);
                chatViewModel.deleteResult.postValue(Boolean.FALSE);
                return;
            case 2:
                ((HomeSharedViewModel) this.target).resultLiveData.postValue(new Pair<>(null, (Throwable) obj));
                return;
            // Type 1 and every unlisted type land here and post the error to the register screen.
            default:
                ((RegisterViewModel) this.target).resultLiveData.postValue(new Pair<>(null, (Throwable) obj));
                return;
        }
    }

    public final void subscribe(SingleEmitter emitter) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        internal.Intrinsics.checkNotNullParameter(splashViewModel, "this$0");
        SplashRepository splashRepository = splashViewModel.splashRepository;
        // The listener receives the emitter, so completing or failing the Single is left to socket
        // events delivered to it.
        SplashListener splashListener = new SplashListener(splashViewModel, emitter);
        WebSocketClient client = splashRepository.webSocket.client;
        client.getClass();
        // The listener is added to the client before connect() runs, so it is already registered
        // when the connection starts.
        client.listeners.add(splashListener);
        splashViewModel.splashRepository.connect();
    }

    public void onActivityResult(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                HomeBaseActivity homeBaseActivity = (HomeBaseActivity) target;
                ActivityResult result = (ActivityResult) obj;
                int classInit = HomeBaseActivity.CLASS_INIT;
                homeBaseActivity.getClass();
                int resultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK; any other code, including a cancel, requests the
                // permission again with a no-op follow-up, while OK marks the helper granted and
                // continues through proceed().
                if (resultCode != -1) {
                    homeBaseActivity.getPermissionHelper().request(homeBaseActivity, NoOpAction.INSTANCE);
                    return;
                } else {
                    homeBaseActivity.getPermissionHelper().granted = true;
                    homeBaseActivity.proceed();
                    return;
                }
            // Every type other than 1 handles a crop result on the profile screen.
            default:
                ProfileActivity profileActivity = (ProfileActivity) target;
                ActivityResult cropResult = (ActivityResult) obj;
                int profileClassInit = ProfileActivity.DEFAULT_VALUE;
                profileActivity.getClass();
                Objects.toString(cropResult);
                ActivityProfileBinding binding = profileActivity.binding;
                if (binding != null) {
                    // ImageView does not reload when setImageURI gets an unchanged URI, so
                    // clearing it first makes the new crop output load even if it has the same URI
                    // as before.
                    binding.profileImage.setImageURI((Uri) null);
                    Intent intent = cropResult.getData();
                    // Without result data the preview stays cleared and the add-photo icon keeps
                    // its state, yet the upload below still runs.
                    if (intent != null) {
                        Uri output = UCrop.getOutput(intent);
                        ActivityProfileBinding binding2 = profileActivity.binding;
                        if (binding2 != null) {
                            binding2.profileImage.setImageURI(output);
                            ActivityProfileBinding binding3 = profileActivity.binding;
                            if (binding3 != null) {
                                binding3.addPhotoIcon.setVisibility(8);
                            } else {
                                internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    EditProfileViewModel editProfileViewModel = (EditProfileViewModel) profileActivity.editProfileViewModelLazy.getValue();
                    LoginResponse loginResponse = profileActivity.getPrefs().getLoginResponse();
                    internal.Intrinsics.checkNotNull(loginResponse);
                    String name = loginResponse.getUser().getName();
                    LoginResponse loginResponse2 = profileActivity.getPrefs().getLoginResponse();
                    internal.Intrinsics.checkNotNull(loginResponse2);
                    // The upload sends the cached image file with the saved name and surname
                    // unchanged; both reads require a saved login response.
                    editProfileViewModel.uploadProfile((File) profileActivity.cacheImageFile.getValue(), name, loginResponse2.getUser().getSurname());
                    return;
                }
                internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}

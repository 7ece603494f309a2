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

import x6.f1_2;
import x6.h1_2;

/**
 * One class backs several callback interfaces. `type` picks the branch, and `target` must be the
 * object that branch casts to, so the constructor's int and object have to agree.
 */
public final class MultiCallback implements of.a_2, androidx.activity.result.b_2, kf.k_2, u5.l_2.a_2, u6.b_2.a_2, t6.u_2.a_2, w8.o_2.a_2 {
    public final int type;
    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 0 ends a message delete: it clears the loading flag and reports false. Every other type
     * posts a failure pair with a null value, so `obj` must be a Throwable there.
     */
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                ChatViewModel.setLoading(chatViewModel, "deleteMessages", false);
                chatViewModel.deleteResult.j(Boolean.FALSE);
                return;
            case 2:
                ((HomeSharedViewModel) this.target).resultLiveData.j(new ag.e_2<>(null, (Throwable) obj));
                return;
            default:
                ((RegisterViewModel) this.target).resultLiveData.j(new ag.e_2<>(null, (Throwable) obj));
                return;
        }
    }

    /**
     * The listener is added to the client before connect(), so events raised while connecting
     * still reach the emitter.
     */
    public final void f(uf.a_2.a_3 emitter) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        kg.i_2.f(splashViewModel, "this$0");
        SplashRepository splashRepository = splashViewModel.splashRepository;
        SplashListener splashListener = new SplashListener(splashViewModel, emitter);
        v2.a_2 client = (v2.a_2) splashRepository.client;
        client.getClass();
        client.e.add(splashListener);
        splashViewModel.splashRepository.connect();
    }

    public final void b(Object obj) {
        f1_2 info = (f1_2) this.target;
        h1_2.c_2 listener = (h1_2.c_2) obj;
        int i = x6.e0_2.l0;
        listener.O(info.i.d);
    }

    /**
     * Passes every element returned by `b.w()` to `c.b` with the argument 1, then returns null.
     */
    public final Object d() {
        s6.o_2 uploader = (s6.o_2) this.target;
        for (l6.s_2 context : (List<l6.s_2>) uploader.b.w()) {
            uploader.c.b(context, 1);
        }
        return null;
    }

    public Object apply(Object obj) {
        t6.u_2 store = (t6.u_2) this.target;
        Cursor cursor = (Cursor) obj;
        i6.b_2 logger = t6.u_2.v;
        store.getClass();
        // Each row gives an int id in column 0 and a string in column 1. Every row is marked
        // MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            store.c(i, p6.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    /**
     * Acts only when `z` is true and the parsed value has non-null `b` and `c`. Any exception from
     * parsing or the call is swallowed.
     */
    public final void g(boolean z) {
        boolean z2;
        String str = (String) this.target;
        int i = f5.m_2.q;
        if (z) {
            try {
                a6.a_2 parsed = new a6.a_2(str);
                if (parsed.b == null || parsed.c == null) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (z2) {
                    a4.a_2.u(parsed.a, parsed.toString());
                } else {
                    return;
                }
            } catch (Exception unused) {
            }
        } else {
            return;
        }
    }

    /**
     * Type 1 handles HomeBaseActivity's result. Any other type handles ProfileActivity's crop
     * result.
     */
    public void a(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                HomeBaseActivity homeBaseActivity = (HomeBaseActivity) target;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                int classInit = HomeBaseActivity.CLASS_INIT;
                homeBaseActivity.getClass();
                int resultCode = result.q;
                // -1 is Activity.RESULT_OK. Any other code asks for the permission again with a
                // no-op action, and only OK marks it granted and proceeds.
                if (resultCode != -1) {
                    homeBaseActivity.getPermissionHelper().request(homeBaseActivity, NoOpAction.INSTANCE);
                    return;
                } else {
                    homeBaseActivity.getPermissionHelper().granted = true;
                    homeBaseActivity.proceed();
                    return;
                }
            default:
                ProfileActivity profileActivity = (ProfileActivity) target;
                androidx.activity.result.a_2 cropResult = (androidx.activity.result.a_2) obj;
                int profileClassInit = ProfileActivity.CLASS_INIT;
                profileActivity.getClass();
                Objects.toString(cropResult);
                ActivityProfileBinding binding = profileActivity.binding;
                if (binding != null) {
                    // Clearing to null first makes the ImageView reload. ImageView ignores
                    // setImageURI with a URI equal to the current one, and the crop output may
                    // reuse the same file.
                    binding.profileImage.setImageURI((Uri) null);
                    Intent intent = cropResult.r;
                    // With no result intent the image stays cleared, but the upload below still
                    // runs.
                    if (intent != null) {
                        Uri output = UCrop.getOutput(intent);
                        ActivityProfileBinding binding2 = profileActivity.binding;
                        if (binding2 != null) {
                            binding2.profileImage.setImageURI(output);
                            ActivityProfileBinding binding3 = profileActivity.binding;
                            if (binding3 != null) {
                                // 8 is View.GONE.
                                binding3.addPhotoIcon.setVisibility(8);
                            } else {
                                kg.i_2.l("binding");
                                throw null;
                            }
                        } else {
                            kg.i_2.l("binding");
                            throw null;
                        }
                    }
                    // Both loads below assert a stored login response and throw if none is saved.
                    EditProfileViewModel editProfileViewModel = (EditProfileViewModel) profileActivity.editProfileViewModel.a();
                    LoginResponse loginResponse = profileActivity.getUserPrefs().getLoginResponse();
                    kg.i_2.c(loginResponse);
                    String name = loginResponse.getUser().getName();
                    LoginResponse loginResponse2 = profileActivity.getUserPrefs().getLoginResponse();
                    kg.i_2.c(loginResponse2);
                    editProfileViewModel.uploadProfile((File) profileActivity.imageFile.a(), name, loginResponse2.getUser().getSurname());
                    return;
                }
                // A null binding throws here, before anything else is done.
                kg.i_2.l("binding");
                throw null;
        }
    }
}

package com.app.locator_official.ui.profile;

import androidx.lifecycle.v_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.fallback.ApiClientHolder;

import com.google.common.collect.h_2;
import com.google.gson.internal.d_2;

import editprofile.UpdateProfileTask;

import java.io.File;

/**
 * Holds the repository used for profile updates and exposes failures through errorEvent.
 */
public final class EditProfileViewModel extends ViewModel {
    public final ApiClientHolder repository;
    /**
     * EditProfileActivity observes this in onCreate with a DialogResultConsumer.
     */
    public final v_2<Throwable> errorEvent;

    public EditProfileViewModel(ApiClientHolder repository) {
        this.repository = repository;
        errorEvent = new v_2<>();
    }

    public final void uploadProfile(File imageUploaded, String username, String phoneNo) {
        // UpdateProfileTask takes the name before the image, which differs from this method's
        // parameter order.
        h_2.q(d_2.u(this), null, new UpdateProfileTask(this, username, imageUploaded, phoneNo, null), 3);
    }
}

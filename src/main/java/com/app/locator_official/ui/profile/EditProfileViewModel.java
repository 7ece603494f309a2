/*
 * Keeps a repository and an error LiveData that the edit screen observes, and starts each profile
 * update as a coroutine.
 */
package com.app.locator_official.ui.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.fallback.ApiClientHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import editprofile.UpdateProfileTask;

import java.io.File;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditProfileViewModel extends ViewModel {
    public final ApiClientHolder repository;
    public final MutableLiveData<Throwable> errorEvent;

    public EditProfileViewModel(ApiClientHolder repository) {
        this.repository = repository;
        errorEvent = new MutableLiveData<>();
    }

    /**
     * Each call launches a separate UpdateProfileTask in viewModelScope, so the work is cancelled
     * when this ViewModel is cleared, not when the activity is recreated; calls are not merged or
     * deduplicated.
     */
    public final void uploadProfile(File imageUploaded, String username, String phoneNo) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileTask(this, username, imageUploaded, phoneNo, null));
    }
}

/*
 * Starts the address-list request and exposes where its outcome lands. getAddressList launches
 * AddressListLoader on viewModelScope and hands it this view model, so the loader can post to
 * addressesLiveData. errorEvent is that same object, so the tab's one observer receives both the
 * list and the failure.
 */
package com.app.locator_official.ui.home.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.fallback.ApiClientHolder;
import app.home.tasks.AddressListLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of the my-locations tab: GET user/addresses through AddressListLoader. The list
 * (ResultDispatcher 2) and the error (CallbackAdapter 1) are posted as a Pair(list, error) under
 * two names that hold one LiveData, which the tab observes.
 */
public final class AddressListViewModel extends ViewModel {
    public final ApiClientHolder apiClientHolder;
    public final MutableLiveData<Object> addressesLiveData = new MutableLiveData<>();
    /**
     * This is the same reference as addressesLiveData, not a forwarding wrapper, so a post under
     * either name replaces the last value seen under the other.
     */
    public final MutableLiveData<Object> errorEvent = addressesLiveData;

    public AddressListViewModel(ApiClientHolder apiClientHolder) {
        this.apiClientHolder = apiClientHolder;
    }

    public final void getAddressList() {
        // Each call launches a fresh loader and nothing here cancels an earlier one, so
        // overlapping calls each post a result and the observer keeps whichever arrives last.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddressListLoader(this, null));
    }
}

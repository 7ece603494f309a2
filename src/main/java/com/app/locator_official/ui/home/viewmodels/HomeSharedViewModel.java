/*
 * Holds the home screen's shared request state. Each public method launches one loader coroutine
 * on viewModelScope and passes this view model, so the loader can post to the matching LiveData.
 * Error names are Forward wrappers that pass every set or post on to their success LiveData, so
 * one observer sees both outcomes. Coroutines end when the scope is cancelled as the view model is
 * cleared. Nothing serialises calls, so repeating a request just posts again.
 */
package com.app.locator_official.ui.home.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.fallback.ApiClientHolder;
import app.home.tasks.ChatListLoader;
import app.home.tasks.ChatRemover;
import app.home.tasks.CurrentLocationLoader;
import app.home.tasks.FriendsListLoader;
import app.home.tasks.FriendshipRequestSender;
import app.home.tasks.NumberLocationLoader;
import app.home.tasks.TimeBetweenAddressesLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The view model the home activity shares with its three tabs. Each method starts one loader of
 * app/home/tasks on viewModelScope; the loader posts its result to the LiveData below, as a
 * Pair of (value, error) unless said otherwise.
 */
public final class HomeSharedViewModel extends ViewModel {
    public final ApiClientHolder apiClientHolder;
    public final Application application;

    // One LiveData per request: the loaders post a request's success and its error under two
    // names, and the error name below forwards into the success one, so the observer of the
    // success LiveData gets both as a Pair(value, error).

    /** GET user/location: Pair(PersonLocationResponse, error). */
    public final MutableLiveData<Object> numberLocation = new MutableLiveData<>();
    /**
     * A Forward never stores a value of its own, so an observer registered on resultState is never
     * called; observe numberLocation instead.
     */
    public final MutableLiveData<Object> resultState = new Forward(numberLocation);
    /** This device's last location: Pair(Pair(latitude, longitude), error). */
    public final MutableLiveData<Object> searchResult = new MutableLiveData<>();
    /** GET user/messages: Pair(chats, error). */
    public final MutableLiveData<Object> messagesResult = new MutableLiveData<>();
    /**
     * Errors of the chat-list request reach messagesResult through this wrapper.
     */
    public final MutableLiveData<Object> locationEvents = new Forward(messagesResult);
    /** GET user/friends: Pair(friends, error). */
    public final MutableLiveData<Object> friendsLiveData = new MutableLiveData<>();
    /**
     * A post under this name updates friendsLiveData.
     */
    public final MutableLiveData<Object> resultLiveData = new Forward(friendsLiveData);
    /** POST user/friend: null on success, else the error. */
    public final MutableLiveData<Object> deleteResult = new MutableLiveData<>();
    /**
     * A post under this name updates deleteResult, so the request's null success and its error
     * share one observer.
     */
    public final MutableLiveData<Object> errorLiveData = new Forward(deleteResult);
    /** Walking and driving minutes to the found person: Pair(Pair(minutes, minutes), error). */
    public final MutableLiveData<Object> locationLiveData = new MutableLiveData<>();
    /**
     * A post under this name updates locationLiveData, which holds the minutes pair.
     */
    public final MutableLiveData<Object> requestResult = new Forward(locationLiveData);
    /** POST user/message-delete: null on success, else the error. */
    public final MutableLiveData<Object> errorEvent = new MutableLiveData<>();

    // Read by HomeFragment.kt's own observers; the loaders post to the LiveData above instead.
    public final MutableLiveData<Integer> requestState = new MutableLiveData<>();
    public final MutableLiveData<LatLng> cameraLocation = new MutableLiveData<>();
    public final MutableLiveData<String> personName = new MutableLiveData<>();
    public final MutableLiveData<PersonDetail> personDetails = new MutableLiveData<>();

    public HomeSharedViewModel(ApiClientHolder apiClientHolder, Application application) {
        this.apiClientHolder = apiClientHolder;
        this.application = application;
    }

    /**
     * EmptyCoroutineContext adds nothing, so each block starts on viewModelScope's main-thread
     * dispatcher and is cancelled when the view model is cleared.
     */
    private void launch(kotlin.jvm.functions.Function2 block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public final void getNumberLocation(String phone) {
        // The phone string is handed to the loader unchanged; it is not trimmed or checked here.
        launch(new NumberLocationLoader(this, phone, null));
    }

    /** HomeFragment.kt's name for getNumberLocation. */
    public final void locatePhoneNumber(String phone) {
        getNumberLocation(phone);
    }

    /** HomeFragment.kt's name for getCurrentUserLocation. */
    public final void loadCurrentLocation() {
        getCurrentUserLocation();
    }

    public final void getCurrentUserLocation() {
        launch(new CurrentLocationLoader(this, null));
    }

    public final void calculateTimeBetweenAdresses(double latitude, double longitude) {
        // The coordinates go to the loader as given, and its result arrives at locationLiveData.
        launch(new TimeBetweenAddressesLoader(this, latitude, longitude, null));
    }

    public final void sendFriendshipRequest(String phone) {
        launch(new FriendshipRequestSender(this, phone, null));
    }

    public final void getChatList() {
        launch(new ChatListLoader(this, null));
    }

    public final void getFriendsList() {
        launch(new FriendsListLoader(this, null));
    }

    public final void removeChats(List list) {
        // The raw list goes to ChatRemover as is; an empty or null list is not screened here.
        launch(new ChatRemover(this, list, null));
    }

    /** A detail line of the found person as HomeFragment.kt reads it. */
    public static final class PersonDetail {
        public final String type;
        public final String value;

        public PersonDetail(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    /** A second name of a LiveData: whatever is set or posted here goes to the target. */
    static final class Forward extends MutableLiveData<Object> {
        /**
         * The target is fixed at construction; every write goes to it and the Forward's own value
         * stays null.
         */
        private final MutableLiveData<Object> target;

        Forward(MutableLiveData<Object> target) {
            this.target = target;
        }

        @Override
        public void postValue(Object value) {
            // postValue may be called from any thread; the target's postValue moves delivery onto
            // the main thread.
            target.postValue(value);
        }

        @Override
        public void setValue(Object value) {
            // The target's setValue keeps LiveData's rule that setValue runs on the main thread.
            target.setValue(value);
        }
    }
}

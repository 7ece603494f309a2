/*
 * Holds the state of one chat screen and starts its work. getMessageList stores the phone and
 * launches the history fetch on the main dispatcher. setWebSocketListener registers a single
 * ChatSocketListener on the shared socket client. The send methods first launch a local insert
 * through insertNewMessage on the IO dispatcher, then hand the text or coordinates to the socket.
 * The history, socket errors, location and delete outcomes all arrive through the MutableLiveData
 * fields, which are posted from background work and observed by the screen, and onCleared
 * unregisters the listener so the shared socket stops calling into a cleared model.
 */
package com.app.locator_official.ui.chat;

import android.app.Application;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.api.model.LoginResponse;
import app.api.model.MessageResult;
import app.fallback.ApiClientHolder;
import app.fallback.WebSocketTask;
import app.ui.listeners.ChatSocketListener;
import app.ui.listeners.InsertNewMessageJob;
import app.ui.listeners.MessageListFetchCoroutine;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.MutableLiveData;

/**
 * The chat with one friend: history over REST (MessageListFetchCoroutine), live messages and sends
 * over the socket (ChatSocketListener, WebSocketTask), share location (GetUserLocationJob) and
 * delete chat (DeleteMessagesCoroutine). The coroutine bodies and the merged callbacks read and
 * post the LiveData below.
 */
public final class ChatViewModel extends ViewModel {

    /** The backend; the coroutine bodies call {@code repository.api}. */
    public final ApiClientHolder repository;
    /**
     * The shared socket: its client holds the listener list and the connected flag, and its prefs
     * give my user id for locally built messages.
     */
    public final WebSocketTask socket;
    public final Application context;
    public final Geocoder geocoder;

    /** The friend this chat is with: subscribe target and author id of received messages. */
    public int userId;

    /** The id of this chat on the server (0 before the history loaded or when there is none yet). */
    public int chatId;

    /** The friend's phone number, by which the history finds this chat in the conversation list. */
    public String phone;

    /** Socket errors: NotFriendsException (read-only chat), another error (cannot connect), null (connected). */
    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();

    /** Result of the last send over the socket ("message success"). */
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>();

    /**
     * The message list, newest first, or the error of loading it: a pair (MessageResult, Throwable).
     * Its readers are the list observer and InsertNewMessageJob.
     */
    public final MutableLiveData<Object> messageListEvent = new MutableLiveData<>();

    /** My last location (latitude, longitude) for a location message, or the error of getting it. */
    public final MutableLiveData<Pair<Pair<Double, Double>, Throwable>> chatLiveData = new MutableLiveData<>();

    /** Whether deleting the chat worked. */
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    /** True while the list loads or the socket subscribes (shows the typing view). */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Kept so that setWebSocketListener adds at most one listener and onCleared removes exactly
     * that one; it is null until the first call.
     */
    private ChatSocketListener socketListener;

    public ChatViewModel(ApiClientHolder repository, WebSocketTask socket, Application context, Geocoder geocoder) {
        this.repository = repository;
        this.socket = socket;
        this.context = context;
        this.geocoder = geocoder;
    }

    /** The loading flag, set by the coroutine bodies and callbacks (the name says who set it). */
    public static void setLoading(ChatViewModel viewModel, String caller, boolean loading) {
        // postValue and not setValue, because the callers run on coroutine and socket threads; the
        // caller argument is never read, so it is only a label at the call site.
        viewModel.loading.postValue(loading);
    }

    /**
     * Same as setLoading under another name; since one flag serves both the list load and the
     * subscribe, the last post wins whichever of them made it.
     */
    public static void setRequestState(ChatViewModel viewModel, String caller, boolean loading) {
        setLoading(viewModel, caller, loading);
    }

    public static void setSocketListening(ChatViewModel viewModel, String caller, boolean loading) {
        setLoading(viewModel, caller, loading);
    }

    /** Loads the chat with the user of that phone number (the newest 50 messages). */
    public void getMessageList(String phone) {
        this.phone = phone;
        // The phone is stored before the launch so the coroutine and later callbacks can read
        // this.phone; the launch is in viewModelScope, so the fetch is cancelled when the model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new MessageListFetchCoroutine(this, phone, null));
    }

    /**
     * Listens to the shared socket and subscribes to the chat with {@link #userId}: at once when the
     * socket is already open (the splash screen opened it), else when it opens.
     */
    public void setWebSocketListener() {
        // A second call must not add another listener, which would deliver every socket event
        // twice.
        if (socketListener != null) {
            return;
        }
        socketListener = new ChatSocketListener(this);
        socket.client.listeners.add(socketListener);
        // When the client is already connected, no connect event will come, so onConnected is
        // called directly; otherwise connect() is asked to open the socket.
        if (socket.client.connected) {
            socketListener.onConnected();
        } else {
            socket.connect();
        }
    }

    /** Puts the message at the top of the list (of {@code list} when given, else of the current one). */
    public void insertNewMessage(MessageResult.MessageItem message, List<MessageResult.MessageItem> list) {
        // Launch returns at once and the job runs on the IO dispatcher inside viewModelScope;
        // callers continue before the new item is in the list.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new InsertNewMessageJob(this, list, message, null));
    }

    /**
     * Shows the text at once, keyed by {@code createdAt} (the screen fades it until the server
     * answers), and sends it to the friend.
     */
    public void sendMessage(String text, String createdAt, List<MessageResult.MessageItem> list) {
        // The local item uses createdAt both as its key and as its display time, and nowSeconds()
        // as the timestamp; the text variant passes 1 where the location variant passes 2 and has
        // no coordinates.
        insertNewMessage(new MessageResult.MessageItem(text, createdAt, nowSeconds(), null, null, 0, 1, createdAt, myUserId()), list);
        // The insert was only launched, not finished, so the socket send can go out before the
        // list shows the item.
        socket.sendText(text);
    }

    /**
     * Same as sendMessage under another name.
     */
    public void sendTextMessage(String text, String createdAt, List<MessageResult.MessageItem> list) {
        sendMessage(text, createdAt, list);
    }

    /** As {@link #sendMessage}, for my location. */
    public void sendLocation(double latitude, double longitude, String createdAt, List<MessageResult.MessageItem> list) {
        // Same layout as the text item, with null text, the two coordinates, and 2 in place of 1.
        insertNewMessage(new MessageResult.MessageItem(null, createdAt, nowSeconds(), latitude, longitude, 0, 2, createdAt, myUserId()), list);
        socket.sendLocation(latitude, longitude);
    }

    public void sendLocationMessage(double latitude, double longitude, String createdAt, List<MessageResult.MessageItem> list) {
        sendLocation(latitude, longitude, createdAt, list);
    }

    @Override
    protected void onCleared() {
        // Only the listener is removed; the socket itself is not disconnected here, because other
        // screens share it.
        if (socketListener != null) {
            socket.client.listeners.remove(socketListener);
        }
    }

    /** Unix time in seconds, as text, as the server stores it. */
    private static String nowSeconds() {
        // Integer division drops the milliseconds: 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private int myUserId() {
        // Falls back to 0 when no login is saved or it has no user, so a local message then
        // carries author id 0.
        LoginResponse login = socket.prefs.getUserData();
        return login != null && login.getUser() != null ? login.getUser().getId() : 0;
    }
}

/*
 * Adapts the socket client's callbacks to a one-shot RxJava Single for start-up. The first connect
 * or failure settles it, and every message callback is left empty.
 */
package splash;

import com.app.locator_official.ui.splash.SplashViewModel;

import app.websocket.ClientListener;
import payload.MessageResponse;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Waits for the chat socket the splash start-up opens: success once it is connected, the error when
 * it fails or closes first. Later events of the socket are left to the chat screen.
 */
public final class SplashListener implements ClientListener {
    public final SplashViewModel viewModel;
    public final SingleEmitter<Boolean> emitter;

    public SplashListener(SplashViewModel viewModel, SingleEmitter<Boolean> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onConnected() {
        // onSuccess on a Single that is already settled is ignored, so a later reconnect changes
        // nothing.
        emitter.onSuccess(true);
    }

    @Override
    public void onDisconnected() {
        // Unlike onError, tryOnError returns quietly when the Single is already settled or
        // disposed. A close after success therefore does not reach RxJava's global error handler.
        emitter.tryOnError(new Error("WebSocket closed."));
    }

    @Override
    public void onError(Throwable throwable) {
        emitter.tryOnError(throwable);
    }

    /**
     * Message events are ignored; only the outcome of the first connection matters here.
     */
    @Override
    public void onRawMessage(String rawMessage) {
    }

    @Override
    public void onRegistered(String rawMessage) {
    }

    @Override
    public void onSendResult(boolean success) {
    }

    @Override
    public void onSubscribed(String rawMessage) {
    }

    @Override
    public void onUnsubscribed(String rawMessage) {
    }

    @Override
    public void onDirectMessage(MessageResponse messageResponse) {
    }

    @Override
    public void onActiveStatus(String rawMessage) {
    }

    @Override
    public void onPing(String rawMessage) {
    }
}

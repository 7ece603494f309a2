/*
 * Adapts the Mobile Ads start-up callback to RxJava by holding the emitter of a waiting Single and
 * completing it when the SDK calls back.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.reactivex.rxjava3.core.SingleEmitter;

/** Ends the splash start-up's Mobile Ads step when the SDK reports it is initialised. */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final SingleEmitter<Object> emitter;

    public InitCompleteListener(SingleEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status object itself becomes the Single's value, so the splash start-up's next step
        // runs only after this call.
        emitter.onSuccess(status);
    }
}

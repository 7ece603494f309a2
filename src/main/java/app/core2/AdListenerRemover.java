package app.core2;

import functions.Supplier;

import lang.VoidValue;

/**
 * An AdListener that removes itself and invokes a callback.
 */
public final class AdListenerRemover implements AdLoader.AdListener {
    /**
     * Bridges showAd's callback to the listener list. The callback runs on dismiss or failure.
     * Load and shown events are ignored.
     */
    public final AdLoader owner;
    public final Supplier<VoidValue> callback;

    public AdListenerRemover(Supplier<VoidValue> callback, AdLoader owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {
        callback.get();
        // Removed after the callback runs, so the callback fires at most once per showAd.
        owner.listeners.remove(this);
    }

    @Override
    public final void onAdFailed() {
        callback.get();
        owner.listeners.remove(this);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdShown() {
    }
}

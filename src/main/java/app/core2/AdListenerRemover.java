/*
 * One-shot listener that showAd registers. When the shown ad is dismissed or fails, it runs the
 * caller's callback and removes itself from the owner's copy-on-write listener list, so later ad
 * events no longer reach it.
 */
package app.core2;

import functions.Supplier;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * An AdListener that removes itself and invokes a callback.
 */
public final class AdListenerRemover implements AdLoader.AdListener {
    public final AdLoader owner;
    public final Function0<Unit> callback;

    public AdListenerRemover(Function0<Unit> callback, AdLoader owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {
        callback.invoke();
        owner.listeners.remove(this);
    }

    @Override
    public final void onAdFailed() {
        callback.invoke();
        owner.listeners.remove(this);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdShown() {
    }
}

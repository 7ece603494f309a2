package app.core2;

import adapi.LoadFailure;
import adapi.LoadRequest;

import ads.FullScreenAd;
import ads.LoadCallback;

import android.content.Context;

import androidx.fragment.app.t_2;

import checks.NullChecks;

import functions.Supplier;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Ad loading and showing.
 */
public final class AdLoader {
    /**
     * Receives load and show events. Every registered listener gets each event.
     */
    public interface AdListener {
        void onAdLoaded();

        void onAdShown();

        void onAdDismissed();

        void onAdFailed();
    }

    public final ArrayList listeners = new ArrayList();
    public boolean loaded;
    public FullScreenAd ad;
    public boolean loading;

    /**
     * @param context Context
     */
    public final void loadAd(Context context) {
        NullChecks.checkParameterNotNull(context, "context");

        // A load already in progress is not started twice.
        if (loading)
            return;

        FullScreenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new LoadRequest(new LoadRequest.Builder()), new LoadCallback() {
            @Override
            public final void onFailedToLoad(LoadFailure adError) {
                // Listeners are told of the failure before loaded is cleared.
                Iterator it = listeners.iterator();
                while (it.hasNext())
                    ((AdListener) it.next()).onAdFailed();
                loaded = false;
                adError.toString();
            }

            @Override
            public final void onLoaded(Object obj) {
                FullScreenAd ad = (FullScreenAd) obj;
                ad.toString();
                // Listeners run before the ad is stored and loaded is set, so showAd called from
                // onAdLoaded still sees the earlier state.
                Iterator it = listeners.iterator();
                while (it.hasNext())
                    ((AdListener) it.next()).onAdLoaded();
                ad.setContentCallback(new AdCallback(AdLoader.this, context));
                AdLoader.this.ad = ad;
                loaded = true;
            }
        });
    }

    /**
     * @param view                   Host to show the ad from
     * @param onAdDismissedCallback  Called when the ad is dismissed, fails, or cannot be shown
     */
    public final void showAd(t_2 view, Supplier onAdDismissedCallback) {
        // When no ad is ready the callback runs at once, so the caller always continues whether or
        // not an ad shows.
        if (!loaded || ad == null || loading)
            onAdDismissedCallback.get();
        else {
            // One-shot listener that runs the callback on dismiss or failure, then unregisters
            // itself.
            listeners.add(new AdListenerRemover(onAdDismissedCallback, this));
            FullScreenAd adView = ad;
            if (adView != null) {
                adView.show(view);
            } else NullChecks.throwUninitialized("adView");
        }
    }
}

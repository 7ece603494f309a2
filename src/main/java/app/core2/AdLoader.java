/*
 * Loads one interstitial ad and shows it on demand, passing load and show events out to the
 * registered AdListener objects. loadAd stores the loaded ad and attaches an AdCallback, which
 * reloads after dismissal. showAd either shows the stored ad with a one-shot AdListenerRemover,
 * or, when nothing is ready, invokes the caller's callback at once so the caller's flow continues
 * without an ad.
 */
package app.core2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import internal.Intrinsics;

import functions.Supplier;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Iterator;

/**
 * Ad loading and showing.
 */
public final class AdLoader {
    public interface AdListener {
        void onAdLoaded();

        void onAdShown();

        void onAdDismissed();

        void onAdFailed();
    }

    // Copy-on-write: an AdListenerRemover removes itself while the list is being iterated.
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Set true by a successful load and cleared on a load failure or on show, dismissal or show
     * failure; showAd checks it before using ad.
     */
    public boolean loaded;
    public InterstitialAd ad;
    public boolean loading;

    /**
     * @param context Context
     */
    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (loading)
            return;

        // Results arrive asynchronously in the anonymous callback below, which uses the captured
        // context when wiring up AdCallback.
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                Iterator it = listeners.iterator();
                while (it.hasNext())
                    ((AdListener) it.next()).onAdFailed();
                loaded = false;
                adError.toString();
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                ad.toString();
                Iterator it = listeners.iterator();
                while (it.hasNext())
                    ((AdListener) it.next()).onAdLoaded();
                // The content callback is attached before the ad is stored and marked loaded, so
                // any show that sees loaded as true reports back through AdCallback.
                ad.setFullScreenContentCallback(new AdCallback(AdLoader.this, context));
                AdLoader.this.ad = ad;
                loaded = true;
            }
        });
    }

    /**
     * @param view                   Host to show the ad from
     * @param onAdDismissedCallback  Called when the ad is dismissed, fails, or cannot be shown
     */
    public final void showAd(FragmentActivity view, Function0 onAdDismissedCallback) {
        // Runs the callback right away when nothing is ready, e.g. before the first load finishes,
        // so the caller proceeds without an ad.
        if (!loaded || ad == null || loading)
            onAdDismissedCallback.invoke();
        else {
            // Registered before show so that the remover receives the dismiss or failure events
            // that AdCallback passes out.
            listeners.add(new AdListenerRemover(onAdDismissedCallback, this));
            InterstitialAd adView = ad;
            if (adView != null) {
                adView.show(view);
            } else Intrinsics.throwUninitializedPropertyAccessException("adView");
        }
    }
}

/*
 * Relays the lifecycle events of a shown full-screen ad to each listener registered on the owning
 * AdLoader, and clears the loader's loaded flag so the same ad is not shown twice. On dismissal it
 * also starts loading the next ad with the stored context, so a fresh one can be ready for the
 * next show request.
 */
package app.core2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.content.Context;

import java.util.Iterator;

/**
 * Callback for a shown full-screen ad.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final Context context;
    public final AdLoader host;

    public AdCallback(AdLoader adLoader, Context context) {
        host = adLoader;
        this.context = context;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before loadAd, so a show request made in the meantime falls back to
        // its callback instead of reusing the dismissed ad.
        host.loaded = false;
        host.loadAd(context);
        Iterator it = host.listeners.iterator();
        while (it.hasNext()) {
            ((AdLoader.AdListener) it.next()).onAdDismissed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        host.loaded = false;
        Iterator it = host.listeners.iterator();
        while (it.hasNext()) {
            ((AdLoader.AdListener) it.next()).onAdFailed();
        }
        failure.toString();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Iterator it = host.listeners.iterator();
        while (it.hasNext()) {
            ((AdLoader.AdListener) it.next()).onAdShown();
        }
        host.loaded = false;
    }
}

package app.premium;

import android.media.AudioTrack;

import com.android.billingclient.api.ProductDetailsResult;

/**
 * The fields are typed by taskType, not by their names. For 0 they hold a PremiumBaseActivity and
 * a ProductDetailsResult.
 */
public final class AudioTrackReleaser implements Runnable {
    public final Object audioTrack;
    public final Object lock;
    public final int taskType;

    public AudioTrackReleaser(int taskType, Object audioTrack, Object lock) {
        this.taskType = taskType;
        this.audioTrack = audioTrack;
        this.lock = lock;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((PremiumBaseActivity) this.audioTrack).onProductsLoaded(((ProductDetailsResult) this.lock).getProductDetailsList());
                return;
        }
    }
}

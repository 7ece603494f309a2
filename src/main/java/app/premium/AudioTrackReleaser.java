package app.premium;

import android.media.AudioTrack;

import audio.AudioReleaseQueue;
import billing.ProductsResponse;
import sync.CompletionSignal;

/**
 * The fields are typed by taskType, not by their names. For 0 they hold a PremiumBaseActivity and
 * a ProductsResponse, and only other values treat them as AudioTrack and CompletionSignal.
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
                ((PremiumBaseActivity) this.audioTrack).onProductsLoaded(((ProductsResponse) this.lock).products);
                return;
            default:
                AudioTrack audioTrack = (AudioTrack) this.audioTrack;
                CompletionSignal signal = (CompletionSignal) this.lock;
                Object releaseLock = AudioReleaseQueue.releaseLock;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    signal.signal();
                    synchronized (AudioReleaseQueue.releaseLock) {
                        // The count is changed under releaseLock. The release that brings it to 0
                        // shuts the executor down and clears it.
                        AudioReleaseQueue.pendingReleaseCount = AudioReleaseQueue.pendingReleaseCount - 1;
                        if (AudioReleaseQueue.pendingReleaseCount == 0) {
                            AudioReleaseQueue.releaseExecutor.shutdown();
                            AudioReleaseQueue.releaseExecutor = null;
                        }
                    }
                }
        }
    }
}

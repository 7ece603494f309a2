/*
 * Player listener for the onboarding video. It clears the player view's background tint once
 * playback starts and then unregisters itself. Every callback except onIsPlayingChanged has an
 * empty body. It reads the activity's binding and player fields at call time, so they must be set
 * before playback begins.
 */
package app.ui;

import android.content.res.ColorStateList;

import com.app.locator_official.ui.onboarding.OnboardingActivity;

import databinding.OnboardingBinding;

import java.util.List;

import internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class OnboardingPlayerListener implements Player.Listener {
    /**
     * Held for its binding and player fields; neither value is cached here.
     */
    public final OnboardingActivity activity;

    public OnboardingPlayerListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    /**
     * The empty overrides in this class make every other player event a no-op, so only the playing
     * state has any effect.
     */
    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup value) {
    }

    @Override
    public final void onPlayerError(PlaybackException value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onIsLoadingChanged(boolean value) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onPlaybackStateChanged(int value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean value) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem value, int index) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onCues(List list) {
    }

    /**
     * Also a no-op, so playback state changes such as buffering or ending never reach this class.
     */
    @Override
    public final void onPlayerStateChanged(boolean flag, int value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onEvents(Player player, Player.Events value) {
    }

    @Override
    public final void onPositionDiscontinuity(int value) {
    }

    // On the first true report, clears the view's tint and stops listening
    @Override
    public final void onIsPlayingChanged(boolean started) {
        // A false report, such as a pause, is ignored and the listener stays registered.
        if (!started) {
            return;
        }
        OnboardingBinding binding = this.activity.binding;
        if (binding != null) {
            // Color int 0 is fully transparent, so the view's background tint no longer colors it
            // once playback has begun.
            binding.playerView.setBackgroundTintList(ColorStateList.valueOf(0));
            ExoPlayer player = this.activity.player;
            if (player != null) {
                // Removing the listener means later pause and resume cycles do not run this again.
                // If player is null the listener stays, and the next true report repeats the tint
                // change.
                player.removeListener(this);
                return;
            }
            return;
        }
        // A null binding here ends in an exception; the throw null after it keeps the method from
        // going on if that call returns.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onLoadingChanged(boolean value) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int value) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean value) {
    }

    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata value) {
    }
}

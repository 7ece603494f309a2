/*
 * Runs onboarding. onCreate sets up an ExoPlayer that loops a raw video behind three pages, and
 * wires the next and skip buttons. currentPage is the shared state; updatePage and updateIndicator
 * redraw from it. finishOnboarding writes the seen flag before starting home and finishing.
 * onDestroy releases the player.
 */
package com.app.locator_official.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.core2.UserPrefs;
import app.ui.ActionClickListener;
import app.ui.InjectableActivity;
import app.ui.OnboardingPlayerListener;
import app.ui.OnboardingStepClickListener;

import com.app.locator_official.R;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import databinding.OnboardingBinding;

/**
 * Three pages over the looping onboarding video. Next (OnboardingStepClickListener 0) moves on a
 * page and, on the last one, finishes; skip (ActionClickListener 0) finishes at once. Page 0's
 * texts and indicator are the layout's own.
 */
public final class OnboardingActivity extends InjectableActivity {
    public static final int STATIC_INIT = 0;

    public UserPrefs prefs;
    public OnboardingBinding binding;
    public ExoPlayer player;
    /**
     * Zero-based: pages run 0, 1, 2, and page 2 is the last.
     */
    public int currentPage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The player view keeps its tint until the video plays; OnboardingPlayerListener clears it.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new OnboardingPlayerListener(this));
        // REPEAT_MODE_ALL restarts the single item when it ends, so the video loops until the
        // player is released.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding)));
        player.setPlayWhenReady(true);
        // playWhenReady is already true, so playback starts as soon as prepare has the media
        // ready.
        player.prepare();

        binding.bNext.setOnClickListener(new OnboardingStepClickListener(this, 0));
        binding.bSkip.setOnClickListener(new ActionClickListener(this, 0));
    }

    /** The next button reads "start" on the last page. */
    public final void updatePage() {
        // For example, currentPage 2 shows R.string.basla, while pages 0 and 1 show
        // R.string.ileri.
        binding.bNext.setText(currentPage == 2 ? R.string.basla : R.string.ileri);
    }

    /** Lights the indicator of the current page and dims the others. */
    public final void updateIndicator(CardView indicator, int page) {
        // Called once per indicator. With currentPage 1, indicator 1 gets the active colour and
        // indicators 0 and 2 the inactive one.
        int color = page == currentPage ? R.color.onboarding_indicator_active : R.color.onboarding_indicator_inactive;
        indicator.setCardBackgroundColor(ContextCompat.getColor(this, color));
    }

    /** Marks onboarding as seen (the splash reads isOnboardingFinish) and goes on to home. */
    public final void finishOnboarding() {
        // apply updates the in-memory preferences at once and writes to disk later, so a read of
        // isOnboardingFinish in this process already sees true.
        prefs.prefs.edit().putBoolean("isOnboardingFinish", true).apply();
        startActivity(new Intent(this, HomeBaseActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // The field is nulled so later code sees no player rather than a released one.
            player = null;
        }
    }
}

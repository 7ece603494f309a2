package app.ui;

import android.content.res.ColorStateList;

import com.app.locator_official.ui.onboarding.OnboardingActivity;

import databinding.OnboardingBinding;

import java.util.List;

import kg.i_2;

import x6.e0_2;
import x6.g1_2;
import x6.h1_2;
import x6.o_2;
import x6.p_2;
import x6.t0_2;
import x6.u0_2;
import x6.w1_2;

import x8.r;

/**
 * Only o0 reacts to the player. Every other callback is left empty on purpose of the interface and
 * does nothing.
 */
public final class OnboardingPlayerListener implements h1_2.c_2 {
    public final OnboardingActivity activity;

    public OnboardingPlayerListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void C() {
    }

    @Override
    public final void G(int value) {
    }

    @Override
    public final void J(j8.c_2 value) {
    }

    @Override
    public final void M(p_2 value) {
    }

    @Override
    public final void N(u0_2 value) {
    }

    @Override
    public final void O(w1_2 value) {
    }

    @Override
    public final void P(boolean value) {
    }

    @Override
    public final void Q(int value, boolean flag) {
    }

    @Override
    public final void R(int value, h1_2.d_2 first, h1_2.d_2 second) {
    }

    @Override
    public final void S(h1_2.a_2 value) {
    }

    @Override
    public final void T(int value) {
    }

    @Override
    public final void V(p_2 value) {
    }

    @Override
    public final void X(boolean value) {
    }

    @Override
    public final void Z(t0_2 value, int index) {
    }

    @Override
    public final void a0(o_2 value) {
    }

    @Override
    public final void b0(int value, boolean flag) {
    }

    @Override
    public final void c(r value) {
    }

    @Override
    public final void c0(int value) {
    }

    @Override
    public final void g0(int value) {
    }

    @Override
    public final void h0(List list) {
    }

    @Override
    public final void i0(int value, boolean flag) {
    }

    @Override
    public final void j0(g1_2 value) {
    }

    @Override
    public final void k0(int first, int second) {
    }

    @Override
    public final void n0(h1_2.b_2 value) {
    }

    @Override
    public final void o() {
    }

    // On the first true report, clears the view's tint and stops listening
    @Override
    public final void o0(boolean started) {
        // False reports are ignored, so this keeps waiting until a true one arrives.
        if (!started) {
            return;
        }
        OnboardingBinding binding = this.activity.binding;
        if (binding != null) {
            // A color of 0 is fully transparent, so the tint no longer covers what the view draws.
            binding.playerView.setBackgroundTintList(ColorStateList.valueOf(0));
            e0_2 player = this.activity.player;
            if (player != null) {
                // If player is null, the tint is still cleared but J is not called with this
                // listener.
                player.J(this);
                return;
            }
            return;
        }
        // Reached only when binding is null. This ends in an exception before the tint is changed.
        i_2.l("binding");
        throw null;
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void x(boolean value) {
    }

    @Override
    public final void z(p7.a_2 value) {
    }
}

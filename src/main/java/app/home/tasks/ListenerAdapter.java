package app.home.tasks;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.splash.SplashViewModel;

import app.api.model.PersonLocationResponse;

import app.splash.BillingSetupListener;

import kf.k_2;

import w8.o_2;

import x6.e0_2;
import x6.h1_2;
import x6.u0_2;

/**
 * Each method casts target to its own type, so only the method matching the wrapped object may be
 * called; the others throw ClassCastException.
 */
public final class ListenerAdapter implements of.a_2, androidx.activity.result.b_2, k_2, o_2.a_2,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2 {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void f(uf.a_2.a_3 callback) {
        SplashViewModel viewModel = (SplashViewModel)target;
        kg.i_2.f(viewModel, "this$0");
        BillingSetupListener listener = new BillingSetupListener(viewModel, callback);
        viewModel.billingClient.f(listener);
    }

    @Override
    public final void accept(Object obj) {
        HomeSharedViewModel model;
        PersonLocationResponse res = (PersonLocationResponse)obj;
        model = (HomeSharedViewModel)target;
        // NumberLocationLoader wraps a HomeSharedViewModel, so this receives its
        // PersonLocationResponse, paired with null.
        model.numberLocation.j(new ag.e_2<>(res, null));
    }

    @Override
    public final void a(Object obj) {
        ProfileActivity profile_activity;
        profile_activity = (ProfileActivity)target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2)obj;
        // Static read that only makes sure ProfileActivity is initialised.
        int i = ProfileActivity.initMarker;
        // getClass() throws NullPointerException before the result is read if target is null.
        profile_activity.getClass();
        if (result.q == -1) {
            profile_activity.getViewModel().reloadProfile();
        }
    }

    @Override
    public final void b(Object obj) {
        u0_2 module;
        h1_2.c_2 listener;
        module = (u0_2)target;
        listener = (h1_2.c_2)obj;
        int i = e0_2.l0;
        listener.N(module);
    }
}

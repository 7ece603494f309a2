package app.ui.handlers;

import androidx.lifecycle.Observer;

import c7.p_2;

import app.callback.FriendRequestCoroutine;
import model.MessageResponse;

import com.app.locator_official.ui.emergency.EmergencyViewModel;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import kg.r;

import w8.g0_2;
import w8.o_2;

import x6.e0_2;
import x6.f1_2;
import x6.h1_2;

/**
 * Only accept looks at kind: 0 or otherwise. onChanged, a and b ignore kind and cast owner
 * directly.
 */
public final class ActionRouter implements of.a_2, Observer, o_2.a_2, c7.a_2.d_2 {
    public final int kind;
    public final Object owner;

    @Override
    public final long a(long value) {
        p_2 metadata = (p_2) this.owner;
        // The product is formed before dividing, so value times e must fit in a long. For example,
        // value 2,000,000 with e 30 gives 60, passed with bounds 0 and j - 1.
        return g0_2.j((value * metadata.e) / 1000000L, 0L, metadata.j - 1L);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EmergencyViewModel emergencyViewModel = (EmergencyViewModel) this.owner;
                MessageResponse messageResponse = (MessageResponse) obj;
                // Success is signalled by posting null. The message content is not read.
                emergencyViewModel.emergencyResult.j(null);
                return;
            default:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.owner;
                Throwable th = (Throwable) obj;
                // Failure form of searchResult, with a null first slot and the Throwable second,
                // matching the success form from CallbackRouter kind 2.
                homeSharedViewModel.searchResult.j(new ag.e_2<>(null, th));
                return;
        }
    }

    @Override
    public final void b(Object obj) {
        f1_2 playbackInfo = (f1_2) this.owner;
        h1_2.c_2 listener = (h1_2.c_2) obj;
        int playerState = e0_2.l0;
        listener.M(playbackInfo.f);
    }

    @Override
    public final void onChanged(Object obj) {
        Throwable th = (Throwable) obj;
        HomeFragment homeFragment = (HomeFragment) this.owner;
        int homeFragmentState = HomeFragment.INITIAL_STATE;
        kg.i_2.f(homeFragment, "this$0");
        com.google.common.collect.h_2.q(r.f(homeFragment), null, new FriendRequestCoroutine(th, homeFragment, null), 3);
    }

    public ActionRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

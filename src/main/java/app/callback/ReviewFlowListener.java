package app.callback;

import android.app.Activity;
import android.content.Intent;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/** Launches the in-app review flow once review info is available and marks the rating as shown. */
public final class ReviewFlowListener implements lb.d_2, w8.o_2.a_2 {

    /**
     * manager must be a qc.f_2 and fragment a HomeFragment, or the casts in f throw.
     */
    public final Object manager;
    public final Object fragment;

    public ReviewFlowListener(Object manager, Object fragment) {
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public final void f(lb.i_2 task) {
        qc.f_2 reviewManager = (qc.f_2) this.manager;
        HomeFragment homeFragment = (HomeFragment) this.fragment;
        // A failed task does nothing, so isRateShown stays unset.
        if (task.n()) {
            Activity activity = homeFragment.requireActivity();
            qc.b_2 reviewInfo = (qc.b_2) task.j();
            // When c() is true, no review activity is started.
            if (reviewInfo.c()) {
                lb.l_2.e(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.b());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                lb.j_2 completionSource = new lb.j_2<>();
                intent.putExtra("result_receiver", new qc.e_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
            }
            // This flag is set whether or not the review activity was started.
            homeFragment.getSessionManager().preferences.edit().putBoolean("isRateShown", true).apply();
        }
    }

    @Override
    public final void b(Object value) {
        ((y6.b_2) value).f0();
    }
}

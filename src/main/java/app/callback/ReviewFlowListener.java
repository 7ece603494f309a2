package app.callback;

import android.app.Activity;
import android.content.Intent;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

/** Launches the in-app review flow once review info is available and marks the rating as shown. */
public final class ReviewFlowListener implements OnCompleteListener {

    /**
     * manager must be a ReviewManager and fragment a HomeFragment, or the casts in onComplete throw.
     */
    public final Object manager;
    public final Object fragment;

    public ReviewFlowListener(Object manager, Object fragment) {
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = (ReviewManager) this.manager;
        HomeFragment homeFragment = (HomeFragment) this.fragment;
        // A failed task does nothing, so isRateShown stays unset.
        if (task.isSuccessful()) {
            Activity activity = homeFragment.requireActivity();
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(activity, reviewInfo);
            // This flag is set whether or not the review activity was started.
            homeFragment.getSessionManager().preferences.edit().putBoolean("isRateShown", true).apply();
        }
    }

}

/*
 * Kotlin no-argument function that moves the home pager to page 0, but only when the session has a
 * non-empty token and is active.
 */
package home;

import androidx.viewpager2.widget.ViewPager2;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

import databinding.HomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectFirstTabAction extends Lambda implements Function0 {
    public final HomeBaseActivity activity;

    public SelectFirstTabAction(HomeBaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        boolean hasToken = activity.getSession().getToken().length() != 0;
        // Both checks must pass; an empty token or an inactive session calls
        // HomeBaseActivity.onTabUnavailable instead, and the page stays unchanged.
        if (hasToken && activity.getSession().isActive()) {
            HomeBinding binding = activity.binding;
            ((ViewPager2) binding.viewPager).setCurrentItem(0, false);
        } else HomeBaseActivity.onTabUnavailable(activity);

        return Unit.INSTANCE;
    }
}

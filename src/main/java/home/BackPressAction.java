/*
 * One-argument Kotlin function that acts on back press using currentPage, which
 * TabPageChangeListener keeps updated.
 */
package home;

import androidx.viewpager2.widget.ViewPager2;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

import databinding.HomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackPressAction extends Lambda implements Function1 {
    public final HomeBaseActivity activity;

    public BackPressAction(HomeBaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    // Back press returns to the middle page, or leaves the app from it
    @Override
    public final Object invoke(Object callback) {
        HomeBaseActivity activity = this.activity;
        // From page 0 or 2 the pager jumps to page 1 without animation; from page 1,
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        if (activity.currentPage != 1) {
            HomeBinding binding = activity.binding;
            ((ViewPager2) binding.viewPager).setCurrentItem(1, false);
        } else activity.finishAffinity();

        return Unit.INSTANCE;
    }
}

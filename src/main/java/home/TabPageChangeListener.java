/*
 * Pager callback that records the selected page on the activity and tints the two side tab icons
 * to match.
 */
package home;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

import databinding.HomeBinding;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeBaseActivity activity;

    public TabPageChangeListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    // Highlights the icon of the selected outer page, greys out the other
    @Override
    public final void onPageSelected(int position) {
        // BackPressAction reads currentPage to decide whether back leaves the app.
        activity.currentPage = position;

        // On the middle page, position 1, neither test matches, so both icons take the second
        // colour.
        HomeBinding binding = activity.binding;
        ((ImageView) binding.leftTabIcon).setImageTintList(ColorStateList.valueOf(position == 0 ? 0xff072146 : 0xffc1c7d0));
        ((ImageView) binding.rightTabIcon).setImageTintList(ColorStateList.valueOf(position == 2 ? 0xff072146 : 0xffc1c7d0));
    }
}

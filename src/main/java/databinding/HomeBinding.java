/*
 * Holds the activity_home root, its ViewPager2 and three tab icons. inflate creates the hierarchy,
 * resolves each view through find and passes them to the public constructor, which stores them
 * unchecked. Callers that build a HomeBinding directly must supply non-null views themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.locator_official.R;

/** View binding of activity_home: the pager of the three tabs and the tab bar. */
public final class HomeBinding {
    public final LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final ImageView leftTabIcon;
    public final ImageView homeTabIcon;
    public final ImageView rightTabIcon;

    public HomeBinding(LinearLayout rootView, ViewPager2 viewPager, ImageView leftTabIcon, ImageView homeTabIcon, ImageView rightTabIcon) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.leftTabIcon = leftTabIcon;
        this.homeTabIcon = homeTabIcon;
        this.rightTabIcon = rightTabIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_home, null, false);
        // Arguments are evaluated left to right, so with several ids missing the exception names
        // the first in the order viewPager, leftTabIcon, homeTabIcon, rightTabIcon. The three
        // ImageView parameters match by position only, so swapping two ids still compiles but
        // binds the wrong icons.
        return new HomeBinding(root, find(root, R.id.viewPager), find(root, R.id.leftTabIcon),
                find(root, R.id.homeTabIcon), find(root, R.id.rightTabIcon));
    }

    /**
     * Throws a NullPointerException naming the resource when the id is absent under root. A view
     * of the wrong type surfaces as ClassCastException at the call site, where T is fixed by the
     * constructor parameter.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

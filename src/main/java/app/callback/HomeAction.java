package app.callback;

import com.app.locator_official.ui.home.fragments.HomeFragment;

/** An action that runs against a [HomeFragment]. */
public interface HomeAction {
    /**
     * The fragment is passed in at call time, and nothing here stores it.
     */
    void perform(HomeFragment fragment);
}

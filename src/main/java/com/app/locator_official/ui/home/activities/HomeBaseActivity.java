/*
 * Hosts the three home tabs in a ViewPager2 with swiping turned off, so the page moves only from
 * code: the tab icon listeners, the back action and TabPageChangeListener work with currentPage
 * and the saved session. prefs and adHelper are injected before use, and getActionRunner wraps
 * adHelper so that tab actions run through the ad. The location-settings launcher is registered in
 * a field initialiser, because registerForActivityResult must be called before the activity
 * starts. Its result comes back through MultiCallback, and proceed() reloads the map's location.
 */
package com.app.locator_official.ui.home.activities;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.fragments.MyLocationsFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.core2.AdLoader;
import app.core2.UserPrefs;
import app.location.LocationSettingsHelper;
import app.ui.listeners.MultiCallback;
import databinding.HomeBinding;
import home.ActivityClickListener;
import home.BackPressAction;
import home.BaseInjectActivity;
import home.MultiClickListener;
import home.NavClickListener;
import home.TabPageChangeListener;
import kotlin.jvm.functions.Function0;
import util.IntentFactory;

/**
 * The home shell: a pager with the messages tab (page 0), the map (page 1, the start page) and my
 * locations (page 2). A tab icon runs its SelectN action through the ad runner; the action opens
 * the page only with a token and an active session. Back returns to page 1, and from page 1 leaves.
 */
public final class HomeBaseActivity extends BaseInjectActivity {
    public static final int CLASS_INIT = 0;

    // Injected by the activity component (injectLocator).
    public UserPrefs prefs;
    /**
     * Injected, so it is null until injection; getActionRunner reads it at call time.
     */
    public AdLoader adHelper;

    public HomeBinding binding;
    /**
     * Starts at 1 to match the initial setCurrentItem(1), the map page.
     */
    public int currentPage = 1;

    // Location settings asked from the home activity; the settings screen's result goes to
    // MultiCallback kind 1 (ask again, or mark granted and proceed).
    public final LocationSettingsHelper permissionHelper = new LocationSettingsHelper(
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(1, this)));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new TabsAdapter(this));
        // Pages change only through the tab icons, which check the session first.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of 2 keeps both neighbours of the middle page alive, so all three fragments stay
        // created, with their state and observers, while another tab shows.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(this));
        // false jumps straight to the map without the scroll animation.
        binding.viewPager.setCurrentItem(1, false);
        binding.leftTabIcon.setOnClickListener(new ActivityClickListener(this, 0));
        binding.homeTabIcon.setOnClickListener(new NavClickListener(this, 0));
        binding.rightTabIcon.setOnClickListener(new MultiClickListener(this, 0));
        // Tied to this activity's lifecycle and enabled at once, so BackPressAction replaces the
        // default back handling while the activity is started.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new BackPressAction(this));
    }

    public final LocationSettingsHelper getPermissionHelper() {
        return permissionHelper;
    }

    /** Location is on: the map's current location is loaded again. */
    public final void proceed() {
        // The provider is scoped to this activity, so it returns the same HomeSharedViewModel that
        // the tabs obtain with requireActivity().
        new ViewModelProvider(this).get(HomeSharedViewModel.class).getCurrentUserLocation();
    }

    public final ActionRunner getActionRunner() {
        // Creates a new runner on each call, wrapping whatever adHelper holds at that moment.
        return new ActionRunner(adHelper);
    }

    /** The saved session (token and active flag) is kept by UserPrefs. */
    public final UserPrefs getSession() {
        return prefs;
    }

    /** A tab was asked for without a token or an active session: the inactive-session screen opens. */
    public static void onTabUnavailable(HomeBaseActivity activity) {
        // Only starts the other screen; the current page does not change.
        activity.startActivity(IntentFactory.inactiveSessionIntent(activity));
    }

    /** Runs a tab action after the interstitial (at once when no ad is ready). */
    public static final class ActionRunner {
        public final AdLoader adLoader;

        public ActionRunner(AdLoader adLoader) {
            this.adLoader = adLoader;
        }

        public final void run(FragmentActivity activity, Function0 action) {
            // Hands the action to AdLoader.showAd, which decides when to invoke it.
            adLoader.showAd(activity, action);
        }
    }

    static final class TabsAdapter extends FragmentStateAdapter {
        TabsAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getItemCount() {
            // Must match the branches in createFragment: 0, 2, and the default branch that serves
            // 1.
            return 3;
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new MessagesFragment();
                case 2:
                    return new MyLocationsFragment();
                // Any position other than 0 and 2 gives the map page.
                default:
                    return new HomeFragment();
            }
        }
    }
}

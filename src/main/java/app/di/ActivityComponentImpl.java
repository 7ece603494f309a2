/*
 * Activity-level injector: each inject method fills the public fields of one activity type with
 * objects taken from the singleton component's providers, so all activities share the same
 * singleton instances. It also serves the view-model factory, which pairs a fixed set of
 * view-model class names with a LifecycleHolder over the singleton and activity-retained
 * components. It hands out the fragment builder that ties fragments back to this component.
 * Several entry points have empty bodies and inject nothing.
 */
package app.di;

import app.core2.UserPrefs;
import app.fallback.ApiClientHolder;
import app.websocket.WebSocketClient;
import com.app.locator_official.ui.agreement.AgreementActivity;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.onboarding.OnboardingActivity;
import com.app.locator_official.ui.premium.PremiumActivityDark;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.premium.PremiumActivitySlider;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.settings.SettingsActivity;
import com.app.locator_official.ui.splash.SplashActivity;
import com.app.locator_official.ui.test.TestActivity;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Dagger component
 */
public final class ActivityComponentImpl extends InjectorBase {

    public final SingletonComponentImpl singletonComponent;
    /**
     * self is the same object as this; fragmentComponentBuilder passes it so that fragment
     * components reach this activity component and its view-model factory.
     */
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Both references are kept for the life of this component and are not checked here, so a null
     * one shows up only when an inject method or the factory first reads a provider through it.
     */
    public ActivityComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent
    ) {
        super();
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void accept(ChatActivity chatActivity) {
        WebSocketClient webSocket = singletonComponent.webSocketProvider.get();
        chatActivity.prefs = singletonComponent.prefsProvider.get();
    }

    @Override
    public void injectFriendDetailsActivity() {

    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
        profileActivity.prefs = singletonComponent.prefsProvider.get();
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
        // billingClient receives the BillingClient that locationManagerProvider builds in
        // SingletonComponentImpl, and adHelper receives the shared AdLoader.
        settingsActivity.prefs = singletonComponent.prefsProvider.get();
        settingsActivity.billingClient = singletonComponent.locationManagerProvider.get();
        settingsActivity.adHelper = singletonComponent.adLoaderProvider.get();
        // api is a new ApiClientHolder on each injection, but the ApiService inside it is the one
        // singleton instance.
        settingsActivity.api = newApiClientHolder();
    }

    @Override
    public void injectAgreementActivity(AgreementActivity agreementActivity) {
        agreementActivity.prefs = singletonComponent.prefsProvider.get();
    }

    @Override
    public void injectDark(PremiumActivityDark premiumActivityDark) {
        // The premium screens all take the same five bindings: the shared BillingClient, the
        // purchase-listener list, prefs, the ad loader and a fresh ApiClientHolder.
        premiumActivityDark.billingClient = singletonComponent.locationManagerProvider.get();
        // This is the same list object that was handed to the CompositePurchasesListener when the
        // BillingClient was built, so the activity and the billing client hold one shared list.
        premiumActivityDark.purchaseListeners = singletonComponent.listenersProvider.get();
        premiumActivityDark.prefs = singletonComponent.prefsProvider.get();
        premiumActivityDark.adHelper = singletonComponent.adLoaderProvider.get();
        premiumActivityDark.api = newApiClientHolder();
    }

    @Override
    public void injectSlider(PremiumActivitySlider premiumActivitySlider) {
        premiumActivitySlider.billingClient = singletonComponent.locationManagerProvider.get();
        premiumActivitySlider.purchaseListeners = singletonComponent.listenersProvider.get();
        premiumActivitySlider.prefs = singletonComponent.prefsProvider.get();
        premiumActivitySlider.adHelper = singletonComponent.adLoaderProvider.get();
        premiumActivitySlider.api = newApiClientHolder();
    }

    @Override
    public void injectSingleOption(PremiumActivitySingleOption premiumActivitySingleOption) {
        premiumActivitySingleOption.billingClient = singletonComponent.locationManagerProvider.get();
        premiumActivitySingleOption.purchaseListeners = singletonComponent.listenersProvider.get();
        premiumActivitySingleOption.prefs = singletonComponent.prefsProvider.get();
        premiumActivitySingleOption.adHelper = singletonComponent.adLoaderProvider.get();
        premiumActivitySingleOption.api = newApiClientHolder();
    }

    @Override
    public void injectTwoOption2(PremiumActivityTwoOption2 premiumActivityTwoOption2) {
        premiumActivityTwoOption2.billingClient = singletonComponent.locationManagerProvider.get();
        premiumActivityTwoOption2.purchaseListeners = singletonComponent.listenersProvider.get();
        premiumActivityTwoOption2.prefs = singletonComponent.prefsProvider.get();
        premiumActivityTwoOption2.adHelper = singletonComponent.adLoaderProvider.get();
        premiumActivityTwoOption2.api = newApiClientHolder();
    }

    @Override
    public void injectNotificationsActivity() {

    }

    @Override
    public void injectTestActivity(TestActivity testActivity) {
        // The test screen gets only the billing pair: the singleton BillingClient and the same
        // shared purchase-listener list that the premium screens receive.
        testActivity.billingClient = singletonComponent.locationManagerProvider.get();
        testActivity.purchaseListeners = singletonComponent.listenersProvider.get();
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        onboardingActivity.prefs = singletonComponent.prefsProvider.get();
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
        // The splash screen gets prefs. The socket client and a second prefs lookup are only
        // passed to Intrinsics.checkNotNullParameter.
        splashActivity.prefs = singletonComponent.prefsProvider.get();

        // Both providers are DoubleCheck singletons, so the second prefs lookup returns the very
        // object already assigned to splashActivity.prefs.
        WebSocketClient webSocket = singletonComponent.webSocketProvider.get();
        UserPrefs prefs = singletonComponent.prefsProvider.get();

        internal.Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        internal.Intrinsics.checkNotNullParameter(prefs, "prefs");

    }

    @Override
    public void injectPickLocation(PickLocationActivity pickLocationActivity) {
        // The Geocoder is created once with the application context and the locale that is default
        // at its first get(), and that locale is kept afterwards.
        pickLocationActivity.geocoder = singletonComponent.geocoderProvider.get();
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
        editProfileActivity.prefs = singletonComponent.prefsProvider.get();
    }

    @Override
    public void injectTwoOption(PremiumActivityTwoOption premiumActivityTwoOption) {
        premiumActivityTwoOption.billingClient = singletonComponent.locationManagerProvider.get();
        premiumActivityTwoOption.purchaseListeners = singletonComponent.listenersProvider.get();
        premiumActivityTwoOption.prefs = singletonComponent.prefsProvider.get();
        premiumActivityTwoOption.adHelper = singletonComponent.adLoaderProvider.get();
        premiumActivityTwoOption.api = newApiClientHolder();
    }

    @Override
    public void injectEditLocation(EditLocationActivity editLocationActivity) {
        UserPrefs prefs = singletonComponent.prefsProvider.get();
    }

    /**
     * Creates a new holder on every call around the singleton ApiService; the first call anywhere
     * triggers building the Retrofit client and its OkHttp stack in SingletonComponentImpl.
     */
    public ApiClientHolder newApiClientHolder() {
        return new ApiClientHolder(singletonComponent.apiProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The array length, the copy offset and the copy count all depend on 6 + 5 =
        // 11. Adding a name means updating all three.
        String[] remainingViewModels = {
                "com.app.locator_official.ui.location.viewmodels.LocationViewModel",
                "com.app.locator_official.ui.notifications.NotificationsViewModel",
                "com.app.locator_official.ui.profile.ProfileViewModel",
                "com.app.locator_official.ui.register.RegisterViewModel",
                "com.app.locator_official.ui.splash.SplashViewModel"
        };
        Object[] viewModelNames = new Object[11];
        viewModelNames[0] = "com.app.locator_official.ui.home.viewmodels.AddressListViewModel";
        viewModelNames[1] = "com.app.locator_official.ui.chat.ChatViewModel";
        viewModelNames[2] = "com.app.locator_official.ui.profile.EditProfileViewModel";
        viewModelNames[3] = "com.app.locator_official.ui.emergency.EmergencyViewModel";
        viewModelNames[4] = "com.app.locator_official.ui.friends.FriendsViewModel";
        viewModelNames[5] = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel";
        System.arraycopy(remainingViewModels, 0, viewModelNames, 6, 5);
        // ImmutableSet.copyOf keeps insertion order and drops duplicates, so a repeated name
        // shrinks the set without error; a slot left null, for example after lengthening the array
        // without filling it, makes copyOf throw NullPointerException.
        Set viewModels = ImmutableSet.copyOf(viewModelNames);

        // A new factory and a new LifecycleHolder are made on every call; FragmentComponentImpl
        // delegates here, so fragments see exactly the same eleven names.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModels,
                new LifecycleHolder(
                        singletonComponent,
                        activityRetainedComponent
                )
        );
    }

    @Override
    public ActivityComponentHolder fragmentComponentBuilder() {
        // Each call returns a new builder; the fragment components it builds all share this
        // activity component and the singleton component.
        return new ActivityComponentHolder(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public void inject() {

    }

    @Override
    public void onStopHook() {
    }

    @Override
    public void onCreateHook() {
    }

    @Override
    public void injectLocator(HomeBaseActivity homeBaseActivity) {
        // The home activity gets only prefs and the ad loader; HomeFragment receives the same two
        // singleton objects through FragmentComponentImpl.perform.
        homeBaseActivity.prefs = singletonComponent.prefsProvider.get();
        homeBaseActivity.adHelper = singletonComponent.adLoaderProvider.get();
    }

    @Override
    public void injectEmergencyActivity() {
    }

    @Override
    public void perform() {

    }

    @Override
    public void injectFriendsActivity() {

    }
}

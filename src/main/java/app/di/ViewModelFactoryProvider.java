/*
 * Supplies the app's view models. The constructor creates eleven FactoryProvider objects tagged 0
 * to 10, and getHiltViewModelMap keys them by fully qualified view model class name. A provider's
 * get switches on its index and builds a new view model from dependencies drawn from the shared
 * SingletonComponentImpl. The constructor index must match each field's type parameter, because
 * get casts its result to T unchecked.
 */
package app.di;

import android.app.Application;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;

import app.core2.AdLoader;
import app.core2.UserPrefs;
import app.fallback.ApiClientHolder;
import app.fallback.WebSocketTask;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import app.websocket.WebSocketClient;

import com.android.billingclient.api.BillingClient;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.emergency.EmergencyViewModel;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.profile.EditProfileViewModel;
import com.app.locator_official.ui.profile.ProfileViewModel;
import com.app.locator_official.ui.register.RegisterViewModel;
import com.app.locator_official.ui.splash.SplashViewModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider extends ViewInjectorBase {

    /**
     * One provider class serves all eleven view models, and only the index picks which one get
     * builds. It keeps both the singleton component and the owning factory, since get reads
     * providers through each.
     */
    public static final class FactoryProvider<T> implements Provider<T> {
        public final SingletonComponentImpl component;
        public final int index;
        public final ViewModelFactoryProvider owner;

        public FactoryProvider(SingletonComponentImpl singletonComponentImpl, ViewModelFactoryProvider viewModelFactoryProvider, int index) {
            this.component = singletonComponentImpl;
            this.owner = viewModelFactoryProvider;
            this.index = index;
        }

        // Builds the view model that belongs to this provider's index.
        @Override // javax.inject.Provider
        public final T get() {
            // Each call builds a new view model, so calling get twice gives two instances that do
            // not share state.
            int index = this.index;
            switch (index) {
                case 0:
                    // Every case except 8 and 9 first calls provideRepository, giving each view
                    // model its own ApiClientHolder.
                    return (T) new AddressListViewModel(ViewModelFactoryProvider.provideRepository(this.owner));
                case 1:
                    ApiClientHolder apiClientHolder = ViewModelFactoryProvider.provideRepository(this.owner);
                    ViewModelFactoryProvider viewModelFactoryProvider = this.owner;
                    // owner.component and component are the same object, since the owner's
                    // constructor passes its singleton component to each provider. Reading through
                    // either gives the same providers.
                    WebSocketClient webSocketClient = viewModelFactoryProvider.component.webSocketProvider.get();
                    UserPrefs userPrefs = this.owner.component.prefsProvider.get();
                    // Each Chat or Splash view model gets its own WebSocketTask, built from the
                    // component's WebSocketClient and UserPrefs.
                    WebSocketTask webSocketTask = new WebSocketTask(webSocketClient, userPrefs);
                    // The Application comes from the component's ApplicationContextModule, which
                    // was built around the running application.
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
                    Geocoder geocoder = component.geocoderProvider.get();
                    return (T) new ChatViewModel(apiClientHolder, webSocketTask, application, geocoder);
                case 2:
                    return (T) new EditProfileViewModel(ViewModelFactoryProvider.provideRepository(this.owner));
                case 3:
                    ApiClientHolder apiClientHolder2 = ViewModelFactoryProvider.provideRepository(this.owner);
                    Application application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationModule);
                    Geocoder geocoder2 = this.component.geocoderProvider.get();
                    // Emergency needs the repository, the Application and a Geocoder. Location
                    // (case 6) needs the same minus the Application.
                    return (T) new EmergencyViewModel(apiClientHolder2, application2, geocoder2);
                case 4:
                    return (T) new FriendsViewModel(ViewModelFactoryProvider.provideRepository(this.owner));
                case 5:
                    ApiClientHolder apiClientHolder3 = ViewModelFactoryProvider.provideRepository(this.owner);
                    Application application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationModule);
                    return (T) new HomeSharedViewModel(apiClientHolder3, application3);
                case 6:
                    ApiClientHolder apiClientHolder4 = ViewModelFactoryProvider.provideRepository(this.owner);
                    Geocoder geocoder3 = this.component.geocoderProvider.get();
                    return (T) new LocationViewModel(apiClientHolder4, geocoder3);
                case 7:
                    return (T) new NotificationsViewModel(ViewModelFactoryProvider.provideRepository(this.owner));
                case 8:
                    UserPrefs userPrefs2 = this.component.prefsProvider.get();
                    // Profile and Register both pair a repository with UserPrefs, but here the
                    // prefs are fetched first.
                    return (T) new ProfileViewModel(ViewModelFactoryProvider.provideRepository(this.owner), userPrefs2);
                case 9:
                    ApiClientHolder apiClientHolder5 = ViewModelFactoryProvider.provideRepository(this.owner);
                    UserPrefs userPrefs3 = this.component.prefsProvider.get();
                    return (T) new RegisterViewModel(apiClientHolder5, userPrefs3);
                case 10:
                    ApiClientHolder apiClientHolder6 = ViewModelFactoryProvider.provideRepository(this.owner);
                    ViewModelFactoryProvider viewModelFactoryProvider2 = this.owner;
                    WebSocketClient webSocketClient2 = viewModelFactoryProvider2.component.webSocketProvider.get();
                    UserPrefs userPrefs4 = this.owner.component.prefsProvider.get();
                    WebSocketTask webSocketTask2 = new WebSocketTask(webSocketClient2, userPrefs4);
                    Application application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
                    UserPrefs userPrefs5 = component.prefsProvider.get();
                    // The BillingClient passed to SplashViewModel comes from
                    // locationManagerProvider.
                    BillingClient locationManager = component.locationManagerProvider.get();
                    AdLoader adLoader = component.adLoaderProvider.get();
                    // SplashViewModel takes the most dependencies: repository, socket task,
                    // application, prefs, the billing client and the ad loader.
                    return (T) new SplashViewModel(apiClientHolder6, webSocketTask2, application4, userPrefs5, locationManager, adLoader);
                default:
                    int invalidIndex = this.index;
                    // Only an index outside 0 to 10 reaches this branch. The AssertionError
                    // carries the index, and the constructor never creates such a provider.
                    throw new AssertionError(invalidIndex);
            }
        }
    }

    /**
     * Each field's type parameter must match the view model its index builds. For example, index 1
     * builds ChatViewModel, so chatViewModelFactory gets it.
     */
    public FactoryProvider<AddressListViewModel> addressListViewModelFactory;
    public FactoryProvider<ChatViewModel> chatViewModelFactory;
    public final SingletonComponentImpl component;
    public FactoryProvider<EditProfileViewModel> editProfileViewModelFactory;
    public FactoryProvider<EmergencyViewModel> emergencyViewModelFactory;
    public FactoryProvider<FriendsViewModel> friendsViewModelFactory;
    public FactoryProvider<HomeSharedViewModel> homeSharedViewModelFactory;
    public FactoryProvider<LocationViewModel> locationViewModelFactory;
    public FactoryProvider<NotificationsViewModel> notificationsViewModelFactory;
    public FactoryProvider<ProfileViewModel> profileViewModelFactory;
    public FactoryProvider<RegisterViewModel> registerViewModelFactory;
    public FactoryProvider<SplashViewModel> splashViewModelFactory;

    public ViewModelFactoryProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.component = singletonComponentImpl;
        // Indices 0 to 10 follow the alphabetical order of the view model names and match the
        // cases in get. If you renumber one, change the other too, or a provider returns the wrong
        // type.
        this.addressListViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 0);
        this.chatViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 1);
        this.editProfileViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 2);
        this.emergencyViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 3);
        this.friendsViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 4);
        this.homeSharedViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 5);
        this.locationViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 6);
        this.notificationsViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 7);
        this.profileViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 8);
        this.registerViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 9);
        this.splashViewModelFactory = new FactoryProvider<>(singletonComponentImpl, this, 10);
    }

    /**
     * Builds a fresh ApiClientHolder on every call around whatever apiProvider supplies.
     */
    public static ApiClientHolder provideRepository(ViewModelFactoryProvider viewModelFactoryProvider) {
        return new ApiClientHolder(viewModelFactoryProvider.component.apiProvider.get());
    }

    // Maps each view model's class name to the provider that creates it.
    @Override // app.di.ViewInjectorBase
    @SuppressWarnings("unchecked")
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 11 matches the number of entries added below.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(11);
        builder.put("com.app.locator_official.ui.home.viewmodels.AddressListViewModel", this.addressListViewModelFactory);
        builder.put("com.app.locator_official.ui.chat.ChatViewModel", this.chatViewModelFactory);
        builder.put("com.app.locator_official.ui.profile.EditProfileViewModel", this.editProfileViewModelFactory);
        builder.put("com.app.locator_official.ui.emergency.EmergencyViewModel", this.emergencyViewModelFactory);
        builder.put("com.app.locator_official.ui.friends.FriendsViewModel", this.friendsViewModelFactory);
        builder.put("com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel", this.homeSharedViewModelFactory);
        builder.put("com.app.locator_official.ui.location.viewmodels.LocationViewModel", this.locationViewModelFactory);
        builder.put("com.app.locator_official.ui.notifications.NotificationsViewModel", this.notificationsViewModelFactory);
        builder.put("com.app.locator_official.ui.profile.ProfileViewModel", this.profileViewModelFactory);
        builder.put("com.app.locator_official.ui.register.RegisterViewModel", this.registerViewModelFactory);
        builder.put("com.app.locator_official.ui.splash.SplashViewModel", this.splashViewModelFactory);
        // A new map is built on each call. Guava's builder throws IllegalArgumentException at
        // build if a key is added twice.
        return builder.build();
    }
}

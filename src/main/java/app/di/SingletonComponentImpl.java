/*
 * Application-wide component: it owns one lazily created instance of each app service (prefs,
 * socket client, ad loader, geocoder, purchase-listener list, BillingClient and the Retrofit
 * ApiService) and hands out the builder for activity-retained components. Each provider field is a
 * DoubleCheck wrapper around a SwitchingProvider, so the first get() builds the object through the
 * switch and later calls return that same object. Bindings can depend on one another: the
 * BillingClient pulls in the listener list, and every binding that needs a context reads the
 * application from applicationModule.
 */
package app.di;

import android.app.Application;
import android.location.Geocoder;

import api.ApiService;
import api.RestartAction;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import billing.CompositePurchasesListener;
import app.core2.AdLoader;
import app.core2.UserPrefs;
import network.LoggingInterceptor;
import network.PrefsInterceptor;
import network.ResponseInterceptor;
import network.RestartInterceptor;
import app.websocket.WebSocketClient;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.locator_official.App;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import api.RetrofitClient;

/**
 * Dagger component
 */
public final class SingletonComponentImpl extends ApplicationInjectorBase {

    public final ApplicationContextModule applicationModule;
    /**
     * self is this; retainedComponentBuilder passes it down so that lower components reach these
     * providers.
     */
    public final SingletonComponentImpl self = this;

    /**
     * Each binding is a SwitchingProvider wrapped by DoubleCheck.provider, and the id chooses the branch in
     * get(). The ids do not follow field order.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        super();

        this.applicationModule = applicationModule;

        // Case 4 reads listenersProvider while building the BillingClient, so it relies on that
        // field being assigned here before any get() is made.
        this.prefsProvider = DoubleCheck.provider(new SwitchingProvider<UserPrefs>(this, 0));
        this.webSocketProvider = DoubleCheck.provider(new SwitchingProvider<WebSocketClient>(this, 1));
        this.adLoaderProvider = DoubleCheck.provider(new SwitchingProvider<AdLoader>(this, 2));
        this.geocoderProvider = DoubleCheck.provider(new SwitchingProvider<Geocoder>(this, 3));
        this.listenersProvider = DoubleCheck.provider(new SwitchingProvider<List<PurchasesUpdatedListener>>(this, 5));
        this.locationManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingClient>(this, 4));
        this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(this, 6));
    }

    @Override
    public void inject(App app) {
        // Creates the UserPrefs singleton at app injection time; the App receives no fields, and
        // app.getClass() throws NullPointerException if app is null.
        UserPrefs userPrefs = this.prefsProvider.get();
        app.getClass();
    }

    public Provider<List<PurchasesUpdatedListener>> listenersProvider;
    /**
     * locationManagerProvider yields the BillingClient built in case 4.
     */
    public Provider<BillingClient> locationManagerProvider;
    public Provider<ApiService> apiProvider;

    public Provider<UserPrefs> prefsProvider;
    public Provider<WebSocketClient> webSocketProvider;
    public Provider<AdLoader> adLoaderProvider;
    public Provider<Geocoder> geocoderProvider;

    @Override
    public ServiceComponentHolder retainedComponentBuilder() {
        return new ServiceComponentHolder(self);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so this component contributes no value for the fragment getContext
        // flag.
        return ImmutableSet.of();
    }

    // Creates each singleton binding by its id.
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final SingletonComponentImpl singletonComponent;
        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            super();
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        /**
         * The casts are unchecked: the id must match the T the provider was declared with, for
         * example id 3 only under Provider<Geocoder>; a mismatch surfaces as a ClassCastException
         * at the caller.
         */
        @SuppressWarnings("unchecked")
        @Override public T get() {
            switch (id) {
                // A new UserPrefs is made on each call over the application; the DoubleCheck
                // wrapper makes this run once for prefsProvider.
                case 0:
                    // UserPrefs provider
                    return (T) new UserPrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));

                case 1:
                    // WebSocket provider
                    return (T) new WebSocketClient();

                case 2:
                    return (T) new AdLoader();

                case 3:
                    // Geocoder provider
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);
                    // Locale.getDefault() is read only once, on the first get(), and the resulting
                    // Geocoder keeps that locale.
                    return (T) new Geocoder(application, Locale.getDefault());

                case 4:
                    Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);
                    // Takes the singleton list from case 5, so the composite listener and every
                    // injected purchaseListeners field share one list object.
                    List<PurchasesUpdatedListener> listeners = singletonComponent.listenersProvider.get();
                    internal.Intrinsics.checkNotNullParameter(listeners, "listeners");

                    CompositePurchasesListener rawAPI = new CompositePurchasesListener(listeners);

                    // No startConnection call is made here; the client is only built with the
                    // composite listener and pending purchases enabled.
                    return (T) BillingClient.newBuilder(app).setListener(rawAPI).enablePendingPurchases().build();

                case 5:
                    // Listeners provider
                    return (T) new ArrayList<>();

                case 6:

                    Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);

                    RetrofitClient retrofitHolder = new RetrofitClient();
                    // This UserPrefs is created here for the interceptor and is a different object
                    // from the one prefsProvider holds.
                    UserPrefs prefs = new UserPrefs(applicationContext);

                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList adapterFactories = new ArrayList<>();

                    // The base is whatever the system property holds, or the fallback, followed by
                    // /api/; Retrofit rejects a base URL that does not end in a slash, and the
                    // suffix supplies one.
                    retrofitBuilder.baseUrl(System.getProperty("locator.server", "https://backend.example") + "/api/");

                    adapterFactories.add(RxJava3CallAdapterFactory.create());
                    // Converter order is preserved: Retrofit's built-in converters go first, then
                    // the scalars converter, then the Gson converter.
                    converterFactories.add(ScalarsConverterFactory.create());

                    Gson gson = new Gson();
                    converterFactories.add(GsonConverterFactory.create(gson));

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    internal.Intrinsics.checkNotNullParameter(unit, "unit");
                    // Connect and read both time out after 60 seconds, while the write timeout
                    // keeps OkHttp's default.
                    clientBuilder.connectTimeout(60, unit);
                    clientBuilder.readTimeout(60, unit);

                    PrefsInterceptor interceptor = new PrefsInterceptor(prefs);
                    // Application interceptors run in the order they are added: prefs, restart,
                    // logging, response on the way out, and the reverse on the way back, so
                    // logging sees the request after the first two have handled it.
                    clientBuilder.addInterceptor(interceptor);

                    // RestartAction gets its own new RetrofitClient, separate from the Retrofit
                    // instance built below.
                    RestartAction restartAutoConnect = new RestartAction(retrofitHolder, applicationContext);
                    RestartInterceptor restartInterceptor = new RestartInterceptor(applicationContext, restartAutoConnect);
                    clientBuilder.addInterceptor(restartInterceptor);

                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    clientBuilder.addInterceptor(loggingInterceptor);

                    ResponseInterceptor responseInterceptor = new ResponseInterceptor();
                    clientBuilder.addInterceptor(responseInterceptor);

                    OkHttpClient okClient = clientBuilder.build();

                    ArrayList callAdapterFactories = new ArrayList<>(adapterFactories);
                    // callAdapterFactories() returns the builder's own list, so addAll puts the
                    // RxJava3 adapter ahead of Retrofit's default adapters, which build() appends
                    // later.
                    retrofitBuilder.callAdapterFactories().addAll(callAdapterFactories);

                    List converters = retrofitBuilder.converterFactories();
                    converters.addAll(converterFactories);

                        // create() returns a dynamic proxy, and each ApiService call made through
                        // it goes through okClient and its four interceptors.
                        Object proxy = retrofitBuilder.client(okClient).build().create(ApiService.class);
                        internal.Intrinsics.checkNotNullExpressionValue(proxy, "RetrofitClient().build(\n\u2026e(LocatorApi::class.java)");

                        return (T) proxy;
            }

            // Reached only for an id outside 0 to 6, for example a new provider given id 7 without
            // a matching case.
            throw new AssertionError(id);
        }
    }
}

package app.di;

import android.app.Application;
import android.location.Geocoder;

import api.ApiService;
import api.RestartAction;
import base.ModuleUtils;
import billing.CompositePurchasesListener;
import app.core2.AdLoader;
import app.core2.UserPrefs;
import network.LoggingInterceptor;
import network.PrefsInterceptor;
import network.ResponseInterceptor;
import network.RestartInterceptor;
import app.websocket.WebSocketClient;
import com.app.locator_official.App;
import com.google.common.collect.p0_2;
import com.google.common.collect.z_2;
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
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import mh.d0_2;
import mh.e0_2;
import mh.v_2;

import xg.q_2;
import xg.u_2;

/**
 * Dagger component
 */
public final class SingletonComponentImpl extends ApplicationInjectorBase {

    public final gf.a_2 applicationModule;
    public final SingletonComponentImpl self = this;

    /**
     * Each binding is a SwitchingProvider wrapped by jf.a_2.a, and the id chooses the branch in
     * get(). The ids do not follow field order.
     */
    public SingletonComponentImpl(gf.a_2 applicationModule) {
        super();

        this.applicationModule = applicationModule;

        this.prefsProvider = jf.a_2.a(new SwitchingProvider<UserPrefs>(this, 0));
        this.webSocketProvider = jf.a_2.a(new SwitchingProvider<WebSocketClient>(this, 1));
        this.settingsProvider = jf.a_2.a(new SwitchingProvider<AdLoader>(this, 2));
        this.geocoderProvider = jf.a_2.a(new SwitchingProvider<Geocoder>(this, 3));
        // This is assigned before locationManagerProvider because the id-4 branch reads this
        // field.
        this.listenersProvider = jf.a_2.a(new SwitchingProvider<List<l2.p_2>>(this, 5));
        this.locationManagerProvider = jf.a_2.a(new SwitchingProvider<l2.c_2>(this, 4));
        this.apiProvider = jf.a_2.a(new SwitchingProvider<ApiService>(this, 6));
    }

    @Override
    public void inject(App app) {
        // Prefs are fetched first. app.getClass() then throws NullPointerException for a null app,
        // and no field of app is set.
        UserPrefs userPrefs = this.prefsProvider.get();
        app.getClass();
    }

    public zf.a_2<List<l2.p_2>> listenersProvider;
    public zf.a_2<l2.c_2> locationManagerProvider;
    public zf.a_2<ApiService> apiProvider;

    public zf.a_2<UserPrefs> prefsProvider;
    public zf.a_2<WebSocketClient> webSocketProvider;
    public zf.a_2<AdLoader> settingsProvider;
    public zf.a_2<Geocoder> geocoderProvider;

    @Override
    public ServiceComponentHolder c() {
        return new ServiceComponentHolder(self);
    }

    @Override
    public p0_2 b() {
        int ignored = z_2.s;
        return p0_2.z;
    }

    // Creates each singleton binding by its id.
    public static final class SwitchingProvider<T> implements zf.a_2<T> {

        public final SingletonComponentImpl singletonComponent;
        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            super();
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        /**
         * Every call builds a new object. Ids outside 0 to 6 reach the AssertionError carrying the
         * id.
         */
        @SuppressWarnings("unchecked")
        @Override public T get() {
            switch (id) {
                case 0:
                    // UserPrefs provider
                    return (T) new UserPrefs(ModuleUtils.getApplication(singletonComponent.applicationModule));

                case 1:
                    // WebSocket provider
                    return (T) new WebSocketClient();

                case 2:
                    return (T) new AdLoader();

                case 3:
                    // Geocoder provider
                    Application application = ModuleUtils.getApplication(singletonComponent.applicationModule);
                    return (T) new Geocoder(application, Locale.getDefault());

                case 4:
                    Application app = ModuleUtils.getApplication(singletonComponent.applicationModule);
                    // The listeners come from the id-5 provider field rather than a new list, so
                    // the billing object's listener source matches the one injected into
                    // activities.
                    List<l2.p_2> listeners = singletonComponent.listenersProvider.get();
                    kg.i_2.f(listeners, "listeners");

                    CompositePurchasesListener rawAPI = new CompositePurchasesListener(listeners);

                    return (T) new l2.d_2(true, app, rawAPI);

                case 5:
                    // Listeners provider
                    return (T) new ArrayList<>();

                case 6:

                    Application applicationContext = ModuleUtils.getApplication(singletonComponent.applicationModule);

                    kg.h_2 retrofitHolder = new kg.h_2();
                    // This is a separate UserPrefs instance, not the one from prefsProvider.
                    // PrefsInterceptor reads this one.
                    UserPrefs prefs = new UserPrefs(applicationContext);

                    mh.z_2 platform = mh.z_2.c;

                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList adapterFactories = new ArrayList<>();

                    q_2.l.getClass();
                    q_2.a_2 urlBuilder = new q_2.a_2();
                    urlBuilder.c(null, "https://backend.example/api/");
                    q_2 baseUrl = urlBuilder.a();
                    List<String> pathSegments = baseUrl.g;
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }

                    adapterFactories.add(new nh.h_2());
                    // Converter order is preserved: mh.a_2 goes first, then ph.c_2, then the Gson
                    // converter, then v_2.a when platform.a is set.
                    converterFactories.add(new ph.c_2());

                    Gson gson = new Gson();
                    converterFactories.add(new oh.a_2(gson));

                    u_2.a_2 clientBuilder = new u_2.a_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    kg.i_2.f(unit, "unit");
                    clientBuilder.y = yg.c_2.b(unit);
                    clientBuilder.z = yg.c_2.b(unit);

                    PrefsInterceptor interceptor = new PrefsInterceptor(prefs);
                    // Interceptors run in the order they are added: prefs, restart, logging, then
                    // response. Reordering changes what later ones see.
                    clientBuilder.c.add(interceptor);

                    RestartAction restartAutoConnect = new RestartAction(retrofitHolder, applicationContext);
                    RestartInterceptor restartInterceptor = new RestartInterceptor(applicationContext, restartAutoConnect);
                    clientBuilder.c.add(restartInterceptor);

                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    clientBuilder.c.add(loggingInterceptor);

                    ResponseInterceptor responseInterceptor = new ResponseInterceptor();
                    clientBuilder.c.add(responseInterceptor);

                    u_2 okClient = new u_2(clientBuilder);

                    Executor executor = platform.a();
                    // Configured adapter factories come before the defaults. When platform.a is
                    // set, mh.e_2.a goes before the executor-based default.
                    ArrayList callAdapterFactories = new ArrayList<>(adapterFactories);
                    mh.j_2 defaultCallAdapter = new mh.j_2(executor);
                    callAdapterFactories.addAll(platform.a
                            ? Arrays.asList(new mh.c_2.a_2[]{mh.e_2.a, defaultCallAdapter})
                            : Collections.singletonList(defaultCallAdapter));

                    // Capacity is one slot for mh.a_2, plus the configured factories, plus one
                    // more when platform.a is set. With the two factories here that is 3 or 4.
                    ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                    converters.add(new mh.a_2());
                    converters.addAll(converterFactories);
                    converters.addAll(platform.a ? Collections.singletonList(v_2.a) : Collections.emptyList());

                    e0_2 retrofitReal2 = new e0_2(okClient, baseUrl, Collections.unmodifiableList(converters),
                            Collections.unmodifiableList(callAdapterFactories), executor);

                    // The service type, and every interface it extends, must be an interface
                    // without type parameters. The queue walks the extended interfaces
                    // breadth-first.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    } else {
                        ArrayDeque queue = new ArrayDeque(1);
                        queue.add(ApiService.class);

                        while (!queue.isEmpty()) {
                            Class candidate = (Class) queue.removeFirst();
                            if (candidate.getTypeParameters().length != 0) {
                                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                                message.append(candidate.getName());
                                // ApiService is named in the message only when the offender is one
                                // of its super-interfaces.
                                if (candidate != ApiService.class) {
                                    message.append(" which is an interface of ");
                                    message.append(ApiService.class.getName());
                                }

                                throw new IllegalArgumentException(message.toString());
                            }

                            for (Class parent : candidate.getInterfaces()) {
                                queue.add(parent);
                            }
                        }

                        // When g is set, methods are passed to b() up front. Static methods are
                        // always skipped, and default methods are skipped only when
                        // currentPlatform.a is set.
                        if (retrofitReal2.g) {
                            mh.z_2 currentPlatform = mh.z_2.c;

                            for (Method method : ApiService.class.getDeclaredMethods()) {
                                boolean isDefault = currentPlatform.a && method.isDefault();
                                if (!isDefault && !Modifier.isStatic(method.getModifiers())) {
                                    retrofitReal2.b(method);
                                }
                            }
                        }

                        // All ApiService calls on the returned proxy are routed through d0_2 over
                        // retrofitReal2.
                        Object proxy = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                                new Class[]{ApiService.class}, new d0_2(retrofitReal2));
                        kg.i_2.e(proxy, "RetrofitClient().build(\n\u2026e(LocatorApi::class.java)");

                        return (T) proxy;
                    }
            }

            throw new AssertionError(id);
        }
    }
}

/*
 * Wires the application's object graph by hand: the constructor turns an AppModule, AppConfig,
 * HttpModule, handler and scope into providers, each built from factories that take providers made
 * earlier, so the statements must stay in dependency order. A central controller provider and the
 * local and remote store providers fan out into action, event, state, content, list and page
 * handlers. These are gathered, together with handler collections from the config, into provider
 * sets that are handed to registry factories. Session, request-execution and root-state factories
 * then consume those registries. createSnapshot and createPreview read the registries on demand,
 * while getRootState and getNavigator override BaseComponent to expose two of the stored
 * providers.
 */
package app.core;

import java.util.List;

import app.cache.Cache;
import app.common.SharedFactories;
import app.dispatch.Schedulers;
import app.network.HttpModule;
import app.registry.IndexedRegistryFactory;
import app.viewmodel.ParcelAndCacheHandler;

/**
 * Every dependency is a public final field assigned once in the constructor; most are typed only
 * as the raw Provider, so callers cast the result of get(), as the methods below do.
 */
public final class AppComponent extends BaseComponent {

    public final AppModule appModule;

    public final RepositoryFactory repositoryFactory;

    public final AppConfig settings;

    public final ServiceFactory serviceFactory;

    /**
     * Must be assigned before controllerProvider, because ControllerFactory takes it as one of its
     * arguments.
     */
    public final Provider remoteServiceProvider;

    /**
     * Shared source for ControllerActionFactory, ControllerEventFactory, ControllerStateFactory,
     * ControllerContentFactory and DetailActionFactory, which are added to the action, event,
     * state, content and detail provider sets.
     */
    public final Provider controllerProvider;

    public final Provider actionRegistryProvider;

    /**
     * Read together with remoteStoreProvider by the sync, merge, list and page handler factories,
     * so both must be assigned before any of those four.
     */
    public final Provider localStoreProvider;

    public final Provider remoteStoreProvider;

    public final Provider syncHandlerProvider;

    public final Provider defaultHandlerProvider;

    public final Provider eventRegistryProvider;

    public final Provider mergeHandlerProvider;

    public final Provider fallbackHandlerProvider;

    public final Provider optionHandlerProvider;

    /**
     * Used twice: by the FallbackHandlerFactory that goes into the option set, and directly by
     * RootStateFactory.
     */
    public final Provider constantsProvider;

    public final Provider optionRegistryProvider;

    public final Provider stateRegistryProvider;

    public final Provider requestHandlerProvider;

    public final Provider requestRegistryProvider;

    public final Provider displayHandlerProvider;

    public final Provider displayRegistryProvider;

    public final Provider cachedHandlerProvider;

    public final Provider contentRegistryProvider;

    public final Provider actionHandlerProvider;

    public final Provider navigationHandlerProvider;

    public final Provider navigationRegistryProvider;

    public final Provider screenRegistryProvider;

    public final Provider listHandlerProvider;

    public final Provider listRegistryProvider;

    public final Provider detailHandlerProvider;

    public final Provider pageHandlerProvider;

    public final Provider pageRegistryProvider;

    public final Provider sessionProvider;

    /**
     * The one RequestFactory over the HttpModule; the constructor also reaches it as requests,
     * boundRequests and executorRequests, and passes it to the HTTP client, remote service,
     * controller, store, option, request handler, pipeline, executor, session and request queue
     * factories.
     */
    public final RequestFactory dataSource;

    public final Provider requestQueueProvider;

    public final Provider scopeStateProvider;

    /**
     * Typed as DelayedProvider because it is created empty and handed to the root action, event,
     * effect, reducer and middleware factories before the RootStateFactory that consumes them
     * exists; its delegate is filled in as the constructor's last step.
     */
    public final DelayedProvider rootStateProvider;

    public final Provider rootActionsProvider;

    public final Provider rootEventsProvider;

    public final Provider rootEffectsProvider;

    public final Provider rootReducerProvider;

    public final Provider rootMiddlewareProvider;

    public final Provider sharedProvider;

    /**
     * Built over the component's single Cache and the HTTP client, and the only single provider in
     * the interceptor set.
     */
    public final Provider cacheProvider;

    public final Provider httpClient;

    /**
     * Built from a provider set holding cacheProvider plus the config's primary and secondary
     * interceptor collections; it feeds RequestExecutorFactory and is also what getNavigator
     * returns.
     */
    public final Provider requestInterceptors;

    public final Provider sharedBindingProvider;

    /**
     * module and config are kept as fields, while httpModule, handler and scope are used only to
     * build factories and are not stored.
     */
    public AppComponent(AppModule module, AppConfig config, HttpModule httpModule, ParcelAndCacheHandler handler,
            AppScope scope) {
        this.appModule = module;
        this.settings = config;
        // One Cache per component, shared by CacheFactory, CachedHandlerFactory and
        // CachedActionFactory (the last two through the alias boundCache), so all three see the
        // same instance.
        Cache cache = new Cache();
        this.dataSource = new RequestFactory(httpModule);
        Provider baseProvider = config.endpointProvider;
        AppLifecycle lifecycle = module.lifecycle;
        // Needs the config endpoint, the request factory and the module lifecycle; it has to exist
        // before cacheProvider and cachedHandlerProvider, which both take it, the second under the
        // local name client.
        this.httpClient = Providers.create(new HttpClientFactory(baseProvider, this.dataSource, lifecycle));
        cacheProvider = Providers.create(new CacheFactory(cache, this.httpClient, 1));
        int providerCount = ProviderSetFactory.DEFAULT_CAPACITY;
        // The integer given when each list is obtained matches the number of add calls that follow
        // on that list, here one provider and two interceptor collections; every provider set
        // below follows the same pattern.
        List providers = com.onesignal.h1_2.p(1);
        List dependencies = com.onesignal.h1_2.p(2);
        dependencies.add(config.primaryInterceptors);
        dependencies.add(config.secondaryInterceptors);
        providers.add(cacheProvider);
        // The first list holds single providers and the second the plural-named config
        // collections; each registry below is assembled this way.
        ProviderSetFactory providerSet = new ProviderSetFactory(providers, dependencies);
        requestInterceptors = Providers.create(new InterceptorFactory(1, providerSet));
        // Also reached as shared and sharedDependency, and passed to the shared binding, the
        // default, fallback, option, display, navigation and detail handler factories, and
        // RequestExecutorFactory.
        this.sharedProvider = Providers.create(SharedFactories.SHARED);
        Provider executorProvider = module.executorProvider;
        this.sharedBindingProvider = Providers.create(new SharedBindingFactory(this.sharedProvider, executorProvider, 0));
        this.repositoryFactory = new RepositoryFactory(httpModule);
        serviceFactory = new ServiceFactory(httpModule);
        Provider databaseProvider = module.databaseProvider;
        Provider preferencesProvider = module.preferencesProvider;
        Provider environmentProvider = config.environmentProvider;
        RepositoryFactory repositories = this.repositoryFactory;
        Provider sharedBinding = this.sharedBindingProvider;
        remoteServiceProvider = Providers.create(new RemoteServiceFactory(databaseProvider, preferencesProvider,
                this.dataSource, serviceFactory, environmentProvider));
        // Both bindings wrap the handler passed to the constructor, which HandlerScope wraps again
        // further down.
        HandlerBindingFactory handlerBinding = new HandlerBindingFactory(1, handler);
        ParcelBindingFactory parcelBinding = new ParcelBindingFactory(1, handler);
        ContextHolder context = module.context;
        // The same default scheduler is reused by many factories below, including the controller
        // action, event, content and detail factories and the sync, list and page handlers.
        TaskScheduler scheduler = Schedulers.DEFAULT;
        Provider controllerExecutor = module.executorProvider;
        Provider timeProvider = module.timeProvider;
        Provider userProvider = config.userProvider;
        Provider analyticsProvider = module.analyticsProvider;
        Provider sessionStoreProvider = config.sessionStoreProvider;
        StateRegistryFactory stateRegistryFactory = module.stateRegistryFactory;
        Provider controllerEnvironment = config.environmentProvider;
        Provider shared = this.sharedProvider;
        Provider client = this.httpClient;
        RequestFactory requests = this.dataSource;
        RepositoryFactory boundRepositories;
        // boundRepositories is assigned inline here and reused by LocalStoreFactory; it holds the
        // same object as the repositoryFactory field.
        controllerProvider = Providers.create(new ControllerFactory(context, controllerExecutor, timeProvider,
                boundRepositories = repositories, this.dataSource, userProvider, remoteServiceProvider, handlerBinding,
                parcelBinding, analyticsProvider, sessionStoreProvider, stateRegistryFactory, controllerEnvironment));
        ControllerActionFactory controllerActions = new ControllerActionFactory(controllerProvider, scheduler, 0);
        List providers2 = com.onesignal.h1_2.p(3);
        List dependencies2 = com.onesignal.h1_2.p(2);
        providers2.add(config.primaryActionHandler);
        dependencies2.add(config.primaryActionHandlers);
        dependencies2.add(config.secondaryActionHandlers);
        providers2.add(sharedBinding);
        providers2.add(controllerActions);
        ProviderSetFactory providerSet2 = new ProviderSetFactory(providers2, dependencies2);
        // Combines the config's primary action handler, the shared binding and the controller
        // actions with two config collections; actionHandlerProvider later wraps this registry.
        actionRegistryProvider = Providers.create(new IndexedRegistryFactory(2, providerSet2));
        ContextHolder storeContext = module.context;
        Provider storageProvider = module.storageProvider;
        Provider fileSystemProvider = module.fileSystemProvider;
        Provider storeDatabase = module.databaseProvider;
        localStoreProvider = Providers.create(new LocalStoreFactory(storeContext, storageProvider, fileSystemProvider,
                boundRepositories, requests, storeDatabase, 0));
        ContextHolder remoteContext = module.context;
        Provider remoteStorage = module.storageProvider;
        Provider remoteDatabase = module.databaseProvider;
        Provider localeProvider = module.localeProvider;
        Provider syncPolicyProvider = config.syncPolicyProvider;
        remoteStoreProvider = Providers.create(new RemoteStoreFactory(remoteContext, remoteStorage, repositories,
                requests, remoteDatabase, localeProvider, syncPolicyProvider));
        // Joins the local and remote stores on the default scheduler and becomes one of the five
        // single providers in the event set.
        syncHandlerProvider = Providers.create(new SyncHandlerFactory(localStoreProvider, scheduler,
                remoteStoreProvider, 0));
        Provider defaultHandlerExecutor = module.executorProvider;
        Provider sharedDependency;
        // sharedDependency is assigned inline here, so the later fallback, option, display,
        // navigation and detail factories that read it rely on this statement running first.
        defaultHandlerProvider = Providers.create(new DefaultHandlerFactory(sharedDependency = shared,
                defaultHandlerExecutor, 1));
        ControllerEventFactory controllerEvents = new ControllerEventFactory(controllerProvider, scheduler, 0);
        List providers3 = com.onesignal.h1_2.p(5);
        List dependencies3 = com.onesignal.h1_2.p(2);
        providers3.add(config.primaryEventHandler);
        providers3.add(config.secondaryEventHandler);
        dependencies3.add(config.primaryEventHandlers);
        dependencies3.add(config.secondaryEventHandlers);
        providers3.add(syncHandlerProvider);
        providers3.add(defaultHandlerProvider);
        providers3.add(controllerEvents);
        ProviderSetFactory providerSet3 = new ProviderSetFactory(providers3, dependencies3);
        // Five single providers and two collections; the alias eventRegistry later carries this
        // provider into SessionFactory.
        eventRegistryProvider = Providers.create(new EventRegistryFactory(1, providerSet3));
        mergeHandlerProvider = Providers.create(new MergeHandlerFactory(localStoreProvider, remoteStoreProvider));
        Provider fallbackExecutor = module.executorProvider;
        fallbackHandlerProvider = Providers.create(new FallbackHandlerFactory(sharedDependency, fallbackExecutor, 0));
        Provider optionExecutor = module.executorProvider;
        optionHandlerProvider = Providers.create(new OptionHandlerFactory(sharedDependency, optionExecutor, 0));
        constantsProvider = Providers.create(ConstantBindings.INSTANCE);
        // Not the same as fallbackHandlerProvider: this instance wraps constantsProvider with the
        // scheduler, is not passed through Providers.create, and goes only into the option set.
        FallbackHandlerFactory constantHandler = new FallbackHandlerFactory(constantsProvider, scheduler, 2);
        List providers4 = com.onesignal.h1_2.p(2);
        List dependencies4 = com.onesignal.h1_2.p(1);
        Provider eventRegistry = eventRegistryProvider;
        dependencies4.add(config.optionHandlers);
        providers4.add(optionHandlerProvider);
        providers4.add(constantHandler);
        ProviderSetFactory providerSet4 = new ProviderSetFactory(providers4, dependencies4);
        RequestFactory boundRequests;
        // boundRequests is assigned inline and reused by RequestHandlerFactory just below.
        optionRegistryProvider = Providers.create(new OptionRegistryFactory(providerSet4, boundRequests = requests, 1));
        OptionActionFactory optionActions = new OptionActionFactory(optionRegistryProvider, scheduler, 0);
        ControllerStateFactory controllerState = new ControllerStateFactory(controllerProvider, 1);
        List providers5 = com.onesignal.h1_2.p(6);
        List dependencies5 = com.onesignal.h1_2.p(2);
        Provider localStore = localStoreProvider;
        providers5.add(config.primaryStateHandler);
        providers5.add(config.secondaryStateHandler);
        dependencies5.add(config.primaryStateHandlers);
        dependencies5.add(config.secondaryStateHandlers);
        providers5.add(mergeHandlerProvider);
        providers5.add(fallbackHandlerProvider);
        providers5.add(optionActions);
        providers5.add(controllerState);
        ProviderSetFactory providerSet5 = new ProviderSetFactory(providers5, dependencies5);
        // Mixes the store merge handler, the fallback handler, option actions and controller state
        // with the config's state handlers, so the option registry must be built before this line.
        stateRegistryProvider = Providers.create(new StateRegistryFactory(0, providerSet5));
        Provider requestPreferences = module.preferencesProvider;
        // Built from the request factory and the module preferences; the request registry reaches
        // it only through RequestActionFactory.
        requestHandlerProvider = Providers.create(new RequestHandlerFactory(boundRequests, requestPreferences, 1));
        RequestActionFactory requestActions = new RequestActionFactory(requestHandlerProvider, scheduler, 0);
        List providers6 = com.onesignal.h1_2.p(1);
        List dependencies6 = com.onesignal.h1_2.p(1);
        dependencies6.add(config.requestHandlers);
        providers6.add(requestActions);
        ProviderSetFactory providerSet6 = new ProviderSetFactory(providers6, dependencies6);
        requestRegistryProvider = Providers.create(new ContentRegistryFactory(providerSet6, 1));
        Provider displayExecutor = module.executorProvider;
        displayHandlerProvider = Providers.create(new DisplayHandlerFactory(sharedDependency, displayExecutor, 0));
        List providers7 = com.onesignal.h1_2.p(1);
        List dependencies7 = com.onesignal.h1_2.p(1);
        dependencies7.add(config.displayHandlers);
        providers7.add(displayHandlerProvider);
        ProviderSetFactory providerSet7 = new ProviderSetFactory(providers7, dependencies7);
        displayRegistryProvider = Providers.create(new IndexedRegistryFactory(3, providerSet7));
        Cache boundCache;
        // Pairs the shared cache with the HTTP client, then joins the content set as one of its
        // six single providers.
        cachedHandlerProvider = Providers.create(new CachedHandlerFactory(boundCache = cache, client, 2));
        ControllerContentFactory controllerContent = new ControllerContentFactory(controllerProvider, scheduler, 0);
        List providers8 = com.onesignal.h1_2.p(6);
        List dependencies8 = com.onesignal.h1_2.p(3);
        providers8.add(config.primaryContentHandler);
        providers8.add(config.secondaryContentHandler);
        providers8.add(config.tertiaryContentHandler);
        dependencies8.add(config.primaryContentHandlers);
        dependencies8.add(config.secondaryContentHandlers);
        dependencies8.add(config.tertiaryContentHandlers);
        providers8.add(config.additionalContentHandler);
        providers8.add(cachedHandlerProvider);
        providers8.add(controllerContent);
        ProviderSetFactory providerSet8 = new ProviderSetFactory(providers8, dependencies8);
        // Six single providers and three collections; the result is also passed to
        // RequestExecutorFactory.
        contentRegistryProvider = Providers.create(new ContentRegistryFactory(providerSet8, 0));
        // CachedActionFactory combines this with the shared cache, and that combination goes into
        // the navigation set.
        actionHandlerProvider = Providers.create(new ActionHandlerFactory(actionRegistryProvider, 0));
        CachedActionFactory cachedActions = new CachedActionFactory(boundCache, actionHandlerProvider, 1);
        Provider navigationExecutor = module.executorProvider;
        navigationHandlerProvider = Providers.create(new NavigationHandlerFactory(sharedDependency,
                navigationExecutor, 0));
        List providers9 = com.onesignal.h1_2.p(2);
        List dependencies9 = com.onesignal.h1_2.p(1);
        dependencies9.add(config.navigationHandlers);
        providers9.add(cachedActions);
        providers9.add(navigationHandlerProvider);
        ProviderSetFactory providerSet9 = new ProviderSetFactory(providers9, dependencies9);
        navigationRegistryProvider = Providers.create(new NavigationRegistryFactory(providerSet9, 1));
        HandlerScope handlerScope;
        // handlerScope and boundScope name one HandlerScope over the constructor's handler, shared
        // by the screen source, scope state source, root environment, root factories and
        // RootStateFactory.
        HandlerScope boundScope = handlerScope = new HandlerScope(handler);
        ScreenSourceFactory screenSource = new ScreenSourceFactory(boundScope);
        Provider screenExecutor = module.executorProvider;
        ScreenHandlerFactory screenHandler = new ScreenHandlerFactory(screenSource, screenExecutor);
        List providers10 = com.onesignal.h1_2.p(1);
        List dependencies10 = com.onesignal.h1_2.p(1);
        dependencies10.add(config.screenHandlers);
        providers10.add(screenHandler);
        ProviderSetFactory providerSet10 = new ProviderSetFactory(providers10, dependencies10);
        screenRegistryProvider = Providers.create(new ScreenRegistryFactory(providerSet10));
        Provider localStoreRef;
        // localStoreRef is assigned inline here and reused by PageHandlerFactory.
        listHandlerProvider = Providers.create(new ListHandlerFactory(localStoreRef = localStore, scheduler,
                remoteStoreProvider, 1));
        List providers11 = com.onesignal.h1_2.p(1);
        // The list set and the page set get no collection entries: their second list is obtained
        // with zero and nothing is added to it.
        List dependencies11 = com.onesignal.h1_2.p(0);
        providers11.add(listHandlerProvider);
        ProviderSetFactory providerSet11 = new ProviderSetFactory(providers11, dependencies11);
        listRegistryProvider = Providers.create(new ListRegistryFactory(providerSet11, 1));
        Provider detailExecutor = this.appModule.executorProvider;
        detailHandlerProvider = Providers.create(new RequestHandlerFactory(sharedDependency, detailExecutor, 0));
        DetailActionFactory detailActions = new DetailActionFactory(controllerProvider, scheduler, 1);
        List providers12 = com.onesignal.h1_2.p(2);
        List dependencies12 = com.onesignal.h1_2.p(1);
        dependencies12.add(this.settings.detailHandlers);
        providers12.add(detailHandlerProvider);
        providers12.add(detailActions);
        ProviderSetFactory providerSet12 = new ProviderSetFactory(providers12, dependencies12);
        // Not passed through Providers.create; it goes directly into PageRegistryFactory along
        // with the page set and the module's time provider.
        DetailRegistryFactory detailRegistry = new DetailRegistryFactory(providerSet12);
        this.pageHandlerProvider = Providers.create(new PageHandlerFactory(localStoreRef, scheduler,
                remoteStoreProvider, 0));
        List providers13 = com.onesignal.h1_2.p(1);
        List dependencies13 = com.onesignal.h1_2.p(0);
        providers13.add(this.pageHandlerProvider);
        ProviderSetFactory providerSet13 = new ProviderSetFactory(providers13, dependencies13);
        Provider pageTimeProvider = this.appModule.timeProvider;
        pageRegistryProvider = Providers.create(new PageRegistryFactory(detailRegistry, providerSet13,
                pageTimeProvider));
        ApiFactory api = new ApiFactory(httpModule);
        AppConfig pipelineConfig = this.settings;
        Provider retryPolicyProvider = pipelineConfig.retryPolicyProvider;
        Provider timeoutProvider = pipelineConfig.timeoutProvider;
        // Combines requests, the API factory, the config's retry and timeout providers and the
        // service factory, and is used only by RequestExecutorFactory.
        RequestPipelineFactory requestPipeline = new RequestPipelineFactory(this.dataSource, api, retryPolicyProvider,
                serviceFactory, timeoutProvider);
        List providers14 = com.onesignal.h1_2.p(1);
        List dependencies14 = com.onesignal.h1_2.p(1);
        dependencies14.add(this.settings.extensionHandlers);
        providers14.add(this.settings.primaryExtensionHandler);
        ProviderSetFactory providerSet14 = new ProviderSetFactory(providers14, dependencies14);
        // Built from one config handler plus one config collection, and handed only to
        // RequestExecutorFactory.
        ExtensionRegistryFactory extensionRegistry = new ExtensionRegistryFactory(providerSet14);
        RequestFactory executorRequests = this.dataSource;
        AppConfig sessionConfig = this.settings;
        RequestPolicy requestPolicy = sessionConfig.requestPolicy;
        // Gathers the request side, namely repositories, requests, interceptors, content registry,
        // request policy, pipeline, shared provider and extension registry, and is passed only to
        // RootStateFactory.
        RequestExecutorFactory requestExecutor = new RequestExecutorFactory(this.repositoryFactory, executorRequests,
                requestInterceptors, contentRegistryProvider, requestPolicy, requestPipeline, this.sharedProvider,
                extensionRegistry);
        SessionInputFactory sessionInput = new SessionInputFactory(scope);
        SessionOutputFactory sessionOutput = new SessionOutputFactory(scope);
        SessionStateFactory sessionState = new SessionStateFactory(scope);
        Provider sessionEndpoint = sessionConfig.endpointProvider;
        DeviceInfo deviceInfo = this.appModule.deviceInfo;
        NetworkMonitor networkMonitor = sessionConfig.networkMonitor;
        // Its input, output and state factories all come from the same scope; the finished
        // provider reaches RootStateFactory through the FallbackHandlerFactory built next.
        sessionProvider = Providers.create(new SessionFactory(sessionInput, sessionOutput, sessionState,
                stateRegistryProvider, eventRegistry, displayRegistryProvider, sessionEndpoint, executorRequests,
                deviceInfo, networkMonitor, 0));
        FallbackHandlerFactory sessionHandler = new FallbackHandlerFactory(scope, sessionProvider);
        Provider requestQueue;
        // The field goes to RootEnvironment and the alias requestQueue to RootStateFactory; both
        // name one provider.
        this.requestQueueProvider = requestQueue = Providers.create(new ActionHandlerFactory(this.dataSource, 1));
        HandlerBindingFactory scopeBinding = new HandlerBindingFactory(2, scope);
        ScopeEventFactory scopeEvents = new ScopeEventFactory(2, scope);
        ScopeStateSource scopeStateSource = new ScopeStateSource(boundScope);
        Provider scopeState;
        this.scopeStateProvider = scopeState = Providers.create(new ScopeStateFactory(scopeStateSource, 0));
        AppModule environmentModule = this.appModule;
        ResourceLoader resourceLoader = environmentModule.resourceLoader;
        NetworkMonitor environmentMonitor = this.settings.networkMonitor;
        Provider environmentExecutor = environmentModule.executorProvider;
        // Bundles resources, connectivity, the request queue, scope bindings and scope state; it
        // is consumed by the middleware factory and by RootStateFactory.
        RootEnvironment rootEnvironment = new RootEnvironment(resourceLoader, environmentMonitor,
                this.requestQueueProvider, boundScope, scopeBinding, scopeEvents, environmentExecutor,
                this.scopeStateProvider);
        // Created empty so that the root factories below can hold it before the real root state
        // provider exists.
        rootStateProvider = new DelayedProvider();
        Provider rootActions;
        // Each of the five root factories receives the DelayedProvider itself, not a root state
        // value, which breaks the cycle between root state and its parts.
        rootActionsProvider = rootActions = Providers.create(new RootActionsFactory(api, rootStateProvider,
                boundScope, 1));
        Provider rootEvents;
        rootEventsProvider = rootEvents = Providers.create(new RootEventsFactory(api, rootStateProvider,
                boundScope, 0));
        Provider rootEffects;
        rootEffectsProvider = rootEffects = Providers.create(new RootEffectsFactory(api, rootStateProvider,
                boundScope, 1));
        Provider rootReducer;
        this.rootReducerProvider = rootReducer = Providers.create(new RootReducerFactory(rootStateProvider,
                boundScope, 2));
        ContextHolder middlewareContext = this.appModule.context;
        Provider rootMiddleware;
        rootMiddlewareProvider = rootMiddleware = Providers.create(new RootMiddlewareFactory(middlewareContext,
                boundScope, rootEnvironment, rootStateProvider, 0));
        AppModule rootModule = this.appModule;
        ContextHolder connectivityContext = rootModule.context;
        AppConfig rootConfig = this.settings;
        NetworkMonitor rootMonitor = rootConfig.networkMonitor;
        ConnectivityFactory connectivity = new ConnectivityFactory(connectivityContext, rootMonitor);
        Provider rootExecutor = rootModule.executorProvider;
        PreferenceStore preferenceStore = rootConfig.preferenceStore;
        Provider rootAnalytics = rootModule.analyticsProvider;
        DeviceInfo rootDevice = rootModule.deviceInfo;
        ContextHolder rootContext = rootModule.context;
        Provider loggerProvider = rootModule.loggerProvider;
        // The last consumer: it needs the request executor, session handler, environment, queue,
        // all five root providers and connectivity, so it can be built only after every one of
        // them.
        Provider rootState = Providers.create(new RootStateFactory(requestExecutor, rootExecutor, handlerScope,
                sessionHandler, rootEnvironment, requestQueue, preferenceStore, rootActions, rootEvents, rootEffects,
                rootReducer, rootMiddleware, connectivity, rootAnalytics, rootDevice, rootContext, scopeState,
                constantsProvider, loggerProvider));
        // The root state provider may only be bound once, after its dependents were created.
        if (rootStateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // After this assignment, get() on rootStateProvider goes to the RootStateFactory provider.
        rootStateProvider.delegate = rootState;
    }

    /**
     * Reads ten registries through get(): nine from this component's providers and the theme
     * registry from settings. The order must match the SnapshotState constructor.
     */
    public final SnapshotState createSnapshot() {
        return new SnapshotState((EventRegistry) eventRegistryProvider.get(),
                (DisplayRegistry) displayRegistryProvider.get(), (StateRegistry) stateRegistryProvider.get(),
                (ActionRegistry) actionRegistryProvider.get(), (ContentRegistry) contentRegistryProvider.get(),
                (ThemeRegistry) settings.themeRegistryProvider.get(),
                (NavigationRegistry) navigationRegistryProvider.get(), (ScreenRegistry) screenRegistryProvider.get(),
                (ListRegistry) listRegistryProvider.get(), (PageRegistry) pageRegistryProvider.get());
    }

    /**
     * Passes the same ten registry lookups in the same order as createSnapshot; only the type
     * constructed differs.
     */
    public final PreviewState createPreview() {
        return new PreviewState((EventRegistry) eventRegistryProvider.get(),
                (DisplayRegistry) displayRegistryProvider.get(), (StateRegistry) stateRegistryProvider.get(),
                (ActionRegistry) actionRegistryProvider.get(), (ContentRegistry) contentRegistryProvider.get(),
                (ThemeRegistry) settings.themeRegistryProvider.get(),
                (NavigationRegistry) navigationRegistryProvider.get(), (ScreenRegistry) screenRegistryProvider.get(),
                (ListRegistry) listRegistryProvider.get(), (PageRegistry) pageRegistryProvider.get());
    }

    @Override
    public final RootState getRootState() {
        // Goes through the DelayedProvider, whose delegate the constructor bound as its final
        // step.
        return (RootState) rootStateProvider.get();
    }

    @Override
    public final Navigator getNavigator() {
        // Returns what the InterceptorFactory provider yields, cast to Navigator; the cast is
        // checked only at run time, so a mismatch surfaces here as ClassCastException.
        return (Navigator) requestInterceptors.get();
    }
}

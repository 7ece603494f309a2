/*
 * Builds a dependency graph of providers in one constructor pass from an AppModule, a ModuleSet, a
 * PlatformContext and a RuntimeHolder, then hands out the objects those providers yield. Each
 * Provider field wraps a factory in Providers.memoize. Factories take earlier providers as
 * arguments, so the order of construction follows the dependencies. Many providers are built from
 * a SetFactory over two lists, entries and hooks, which mix ModuleSet members with providers from
 * this graph. The accessors cast provider results to monitor types, and createSession and the two
 * event-set builders assemble new objects from many of those results on each call.
 */
package app.core;

import android.content.Context;

import codec.CodecProvider;
import com.onesignal.h1_2;
import factories.SharedFactories;
import listeners.ListenerRegistry;
import observers.ObserverSetFactory;
import observers.StateObserverFactory;
import platform.PlatformContext;
import queues.Queues;
import warmup.Preloader;

import java.util.List;
import java.util.Set;

/**
 * Dependency component that wires and caches the providers built from the application and module components.
 */
public final class ServiceGraph extends BaseServiceGraph {

    /**
     * Supplies the context, version, session id, event logger and module monitor sources, plus the
     * module hooks and entries placed into the sets below.
     */
    public final ModuleSet moduleSet;
    /**
     * Application sources such as environment, coreSource and appInfo; read during construction,
     * and its bannerStoreSource is read again in createSession.
     */
    public final AppModule config;
    /**
     * Holds the tracker, scheduleInfo, tag and options that createSession reads on each call; also
     * given to RequestFactory, WorkerFactory and VerifierFactory.
     */
    public final PlatformContext platformContext;
    /**
     * Shared by the runtime, queue, timer, event and badge wrapper factories, and read for
     * callbacks, listeners and the reporter in createSession.
     */
    public final RuntimeHolder runtimeHolder;
    public final CodecProvider codecProvider;
    /**
     * One RequestFactory instance shared by every factory below that takes it, starting with
     * sessionProvider, so it has to be built before them.
     */
    public final RequestFactory httpClientProvider;
    /**
     * One registry shared by the account, badge and token entry factories.
     */
    public final ListenerRegistry listenerRegistry;

    /**
     * Each Provider field is assigned exactly once in the constructor as a Providers.memoize
     * wrapper, and many are also passed into later factories.
     */
    public final Provider sessionProvider;
    public final Provider accountProvider;
    public final Provider deviceProvider;
    public final Provider idProvider;
    public final Provider subscriptionProvider;
    public final Provider tagProvider;
    public final Provider outcomeProvider;
    public final Provider userProvider;
    public final Provider identityProvider;
    /**
     * Backs interceptorMonitor, createSession and alertProvider.
     */
    public final Provider interceptorChain;
    public final Provider jsonProvider;
    public final Provider requestProvider;
    public final Provider notificationProvider;
    /**
     * Feeds five wrapper factories (dispatch entry, link, resume, state and callback), each placed
     * into a different set.
     */
    public final Provider dispatcherProvider;
    public final Provider storeProvider;
    public final Provider migrationProvider;
    public final Provider mediatorProvider;
    public final Provider dataProvider;
    public final Provider filterProvider;
    public final Provider subscriberProvider;
    public final Provider trackerProvider;
    /**
     * Wrapped three times, by LinkedEntryFactory, TimerLinkFactory and TimerCallbackFactory, for
     * the pipeline, session-state and subscription sets.
     */
    public final Provider timerProvider;
    public final Provider pipelineProvider;
    /**
     * Wrapped for the observer, retry, sync and location sets, and createSession looks up the
     * runtime listeners for its result.
     */
    public final Provider eventProvider;
    public final Provider stateProvider;
    public final Provider observerProvider;
    public final Provider startupProvider;
    public final Provider resumeProvider;
    public final Provider cacheProvider;
    public final Provider fetchProvider;
    public final Provider sessionStore;
    public final Provider pendingProvider;
    public final Provider settingsProvider;
    public final Provider badgeProvider;
    public final Provider sessionStateProvider;
    public final Provider tokenProvider;
    public final Provider reportProvider;
    public final Provider scheduleProvider;
    public final Provider subscriptionStore;
    public final Provider offlineProvider;
    public final Provider uploadProvider;
    public final Provider retryProvider;
    public final Provider deliveryProvider;
    public final Provider badgeCountProvider;
    public final Provider logProvider;
    public final Provider syncProvider;
    public final Provider alertProvider;
    public final Provider bannerProvider;
    public final Provider channelProvider;
    public final Provider attributeProvider;
    public final Provider locationProvider;
    public final Provider geoProvider;
    public final Provider permissionProvider;
    public final Provider inAppProvider;
    public final Provider appStateProvider;

    /**
     * Assigns fields in dependency order: Java rejects reading a blank final field by simple name
     * before it is definitely assigned, so moving a line above a provider it uses fails to
     * compile.
     */
    public ServiceGraph(AppModule config, ModuleSet moduleSet, PlatformContext platformContext, RuntimeHolder runtimeHolder) {
        this.config = config;
        this.moduleSet = moduleSet;
        listenerRegistry = new ListenerRegistry();
        EventQueue eventQueue = new EventQueue();
        this.platformContext = platformContext;
        this.runtimeHolder = runtimeHolder;
        this.codecProvider = new CodecProvider();
        new Preloader();
        this.httpClientProvider = new RequestFactory(platformContext);
        this.sessionProvider = Providers.memoize(new SessionFactory(moduleSet.contextSource, httpClientProvider, config.sessionSettings));
        this.accountProvider = Providers.memoize(new AccountFactory(listenerRegistry, sessionProvider, 1));
        this.deviceProvider = Providers.memoize(new DeviceFactory(config.deviceSource, 1));
        this.idProvider = Providers.memoize(new IdFactory(httpClientProvider, 1));
        // Takes idProvider and the static CodecProvider.defaultFormat; tagProvider and
        // outcomeProvider both depend on it.
        this.subscriptionProvider = Providers.memoize(new SubscriptionFactory(httpClientProvider, config.appInfo, idProvider, CodecProvider.defaultFormat, 0));
        this.tagProvider = Providers.memoize(new TagFactory(config.environment, subscriptionProvider, 0));
        this.outcomeProvider = Providers.memoize(new OutcomeFactory(subscriptionProvider, deviceProvider, Defaults.outcomeDefaults, 0));
        // userProvider combines the device, tag and outcome providers, so all three must be
        // assigned above it.
        this.userProvider = Providers.memoize(new UserFactory(deviceProvider, tagProvider, config.coreSource, outcomeProvider, config.outcomeSource));
        // Read once and passed to the many factories below that take a queue.
        TaskQueue defaultQueue = Queues.defaultQueue;
        this.identityProvider = Providers.memoize(new IdentityFactory(userProvider, defaultQueue, idProvider, 0));
        // An unmemoized factory reused by the wrapper, dispatcher and timer factories.
        RuntimeFactory runtimeFactory = new RuntimeFactory(runtimeHolder);
        RuntimeWrapperFactory runtimeWrapper = new RuntimeWrapperFactory(runtimeFactory);
        QueueEntryFactory queueEntry = new QueueEntryFactory(eventQueue, runtimeWrapper, 2);
        int setMarker = SetFactory.marker;
        // Interceptor set: entries are accountProvider and queueEntry, and hooks are two ModuleSet
        // members and identityProvider, kept in add order.
        List interceptors = h1_2.p(2);
        List interceptorHooks = h1_2.p(3);
        interceptorHooks.add(moduleSet.interceptorEntry);
        interceptorHooks.add(moduleSet.interceptorHook);
        interceptors.add(accountProvider);
        interceptorHooks.add(identityProvider);
        interceptors.add(queueEntry);
        // The same entries-and-hooks SetFactory pattern recurs for the subscriber, pipeline,
        // observer, cache, session, settings, state, subscription, offline, retry, sync, log,
        // banner, location and in-app sets.
        this.interceptorChain = Providers.memoize(new InterceptorFactory(1, new SetFactory(interceptors, interceptorHooks)));
        // Reused by the request, data, filter, resume, pending, report and delivery factories and
        // by createSession.
        this.jsonProvider = Providers.memoize(SharedFactories.jsonFactory);
        this.requestProvider = Providers.memoize(new RequestEntryFactory(jsonProvider, config.coreSource, 0));
        // Unmemoized locals; workerFactory is shared by the dispatcher, store and migration
        // factories, and verifierFactory goes only to NotificationFactory.
        WorkerFactory workerFactory = new WorkerFactory(platformContext);
        VerifierFactory verifierFactory = new VerifierFactory(platformContext);
        this.notificationProvider = Providers.memoize(new NotificationFactory(config.metricsSource, config.networkSource, httpClientProvider, verifierFactory, moduleSet.requestConfig));
        QueueFactory queueFactory = new QueueFactory(1, runtimeHolder);
        // DispatcherFactory takes thirteen arguments, including notificationProvider, which is why
        // that provider is built first.
        this.dispatcherProvider = Providers.memoize(new DispatcherFactory(config.environment, config.coreSource, config.schedulerSource, workerFactory, httpClientProvider, moduleSet.dispatchOptions, notificationProvider, queueFactory, runtimeFactory, config.keySource, moduleSet.dispatchLimits, config.pipelineFactory, moduleSet.requestConfig));
        DispatchEntryFactory dispatchEntry = new DispatchEntryFactory(dispatcherProvider, defaultQueue, 0);
        this.storeProvider = Providers.memoize(new StoreFactory(config.environment, config.featureSource, config.optionsSource, workerFactory, httpClientProvider, config.metricsSource, 0));
        this.migrationProvider = Providers.memoize(new MigrationFactory(config.environment, config.featureSource, workerFactory, httpClientProvider, config.metricsSource, config.loggerSource, moduleSet.migrationConfig));
        // Joins the store and migration providers; the same pair also backs startupProvider,
        // uploadProvider and logProvider.
        this.mediatorProvider = Providers.memoize(new MediatorFactory(storeProvider, migrationProvider));
        this.dataProvider = Providers.memoize(new DataFactory(jsonProvider, config.coreSource, 0));
        this.filterProvider = Providers.memoize(new FilterFactory(jsonProvider, config.coreSource, 0));
        // Subscriber set: filterProvider is the only entry, with one module hook.
        List subscribers = h1_2.p(1);
        List subscriberHooks = h1_2.p(1);
        subscriberHooks.add(moduleSet.subscriberHook);
        subscribers.add(filterProvider);
        this.subscriberProvider = Providers.memoize(new SubscriberFactory(new SetFactory(subscribers, subscriberHooks), httpClientProvider, 1));
        SubscriberEntryFactory subscriberEntry = new SubscriberEntryFactory(subscriberProvider, defaultQueue, 0);
        DispatchLinkFactory dispatchLink = new DispatchLinkFactory(dispatcherProvider, 1);
        this.trackerProvider = Providers.memoize(new TrackerFactory(userProvider, idProvider, 0));
        TimerSource defaultTimer = Queues.defaultTimer;
        this.timerProvider = Providers.memoize(new TimerFactory(config.environment, runtimeFactory, httpClientProvider, config.appInfo, defaultTimer));
        LinkedEntryFactory timerEntry = new LinkedEntryFactory(runtimeHolder, timerProvider, 3);
        // Pipeline set: seven entries (two module members, then mediator, data, subscriber entry,
        // dispatch link and timer entry) and three hooks (two module hooks and trackerProvider).
        List pipeline = h1_2.p(7);
        List pipelineHooks = h1_2.p(3);
        pipeline.add(moduleSet.pipelineEntry);
        pipeline.add(moduleSet.pipelineExtra);
        pipelineHooks.add(moduleSet.pipelineHook);
        pipelineHooks.add(moduleSet.pipelineGuard);
        pipeline.add(mediatorProvider);
        pipeline.add(dataProvider);
        pipeline.add(subscriberEntry);
        pipeline.add(dispatchLink);
        pipelineHooks.add(trackerProvider);
        pipeline.add(timerEntry);
        this.pipelineProvider = Providers.memoize(new PipelineFactory(0, new SetFactory(pipeline, pipelineHooks)));
        // Depends on the finished pipelineProvider, so every pipeline member is built before it.
        this.eventProvider = Providers.memoize(new EventFactory(pipelineProvider, httpClientProvider, config.schedulerSource, defaultQueue, 0));
        EventEntryFactory eventEntry = new EventEntryFactory(runtimeHolder, eventProvider, 1);
        StateOriginFactory stateOrigin = new StateOriginFactory(config.environment, moduleSet.stateLocator);
        RuntimeStateFactory runtimeState = new RuntimeStateFactory(runtimeHolder);
        // Combines the module state locator through StateOriginFactory, the runtime state and the
        // shared default timer.
        this.stateProvider = Providers.memoize(new StateFactory(stateOrigin, config.environment, config.adapterSource, runtimeState, defaultTimer, 0));
        StateObserverFactory stateObserver = new StateObserverFactory(runtimeHolder, stateProvider, 1);
        // Observer set: five entries (two module members, requestProvider, dispatchEntry,
        // stateObserver) and three hooks (two module hooks and eventEntry).
        List observers = h1_2.p(5);
        List observerHooks = h1_2.p(3);
        observers.add(moduleSet.observerEntry);
        observerHooks.add(moduleSet.observerHook);
        observerHooks.add(moduleSet.observerGuard);
        observers.add(moduleSet.observerExtra);
        observers.add(requestProvider);
        observers.add(dispatchEntry);
        observerHooks.add(eventEntry);
        observers.add(stateObserver);
        // ObserverSetFactory is used again for settingsProvider, with 3 instead of 2 and a
        // different set.
        this.observerProvider = Providers.memoize(new ObserverSetFactory(2, new SetFactory(observers, observerHooks)));
        this.startupProvider = Providers.memoize(new StartupFactory(storeProvider, defaultQueue, migrationProvider, 0));
        // resumeProvider reuses TagFactory with the JSON and core-source arguments and 1, whereas
        // tagProvider passes 0.
        this.resumeProvider = Providers.memoize(new TagFactory(jsonProvider, config.coreSource, 1));
        // This BadgeCountFactory wraps dispatcherProvider for the cache set; badgeCountProvider
        // below uses the same class with the environment, the request config and 2.
        BadgeCountFactory dispatchResume = new BadgeCountFactory(dispatcherProvider, defaultQueue, 0);
        // Cache set: five entries (two module members, startup, resume, dispatch resume) and two
        // module hooks.
        List cacheEntries = h1_2.p(5);
        List cacheHooks = h1_2.p(2);
        cacheEntries.add(moduleSet.cacheEntry);
        cacheEntries.add(moduleSet.cacheExtra);
        cacheHooks.add(moduleSet.cacheHook);
        cacheHooks.add(moduleSet.cacheGuard);
        cacheEntries.add(startupProvider);
        cacheEntries.add(resumeProvider);
        cacheEntries.add(dispatchResume);
        this.cacheProvider = Providers.memoize(new CacheFactory(1, new SetFactory(cacheEntries, cacheHooks)));
        this.fetchProvider = Providers.memoize(new FetchFactory(httpClientProvider, config.networkSource, 1));
        FetchEntryFactory fetchEntry = new FetchEntryFactory(fetchProvider, defaultQueue, 0);
        // Session set: one module hook and the fetch entry, which wraps fetchProvider with the
        // default queue.
        List sessionEntries = h1_2.p(1);
        List sessionHooks = h1_2.p(1);
        sessionHooks.add(moduleSet.sessionHook);
        sessionEntries.add(fetchEntry);
        // SessionStoreFactory is used again for sessionStateProvider with 0 instead of 1.
        this.sessionStore = Providers.memoize(new SessionStoreFactory(new SetFactory(sessionEntries, sessionHooks), 1));
        this.pendingProvider = Providers.memoize(new PendingFactory(jsonProvider, config.coreSource, 0));
        List settingsEntries = h1_2.p(1);
        List settingsHooks = h1_2.p(1);
        settingsHooks.add(moduleSet.settingsHook);
        settingsEntries.add(pendingProvider);
        this.settingsProvider = Providers.memoize(new ObserverSetFactory(3, new SetFactory(settingsEntries, settingsHooks)));
        // Pairs the shared listenerRegistry with sessionProvider through LinkedEntryFactory, the
        // class also used for the pipeline's timer entry.
        this.badgeProvider = Providers.memoize(new LinkedEntryFactory(listenerRegistry, sessionProvider, 2));
        StateEntryFactory dispatchState = new StateEntryFactory(dispatcherProvider, defaultQueue, 0);
        TimerLinkFactory timerLink = new TimerLinkFactory(runtimeHolder, timerProvider, 2);
        StateRequestFactory stateRequest = new StateRequestFactory(moduleSet.contextSource, config.appInfo, httpClientProvider, moduleSet.stateLocator);
        // Session-state set, the largest: eight entries (four module members, then badge, dispatch
        // state, timer link and state request) and three module hooks.
        List stateEntries = h1_2.p(8);
        List stateHooks = h1_2.p(3);
        stateEntries.add(moduleSet.stateEntry);
        stateEntries.add(moduleSet.stateMirror);
        stateEntries.add(moduleSet.stateRelay);
        stateHooks.add(moduleSet.stateHook);
        stateHooks.add(moduleSet.stateGuard);
        stateHooks.add(moduleSet.stateWatcher);
        stateEntries.add(moduleSet.stateBridge);
        stateEntries.add(badgeProvider);
        stateEntries.add(dispatchState);
        stateEntries.add(timerLink);
        stateEntries.add(stateRequest);
        this.sessionStateProvider = Providers.memoize(new SessionStoreFactory(new SetFactory(stateEntries, stateHooks), 0));
        // Depends on observerProvider; it is then wrapped with listenerRegistry for the
        // subscription set, and createSession also reads it.
        this.tokenProvider = Providers.memoize(new TokenFactory(observerProvider, 0));
        TokenEntryFactory tokenEntry = new TokenEntryFactory(listenerRegistry, tokenProvider, 1);
        this.reportProvider = Providers.memoize(new ReportFactory(jsonProvider, config.coreSource, 0));
        this.scheduleProvider = Providers.memoize(new ScheduleFactory(userProvider, defaultQueue, idProvider, 0));
        TimerCallbackFactory timerCallback = new TimerCallbackFactory(runtimeHolder, timerProvider, 2);
        // Subscription set: entries are tokenEntry, reportProvider and timerCallback, and hooks
        // are the module hook and scheduleProvider.
        List subscriptionEntries = h1_2.p(3);
        List subscriptionHooks = h1_2.p(2);
        subscriptionHooks.add(moduleSet.subscriptionHook);
        subscriptionEntries.add(tokenEntry);
        subscriptionEntries.add(reportProvider);
        subscriptionHooks.add(scheduleProvider);
        subscriptionEntries.add(timerCallback);
        this.subscriptionStore = Providers.memoize(new SubscriptionStoreFactory(new SetFactory(subscriptionEntries, subscriptionHooks), 1));
        // The offline set has no entries, only the module offline hook.
        List offlineEntries = h1_2.p(0);
        List offlineHooks = h1_2.p(1);
        offlineHooks.add(moduleSet.offlineHook);
        this.offlineProvider = Providers.memoize(new OfflineFactory(new SetFactory(offlineEntries, offlineHooks)));
        // uploadProvider reuses ScheduleFactory with the store and migration pair and 1, whereas
        // scheduleProvider passes the user and id providers with 0.
        this.uploadProvider = Providers.memoize(new ScheduleFactory(storeProvider, defaultQueue, migrationProvider, 1));
        EventCallbackFactory eventCallback = new EventCallbackFactory(runtimeHolder, eventProvider, 1);
        List uploadEntries = h1_2.p(1);
        List uploadHooks = h1_2.p(1);
        uploadEntries.add(uploadProvider);
        uploadHooks.add(eventCallback);
        // Retry set: uploadProvider as the only entry and the event callback as the only hook.
        this.retryProvider = Providers.memoize(new RetryFactory(new SetFactory(uploadEntries, uploadHooks), 1));
        this.deliveryProvider = Providers.memoize(new FetchFactory(jsonProvider, config.coreSource, 0));
        DispatchCallbackFactory dispatchCallback = new DispatchCallbackFactory(dispatcherProvider, defaultQueue, 1);
        EventLinkFactory eventLink = new EventLinkFactory(runtimeHolder, eventProvider, 2);
        this.badgeCountProvider = Providers.memoize(new BadgeCountFactory(config.environment, moduleSet.requestConfig, 2));
        BadgeLinkFactory badgeLink = new BadgeLinkFactory(runtimeHolder, badgeCountProvider, 1);
        // Sync set: entries are deliveryProvider, dispatchCallback and badgeLink, and hooks are
        // the module hook and eventLink.
        List syncEntries = h1_2.p(3);
        List syncHooks = h1_2.p(2);
        syncHooks.add(moduleSet.syncHook);
        syncEntries.add(deliveryProvider);
        syncEntries.add(dispatchCallback);
        syncHooks.add(eventLink);
        syncEntries.add(badgeLink);
        // syncSet is not memoized itself; it reaches the graph only as a SyncFactory argument,
        // next to a set whose only entry is logProvider and which has no hooks.
        SyncSetFactory syncSet = new SyncSetFactory(new SetFactory(syncEntries, syncHooks));
        this.logProvider = Providers.memoize(new LogFactory(storeProvider, defaultQueue, migrationProvider, 0));
        List logEntries = h1_2.p(1);
        List logHooks = h1_2.p(0);
        logEntries.add(logProvider);
        this.syncProvider = Providers.memoize(new SyncFactory(syncSet, new SetFactory(logEntries, logHooks), config.schedulerSource));
        // Built on interceptorChain, then wrapped by a BannerFactory that becomes the banner set's
        // hook.
        this.alertProvider = Providers.memoize(new AlertFactory(3, interceptorChain));
        BannerFactory alertEntry = new BannerFactory(alertProvider, 1);
        BadgeCallbackFactory badgeCallback = new BadgeCallbackFactory(runtimeHolder, badgeCountProvider, 2);
        List bannerEntries = h1_2.p(1);
        List bannerHooks = h1_2.p(1);
        bannerHooks.add(alertEntry);
        bannerEntries.add(badgeCallback);
        this.bannerProvider = Providers.memoize(new BannerFactory(new SetFactory(bannerEntries, bannerHooks), 0));
        // Combines the subscription store with the banner provider and backs channelMonitor.
        this.channelProvider = Providers.memoize(new ChannelFactory(subscriptionStore, bannerProvider, 0));
        this.attributeProvider = Providers.memoize(new AttributeFactory(userProvider, defaultQueue, idProvider, 0));
        StateEntryFactory eventState = new StateEntryFactory(runtimeHolder, eventProvider);
        // The location set has no entries and three hooks: the module hook, attributeProvider and
        // an event-state wrapper.
        List locationEntries = h1_2.p(0);
        List locationHooks = h1_2.p(3);
        locationHooks.add(moduleSet.locationHook);
        locationHooks.add(attributeProvider);
        locationHooks.add(eventState);
        this.locationProvider = Providers.memoize(new LocationFactory(moduleSet.contextSource, new SetFactory(locationEntries, locationHooks), httpClientProvider, 1));
        // Built before permissionProvider, which takes it along with the shared codecProvider.
        this.geoProvider = Providers.memoize(new GeoFactory(moduleSet.contextSource, config.appInfo, httpClientProvider, config.geoSettings));
        this.permissionProvider = Providers.memoize(new PermissionFactory(codecProvider, moduleSet.contextSource, geoProvider, 0));
        InAppEntryFactory inAppEntry = new InAppEntryFactory(runtimeHolder, config.coreSource);
        List inAppEntries = h1_2.p(1);
        List inAppHooks = h1_2.p(1);
        inAppHooks.add(moduleSet.inAppHook);
        inAppEntries.add(inAppEntry);
        this.inAppProvider = Providers.memoize(new InAppFactory(2, new SetFactory(inAppEntries, inAppHooks)));
        // Takes seventeen arguments spread across most of the graph, so every provider it uses
        // must be assigned above it.
        this.appStateProvider = Providers.memoize(new AppStateFactory(cacheProvider, observerProvider, moduleSet.appStateSource, subscriptionStore, moduleSet.moduleMonitorSource, config.coreSource, locationProvider, userProvider, permissionProvider, geoProvider, config.keySource, inAppProvider, config.metricsSource, config.networkSource, config.optionsSource, config.loggerSource, settingsProvider));

    }

    /**
     * A provider result of another type makes this cast throw ClassCastException.
     */
    public final AppState appState() {
        return (AppState) appStateProvider.get();
    }

    @Override
    public final Session createSession() {
        // Reads platformContext fresh on each call and passes the tracker and schedule info to
        // Checks.requireNonNull before use.
        RequestTracker tracker = (RequestTracker) this.platformContext.tracker;
        Checks.requireNonNull(tracker);
        ScheduleInfo scheduleInfo = (ScheduleInfo) this.platformContext.scheduleInfo;
        Checks.requireNonNull(scheduleInfo);
        InterceptorMonitor interceptors = (InterceptorMonitor) interceptorChain.get();
        SessionStateMonitor sessionState = (SessionStateMonitor) sessionStateProvider.get();
        ClockSource clock = moduleSet.base.clock;
        // The same scheduleInfo field is read a second time for the RequestContext and checked
        // again.
        ScheduleInfo contextSchedule = (ScheduleInfo) this.platformContext.scheduleInfo;
        Checks.requireNonNull(contextSchedule);
        String tag = (String) this.platformContext.tag;
        VersionInfo version = (VersionInfo) moduleSet.versionSource.get();
        RequestOptions options = this.platformContext.options();
        String sessionId = (String) moduleSet.sessionIdSource.get();
        RequestContext requestContext = new RequestContext(contextSchedule, tag, version, options, sessionId);
        JsonState jsonState = (JsonState) jsonProvider.get();
        int setMarker = ListenerSet.marker;
        // Request listeners are the module's default listeners plus the event logger, paired with
        // the default dispatcher.
        ListenerSetBuilder listenerBuilder = new ListenerSetBuilder(2);
        listenerBuilder.addAll(moduleSet.base.defaultListeners);
        EventLogger eventLogger = (EventLogger) moduleSet.eventLoggerSource.get();
        Dispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        Checks.requireNonNull(defaultDispatcher);
        listenerBuilder.add(new ListenerEntry(eventLogger, defaultDispatcher));
        ListenerSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        // Gathers the tracker, schedule, interceptors, session state, module clock, request
        // context, JSON state and listener group.
        RequestPipeline requestPipeline = new RequestPipeline(tracker, scheduleInfo, interceptors, sessionState, clock, requestContext, jsonState, listenerGroup);
        Context context = (Context) moduleSet.contextSource.get();
        CallbackSet callbacks = runtimeHolder.callbacks;
        // Callback listeners are the runtime's listeners for the event monitor, then the state and
        // badge monitors, each on the callback dispatcher.
        ListenerSetBuilder callbackBuilder = new ListenerSetBuilder(3);
        // Looked up by the event monitor, so eventProvider must yield an EventMonitor or the cast
        // throws.
        Set eventListeners = runtimeHolder.listenersFor((EventMonitor) eventProvider.get());
        Checks.requireNonNull(eventListeners);
        callbackBuilder.addAll(eventListeners);
        StateMonitor stateMonitor = (StateMonitor) stateProvider.get();
        Dispatcher callbackDispatcher = Dispatchers.callbackDispatcher;
        callbackBuilder.add(new ListenerEntry(stateMonitor, callbackDispatcher));
        BadgeMonitor badgeMonitor = (BadgeMonitor) badgeCountProvider.get();
        callbackBuilder.add(new ListenerEntry(badgeMonitor, callbackDispatcher));
        ListenerSet callbackSet = callbackBuilder.build();
        CallbackGroup callbackGroup = new CallbackGroup(callbackSet);
        Reporter reporter = runtimeHolder.reporter;
        Checks.requireNonNull(reporter);
        TokenMonitor tokenMonitor = (TokenMonitor) tokenProvider.get();
        BannerStore bannerStore = (BannerStore) config.bannerStoreSource.get();
        SyncMonitor syncMonitor = (SyncMonitor) syncProvider.get();
        // Each call returns a new Session, pipeline and listener sets built around the provider
        // results gathered above.
        return new Session(requestPipeline, context, callbacks, callbackGroup, reporter, tokenMonitor, bannerStore, syncMonitor);
    }

    public final InterceptorMonitor interceptorMonitor() {
        return (InterceptorMonitor) interceptorChain.get();
    }

    @Override
    public final ChannelMonitor channelMonitor() {
        return (ChannelMonitor) channelProvider.get();
    }

    @Override
    public final CacheMonitor cacheMonitor() {
        return (CacheMonitor) cacheProvider.get();
    }

    /**
     * Builds a new PrimaryEventSet on each call from ten monitors: nine provider results and the
     * module monitor source.
     */
    public final PrimaryEventSet createPrimaryEvents() {
        return new PrimaryEventSet((CacheMonitor) cacheProvider.get(), (SettingsMonitor) settingsProvider.get(), (PipelineMonitor) pipelineProvider.get(), (ObserverMonitor) observerProvider.get(), (SessionStateMonitor) sessionStateProvider.get(), (ModuleMonitor) moduleSet.moduleMonitorSource.get(), (SubscriptionMonitor) subscriptionStore.get(), (OfflineMonitor) offlineProvider.get(), (RetryMonitor) retryProvider.get(), (SyncMonitor) syncProvider.get());
    }

    /**
     * Backed by sessionStore, not sessionStateProvider, which feeds createSession and the event
     * sets instead.
     */
    @Override
    public final SessionMonitor sessionMonitor() {
        return (SessionMonitor) sessionStore.get();
    }

    @Override
    public final PipelineMonitor pipelineMonitor() {
        return (PipelineMonitor) pipelineProvider.get();
    }

    /**
     * subscriptionStore also feeds channelProvider, appStateProvider and both event sets.
     */
    public final SubscriptionMonitor subscriptionMonitor() {
        return (SubscriptionMonitor) subscriptionStore.get();
    }

    /**
     * Takes the same ten monitors in the same order as createPrimaryEvents and differs only in the
     * class built.
     */
    public final SecondaryEventSet createSecondaryEvents() {
        return new SecondaryEventSet((CacheMonitor) cacheProvider.get(), (SettingsMonitor) settingsProvider.get(), (PipelineMonitor) pipelineProvider.get(), (ObserverMonitor) observerProvider.get(), (SessionStateMonitor) sessionStateProvider.get(), (ModuleMonitor) moduleSet.moduleMonitorSource.get(), (SubscriptionMonitor) subscriptionStore.get(), (OfflineMonitor) offlineProvider.get(), (RetryMonitor) retryProvider.get(), (SyncMonitor) syncProvider.get());
    }
}

/*
 * Wires the object graph for the request described by its RequestConfig, drawing on app-wide and
 * session-wide components and a listener module, and hands out emitters, an ad controller, an
 * event hub and workers from it. The constructor creates every provider field in dependency order,
 * each wrapped in Providers.memoize. For each event kind it gathers single providers and set
 * providers into a SetProvider that backs that kind's emitter. Shared providers such as the ad
 * state, the adapter listener, the renderer pair, the viewability tracker and the event set link
 * the groups, so a change to one of them reaches several emitters. createWorker and the accessors
 * are the only code here that calls get() on these providers.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class SyncComponent extends AdComponent {
    /**
     * App-wide component whose executors, context and time factories, preferences, settings,
     * storage, clock and cache providers are read directly by the constructor and by createWorker.
     */
    public final AppComponent app;
    /**
     * Session-wide component supplying the context provider, the session listener collections, the
     * overlay and video emitters and the session module that several groups and createWorker draw
     * from.
     */
    public final SessionComponent session;
    public final events.EventsModule eventsModule;
    /**
     * Request configuration given to the constructor; createWorker reads its requestInfo,
     * requestParameters, requestId and requestOptions() on every call.
     */
    public final request.RequestConfig requestConfig;
    /**
     * Listener module passed in; many listener factories take it, and createWorker reads its
     * adapterState, its callbacks and the result of listenersFor(...).
     */
    public final ListenerModule listenerModule;
    public final timing.ClockModule clockModule;
    /**
     * Built from the request config in the constructor and passed to most of the factories below.
     */
    public final ConfigModule configModule;
    /**
     * Each provider field is final and assigned once in the constructor to a Providers.memoize
     * wrapper; a field handed to a later factory must already be assigned when that factory is
     * created.
     */
    public final Provider requestContextProvider;
    public final Provider eventsBindingProvider;
    public final Provider clockBindingProvider;
    public final Provider configBindingProvider;
    public final Provider impressionTrackerProvider;
    public final Provider trackerBindingProvider;
    public final Provider impressionReporterProvider;
    public final Provider viewabilityTrackerProvider;
    public final Provider viewabilityListenerProvider;
    public final Provider clickEmitterProvider;
    public final Provider adStateProvider;
    public final Provider stateListenerProvider;
    public final Provider mediationConfigProvider;
    public final Provider adapterListenerProvider;
    public final Provider rendererProvider;
    public final Provider nativeRendererProvider;
    public final Provider rendererSelectorProvider;
    public final Provider stateLoadedProvider;
    public final Provider stateImpressionProvider;
    public final Provider impressionBindingProvider;
    public final Provider viewabilityHandlerProvider;
    public final Provider resultHandlerProvider;
    public final Provider adEventEmitterProvider;
    public final Provider eventSetProvider;
    public final Provider impressionDispatcherProvider;
    public final Provider impressionEmitterProvider;
    public final Provider rendererEventProvider;
    public final Provider trackerStateProvider;
    public final Provider loadEmitterProvider;
    public final Provider stateBindingProvider;
    public final Provider configEmitterProvider;
    public final Provider appEventListenerProvider;
    public final Provider appEventEmitterProvider;
    public final Provider moduleEventProvider;
    public final Provider failureEmitterProvider;
    public final Provider impressionStateProvider;
    public final Provider stateVisibilityProvider;
    public final Provider trackerListenerProvider;
    public final Provider visibilityEmitterProvider;
    public final Provider rewardEmitterProvider;
    public final Provider rendererTrackerProvider;
    public final Provider viewabilityEmitterProvider;
    public final Provider stateMetadataProvider;
    public final Provider rendererListenerProvider;
    public final Provider rendererMetadataProvider;
    public final Provider metadataEmitterProvider;
    public final Provider clickBindingProvider;
    public final Provider clickSetProvider;
    public final Provider renderEmitterProvider;
    public final Provider executorBindingProvider;
    public final Provider paidEventEmitterProvider;
    public final Provider trackerEventProvider;
    public final Provider contextListenerProvider;
    public final Provider contextInfoProvider;
    public final Provider clockListenerProvider;
    public final Provider listenerBundleProvider;
    public final Provider adControllerProvider;
    public final Provider eventHubProvider;

    /**
     * Builds the whole graph as provider objects without calling get() on any of them, so values
     * are first requested by the accessors or by createWorker. Each step passes providers created
     * by earlier steps, so moving a statement above the one that creates its inputs breaks the
     * wiring.
     */
    public SyncComponent(AppComponent app, SessionComponent session, request.RequestConfig config, ListenerModule listenerModule) {
        this.app = app;
        this.session = session;
        // Fresh module instances for this component: the events, dispatch and clock modules take
        // no arguments, while configModule is built from the request config and shared by most
        // factories below.
        eventsModule = new events.EventsModule();
        DispatchModule dispatchModule = new DispatchModule();
        requestConfig = config;
        this.listenerModule = listenerModule;
        clockModule = new timing.ClockModule();
        new state.StateModule();
        this.configModule = new ConfigModule(config);
        Provider requestContext = session.contextProvider;
        AppInfoFactory appInfoFactory = app.appInfoFactory;
        // The request context combines the session context provider, configModule and the app info
        // factory; it feeds both the click group's events binding and the failure group's module
        // event provider.
        this.requestContextProvider = Providers.memoize(new RequestContextFactory(requestContext, this.configModule, appInfoFactory));
        eventsBindingProvider = Providers.memoize(new EventsBindingFactory(eventsModule, this.requestContextProvider, 1));
        Provider clockProvider = app.clockProvider;
        clockBindingProvider = Providers.memoize(new ClockBindingFactory(clockProvider, 1));
        configBindingProvider = Providers.memoize(new ConfigBindingFactory(this.configModule, 1));
        TimeSourceFactory trackerTimeSource = app.timeSourceFactory;
        bindings.EmitterFactory emitterFactory = session.emitterFactory;
        // Impression tracking is layered. The tracker (config binding, time source, session
        // emitter factory) feeds the tracker binding together with the app context, and feeds the
        // reporter together with the clock binding and the scheduled executor factory.
        impressionTrackerProvider = Providers.memoize(new ImpressionTrackerFactory(this.configModule, trackerTimeSource, configBindingProvider, emitterFactory, 0));
        ContextFactory trackerContextFactory = app.contextFactory;
        trackerBindingProvider = Providers.memoize(new TrackerBindingFactory(trackerContextFactory, impressionTrackerProvider, 0));
        ScheduledExecutorFactory scheduledExecutorFactory = ExecutorBindings.SCHEDULED;
        impressionReporterProvider = Providers.memoize(new ImpressionReporterFactory(impressionTrackerProvider, clockBindingProvider, scheduledExecutorFactory, 0));
        Provider trackerExecutor = app.executorProvider;
        Provider uiExecutor = app.uiExecutorProvider;
        Provider configBinding = configBindingProvider;
        // The viewability tracker combines the clock binding, the tracker binding, the reporter
        // and both app executors; it is later shared by the click, ad event, visibility and
        // context listener groups and by the ad controller.
        viewabilityTrackerProvider = Providers.memoize(new ViewabilityTrackerFactory(clockBindingProvider, trackerBindingProvider, trackerExecutor, impressionReporterProvider, uiExecutor));
        ExecutorFactory backgroundExecutors = executors.BackgroundExecutors.FACTORY;
        viewabilityListenerProvider = Providers.memoize(new ViewabilityListenerFactory(viewabilityTrackerProvider, backgroundExecutors, configBinding, 0));
        // A registry factory over listenerModule, used here through the wrapped registry and
        // reused unwrapped by the adapter listener and the result handler.
        ListenerRegistryFactory listenerRegistry = new ListenerRegistryFactory(listenerModule);
        WrappedRegistryFactory wrappedRegistry = new WrappedRegistryFactory(listenerRegistry);
        ExecutorListenerFactory executorListener = new ExecutorListenerFactory(dispatchModule, wrappedRegistry, 2);
        int setMarker = SetProvider.STATIC_MARKER;
        // The number passed to p equals how many entries are then added to that list (two singles
        // and three sets here); every group below keeps the same match.
        List clickProviders = com.onesignal.h1_2.p(2);
        List clickSetProviders = com.onesignal.h1_2.p(3);
        // Click group: the session click listener collections and the viewability listener go into
        // the set list, and the events binding and the executor listener go into the single list.
        clickSetProviders.add(session.clickListeners);
        clickSetProviders.add(session.extraClickListeners);
        clickProviders.add(eventsBindingProvider);
        clickSetProviders.add(viewabilityListenerProvider);
        clickProviders.add(executorListener);
        // Every SetProvider in this constructor receives its single-provider list first and its
        // set list second, in line with the add calls above it.
        SetProvider clickSet = new SetProvider(clickProviders, clickSetProviders);
        // The click emitter is also wrapped later by clickBindingProvider, returned by
        // clickEmitter(), and placed into the loader dependencies by createWorker.
        clickEmitterProvider = Providers.memoize(new ClickEmitterFactory(1, clickSet));
        // The ad state comes from a static factory; this one provider is read by the impression,
        // ad event, load, app event, visibility and metadata groups and by createWorker.
        adStateProvider = Providers.memoize(factories.StaticFactories.AD_STATE);
        Provider stateListenerExecutor = app.executorProvider;
        stateListenerProvider = Providers.memoize(new StateListenerFactory(adStateProvider, stateListenerExecutor, 0));
        // Request format and request type are both derived from the config: the type feeds the
        // mediation config, and the format feeds the adapter listener and both renderers.
        RequestFormatFactory requestFormat = new RequestFormatFactory(config);
        RequestTypeFactory requestType = new RequestTypeFactory(config);
        Provider mediationPreferences = app.preferencesProvider;
        Provider mediationSettings = app.settingsProvider;
        Provider mediationAdapterConfig = session.adapterConfigProvider;
        Provider stateListener = stateListenerProvider;
        // The mediation config merges app preferences and settings with configModule, the request
        // type and the session adapter config.
        mediationConfigProvider = Providers.memoize(new MediationConfigFactory(mediationPreferences, mediationSettings, this.configModule, requestType, mediationAdapterConfig));
        ModuleListenerFactory moduleListener = new ModuleListenerFactory(1, listenerModule);
        ContextFactory adapterContextFactory = app.contextFactory;
        Provider adapterExecutorProvider = app.executorProvider;
        Provider adapterScheduler = app.schedulerProvider;
        Provider mediationProvider = session.mediationProvider;
        Provider adapterNetwork = app.networkProvider;
        Provider mediationStateProvider = session.mediationStateProvider;
        Provider adState = adStateProvider;
        AdEventEmitterFactory adEventEmitterFactory = app.adEventEmitterFactory;
        Provider adapterConfig = session.adapterConfigProvider;
        Provider viewabilityTracker = viewabilityTrackerProvider;
        RequestFormatFactory adapterRequestFormat;
        ConfigModule configModule;
        // The adapter listener gathers the context, executors, scheduler, network, mediation
        // sources and listener registry. Its argument list also assigns adapterRequestFormat and
        // configModule, locals that the renderer below reuses. This provider later feeds the
        // impression, ad event, load, failure and metadata groups.
        adapterListenerProvider = Providers.memoize(new AdapterListenerFactory(adapterContextFactory, adapterExecutorProvider, adapterScheduler, adapterRequestFormat = requestFormat, configModule = this.configModule, mediationProvider, mediationConfigProvider, moduleListener, listenerRegistry, adapterNetwork, mediationStateProvider, adEventEmitterFactory, adapterConfig));
        AdapterExecutorFactory impressionAdapterExecutor = new AdapterExecutorFactory(adapterListenerProvider, backgroundExecutors, 0);
        ContextFactory rendererContextFactory = app.contextFactory;
        Provider rendererContextSource = app.rendererContextProvider;
        Provider rendererStorage = app.storageProvider;
        Provider rendererPreferences = app.preferencesProvider;
        // adapterRequestFormat and configModule are the requestFormat and this.configModule
        // assigned inline above, so both renderers share the same format and config module.
        rendererProvider = Providers.memoize(new RendererFactory(rendererContextFactory, rendererContextSource, rendererStorage, adapterRequestFormat, configModule, rendererPreferences, 0));
        ContextFactory nativeContextFactory = app.contextFactory;
        Provider nativeRendererContext = app.rendererContextProvider;
        Provider nativePreferences = app.preferencesProvider;
        Provider nativeThreadPool = app.threadPoolProvider;
        Provider nativeConfig = session.nativeConfigProvider;
        nativeRendererProvider = Providers.memoize(new NativeRendererFactory(nativeContextFactory, nativeRendererContext, requestFormat, this.configModule, nativePreferences, nativeThreadPool, nativeConfig));
        // A selector over the standard and native renderers joins the ad event group; the two
        // renderers are paired again for load events, viewability and metadata.
        rendererSelectorProvider = Providers.memoize(new RendererSelectorFactory(rendererProvider, nativeRendererProvider));
        Provider stateLoadedExecutor = app.executorProvider;
        Provider stateSource;
        // stateSource is assigned adState inline, so this provider, stateImpression, trackerState
        // and the app event listener (through trackerStateSource) all read the same ad state
        // provider.
        stateLoadedProvider = Providers.memoize(new StateLoadedFactory(stateSource = adState, stateLoadedExecutor, 0));
        Provider stateImpressionExecutor = app.executorProvider;
        stateImpressionProvider = Providers.memoize(new StateImpressionFactory(stateSource, stateImpressionExecutor, 0));
        List impressionBindingProviders = com.onesignal.h1_2.p(1);
        List impressionBindingSetProviders = com.onesignal.h1_2.p(1);
        impressionBindingSetProviders.add(session.stateImpressionListeners);
        impressionBindingProviders.add(stateImpressionProvider);
        SetProvider impressionBindingSet = new SetProvider(impressionBindingProviders, impressionBindingSetProviders);
        // The impression binding combines the state impression provider, the session's state
        // impression listeners and configModule; it reaches the ad event group through
        // impressionExecutor.
        impressionBindingProvider = Providers.memoize(new ImpressionBindingFactory(impressionBindingSet, this.configModule, 1));
        ImpressionExecutorFactory impressionExecutor = new ImpressionExecutorFactory(impressionBindingProvider, backgroundExecutors, 0);
        AdapterEventFactory adapterEvent = new AdapterEventFactory(adapterListenerProvider, 1);
        // The viewability handler pairs the shared viewability tracker with the config binding and
        // goes into the ad event set list.
        viewabilityHandlerProvider = Providers.memoize(new ViewabilityHandlerFactory(viewabilityTracker, configBinding, 0));
        ContextFactory resultContextFactory = app.contextFactory;
        TimeSourceFactory resultTimeSource = app.timeSourceFactory;
        LocationInfoFactory resultLocation = session.locationFactory;
        Provider adapterListener = adapterListenerProvider;
        Provider renderer = rendererProvider;
        Provider viewabilityHandler = viewabilityHandlerProvider;
        Provider nativeRenderer = nativeRendererProvider;
        // The result handler is built over the context, listener registry, configModule, time
        // source and session location. The ad event, failure and visibility groups share it
        // through resultEvent, resultListener and resultEventListener.
        resultHandlerProvider = Providers.memoize(new ResultHandlerFactory(resultContextFactory, listenerRegistry, this.configModule, resultTimeSource, resultLocation));
        ModuleEventFactory resultEvent = new ModuleEventFactory(listenerModule, resultHandlerProvider, 3);
        // Ad event group with seven singles (session listener and callback, renderer selector,
        // state loaded, impression executor, adapter event, result event) and three sets (the two
        // session collections and the viewability handler).
        List adEventProviders = com.onesignal.h1_2.p(7);
        List adEventSetProviders = com.onesignal.h1_2.p(3);
        adEventProviders.add(session.adEventListener);
        adEventProviders.add(session.adEventCallback);
        adEventSetProviders.add(session.adEventListeners);
        adEventSetProviders.add(session.adEventCallbacks);
        adEventProviders.add(rendererSelectorProvider);
        adEventProviders.add(stateLoadedProvider);
        adEventProviders.add(impressionExecutor);
        adEventProviders.add(adapterEvent);
        adEventSetProviders.add(viewabilityHandler);
        adEventProviders.add(resultEvent);
        SetProvider adEventSet = new SetProvider(adEventProviders, adEventSetProviders);
        adEventEmitterProvider = Providers.memoize(new AdEventEmitterFactory(0, adEventSet));
        Provider eventSetScheduler = app.schedulerProvider;
        Provider resultHandler = resultHandlerProvider;
        // eventSetProvider wraps the ad event emitter with configModule, the scheduler and the
        // background executors. Listeners in the impression, viewability, metadata and context
        // groups reuse it, and createWorker passes its value to listenersFor.
        eventSetProvider = Providers.memoize(new EventSetFactory(adEventEmitterProvider, this.configModule, eventSetScheduler, backgroundExecutors, 0));
        ModuleEventListenerFactory eventSetListener = new ModuleEventListenerFactory(listenerModule, eventSetProvider, 1);
        ContextFactory dispatcherContextFactory = app.contextFactory;
        RequestInfoFactory dispatcherRequestInfo = session.requestInfoFactory;
        // Device info combines the app context with the session request info; it feeds the
        // impression dispatcher along with connectivity, the listener module reader and the
        // session location.
        DeviceInfoFactory deviceInfo = new DeviceInfoFactory(dispatcherContextFactory, dispatcherRequestInfo);
        ModuleReaderFactory moduleReader = new ModuleReaderFactory(listenerModule);
        Provider dispatcherConnectivity = app.connectivityProvider;
        LocationInfoFactory dispatcherLocation = session.locationFactory;
        impressionDispatcherProvider = Providers.memoize(new ImpressionDispatcherFactory(deviceInfo, dispatcherContextFactory, dispatcherConnectivity, moduleReader, dispatcherLocation, 0));
        // The impression dispatcher reaches the impression group through this listener factory,
        // and reaches createWorker directly, where it is wrapped with the serial executor.
        bindings.ImpressionListenerFactory impressionListener = new bindings.ImpressionListenerFactory(listenerModule, impressionDispatcherProvider, 1);
        // Impression group with five singles (session listener and callback, state listener,
        // adapter executor, dispatcher listener) and three sets (the two session collections and
        // the event set listener).
        List impressionProviders = com.onesignal.h1_2.p(5);
        List impressionSetProviders = com.onesignal.h1_2.p(3);
        impressionProviders.add(this.session.impressionListener);
        impressionSetProviders.add(this.session.impressionListeners);
        impressionSetProviders.add(this.session.impressionCallbacks);
        impressionProviders.add(this.session.impressionCallback);
        impressionProviders.add(stateListener);
        impressionProviders.add(impressionAdapterExecutor);
        impressionSetProviders.add(eventSetListener);
        impressionProviders.add(impressionListener);
        SetProvider impressionSet = new SetProvider(impressionProviders, impressionSetProviders);
        // The impression emitter is reused by impressionStateProvider, by executorBindingProvider
        // for paid events, by the ad controller and by the event hub.
        impressionEmitterProvider = Providers.memoize(new bindings.EmitterFactory(2, impressionSet));
        Provider eventRenderer;
        Provider eventNativeRenderer;
        // eventRenderer and eventNativeRenderer are assigned inline here and reused by
        // rendererTrackerProvider for viewability events.
        rendererEventProvider = Providers.memoize(new RendererEventFactory(eventRenderer = renderer, backgroundExecutors, eventNativeRenderer = nativeRenderer, 0));
        Provider trackerStateExecutor = this.app.executorProvider;
        Provider trackerStateSource;
        // TrackerBindingFactory is built here from trackerStateSource (the shared ad state alias)
        // and the app executor rather than from the tracker inputs used earlier; the app event
        // listener reads trackerStateSource again.
        trackerStateProvider = Providers.memoize(new TrackerBindingFactory(trackerStateSource = stateSource, trackerStateExecutor, 1));
        Provider rendererAdapterListener;
        // rendererAdapterListener aliases adapterListenerProvider and is reused by the failure
        // group's adapter binding.
        RendererListenerFactory adapterRendererListener = new RendererListenerFactory(rendererAdapterListener = adapterListener, backgroundExecutors, 0);
        // Load group with five singles (session listener and callback, renderer event, tracker
        // state, adapter renderer listener) and the two session set providers.
        List loadProviders = com.onesignal.h1_2.p(5);
        List loadSetProviders = com.onesignal.h1_2.p(2);
        loadProviders.add(this.session.loadListener);
        loadProviders.add(this.session.loadCallback);
        loadSetProviders.add(this.session.loadListeners);
        loadSetProviders.add(this.session.loadCallbacks);
        loadProviders.add(rendererEventProvider);
        loadProviders.add(trackerStateProvider);
        loadProviders.add(adapterRendererListener);
        SetProvider loadSet = new SetProvider(loadProviders, loadSetProviders);
        loadEmitterProvider = Providers.memoize(new LoadEmitterFactory(1, loadSet));
        Provider stateSettings = this.app.settingsProvider;
        // The state binding merges configModule with the app settings; wrapped with the background
        // executors, it is the only single provider of the config group, beside the session's
        // config listeners.
        stateBindingProvider = Providers.memoize(new StateBindingFactory(this.configModule, stateSettings, 1));
        StateExecutorFactory stateExecutor = new StateExecutorFactory(stateBindingProvider, backgroundExecutors, 0);
        List configProviders = com.onesignal.h1_2.p(1);
        List configSetProviders = com.onesignal.h1_2.p(1);
        configSetProviders.add(this.session.configListeners);
        configProviders.add(stateExecutor);
        SetProvider configSet = new SetProvider(configProviders, configSetProviders);
        this.configEmitterProvider = Providers.memoize(new EmitterSetFactory(configSet, 1));
        Provider appEventExecutor = this.app.executorProvider;
        this.appEventListenerProvider = Providers.memoize(new AppEventListenerFactory(trackerStateSource, appEventExecutor, 0));
        List appEventProviders = com.onesignal.h1_2.p(1);
        List appEventSetProviders = com.onesignal.h1_2.p(1);
        appEventSetProviders.add(this.session.appEventListeners);
        appEventProviders.add(this.appEventListenerProvider);
        SetProvider appEventSet = new SetProvider(appEventProviders, appEventSetProviders);
        Provider appEventEmitter;
        // appEventEmitter keeps a local alias of the app event emitter so that it can be passed to
        // the ad controller.
        appEventEmitterProvider = appEventEmitter = Providers.memoize(new bindings.EmitterFactory(3, appEventSet));
        // ModuleEventFactory is built here on eventsModule and the request context, unlike its
        // listenerModule use for result events; this instance joins the failure group.
        this.moduleEventProvider = Providers.memoize(new ModuleEventFactory(eventsModule, this.requestContextProvider, 2));
        AdapterBindingFactory failureAdapterBinding = new AdapterBindingFactory(rendererAdapterListener, backgroundExecutors, 0);
        ResultListenerFactory resultListener = new ResultListenerFactory(listenerModule, resultHandler, 2);
        SessionComponent networkSession = this.session;
        Provider networkContext = networkSession.contextProvider;
        TimeSourceFactory networkTimeSource = this.app.timeSourceFactory;
        RequestInfoFactory networkRequestInfo = networkSession.requestInfoFactory;
        // Network info combines the session context and request info with the time source and
        // configModule, and becomes a single provider of the failure group.
        NetworkInfoFactory networkInfo = new NetworkInfoFactory(networkContext, networkTimeSource, this.configModule, networkRequestInfo);
        // Failure group with eight singles (four session providers, module event, adapter binding,
        // result listener, network info) and three session set providers.
        List failureProviders = com.onesignal.h1_2.p(8);
        List failureSetProviders = com.onesignal.h1_2.p(3);
        failureProviders.add(this.session.failureListener);
        failureProviders.add(this.session.failureCallback);
        failureProviders.add(this.session.failureHandler);
        failureSetProviders.add(this.session.failureListeners);
        failureSetProviders.add(this.session.failureCallbacks);
        failureSetProviders.add(this.session.failureHandlers);
        failureProviders.add(this.session.failureReporter);
        failureProviders.add(this.moduleEventProvider);
        failureProviders.add(failureAdapterBinding);
        failureProviders.add(resultListener);
        failureProviders.add(networkInfo);
        SetProvider failureSet = new SetProvider(failureProviders, failureSetProviders);
        this.failureEmitterProvider = Providers.memoize(new EmitterSetFactory(failureSet, 0));
        // Impression state is derived from the impression emitter; eventsState places it in the
        // visibility group, and createWorker passes it to the worker.
        impressionStateProvider = Providers.memoize(new ImpressionStateFactory(impressionEmitterProvider, 0));
        EventsStateFactory eventsState = new EventsStateFactory(eventsModule, impressionStateProvider, 1);
        Provider visibilityExecutor = this.app.executorProvider;
        stateVisibilityProvider = Providers.memoize(new StateVisibilityFactory(adStateProvider, visibilityExecutor, 0));
        trackerListenerProvider = Providers.memoize(new TrackerListenerFactory(viewabilityTrackerProvider, backgroundExecutors, configBindingProvider, 0));
        ResultEventFactory resultEventListener = new ResultEventFactory(listenerModule, resultHandler, 2);
        // Visibility group with three singles (events state, state visibility, result event
        // listener) and two sets (the session listeners and the tracker listener).
        List visibilityProviders = com.onesignal.h1_2.p(3);
        List visibilitySetProviders = com.onesignal.h1_2.p(2);
        visibilitySetProviders.add(this.session.visibilityListeners);
        visibilityProviders.add(eventsState);
        visibilityProviders.add(stateVisibilityProvider);
        visibilitySetProviders.add(trackerListenerProvider);
        visibilityProviders.add(resultEventListener);
        SetProvider visibilitySet = new SetProvider(visibilityProviders, visibilitySetProviders);
        Provider visibilityEmitter;
        // The visibilityEmitter alias feeds the ad controller; the same provider also builds
        // renderEmitterProvider and the event hub.
        visibilityEmitterProvider = visibilityEmitter = Providers.memoize(new VisibilityEmitterFactory(visibilitySet, 1));
        // The reward group has no single providers, so the session reward listeners are its only
        // source.
        List rewardProviders = com.onesignal.h1_2.p(0);
        List rewardSetProviders = com.onesignal.h1_2.p(1);
        rewardSetProviders.add(this.session.rewardListeners);
        SetProvider rewardSet = new SetProvider(rewardProviders, rewardSetProviders);
        this.rewardEmitterProvider = Providers.memoize(new RewardEmitterFactory(rewardSet));
        // The renderer pair from the load group is reused through the inline aliases, this time
        // for viewability events.
        this.rendererTrackerProvider = Providers.memoize(new TrackerListenerFactory(eventRenderer, backgroundExecutors, eventNativeRenderer, 1));
        EventSetListenerFactory viewabilityEventListener = new EventSetListenerFactory(listenerModule, eventSetProvider, 1);
        // Viewability group: the renderer tracker as its single provider and the event set
        // listener as its set provider.
        List viewabilityProviders = com.onesignal.h1_2.p(1);
        List viewabilitySetProviders = com.onesignal.h1_2.p(1);
        viewabilityProviders.add(this.rendererTrackerProvider);
        viewabilitySetProviders.add(viewabilityEventListener);
        SetProvider viewabilitySet = new SetProvider(viewabilityProviders, viewabilitySetProviders);
        this.viewabilityEmitterProvider = Providers.memoize(new ListenerEmitterFactory(viewabilitySet, 1));
        Provider metadataExecutor = this.app.executorProvider;
        // StateBindingFactory here pairs the ad state with the app executor, unlike the
        // config-based state binding above.
        stateMetadataProvider = Providers.memoize(new StateBindingFactory(adStateProvider, metadataExecutor, 0));
        ExecutorBindingFactory metadataAdapterBinding = new ExecutorBindingFactory(adapterListenerProvider, backgroundExecutors, 1);
        EventSetBindingFactory metadataEventBinding = new EventSetBindingFactory(listenerModule, eventSetProvider, 2);
        ContextFactory listenerContextFactory = this.app.contextFactory;
        Provider listenerAdapterConfig = this.session.adapterConfigProvider;
        // Although it shares a factory class with the load group's adapter renderer listener, this
        // provider is built from the app context and the session adapter config; it feeds
        // stateReader, stateEvent and createWorker.
        rendererListenerProvider = Providers.memoize(new RendererListenerFactory(listenerContextFactory, listenerAdapterConfig, 2));
        StateReaderFactory stateReader = new StateReaderFactory(listenerModule, rendererListenerProvider, 1);
        // Metadata group with three singles (state metadata, adapter binding, state reader) and
        // two sets (the session listeners and the event set binding).
        List metadataProviders = com.onesignal.h1_2.p(3);
        List metadataSetProviders = com.onesignal.h1_2.p(2);
        metadataSetProviders.add(this.session.metadataListeners);
        metadataProviders.add(stateMetadataProvider);
        metadataProviders.add(metadataAdapterBinding);
        metadataSetProviders.add(metadataEventBinding);
        metadataProviders.add(stateReader);
        SetProvider metadataSet = new SetProvider(metadataProviders, metadataSetProviders);
        MetadataSetFactory metadataSetBinding = new MetadataSetFactory(metadataSet);
        rendererMetadataProvider = Providers.memoize(new RendererMetadataFactory(rendererProvider, backgroundExecutors, nativeRendererProvider, 0));
        List rendererMetadataProviders = com.onesignal.h1_2.p(1);
        List rendererMetadataSetProviders = com.onesignal.h1_2.p(0);
        rendererMetadataProviders.add(rendererMetadataProvider);
        SetProvider rendererMetadataSet = new SetProvider(rendererMetadataProviders, rendererMetadataSetProviders);
        Provider metadataScheduler = this.app.schedulerProvider;
        // The metadata emitter combines the metadata set, a renderer metadata set that holds one
        // single and no set providers, and the app scheduler.
        metadataEmitterProvider = Providers.memoize(new MetadataEmitterFactory(metadataSetBinding, rendererMetadataSet, metadataScheduler));
        // The click binding wraps the click emitter; together with stateEvent it forms
        // clickSetProvider, which joins the visibility emitter in renderEmitterProvider.
        clickBindingProvider = Providers.memoize(new ClickBindingFactory(3, clickEmitterProvider));
        ClickSetFactory clickBinding = new ClickSetFactory(clickBindingProvider, 1);
        StateEventFactory stateEvent = new StateEventFactory(listenerModule, rendererListenerProvider, 2);
        List clickBindingProviders = com.onesignal.h1_2.p(1);
        List clickBindingSetProviders = com.onesignal.h1_2.p(1);
        clickBindingSetProviders.add(clickBinding);
        clickBindingProviders.add(stateEvent);
        SetProvider clickBindingSet = new SetProvider(clickBindingProviders, clickBindingSetProviders);
        clickSetProvider = Providers.memoize(new ClickSetFactory(clickBindingSet, 0));
        renderEmitterProvider = Providers.memoize(new RenderEmitterFactory(visibilityEmitterProvider, clickSetProvider, 0));
        // Paid events derive from the impression emitter plus configModule; the paid event set
        // holds only the executor listener built on that binding.
        executorBindingProvider = Providers.memoize(new ExecutorBindingFactory(impressionEmitterProvider, this.configModule, 2));
        ExecutorListenerFactory executorBindingListener = new ExecutorListenerFactory(listenerModule, executorBindingProvider, 1);
        List paidEventProviders = com.onesignal.h1_2.p(1);
        List paidEventSetProviders = com.onesignal.h1_2.p(0);
        paidEventProviders.add(executorBindingListener);
        SetProvider paidEventSet = new SetProvider(paidEventProviders, paidEventSetProviders);
        paidEventEmitterProvider = Providers.memoize(new ListenerEmitterFactory(paidEventSet, 2));
        trackerEventProvider = Providers.memoize(new TrackerEventFactory(viewabilityTrackerProvider, backgroundExecutors, configBindingProvider, 0));
        AdapterBindingFactory eventSetAdapterBinding = new AdapterBindingFactory(listenerModule, eventSetProvider);
        // The context listener group has no singles: the session context listeners, the tracker
        // event provider and the event set adapter binding are all set providers.
        List contextListenerProviders = com.onesignal.h1_2.p(0);
        List contextListenerSetProviders = com.onesignal.h1_2.p(3);
        contextListenerSetProviders.add(this.session.contextListeners);
        contextListenerSetProviders.add(trackerEventProvider);
        contextListenerSetProviders.add(eventSetAdapterBinding);
        SetProvider contextListenerSet = new SetProvider(contextListenerProviders, contextListenerSetProviders);
        Provider listenerContext = this.session.contextProvider;
        Provider contextListener;
        // The contextListener, contextInfo, clockListener and listenerBundle aliases feed the ad
        // controller; contextInfoProvider also feeds the clock listener.
        contextListenerProvider = contextListener = Providers.memoize(new ContextListenerFactory(listenerContext, contextListenerSet, this.configModule, 1));
        Provider infoContext = this.session.contextProvider;
        AppComponent infoApp = this.app;
        TimeSourceFactory contextTimeSource = infoApp.timeSourceFactory;
        DisplayInfoFactory displayInfoFactory = infoApp.displayInfoFactory;
        Provider contextInfo;
        contextInfoProvider = contextInfo = Providers.memoize(new ContextInfoFactory(infoContext, contextTimeSource, this.configModule, displayInfoFactory));
        Provider clockContext = this.session.contextProvider;
        Provider clockListener;
        clockListenerProvider = clockListener = Providers.memoize(new ClockListenerFactory(clockModule, clockContext, contextInfoProvider, 0));
        Provider bundleExecutor = this.app.executorProvider;
        // Bundle group: a module provider over listenerModule and the app executor, plus the
        // session bundle listeners.
        ModuleProviderFactory moduleProvider = new ModuleProviderFactory(listenerModule, bundleExecutor);
        List bundleProviders = com.onesignal.h1_2.p(1);
        List bundleSetProviders = com.onesignal.h1_2.p(1);
        bundleSetProviders.add(this.session.bundleListeners);
        bundleProviders.add(moduleProvider);
        SetProvider bundleSet = new SetProvider(bundleProviders, bundleSetProviders);
        Provider listenerBundle;
        listenerBundleProvider = listenerBundle = Providers.memoize(new ListenerBundleFactory(2, bundleSet));
        SessionComponent controllerSession = this.session;
        Provider overlayEmitter = controllerSession.overlayEmitterProvider;
        Provider videoEmitter = controllerSession.videoEmitterProvider;
        AppComponent controllerApp = this.app;
        Provider controllerExecutor = controllerApp.executorProvider;
        Provider controllerNetwork = controllerApp.networkProvider;
        Provider controllerPreferences = controllerApp.preferencesProvider;
        Provider controllerSettings = controllerApp.settingsProvider;
        Provider controllerStorage = controllerApp.storageProvider;
        Provider controllerThreadPool = controllerApp.threadPoolProvider;
        // The ad controller takes the load, impression, visibility and app event emitters, the
        // session overlay and video emitters, the viewability tracker, the context, clock and
        // bundle providers, and the app executor, network, preferences, settings, storage and
        // thread pool.
        adControllerProvider = Providers.memoize(new AdControllerFactory(loadEmitterProvider, impressionEmitterProvider, overlayEmitter, visibilityEmitter, videoEmitter, controllerExecutor, contextListener, viewabilityTrackerProvider, clockListener, contextInfo, controllerNetwork, listenerBundle, controllerPreferences, controllerSettings, controllerStorage, controllerThreadPool, appEventEmitter));
        Provider hubVideoEmitter = this.session.videoEmitterProvider;
        // The event hub takes eleven emitter providers in the same order in which eventBundle()
        // passes their values.
        eventHubProvider = Providers.memoize(new EventHubFactory(loadEmitterProvider, appEventEmitterProvider, adEventEmitterProvider, impressionEmitterProvider, this.failureEmitterProvider, metadataEmitterProvider, hubVideoEmitter, this.rewardEmitterProvider, visibilityEmitterProvider, paidEventEmitterProvider, this.viewabilityEmitterProvider));
    }

    /**
     * Assembles a new worker on each call. Its loader dependencies are the request data, the click
     * and failure emitters, the adapter registry, a request summary, the ad state and a lifecycle
     * notifier. It also gets the session context, the listener module's adapter state and
     * callbacks, a listener group, and the metadata, overlay and impression state values.
     */
    @Override
    public final AdWorker createWorker() {
        // requestParameters is read from the config three times (for the dependencies, the summary
        // and the worker), and each read is passed to NullCheck.check before use.
        AdRequestInfo requestInfo = (AdRequestInfo) requestConfig.requestInfo;
        NullCheck.check(requestInfo);
        RequestParameters requestParameters = (RequestParameters) requestConfig.requestParameters;
        NullCheck.check(requestParameters);
        ClickEmitter clickEmitter = (ClickEmitter) clickEmitterProvider.get();
        FailureEmitter failureEmitter = (FailureEmitter) failureEmitterProvider.get();
        AdapterRegistry adapterRegistry = session.sessionModule.adapterRegistry;
        RequestParameters summaryParameters = (RequestParameters) requestConfig.requestParameters;
        NullCheck.check(summaryParameters);
        String requestId = (String) requestConfig.requestId;
        SdkInfo sdkInfo = (SdkInfo) session.sdkInfoProvider.get();
        RequestOptions requestOptions = requestConfig.requestOptions();
        String sessionId = (String) session.sessionIdProvider.get();
        // The summary copies the request parameters and request id, the session SDK info and
        // session id, and the config's request options.
        RequestSummary requestSummary = new RequestSummary(summaryParameters, requestId, sdkInfo, requestOptions, sessionId);
        AdState adState = (AdState) adStateProvider.get();
        int frozenSetMarker = FrozenSet.STATIC_MARKER;
        // Lifecycle listeners are the session module's listeners plus the session lifecycle
        // listener wrapped to run on the DIRECT executor, frozen into one set for the notifier.
        FrozenSetBuilder lifecycleBuilder = new FrozenSetBuilder(2);
        lifecycleBuilder.addAll(session.sessionModule.lifecycleListeners);
        LifecycleListener lifecycleListener = (LifecycleListener) session.lifecycleListenerProvider.get();
        TaskExecutor directExecutor = TaskExecutors.DIRECT;
        NullCheck.check(directExecutor);
        lifecycleBuilder.add(new ExecutingListener(lifecycleListener, directExecutor));
        FrozenSet lifecycleListeners = lifecycleBuilder.build();
        LifecycleNotifier lifecycleNotifier = new LifecycleNotifier(lifecycleListeners);
        LoaderDependencies dependencies = new LoaderDependencies(requestInfo, requestParameters, clickEmitter, failureEmitter, adapterRegistry, requestSummary, adState, lifecycleNotifier);
        Context context = (Context) session.contextProvider.get();
        BaseListenerModule module = this.listenerModule;
        AdapterState adapterState = module.adapterState;
        CallbackSet callbacks = module.callbacks;
        NullCheck.check(callbacks);
        // The listener group holds the listeners registered in listenerModule for the current
        // event set, then the impression dispatcher and the renderer listener, both wrapped to run
        // on the SERIAL executor.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(3);
        Set eventListeners = this.listenerModule.listenersFor((EventSet) eventSetProvider.get());
        NullCheck.check(eventListeners);
        listenerBuilder.addAll(eventListeners);
        ImpressionDispatcher impressionDispatcher = (ImpressionDispatcher) impressionDispatcherProvider.get();
        TaskExecutor serialExecutor = TaskExecutors.SERIAL;
        listenerBuilder.add(new ExecutingListener(impressionDispatcher, serialExecutor));
        RendererListener rendererListener = (RendererListener) rendererListenerProvider.get();
        listenerBuilder.add(new ExecutingListener(rendererListener, serialExecutor));
        FrozenSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        MetadataEmitter metadataEmitter = (MetadataEmitter) metadataEmitterProvider.get();
        OverlayEmitter overlayEmitter = (OverlayEmitter) session.overlayEmitterProvider.get();
        ImpressionState impressionState = (ImpressionState) impressionStateProvider.get();
        RequestParameters workerParameters = (RequestParameters) requestConfig.requestParameters;
        NullCheck.check(workerParameters);
        // The app-wide ad cache and the session server config are the last two worker inputs.
        AdCache adCache = (AdCache) this.app.adCacheProvider.get();
        ServerConfig serverConfig = (ServerConfig) session.serverConfigProvider.get();
        return new AdWorker(dependencies, context, adapterState, callbacks, listenerGroup, metadataEmitter, overlayEmitter, impressionState, workerParameters, adCache, serverConfig);
    }

    /**
     * Builds a new EventBundle on each call from the same eleven emitter providers the event hub
     * receives, reading the video emitter from the session.
     */
    public final EventBundle eventBundle() {
        return new EventBundle((LoadEmitter) loadEmitterProvider.get(), (AppEventEmitter) appEventEmitterProvider.get(), (AdEventEmitter) adEventEmitterProvider.get(), (ImpressionEmitter) impressionEmitterProvider.get(), (FailureEmitter) failureEmitterProvider.get(), (MetadataEmitter) metadataEmitterProvider.get(), (VideoEmitter) session.videoEmitterProvider.get(),
                (RewardEmitter) rewardEmitterProvider.get(), (VisibilityEmitter) visibilityEmitterProvider.get(), (PaidEventEmitter) paidEventEmitterProvider.get(), (ViewabilityEmitter) viewabilityEmitterProvider.get());
    }

    /**
     * Returns the emitter for the load group, whose sources include the renderer pair, the tracker
     * state and the adapter renderer listener.
     */
    @Override
    public final LoadEmitter loadEmitter() {
        return (LoadEmitter) loadEmitterProvider.get();
    }

    /**
     * Returns the ad event emitter, which also backs eventSetProvider.
     */
    @Override
    public final AdEventEmitter adEventEmitter() {
        return (AdEventEmitter) adEventEmitterProvider.get();
    }

    /**
     * Returns the paid event emitter, whose only single provider is built on the impression
     * emitter binding.
     */
    @Override
    public final PaidEventEmitter paidEventEmitter() {
        return (PaidEventEmitter) paidEventEmitterProvider.get();
    }

    /**
     * Combines the visibility emitter with the click set built from the click binding and state
     * events.
     */
    @Override
    public final RenderEmitter renderEmitter() {
        return (RenderEmitter) renderEmitterProvider.get();
    }

    @Override
    public final AdController adController() {
        return (AdController) adControllerProvider.get();
    }

    public final VisibilityEmitter visibilityEmitter() {
        return (VisibilityEmitter) visibilityEmitterProvider.get();
    }

    public final ClickEmitter clickEmitter() {
        return (ClickEmitter) clickEmitterProvider.get();
    }

    /**
     * Returns the impression emitter, which also backs the impression state and the paid event
     * binding.
     */
    public final ImpressionEmitter impressionEmitter() {
        return (ImpressionEmitter) impressionEmitterProvider.get();
    }

    /**
     * Returns the hub from eventHubProvider, whereas eventBundle() builds a new bundle from the
     * same emitters on every call.
     */
    public final EventHub eventHub() {
        return (EventHub) eventHubProvider.get();
    }
}

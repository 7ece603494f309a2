/*
 * Assembles the ad pipeline for one render. For each kind of event (ad event, click, load,
 * impression, visibility, overlay, video, tracking, app event, reward, exposure, failure, status,
 * viewability, choices), the constructor gathers single listener providers and listener-set
 * providers into a ProviderGroup and hands it to an emitter factory. The emitters, monitors and
 * trackers then feed the ad controller, which is built last. After construction, buildSinkSet and
 * buildPresenter build fresh sinks and presenters from the shared providers. The presenter is the
 * one forward reference: presenterProvider is handed out empty and bound once the presenter
 * binding exists.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import defaults.DefaultProviders;
import executors.ExecutorHolder;
import extras.ExtrasModule;
import factories.SetBackedFactory;
import modules.AuxModule;
import params.RenderParams;
import shared.SharedModule;

/**
 * Per-render component. The constructor wires every provider field from AppModule, ModuleSet,
 * RenderParams and ComponentHost, and the accessor methods only read those providers. Most fields
 * are wrapped by Providers.cached; hostViewSource, paramsConfig, paramsFormat, hostContainer and
 * presenterProvider are built with new instead.
 */
public final class RenderComponent extends BaseComponent {
    /**
     * Supplies app-level inputs, read throughout the constructor: executors, the timer, the UI
     * thread, device, network, package and build info, and the app id.
     */
    public final AppModule appModule;
    /**
     * Supplies per-ad inputs (context, ad request, SDK settings, session id) and the listener sets
     * contributed from outside, which are added to each ProviderGroup.
     */
    public final ModuleSet moduleSet;
    /**
     * Created here for this render. The state listener, state listener pair and click forwarder
     * pair bindings are built on it.
     */
    public final SharedModule sharedModule;
    /**
     * Source of the view, the activity source, the message source and view control, and the
     * factory that turns a listener set into an event sink.
     */
    public final ComponentHost host;
    /**
     * Per-render values (render config, ad config, identifier, request info) read by
     * buildPresenter and by the params sources built from it.
     */
    public final RenderParams renderParams;
    /**
     * Created here and read only by the media extras binding.
     */
    public final ExtrasModule extrasModule;
    /**
     * Built from renderParams before any provider. Most factories take it, so every binding of
     * this render sees the same request data.
     */
    public final RequestFactory requestFactory;
    public final Provider stateProvider;
    public final Provider stateListenerProvider;
    public final Provider settingsCacheProvider;
    public final Provider requestInfoProvider;
    public final Provider monitorConfigProvider;
    public final Provider monitorProvider;
    public final Provider schedulerProvider;
    public final Provider monitorStateProvider;
    public final Provider monitorListenerProvider;
    /**
     * Not cached: it wraps host. The host view listener, the ad monitor, the view monitor and the
     * presenter factory all take this same object.
     */
    public final HostViewFactory hostViewSource;
    public final Provider adEventEmitterProvider;
    public final Provider statusTrackerProvider;
    public final Provider statusClickListenerProvider;
    /**
     * A read-only source over renderParams. It is kept as a field so the ad monitor, the video
     * bindings and the presenter deps share one instance.
     */
    public final ParamsConfigSource paramsConfig;
    /**
     * Also built over renderParams; the click handler and the request spec read it.
     */
    public final ParamsFormatSource paramsFormat;
    public final Provider clickHandlerProvider;
    /**
     * Wraps host; the ad monitor and the presenter factory both take this instance.
     */
    public final HostContainerSource hostContainer;
    public final Provider adMonitorProvider;
    public final Provider clickEmitterProvider;
    public final Provider videoConfigProvider;
    public final Provider videoSettingsProvider;
    public final Provider videoLoadListenerProvider;
    public final Provider statusLoadListenerProvider;
    public final Provider loadEmitterProvider;
    public final Provider viewMonitorProvider;
    public final Provider videoImpressionListenerProvider;
    public final Provider statusImpressionListenerProvider;
    public final Provider statusVisibilityListenerProvider;
    public final Provider visibilitySourceProvider;
    public final Provider monitorStateImpressionProvider;
    public final Provider impressionEmitterProvider;
    public final Provider overlayListenerProvider;
    public final Provider overlayEmitterProvider;
    public final Provider statusVideoListenerProvider;
    public final Provider videoEmitterProvider;
    public final Provider statusTrackingListenerProvider;
    public final Provider trackingEmitterProvider;
    public final Provider exposureTrackerProvider;
    public final Provider stateListenerPairProvider;
    public final Provider clickForwarderProvider;
    public final Provider statusAppEventListenerProvider;
    public final Provider appEventEmitterProvider;
    public final Provider rewardEmitterProvider;
    public final Provider videoExposureListenerProvider;
    public final Provider exposureEmitterProvider;
    public final Provider statusFailureListenerProvider;
    public final Provider videoFailureListenerProvider;
    public final Provider failureEmitterProvider;
    /**
     * Not wrapped by Providers.cached. It is a placeholder whose delegate is set once near the end
     * of the constructor, so the presenter factory can hold it before the presenter binding
     * exists.
     */
    public final DelayedProvider presenterProvider;
    public final Provider viewabilityConfigProvider;
    public final Provider monitorViewabilityProvider;
    public final Provider viewabilityEmitterProvider;
    public final Provider mediaViewProvider;
    public final Provider mediaExtrasProvider;
    public final Provider choicesEmitterProvider;
    public final Provider adControllerProvider;

    /**
     * Builds a new listener set and a new EventSink from the host on every call, so
     * buildPresenter, standardEventHub and extendedEventHub each get their own sink. The adds
     * follow the order of the constructor's sinkBuilder group; keep the two in step when adding a
     * listener.
     */
    public final EventSink buildSinkSet() {
        // host is read into a local here; its createSink call at the end turns the finished set
        // into the sink.
        ComponentHost componentHost = this.host;
        int sizeHint = ListenerSet.sizeHint;
        // The builder receives 8 single adds and 4 addAll calls, the same split as
        // ProviderGroupBuilder(8, 4) in the constructor.
        ListenerSetBuilder builder = new ListenerSetBuilder(12);
        builder.add((ListenerPair) this.moduleSet.adLoadedPair.get());
        builder.add((ListenerPair) this.moduleSet.adOpenedPair.get());
        builder.add((ListenerPair) this.moduleSet.adClosedPair.get());
        // The sink listener becomes a one-pair set through ListenerModule.listenerSetOf, paired
        // with defaultExecutor, and is added as a set instead of as a single.
        SinkListener sinkListener = (SinkListener) this.moduleSet.sinkListenerProvider.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.defaultExecutor;
        NullChecks.checkPresent(defaultExecutor);
        Set set = ListenerModule.listenerSetOf(sinkListener, defaultExecutor);
        NullChecks.checkPresent(set);
        builder.addAll(set);
        // Sink listeners contributed by the base module arrive as one collection and are added in
        // a single call.
        builder.addAll(this.moduleSet.baseModule.sinkListeners);
        // Contributes no listeners. It takes the position that adEventHostSets has in the
        // constructor's sink group.
        Set set1 = Collections.emptySet();
        NullChecks.checkPresent(set1);
        builder.addAll(set1);
        builder.add((ListenerPair) this.moduleSet.adLeftPair.get());
        // Comes from a cached provider, so every sink from this component shares one exposure
        // tracker, while each gets its own ContextListener.
        ExposureTracker exposureTracker = (ExposureTracker) this.exposureTrackerProvider.get();
        ListenerExecutor eventExecutor;
        // eventExecutor is assigned inside this expression and reused for the ContextListener
        // below. That listener must stay after this line or the code would not compile.
        Set set2 = Collections.singleton(new ListenerPair(exposureTracker, eventExecutor = ListenerExecutors.eventExecutor));
        NullChecks.checkPresent(set2);
        builder.addAll(set2);
        ViewMonitor viewMonitor = (ViewMonitor) this.viewMonitorProvider.get();
        // The view monitor is the only sink listener dispatched on alternateExecutor; the sink
        // listener and the ad monitor use defaultExecutor.
        builder.add(new ListenerPair(viewMonitor, ListenerExecutors.alternateExecutor));
        Context context = (Context) this.moduleSet.contextProvider.get();
        // versionInfo is a plain field of the app module's info module, not a provider, so it is
        // read directly on every call.
        VersionInfo versionInfo = (VersionInfo) this.appModule.infoModule.versionInfo;
        NullChecks.checkPresent(versionInfo);
        AdConfig adConfig = (AdConfig) this.renderParams.adConfig;
        NullChecks.checkPresent(adConfig);
        AdTarget adTarget = this.moduleSet.adModule.adTarget;
        NullChecks.checkPresent(adTarget);
        // A new ContextListener is made on every call. It takes the position HostEventFactory has
        // in the constructor's sink group.
        builder.add(new ListenerPair(new ContextListener(context, versionInfo, adConfig, adTarget), eventExecutor));
        // The same binding the constructor builds over sharedModule and stateProvider. Because it
        // is cached, all sinks share its pair.
        builder.add((ListenerPair) this.stateListenerPairProvider.get());
        AdMonitor adMonitor = (AdMonitor) this.adMonitorProvider.get();
        // The ad monitor is cached too, so every sink reports to one monitor.
        builder.add(new ListenerPair(adMonitor, defaultExecutor));
        // build() runs once per call, so no two sinks share a listener set object.
        return componentHost.createSink(builder.build());
    }

    /**
     * Assembles the presenter from the render config, a fresh event sink, a request context and
     * the host's view pieces. The presenter is passed only through presenterProvider, whose
     * delegate the constructor binds.
     */
    @Override
    public final BuildPresenter buildPresenter() {
        RenderConfig renderConfig = (RenderConfig) this.renderParams.renderConfig;
        NullChecks.checkPresent(renderConfig);
        AdConfig adConfig = (AdConfig) this.renderParams.adConfig;
        NullChecks.checkPresent(adConfig);
        // Cached, so the presenter and adEventEmitter() return the same emitter.
        AdEventEmitter adEventEmitter = (AdEventEmitter) this.adEventEmitterProvider.get();
        // A fresh sink for this presenter; the standard and extended hubs each build their own.
        EventSink eventSink = buildSinkSet();
        TagSource tagSource = this.moduleSet.baseModule.tagSource;
        // renderParams.adConfig is read and checked a second time for the RequestContext; both
        // locals come from the same field.
        AdConfig requestAdConfig = (AdConfig) this.renderParams.adConfig;
        NullChecks.checkPresent(requestAdConfig);
        String identifier = (String) this.renderParams.identifier;
        SdkSettings sdkSettings = (SdkSettings) this.moduleSet.sdkSettingsProvider.get();
        RequestInfo requestInfo = this.renderParams.requestInfo();
        String sessionId = (String) this.moduleSet.sessionIdProvider.get();
        // Holds the same kinds of request data (ad config, SDK settings, session id) that the
        // constructor's request spec combines for the presenter deps.
        RequestContext requestContext = new RequestContext(requestAdConfig, identifier, sdkSettings, requestInfo, sessionId);
        StatusTracker statusTracker = (StatusTracker) this.statusTrackerProvider.get();
        // The builder gets one addAll, for the base presenter listeners, and one add, for the
        // presenter listener on defaultExecutor.
        ListenerSetBuilder builder = new ListenerSetBuilder(2);
        // Base presenter listeners go in first, then the module's presenter listener paired with
        // defaultExecutor.
        builder.addAll(this.moduleSet.baseModule.presenterListeners);
        PresenterListener presenterListener = (PresenterListener) this.moduleSet.presenterListenerProvider.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.defaultExecutor;
        NullChecks.checkPresent(defaultExecutor);
        builder.add(new ListenerPair(presenterListener, defaultExecutor));
        ListenerSet listeners = builder.build();
        // The hub wraps this presenter's own listener set, which is separate from the event sink's
        // listeners.
        ListenerHub listenerHub = new ListenerHub(listeners);
        // PresenterConfig bundles the render-side objects; the view-side pieces follow as separate
        // arguments of BuildPresenter.
        PresenterConfig presenterConfig = new PresenterConfig(renderConfig, adConfig, adEventEmitter, eventSink, tagSource, requestContext, statusTracker, listenerHub);
        Context context = (Context) this.moduleSet.contextProvider.get();
        ActivitySource activityProvider = this.host.activitySource;
        NullChecks.checkPresent(activityProvider);
        View b = this.host.view;
        NullChecks.checkPresent(b);
        ComponentHost componentHost = this.host;
        // viewControl is taken from the host without a presence check, unlike the activity source,
        // view and message source.
        ViewControl viewControl = componentHost.viewControl;
        MessageSource messageProvider = componentHost.messageSource;
        NullChecks.checkPresent(messageProvider);
        PageTracker pageTracker = (PageTracker) this.moduleSet.trackingModule.pageTracker;
        NullChecks.checkPresent(pageTracker);
        OverlayEmitter overlayEmitter = (OverlayEmitter) this.overlayEmitterProvider.get();
        // A lazy handle on presenterProvider. This method is only called after the constructor has
        // set its delegate, so the handle reaches the presenter binding when it is first used.
        LazyValue presenter = Providers.lazy(this.presenterProvider);
        // The callback executor is the app module's executor, the one the status bindings also
        // use.
        Executor callbackExecutor = (Executor) this.appModule.executorProvider.get();
        return new BuildPresenter(presenterConfig, context, activityProvider, b, viewControl, messageProvider, pageTracker, overlayEmitter, presenter, callbackExecutor);
    }

    /**
     * Bundles the load, impression, overlay and viewability emitters with the monitor state, each
     * taken from its provider at call time.
     */
    public final MonitoringHub monitoringHub() {
        // Every get here goes through a cached provider, so repeated hubs share the same emitters
        // and monitor state.
        LoadEmitter loadEmitter = (LoadEmitter) this.loadEmitterProvider.get();
        ImpressionEmitter impressionEmitter = (ImpressionEmitter) this.impressionEmitterProvider.get();
        OverlayEmitter overlayEmitter = (OverlayEmitter) this.overlayEmitterProvider.get();
        ViewabilityEmitter viewabilityEmitter = (ViewabilityEmitter) this.viewabilityEmitterProvider.get();
        MonitorState monitorState = (MonitorState) this.monitorStateProvider.get();
        return new MonitoringHub(loadEmitter, impressionEmitter, overlayEmitter, viewabilityEmitter, monitorState);
    }

    /**
     * The standard and extended hubs receive the same ten arguments in the same order. Each call
     * builds its own event sink through buildSinkSet.
     */
    public final StandardEventHub standardEventHub() {
        // Only the event sink differs between calls. The other nine arguments come from cached
        // providers and are shared with the extended hub.
        return new StandardEventHub((LoadEmitter) this.loadEmitterProvider.get(), (VideoEmitter) this.videoEmitterProvider.get(), (ImpressionEmitter) this.impressionEmitterProvider.get(), (ClickEmitter) this.clickEmitterProvider.get(), buildSinkSet(), (MediaEmitter) this.moduleSet.mediaEmitterProvider.get(), (AppEventEmitter) this.appEventEmitterProvider.get(), (RewardEmitter) this.rewardEmitterProvider.get(), (ExposureEmitter) this.exposureEmitterProvider.get(), (FailureEmitter) this.failureEmitterProvider.get());
    }

    public final ExtendedEventHub extendedEventHub() {
        // Identical to standardEventHub apart from the hub type, so an emitter added to one hub's
        // argument list has to be added to the other too.
        return new ExtendedEventHub((LoadEmitter) this.loadEmitterProvider.get(), (VideoEmitter) this.videoEmitterProvider.get(), (ImpressionEmitter) this.impressionEmitterProvider.get(), (ClickEmitter) this.clickEmitterProvider.get(), buildSinkSet(), (MediaEmitter) this.moduleSet.mediaEmitterProvider.get(), (AppEventEmitter) this.appEventEmitterProvider.get(), (RewardEmitter) this.rewardEmitterProvider.get(), (ExposureEmitter) this.exposureEmitterProvider.get(), (FailureEmitter) this.failureEmitterProvider.get());
    }

    @Override
    public final ImpressionEmitter impressionEmitter() {
        return (ImpressionEmitter) this.impressionEmitterProvider.get();
    }

    public final AdEventEmitter adEventEmitter() {
        return (AdEventEmitter) this.adEventEmitterProvider.get();
    }

    public final ViewabilityEmitter viewabilityEmitter() {
        return (ViewabilityEmitter) this.viewabilityEmitterProvider.get();
    }

    public final AdController adController() {
        // The first get builds the controller, with every emitter it takes; after that, the cached
        // provider returns the same controller.
        return (AdController) this.adControllerProvider.get();
    }

    /**
     * Each provider field must be assigned before a later factory receives it, so the order of
     * these blocks follows their dependencies.
     */
    public RenderComponent(AppModule appModule, ModuleSet moduleSet, RenderParams renderParams, ComponentHost host) {
        // The module and host fields are assigned before any factory reads them through this.
        this.appModule = appModule;
        this.moduleSet = moduleSet;
        this.sharedModule = new SharedModule();
        // Local only: it is used once, for the host view listener pair.
        ListenerModule listenerModule = new ListenerModule();
        this.host = host;
        this.renderParams = renderParams;
        this.extrasModule = new ExtrasModule();
        new AuxModule();
        // Created before any provider, because nearly every factory below takes it.
        this.requestFactory = new RequestFactory(renderParams);
        Provider contextProvider = moduleSet.contextProvider;
        TimeSource timeSource = appModule.timeSource;
        // stateProvider feeds two bindings on sharedModule: stateListenerProvider here, and
        // stateListenerPairProvider, which the event sinks use.
        this.stateProvider = Providers.cached(new StateFactory(contextProvider, this.requestFactory, timeSource));
        this.stateListenerProvider = Providers.cached(new ModuleBinding(this.sharedModule, this.stateProvider, 1));
        Provider settings = appModule.settingsProvider;
        this.settingsCacheProvider = Providers.cached(new SettingsFactory(settings, 1));
        this.requestInfoProvider = Providers.cached(new RequestBinding(this.requestFactory, 1));
        AppInfoSource appInfo = appModule.appInfo;
        TimeSupplier timeSupplier = androidx.activity.m_2.r_2;
        // Needs requestInfoProvider, which is assigned on the line before.
        this.monitorConfigProvider = Providers.cached(new MonitorConfigFactory(this.requestFactory, appInfo, this.requestInfoProvider, timeSupplier, 0));
        ValueSource contextSource = appModule.contextSource;
        // The monitor and scheduler bindings both read monitorConfigProvider, so it has to come
        // first.
        this.monitorProvider = Providers.cached(new MonitorBinding(contextSource, this.monitorConfigProvider, 0));
        // A static scheduler, handed to the scheduler binding with the monitor config and the
        // settings cache.
        Scheduler scheduler = Schedulers.standard;
        // TrackerBinding with a trailing 0. exposureTrackerProvider reuses the class with other
        // arguments and 1.
        this.schedulerProvider = Providers.cached(new TrackerBinding(this.monitorConfigProvider, this.settingsCacheProvider, scheduler, 0));
        Provider executor = appModule.executorProvider;
        Provider reporter = appModule.reporterProvider;
        // Local alias; the monitor listener and monitor state impression bindings reuse
        // requestInfo.
        Provider requestInfo = this.requestInfoProvider;
        // Depends on the settings cache, the monitor and the scheduler, all built above.
        this.monitorStateProvider = Providers.cached(new MonitorStateFactory(this.settingsCacheProvider, this.monitorProvider, executor, this.schedulerProvider, reporter));
        // sharedExecutor is used by the monitor and video bindings. Status bindings take
        // appModule.executorProvider instead.
        ExecutorProvider sharedExecutor = ExecutorHolder.shared;
        // Pairs the monitor state with sharedExecutor. It joins the ad event group as a set
        // provider.
        this.monitorListenerProvider = Providers.cached(new MonitorListenerBinding(this.monitorStateProvider, sharedExecutor, requestInfo, 0));
        // Built before the host view listener, which reads it; the monitors and the presenter
        // factory take it later.
        this.hostViewSource = new HostViewFactory(host);
        HostViewListener hostViewListener = new HostViewListener(this.hostViewSource);
        // Turns the host view listener into a single for the ad event group.
        ListenerPairFactory hostViewPair = new ListenerPairFactory(listenerModule, hostViewListener, 2);
        int emptyCount = ProviderGroup.emptyCount;
        // Each ProviderGroup takes single-listener providers as its first list and set providers
        // as its second. This ad event group ends with 2 singles and 3 set providers.
        List adEventProviders = com.onesignal.h1_2.p(2);
        List adEventSetProviders = com.onesignal.h1_2.p(3);
        adEventSetProviders.add(moduleSet.adEventListenerSets);
        adEventSetProviders.add(moduleSet.adEventDelegateSets);
        adEventProviders.add(this.stateListenerProvider);
        // monitorListenerProvider goes into the set list, not the single list.
        adEventSetProviders.add(this.monitorListenerProvider);
        adEventProviders.add(hostViewPair);
        // The two singles are the state listener and the host view pair. The three set providers
        // are the module's listener and delegate sets and the monitor listener.
        ProviderGroup adEventGroup = new ProviderGroup(adEventProviders, adEventSetProviders);
        // Cached, so the presenter deps and adEventEmitter() share one emitter.
        this.adEventEmitterProvider = Providers.cached(new AdEventEmitterFactory(1, adEventGroup));
        // The status tracker is shared by the click, load, impression, visibility, video,
        // tracking, app event and failure status bindings and by the presenter deps.
        this.statusTrackerProvider = Providers.cached(DefaultProviders.statusTrackerFactory);
        Provider statusExecutor = appModule.executorProvider;
        // The status bindings pair the shared tracker with the app module's executor; click is the
        // first of them.
        this.statusClickListenerProvider = Providers.cached(new StatusClickBinding(this.statusTrackerProvider, statusExecutor, 0));
        this.paramsConfig = new ParamsConfigSource(renderParams);
        // Built before the click handler, which reads paramsFormat, and reused by the request
        // spec.
        this.paramsFormat = new ParamsFormatSource(renderParams);
        Provider deviceInfo = appModule.deviceInfoProvider;
        Provider networkInfo = appModule.networkInfoProvider;
        // The same ad request provider is read again as monitorRequest for the ad monitor.
        Provider adRequest = moduleSet.adRequestProvider;
        // Local aliases for later arguments; config and hostView are the same objects as
        // paramsConfig and hostViewSource.
        ParamsConfigSource config = this.paramsConfig;
        HostViewFactory hostView = this.hostViewSource;
        // Must exist before the ad monitor, which takes it.
        this.clickHandlerProvider = Providers.cached(new ClickHandlerFactory(deviceInfo, networkInfo, this.requestFactory, this.paramsFormat, adRequest));
        // Built before the ad monitor and reused by the presenter factory, so both hold one
        // container source.
        this.hostContainer = new HostContainerSource(host);
        ValueSource monitorContext = appModule.contextSource;
        Provider monitorExecutor = appModule.executorProvider;
        Provider timer = appModule.timerProvider;
        Provider frame = moduleSet.frameProvider;
        Provider uiThread = appModule.uiThreadProvider;
        Provider viewState = moduleSet.viewStateProvider;
        Provider trackerSource = this.statusTrackerProvider;
        // An app-level impression factory handed to the ad monitor. impressionEmitterProvider
        // below builds its own ImpressionEmitterFactory from the impression group.
        ImpressionEmitterFactory impressionFactory = appModule.impressionEmitterFactory;
        Provider monitorRequest = moduleSet.adRequestProvider;
        RequestFactory requests = this.requestFactory;
        Provider monitorState = this.monitorStateProvider;
        ParamsConfigSource configSource;
        // configSource is assigned inside this argument list and later passed to the video config
        // binding. adMonitorProvider must precede the monitor bindings for click, load,
        // impression, failure and the sink, all of which wrap it.
        this.adMonitorProvider = Providers.cached(new AdMonitorFactory(monitorContext, monitorExecutor, timer, configSource = config, this.requestFactory, frame, this.clickHandlerProvider, this.hostContainer, hostView, uiThread, viewState, impressionFactory, monitorRequest));
        // Not cached itself; it goes into the click group as a single, pairing the ad monitor with
        // sharedExecutor.
        MonitorClickBinding monitorClickPair = new MonitorClickBinding(this.adMonitorProvider, sharedExecutor, 0);
        List clickProviders = com.onesignal.h1_2.p(3);
        List clickSetProviders = com.onesignal.h1_2.p(2);
        clickProviders.add(moduleSet.clickListeners);
        clickSetProviders.add(moduleSet.clickListenerSets);
        clickSetProviders.add(moduleSet.clickDelegateSets);
        clickProviders.add(this.statusClickListenerProvider);
        clickProviders.add(monitorClickPair);
        ProviderGroup clickGroup = new ProviderGroup(clickProviders, clickSetProviders);
        // Click group: 3 singles (module click listeners, status click listener, monitor click
        // pair) and 2 set providers.
        this.clickEmitterProvider = Providers.cached(new SetBackedFactory(2, clickGroup));
        ValueSource videoContext = appModule.contextSource;
        Provider buildInfo = appModule.buildInfoProvider;
        Provider packageInfo = appModule.packageInfoProvider;
        Provider videoDeviceInfo = appModule.deviceInfoProvider;
        // configSource is paramsConfig, taken in the ad monitor line, and requests is
        // requestFactory.
        this.videoConfigProvider = Providers.cached(new VideoConfigBinding(videoContext, buildInfo, packageInfo, configSource, requests, videoDeviceInfo, 0));
        ValueSource settingsContext = appModule.contextSource;
        Provider settingsBuildInfo = appModule.buildInfoProvider;
        Provider settingsDeviceInfo = appModule.deviceInfoProvider;
        Provider appId = appModule.appIdProvider;
        Provider settingsSource = moduleSet.settingsSourceProvider;
        // Takes config directly, which is the same ParamsConfigSource as configSource.
        this.videoSettingsProvider = Providers.cached(new VideoSettingsFactory(settingsContext, settingsBuildInfo, config, requests, settingsDeviceInfo, appId, settingsSource));
        // Both video providers must exist here. The video impression, exposure and failure
        // bindings take the same two providers later.
        this.videoLoadListenerProvider = Providers.cached(new VideoLoadBinding(this.videoConfigProvider, sharedExecutor, this.videoSettingsProvider, 0));
        Provider loadExecutor = appModule.executorProvider;
        Provider statusTracker;
        // trackerSource is copied into statusTracker here. The later status impression,
        // visibility, video and tracking bindings read that alias, so this assignment has to stay
        // ahead of them.
        this.statusLoadListenerProvider = Providers.cached(new MonitorBinding(statusTracker = trackerSource, loadExecutor, 1));
        MonitorLoadBinding monitorLoadPair = new MonitorLoadBinding(this.adMonitorProvider, sharedExecutor, 0);
        List loadProviders = com.onesignal.h1_2.p(5);
        List loadSetProviders = com.onesignal.h1_2.p(2);
        loadProviders.add(moduleSet.loadListeners);
        loadProviders.add(moduleSet.loadDelegates);
        loadSetProviders.add(moduleSet.loadListenerSets);
        loadSetProviders.add(moduleSet.loadDelegateSets);
        loadProviders.add(this.videoLoadListenerProvider);
        loadProviders.add(this.statusLoadListenerProvider);
        loadProviders.add(monitorLoadPair);
        ProviderGroup loadGroup = new ProviderGroup(loadProviders, loadSetProviders);
        // Load group: module listeners and delegates plus the video, status and monitor load
        // listeners make 5 singles, alongside 2 set providers.
        this.loadEmitterProvider = Providers.cached(new LoadEmitterFactory(1, loadGroup));
        ValueSource viewContext = appModule.contextSource;
        AppInfoSource viewAppInfo = appModule.appInfo;
        // Reads hostView and requests. It is cached, so the sink and the impression group share
        // one view monitor.
        this.viewMonitorProvider = Providers.cached(new ViewMonitorFactory(viewContext, hostView, requests, viewAppInfo, 0));
        // Binds the view monitor to host as a single for the impression group.
        ViewMonitorBinding viewMonitorPair = new ViewMonitorBinding(host, this.viewMonitorProvider, 0);
        this.videoImpressionListenerProvider = Providers.cached(new VideoImpressionFactory(this.videoConfigProvider, this.videoSettingsProvider));
        Provider impressionExecutor = appModule.executorProvider;
        // statusTracker here is the alias assigned in the status load line, so it is
        // statusTrackerProvider.
        this.statusImpressionListenerProvider = Providers.cached(new StatusImpressionBinding(statusTracker, impressionExecutor, 0));
        Provider visibilityExecutor = appModule.executorProvider;
        this.statusVisibilityListenerProvider = Providers.cached(new StatusVisibilityBinding(statusTracker, visibilityExecutor, 0));
        List visibilityProviders = com.onesignal.h1_2.p(1);
        // viewMonitor aliases viewMonitorProvider. The ModuleBinding next to the sink group uses
        // this alias.
        Provider viewMonitor = this.viewMonitorProvider;
        List visibilitySetProviders = com.onesignal.h1_2.p(1);
        visibilitySetProviders.add(moduleSet.visibilityListenerSets);
        visibilityProviders.add(this.statusVisibilityListenerProvider);
        // The visibility group holds the status visibility listener as its only single, plus the
        // module's visibility sets.
        ProviderGroup visibilityGroup = new ProviderGroup(visibilityProviders, visibilitySetProviders);
        // Both the visibility impression pair and the visibility tracking binding read this cached
        // source, so they see one source.
        this.visibilitySourceProvider = Providers.cached(new VisibilitySourceFactory(visibilityGroup, requests, 1));
        // Impressions from the visibility source are dispatched on sharedExecutor.
        VisibilityImpressionBinding visibilityImpressionPair = new VisibilityImpressionBinding(this.visibilitySourceProvider, sharedExecutor, 0);
        // Unlike the other monitor bindings, this one takes no executor.
        MonitorImpressionBinding monitorImpressionPair = new MonitorImpressionBinding(this.adMonitorProvider, 1);
        // An alias kept for the failure pair built further down.
        Provider adMonitor = this.adMonitorProvider;
        // Built from the monitorState and requestInfo aliases taken near the top of the
        // constructor.
        this.monitorStateImpressionProvider = Providers.cached(new MonitorStateImpressionBinding(monitorState, requestInfo, 0));
        List impressionProviders = com.onesignal.h1_2.p(7);
        List impressionSetProviders = com.onesignal.h1_2.p(3);
        impressionProviders.add(this.moduleSet.impressionListeners);
        impressionProviders.add(this.moduleSet.impressionDelegates);
        impressionSetProviders.add(this.moduleSet.impressionListenerSets);
        impressionSetProviders.add(this.moduleSet.impressionDelegateSets);
        impressionProviders.add(viewMonitorPair);
        impressionProviders.add(this.videoImpressionListenerProvider);
        impressionProviders.add(this.statusImpressionListenerProvider);
        impressionProviders.add(visibilityImpressionPair);
        impressionProviders.add(monitorImpressionPair);
        // The monitor state impression binding is the third set provider, after the module's two
        // sets.
        impressionSetProviders.add(this.monitorStateImpressionProvider);
        ProviderGroup impressionGroup = new ProviderGroup(impressionProviders, impressionSetProviders);
        // Gathers 7 singles and 3 set providers. It must exist before exposureTrackerProvider,
        // which takes it.
        this.impressionEmitterProvider = Providers.cached(new ImpressionEmitterFactory(0, impressionGroup));
        Provider overlayNetworkInfo = this.appModule.networkInfoProvider;
        // The overlay listener needs only the request factory and the network info.
        this.overlayListenerProvider = Providers.cached(new OverlayBinding(this.requestFactory, overlayNetworkInfo, 1));
        OverlayListenerBinding overlayPair = new OverlayListenerBinding(this.overlayListenerProvider, sharedExecutor, 0);
        List overlayProviders = com.onesignal.h1_2.p(1);
        List overlaySetProviders = com.onesignal.h1_2.p(1);
        overlaySetProviders.add(this.moduleSet.overlayListenerSets);
        overlayProviders.add(overlayPair);
        // The overlay group holds the overlay pair, on sharedExecutor, plus the module's overlay
        // sets.
        ProviderGroup overlayGroup = new ProviderGroup(overlayProviders, overlaySetProviders);
        // buildPresenter and monitoringHub read this provider, and the presenter factory takes it
        // too.
        this.overlayEmitterProvider = Providers.cached(new OverlayEmitterFactory(overlayGroup, 1));
        Provider videoExecutor = this.appModule.executorProvider;
        this.statusVideoListenerProvider = Providers.cached(new StatusVideoBinding(statusTracker, videoExecutor, 0));
        List videoProviders = com.onesignal.h1_2.p(1);
        List videoSetProviders = com.onesignal.h1_2.p(1);
        videoSetProviders.add(this.moduleSet.videoListenerSets);
        videoProviders.add(this.statusVideoListenerProvider);
        // The video group holds the status video listener plus the module's video sets.
        ProviderGroup videoGroup = new ProviderGroup(videoProviders, videoSetProviders);
        // The same factory class as the click emitter, this time given the video group.
        this.videoEmitterProvider = Providers.cached(new SetBackedFactory(3, videoGroup));
        Provider trackingExecutor = this.appModule.executorProvider;
        this.statusTrackingListenerProvider = Providers.cached(new StatusTrackingBinding(statusTracker, trackingExecutor, 0));
        // Not cached: it is added as a single over the visibility source.
        VisibilityTrackingBinding visibilityTrackingPair = new VisibilityTrackingBinding(this.visibilitySourceProvider);
        List trackingProviders = com.onesignal.h1_2.p(2);
        List trackingSetProviders = com.onesignal.h1_2.p(1);
        trackingSetProviders.add(this.moduleSet.trackingListenerSets);
        trackingProviders.add(this.statusTrackingListenerProvider);
        trackingProviders.add(visibilityTrackingPair);
        // The tracking group holds the status tracking listener and the visibility tracking
        // binding, plus the module's tracking sets.
        ProviderGroup trackingGroup = new ProviderGroup(trackingProviders, trackingSetProviders);
        this.trackingEmitterProvider = Providers.cached(new TrackingEmitterFactory(trackingGroup, 0));
        // Needs both impressionEmitterProvider and trackingEmitterProvider, so it stays after
        // both. The sink and viewability groups wrap it later.
        this.exposureTrackerProvider = Providers.cached(new TrackerBinding(this.requestFactory, this.impressionEmitterProvider, this.trackingEmitterProvider, 1));
        // Uses the same sharedModule and stateProvider as stateListenerProvider, so both bindings
        // read one state.
        this.stateListenerPairProvider = Providers.cached(new SharedStateBinding(this.sharedModule, this.stateProvider, 2));
        // Forwards through the click emitter, so it must come after clickEmitterProvider.
        this.clickForwarderProvider = Providers.cached(new ClickForwarderBinding(this.clickEmitterProvider, 0));
        // The forwarder's pair is one of the two singles of the app event group.
        ClickForwarderPairBinding clickForwarderPair = new ClickForwarderPairBinding(this.sharedModule, this.clickForwarderProvider, 1);
        Provider appEventExecutor = this.appModule.executorProvider;
        // Uses statusTrackerProvider directly instead of the statusTracker alias; both refer to
        // the same provider.
        this.statusAppEventListenerProvider = Providers.cached(new StatusAppEventBinding(this.statusTrackerProvider, appEventExecutor, 0));
        List appEventProviders = com.onesignal.h1_2.p(2);
        List appEventSetProviders = com.onesignal.h1_2.p(1);
        appEventSetProviders.add(this.moduleSet.appEventListenerSets);
        appEventProviders.add(clickForwarderPair);
        appEventProviders.add(this.statusAppEventListenerProvider);
        ProviderGroup appEventGroup = new ProviderGroup(appEventProviders, appEventSetProviders);
        this.appEventEmitterProvider = Providers.cached(new AppEventEmitterFactory(appEventGroup, 1));
        // The reward group has no single providers, only module reward sets. The exposure group
        // below is the reverse: one single and no sets.
        List rewardProviders = com.onesignal.h1_2.p(0);
        List rewardSetProviders = com.onesignal.h1_2.p(1);
        rewardSetProviders.add(this.moduleSet.rewardListenerSets);
        ProviderGroup rewardGroup = new ProviderGroup(rewardProviders, rewardSetProviders);
        // The factory takes only the group: no executor and no request data.
        this.rewardEmitterProvider = Providers.cached(new RewardEmitterFactory(rewardGroup));
        // Takes the same three inputs as the video load and failure bindings: video config,
        // sharedExecutor and video settings.
        this.videoExposureListenerProvider = Providers.cached(new VideoExposureBinding(this.videoConfigProvider, sharedExecutor, this.videoSettingsProvider, 1));
        List exposureProviders = com.onesignal.h1_2.p(1);
        List exposureSetProviders = com.onesignal.h1_2.p(0);
        exposureProviders.add(this.videoExposureListenerProvider);
        ProviderGroup exposureGroup = new ProviderGroup(exposureProviders, exposureSetProviders);
        // TrackingEmitterFactory again, this time given the exposure group.
        this.exposureEmitterProvider = Providers.cached(new TrackingEmitterFactory(exposureGroup, 1));
        Provider failureExecutor = this.appModule.executorProvider;
        // Uses OverlayBinding, the class behind overlayListenerProvider, but with the status
        // tracker, an executor and 0 instead of the request factory, network info and 1.
        this.statusFailureListenerProvider = Providers.cached(new OverlayBinding(this.statusTrackerProvider, failureExecutor, 0));
        // Uses the adMonitor alias taken after the impression pair.
        MonitorFailureBinding monitorFailurePair = new MonitorFailureBinding(adMonitor, sharedExecutor, 1);
        List failureProviders = com.onesignal.h1_2.p(2);
        List failureSetProviders = com.onesignal.h1_2.p(1);
        failureSetProviders.add(this.moduleSet.failureListenerSets);
        failureProviders.add(this.statusFailureListenerProvider);
        failureProviders.add(monitorFailurePair);
        // The failure group holds two singles (the status failure listener and the monitor failure
        // pair) and the module's failure sets.
        ProviderGroup failureGroup = new ProviderGroup(failureProviders, failureSetProviders);
        // Status and monitor failure listeners go through failureListeners, and the video failure
        // listener goes through its own group. Both reach FailureEmitterFactory together with the
        // timer.
        FailureListenerSource failureListeners = new FailureListenerSource(failureGroup);
        this.videoFailureListenerProvider = Providers.cached(new VideoFailureBinding(this.videoConfigProvider, sharedExecutor, this.videoSettingsProvider, 0));
        List videoFailureProviders = com.onesignal.h1_2.p(1);
        List videoFailureSetProviders = com.onesignal.h1_2.p(0);
        videoFailureProviders.add(this.videoFailureListenerProvider);
        // The video failure group holds one single and no sets, like the exposure group.
        ProviderGroup videoFailureGroup = new ProviderGroup(videoFailureProviders, videoFailureSetProviders);
        Provider failureTimer = this.appModule.timerProvider;
        // The failure emitter gets the same timer provider that the ad monitor took.
        this.failureEmitterProvider = Providers.cached(new FailureEmitterFactory(failureListeners, videoFailureGroup, failureTimer));
        // This binding and the next are built only for the sink group below.
        ExposureTrackerBinding exposureTrackerPairs = new ExposureTrackerBinding(host, this.exposureTrackerProvider, 0);
        ModuleBinding viewMonitorBinding = new ModuleBinding(host, viewMonitor, 0);
        ModuleSet hostModules = this.moduleSet;
        Provider hostContext = hostModules.contextProvider;
        AppInfoSource hostAppInfo = this.appModule.appInfo;
        FormatSource hostFormat = hostModules.formatSource;
        // Not wrapped by Providers.cached, as ContextListener is made anew in buildSinkSet.
        HostEventFactory hostEvents = new HostEventFactory(hostContext, hostAppInfo, this.requestFactory, hostFormat);
        MonitorEventBinding monitorEventPair = new MonitorEventBinding(this.adMonitorProvider, sharedExecutor, 0);
        // 8 single and 4 collection providers, added in the same order that buildSinkSet adds its
        // listeners.
        ProviderGroupBuilder sinkBuilder = new ProviderGroupBuilder(8, 4);
        sinkBuilder.addProvider(this.moduleSet.adLoadedPair);
        sinkBuilder.addProvider(this.moduleSet.adOpenedPair);
        sinkBuilder.addProvider(this.moduleSet.adClosedPair);
        sinkBuilder.addCollectionProvider(this.moduleSet.adEventPairSets);
        sinkBuilder.addCollectionProvider(this.moduleSet.adEventExtraSets);
        // The collection providers are the three module sets and the exposure tracker pairs; with
        // the eight singles they fill the builder's declared sizes.
        sinkBuilder.addCollectionProvider(this.moduleSet.adEventHostSets);
        sinkBuilder.addProvider(this.moduleSet.adLeftPair);
        sinkBuilder.addCollectionProvider(exposureTrackerPairs);
        sinkBuilder.addProvider(viewMonitorBinding);
        sinkBuilder.addProvider(hostEvents);
        sinkBuilder.addProvider(this.stateListenerPairProvider);
        sinkBuilder.addProvider(monitorEventPair);
        ProviderGroup sinkGroup = sinkBuilder.build();
        // eventSinks binds the host to the sink group and reaches the presenter only through
        // PresenterDepsFactory.
        EventSinkBinding eventSinks = new EventSinkBinding(host, sinkGroup, 0);
        // Another read-only source over renderParams, used only by the request spec.
        ParamsSlotSource slotSource = new ParamsSlotSource(renderParams);
        ModuleSet specModules = this.moduleSet;
        Provider sdkSettings = specModules.sdkSettingsProvider;
        Provider sessionId = specModules.sessionIdProvider;
        // Combines request data much as buildPresenter's RequestContext does, and reaches the
        // presenter only through the presenter deps.
        RequestSpecFactory requestSpec = new RequestSpecFactory(this.requestFactory, slotSource, sdkSettings, this.paramsFormat, sessionId);
        List statusProviders = com.onesignal.h1_2.p(1);
        List statusSetProviders = com.onesignal.h1_2.p(1);
        statusSetProviders.add(this.moduleSet.statusListenerSets);
        statusProviders.add(this.moduleSet.statusListener);
        // The status group holds the module's status listener and its sets.
        ProviderGroup statusGroup = new ProviderGroup(statusProviders, statusSetProviders);
        // Not cached, and in this class it is passed only to the presenter deps.
        StatusEmitterFactory statusEmitter = new StatusEmitterFactory(statusGroup);
        ModuleSet presenterModules = this.moduleSet;
        RenderConfigSource renderConfig = presenterModules.renderConfigSource;
        // None of the eight inputs depends on presenterProvider, so the deps can be built before
        // the placeholder.
        PresenterDepsFactory presenterDeps = new PresenterDepsFactory(this.paramsConfig, this.requestFactory, this.adEventEmitterProvider, eventSinks, renderConfig, requestSpec, this.statusTrackerProvider, statusEmitter);
        HostActivitySource hostActivity = new HostActivitySource(host);
        HostMessageSource hostMessage = new HostMessageSource(host);
        // PresenterFactory needs presenterProvider, and presenterBinding needs that factory. So
        // the placeholder is created first, and its delegate is set only after presenterBinding
        // exists.
        this.presenterProvider = new DelayedProvider();
        Provider presenterContext = presenterModules.contextProvider;
        ViewFactorySource viewFactory = presenterModules.viewFactorySource;
        Provider presenterExecutor = this.appModule.executorProvider;
        // Receives presenterProvider while it still has no delegate.
        PresenterFactory presenterFactory = new PresenterFactory(presenterDeps, presenterContext, hostActivity, this.hostContainer, this.hostViewSource, hostMessage, viewFactory, this.overlayEmitterProvider, this.presenterProvider, presenterExecutor);
        PresenterSource presenterSource = new PresenterSource(presenterFactory);
        Provider bindingContext = presenterModules.contextProvider;
        LayoutSource layout = presenterModules.layoutSource;
        FormatSource bindingFormat = presenterModules.formatSource;
        PresenterBinding presenterBinding = new PresenterBinding(bindingContext, layout, bindingFormat, presenterSource, 1);
        // The delayed provider may only be bound once.
        if (this.presenterProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, presenterProvider hands calls to presenterBinding.
        this.presenterProvider.delegate = presenterBinding;
        // The SharedStateBinding class again, this time over host and the exposure tracker; it
        // becomes a set provider of the viewability group.
        SharedStateBinding exposurePair = new SharedStateBinding(host, this.exposureTrackerProvider, 1);
        ValueSource viewabilityContext = this.appModule.contextSource;
        FormatSource viewabilityFormat = this.moduleSet.formatSource;
        // Not cached itself; CachedBinding wraps it on the next statement.
        ViewabilityConfigFactory viewabilityConfig = new ViewabilityConfigFactory(viewabilityContext, viewabilityFormat);
        // Must be assigned before ViewabilityListenerFactory, which reads it. The viewability
        // group has 1 single and 3 set providers, including exposurePair and
        // monitorViewabilityProvider.
        this.viewabilityConfigProvider = Providers.cached(new CachedBinding(2, viewabilityConfig));
        ViewabilityListenerFactory viewabilityListener = new ViewabilityListenerFactory(host, this.viewabilityConfigProvider);
        // The same shape as the monitor listener binding near the top: monitor state,
        // sharedExecutor and request info.
        this.monitorViewabilityProvider = Providers.cached(new MonitorViewabilityBinding(this.monitorStateProvider, sharedExecutor, this.requestInfoProvider, 0));
        List viewabilityProviders = com.onesignal.h1_2.p(1);
        List viewabilitySetProviders = com.onesignal.h1_2.p(3);
        viewabilitySetProviders.add(this.moduleSet.viewabilityListenerSets);
        viewabilitySetProviders.add(exposurePair);
        viewabilityProviders.add(viewabilityListener);
        viewabilitySetProviders.add(this.monitorViewabilityProvider);
        // The viewability listener is the single. The module's viewability sets, the exposure pair
        // and the monitor viewability binding are the set providers.
        ProviderGroup viewabilityGroup = new ProviderGroup(viewabilityProviders, viewabilitySetProviders);
        Provider viewabilityContextProvider = this.moduleSet.contextProvider;
        Provider viewabilityEmitter;
        // Also kept in a local so the ad controller factory can take it. The same is done for
        // mediaView, mediaExtras and choicesEmitter.
        this.viewabilityEmitterProvider = viewabilityEmitter = Providers.cached(new ViewabilityEmitterFactory(viewabilityContextProvider, viewabilityGroup, this.requestFactory, 1));
        Provider mediaContext = this.moduleSet.contextProvider;
        AppModule module = this.appModule;
        AppInfoSource mediaAppInfo = module.appInfo;
        StorageSource storage = module.storageSource;
        Provider mediaView;
        // Cached before the media extras binding, which reads mediaViewProvider.
        this.mediaViewProvider = mediaView = Providers.cached(new MediaViewFactory(mediaContext, mediaAppInfo, this.requestFactory, storage));
        Provider extrasContext = this.moduleSet.contextProvider;
        Provider mediaExtras;
        // Needs the extras module, the context and mediaViewProvider.
        this.mediaExtrasProvider = mediaExtras = Providers.cached(new MediaExtrasBinding(this.extrasModule, extrasContext, this.mediaViewProvider, 0));
        AdChoicesSource adChoices = this.moduleSet.adChoicesSource;
        // Pairs host with the module's ad choices source as the choices group's single.
        HostChoicesBinding choicesPair = new HostChoicesBinding(host, adChoices, 1);
        List choicesProviders = com.onesignal.h1_2.p(1);
        List choicesSetProviders = com.onesignal.h1_2.p(1);
        choicesSetProviders.add(this.moduleSet.choicesListenerSets);
        choicesProviders.add(choicesPair);
        ProviderGroup choicesGroup = new ProviderGroup(choicesProviders, choicesSetProviders);
        Provider choicesEmitter;
        // The choices group holds the host choices pair and the module's choices sets.
        this.choicesEmitterProvider = choicesEmitter = Providers.cached(new ChoicesEmitterFactory(2, choicesGroup));
        ModuleSet controllerModules = this.moduleSet;
        // These aliases are gathered only for the ad controller factory below.
        Provider videoController = controllerModules.videoControllerProvider;
        Provider mediaEmitter = controllerModules.mediaEmitterProvider;
        AppModule controllerModule = this.appModule;
        Provider controllerExecutor = controllerModule.executorProvider;
        Provider controllerUiThread = controllerModule.uiThreadProvider;
        Provider controllerDeviceInfo = controllerModule.deviceInfoProvider;
        Provider controllerNetworkInfo = controllerModule.networkInfoProvider;
        Provider controllerPackageInfo = controllerModule.packageInfoProvider;
        Provider controllerAppId = controllerModule.appIdProvider;
        // Built last because it takes the load, click, app event, viewability, media, choices and
        // video emitters and the monitor state, all assigned above.
        this.adControllerProvider = Providers.cached(new AdControllerFactory(this.loadEmitterProvider, this.clickEmitterProvider, videoController, this.appEventEmitterProvider, mediaEmitter, controllerExecutor, viewabilityEmitter, this.monitorStateProvider, mediaExtras, mediaView, controllerUiThread, choicesEmitter, controllerDeviceInfo, controllerNetworkInfo, controllerPackageInfo, controllerAppId,
                this.videoEmitterProvider));
    }
}

/*
 * Builds, in its constructor, the graph of providers that serve one ad request, and exposes parts
 * of it through four accessors. Every provider field is a factory wrapped by
 * CachingProviders.cached. Each one is built only after the providers it takes, so the order of
 * statements in the constructor is a dependency order. Listener fan-outs are gathered into
 * ProviderSet objects, which feed emitter factories. createSessionConfig later reads the request
 * data in dataHolder, calls get on several of these providers, and combines the results with
 * platform and view objects into one SessionConfig.
 */
package app.core;

import android.content.Context;
import app.codec.TextPackCodec;

import java.util.List;
import java.util.Set;

public final class AppComponent2 extends AdComponent {
   /**
    * Shared sources such as contextSource, backgroundExecutor, signalStore, analytics and
    * omidManager come from this module and are handed to many factories below.
    */
   public final AppModule appModule;
   /**
    * Supplies the context provider, the listener collections and the request settings;
    * createSessionConfig reads adRequestSettings, adLoaderConfig, requestIdSource and signalSource
    * from it.
    */
   public final PlatformModule platformModule;
   /**
    * Created in the constructor rather than passed in, so each component gets its own tracker; the
    * session listener, session reporter and emitter listener factories all share it.
    */
   public final lifecycle.LifecycleTracker lifecycleRegistry;
   /**
    * Holds the request data: createSessionConfig casts first to String, second to AdRequestParams
    * and third to AdRequestInfo, and the constructor gives this holder to the request, info and
    * params factories.
    */
   public final client.DataHolder dataHolder;
   /**
    * Source of the web view, the view settings and the per-source event listeners read in
    * createSessionConfig, and an argument to most of the binding factories below.
    */
   public final AdViewModule eventBus;
   /**
    * Only its code field is read, and that value goes unchanged into the SessionConfig.
    */
   public final ConfigHolder configHolder;
   /**
    * Created per component and handed only to the clocked view factory.
    */
   public final timing.Clock clock;
   /**
    * Built once from dataHolder and passed to most factories that need request data, so all of
    * them see this same instance.
    */
   public final RequestFactory executorHolder;
   public final Provider sessionProvider;
   public final Provider sessionListenerProvider;
   public final Provider viewStateProvider;
   public final Provider adConfigProvider;
   public final Provider webViewProvider;
   public final Provider webViewLoaderProvider;
   public final Provider webViewClientProvider;
   public final Provider renderingProvider;
   public final Provider renderingListenerProvider;
   public final Provider clickEmitterProvider;
   public final Provider adStateProvider;
   public final Provider stateImpressionProvider;
   public final Provider signalsProvider;
   public final Provider adLoaderProvider;
   public final Provider measurementProvider;
   public final Provider tagProvider;
   public final Provider measurementListenerProvider;
   public final Provider stateClickProvider;
   public final Provider stateEventProvider;
   public final Provider eventEmitterProvider;
   public final Provider renderingEventProvider;
   public final Provider reporterProvider;
   public final Provider snapshotProvider;
   public final Provider eventSourceProvider;
   public final Provider reportingProvider;
   public final Provider appEventEmitterProvider;
   public final Provider measurementClickProvider;
   public final Provider stateLoadProvider;
   public final Provider adEventEmitterProvider;
   public final Provider configListenerProvider;
   public final Provider configEmitterProvider;
   public final Provider stateMetadataProvider;
   public final Provider metadataEmitterProvider;
   public final Provider sessionReporterProvider;
   public final Provider lifecycleEmitterProvider;
   public final Provider appEventWrapperProvider;
   public final Provider statePauseProvider;
   public final Provider videoEmitterProvider;
   public final Provider appEventHandlerProvider;
   public final Provider measurementVideoProvider;
   public final Provider videoListenerEmitterProvider;
   public final Provider stateVideoProvider;
   public final Provider loaderTaskProvider;
   public final Provider measurementTagProvider;
   public final Provider listenerGroupsProvider;
   public final Provider renderingStateProvider;
   public final Provider contextListenerProvider;
   public final Provider nativeViewProvider;
   public final Provider clockedViewProvider;
   public final Provider showEmitterProvider;
   public final Provider sessionSettingsProvider;
   public final Provider clickEmitterWrapperProvider;
   public final Provider confirmationEmitterProvider;
   public final Provider requestHelperProvider;

   /**
    * Statement order matters here. Each factory reads provider fields assigned earlier, and a
    * field read through this before its assignment would still be null. A new provider must
    * therefore go after everything it takes and before everything that takes it.
    */
   public AppComponent2(AppModule appModule, PlatformModule platformModule, client.DataHolder dataHolder, AdViewModule eventBus, ConfigHolder configHolder) {
      this.appModule = appModule;
      this.platformModule = platformModule;
      this.lifecycleRegistry = new lifecycle.LifecycleTracker();
      this.dataHolder = dataHolder;
      this.eventBus = eventBus;
      this.configHolder = configHolder;
      this.clock = new timing.Clock();
      new TextPackCodec();
      this.executorHolder = new RequestFactory(dataHolder);
      // The session provider roots two branches: the session listener joins the click set and the
      // session reporter joins the lifecycle set, and both pair it with lifecycleRegistry.
      this.sessionProvider = CachingProviders.cached(new SessionFactory(platformModule.contextProvider, this.executorHolder, appModule.webViewSettings));
      this.sessionListenerProvider = CachingProviders.cached(new SessionListenerFactory(this.lifecycleRegistry, this.sessionProvider, 1));
      this.viewStateProvider = CachingProviders.cached(new ViewStateFactory(appModule.viewState, 1));
      // One ad config provider is shared by the web view, rendering listener, rendering event and
      // rendering state factories.
      this.adConfigProvider = CachingProviders.cached(new AdConfigFactory(this.executorHolder, 1));
      SchedulerSource scheduler = com.google.gson.internal.c_2.s;
      // The scheduler taken just above is passed only to the web view factory, and the timer below
      // only to the web view client factory.
      this.webViewProvider = CachingProviders.cached(new WebViewFactory(this.executorHolder, appModule.versionSource, this.adConfigProvider, scheduler, 0));
      this.webViewLoaderProvider = CachingProviders.cached(new WebViewLoaderFactory(appModule.contextSource, this.webViewProvider, 0));
      TimerSource timer = StaticSources.timer;
      this.webViewClientProvider = CachingProviders.cached(new WebViewClientFactory(this.webViewProvider, this.viewStateProvider, timer, 0));
      // Rendering depends on the view state, the web view loader, the web view client and both
      // executors; this one provider is reused by the rendering listener, rendering event,
      // rendering state and session settings factories.
      this.renderingProvider = CachingProviders.cached(new RenderingFactory(this.viewStateProvider, this.webViewLoaderProvider, appModule.backgroundExecutor, this.webViewClientProvider, appModule.uiExecutor));
      ExecutorSource executor = threads.ExecutorBindings.executor;
      // executor is one static binding, reused by the rendering, loader, measurement, event
      // emitter and config adapters below; the state factories use backgroundExecutor instead.
      this.renderingListenerProvider = CachingProviders.cached(new RenderingListenerFactory(this.renderingProvider, executor, this.adConfigProvider, 0));
      int baseSize = ProviderSet.baseSize;
      // Each ProviderSet takes the individual providers first and the collection providers second.
      List clickIndividual = com.onesignal.h1_2.p(1);
      // The argument to each h1_2.p call equals the number of entries then added to that list.
      // Here that is one individual entry, the session listener, and three collections. The
      // pairing holds for every set in this constructor, e.g. 7 and 3 for impressions, and 0 and 3
      // for context.
      List clickCollections = com.onesignal.h1_2.p(3);
      clickCollections.add(platformModule.clickListeners);
      clickCollections.add(platformModule.extraClickListeners);
      clickIndividual.add(this.sessionListenerProvider);
      clickCollections.add(this.renderingListenerProvider);
      ProviderSet clickSet = new ProviderSet(clickIndividual, clickCollections);
      // clickEmitterWrapperProvider later wraps this same provider for the confirmation set, and
      // createSessionConfig fetches it directly.
      this.clickEmitterProvider = CachingProviders.cached(new ClickEmitterFactory(1, clickSet));
      // One ad state provider is shared by every state factory below (impression, click, event,
      // load, metadata, pause, video), each pairing it with backgroundExecutor, and
      // createSessionConfig reads it too.
      this.adStateProvider = CachingProviders.cached(bindings.StateBindings.adState);
      this.stateImpressionProvider = CachingProviders.cached(new StateImpressionFactory(this.adStateProvider, appModule.backgroundExecutor, 0));
      // Both are plain locals, not cached fields; requestInfoFactory goes to the loader,
      // measurement and tag factories, and requestParamsFactory goes only to the signals factory.
      RequestInfoFactory requestInfoFactory = new RequestInfoFactory(dataHolder);
      RequestParamsFactory requestParamsFactory = new RequestParamsFactory(dataHolder);
      this.signalsProvider = CachingProviders.cached(new SignalsFactory(appModule.signalStore, appModule.signalConfig, this.executorHolder, requestParamsFactory, platformModule.adRequestConfig));
      // Both wrap eventBus for the ad loader; viewSourceFactory is also handed to the reporter
      // factory.
      AdViewBindingFactory viewBindingFactory = new AdViewBindingFactory(1, eventBus);
      AdViewSourceFactory viewSourceFactory = new AdViewSourceFactory(eventBus);
      // The ad loader provider is shared by the loader impression, event, click, metadata and
      // video adapters; all of them except the event one also take executor.
      this.adLoaderProvider = CachingProviders.cached(new AdLoaderFactory(appModule.contextSource, appModule.backgroundExecutor, appModule.scheduler, requestInfoFactory, this.executorHolder, platformModule.adLoadConfig, this.signalsProvider, viewBindingFactory, viewSourceFactory, appModule.appSettings, platformModule.adLoadListener, appModule.snapshotFactory, platformModule.adRequestConfig));
      LoaderImpressionFactory loaderImpression = new LoaderImpressionFactory(this.adLoaderProvider, executor, 0);
      // The measurement and tag providers are built once and shared by the measurement listener,
      // click, video and tag factories.
      this.measurementProvider = CachingProviders.cached(new MeasurementFactory(appModule.contextSource, appModule.measurementConfig, appModule.omidManager, requestInfoFactory, this.executorHolder, appModule.signalStore, 0));
      this.tagProvider = CachingProviders.cached(new TagFactory(appModule.contextSource, appModule.measurementConfig, requestInfoFactory, this.executorHolder, appModule.signalStore, appModule.analytics, platformModule.tagConfig));
      this.measurementListenerProvider = CachingProviders.cached(new MeasurementListenerFactory(this.measurementProvider, this.tagProvider));
      this.stateClickProvider = CachingProviders.cached(new StateClickFactory(this.adStateProvider, appModule.backgroundExecutor, 0));
      this.stateEventProvider = CachingProviders.cached(new StateEventFactory(this.adStateProvider, appModule.backgroundExecutor, 0));
      List eventIndividual = com.onesignal.h1_2.p(1);
      List eventCollections = com.onesignal.h1_2.p(1);
      eventCollections.add(platformModule.eventListeners);
      eventIndividual.add(this.stateEventProvider);
      ProviderSet eventSet = new ProviderSet(eventIndividual, eventCollections);
      // The resulting emitter is adapted back into the impression set through
      // eventEmitterListener.
      this.eventEmitterProvider = CachingProviders.cached(new EventEmitterFactory(eventSet, this.executorHolder, 1));
      EventEmitterListenerFactory eventEmitterListener = new EventEmitterListenerFactory(this.eventEmitterProvider, executor, 0);
      LoaderEventFactory loaderEvent = new LoaderEventFactory(this.adLoaderProvider, 1);
      this.renderingEventProvider = CachingProviders.cached(new RenderingEventFactory(this.renderingProvider, this.adConfigProvider, 0));
      ClockSource clockSource = bindings.StateBindings.clock;
      // One reporter provider backs three eventBus adapters, with trailing numbers 3, 2 and 2,
      // which land in the impression, lifecycle and video sets respectively.
      this.reporterProvider = CachingProviders.cached(new ReporterFactory(appModule.contextSource, viewSourceFactory, this.executorHolder, appModule.versionSource, clockSource));
      ReporterBindingFactory reporterBinding = new ReporterBindingFactory(eventBus, this.reporterProvider, 3);
      List impressionIndividual = com.onesignal.h1_2.p(7);
      List impressionCollections = com.onesignal.h1_2.p(3);
      impressionIndividual.add(platformModule.impressionListener);
      impressionIndividual.add(platformModule.viewImpressionListener);
      impressionCollections.add(platformModule.impressionListeners);
      impressionCollections.add(platformModule.viewImpressionListeners);
      impressionIndividual.add(this.measurementListenerProvider);
      impressionIndividual.add(this.stateClickProvider);
      impressionIndividual.add(eventEmitterListener);
      impressionIndividual.add(loaderEvent);
      impressionCollections.add(this.renderingEventProvider);
      impressionIndividual.add(reporterBinding);
      ProviderSet impressionSet = new ProviderSet(impressionIndividual, impressionCollections);
      // The snapshot built from the impression set is what getDataStore returns, and it is also
      // the first input of the event source provider.
      this.snapshotProvider = CachingProviders.cached(new SnapshotFactory(0, impressionSet));
      // The event source provider backs four eventBus adapters (binding, listener, video,
      // metadata), all placed among collections, in the app event, video listener, group and
      // context sets; createSessionConfig reads it again.
      this.eventSourceProvider = CachingProviders.cached(new EventSourceFactory(this.snapshotProvider, this.executorHolder, appModule.scheduler, executor, 0));
      EventSourceBindingFactory eventSourceBinding = new EventSourceBindingFactory(eventBus, this.eventSourceProvider, 1);
      ReportingConfigFactory reportingConfig = new ReportingConfigFactory(appModule.contextSource, platformModule.requestSignals);
      AdViewReportingFactory viewReporting = new AdViewReportingFactory(eventBus);
      // Reporting gets its own reportingExecutor and config; its provider reaches the app event
      // set through reportingBinding and is also read directly in createSessionConfig.
      this.reportingProvider = CachingProviders.cached(new ReportingFactory(reportingConfig, appModule.contextSource, appModule.reportingExecutor, viewReporting, clockSource, 0));
      emitters.ListenerBinding reportingBinding = new emitters.ListenerBinding(eventBus, this.reportingProvider, 1);
      List appEventIndividual = com.onesignal.h1_2.p(4);
      List appEventCollections = com.onesignal.h1_2.p(3);
      appEventIndividual.add(platformModule.appEventListener);
      appEventCollections.add(platformModule.appEventListeners);
      appEventCollections.add(platformModule.extraAppEventListeners);
      appEventIndividual.add(this.stateImpressionProvider);
      appEventIndividual.add(loaderImpression);
      appEventCollections.add(eventSourceBinding);
      appEventIndividual.add(reportingBinding);
      ProviderSet appEventSet = new ProviderSet(appEventIndividual, appEventCollections);
      // The app event emitter feeds appEventWrapperProvider, which reaches the video set through
      // emitterListener, and it also feeds the session settings factory.
      this.appEventEmitterProvider = CachingProviders.cached(new emitters.EmitterFactory(2, appEventSet));
      this.measurementClickProvider = CachingProviders.cached(new MeasurementClickFactory(this.measurementProvider, executor, this.tagProvider, 0));
      this.stateLoadProvider = CachingProviders.cached(new WebViewLoaderFactory(this.adStateProvider, appModule.backgroundExecutor, 1));
      LoaderBindingFactory loaderClick = new LoaderBindingFactory(this.adLoaderProvider, executor, 0);
      List adEventIndividual = com.onesignal.h1_2.p(5);
      List adEventCollections = com.onesignal.h1_2.p(2);
      adEventIndividual.add(platformModule.adEventListener);
      adEventIndividual.add(platformModule.viewAdEventListener);
      adEventCollections.add(platformModule.adEventListeners);
      adEventCollections.add(platformModule.viewAdEventListeners);
      adEventIndividual.add(this.measurementClickProvider);
      adEventIndividual.add(this.stateLoadProvider);
      adEventIndividual.add(loaderClick);
      ProviderSet adEventSet = new ProviderSet(adEventIndividual, adEventCollections);
      // Within this component, the ad event emitter is consumed only by the session settings
      // factory.
      this.adEventEmitterProvider = CachingProviders.cached(new AdEventEmitterFactory(1, adEventSet));
      this.configListenerProvider = CachingProviders.cached(new ConfigListenerFactory(this.executorHolder, appModule.signalConfig, 1));
      ConfigBindingFactory configBinding = new ConfigBindingFactory(this.configListenerProvider, executor, 0);
      List configIndividual = com.onesignal.h1_2.p(1);
      List configCollections = com.onesignal.h1_2.p(1);
      configCollections.add(platformModule.configListeners);
      configIndividual.add(configBinding);
      ProviderSet configSet = new ProviderSet(configIndividual, configCollections);
      this.configEmitterProvider = CachingProviders.cached(new ListenerSetFactory(configSet, 1));
      this.stateMetadataProvider = CachingProviders.cached(new StateMetadataFactory(this.adStateProvider, appModule.backgroundExecutor, 0));
      List metadataIndividual = com.onesignal.h1_2.p(1);
      List metadataCollections = com.onesignal.h1_2.p(1);
      metadataCollections.add(platformModule.metadataListeners);
      metadataIndividual.add(this.stateMetadataProvider);
      ProviderSet metadataSet = new ProviderSet(metadataIndividual, metadataCollections);
      this.metadataEmitterProvider = CachingProviders.cached(new emitters.EmitterFactory(3, metadataSet));
      // Uses the same lifecycle tracker and session provider as the session listener, but with
      // trailing number 2 where that one has 1.
      this.sessionReporterProvider = CachingProviders.cached(new ReporterBindingFactory(this.lifecycleRegistry, this.sessionProvider, 2));
      LoaderMetadataFactory loaderMetadata = new LoaderMetadataFactory(this.adLoaderProvider, executor, 0);
      ReporterEventFactory reporterEvent = new ReporterEventFactory(eventBus, this.reporterProvider, 2);
      WebViewEventFactory webViewEvent = new WebViewEventFactory(platformModule.contextProvider, appModule.versionSource, this.executorHolder, platformModule.requestSignals);
      List lifecycleIndividual = com.onesignal.h1_2.p(8);
      List lifecycleCollections = com.onesignal.h1_2.p(3);
      lifecycleIndividual.add(platformModule.lifecycleListener);
      lifecycleIndividual.add(platformModule.pauseListener);
      lifecycleIndividual.add(platformModule.resumeListener);
      lifecycleCollections.add(platformModule.lifecycleListeners);
      lifecycleCollections.add(platformModule.pauseListeners);
      lifecycleCollections.add(platformModule.resumeListeners);
      lifecycleIndividual.add(platformModule.webViewListener);
      lifecycleIndividual.add(this.sessionReporterProvider);
      lifecycleIndividual.add(loaderMetadata);
      lifecycleIndividual.add(reporterEvent);
      lifecycleIndividual.add(webViewEvent);
      ProviderSet lifecycleSet = new ProviderSet(lifecycleIndividual, lifecycleCollections);
      // The lifecycle emitter is fetched in createSessionConfig for the session params.
      this.lifecycleEmitterProvider = CachingProviders.cached(new ListenerSetFactory(lifecycleSet, 0));
      this.appEventWrapperProvider = CachingProviders.cached(new EmitterWrapperFactory(this.appEventEmitterProvider, 0));
      EmitterListenerFactory emitterListener = new EmitterListenerFactory(this.lifecycleRegistry, this.appEventWrapperProvider, 1);
      this.statePauseProvider = CachingProviders.cached(new StatePauseFactory(this.adStateProvider, appModule.backgroundExecutor, 0));
      ReporterListenerFactory reporterListener = new ReporterListenerFactory(eventBus, this.reporterProvider, 2);
      List videoIndividual = com.onesignal.h1_2.p(3);
      List videoCollections = com.onesignal.h1_2.p(1);
      videoCollections.add(platformModule.videoListeners);
      videoIndividual.add(emitterListener);
      videoIndividual.add(this.statePauseProvider);
      videoIndividual.add(reporterListener);
      ProviderSet videoSet = new ProviderSet(videoIndividual, videoCollections);
      // The video emitter is shared by the session settings and request helper factories.
      this.videoEmitterProvider = CachingProviders.cached(new VideoEmitterFactory(videoSet, 1));
      // This set has no individual entries, only the platform handler collection.
      List handlerIndividual = com.onesignal.h1_2.p(0);
      List handlerCollections = com.onesignal.h1_2.p(1);
      handlerCollections.add(platformModule.appEventHandlers);
      ProviderSet handlerSet = new ProviderSet(handlerIndividual, handlerCollections);
      this.appEventHandlerProvider = CachingProviders.cached(new AppEventHandlerFactory(handlerSet));
      this.measurementVideoProvider = CachingProviders.cached(new MeasurementVideoFactory(this.measurementProvider, executor, this.tagProvider, 1));
      EventSourceListenerFactory eventSourceListener = new EventSourceListenerFactory(eventBus, this.eventSourceProvider, 1);
      List videoListenerIndividual = com.onesignal.h1_2.p(1);
      List videoListenerCollections = com.onesignal.h1_2.p(1);
      videoListenerIndividual.add(this.measurementVideoProvider);
      videoListenerCollections.add(eventSourceListener);
      ProviderSet videoListenerSet = new ProviderSet(videoListenerIndividual, videoListenerCollections);
      this.videoListenerEmitterProvider = CachingProviders.cached(new VideoListenerSetFactory(videoListenerSet, 1));
      this.stateVideoProvider = CachingProviders.cached(new ConfigListenerFactory(this.adStateProvider, appModule.backgroundExecutor, 0));
      LoaderVideoFactory loaderVideo = new LoaderVideoFactory(this.adLoaderProvider, executor, 1);
      EventSourceVideoFactory eventSourceVideo = new EventSourceVideoFactory(eventBus, this.eventSourceProvider, 2);
      // Built from the context and the ad request config; used by the group set's view loader, by
      // the confirmation set and by createSessionConfig.
      this.loaderTaskProvider = CachingProviders.cached(new LoaderBindingFactory(appModule.contextSource, platformModule.adRequestConfig, 2));
      AdViewLoaderFactory viewLoader = new AdViewLoaderFactory(eventBus, this.loaderTaskProvider, 1);
      List groupIndividual = com.onesignal.h1_2.p(3);
      List groupCollections = com.onesignal.h1_2.p(2);
      groupCollections.add(platformModule.groupListeners);
      groupIndividual.add(this.stateVideoProvider);
      groupIndividual.add(loaderVideo);
      groupCollections.add(eventSourceVideo);
      groupIndividual.add(viewLoader);
      ProviderSet groupSet = new ProviderSet(groupIndividual, groupCollections);
      // listenerGroup is not cached on its own; it is wrapped with the tag set and the scheduler
      // into listenerGroupsProvider, which createSessionConfig reads.
      ListenerGroupFactory listenerGroup = new ListenerGroupFactory(groupSet);
      this.measurementTagProvider = CachingProviders.cached(new MeasurementTagFactory(this.measurementProvider, executor, this.tagProvider, 0));
      List tagIndividual = com.onesignal.h1_2.p(1);
      // The tag set has one individual entry and an empty collection list.
      List tagCollections = com.onesignal.h1_2.p(0);
      tagIndividual.add(this.measurementTagProvider);
      ProviderSet tagSet = new ProviderSet(tagIndividual, tagCollections);
      this.listenerGroupsProvider = CachingProviders.cached(new ListenerGroupsFactory(listenerGroup, tagSet, appModule.scheduler));
      this.renderingStateProvider = CachingProviders.cached(new RenderingStateFactory(this.renderingProvider, executor, this.adConfigProvider, 0));
      LoaderMetadataFactory eventSourceMetadata = new LoaderMetadataFactory(eventBus, this.eventSourceProvider);
      // The context set has only collections: the platform context listeners, rendering state and
      // event source metadata.
      List contextIndividual = com.onesignal.h1_2.p(0);
      List contextCollections = com.onesignal.h1_2.p(3);
      contextCollections.add(platformModule.contextListeners);
      contextCollections.add(this.renderingStateProvider);
      contextCollections.add(eventSourceMetadata);
      ProviderSet contextSet = new ProviderSet(contextIndividual, contextCollections);
      // Takes the context, the context set and executorHolder, and is passed on to session
      // settings.
      this.contextListenerProvider = CachingProviders.cached(new ContextListenerFactory(platformModule.contextProvider, contextSet, this.executorHolder, 1));
      this.nativeViewProvider = CachingProviders.cached(new NativeViewFactory(platformModule.contextProvider, appModule.versionSource, this.executorHolder, appModule.nativeSettings));
      // Wraps the native view provider with this component's clock; session settings receives both
      // the clocked view and the native view.
      this.clockedViewProvider = CachingProviders.cached(new ClockedViewFactory(this.clock, platformModule.contextProvider, this.nativeViewProvider, 0));
      AdViewModuleFactory viewModuleFactory = new AdViewModuleFactory(eventBus, appModule.backgroundExecutor);
      List showIndividual = com.onesignal.h1_2.p(1);
      List showCollections = com.onesignal.h1_2.p(1);
      showCollections.add(platformModule.showListeners);
      showIndividual.add(viewModuleFactory);
      ProviderSet showSet = new ProviderSet(showIndividual, showCollections);
      this.showEmitterProvider = CachingProviders.cached(new ShowEmitterFactory(2, showSet));
      // Session settings combines most of the emitters and view providers above and is what
      // getSessionSettings returns. It must come after every provider field among its seventeen
      // arguments, such as metadataEmitterProvider and showEmitterProvider.
      this.sessionSettingsProvider = CachingProviders.cached(new SessionSettingsFactory(this.adEventEmitterProvider, this.appEventEmitterProvider, platformModule.sessionOptions, this.videoEmitterProvider, platformModule.sessionExtras, appModule.backgroundExecutor, this.contextListenerProvider, this.renderingProvider, this.clockedViewProvider, this.nativeViewProvider, appModule.appSettings, this.showEmitterProvider, appModule.signalStore, appModule.signalConfig, appModule.omidManager, appModule.analytics, this.metadataEmitterProvider));
      // The confirmation set has this click-based adapter as its collection and an eventBus
      // adapter over loaderTaskProvider as its individual entry.
      this.clickEmitterWrapperProvider = CachingProviders.cached(new ClickEmitterWrapperFactory(3, this.clickEmitterProvider));
      ConfirmationFactory clickConfirmation = new ConfirmationFactory(this.clickEmitterWrapperProvider, 1);
      AdViewConfirmationFactory viewConfirmation = new AdViewConfirmationFactory(eventBus, this.loaderTaskProvider, 2);
      List confirmationIndividual = com.onesignal.h1_2.p(1);
      List confirmationCollections = com.onesignal.h1_2.p(1);
      confirmationCollections.add(clickConfirmation);
      confirmationIndividual.add(viewConfirmation);
      ProviderSet confirmationSet = new ProviderSet(confirmationIndividual, confirmationCollections);
      this.confirmationEmitterProvider = CachingProviders.cached(new ConfirmationFactory(confirmationSet, 0));
      // The request helper returned by getRequestHelper combines the video emitter with the
      // confirmation emitter, so both must be assigned before this line.
      this.requestHelperProvider = CachingProviders.cached(new RequestHelperFactory(this.videoEmitterProvider, this.confirmationEmitterProvider, 0));
   }

   /**
    * Builds a SessionConfig from three parts: session params (request data, click and lifecycle
    * emitters, format spec, request details, ad state and a click listener group), platform and
    * view objects, and event listener plus listener groups. Each call reads dataHolder again and
    * calls get on the providers, so dataHolder's second and third slots must be filled before it
    * runs.
    */
   @Override
   public final SessionConfig createSessionConfig() {
      AdRequestParams requestParams = (AdRequestParams)this.dataHolder.second;
      Checks.checkNotNull(requestParams);
      AdRequestInfo requestInfo = (AdRequestInfo)this.dataHolder.third;
      Checks.checkNotNull(requestInfo);
      ClickEmitter clickEmitter = (ClickEmitter)this.clickEmitterProvider.get();
      LifecycleEmitter lifecycleEmitter = (LifecycleEmitter)this.lifecycleEmitterProvider.get();
      AdFormatSpec formatSpec = this.platformModule.adRequestSettings.formatSpec;
      // This reads the same third slot as requestInfo above, and second is read again further down
      // for the new DataHolder.
      AdRequestInfo detailsInfo = (AdRequestInfo)this.dataHolder.third;
      Checks.checkNotNull(detailsInfo);
      String name = (String)this.dataHolder.first;
      AdLoaderConfig loaderConfig = (AdLoaderConfig)this.platformModule.adLoaderConfig.get();
      // The request spec is derived from the same holder, and the request id is fetched from
      // requestIdSource each time this method runs.
      RequestSpec requestSpec = this.dataHolder.toRequestSpec();
      String requestId = (String)this.platformModule.requestIdSource.get();
      RequestDetails details = new RequestDetails(detailsInfo, name, loaderConfig, requestSpec, requestId);
      AdState adState = (AdState)this.adStateProvider.get();
      int capacityHint = FrozenSet.capacityHint;
      // The builder argument matches the calls that follow: 2 here for one addAll and one add, and
      // 3 below for one addAll and two adds.
      FrozenSetBuilder clickListenerBuilder = new FrozenSetBuilder(2);
      clickListenerBuilder.addAll(this.platformModule.adRequestSettings.listeners);
      SignalSource signalSource = (SignalSource)this.platformModule.signalSource.get();
      Dispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
      Checks.checkNotNull(defaultDispatcher);
      // The signal source joins the request listeners paired with the default dispatcher in an
      // ExecutorBoundListener, not as a bare listener.
      clickListenerBuilder.add(new ExecutorBoundListener(signalSource, defaultDispatcher));
      FrozenSet clickListeners = clickListenerBuilder.build();
      AdListenerGroup listenerGroup = new AdListenerGroup(clickListeners);
      AdSessionParams sessionParams = new AdSessionParams(requestParams, requestInfo, clickEmitter, lifecycleEmitter, formatSpec, details, adState, listenerGroup);
      Context context = (Context)this.platformModule.contextProvider.get();
      AdWebView webView = this.eventBus.webView;
      int code = this.configHolder.code;
      OmidManager omidManager = (OmidManager)this.appModule.omidManager.get();
      AdRequestParams holderParams = (AdRequestParams)this.dataHolder.second;
      Checks.checkNotNull(holderParams);
      Analytics analytics = (Analytics)this.appModule.analytics.get();
      // A new DataHolder is built for the session from omidManager, the request params and
      // analytics; it is a separate object from this.dataHolder.
      client.DataHolder holder = new client.DataHolder(omidManager, holderParams, analytics);
      AdViewSettings viewSettings = this.eventBus.viewSettings;
      Checks.checkNotNull(viewSettings);
      FrozenSetBuilder eventListenerBuilder = new FrozenSetBuilder(3);
      // eventBus supplies the listeners for the current event source; then the reporting listener
      // and the loader task are added, each paired with the secondary dispatcher.
      Set eventListeners = this.eventBus.eventListenersFor((EventSource)this.eventSourceProvider.get());
      Checks.checkNotNull(eventListeners);
      eventListenerBuilder.addAll(eventListeners);
      ReportingListener reportingListener = (ReportingListener)this.reportingProvider.get();
      Dispatcher secondaryDispatcher = DispatcherPool.secondaryDispatcher;
      eventListenerBuilder.add(new ExecutorBoundListener(reportingListener, secondaryDispatcher));
      LoaderTask loaderTask = (LoaderTask)this.loaderTaskProvider.get();
      eventListenerBuilder.add(new ExecutorBoundListener(loaderTask, secondaryDispatcher));
      FrozenSet eventListenerSet = eventListenerBuilder.build();
      EventListenerGroup eventListenerGroup = new EventListenerGroup(eventListenerSet);
      ListenerGroups listenerGroups = (ListenerGroups)this.listenerGroupsProvider.get();
      return new SessionConfig(sessionParams, context, webView, code, holder, viewSettings, eventListenerGroup, listenerGroups);
   }

   /**
    * Returns the snapshot built from the impression listener set.
    */
   @Override
   public final Snapshot getDataStore() {
      return (Snapshot)this.snapshotProvider.get();
   }

   @Override
   public final RequestHelper getRequestHelper() {
      return (RequestHelper)this.requestHelperProvider.get();
   }

   public final SessionSettings getSessionSettings() {
      return (SessionSettings)this.sessionSettingsProvider.get();
   }
}

/*
 * Builds a whole object graph once, inside the constructor, from app settings, session state, a
 * transport and a dispatcher. It first creates shared pieces (a cache, a resolver, a
 * RequestFactory over the transport), then assigns each Provider field to Providers.memoize around
 * a factory that takes providers already assigned above it. Many providers are assembled from
 * SetProvider over two lists, mixing session-supplied entries with providers built here.
 * rootProvider, assigned last, draws on providers from across the graph. Afterwards getSnapshot
 * reads only pipelineProvider. Nothing here changes a field after the constructor returns.
 */
package app.core;

import binding.CompositeFactory;
import app.codec.TextPackCodec;
import finder.ViewFinder;
import java.util.List;
import storage.Cache;
import transport.Transport;

public final class ServiceGraph2 extends BaseComponent {

    public final AppSettings appConfig;
    public final SessionState session;
    public final Cache cache;
    public final Transport transport;
    public final Dispatcher dispatcher;
    /**
     * Typed network.DnsResolver, a different class from lookup.DnsResolver behind networkProvider;
     * it is used only by ClockBindingFactory.
     */
    public final network.DnsResolver clock;
    /**
     * Built over the injected transport and passed to many factories, so it has to exist before
     * any of them.
     */
    public final RequestFactory taskRunner;
    /**
     * Every Provider field is final and assigned once in the constructor, so each assignment must
     * stay below the fields it reads; reading a blank final field by simple name before it is
     * assigned does not compile.
     */
    public final Provider stateProvider;
    public final Provider settingsProvider;
    public final Provider profileProvider;
    public final Provider tokenProvider;
    public final Provider sessionProvider;
    public final Provider userProvider;
    public final Provider authProvider;
    public final Provider accountProvider;
    public final Provider syncProvider;
    public final Provider routerProvider;
    public final Provider networkProvider;
    public final Provider cacheProvider;
    public final Provider featureProvider;
    public final Provider modelProvider;
    public final Provider chainProvider;
    public final Provider requestProvider;
    public final Provider responseProvider;
    public final Provider handlerProvider;
    public final Provider dataProvider;
    public final Provider routeProvider;
    public final Provider mappingProvider;
    public final Provider dependencyProvider;
    public final Provider bindingProvider;
    public final Provider resolverProvider;
    public final Provider observerProvider;
    public final Provider pipelineProvider;
    public final Provider eventProvider;
    public final Provider filterProvider;
    public final Provider queueProvider;
    public final Provider batchProvider;
    public final Provider listenerProvider;
    public final Provider policyProvider;
    public final Provider registryProvider;
    public final Provider lifecycleProvider;
    public final Provider callbackProvider;
    public final Provider initializerProvider;
    public final Provider ruleProvider;
    public final Provider selectorProvider;
    public final Provider emptyProvider;
    public final Provider loaderProvider;
    public final Provider tagProvider;
    public final Provider localeProvider;
    public final Provider resetProvider;
    public final Provider mergeProvider;
    public final Provider timerProvider;
    public final Provider tickProvider;
    public final Provider adapterProvider;
    public final Provider factoryProvider;
    public final Provider pluginProvider;
    public final Provider rootProvider;

    public ServiceGraph2(AppSettings appConfig, SessionState session, Transport transport, Dispatcher dispatcher) {
        this.appConfig = appConfig;
        this.session = session;
        // Created here rather than injected; settings, lifecycle and the initializer link all
        // share this one cache.
        cache = new Cache();
        this.transport = transport;
        this.dispatcher = dispatcher;
        clock = new network.DnsResolver();
        new TextPackCodec();
        taskRunner = new RequestFactory(transport);
        // Comes first among the providers because settingsProvider and lifecycleProvider both take
        // it.
        stateProvider = Providers.memoize(new StateFactory(session.stateSource, taskRunner, appConfig.stateModule));
        settingsProvider = Providers.memoize(new SettingsFactory(cache, stateProvider, 1));

        profileProvider =
                Providers.memoize(new ProfileFactory(appConfig.profileSource, 1));

        tokenProvider =
                Providers.memoize(new TokenFactory(taskRunner, 1));

        // Takes tokenProvider, so it has to follow the token assignment.
        sessionProvider =
                Providers.memoize(
                        new SessionFactory(taskRunner, appConfig.hostModule, tokenProvider, SessionDefaults.DEFAULT, 0));

        userProvider =
                Providers.memoize(new UserDataFactory(appConfig.contextModule, sessionProvider, 0));

        authProvider =
                Providers.memoize(new AuthRegistryFactory(sessionProvider, profileProvider, AuthDefaults.DEFAULT, 0));

        // Joins profile, user and auth, which all three must already be assigned; sync, observer,
        // timer and root reuse it.
        accountProvider =
                Providers.memoize(new AccountFactory(profileProvider, userProvider, appConfig.configProvider, authProvider, appConfig.accountSource));

        syncProvider =
                Providers.memoize(new SyncFactory(accountProvider, ViewFinder.SHARED, tokenProvider, 0));

        int sizeHint = SetProvider.SIZE_HINT;
        // A set provider takes single providers first, then providers of whole collections.
        List routerEntries = com.onesignal.h1_2.p(1);
        List routerSets = com.onesignal.h1_2.p(3);
        routerSets.add(session.routerExtras);
        routerSets.add(session.routerDefaults);
        routerEntries.add(settingsProvider);
        routerSets.add(syncProvider);
        routerProvider = Providers.memoize(new RouterFactory(1, new SetProvider(routerEntries, routerSets)));

        // Uses lookup.DnsResolver.PROVIDER, fully qualified because network.DnsResolver is also
        // used in this class; most factories built with configProvider below take this provider.
        networkProvider =
                Providers.memoize(lookup.DnsResolver.PROVIDER);

        cacheProvider =
                Providers.memoize(new CacheFactory(networkProvider, appConfig.configProvider, 0));

        // Two wrappers over the same transport: the client goes to model, request and response,
        // while the config goes only to featureProvider.
        TransportClient transportClient = new TransportClient(transport);
        TransportConfig transportConfig = new TransportConfig(transport);

        // Assigned before modelProvider, which takes featureProvider as an input.
        featureProvider =
                Providers.memoize(new FeatureFactory(
                        appConfig.featureSource,
                        appConfig.eventSource,
                        taskRunner,
                        transportConfig,
                        session.featureSettings
                ));

        // The two dispatcher-based factories are built inline and not memoized here; later
        // Model*Factory adapters feed this one provider into the chain, route, pipeline, callback
        // and locale sets.
        modelProvider =
                Providers.memoize(
                        new ModelFactory(
                                appConfig.contextModule,
                                appConfig.configProvider,
                                appConfig.mergeSource,
                                transportClient,
                                taskRunner,
                                session.modelSettings,
                                featureProvider,
                                new DispatchTaskFactory(0, dispatcher),
                                new DispatchQueueFactory(3, dispatcher),
                                appConfig.modelSource,
                                session.modelDefaults,
                                appConfig.pipelineFactory,
                                session.featureSettings
                        )
                );

        // Three singles (session.chainEntry, cacheProvider, the model adapter) and two session
        // collection sources.
        List chainEntries = com.onesignal.h1_2.p(3);
        List chainSets = com.onesignal.h1_2.p(2);
        chainEntries.add(session.chainEntry);
        chainSets.add(session.chainExtras);
        chainSets.add(session.chainDefaults);
        chainEntries.add(cacheProvider);
        chainEntries.add(new ModelChainFactory(modelProvider, ViewFinder.SHARED, 0));
        // CompositeFactory is used again for batchProvider, with 3 instead of 2.
        chainProvider = Providers.memoize(
                new CompositeFactory(2, new SetProvider(chainEntries, chainSets))
        );

        requestProvider = Providers.memoize(
                new RequestSourceFactory(
                        appConfig.contextModule,
                        appConfig.requestSource,
                        appConfig.responseSource,
                        transportClient,
                        taskRunner,
                        appConfig.featureSource,
                        0
                )
        );

        // Shares context, request source, client, taskRunner and feature source with
        // requestProvider; it takes outputSource and session.responseSettings where the request
        // side takes responseSource.
        responseProvider = Providers.memoize(
                new ResponseFactory(
                        appConfig.contextModule,
                        appConfig.requestSource,
                        transportClient,
                        taskRunner,
                        appConfig.featureSource,
                        appConfig.outputSource,
                        session.responseSettings
                )
        );

        // Handler, loader and reset all take requestProvider, ViewFinder.SHARED and
        // responseProvider, differing only by factory class and trailing number.
        handlerProvider = Providers.memoize(
                new HandlerFactory(
                        requestProvider,
                        ViewFinder.SHARED,
                        responseProvider,
                        0
                )
        );

        // Same UserDataFactory class as userProvider, but built from networkProvider and
        // configProvider with 1 instead of 0.
        dataProvider = Providers.memoize(
                new UserDataFactory(networkProvider, appConfig.configProvider, 1)
        );

        // Five singles: two session entries, handlerProvider, dataProvider and the model adapter;
        // plus two session collection sources.
        List routeEntries = com.onesignal.h1_2.p(5);
        List routeSets = com.onesignal.h1_2.p(2);
        routeEntries.add(session.routeEntry);
        routeEntries.add(session.routeDefaultEntry);
        routeSets.add(session.routeExtras);
        routeSets.add(session.routeDefaults);
        routeEntries.add(handlerProvider);
        routeEntries.add(dataProvider);
        routeEntries.add(new ModelRouteFactory(modelProvider, ViewFinder.SHARED, 0));
        routeProvider =
                Providers.memoize(new RouteFactory(1, new SetProvider(routeEntries, routeSets)));

        mappingProvider =
                Providers.memoize(new MappingFactory(requestProvider, responseProvider));

        dependencyProvider =
                Providers.memoize(new DependencyFactory(networkProvider, appConfig.configProvider, 0));

        bindingProvider =
                Providers.memoize(new BindingFactory(networkProvider, appConfig.configProvider, 0));

        // bindingProvider is the only single and session.resolverExtras the only collection
        // source; the result is reused by the pipeline bridge and the policy link.
        List resolverEntries = com.onesignal.h1_2.p(1);
        List resolverSets = com.onesignal.h1_2.p(1);
        resolverSets.add(session.resolverExtras);
        resolverEntries.add(bindingProvider);
        resolverProvider =
                Providers.memoize(new ResolverFactory(new SetProvider(resolverEntries, resolverSets), taskRunner, 1));

        observerProvider = Providers.memoize(
                new ObserverFactory(accountProvider, tokenProvider, 0)
        );

        // Six singles and three collection sources; observerProvider joins as a collection source,
        // while mapping and dependency join as singles.
        List pipelineEntries = com.onesignal.h1_2.p(6);
        List pipelineSets = com.onesignal.h1_2.p(3);
        pipelineEntries.add(session.pipelineEntry);
        pipelineEntries.add(session.pipelineDefaultEntry);
        pipelineSets.add(session.pipelineExtras);
        pipelineSets.add(session.pipelineDefaults);
        pipelineEntries.add(mappingProvider);
        pipelineEntries.add(dependencyProvider);
        pipelineEntries.add(new ResolverBridgeFactory(resolverProvider, ViewFinder.SHARED, 0));
        pipelineEntries.add(new ModelEntryFactory(modelProvider, 1));
        pipelineSets.add(observerProvider);
        // getSnapshot reads this provider.
        pipelineProvider =
                Providers.memoize(new PipelineFactory(0, new SetProvider(pipelineEntries, pipelineSets)));

        eventProvider =
                Providers.memoize(
                        new EventLocaleFactory(taskRunner, appConfig.eventSource, 1)
                );

        List filterEntries = com.onesignal.h1_2.p(1);
        List filterSets = com.onesignal.h1_2.p(1);
        filterSets.add(session.filterExtras);
        // The filter's only single is eventProvider, adapted through EventBridgeFactory.
        filterEntries.add(new EventBridgeFactory(eventProvider, ViewFinder.SHARED, 0));
        filterProvider =
                Providers.memoize(
                        new FilterCallbackFactory(new SetProvider(filterEntries, filterSets), 1)
                );

        queueProvider =
                Providers.memoize(new QueueFactory(networkProvider, appConfig.configProvider, 0));

        List batchEntries = com.onesignal.h1_2.p(1);
        List batchSets = com.onesignal.h1_2.p(1);
        batchSets.add(session.batchExtras);
        batchEntries.add(queueProvider);
        // One single (queueProvider) and one session collection source.
        batchProvider =
                Providers.memoize(new CompositeFactory(3, new SetProvider(batchEntries, batchSets)));

        listenerProvider =
                Providers.memoize(
                        new ListenerFactory(networkProvider, appConfig.configProvider, 0)
                );

        List policyEntries = com.onesignal.h1_2.p(2);
        List policySets = com.onesignal.h1_2.p(1);
        policySets.add(session.policyExtras);
        policyEntries.add(listenerProvider);
        // resolverProvider reaches the policy set through this link factory, which is not
        // memoized.
        policyEntries.add(new ResolverLinkFactory(resolverProvider));
        policyProvider =
                Providers.memoize(
                        new PolicyTagFactory(new SetProvider(policyEntries, policySets), 0));

        // Same AuthRegistryFactory class as authProvider, here with taskRunner, pipeline and
        // policy, so both of those must be assigned above.
        registryProvider =
                Providers.memoize(
                        new AuthRegistryFactory(taskRunner, pipelineProvider, policyProvider, 1)
                );

        // Not memoized; it joins the callback set as a collection source. registryTimerFactory
        // below does the same for the tick set.
        RegistryTaskFactory registryTaskFactory = new RegistryTaskFactory(dispatcher, registryProvider, 1);

        lifecycleProvider =
                Providers.memoize(new LifecycleFactory(cache, stateProvider, 2));

        // Six singles (four session entries, lifecycleProvider, the model adapter) and four
        // collection sources (three from session plus registryTaskFactory).
        List callbackEntries = com.onesignal.h1_2.p(6);
        List callbackSets = com.onesignal.h1_2.p(4);
        callbackEntries.add(session.callbackEntry);
        callbackEntries.add(session.callbackDefaultEntry);
        callbackEntries.add(session.callbackExtraEntry);
        callbackSets.add(session.callbackExtras);
        callbackSets.add(session.callbackDefaults);
        callbackSets.add(session.callbackOverrides);
        callbackEntries.add(session.callbackLastEntry);
        callbackSets.add(registryTaskFactory);
        callbackEntries.add(lifecycleProvider);
        callbackEntries.add(new ModelCallbackFactory(modelProvider, ViewFinder.SHARED, 0));
        callbackProvider =
                Providers.memoize(
                        new FilterCallbackFactory(new SetProvider(callbackEntries, callbackSets), 0)
                );

        // Wraps chainProvider; the link below adds the shared cache and is a single in the
        // selector set.
        initializerProvider =
                Providers.memoize(new InitializerFactory(chainProvider, 0));

        InitializerLinkFactory initializerLinkFactory = new InitializerLinkFactory(cache, initializerProvider, 1);

        ruleProvider =
                Providers.memoize(new RuleFactory(networkProvider, appConfig.configProvider, 0));

        List selectorEntries = com.onesignal.h1_2.p(2);
        List selectorSets = com.onesignal.h1_2.p(1);
        selectorSets.add(session.selectorExtras);
        selectorEntries.add(initializerLinkFactory);
        selectorEntries.add(ruleProvider);
        selectorProvider =
                Providers.memoize(new SelectorFactory(new SetProvider(selectorEntries, selectorSets), 1));

        // No singles, so only session.emptyExtras contributes.
        List emptyEntries = com.onesignal.h1_2.p(0);
        List emptySets = com.onesignal.h1_2.p(1);
        emptySets.add(session.emptyExtras);
        emptyProvider =
                Providers.memoize(new EmptyFactory(new SetProvider(emptyEntries, emptySets)));

        loaderProvider =
                Providers.memoize(new LoaderFactory(requestProvider, ViewFinder.SHARED, responseProvider, 1));

        // Only loaderProvider contributes; there are no collection sources.
        List tagEntries = com.onesignal.h1_2.p(1);
        List tagSets = com.onesignal.h1_2.p(0);
        tagEntries.add(loaderProvider);
        tagProvider =
                Providers.memoize(new PolicyTagFactory(new SetProvider(tagEntries, tagSets), 1));

        localeProvider =
                Providers.memoize(new EventLocaleFactory(networkProvider, appConfig.configProvider, 0));

        // modelLocaleFactory and localeSetFactory stay unmemoized; localeSetFactory is used only
        // by mergeProvider.
        ModelLocaleFactory modelLocaleFactory = new ModelLocaleFactory(modelProvider, ViewFinder.SHARED, 1);
        List localeEntries = com.onesignal.h1_2.p(2);
        List localeSets = com.onesignal.h1_2.p(1);
        localeSets.add(session.localeExtras);
        localeEntries.add(localeProvider);
        localeEntries.add(modelLocaleFactory);
        LocaleSetFactory localeSetFactory = new LocaleSetFactory(new SetProvider(localeEntries, localeSets));

        resetProvider =
                Providers.memoize(new ResetFactory(requestProvider, ViewFinder.SHARED, responseProvider, 0));

        // This SetProvider goes straight into MergeFactory without a wrapping factory.
        List resetEntries = com.onesignal.h1_2.p(1);
        List resetSets = com.onesignal.h1_2.p(0);
        resetEntries.add(resetProvider);
        mergeProvider = Providers.memoize(
                new MergeFactory(
                        localeSetFactory,
                        new SetProvider(resetEntries, resetSets),
                        appConfig.mergeSource
                )
        );

        RegistryTimerFactory registryTimerFactory = new RegistryTimerFactory(dispatcher, registryProvider, 0);

        timerProvider =
                Providers.memoize(new TimerFactory(accountProvider, ViewFinder.SHARED, tokenProvider, 0));

        // No singles; three collection sources: session.tickExtras, registryTimerFactory and
        // timerProvider.
        List tickEntries = com.onesignal.h1_2.p(0);
        List tickSets = com.onesignal.h1_2.p(3);
        tickSets.add(session.tickExtras);
        tickSets.add(registryTimerFactory);
        tickSets.add(timerProvider);
        tickProvider =
                Providers.memoize(new TickFactory(session.stateSource, new SetProvider(tickEntries, tickSets), taskRunner, 1));

        // Assigned before factoryProvider, which takes it; root takes both.
        adapterProvider =
                Providers.memoize(new AdapterFactory(session.stateSource, appConfig.hostModule, taskRunner, appConfig.adapterModule));

        factoryProvider = Providers.memoize(new ClockBindingFactory(clock, session.stateSource, adapterProvider, 0));

        // No singles; only session.pluginExtras contributes.
        List pluginEntries = com.onesignal.h1_2.p(0);
        List pluginSets = com.onesignal.h1_2.p(1);
        pluginSets.add(session.pluginExtras);
        pluginProvider =
                Providers.memoize(new PluginFactory(2, new SetProvider(pluginEntries, pluginSets)));

        // Assigned last because it takes providers assigned throughout the constructor, along with
        // several raw session and appConfig values.
        rootProvider =
                Providers.memoize(new RootFactory(
                        routeProvider, chainProvider
                        , session.rootEntry, selectorProvider, session.rootExtras, appConfig.configProvider
                        , tickProvider, accountProvider, factoryProvider, adapterProvider, appConfig.modelSource
                        , pluginProvider, appConfig.featureSource, appConfig.eventSource
                        , appConfig.responseSource, appConfig.outputSource, batchProvider
                ));
    }

    @Override
    public Snapshot getSnapshot() {
        // Each call asks pipelineProvider for its value and casts it; a value that is not a
        // Snapshot throws ClassCastException.
        return (Snapshot) pipelineProvider.get();
    }

}

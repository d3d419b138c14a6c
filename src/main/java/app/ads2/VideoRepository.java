package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

import app.base.Lazy2;
import app.lazy.Lazies;
import app.util3.ExceptionThrower;

/**
 * Every field is a lazy built from a factory, so each dependency is created only when a getter or
 * another factory first asks for its value.
 */
public final class VideoRepository implements AppDataHolder {
    public final Lazy2 network;
    public final PlatformHost scope;
    public final Lazy2 lazyCurrentRef;
    public final Lazy2 identityProvider;
    public final Lazy2 currentRef;
    public final Lazy2 videoRepository;
    public final Lazy2 appSetIdState;
    public final Lazy2 adResponse;
    public final Lazy2 analytics;
    public final Lazy2 sessionInfo;
    public final Lazy2 ownerFragment;
    public final Lazy2 settings;
    public final Lazy2 config;
    public final Lazy2 sessionStore;
    public final Lazy2 bridge;
    public final Lazy2 providerFactory;
    public final Lazy2 newInstanceFactory;
    public final Lazy2 defaultHolderFactory;
    public final Lazy2 sessionFactory;
    public final Lazy2 instanceProvider;
    public final Lazy2 packageManager;
    public final Lazy2 playerType;
    public final Lazy2 mediaPlayerRepository;
    public final Lazy2 exoPlayerRepository;
    public final Lazy2 playerFactory;
    public final Lazy2 lcWrapperFactory;
    public final Lazy2 impressionFactory;
    public final Lazy2 instanceHolder;
    public final Lazy2 scProvider;
    public final Lazy2 viewModelProvider;
    public final Lazy2 metricsCache;
    public final Lazy2 resolverProvider;
    public final Lazy2 networkClient;
    public final Lazy2 adapterCreator;
    public final Lazy2 bannerProvider;
    public final Lazy2 metricsProvider;

    public VideoRepository(
        PlatformHost platformHost,
        DataSource dataSource,
        FilterHost filterHost,
        ConfigSource configSource
    ) {
        // Read once here so the same mode object goes into the currentRef factory.
        ConfigParserLambda defaultMode = Constants2.defaultMode;
        this.scope = platformHost;
        // lazyCurrentRef and currentRef are separate lazies, and currentRef() below reads only the
        // second one.
        this.lazyCurrentRef = Lazies.synchronizedLazy(new CurrentRefLambda(this, configSource));
        this.network = Lazies.synchronizedLazy(NetworkFactory.INSTANCE);
        this.sessionStore = Lazies.synchronizedLazy(new LazyValueGetter(filterHost));
        this.analytics = Lazies.synchronizedLazy(new AdUnitFactory(this, filterHost));
        this.settings = Lazies.synchronizedLazy(new CommandRouterFactory(this));
        this.config = Lazies.synchronizedLazy(new ConfigFactory(this));
        // Built but never stored
        Lazies.synchronizedLazy(new ComponentFactory2(this));
        this.identityProvider = Lazies.synchronizedLazy(new ServiceFactory2(dataSource, this, configSource));
        this.videoRepository = Lazies.synchronizedLazy(DefaultFactory.instance);
        this.appSetIdState = Lazies.synchronizedLazy(new CreateAdUnitState(this));
        this.ownerFragment = Lazies.synchronizedLazy(new TimingFactory(this));
        this.sessionInfo = Lazies.synchronizedLazy(new ViewModelFactory(this));
        this.adResponse = Lazies.synchronizedLazy(new IdentityFactory(this));
        this.currentRef = Lazies.synchronizedLazy(new ReferenceFactoryLambda(defaultMode, this));
        this.bridge = Lazies.synchronizedLazy(DefaultBridgeFactory.INSTANCE);
        this.providerFactory = Lazies.synchronizedLazy(new ProviderFactoryLambda(dataSource, this, configSource));
        this.newInstanceFactory = Lazies.synchronizedLazy(NewInstanceFactory.instance);
        this.defaultHolderFactory = Lazies.synchronizedLazy(DefaultHolderFactory.INSTANCE);
        this.sessionFactory = Lazies.synchronizedLazy(SessionFactory.INSTANCE);
        this.instanceProvider = Lazies.synchronizedLazy(new InstanceProvider2(this));
        this.packageManager = Lazies.synchronizedLazy(new PackageManagerLambda(this));
        this.playerType = Lazies.synchronizedLazy(new PlayerTypeProvider(this));
        this.mediaPlayerRepository = Lazies.synchronizedLazy(new CreateImpressionDependency(this, dataSource));
        this.exoPlayerRepository = Lazies.synchronizedLazy(new ExoRepositoryFactory(this));
        this.playerFactory = Lazies.synchronizedLazy(new PlayerFactoryLambda(this));
        this.lcWrapperFactory = Lazies.synchronizedLazy(new LcWrapperFactory(this));
        this.impressionFactory = Lazies.synchronizedLazy(new ImpressionFactory(this));
        this.instanceHolder = Lazies.synchronizedLazy(InstanceProvider.INSTANCE);
        this.scProvider = Lazies.synchronizedLazy(ScProvider.INSTANCE);
        this.viewModelProvider = Lazies.synchronizedLazy(new ViewModelProvider(this));
        this.metricsCache = Lazies.synchronizedLazy(new MetricsCacheFactory(this));
        this.resolverProvider = Lazies.synchronizedLazy(new ResolverProvider(this));
        this.networkClient = Lazies.synchronizedLazy(new NetworkClientProvider(this));
        this.adapterCreator = Lazies.synchronizedLazy(new AdapterCreatorLambda(this));
        this.bannerProvider = Lazies.synchronizedLazy(new BannerProviderFactory(this));
        this.metricsProvider = Lazies.synchronizedLazy(MetricsProviderFactory.instance);
    }

    public final AtomicReference currentRef() {
        return (AtomicReference)this.currentRef.getValue();
    }

    /**
     * Getter names do not follow field names: this one reads identityProvider, not network.
     */
    public final RequestExecutor getNetwork() {
        return (RequestExecutor)this.identityProvider.getValue();
    }

    /**
     * Reads the adResponse lazy, not sessionStore.
     */
    public final AdResponse2 getSessionStore() {
        return (AdResponse2)this.adResponse.getValue();
    }

    /**
     * Reads the sessionInfo lazy, not identityProvider.
     */
    public final IdentityProvider getIdentityProvider() {
        return (IdentityProvider)this.sessionInfo.getValue();
    }

    /**
     * Only the lazy that matches the current player type is evaluated, so the other repository is
     * never built by this call. Any other type goes to ExceptionThrower.noBranchMatched, and the
     * null return comes after it.
     */
    public final AdCacheBridge getVideoRepository() {
        PlayerType type = (PlayerType)this.playerType.getValue();
        AdCacheBridge repository;
        switch (type) {
            case MEDIA_PLAYER:
                repository = (AdCacheBridge)this.mediaPlayerRepository.getValue();
                break;
            case EXO_PLAYER:
                repository = (AdCacheBridge)this.exoPlayerRepository.getValue();
                break;
            default:
                ExceptionThrower.noBranchMatched();
                return null;
        }

        // Logs the chosen repository on every call, not just the first one.
        AdLog.debug("Video repository: " + repository, null);
        return repository;
    }

    /**
     * Reads the ownerFragment lazy, not analytics.
     */
    public final AdOwnerFragment getAnalytics() {
        return (AdOwnerFragment)this.ownerFragment.getValue();
    }

    /**
     * Reads the appSetIdState lazy, not settings.
     */
    public final SessionInfo getSettings() {
        return (SessionInfo)this.appSetIdState.getValue();
    }

    /**
     * Reads the analytics lazy, not scope.
     */
    public final DeviceInfoCollector getScope() {
        return (DeviceInfoCollector)this.analytics.getValue();
    }

    public final AppConfig getConfig() {
        return (AppConfig)this.config.getValue();
    }
}

/*
 * Serves as a lazy dependency container. Every dependency except scope is a Kotlin Lazy whose
 * factory runs on the first getValue, so the constructor only wires factories. Many factories
 * receive this, which lets one dependency pull others from the same container as it is created.
 * The constructor's dataSource, filterHost and configSource are captured by the factories that
 * need them. The typed getters cast a Lazy's value, and getVideoRepository picks a player-specific
 * repository from the resolved PlayerType.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.atomic.AtomicReference;

import app.util3.ExceptionThrower;

public final class VideoRepository implements PackageSource {
    public final Lazy network;
    /**
     * The only eager field: the platformHost argument, stored as given.
     */
    public final AdEventHandler2 scope;
    public final Lazy lazyCurrentRef;
    public final Lazy identityProvider;
    public final Lazy currentRef;
    public final Lazy videoRepository;
    public final Lazy appSetIdState;
    public final Lazy adResponse;
    public final Lazy analytics;
    public final Lazy sessionInfo;
    public final Lazy ownerFragment;
    public final Lazy settings;
    public final Lazy config;
    public final Lazy sessionStore;
    public final Lazy bridge;
    public final Lazy providerFactory;
    public final Lazy newInstanceFactory;
    public final Lazy defaultHolderFactory;
    public final Lazy sessionFactory;
    public final Lazy instanceProvider;
    public final Lazy packageManager;
    public final Lazy playerType;
    public final Lazy mediaPlayerRepository;
    public final Lazy exoPlayerRepository;
    public final Lazy playerFactory;
    public final Lazy impressionFactory;
    public final Lazy instanceHolder;
    public final Lazy viewModelProvider;
    public final Lazy resolverProvider;
    public final Lazy networkClient;
    public final Lazy adapterCreator;
    public final Lazy metricsProvider;
    /** The SDK's event queue, read by SdkControllerFactory for the controller. */
    public final Lazy continuationOwner;
    /** The advertising-ID reader ViewModelProvider hands DeviceIdentity. */
    public final Lazy deviceInfoSource;

    /**
     * LazyKt.lazy uses its default synchronized mode, so each factory runs at most once even with
     * concurrent callers. A factory that throws leaves its Lazy uninitialized, and the next
     * getValue runs it again.
     */
    public VideoRepository(
        AdEventHandler2 platformHost,
        ExecutorProvider dataSource,
        FilterHost filterHost,
        ConfigProvider2 configSource
    ) {
        // Read once here and captured by ReferenceFactoryLambda for currentRef.
        ConfigParserLambda defaultMode = Constants2.defaultMode;
        this.scope = platformHost;
        this.lazyCurrentRef = LazyKt.lazy(new PrefetchManagerFactory(this, configSource));
        this.network = LazyKt.lazy(NetworkFactory.INSTANCE);
        // filterHost is captured by this factory and by AdUnitFactory below.
        this.sessionStore = LazyKt.lazy(new LazyValueGetter(filterHost));
        this.analytics = LazyKt.lazy(new AdUnitFactory(this, filterHost));
        this.settings = LazyKt.lazy(new CommandRouterFactory(this));
        this.config = LazyKt.lazy(new ConfigFactory(this));
        // Built but never stored
        LazyKt.lazy(new DownloaderCacheFactory(this));
        // Backs getNetwork, whose cast shows the value is a RequestExecutor; dataSource and
        // configSource are captured with this.
        this.identityProvider = LazyKt.lazy(new RequestExecutorFactory(dataSource, this, configSource));
        this.videoRepository = LazyKt.lazy(DefaultFactory.INSTANCE);
        this.appSetIdState = LazyKt.lazy(new CreateAdUnitState(this));
        this.ownerFragment = LazyKt.lazy(new AdOwnerFragmentProvider(this));
        // Backs getIdentityProvider, so IdentityProvider's constructor, and with it the identity
        // job launch, runs on that getter's first call.
        this.sessionInfo = LazyKt.lazy(new ViewModelFactory(this));
        // Backs getSessionStore, whose cast shows an AdResponse2.
        this.adResponse = LazyKt.lazy(new IdentityFactory(this));
        this.currentRef = LazyKt.lazy(new ReferenceFactoryLambda(defaultMode, this));
        this.bridge = LazyKt.lazy(DefaultBridgeFactory.INSTANCE);
        this.providerFactory = LazyKt.lazy(new ProviderFactoryLambda(dataSource, this, configSource));
        this.newInstanceFactory = LazyKt.lazy(NewInstanceFactory.INSTANCE);
        this.defaultHolderFactory = LazyKt.lazy(DefaultHolderFactory.INSTANCE);
        this.sessionFactory = LazyKt.lazy(SessionFactory.INSTANCE);
        this.instanceProvider = LazyKt.lazy(new ConfigHolderFactory(this));
        this.packageManager = LazyKt.lazy(new PackageManagerLambda(this));
        this.playerType = LazyKt.lazy(new PlayerTypeProvider(this));
        // getVideoRepository reads only the Lazy matching PlayerType, so the repository for the
        // other player type is not created on that path.
        this.mediaPlayerRepository = LazyKt.lazy(new CreateImpressionDependency(this, dataSource));
        this.exoPlayerRepository = LazyKt.lazy(new ExoRepositoryFactory(this));
        this.playerFactory = LazyKt.lazy(new PlayerFactoryLambda(this));
        this.impressionFactory = LazyKt.lazy(new ImpressionFactory(this));
        this.instanceHolder = LazyKt.lazy(InstanceProvider.INSTANCE);
        this.viewModelProvider = LazyKt.lazy(new ViewModelProvider(this));
        this.resolverProvider = LazyKt.lazy(new ResolverProvider(this));
        this.networkClient = LazyKt.lazy(new NetworkClientProvider(this));
        this.adapterCreator = LazyKt.lazy(new AdapterCreatorLambda(this));
        this.metricsProvider = LazyKt.lazy(MetricsProviderFactory.INSTANCE);
        this.continuationOwner = LazyKt.lazy(ContinuationOwnerFactory.INSTANCE);
        this.deviceInfoSource = LazyKt.lazy(DeviceInfo::new);
    }

    /**
     * The first call triggers creation through ReferenceFactoryLambda with Constants2.defaultMode.
     */
    public final AtomicReference currentRef() {
        return (AtomicReference)this.currentRef.getValue();
    }

    public final RequestExecutor getNetwork() {
        return (RequestExecutor)this.identityProvider.getValue();
    }

    public final AdResponse2 getSessionStore() {
        return (AdResponse2)this.adResponse.getValue();
    }

    public final IdentityProvider getIdentityProvider() {
        return (IdentityProvider)this.sessionInfo.getValue();
    }

    /**
     * Resolves playerType first, which builds it through PlayerTypeProvider if needed, then
     * returns and logs the matching repository. For example, EXO_PLAYER creates only
     * exoPlayerRepository.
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
                // Reached only for a PlayerType constant with no case above.
                ExceptionThrower.throwNoWhenBranch();
                return null;
        }

        AdLog.debug("Video repository: " + repository, null);
        return repository;
    }

    /**
     * Reads the ownerFragment Lazy, built by AdOwnerFragmentProvider.
     */
    public final AdOwnerFragment getAnalytics() {
        return (AdOwnerFragment)this.ownerFragment.getValue();
    }

    /**
     * Reads the appSetIdState Lazy, built by CreateAdUnitState and cast to SessionInfo.
     */
    public final SessionInfo getSettings() {
        return (SessionInfo)this.appSetIdState.getValue();
    }

    /**
     * Reads the analytics Lazy, built by AdUnitFactory with filterHost.
     */
    public final DeviceInfoCollector getScope() {
        return (DeviceInfoCollector)this.analytics.getValue();
    }

    /**
     * Reads the config Lazy, built by ConfigFactory on first use.
     */
    public final AppConfig getConfig() {
        return (AppConfig)this.config.getValue();
    }
}

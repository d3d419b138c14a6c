/*
 * Assembles the ad stack once and hands it to a content factory on demand. The constructor gets a
 * Dependencies host through a lazy RequestProvider and pulls shared services from the
 * DependencyRegistry singleton's components. It builds the session factory and renderer from the
 * host, and the scheduler, executors, callbacks, repository and controller from the registry.
 * createAdInstance invokes sessionProvider on every call for a ContentFactory and feeds it these
 * same final collaborators plus the ad-events session.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.factory.ContentFactory;
import app.tasks.SdkInfo;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class AdServiceLocator {

  public final LocalizedStrings adSessionFactory;
  public final AdContainerImpl adRenderer;
  public final ServiceProvider2 adScheduler;
  public final Function0 sessionProvider;
  public final SdkInfo adConfig;
  public final Lazy executorHolder;
  public final ScheduledExecutorService scheduledExecutor;
  public final SessionInfo adCallbacks;
  public final Base64Utils adRepository;
  public final ImpressionEventKeys adController;
  public final DependencyRegistry coroutineState;

  public AdServiceLocator(
      AbstractOptions spec,
      Function0 sessionProvider, SdkInfo adConfig) {
    super();
    DependencyRegistry coroutineState =
        DependencyRegistry.instance;
    // The getClass calls serve as null checks: a null spec, sessionProvider or registry instance
    // throws NullPointerException before any field is assigned.
    spec.getClass();
    sessionProvider.getClass();
    coroutineState.getClass();
    this.sessionProvider = sessionProvider;
    this.adConfig = adConfig;
    this.coroutineState = coroutineState;
    // LazyKt.lazy caches its first value, so the two getValue reads below return the same
    // Dependencies host.
    Lazy moduleHostLazy =
        LazyKt.lazy(
            new RequestProvider(this, spec));
    Dependencies host = (Dependencies) moduleHostLazy.getValue();
    VideoRepository repository = host.videoRepository;
    adSessionFactory =
        new LocalizedStrings(
            host.context,
            repository.getSessionStore(),
            repository.getAnalytics(),
            repository.getVideoRepository(),
            ((AdContext2) host.adContext.getValue()),
            ((AdEventListener) host.eventListener.getValue()),
            ((BidResponseProcessor) host.bidProcessor.getValue()),
            host.dispatcher,
            ((ProviderHolder) host.providers).getSession());
    // The host is re-read from the cached lazy, so the renderer draws its collaborators from the
    // same host as the session factory.
    VideoRepository repository2 =
        (host = (Dependencies) moduleHostLazy.getValue())
            .videoRepository;
    adRenderer =
        new AdContainerImpl(
            host.context,
            repository2.getAnalytics(),
            repository2.getSessionStore(),
            repository2.getVideoRepository(),
            ((BandUuids) host.bandUuids.getValue()),
            ((DelegatingShowHandler)
                host.showHandler.getValue()),
            ((OmidVideoTracker) host.videoTracker.getValue()),
            ((AdDependencies) host.dependencies.getValue()),
            ((AdPlacement) host.placementHolder.placement.getValue()),
            ((AdHost) host.adHost.getValue()),
            ((ForwardingInterceptor) host.interceptor.getValue()),
            host.dispatcher,
            ((ProviderHolder) host.providers).getSession(),
            repository2.getConfig());
    // Several services come from the media source cast to PreferencesProvider; any other
    // implementation there fails here with ClassCastException.
    PreferencesProvider mediaSource =
        (PreferencesProvider)
            coroutineState.components.getMediaSource();
    adScheduler = mediaSource.getRemoteConfig();
    // Built lazily through AdUnitProvider; the first createAdInstance call forces it.
    executorHolder =
        LazyKt.lazy(
            new AdUnitProvider(this));
    scheduledExecutor =
        ((SchedulerProvider)
                coroutineState.components.getConfigStore())
            .getExecutor();
    adCallbacks =
        ((VideoRepository)
                coroutineState.components.getVideoEvents())
            .getSettings();
    adRepository =
        (Base64Utils)
            ((PreferencesProvider)
                    coroutineState.components.getMediaSource())
                .objectFactory
                .getValue();
    // Each locator wraps the media source in a fresh ClientHolder and reads its lazy client
    // immediately.
    ClientHolder clientHolder =
        new ClientHolder(coroutineState.components.getMediaSource());
    adController = (ImpressionEventKeys) clientHolder.clientLazy.getValue();
  }

  /**
   * Each call invokes sessionProvider anew and casts the result to ContentFactory, so the factory
   * may differ between calls while the collaborators stay fixed.
   */
  public final Object createAdInstance() {
    ContentFactory contentFactory =
        (ContentFactory)
            sessionProvider.invoke();
    return contentFactory.invoke(
        adSessionFactory,
        adRenderer,
        adScheduler,
        ((AtomicReference) executorHolder.getValue()),
        scheduledExecutor,
        adController,
        adCallbacks,
        adRepository,
        ((ProviderHolder) coroutineState.components.getAdEvents()).getSession());
  }
}

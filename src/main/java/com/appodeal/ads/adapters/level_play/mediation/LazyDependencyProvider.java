/*
 * Acts as a zero-argument factory whose behaviour is fixed by the id given at construction: invoke
 * switches on that id and builds a new object, returns a shared singleton or Unit, or runs a side
 * effect. Every call of invoke repeats its case's work, so any caching is up to whoever holds the
 * instance.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import com.appodeal.ads.JobHolder;
import com.appodeal.ads.Segment;
import com.appodeal.ads.SegmentsLoader;
import com.appodeal.ads.SessionHolder;
import com.appodeal.ads.adapters.yandex.YandexMediationConfig;
import com.appodeal.ads.analytics.breadcrumbs.NavigationBreadcrumb;
import com.appodeal.ads.analytics.models.AppEvent;
import com.appodeal.ads.bidon.BidonHolder;
import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.context.AutoOnResumeActivityHolder;
import com.appodeal.ads.context.ContextHelper;
import com.appodeal.ads.ext.JsonObjectBuilderKt;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.nativead.downloader.DownloaderComponents;
import com.appodeal.ads.network.IndexProvider;
import com.appodeal.ads.network.encoders.NetworkEncoders;
import com.appodeal.ads.network.httpclients.HttpClientImpl;
import com.appodeal.ads.networking.endpoint.EndpointRegistry;
import com.appodeal.ads.networking.processors.ResponseProcessor2;
import com.appodeal.ads.regulator.shared.ConsentStore;
import com.appodeal.ads.segments.SegmentRegistry;
import com.appodeal.ads.services.ActivitySummary;
import com.appodeal.ads.services.AnalyticsReporter;
import com.appodeal.ads.services.ServiceHolder;
import com.appodeal.ads.services.events.EventManager;
import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.targeting.TargetingManager;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.h_2;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.y_2;

import lambdas.JsonBuilderLambda;

import th.lpt1;

import yh.lpt4;
import kotlinx.coroutines.Dispatchers;

// Each id selects one lazily created dependency.
public final class LazyDependencyProvider implements Function0 {
    /**
     * Selects the switch case; ids outside 0 to 28, including negative ones, fall to the default
     * branch.
     */
    public final int id;

    public LazyDependencyProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IndexProvider indexProvider;
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return new YandexMediationConfig();
            case 2:
                return e_2.try_("networking");
            case 3:
                // Builds a scope on the job held by JobHolder, which forces that lazy value on
                // first use.
                return CoroutineScopeKt.CoroutineScope((y_2) JobHolder.jobLazy.getValue());
            case 4:
                return new NavigationBreadcrumb((AdType) null, "configRequest");
            case 5:
                return new NavigationBreadcrumb((AdType) null, "initRequest");
            case 6:
                return new BidonHolder();
            case 7:
                return new th.com9_2("^https?://[a-z0-9.-]+\\.[a-z]{2,}(?:/\\S*)?$", lpt1.IGNORE_CASE);
            case 8:
                return new AutoOnResumeActivityHolder(AppContextHolder.INSTANCE);
            case 9:
                return new ContextHelper();
            case 10:
                return AppEvent.Pause.INSTANCE;
            case 11:
                return AppEvent.Resume.INSTANCE;
            case 12:
                return JsonObjectBuilderKt.jsonObject(new JsonBuilderLambda(9));
            case 13: {
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getDefault();
                // Adds the coroutine name ApdRequestCallbacks to lpt4.throws_, so coroutines
                // started in this scope carry that name.
                return CoroutineScopeKt.CoroutineScope(lpt4.throws_.plus(new CoroutineName("ApdRequestCallbacks")));
            }
            case 14:
                return AppEvent.AdViewAttach.INSTANCE;
            case 15:
                return AppEvent.AdViewDetach.INSTANCE;
            case 16:
                // AppContextHolder must already hold a context, because the application context is
                // read straight from it.
                return new DownloaderComponents(AppContextHolder.INSTANCE.context.getApplicationContext());
            case 17:
                // The three HTTP client cases differ only in the Content-Type header and in the
                // encoder lists passed second and third: both lists are empty here, text/plain
                // gets two and then one, and protobuf gets one each.
                return new HttpClientImpl(h_2.e(new Pair("Content-Type", z.Com1_2.a("application/json; charset=UTF-8"))), EmptyList.INSTANCE, EmptyList.INSTANCE);
            case 18:
                return new HttpClientImpl(h_2.e(new Pair("Content-Type", z.Com1_2.a("text/plain; charset=UTF-8"))), z.Com1_2.b(NetworkEncoders.plain, NetworkEncoders.secondary), z.Com1_2.a(NetworkEncoders.plain));
            case 19:
                return new HttpClientImpl(h_2.e(new Pair("Content-Type", z.Com1_2.a("application/x-protobuf"))), z.Com1_2.a(NetworkEncoders.plain), z.Com1_2.a(NetworkEncoders.plain));
            case 20:
                return new EndpointRegistry();
            case 21:
                indexProvider = (IndexProvider) EndpointRegistry.indexProviderLazy.getValue();
                // Forces the index provider lazy from EndpointRegistry, then joins it with the
                // shared context, event and targeting singletons.
                return new ResponseProcessor2(indexProvider, AppContextHolder.INSTANCE, EventManager.instance, TargetingManager.instance);
            case 22:
                return new SessionHolder(AppContextHolder.INSTANCE.context.getApplicationContext(), CacheStorage.INSTANCE);
            case 23:
                // Three fixed pairs in the order TCF v1.1, TCF v2.2, US privacy, each linking a
                // consent standard label to its key prefix or key name.
                return new Pair[]{new Pair("IAB_TCF_V1.1", "IABConsent_"), new Pair("IAB_TCF_V2.2", "IABTCF_"), new Pair("IAB_US_PRIVACY", "IABUSPrivacy_String")};
            case 24:
                return new ConsentStore();
            case 25:
                return AppContextHolder.INSTANCE;
            case 26: {
                // Refreshes the segments first, then marks every segment in the registry as paused
                // and returns Unit.
                SegmentsLoader.refresh();
                Iterator iterator = SegmentRegistry.segments.iterator();
                while (iterator.hasNext()) {
                    ((Segment) iterator.next()).state.paused = true;
                }
                return unit;
            }
            case 27: {
                kotlin.Lazy segmentsLazy = SegmentRegistry.lazy;
                return unit;
            }
            case 28:
                return new ActivitySummary();
            default:
                // Any other id returns the settings lazy from ServiceHolder cast to
                // AnalyticsReporter; a value of another type throws ClassCastException here.
                return (AnalyticsReporter) ServiceHolder.settingsLazy.getValue();
        }
    }
}

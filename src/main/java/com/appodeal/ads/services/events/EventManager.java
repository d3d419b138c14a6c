/*
 * Owns one process-wide EventPipeline, built when the class is first initialised. The constructor
 * makes a coroutine scope on the default dispatcher, tagged with a coroutine name, fetches the
 * analytics reporter from the lazy service holder, and passes both to the pipeline, which starts
 * collecting at once.
 */
package com.appodeal.ads.services.events;

import com.appodeal.ads.AppGlobals;
import com.appodeal.ads.services.AnalyticsReporter;
import com.appodeal.ads.services.ServiceHolder;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class EventManager {
    public static final EventManager instance = new EventManager();
    public final EventPipeline pipeline;

    public EventManager() {
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(new CoroutineName("ApdServicesEventManager")));
        AppGlobals globals = AppGlobals.instance;
        AnalyticsReporter reporter = (AnalyticsReporter) ServiceHolder.serviceLazy.getValue();
        this.pipeline = new EventPipeline(scope, reporter);
    }
}

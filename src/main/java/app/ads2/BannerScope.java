package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerScope {

    public final ScopeProvider scope;
    public final ScopeSettings config;
    public final CoroutineDispatcher dispatcher;
    public kotlinx.coroutines.z0_2 job;

    /**
     * Config and the loader's dispatcher must be non-null or construction throws; scope is not
     * checked, and job stays null until assigned.
     */
    public BannerScope(ScopeProvider scope, ScopeSettings config) {
        scheduling.SchedulingDispatcher sharedDispatcher = kotlinx.coroutines.n_2.throws_;
        dispatch.DispatcherImpl dispatcherImpl = loader.DispatcherLoader.dispatcher;
        Intrinsics.checkNotNullParameter(config, "");
        Intrinsics.checkNotNullParameter(dispatcherImpl, "");
        this.scope = scope;
        this.config = config;
        this.dispatcher = dispatcherImpl;
    }
}

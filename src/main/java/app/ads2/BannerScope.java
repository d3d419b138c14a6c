/*
 * Holds a scope provider, its settings and the main coroutine dispatcher for banners, plus a
 * mutable job field that starts as null.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerScope {

    public final ScopeProvider scope;
    public final ScopeSettings config;
    public final CoroutineDispatcher dispatcher;
    public kotlinx.coroutines.Job job;

    public BannerScope(ScopeProvider scope, ScopeSettings config) {
        // The dispatcher is always Dispatchers.getMain() and cannot be passed in. It is fetched
        // before the parameter checks run.
        CoroutineDispatcher dispatcherImpl = kotlinx.coroutines.Dispatchers.getMain();
        // config must be non-null, while scope is stored without a check.
        Intrinsics.checkNotNullParameter(config, "");
        Intrinsics.checkNotNullParameter(dispatcherImpl, "");
        this.scope = scope;
        this.config = config;
        this.dispatcher = dispatcherImpl;
    }
}

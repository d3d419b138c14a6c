package io.bidmachine.cache;

import kotlin.coroutines.Continuation;

public interface CacheParamsProvider {

    /**
     * placementId and the result are untyped, so callers must agree on their types.
     */
    Object getCacheParams(Object placementId, Continuation continuation);
}

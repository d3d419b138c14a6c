/*
 * A repository that adds one string source value to the render context, coroutine scope and
 * dispatcher holder kept by RepositoryBase.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.RenderContext;
import io.bidmachine.util.DispatcherHolder;
import kotlinx.coroutines.CoroutineScope;
import model.StringValue;

public final class LoadingRepository extends RepositoryBase {
    public final StringValue source;

    public LoadingRepository(RenderContext environment, StringValue source, CoroutineScope scope,
            DispatcherHolder settings) {
        super(environment, scope, settings);
        this.source = source;
    }
}

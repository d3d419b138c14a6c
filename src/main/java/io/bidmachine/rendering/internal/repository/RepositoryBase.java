/*
 * Shared base holding the render context, coroutine scope and dispatcher holder given at
 * construction; the fields are final and public, so subclasses and callers read them directly.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.RenderContext;
import io.bidmachine.util.DispatcherHolder;
import kotlinx.coroutines.CoroutineScope;

public abstract class RepositoryBase {
    public final RenderContext environment;
    public final CoroutineScope scope;
    public final DispatcherHolder settings;

    public RepositoryBase(RenderContext environment, CoroutineScope scope, DispatcherHolder settings) {
        this.environment = environment;
        this.scope = scope;
        this.settings = settings;
    }
}

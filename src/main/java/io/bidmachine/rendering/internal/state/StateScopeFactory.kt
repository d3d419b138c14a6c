/*
 * Makes a fresh StateScope per call, with the LazyAdState as state machine and its controller as
 * dispatcher holder.
 */
package io.bidmachine.rendering.internal.state

internal class StateScopeFactory(
    private val registry: LazyAdState,
) : () -> StateScope {

    override fun invoke(): StateScope =
        StateScope(registry, registry.controller)

}

/*
 * A shared callback that does nothing, for places that require a () -> Unit.
 */
package io.bidmachine.rendering.internal.view.privacy

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

package app.ads2

import kotlin.Unit

/*
 * ViewClearLambda.kt
 *
 * Clears the container's state and removes all its views.
 */
class ViewClearLambda(private val container: AdContainer) : () -> Unit {
    override fun invoke() {
        // State is cleared first, then the child views are removed.
        this.container.clearState()
        this.container.removeAllViews()
    }
}

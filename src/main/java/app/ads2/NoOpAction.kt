/*
 * A single shared function object that does nothing when invoked, for callers that need a non-null
 * action.
 */
package app.ads2

data object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

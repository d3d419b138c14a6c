/*
 * Returns a new EmptyMarker on each call, never a shared one.
 */
package app.ads2

internal object NewInstanceFactory : () -> EmptyMarker {
    override fun invoke() = EmptyMarker()
}

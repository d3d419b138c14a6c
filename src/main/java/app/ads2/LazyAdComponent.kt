/*
 * Reads the tracker from the owner's impression marker; either cast throws ClassCastException on a
 * mismatch.
 */
package app.ads2

/**
 * Lazily provides [OmidVideoTracker] instance.
 */
internal class LazyAdComponent(
    private val owner: Dependencies
) : () -> OmidVideoTracker {

    override fun invoke(): OmidVideoTracker {
        return (owner.impressionMarker as LazyServices).trackerLazy.value as OmidVideoTracker
    }
}

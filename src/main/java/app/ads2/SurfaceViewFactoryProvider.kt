/*
 * Creates a new SurfaceViewFactory bound to the given VideoRepository per call.
 */
package app.ads2

class SurfaceViewFactoryProvider(
    private val parent: VideoRepository
) : () -> Any {
    override fun invoke(): Any {
        return SurfaceViewFactory(parent)
    }
}

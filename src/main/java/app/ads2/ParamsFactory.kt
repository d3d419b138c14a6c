/*
 * Builds a new LazyServices from the media source and session adapter on each call.
 */
package app.ads2

class ParamsFactory(
    private val source: SdkComponents
) : Function0<LazyServices> {
    override fun invoke(): LazyServices {
        return LazyServices(
            source.getMediaSource(), source.getSessionAdapter()
        )
    }
}

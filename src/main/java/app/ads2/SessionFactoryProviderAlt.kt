/*
 * Creates a new LazyAdProvider from the source's media source and video events.
 */
package app.ads2

class SessionFactoryProviderAlt(val source: SdkComponents) : () -> LazyAdProvider {
    override fun invoke(): LazyAdProvider = LazyAdProvider(source.getMediaSource(), source.getVideoEvents())
}

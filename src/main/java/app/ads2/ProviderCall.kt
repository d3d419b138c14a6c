/*
 * Supplier that returns the components' media source unchanged.
 */
package app.ads2

class ProviderCall(private val provider: SdkComponents) : Function0<Any?> {
    override fun invoke(): Any? {
        return provider.getMediaSource()
    }
}

/*
 * Supplier that returns the components' session adapter unchanged.
 */
package app.ads2

class SessionAdapterCall(private val provider: SdkComponents) : Function0<Any?> {
    override fun invoke(): Any? {
        return provider.getSessionAdapter()
    }
}

/*
 * Returns the ProviderSingleton object itself on every call, creating nothing new.
 */
package app.ads2

class ProviderGetter : Function0<ProviderSingleton> {
    override fun invoke(): ProviderSingleton {
        return ProviderSingleton
    }
}

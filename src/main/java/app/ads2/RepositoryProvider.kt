/*
 * Returns the holder's lazily built event value as a ConfigBundle.
 */
package app.ads2

import app.ads2.ConfigBundle

class RepositoryProvider(val factory: ProviderHolder) : () -> ConfigBundle {
    public override fun invoke(): ConfigBundle {
        // Reading value runs the lazy initializer on first use, and later calls return the same
        // instance.
        return factory.eventLazy.value as ConfigBundle
    }
}

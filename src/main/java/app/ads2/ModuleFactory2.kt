package app.ads2

import app.ads.util.AdHelper

/**
 * Each call builds a new AdSessionFactory whose three providers share one owner.
 */
class ModuleFactory2(private val owner: SdkComponents) : () -> Any? {
    override fun invoke(): Any? {
        return AdSessionFactory(
            AdHelper.synchronizedLazy(ProviderCall(this.owner)),
            AdHelper.synchronizedLazy(ProviderCall2(this.owner)),
            AdHelper.synchronizedLazy(ResolvedValueProvider(this.owner))
        )
    }
}

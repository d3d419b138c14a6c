package app.ads2


/**
 * Each call builds a new ProviderHolder whose three providers share one owner.
 */
class ProviderHolderFactory(private val owner: SdkComponents) : () -> Any? {
    override fun invoke(): Any? {
        return ProviderHolder(
            lazy(ProviderCall(this.owner)),
            lazy(SessionAdapterCall(this.owner)),
            lazy(ResolvedValueProvider(this.owner))
        )
    }
}

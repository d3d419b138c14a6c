package app.ads2

class BridgeFactory(private val provider: Dependencies) : () -> Any {
    override fun invoke(): Any {
        // Unchecked casts: this throws if host or adSessionFactory.value has another type.
        return AdHost((this.provider.host as PreferencesProvider).remoteConfig, (this.provider.adSessionFactory.value as ResultParser))
    }
}

package app.ads2

class BridgeFactory(private val provider: Dependencies) : () -> Any {
    override fun invoke(): Any {
        // Unchecked casts: this throws if preferences or configHolder.value has another type.
        return AdHost((this.provider.preferences as PreferencesProvider).remoteConfig, (this.provider.configHolder.value as ResultParser))
    }
}

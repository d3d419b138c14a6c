package app.ads2

class MediationPayloadProvider(
    private val payload: DataKey
) : () -> AdController2 {

    /**
     * Each call builds a new controller. Both casts throw ClassCastException unless the
     * components' download config is a VideoRepository.
     */
    override fun invoke(): AdController2 {
        return AdController2(
            payload.location,
            payload.mediationSource.mediation,
            payload.request(),
            payload.components.session(),
            payload.components.settings(),
            (payload.components.downloadConfig() as VideoRepository).lazyDownloadQueue.value,
            (payload.components.downloadConfig() as VideoRepository).lazyAssetStore.value
        )
    }
}

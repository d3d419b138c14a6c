package app.ads2

class RequestProvider(
    private val coroutineState: AdServiceLocator,
    private val appId: AbstractOptions
) : () -> Dependencies {

    /**
     * Each call builds a new Dependencies. Every field except appId is read from the locator's
     * session provider at call time.
     */
    override fun invoke(): Dependencies {
        return Dependencies(
            adType = coroutineState.coroutineState.sessionProvider.value,
            placement = coroutineState.coroutineState.sessionProvider.platform(),
            appId = appId,
            currentGameId = coroutineState.coroutineState.sessionProvider.lazyAdProvider.value,
            currentAuctionId = coroutineState.coroutineState.sessionProvider.lazyTime.value,
            lazySdkInfoProvider = coroutineState.adTypeCore,
            lazyPlacementProviderModule = coroutineState.coroutineState.sessionProvider.defaultSettings.value,
            lazyAdConfig = coroutineState.coroutineState.sessionProvider.timeout()
        )
    }
}

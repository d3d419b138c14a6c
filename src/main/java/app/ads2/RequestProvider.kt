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
            coroutineState.coroutineState.sessionProvider.value,
            coroutineState.coroutineState.sessionProvider.platform(),
            appId,
            coroutineState.coroutineState.sessionProvider.lazyAdProvider.value,
            coroutineState.coroutineState.sessionProvider.lazyTime.value,
            coroutineState.adTypeCore,
            coroutineState.coroutineState.sessionProvider.defaultSettings.value,
            coroutineState.coroutineState.sessionProvider.timeout()
        )
    }
}

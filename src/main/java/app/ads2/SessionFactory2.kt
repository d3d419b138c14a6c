package app.ads2

import kotlinx.coroutines.CoroutineDispatcher

object SessionFactory2 : (AdSessionConfig, AdRequestListener, CoroutineDispatcher, AdResponse2?) -> AdSession {

    override fun invoke(
        config: AdSessionConfig,
        interfaces: AdRequestListener,
        dispatcher: CoroutineDispatcher,
        backgroundExecutor: AdResponse2?
    ): AdSession {
        // The constructor takes the executor before the dispatcher, unlike this function's order.
        return AdSession(config, interfaces, backgroundExecutor, dispatcher)
    }
}

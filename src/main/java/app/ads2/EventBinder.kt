package app.ads2

/**
 * The listener store's event-binding factory over the SDK's platform host (ListenerSetup). ListenerSetup makes
 * its lazy and never reads it, so nothing is built from it; read, it hands back the host it binds.
 */
internal class EventBinder(private val sdk: AdEventHandler2) : () -> AdEventHandler2 {
    override fun invoke(): AdEventHandler2 = sdk
}

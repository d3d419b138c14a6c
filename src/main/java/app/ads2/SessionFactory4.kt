/*
 * Creates an AdSessionImpl on each call, taking the current SdkConfig from the registry's session
 * repository; either cast throws on a type mismatch.
 */
package app.ads2

class SessionFactory4(
    private val owner: Marker5
) : Function2<AdSettings, EventSink, Any?> {
    override fun invoke(one: AdSettings, one2: EventSink): Any? {
        return AdSessionImpl(
            one, one2, owner, (DependencyRegistry.instance.components.sessionRegistry.value as VideoRepository).currentRef().get() as SdkConfig
        )
    }

}

/*
 * Reads the consent data through the event tracker's primary value; a stored value of the wrong
 * type throws ClassCastException.
 */
package app.ads2

class ResolvedValueProvider(
    private val `binding`: SdkComponents,
) : Function0<ConsentData> {
    public override fun invoke(): ConsentData =
        (binding.eventTracker.value as LazyServices2).primary.value as ConsentData
}

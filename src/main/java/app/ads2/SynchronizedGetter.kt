/*
 * Reads synchronizedValue from the repository's current SdkConfig on each call; the cast throws
 * otherwise.
 */
package app.ads2

class SynchronizedGetter(
    private val provider: VideoRepository
) : Function0<Any?> {

    override fun invoke(): Any? {
        return (provider.currentRef().get() as SdkConfig).synchronizedValue
    }
}

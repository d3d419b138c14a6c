/*
 * Each call builds a new YearlySleepAdapter from the value of the host's lazyFragment.
 */
package app.ads2

class AdapterProvider(
    private val requestProvider: Dependencies
) : () -> YearlySleepAdapter {

    override fun invoke(): YearlySleepAdapter {
        // Throws ClassCastException if the host is not an AppDependencies.
        val owner = requestProvider.host as AppDependencies
        return YearlySleepAdapter(owner.lazyFragment.value)
    }
}

/*
 * Wraps the current source.adapter value in a new LazyAdapter each call.
 */
package app.ads2

class LazyAdapterProvider(val source: Dependencies) : () -> LazyAdapter {
    override fun invoke(): LazyAdapter {
        val value = source.adapter.value
        return LazyAdapter(value)
    }
}

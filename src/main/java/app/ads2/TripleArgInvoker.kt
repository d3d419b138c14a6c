/*
 * Calls the stored function with the holder's value, the holder and the scope, then casts the
 * result to AppContext2.
 */
package app.ads2

private class TripleArgInvoker(
    private val function: (Any?, Any?, Any?) -> Any?,
    private val source: SourceHolder,
    private val scope: ServiceProvider2
) : Function0<AppContext2> {
    override fun invoke(): AppContext2 {
        return function(source.value, source, scope) as AppContext2
    }

}

/*
 * Returns whatever sorted set the holder's factory produces, calling the factory again on every
 * invocation.
 */
package app.ads2

import java.util.TreeSet

class SortedSetProvider(
    private val `provider`: SortedSetHolder,
) : Function0<TreeSet<*>> {
    public override fun invoke(): TreeSet<*> = provider.factory.invoke()
}

/*
 * Produces a new, separate EmptyHandle on each call.
 */
package app.ads2

object DefaultFactory : () -> EmptyHandle {
    public override fun invoke(): EmptyHandle {
        return EmptyHandle()
    }
}

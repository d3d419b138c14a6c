/*
 * Function object returning a new AdLoader2 on every call.
 */
package app.ads2

object DefaultBridgeFactory : () -> AdLoader2 {
    override fun invoke() = AdLoader2()
}

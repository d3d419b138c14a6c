/*
 * Supplier that returns the ControllerFactory object on every call.
 */
package app.ads2

object InstanceProvider : Function0<Any?> {
    override fun invoke(): Any? = ControllerFactory
}

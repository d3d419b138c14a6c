/*
 * Supplier that builds a new ModelObject on every call.
 */
package app.ads2

object ModelFactory : Function0<Any?> {
    override fun invoke(): Any = ModelObject()
}

/*
 * Supplies the shared EmptyHolder2 instance, so every call returns the same object.
 */
package app.ads2

object DefaultValueProvider : Function0<Any> {
    public override fun invoke(): EmptyHolder2 = EmptyHolder2.INSTANCE

}

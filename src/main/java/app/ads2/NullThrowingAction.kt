/*
 * Supplies no value: every invocation throws a NullPointerException immediately.
 */
package app.ads2

class NullThrowingAction(private val owner: AdContainerView) : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}

/*
 * Returns the same EmptyValue object on every invoke and reads no state.
 */
package app.ads2

public object FallbackProvider : () -> Any? {
    override fun invoke(): Any? = EmptyValue
}

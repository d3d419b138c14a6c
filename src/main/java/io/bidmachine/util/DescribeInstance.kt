/*
 * Formats the owner as name, space, "@" and hex hash, for example "Banner @ff" for hash 255.
 */
package io.bidmachine.util

internal class DescribeInstance(
    private val owner: LazyNamedValue
) : () -> String {

    override fun invoke(): String =
        "${owner.name} @${Integer.toHexString(owner.hashCode())}"

}

/*
 * Builds a log message on demand, naming the holder through its toString.
 */
package io.bidmachine.util.cache

private class UnholdMediaFilesMessage(private val holder: Any) : () -> String {
    override fun invoke(): String = "Unhold holder's media files, holder: $holder"
}

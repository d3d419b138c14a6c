/*
 * Singleton factory that returns a fresh ResultParser on every invocation.
 */
package app.ads2

internal object DefaultAdSessionFactory : () -> ResultParser {
    override fun invoke(): ResultParser = ResultParser()
}

/*
 * Function object returning a new MainThreadRunner on every call.
 */
package app.ads2

object DefaultSessionFactory : () -> MainThreadRunner {
    override fun invoke() = MainThreadRunner()
}

/*
 * Asks Google Play services to update the security provider asynchronously, with the observer
 * receiving the result; exceptions thrown while starting are logged, not rethrown.
 */
package app.ads2

import com.google.android.gms.security.ProviderInstaller

class ProviderInstallTask(private val installParams: ProviderInstallObserver) : () -> Unit {
    override fun invoke() {
        try {
            val params = this.installParams
            ProviderInstaller.installIfNeededAsync(params.context, params)
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "ProviderInstaller", e)
        }
    }
}

/*
 * Supplies the app version as a function object, parsing a fixed string; on failure it logs and
 * returns 0.0.0.
 */
package app.version

import app.config.HttpFacade
import app.util2.AppUtils
import semver.Version

object VersionProvider : () -> Version {
    override fun invoke(): Version {
        return AppUtils.parseVersion("3.5.0")
                ?: HttpFacade.logError("Unexpected version parsing error: 3.5.0").let {
                    Version(0, 0, 0)
                }
    }
}

/*
 * Wraps the app context's resources in a new RawResourceReader on each call.
 */
package app.ads2

// Raw resource reader provider.
internal class ResourcesProvider(private val appHolder: AppDependencies) : () -> RawResourceReader {
    override fun invoke(): RawResourceReader {
        return RawResourceReader(appHolder.context.resources)
    }
}

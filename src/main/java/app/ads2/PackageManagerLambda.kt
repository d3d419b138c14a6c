/*
 * Builds an ExternalUrlOpener around the package manager of the holder's scope context.
 */
package app.ads2

internal class PackageManagerLambda(
    private val holder: VideoRepository,
) : () -> ExternalUrlOpener {
    override fun invoke(): ExternalUrlOpener =
        ExternalUrlOpener((holder.scope as AppDependencies).context.packageManager)
}

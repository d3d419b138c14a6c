/*
 * Creates a new AdOwnerFragment on each call from the repository scope's context.
 */
package app.ads2

import kotlin.jvm.functions.Function0

internal class AdOwnerFragmentProvider(
    private val downloadConfig: VideoRepository
) : Function0<AdOwnerFragment> {
    override fun invoke() = AdOwnerFragment((downloadConfig.scope as AppDependencies).context)
}

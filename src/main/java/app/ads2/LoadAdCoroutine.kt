package app.ads2

import dispatch.SharedDispatcher
import loading.AdLoader
import loading.StateFlag
import loading.StateMode

/**
 * Loads for [scope] with the publisher context and the configured URL opener.
 */
internal suspend fun loadAdCoroutine(
    scope: LoadScope
): Result<AdResult> {
    // The config cast throws when the registry holds no VideoRepository, before any load starts.
    return AdLoader.load(
        scope,
        com.moloco.sdk.internal.publisher.k_2.default_(),
        (DependencyRegistry.instance.components.sessionRegistry.value as VideoRepository).packageManager.value as ExternalUrlOpener,
        StateFlag,
        StateMode,
        SharedDispatcher
    )
}

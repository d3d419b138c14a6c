/*
 * Suspending entry point that hands UrlArgs to StateLoader with the Idle and Active states and the
 * default timeout.
 */
package app.ads2

import app.suspend.state.Active
import app.suspend.state.Idle
import app.suspend.state.StateLoader
import com.moloco.sdk.internal.publisher.k_2

internal suspend fun adLoadCoroutine(value: UrlArgs): Any {
    return StateLoader.loadState(value, k_2.default_(), Idle, Active, TimeoutDefaults.DEFAULT)
}

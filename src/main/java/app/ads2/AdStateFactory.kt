/*
 * Builds an AdStateBundle on each invoke by pulling services out of a Dependencies host, casting
 * its loosely typed holders to concrete classes, and passing nine values to the bundle
 * constructor. Any holder of another class makes the cast throw ClassCastException.
 */
package app.ads2

import androidx.compose.ui.node.q2_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AdStateFactory(@JvmField val host: Dependencies) : Lambda<AdStateBundle>(0), Function0<AdStateBundle> {

    override fun invoke(): AdStateBundle {
        val options = host.options
        val appDownloader = (host.appDataHolder as VideoRepository).appDownloader()
        val deviceInfoCollector = (host.appDataHolder as VideoRepository).getScope()
        val network = (host.appDataHolder as VideoRepository).getNetwork()
        val preferences = (host.host as AppDependencies).sharedPreferences.value as YearlySleepFragment

        // The holder carries the preferences object in default_ and empty strings in its four
        // other fields before going into the bundle.
        val stringHolder = q2_2(0)
        stringHolder.default_ = preferences
        stringHolder.extends_ = ""
        stringHolder.finally_ = ""
        stringHolder.super_ = ""
        stringHolder.throw_ = ""

        val mediaHolder = host.viewHolderLazy.value as MediaHolder
        val repository = (host.impressionMarker as LazyServices).getRepository()
        val session = (host.configSource as ProviderHolder).session
        val config = (host.appDataHolder as VideoRepository).getConfig()

        // Arguments are positional, so this order must match the AdStateBundle constructor.
        return AdStateBundle(
            options,
            appDownloader,
            deviceInfoCollector,
            network,
            stringHolder,
            mediaHolder,
            repository,
            session,
            config
        )
    }
}

/*
 * Supplies default values chosen by an integer kind: invoke switches on kind and returns a new
 * object, a shared instance, a constant or null. Kinds 1, 3 and 4 read a static holder and then
 * return null. Kind 8 throws through error, and kind 7 passes a message to lpt9_2.finally_. Any
 * kind above 28 falls through to LevelPlayNetwork.throws_(). The provider holds no state besides
 * kind, so it can be invoked repeatedly, but kinds such as 5, 6 and 9 build a new object on every
 * call.
 */
package app.lazy.providers

import ads.store.AppHolder
import ads.store.DefaultStoreHolder
import android.os.Handler
import android.os.Looper
import app.callbacks.ActivitySummary
import app.callbacks.FunctionDispatcher
import com.appodeal.ads.AppodealPackageAddedReceiver
import com.appodeal.ads.adapters.applovin_max.ApplovinMaxNetwork
import com.appodeal.ads.adapters.level_play.LevelPlayNetwork
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.b2_2
import com.appodeal.ads.c4
import com.appodeal.ads.d6
import com.appodeal.ads.e1_2
import com.appodeal.ads.h0_2
import com.appodeal.ads.i6_2
import com.appodeal.ads.w5_2
import com.appodeal.ads.z0_2
import com.appodeal.ads.modules.common.internal.domain.ParsePriceUseCase
import com.appodeal.ads.regulator.con_2
import config.ConnectionConfig
import dispatch.DefaultContext
import kotlinx.coroutines.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.n_2
import logging.Logger2
import scheduling.DispatcherHolder
import java.util.ArrayList

/**
 * Default value factory; [kind] selects the value that [invoke] returns.
 */
class LazyDefaultProvider(@JvmField val kind: Int) : () -> Any?
{
    /**
     * The argument is ignored and kind is fixed at 10, so invoke returns Unit.
     */
    constructor(analytics: androidx.room.nul) : this(10)

    override fun invoke(): Any?
    {
        return when (kind)
        {
            0 -> Unit
            1 -> {
                // Reading the property forces the holder object to be initialized; the value is
                // discarded and null is returned.
                ProviderLocals.local
                null
            }
            2 -> ConnectionConfig.instance
            3 -> {
                AppHolder.store
                null
            }
            4 -> {
                DefaultStoreHolder.store
                null
            }
            5 -> ArrayList<Any>()
            6 -> ArrayList<Any>()
            7 -> androidx.compose.runtime.lpt9_2.finally_("Unexpected call to default provider")
            // Throws IllegalStateException with this message whenever kind is 8.
            8 -> error("CompositionLocal LocalLifecycleOwner not present")

            9 -> Handler(Looper.getMainLooper())
            10 -> Unit
            11 -> java.lang.Boolean.TRUE
            12 -> androidx.lifecycle.t0_2()
            13 -> androidx.room.w(1).apply { throws_(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActivitySummary::class.java), FunctionDispatcher(0)) }.extends_()
            14 -> AppodealPackageAddedReceiver.throws_()
            15 -> PublicApiEvent.SdkApiInitialized

            16 -> {
                // n_2.throws_ is read and discarded before the scope is built; the scope wraps
                // DefaultContext.context alone.
                n_2.throws_
                CoroutineScope(DefaultContext.context)
            }
            17 -> ParsePriceUseCase()
            18 -> e1_2()
            19 -> c4()
            20 -> Logger2.listOf(w5_2.throws_(), com.appodeal.ads.g_2.throws_(), b2_2.throws_(), i6_2.throws_(), d6.throws_())
            21 -> h0_2()
            22 -> con_2(com.appodeal.ads.context.com7.default_)

            23 -> com.appodeal.ads.storage.e_2.default_
            24 -> com.appodeal.ads.networking.cache.com3_2(z0_2.extends_.value as com.appodeal.ads.storage.com2_2)
            25 -> ApplovinMaxNetwork.throws_()
            26 -> true

            27 -> {
                n_2.throws_
                // Same as kind 16, but the context also carries an a_2 created with the name
                // ApdIabAdapter.
                CoroutineScope(DefaultContext.context.plus(a_2("ApdIabAdapter")))
            }

            28 -> {
                n_2.throws_
                // Differs from kind 27 only in using DispatcherHolder.dispatcher as the base
                // context.
                CoroutineScope(DispatcherHolder.dispatcher.plus(a_2("ApdIabAdapter")))
            }

            else -> LevelPlayNetwork.throws_()
        }
    }
}

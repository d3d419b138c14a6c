/*
 * Gives one object two untyped fields, holder and config, whose meaning depends on which
 * constructor built it. Each group of methods casts them back to the types that constructor
 * stored. The receiver methods need a k_2 in config and a PhoneStateReceiver or null in holder.
 * The key lookups need mode 8's map and adapter, onError needs the listener constructor, and the
 * revenue and banner calls need a callback and a string. Calling a method on an object built
 * another way fails at the cast, and several open methods throw UnsupportedOperationException
 * until a subclass overrides them.
 */
package app.base

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.MenuItem
import ad.view.CallbackAdapter
import adload.AdLoadListener
import androidx.collection.SimpleArrayMap
import androidx.appcompat.app.k_2
import androidx.appcompat.view.menu.MenuItemWrapperICS
import app.adapter3.MultiRoleAdapter
import app.audio.PhoneStateReceiver
import ads4.AdError2
import chart.WorkoutChartData
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.appodeal.ads.unified.UnifiedAdCallback
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import headerbidding.AmazonBidCollector
import hu.selronia.tibowa.model.DailyPeriodModel
import hu.selronia.tibowa.model.MonthlyPeriodModel
import hu.selronia.tibowa.model.WeeklyPeriodModel
import hu.selronia.tibowa.ui.watch_face.BundleFactory
import hu.selronia.tibowa.uimanager.ScheduleUtils
import kotlin.jvm.internal.Intrinsics
import loader.UriLoaderFactory
import media.loader.LoaderFactory
import media.loader.MultiModelLoaderFactory
import media.loader.ModelLoader
import androidx.core.internal.view.SupportMenuItem
import watchface.TimedModel
import watchface.YearlyPeriodModel
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * onAdLoaded does nothing and onBidResponse throws, so of the ad callbacks only onError and
 * onAdRevenuePaid act on the stored fields.
 */
abstract class AdCallbackBase : MaxAdRevenueListener, LoaderFactory, PAGLoadListener<Any?>, AmazonBidCollector {

    /**
     * Holds a SparseIntArray, the lookup map, a Context, a callback, a listener, the text read by
     * getText or the PhoneStateReceiver, depending on the constructor and on registerReceiver.
     */
    @JvmField
    var holder: Any? = null
    /**
     * Holds a SparseIntArray, a MultiRoleAdapter, a two-slot IntArray, a class, a k_2, a string,
     * an AtomicBoolean, a date label or the menu cache.
     */
    @JvmField
    var config: Any? = null

    /**
     * Mode 3 makes two SparseIntArrays (clearCache empties holder), mode 8 the map and adapter
     * behind lookupOr and the typed getters, and mode 9 leaves both fields null; any other mode,
     * such as 0, makes the two-slot array that setPair fills.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> {
                holder = SparseIntArray()
                config = SparseIntArray()
            }
            8 -> {
                val handlerMap = ConcurrentHashMap<Any?, Any?>()
                val androidHandler = MultiRoleAdapter(22)

                holder = handlerMap
                config = androidHandler
            }
            9 -> holder = null
            else -> config = IntArray(2)
        }
    }

    /**
     * createLoader reads holder as the Context and config as the model class.
     */
    constructor(context: Context?, clsAsModel: Class<*>?) {
        holder = context
        config = clsAsModel
    }

    /**
     * holder starts null, so the first registerReceiver call creates the receiver.
     */
    constructor(delegate: k_2?) {
        config = delegate
    }

    constructor(callback: UnifiedAdCallback, name: String?) {
        holder = callback
        config = name
    }

    /**
     * onError forwards failures only while this flag is false, which it is at start.
     */
    constructor(listener: AdLoadListener?) {
        holder = listener
        config = AtomicBoolean(false)
    }

    /**
     * config stays null here; wrapMenuItem then creates its cache lazily, and loadBanner treats
     * the null as an empty privacy string.
     */
    constructor(value: Any?) {
        holder = value
    }

    /**
     * Stores the model and builds a display label for it in config; a model matching none of the
     * four types leaves config null.
     */
    constructor(timedModel: TimedModel?) {
        holder = timedModel
        if (config == null) {
            when (timedModel) {
                is DailyPeriodModel -> {
                    // WorkoutChartData subclasses pass a different flag value to formatDateRange,
                    // and a timeStart of 0 gives no label at all.
                    if (this is WorkoutChartData) {
                        config = if (timedModel.timeStart != 0L) {
                            ScheduleUtils.formatDateRange(65555, timedModel.timeStart, timedModel.timeStart)
                        } else null
                    } else {
                        config = if (timedModel.timeStart != 0L) {
                            ScheduleUtils.formatDateRange(65554, timedModel.timeStart, timedModel.timeStart)
                        } else null
                    }
                }
                is WeeklyPeriodModel -> {
                    config = ScheduleUtils.formatDateRange(524304, timedModel.timeStart, timedModel.timeEnd)
                }
                is MonthlyPeriodModel -> {
                    // Formats the midpoint of the period, for example start 1000 and end 3000 give
                    // 2000, so the label never depends on an edge of the range.
                    val midTime = timedModel.timeStart + (timedModel.timeEnd - timedModel.timeStart) / 2
                    config = ScheduleUtils.formatDateRange(48, midTime, midTime)
                }
                is YearlyPeriodModel -> {
                    // %tY on the epoch-millisecond Long prints only its year, in the default
                    // locale.
                    config = String.format(Locale.getDefault(), "%tY", timedModel.timeStart)
                }
            }
        }
    }

    /**
     * Throws unless a subclass overrides it.
     */
    open fun removeEntry(key: Any?) {
        throw UnsupportedOperationException()
    }


    /**
     * Unregistering first keeps a repeated call from leaving the earlier receiver registered. If
     * buildIntentFilter yields no actions, nothing is registered and holder stays null.
     */
    fun registerReceiver() {
        unregisterReceiver()
        var filter = buildIntentFilter()
        if (filter.countActions() == 0) return

        // unregisterReceiver has just cleared holder, so a new PhoneStateReceiver is made on each
        // registration.
        if (holder as PhoneStateReceiver? == null) {
            holder = PhoneStateReceiver(this, 1)
        }

        (config as k_2).k.registerReceiver((holder as PhoneStateReceiver), filter)
    }

    /**
     * Rejects a negative value or equal values with null and leaves the array unchanged; otherwise
     * it writes both into the one shared array and returns it. For example, setPair(2, 5) gives
     * [2, 5], and a later call overwrites that same array.
     */
    fun setPair(a: Int, b: Int): IntArray? {
        if (a < 0 || b < 0 || a == b) return null

        (config as IntArray)[0] = a
        (config as IntArray)[1] = b
        return (config as IntArray)
    }

    /**
     * A receiver that was never registered raises IllegalArgumentException, which is ignored;
     * holder is cleared either way.
     */
    fun unregisterReceiver() {
        (holder as PhoneStateReceiver?).let {
            if (it != null) {
                try {
                    (config as k_2).k.unregisterReceiver(it)
                } catch (e: IllegalArgumentException) {
                    // The receiver was not registered.
                }
                holder = null
            }
        }
    }

    open fun buildIntentFilter(): IntentFilter = throw UnsupportedOperationException()

    /**
     * A missing key passes 0 to the adapter, and a null conversion also ends as 0.
     */
    fun getInt(key: String): Int {
        val default = 0
        return (config as MultiRoleAdapter).toInt(lookupOr(key, default)) ?: default
    }

    fun clearCache() {
        (holder as SparseIntArray).clear()
    }

    open fun reset() {
        throw UnsupportedOperationException()
    }

    /**
     * ConcurrentHashMap rejects null keys, so a null key makes containsKey throw
     * NullPointerException.
     */
    fun lookupOr(key: Any?, default: Any?): Any? {
        val map = holder as ConcurrentHashMap<Any?, Any?>
        return if (map.containsKey(key)) map[key] else default
    }

    /**
     * Wraps the code and message as an internal error, so callers see the listener's failure path
     * and not an exception.
     */
    override fun onError(code: Int, message: String?) {
        if ((config as AtomicBoolean).get()) return
        (holder as AdLoadListener).onAdLoadFailed(
            AdError2(
                AdError2.INTERNAL_ERROR,
                code,
                message
            )
        )
    }

    /**
     * Caches one MenuItemWrapperICS per SupportMenuItem, so the same item always maps to the same
     * wrapper; any other MenuItem is returned unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            if (config as SimpleArrayMap<SupportMenuItem, MenuItem>? == null) {
                config = SimpleArrayMap<SupportMenuItem, MenuItem>(0)
            }
            val cache = config as SimpleArrayMap<SupportMenuItem, MenuItem>

            var cv: MenuItem? = cache.get(item)
            if (cv == null) {
                cv = MenuItemWrapperICS(holder as Context, item)
                cache.put(item, cv)
            }
            return cv
        }
        return item
    }

    override fun onAdLoaded(ad: Any?) {
    }

    /**
     * Combines the stored name and the paid ad into a revenue bundle for the callback.
     */
    override fun onAdRevenuePaid(adId: MaxAd) {
        (holder as UnifiedAdCallback).onAdRevenueReceived(
            BundleFactory.createRevenue(
                config as String?,
                adId
            )
        )
    }

    /**
     * The stored class is the output type for both the File loader and the Uri loader the wrapper
     * combines.
     */
    override fun createLoader(registry: MultiModelLoaderFactory): ModelLoader {
        return UriLoaderFactory(
            holder as Context,
            registry.getModelLoader(File::class.java, config as Class<*>),
            registry.getModelLoader(Uri::class.java, config as Class<*>),
            config as Class<*>
        )
    }

    /**
     * A missing key passes null to the adapter's string conversion.
     */
    fun getString(key: String): String? {
        return (config as MultiRoleAdapter).toStringValue(lookupOr(key, null))
    }

    /**
     * Counts full groups of numZones among totalPages, calling validate once up front and on every
     * step, so the subclass override must not throw. For example, 5 and 2 give 2, and 3 and 1 give
     * 3; with numZones 0 every step adds a page, and the final check adds one more.
     */
    fun countPages(totalPages: Int, numZones: Int): Int {
        validate()
        var page = 0
        var count = 0
        for (i in 0 until totalPages) {
            validate()
            count++
            if (count == numZones) {
                page++
                count = 0
            } else if (count > numZones) {
                page++
                count = 1
            }
        }
        return if (count + 1 > numZones) page + 1 else page
    }

    open fun validate() {
        throw UnsupportedOperationException()
    }

    /**
     * Requests a custom-mediation ad of the given size; the privacy string in config is sent as
     * the "us_privacy" target only when it is non-empty, with null counting as empty.
     */
    fun loadBanner(adSize: DTBAdSize) {
        val adLoader = DTBAdRequest(
            DTBAdNetworkInfo(
                DTBAdNetwork.CUSTOM_MEDIATION
            )
        )
        adLoader.setSizes(adSize)

        if (!TextUtils.isEmpty(config as String?)) {
            adLoader.putCustomTarget("us_privacy", config as String)
        }
        adLoader.loadAd(CallbackAdapter(this, 13))
    }

    /**
     * holder must hold a String; if it is null, UninitializedPropertyAccessException names the
     * property "text".
     */
    fun getText(): String {
        val text = holder as String?
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text")
            throw NullPointerException()
        }
        return text
    }

    /**
     * A missing key passes the default through the adapter, and a null result falls back to the
     * same default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return (config as MultiRoleAdapter).toBoolean(lookupOr(key, default), null) ?: default
    }

    /**
     * Returns pages modulo perPage through a counting loop, for example 5 and 3 give 2; a perPage
     * of 1 returns 0 without looping, though validate still runs once.
     */
    fun pageOffset(pages: Int, perPage: Int): Int {
        validate()
        var count = 0
        val shouldOffset: Boolean = 1 != perPage

        if (shouldOffset) {
            for (i in 0 until pages) {
                validate()

                count++
                if (count == perPage) {
                    count = 0
                } else if (count > perPage) {
                    count = 1
                }
            }
            if (count + 1 <= perPage) return count
        }

        return 0
    }


    // loadBanner hands this object to CallbackAdapter as the bid collector; the callback it hears the
    // result through is the one the single-value constructor stored.
    override fun getCallback(): Any? = holder

    override fun onBidResponse(
        dtbAdResponse: DTBAdResponse?,
        onLoad: HashMap<*, *>
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * These three and onBidResponse throw until overridden, so only subclasses that supply them
     * can use them.
     */
    open fun computePageBounds(page: Int): IntArray = throw UnsupportedOperationException()


    open fun computeBounds(mode: Int): IntArray = throw UnsupportedOperationException()
    open fun getType(): Int = throw UnsupportedOperationException()
}

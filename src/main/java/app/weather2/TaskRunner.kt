/*
 * Holds an integer selector and three untyped slots, and in run() carries out one of many
 * unrelated jobs. Some kinds hand work on to a follow-up TaskRunner. Kind 3 loads an app icon off
 * the UI and then posts kind 4 onto the item view. Kinds 5 and 8 do a blocking read and then a
 * write, and post kinds 6 and 9 to the main-thread executor to show an undo snackbar. Callers must
 * fill each slot with the type that kind casts to, or run() throws ClassCastException.
 */
package app.weather2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.SnackbarActionListener
import app.pulse.ActionClickListener
import app.adapter3.MultiRoleAdapter
import app.bloodpressure.BloodPressureDailyFragment
import app.bloodpressure.ReadingAdapter
import app.chooser.AppEntry
import app.chooser.AppListAdapter
import app.chooser.AppViewHolder
import app.config.HttpFacade
import app.device.AppContext
import common.TaskExecutor
import hu.selronia.haylou.hello.R
import telvorio.TelvoRioDialog
import telvorio.CharacterViewHolder
import telvorio.OptionAdapter
import app.ads6.GamBaseAd
import app.ads6.AdCallbackDelegate
import app.ads6.AdState
import app.ads6.AdCallbackWrapper
import app.ads6.AdLoaderBase
import app.ads6.AdUnitResultHandler
import ads3.CacheFillTask
import ads3.LoadScheduler
import ads4.AdError2
import ui.bloodoxygen.BloodOxygenDailyChartFragment
import ui.bloodoxygen.DailyChartAdapter
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2
import com.my.target.bb_2
import com.my.target.common.MyTargetConfig
import com.my.target.d3_2
import com.my.target.h0_2
import com.my.target.h6
import com.my.target.i8
import com.my.target.j7
import com.my.target.l
import com.my.target.lb_2
import com.my.target.m3
import com.my.target.m_2
import com.my.target.nativeads.banners.NativeBanner
import com.my.target.nativeads.banners.NativePromoBanner
import com.my.target.s7_2
import com.my.target.t_2
import com.my.target.z1_2
import com.unity3d.services.banners.UnityBannerSize
import com.vungle.ads.BannerAd
import com.vungle.ads.VungleAdSize
import hu.selronia.haylou.hello.MiBandIntentService
import hu.selronia.tibowa.db.AlarmDaoAction
import hu.selronia.tibowa.db.AlarmEntity
import hu.selronia.tibowa.db.AppDatabase
import hu.selronia.tibowa.db.HealthDataQuery
import hu.selronia.tibowa.model.DailyPeriodModel
import hu.selronia.tibowa.ui.alarm.AlarmFragment
import hu.selronia.haylou.hello.weather.WeatherIntentService
import io.bidmachine.AdsFormat
import java.lang.ref.Reference
import kotlin.Pair
import net.pubnative.lite.sdk.UserAgentProvider
import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.ads.banner.BannerView
import org.bidon.sdk.ads.banner.ext.getHeight
import org.bidon.sdk.ads.banner.ext.getWidth
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.ads.banner.refresh.BannersCacheImpl
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.bidon.sdk.stats.models.BidType

/**
 * Runnable that performs one of several deferred tasks, selected by [kind].
 */
class TaskRunner : Runnable {
    /**
     * Picks the branch of run(); any value outside 0 to 28 reaches the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * The three slots are read in an order that depends on the kind; several kinds pass third
     * before second to their callee.
     */
    @JvmField
    val first: Any?
    @JvmField
    val third: Any?
    @JvmField
    val second: Any?

    constructor(first: Any?, third: Any?, context: Context?, kind: Int) {
        // This overload stores the Context argument in second, the slot that kinds 0, 7 and 19 to
        // 28 cast to Context, while first and third keep their positions.
        this.kind = kind
        this.first = first
        this.third = third
        second = context
    }

    /**
     * Here the argument order is the slot order, as used by the chained kinds 4, 6 and 9.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (kind) {
            // Kind 0 passes the Context in second and the Intent in third.
            0 -> WeatherIntentService.handleIntent(second as Context?, third as Intent?)
            1 -> {
                val host = first as d_2?
                a_2.throws_(host, second as String?, third)
            }
            2 -> {
                val listener = first as SnackbarActionListener
                val database = second as AppDatabase
                val alarm = third as AlarmEntity?
                val dao = database.activityDao()
                // Room's performBlocking takes isReadOnly false and inTransaction true here, so
                // this is a write transaction that blocks the calling thread. The alarm is sent
                // only after it returns.
                androidx.room.util.performBlocking(dao.database, false, true, AlarmDaoAction(dao, alarm, 1))
                // The context comes from the listener's extra, which must be an AlarmFragment.
                MiBandIntentService.sendAlarm((listener.extra as AlarmFragment).context, alarm, true)
            }
            3 -> {
                // Kind 3 loads the icon on the current thread and hands the UI update to kind 4.
                val adapter = first as AppListAdapter
                val holder = second as AppViewHolder
                val entry = third as AppEntry
                val ownerRef: Reference<*>? = adapter.fragmentRef
                // Skips the work when the owning fragment has been released or the holder has no
                // icon view.
                if (ownerRef != null && ownerRef.get() != null && holder.icon != null) {
                    val label = holder.labelView
                    // Matching label text shows the holder is still bound to this entry; a
                    // recycled holder now showing another app is left alone.
                    if (label != null && label.text == entry.label) {
                        try {
                            val drawable = entry.info.loadUnbadgedIcon(adapter.packageManager)
                            // Posting on the item view's animation frame moves the drawable onto
                            // the UI thread as kind 4, with slots holder, entry, drawable.
                            holder.itemView.postOnAnimation(TaskRunner(holder, entry, drawable, 4))
                        } catch (e: Exception) {
                            // On failure the icon is cleared so a stale image from an earlier
                            // binding does not stay visible.
                            holder.icon.setImageDrawable(null)
                            AppContext.instance.logError("AppChooserAdapter.onBindViewHolder()", e)
                        }
                    }
                }
            }
            4 -> {
                val holder = first as AppViewHolder
                val entry = second as AppEntry
                val icon = third as Drawable?
                if (holder.icon != null) {
                    val label = holder.labelView
                    if (label != null && label.text == entry.label) {
                        holder.icon.setImageDrawable(icon)
                    }
                }
            }
            5 -> {
                val adapter = first as ReadingAdapter
                val database = second as AppDatabase
                val period = third as DailyPeriodModel
                val dao = database.activityDao()
                // First a read-only, non-transaction query with code 0 snapshots the day's rows.
                // This happens before the write below, so the undo action gets the rows as they
                // were.
                val list = androidx.room.util.performBlocking(dao.database, true, false,
                    HealthDataQuery(period.year, period.month, period.day, 0)) as List<*>?
                val writeDao = database.activityDao()
                // Then a write transaction with code 6 for the same year, month and day.
                androidx.room.util.performBlocking(writeDao.database, false, true,
                    HealthDataQuery(period.year, period.month, period.day, 6))
                (AppDatabase.dbHolder.mainThread as TaskExecutor).execute(TaskRunner(adapter, database, list, 6))
            }
            // Kind 6 runs on the main-thread executor and returns quietly when the fragment is
            // gone or has no view.
            6 -> {
                val adapter = first as ReadingAdapter
                val database = second as AppDatabase
                val rows = third as List<*>?
                val view = (adapter.fragmentRef.get() as? BloodPressureDailyFragment)?.view ?: return
                // In the Material library a duration of 0 is the long one. The undo listener gets
                // the snapshot rows with mode 1.
                com.google.android.material.snackbar.Snackbar.make(view, R.string.snackbar_deleted, 0)
                    .setAction(R.string.action_undo, ActionClickListener(database, rows, 1)).show()
            }
            // Kind 7 forwards the slots in order, with second cast to a non-null Context and third
            // to SharedPreferences.
            7 -> UserAgentProvider.throws_(first as UserAgentProvider?, second as Context, third as SharedPreferences)
            8 -> {
                val adapter = first as DailyChartAdapter
                val database = second as AppDatabase
                val period = third as DailyPeriodModel
                val dao = database.activityDao()
                // Same flow as kind 5, but the read uses code 3 and the write uses code 7, then
                // chains to kind 9.
                val list = androidx.room.util.performBlocking(dao.database, true, false,
                    HealthDataQuery(period.year, period.month, period.day, 3)) as List<*>?
                val writeDao = database.activityDao()
                androidx.room.util.performBlocking(writeDao.database, false, true,
                    HealthDataQuery(period.year, period.month, period.day, 7))
                (AppDatabase.dbHolder.mainThread as TaskExecutor).execute(TaskRunner(adapter, database, list, 9))
            }
            // Mirrors kind 6 for the blood oxygen chart: it reads the owner through ownerRef and
            // gives the undo listener mode 2.
            9 -> {
                val adapter = first as DailyChartAdapter
                val database = second as AppDatabase
                val rows = third as List<*>?
                val view = (adapter.ownerRef.get() as? BloodOxygenDailyChartFragment)?.view ?: return
                com.google.android.material.snackbar.Snackbar.make(view, R.string.snackbar_deleted, 0)
                    .setAction(R.string.action_undo, ActionClickListener(database, rows, 2)).show()
            }
            10 -> {
                val scheduler = first as LoadScheduler
                val task = second as CacheFillTask
                val format = third as AdsFormat?
                task.run()
                val uuid = task.uuid
                // Removal happens under the scheduler's lock because pendingByFormat is shared. If
                // the format has no map, nothing is removed.
                synchronized(scheduler.lock) {
                    val all = scheduler.pendingByFormat
                    val activeByUuid = all[format] as MutableMap<Any?, Any?>?
                    activeByUuid?.remove(uuid)
                }
            }
            11 -> {
                val adapter = first as GamBaseAd
                val ctx = second as Context
                val manager = third as AdUnitResultHandler
                try {
                    // State becomes Loading before loadAd, so it is already set even if loadAd
                    // throws at once.
                    adapter.state = AdState.Loading
                    adapter.loadAd(ctx, manager)
                } catch (thrown: Throwable) {
                    HttpFacade.reportError(thrown)
                    // Any throwable from loadAd is reported to the handler as a load failure.
                    manager.onLoadFailure(adapter, AdError2.create("Exception loading InternalGAM object", thrown))
                }
            }
            12 -> {
                val adapter = first as AdLoaderBase
                val activity = second as Activity
                val adapterRef = third as AdCallbackWrapper
                try {
                    // State becomes Showing before showAd. A throwable is reported and then sent
                    // to the callback as a show failure, with adapterRef cast to
                    // AdCallbackDelegate.
                    adapter.state = AdState.Showing
                    adapter.showAd(activity, adapterRef)
                } catch (thrown: Throwable) {
                    HttpFacade.reportError(thrown)
                    val internalError = AdError2.create("Exception showing InternalGAM object", thrown)
                    (adapterRef as AdCallbackDelegate).notifyShowFailed(internalError)
                }
            }
            13 -> {
                val receiver = first as org.bidon.dtexchange.impl.com4_2
                val spot = second as InneractiveAdSpot?
                val config = third as org.bidon.dtexchange.impl.com5_2
                // A view is bound only when the spot's selected controller is a view unit
                // controller and the application context is non-null. The new FrameLayout is then
                // wrapped in an AdViewHolder on the receiver.
                val controller = spot?.getSelectedUnitController() as? InneractiveAdViewUnitController
                if (controller != null) {
                    val context = config.throws_.getApplicationContext()
                    if (context != null) {
                        val container = FrameLayout(context)
                        controller.setEventsListener(org.bidon.dtexchange.impl.com2_2(receiver))
                        controller.bindView(container)
                        receiver.finally_ = AdViewHolder(container)
                    }
                }
                // This Fill check runs whether or not a view was bound above; the event is emitted
                // only when the receiver reports a non-null ad.
                val view = receiver.default_.getAd()
                if (view != null) {
                    val invalidateToggle = AdEvent.Fill(view)
                    receiver.throws_.emitEvent(invalidateToggle)
                }
            }
            // Kind 14 passes the manager, the ad and its value straight on.
            14 -> `BannerManager$showAd$1$1`.finally_(first as BannerManager, second as Ad, third as AdValue)
            15 -> {
                val builder = first as Function3<*, *, *, *>
                val change = second as Pair<*, *>
                val binding = third as BannerView
                // Kind 15 passes the function, the Pair and the banner view straight on.
                BannersCacheImpl.default_(builder, change, binding)
            }
            16 -> {
                val receiver = first as org.bidon.unityads.impl.com3_2
                val unitId = second as String
                val holder = third as org.bidon.unityads.impl.com2_2
                // The Unity banner size comes from the width and height of the receiver's format.
                val size = UnityBannerSize(receiver.default_.getWidth(), receiver.default_.getHeight())
                val activity = receiver.throws_
                val adView = com.unity3d.services.banners.BannerView(activity, unitId, size)
                // The view is stored on the holder before the listener is attached and load() is
                // called, so callbacks fired during loading can reach it through the holder.
                holder.extends_ = adView
                adView.setListener(org.bidon.unityads.impl.Com1_2(holder))
                adView.load()
            }
            17 -> {
                val receiver = first as org.bidon.vungle.impl.com2_2
                val token = second as String
                val delegate = third as org.bidon.vungle.impl.com4_2
                val context = receiver.throws_
                // Covers every BannerFormat. Adaptive becomes a leaderboard on tablets and a
                // standard banner otherwise.
                val size: VungleAdSize = when (receiver.default_) {
                    BannerFormat.Banner -> VungleAdSize.BANNER
                    BannerFormat.LeaderBoard -> VungleAdSize.BANNER_LEADERBOARD
                    BannerFormat.MRec -> VungleAdSize.MREC
                    BannerFormat.Adaptive -> if (DeviceInfo.isTablet()) {
                        VungleAdSize.BANNER_LEADERBOARD
                    } else {
                        VungleAdSize.BANNER
                    }
                }
                val instance = BannerAd(context, token, size)
                // The banner is stored on the delegate before its listener is set and it loads.
                delegate.extends_ = instance
                instance.setAdListener(org.bidon.vungle.impl.com3_2(delegate, receiver))
                // RTB bids must carry markup. Without it, LoadFailed with IncorrectAdUnit for
                // "payload" is emitted and nothing loads. Other bid types load without markup.
                if (receiver.extends_.getBidType() == BidType.RTB) {
                    val adMarkup = receiver.throw_
                    if (adMarkup == null) {
                        val demandId = delegate.default_.getDemandId()
                        val cause = BidonError.IncorrectAdUnit(demandId, "payload")
                        val fail = AdEvent.LoadFailed(cause)
                        delegate.throws_.emitEvent(fail)
                    } else {
                        instance.load(adMarkup)
                    }
                } else {
                    instance.load()
                }
            }
            18 -> {
                val receiver = first as OptionAdapter
                val animation = second as AnimationDrawable
                val placeholder = third as CharacterViewHolder
                // Does nothing when the adapter has no values or no dialog reference.
                if (receiver.values == null) return
                if (receiver.dialogRef == null) return
                var frame = 0
                // Adds one image view per animation frame to the holder's container.
                val frameCount = animation.numberOfFrames
                while (frame < frameCount) {
                    val ctx = (receiver.dialogRef.get() as TelvoRioDialog).requireContext()
                    val itemView = AppCompatImageView(ctx)
                    itemView.setImageDrawable(animation.getFrame(frame))
                    itemView.setAdjustViewBounds(true)
                    itemView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    placeholder.container.addView(itemView)
                    // Layout params exist only after addView, and this cast requires a
                    // LinearLayout container.
                    val layoutParams: LinearLayout.LayoutParams = itemView.getLayoutParams() as LinearLayout.LayoutParams
                    // Width 0 with weight 1 shares the row equally. For example, 4 frames give
                    // each view a quarter of the width.
                    layoutParams.width = 0
                    layoutParams.weight = 1.0f
                    itemView.setLayoutParams(layoutParams)
                    frame++
                }
            }
            // Kinds 19 to 28 forward to their callees. Wherever a Context is passed it comes from
            // second, and for 19 to 23, 25, 27 and 28 the third slot goes before it.
            19 -> (first as bb_2).a(third as String, second as Context)
            20 -> (first as d3_2).c(third as h6, second as Context)
            21 -> (first as i8).a(third as s7_2, second as Context)
            22 -> j7.a(first as String?, third as NativeBanner?, second as Context?)
            23 -> j7.a(first as String?, third as NativePromoBanner?, second as Context?)
            // Kind 24 is the only one in this group that passes no Context: it forwards second and
            // then third.
            24 -> (first as l).a(second as t_2, third as m_2)
            25 -> (first as l).b(third as h6, second as Context)
            26 -> (first as lb_2).a(second as Context, third as h0_2)
            27 -> m3.throws_(first as m3, third as h6, second as Context)
            28 -> (first as z1_2).c(third as MyTargetConfig, second as Context)
            else -> BaseViewabilityManager.throws_(first as BaseViewabilityManager?, second as Application?, third as String?)
        }
    }
}

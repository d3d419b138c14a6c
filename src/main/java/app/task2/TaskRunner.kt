/*
 * Runs one of many unrelated jobs on a single payload, picked by the integer `type` given at
 * construction, so one Runnable class can be queued on any executor. Each branch casts `payload`
 * to the type it expects, and a mismatched type and payload pair fails with ClassCastException
 * when the task runs. Several branches use Room's performBlocking, which runs the database work to
 * completion on the calling thread. Branch 27 then hands its list to the main-thread executor of
 * AppDatabase.dbHolder. Types 0 to 28 have their own branches, and every other value runs the
 * settings refresh.
 */
package app.task2

import android.os.Build
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performBlocking
import androidx.work.impl.model.com8_2
import app.ads6.AdUnitResultHandler
import app.ads6.GamBaseAd
import app.ads6.PriceInfo
import app.config.HttpFacade
import app.device.AppContext
import app.dnd.DndEditViewModel
import app.ui.settings2.BatteryDetailsAdapter
import app.ui.settings2.MainSettingAdapter
import ads.adapter.AdUtils
import ads.adapter.BannerAdapter
import ads.adapter.MainTask
import gam.GamBannerAd
import gam.GamUtils
import com.appodeal.ads.adapters.admobmediation.mrec.Com1_2
import com.ironsource.adapters.verve.banner.VerveBannerAdapter
import com.my.target.common.views.StarsRatingView
import com.my.tracker.campaign.CampaignService
import common.TaskExecutor
import hu.selronia.tibowa.db.AppDatabase
import hu.selronia.tibowa.db.BatteryEntity
import hu.selronia.tibowa.db.BatteryStateLoader
import hu.selronia.tibowa.db.DaoDispatchFunctionC
import hu.selronia.tibowa.db.DndEntity
import hu.selronia.tibowa.ui.main.BatteryDetailsFragment
import hu.selronia.tibowa.ui.main.MainFragmentSetting
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.lpt7_2
import yads.b51
import yads.bf_2
import yads.c93
import yads.d52
import yads.f52
import yads.gs1
import yads.jb2
import yads.k82
import yads.ln2
import yads.ma2
import yads.mc0
import yads.mj_2
import yads.n13
import yads.o13
import yads.og_2
import yads.pg_2
import yads.qc0
import yads.sc0
import yads.vg0
import yads.xa0
import yads.xz
import yads.ze3

class TaskRunner(val payload: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (payload as StarsRatingView).a()
            }
            1 -> {
                (payload as GamBaseAd).let {
                    // Any Throwable from prepare goes to HttpFacade.reportError and does not
                    // escape run, so the executing thread never sees it.
                    try {
                        it.prepare()
                    } catch (e: Throwable) {
                        HttpFacade.reportError(e)
                    }
                }
            }
            // Types 2 to 19 only cast and delegate, and the cast picks the overload, so 6 and 7
            // reach different gs1.a overloads.
            2 -> b51.a(payload as b51)
            3 -> bf_2.a(payload as lpt7_2)
            4 -> c93.a(payload as c93)
            5 -> d52.a(payload as f52)
            6 -> gs1.a(payload as xz)
            7 -> gs1.a(payload as gs1)
            8 -> jb2.a(payload as jb2)
            9 -> k82.a(payload as k82)
            10 -> (payload as ln2).b()
            11 -> ma2.a(payload as ma2)
            12 -> (payload as mj_2).b()
            13 -> n13.a(payload as o13)
            14 -> pg_2.a(payload as og_2)
            15 -> (payload as qc0).a()
            16 -> sc0.a(payload as mc0)
            17 -> {
                vg0.b(payload as Ref.ObjectRef<*>)
            }
            18 -> {
                (payload as xa0).d()
            }
            19 -> {
                ze3.a(payload as ze3)
            }

            20 -> {
                // The bare cast smart-casts payload for the rest of the branch and throws if
                // payload is another type.
                payload as DndEditViewModel

                val dao = AppContext.getInstance().database.activityDao()
                // The value in entityIdData must be a non-null Long or the cast throws; postValue
                // delivers the loaded entity to LiveData observers on the main thread.
                payload.entityData.postValue(
                    (performBlocking(
                        dao.database,
                        true,
                        false,
                        com8_2(payload.entityIdData.value as Long, 3),
                    ) as DndEntity).apply {
                        // On API 33 (TIRAMISU) and later, the Bluetooth flag is cleared on the
                        // in-memory entity only; this branch writes nothing back to the database.
                        if( isEnableBluetooth && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)){
                            isEnableBluetooth = false
                        }
                    },
                )
            }

            21 -> {
                val state = payload as uc.com8_2
                val surface = state.h

                // Listeners in `final_` are told with null only when a surface existed, so a
                // second run after the fields are nulled notifies nobody.
                if (surface != null) {
                    state.final_.forEach {
                        it.final_.this_( null )
                    }
                }

                state.g?.release()
                surface?.release()

                // Clearing both fields after release makes a repeated run of this branch a no-op,
                // because the safe calls then skip release.
                state.g = null
                state.h = null
            }
            22 -> {
                val listener = payload as Com1_2

                val adapter = listener.d as BannerAdapter
                val gamBannerView = adapter.adView

                var priceInfo: PriceInfo? = null

                if (gamBannerView != null) {
                    // Both values are optional: a PriceInfo is built when either the price or the
                    // response description exists, and otherwise null is stored and reported.
                    val price = AdUtils.extractEstimatedPrice(
                        arrayOf("zza", "zzj", "zza", "a", "a", "k", "ae"),
                        gamBannerView,
                    )

                    val loadedAdapter = gamBannerView.responseInfo?.toString()

                    if (price != null || loadedAdapter != null) {
                        priceInfo = PriceInfo(
                            price,
                            loadedAdapter,
                        )
                    }
                }

                // The same priceInfo, possibly null, is set on the adapter before the handler
                // hears of the load, so the handler reads an up-to-date adapter.
                adapter.setPriceInfo(priceInfo)
                (listener.e as AdUnitResultHandler).onLoadSuccess(adapter, priceInfo)
            }
            23 -> {
                VerveBannerAdapter.throws_(payload as VerveBannerAdapter)
            }
            24 -> {
                val listener = payload as Com1_2

                // Type 24 matches type 22 step for step but expects a GamBannerAd and reads the
                // price through GamUtils.
                val adapter = listener.d as GamBannerAd
                val gamBannerView = adapter.adView

                var priceInfo: PriceInfo? = null

                if (gamBannerView != null) {
                    val price = GamUtils.extractEstimatedPrice(
                        arrayOf("zza", "zzj", "zza", "a", "a", "k", "ae"),
                        gamBannerView,
                    )

                    val loadedAdapter = gamBannerView.responseInfo?.toString()

                    if (price != null || loadedAdapter != null) {
                        priceInfo = PriceInfo(
                            price,
                            loadedAdapter,
                        )
                    }
                }

                adapter.setPriceInfo(priceInfo)
                (listener.e as AdUnitResultHandler).onLoadSuccess(adapter, priceInfo)
            }

            25 -> {
                (payload!! as CampaignService).stopSelf()
            }
            26 -> {
                (payload!! as BatteryDetailsFragment).binding?.also { binding ->
                    with(binding.chartScroll as HorizontalScrollView) {
                        // Centres the first child in the view: a child 1000 wide in a view 400
                        // wide scrolls to x = 1000/2 − 400/2 = 300; nothing happens once binding
                        // is null.
                        scrollTo(getChildAt(0).width / 2 - width / 2, 0)
                    }
                }
            }
            27 -> {
                payload as BatteryDetailsAdapter

                val dao = AppContext.getInstance().database.activityDao()

                // Each entry's gap is measured to the entry before it, and the first entry's gap
                // to now: now 1000 with times 900, 600 and 550 gives gaps 100, 300 and 50, so
                // maxDuration becomes 300 if it was lower.
                val list = performBlocking(dao.database, false, true, BatteryStateLoader(dao, 0)) as List<*>

                for (i in list.indices) {
                    val k = list[i] as BatteryEntity
                    val onFailureTime = if (i == 0) {
                        System.currentTimeMillis() - k.time
                    } else {
                        (list[i - 1] as BatteryEntity).time - k.time
                    }
                    // maxDuration only ever grows here and is never reset, so a larger value from
                    // an earlier run survives.
                    if (onFailureTime > payload.maxDuration) {
                        payload.maxDuration = onFailureTime
                    }
                }

                // An empty list posts nothing to the main thread, and the adapter keeps its
                // previous data.
                if (list.isNotEmpty()) {
                    AppContext.getInstance()
                    val executor = AppDatabase.dbHolder.mainThread
                    executor.execute(
                        MainTask(
                            19,
                            payload,
                            list,
                        ),
                    )
                }
            }

            28 -> {
                (payload as BatteryEntity).let {
                    val dao = AppContext.getInstance().database.activityDao()
                    // This runs DaoDispatchFunctionC for the entity with read-only off and inside
                    // a transaction; the loaded Int result is only cast.
                    performBlocking(dao.database, false, true, DaoDispatchFunctionC(dao, it, 0)) as Int
                }
            }

          else -> {
                (payload as MainSettingAdapter).fragmentRef?.also { weakRef ->
                    if (weakRef?.get() != null) {
                        (weakRef?.get() as MainFragmentSetting?).also { fragment ->
                            if (fragment != null) {
                                // The list is refreshed only while the weak reference still holds
                                // a fragment that has a binding and reports isReady.
                                if (fragment.binding != null) {
                                    if (fragment.isReady()) {
                                        fragment.refreshList(fragment.binding!!.recyclerView as RecyclerView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

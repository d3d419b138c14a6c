/*
 * Runs one of many unrelated deferred tasks, picked by an integer tag that is fixed when the
 * object is built, against a single stored target that each branch casts to the type it needs.
 * Because tag and target never change, the same instance can be posted again and again and always
 * repeats the same action. The tasks include resetting frame metrics, removing lifecycle
 * observers, restoring an interrupted session replay from its cache folder, swapping window root
 * views, recycling bitmaps, running Room writes, counting down a pending completion, relaunching
 * an Activity, and refreshing charts held by weakly referenced fragments. Whoever builds the
 * object must pair each tag with a target of the matching type.
 */
package io.sentry.android.core

import tasks.TaskRunnable
import app.media.CommandType
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.ironsource.adapters.bigo.banner.BigoBannerAdapter
import com.mobilefuse.sdk.omid.viewtree.ViewTreeInspector
import app.ads2.ViewUtils2
import app.device.AppContext
import alarm.ui.AlarmEditViewModel
import alarm.ui.AlarmObserver
import app.chooser.AppListAdapter
import ui.bloodoxygen.DetailsAdapter
import chart.StringIntPair
import hu.selronia.tibowa.db.DatabaseAction
import hu.selronia.tibowa.db.BloodOxygenEntity
import hu.selronia.tibowa.db.WeatherEntry
import hu.selronia.tibowa.db.AlarmEntity
import hu.selronia.tibowa.db.FramesTracker
import hu.selronia.tibowa.db.DaoDispatchFunction
import hu.selronia.tibowa.db.WorkoutFunction
import hu.selronia.tibowa.db.WorkoutValueEntity
import hu.selronia.tibowa.ui.alarm.AlarmFragment
import hu.selronia.tibowa.ui.app_chooser.AppChooserFragment
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment
import hu.selronia.tibowa.ui.workout.WorkoutDetailsFragment
import io.sentry.SentryLevel
import io.sentry.android.replay.ReplayIntegration
import io.sentry.e3_2
import io.sentry.v5
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.lang.reflect.Field
import java.util.Date
import java.util.LinkedList
import net.pubnative.lite.sdk.network.PNHttpClient
import net.pubnative.lite.sdk.network.PendingRequest
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import recreation.ActivityRelauncher
import recreation.RecreationCallbacks
import scheduling.PendingAction
import scheduling.PendingQueue
import app.workout.WorkoutDetailsAdapter

/**
 * Pairs a branch tag with a target and runs the matching branch in run; no other state is kept.
 */
class Com1_2 : Runnable {

    /**
     * Branch selector read by run. The two typed constructors fix it at 0 and 4, and the generic
     * one takes any value; a value outside 0 to 28 falls to the last branch.
     */
    @JvmField
    val final_: Int

    /**
     * The object the chosen branch acts on. Its required type depends on final_, and a mismatch
     * shows up as a ClassCastException only when run executes.
     */
    @JvmField
    val b: Any?

    constructor(target: com2_2, source: io.sentry.i_2) {
        // Tag 0 later stamps the target with the current uptime and sets its flag to false.
        final_ = 0
        this.b = target
    }

    /**
     * Tag 4 later removes target from the process lifecycle, and does nothing when target is null.
     */
    constructor(integration: h_2, target: g_2?) {
        final_ = 4
        this.b = target
    }

    /**
     * Generic entry point for every other tag; the caller must match type to the cast done in run.
     */
    constructor(target: Any?, type: Int) {
        final_ = type
        b = target
    }

    /**
     * Each branch casts b when it runs, so a wrong pairing fails here, not at construction.
     */
    override fun run() {
        when (final_) {
            0 -> {
                val target = b as com2_2
                // uptimeMillis stops during deep sleep, so the stored value is only comparable
                // with other uptime readings.
                target.h = SystemClock.uptimeMillis()
                target.i.set(false)
            }

            // Unwraps the tracker's aggregator through throws_ and resets it, discarding the frame
            // metrics gathered so far.
            1 ->
                (((b as FramesTracker).aggregator as io.sentry.util.com9_2).throws_() as FrameMetricsAggregator)
                    .reset()

            2 ->
                (b as com8_2).import_(true)

            3 ->
                (b as lpt9_2).throws_(null, true)

            // Observer changes on the process lifecycle must happen on the main thread, so this
            // tag has to run there.
            4 -> {
                val target = b as g_2?
                if (target != null) {
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(target)
                }
            }

            5 ->
                (b as SystemEventsBreadcrumbsIntegration).abstract_()

            6 ->
                (b as io.sentry.android.core.internal.modules.Com1_2).throws_()

            // Restores a replay left unfinished by an earlier run. Every exit calls target.final_,
            // passing the stored id string only when a segment was rebuilt and handed to the
            // capture step, and an empty string otherwise.
            7 -> {
                val target = b as ReplayIntegration
                // With no persisting observer there is nothing saved to restore, and control drops
                // to the final_ call with an empty string at the end.
                val persistingScopeObserver = target.d.findPersistingScopeObserver()
                if (persistingScopeObserver != null) {
                    val replayIdString = persistingScopeObserver.default_(
                        target.d,
                        "replay.json",
                        String::class.java
                    )
                    if (replayIdString != null) {
                        val replayId = io.sentry.protocol.con_2(replayIdString)
                        // An id equal to the id type's b constant ends recovery at once.
                        if (replayId == io.sentry.protocol.con_2.b) {
                            target.final_("")
                            return
                        }

                        val options = target.d
                        val cacheDirPath = options.cacheDirPath
                        val cacheDir: File?
                        if (cacheDirPath != null && cacheDirPath.isNotEmpty()) {
                            cacheDir = File(options.cacheDirPath, "replay_$replayId")
                            cacheDir.mkdirs()
                        } else {
                            options.logger.log(
                                SentryLevel.WARNING,
                                "SentryOptions.cacheDirPath is not set, session replay is no-op"
                            )
                            cacheDir = null
                        }

                        // The .ongoing_segment file must exist for recovery to go on; otherwise
                        // the cache folder goes through the same call that the later branches log
                        // as deleting the replay.
                        val ongoingSegment = File(cacheDir, ".ongoing_segment")
                        val lastSegment: io.sentry.android.replay.com6_2?
                        if (!ongoingSegment.exists()) {
                            options.logger.log(
                                SentryLevel.DEBUG,
                                "No ongoing segment found for replay: %s",
                                replayId
                            )
                            io.sentry.util.com3_2.throws_(cacheDir)
                            lastSegment = null
                        } else {
                            // The segment file holds one key=value pair per line
                            val properties = LinkedHashMap<String, String>()
                            BufferedReader(
                                InputStreamReader(FileInputStream(ongoingSegment), Charsets.UTF_8),
                                8192
                            ).use { reader ->
                                for (line in reader.lineSequence()) {
                                    // limit = 2 keeps any further equals signs in the value, so
                                    // the line a=b=c gives key a and value b=c.
                                    val (key, value) = line.split("=", limit = 2)
                                    properties[key] = value
                                }
                            }

                            // toIntOrNull turns a missing or non-numeric entry into null, and any
                            // single null rejects the whole segment below.
                            val height = properties["config.height"]?.toIntOrNull()
                            val width = properties["config.width"]?.toIntOrNull()
                            val frameRate = properties["config.frame-rate"]?.toIntOrNull()
                            val bitRate = properties["config.bit-rate"]?.toIntOrNull()
                            val id = properties["segment.id"]?.toIntOrNull()
                            // runCatching turns a missing or malformed timestamp or replay type
                            // into null rather than throwing.
                            val segmentTimestamp = runCatching {
                                io.sentry.lpt7_2.extends_(
                                    properties["segment.timestamp"] ?: ""
                                )
                            }.getOrNull()
                            val replayType = runCatching {
                                v5.valueOf(properties["replay.type"] ?: "")
                            }.getOrNull()

                            // All seven values must parse, and a segment id of -1 is also
                            // rejected.
                            if (height != null && width != null && frameRate != null && bitRate != null &&
                                id != null && id != -1 && segmentTimestamp != null && replayType != null
                            ) {
                                // Rebuilds the recorder settings from the stored width, height,
                                // frame rate and bit rate, with both float arguments fixed at 1f.
                                val config = io.sentry.android.replay.h_2(
                                    width, height,
                                    1f, 1f, frameRate, bitRate
                                )
                                val replayCache = io.sentry.android.replay.lpt3(options, replayId)
                                val frames = replayCache.i
                                val framesDir = replayCache.private__2()
                                if (framesDir != null) {
                                    framesDir.listFiles(io.sentry.d_2(replayCache, 1))
                                }
                                // A segment with no frames on disk cannot be replayed, so its
                                // folder is cleared as well.
                                if (frames.isEmpty()) {
                                    options.logger.log(
                                        SentryLevel.DEBUG,
                                        "No frames found for replay: %s, deleting the replay",
                                        replayId
                                    )
                                    io.sentry.util.com3_2.throws_(cacheDir)
                                    lastSegment = null
                                } else {
                                    // Sorting is skipped for a single frame, since first and last
                                    // below are then the same element.
                                    if (frames.size > 1) {
                                        frames.sortWith(androidx.coordinatorlayout.widget.com8_2(23))
                                    }
                                    // Session replays continue from the stored segment id; any
                                    // other type starts again at 0.
                                    val segmentId = if (replayType == v5.SESSION) id else 0

                                    // Only session replays keep the stored timestamp; others start at the first frame
                                    val startTimestamp: Date = if (replayType != v5.SESSION) {
                                        io.sentry.lpt7_2.default_(frames.first().timestamp)
                                    } else {
                                        segmentTimestamp
                                    }

                                    // One frame interval is added so the last frame counts: last
                                    // frame at 10000 ms, start 4000 ms, frame rate 2 gives 6000 +
                                    // 500 = 6500 ms. Integer division means a rate of 3 adds 333
                                    // ms.
                                    val duration = frames.last().timestamp - startTimestamp.time + 1000 / frameRate

                                    // A missing recording, or one whose deserialized list is null,
                                    // yields an empty event list, never null.
                                    val recording = properties["replay.recording"]
                                    val events = if (recording != null) {
                                        val reader = StringReader(recording)
                                        val replayRecording = options.serializer.deserialize(reader, e3_2::class.java)
                                        (if (replayRecording?.b != null) LinkedList(replayRecording.b) else null)
                                            ?: emptyList()
                                    } else {
                                        emptyList()
                                    }

                                    // May be null when the screen at start was never written.
                                    val screenAtStart = properties["replay.screen-at-start"]

                                    lastSegment = io.sentry.android.replay.com6_2(
                                        config,
                                        replayCache,
                                        startTimestamp,
                                        segmentId,
                                        duration,
                                        replayType,
                                        screenAtStart,
                                        events.sortedWith(androidx.coordinatorlayout.widget.com8_2(24))
                                    )
                                }
                            } else {
                                options.logger.log(
                                    SentryLevel.DEBUG,
                                    "Incorrect segment values found for replay: %s, deleting the replay",
                                    replayId
                                )
                                io.sentry.util.com3_2.throws_(cacheDir)
                                lastSegment = null
                            }
                        }

                        // Every failed branch above left lastSegment null, and the replay id is
                        // then reset with an empty string.
                        if (lastSegment == null) {
                            target.final_("")
                            return
                        }

                        // as? yields null when the stored breadcrumbs are absent or not a List,
                        // and null is passed on as is.
                        @Suppress("UNCHECKED_CAST")
                        val breadcrumbs = persistingScopeObserver.default_(
                            target.d,
                            "breadcrumbs.json",
                            List::class.java
                        ) as? List<Nothing>
                        val scopes = target.e
                        val recorderConfig = lastSegment.throws_

                        // Feeds the rebuilt segment, its settings, the replay id and the
                        // breadcrumbs into one capture call; a copy of the segment's event list is
                        // passed.
                        val result = io.sentry.android.replay.capture.lpt9_2.throws_(
                            scopes, target.d, lastSegment.super_,
                            lastSegment.extends_, replayId,
                            lastSegment.finally_,
                            recorderConfig.default_,
                            recorderConfig.throws_,
                            lastSegment.throw_,
                            lastSegment.default_,
                            recorderConfig.super_,
                            recorderConfig.throw_,
                            lastSegment.while_,
                            breadcrumbs,
                            LinkedList(lastSegment.import_)
                        )
                        // Only a result of type nul leads to sending; any other result still ends
                        // with the stored id below.
                        if (result is io.sentry.android.replay.capture.nul) {
                            val hint = io.sentry.util.com4_2.throws_(io.sentry.android.replay.lpt6())
                            val currentScopes = target.e
                            // The scopes are read again and skipped if null, so nothing is sent
                            // when none are present.
                            if (currentScopes != null) {
                                val replayEvent = result.throws_
                                hint.while_ = result.default_
                                currentScopes.continue_(replayEvent, hint)
                            }
                        }

                        // Success hands over the stored id string, not an empty one.
                        target.final_(replayIdString)
                        return
                    }
                }
                target.final_("")
            }

            // Runs only while the target's final_ flag reads false.
            8 -> {
                val target = b as io.sentry.android.replay.e_2
                if (!target.final_.get()) {
                    val rootsSwapper = io.sentry.android.replay.b_2(target)
                    try {
                        // Both the window manager instance and its views field come from lazies;
                        // either being null skips the swap.
                        val windowManager = (io.sentry.android.replay.n_2.default_ as Lazy<*>).value
                        if (windowManager != null) {
                            val viewsField = (io.sentry.android.replay.n_2.extends_ as Lazy<*>).value as Field?
                            if (viewsField != null) {
                                @Suppress("UNCHECKED_CAST")
                                val views = viewsField.get(windowManager) as ArrayList<View>
                                // The list returned by the swapper replaces the manager's own root
                                // view list.
                                viewsField.set(windowManager, rootsSwapper.invoke(views))
                            }
                        }
                    } catch (t: Throwable) {
                        Log.w("WindowManagerSpy", t)
                    }
                }
            }

            9 -> {
                val target = b as io.sentry.android.replay.screenshot.lpt1
                // The bitmap is checked again inside the lock, because another thread holding the
                // same lock may recycle it between the checks.
                if (!target.while_.isRecycled) {
                    synchronized(target.while_) {
                        if (!target.while_.isRecycled) {
                            target.while_.recycle()
                        }
                    }
                }

                // Reading a Lazy value creates it if it was never made, so this may build the
                // second bitmap just to recycle it.
                if (!((target.throw_ as Lazy<*>).value as Bitmap).isRecycled) {
                    ((target.throw_ as Lazy<*>).value as Bitmap).recycle()
                }
            }

            10 -> {
                val target = b as io.sentry.cache.com8_2
                // Only IOException is caught and logged at ERROR; any other exception leaves run.
                try {
                    (target.default_.throws_() as io.sentry.cache.tape.com5_2<*>).clear()
                } catch (e: IOException) {
                    target.throws_.logger.log(
                        SentryLevel.ERROR,
                        "Failed to clear breadcrumbs from file queue",
                        e
                    )
                }
            }

            11 -> {
                val target = b as io.sentry.logger.com2_2
                // The configured shutdown timeout in milliseconds is passed to continue_.
                target.finally_.continue_(
                    target.throws_.shutdownTimeoutMillis
                )
            }

            12 -> {
                val target = b as WorkoutDetailsFragment
                // A destroyed view leaves binding null, and the layout is then left as it is.
                target.binding?.let {
                    it.linearLayoutTwo.visibility = View.VISIBLE
                }
            }

            13 -> {
                val target = b as WorkoutDetailsAdapter
                val fragmentRef = target.fragmentRef
                // The fragment is held weakly; once it has been collected the chart is not built.
                val fragment = fragmentRef.get() as WorkoutDetailsFragment? ?: return
                fragment.context
                val data = ViewUtils2.loadHeartRateChart(
                    fragment.dailyPeriodModel,
                    target.chartParams
                )
                // The reference is checked again because building the chart takes time and the
                // fragment may be gone by then. postValue delivers on the main thread, so this may
                // run off it.
                if (fragmentRef.get() != null) {
                    data.updateAdapter = true
                    (fragmentRef.get() as WorkoutDetailsFragment?)?.chartData?.postValue(data)
                }
            }

            14 -> {
                val target = b as WorkoutValueEntity
                val dao = AppContext.instance.getDatabase().activityDao()
                val entities = arrayOf(target)
                // In Room's performBlocking, false and true mean a write run inside a transaction;
                // the entity goes in as a one-element array with action code 1.
                androidx.room.util.performBlocking(
                    dao.database, false, true,
                    DatabaseAction(1, dao, entities)
                )
            }

            15 -> {
                val target = b as WeatherEntry
                val dao = AppContext.instance.getDatabase().activityDao()
                val id = target.cityId
                // Two separate database calls. The insert runs only after the stale-row delete
                // returns.
                androidx.room.util.performBlocking(
                    dao.database, false, true,
                    WorkoutFunction(dao, id)
                )
                // Each performBlocking call opens its own transaction, and a fresh DAO is fetched
                // for the second.
                val nextDao = AppContext.instance.getDatabase().activityDao()
                androidx.room.util.performBlocking(
                    nextDao.database, false, true,
                    DatabaseAction(4, nextDao, target)
                )
            }

            16 -> {
                val target = b as CommandType
                // All changes to pendingCount happen under target.lock, and a cancelled target is
                // left untouched.
                synchronized(target.lock) {
                    if (!target.cancelled) {
                        // Starting from 2, the first run leaves 1 and returns, the second reaches
                        // 0 and completes, and a third reaches -1 and fails.
                        val count = --target.pendingCount
                        if (count > 0L) {
                            return
                        }
                        if (count < 0L) {
                            target.fail(IllegalStateException())
                            return
                        }
                        target.complete()
                    }
                }
            }

            17 ->
                BidMachineBannerAdapter.default_(b as BidMachineBannerAdapter)

            18 ->
                BigoBannerAdapter.throws_(b as BigoBannerAdapter)

            19 -> {
                val target = b as AlarmEditViewModel
                val dao = AppContext.instance.getDatabase().activityDao()
                val alarmId = target.alarmId.value as Long
                // true and false mean a read-only query outside a transaction; when no row
                // matches, null is posted.
                val row = androidx.room.util.performBlocking(
                    dao.database, true, false,
                    androidx.work.impl.model.com8_2(alarmId, 5)
                ) as AlarmEntity?
                target.alarm.postValue(row)
            }

            20 -> {
                val target = b as AlarmFragment
                // The view lifecycle owner exists only while the view is active, and a saved state
                // means the fragment may be torn down soon.
                if (target.isViewActive() && target.binding != null && !target.isStateSaved) {
                    target.viewModel.refresh()
                    // The observer is added only when none is present, so repeated runs do not
                    // stack duplicates.
                    if (!target.viewModel.tableObserver.hasObservers()) {
                        target.viewModel.tableObserver.observe(
                            target.viewLifecycleOwner,
                            AlarmObserver(target, 0)
                        )
                    }
                }
            }

            21 -> {
                val target = b as Activity
                // A finishing activity is not relaunched.
                if (!target.isFinishing) {
                    val handler = ActivityRelauncher.mainHandler
                    val relaunchMethod = ActivityRelauncher.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, recreate is used directly.
                    if (sdk >= Build.VERSION_CODES.P) {
                        target.recreate()
                    } else {
                        // Reflection is used when the relaunch method exists, or the API level is
                        // not 26 or 27, and at least one stop method was found; otherwise plain
                        // recreate runs.
                        if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) &&
                            (ActivityRelauncher.stopMethod != null || ActivityRelauncher.legacyStopMethod != null)
                        ) {
                            try {
                                val token = ActivityRelauncher.tokenField.get(target)
                                if (token != null) {
                                    val activityThread = ActivityRelauncher.threadField.get(target)
                                    if (activityThread != null) {
                                        val application = target.application
                                        val callbacks = RecreationCallbacks(target)
                                        // Callbacks are registered before the relaunch and the
                                        // follow-up task is posted in finally, so it is queued
                                        // even when the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(TaskRunnable(19, callbacks, token))
                                        val isOreo = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                                        try {
                                            // API 26 and 27 relaunch through the activity thread
                                            if (isOreo) {
                                                relaunchMethod.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                target.recreate()
                                            }
                                        } finally {
                                            handler.post(TaskRunnable(application, callbacks, false, 20))
                                        }
                                        // Returning here skips the fallback recreate below.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                            }
                        }
                        target.recreate()
                    }
                }
            }

            22 -> {
                val target = b as PendingAction
                val action = target.action
                if (action != null) {
                    // The action runs once and is then cleared, so a repeat run does nothing; if
                    // it throws, it stays set.
                    action.run()
                    target.action = null
                }
            }

            23 ->
                PendingQueue.flush(b as PendingQueue)

            24 -> {
                val target = b as AppListAdapter
                val fragmentRef = target.fragmentRef
                // A null or cleared reference skips the refresh.
                if (fragmentRef != null && fragmentRef.get() != null) {
                    // The reference is read once and the fragment held, so a fragment collected
                    // meanwhile is skipped.
                    val fragment = target.fragmentRef.get() as AppChooserFragment?
                    if (fragment != null && fragment.binding != null && fragment.isViewActive()) {
                        // binding was checked non-null in the condition above.
                        fragment.updateList(fragment.binding!!.recyclerView as RecyclerView)
                    }
                }
            }

            25 ->
                ViewTreeInspector.throws_(b as ViewTreeInspector)

            26 -> {
                val target = b as DetailsAdapter
                val fragmentRef = target.fragmentRef
                // As in tag 13, the fragment is weakly held and checked again after the chart is
                // built.
                val fragment = fragmentRef.get() as BloodOxygenDetailsFragment? ?: return
                fragment.context
                val data = ViewUtils2.buildBloodOxygenChart(
                    fragment.chartPeriod,
                    target.settings as StringIntPair
                )
                if (fragmentRef.get() != null) {
                    data.updateAdapter = true
                    (fragmentRef.get() as BloodOxygenDetailsFragment?)?.chartData?.postValue(data)
                }
            }

            27 -> {
                val target = b as BloodOxygenEntity
                val dao = AppContext.instance.getDatabase().activityDao()
                // Write transaction using dispatch index 0 on the DAO.
                androidx.room.util.performBlocking(
                    dao.database, false, true,
                    DaoDispatchFunction(dao, target, 0)
                )
            }

            28 ->
                PNHttpClient.throws_(b as PendingRequest)

            else ->
                (b as PNAPIContentInfoView).closeLayout()
        }
    }
}

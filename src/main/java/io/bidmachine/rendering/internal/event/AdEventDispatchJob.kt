/*
 * Dispatches an ad event to the task plans registered for it, and AdEventDispatchJob is the
 * suspend body that forwards its event and args to dispatchEvent. dispatchEvent may first drop the
 * event while an animation is running. It then keeps the plans whose state groups allow them and
 * runs each one by its event type, mostly through the logger. Open, OpenPrivacySheet, Expand and
 * Collapse also reach the AdController2 callbacks.
 */
package io.bidmachine.rendering.internal.event

import android.content.Context
import actions.EventLogger
import io.bidmachine.rendering.internal.animation.AdAnimationEventInterceptor
import io.bidmachine.rendering.internal.controller.AdController2
import io.bidmachine.rendering.internal.controller.ControllerCallback
import logging.Logger
import ads.model.AdEventKey
import ads.model.EventTaskParams
import ads.model.EventType
import net.launch
import events.EventRegistry
import app.ads.util.AdHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job EventDispatcher.dispatch launches: it dispatches the event with its args. */
class AdEventDispatchJob(
    private val dispatcher: EventDispatcher,
    private val args: Array<Any?>,
    private val event: AdEventKey,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dispatcher.dispatchEvent(event, args)
}

internal fun EventDispatcher.dispatchEvent(event: AdEventKey, args: Array<Any?>) {
    // The event is put first, so payload[0] is the event and payload[1] is the first arg, read as
    // a view id; args [5] give payload [event, 5].
    val payload: List<Any?> = listOf<Any?>(event).plus(args)

    val gateTrigger = payload.getOrNull(0)
    val gateViewId = payload.getOrNull(1)
    // Gating applies only when the first arg is an Int and the event is one of the interceptor's
    // intercepted events.
    val shouldGate = gateTrigger is AdEventKey
            && gateViewId is Int
            && AdAnimationEventInterceptor.interceptedEvents.contains(gateTrigger)

    if (shouldGate) {
        // True when the view id provider returns an id other than -1 whose animation callback
        // exists and is running.
        val gateSelf = animation.viewIdProvider
            .invoke()
            .takeIf { it != -1 }
            ?.let { animation.manager.callbacks[it]?.takeIf { it.running.get() } } != null

        // The view id passed as the first arg is checked against the same running callbacks.
        val gateOther = animation.manager.callbacks[gateViewId as Int]?.takeIf { it.running.get() } != null

        val veto = gateSelf || gateOther

        Logger.dataSignal(
            "AdAnimationEventInterceptor",
            false,
            "Intercept result=" + veto + "; eventType=" + gateTrigger + "; viewId=" + gateViewId
        )

        // The verdict is logged either way, and a running animation on either view drops the event
        // before any plan runs.
        if (veto) return
    }

    // An event with no handler list, or with an empty one, is ignored.
    handlers[event]?.let { list ->
        if (list.isEmpty()) return

        // All plans are filtered before any runs, so a ToggleStateGroups plan does not change
        // which plans run later in the same dispatch.
        val next = mutableListOf<EventTaskParams>()
        for (candidate in list) {
            val groups = candidate.stateGroups
            // A plan with no state groups always passes; otherwise the string forms of its groups
            // are checked against the EventRegistry under its monitor, and one registered group is
            // enough.
            val pass = groups.isEmpty() || groups.map { it.toString() }
                .run { (source.target as EventRegistry).run { synchronized(monitor) { any { isRegistered(it) } } } }
            if (pass) next.add(candidate)
        }

        for (plan in next) {
            val kind = plan.eventTaskType
            val resource = plan.target
            val extra = plan.value

            // Each plan runs in its own try, so an exception is logged and the following plans
            // still run.
            try {
                when (kind) {
                    EventType.Track -> logger.trackUrl(event, kind, extra)
                    EventType.NotifyOpen -> logger.openUrl(event, kind, extra, *args)
                    EventType.Skip -> logger.notifyPlayers(event, kind)
                    EventType.Close -> logger.notifyTrackers(event, kind)
                    EventType.Mute -> logger.sendMute(event, kind, resource, *args)
                    EventType.UnMute -> logger.sendUnmute(event, kind, resource, *args)
                    EventType.Repeat -> logger.sendRepeat(event, kind, resource)
                    EventType.Show -> logger.sendShow(event, kind, resource, *args)
                    EventType.Hide -> logger.sendHide(event, kind, resource, *args)
                    EventType.Progress -> logger.sendProgress(event, kind, resource, *args)
                    EventType.Schedule -> logger.sendSchedule(event, kind, resource, extra)
                    EventType.Start -> logger.sendStart(event, kind, resource, extra)
                    EventType.LockVisibility -> logger.sendLockVisibility(event, kind, resource, extra, *args)
                    EventType.UnlockVisibility -> logger.sendUnlockVisibility(event, kind, resource)
                    EventType.Open -> {
                        // A non-empty plan value is used first; otherwise the first arg is used,
                        // so a null value with args [42] gives "42".
                        val url = extra?.toString()?.takeIf { it.isNotEmpty() } ?: args.getOrNull(0)?.toString()
                        if (url.isNullOrBlank())
                            EventLogger.reportMissingParams(event, kind, "open url")
                        else {
                            logger.logEvent(event, kind, "%s", url)

                            val holder = logger.primary as EventLogger
                            val ctrl = holder.memory as AdController2

                            // onReplay is called before the url is launched with the Context held
                            // by the logger's EventLogger.
                            ctrl.callbacks?.onReplay()
                            launch(
                                holder.primary as Context,
                                url,
                                ControllerCallback(ctrl)
                            )
                        }
                    }
                    EventType.SimulateClick -> logger.sendClick(event, kind, resource)
                    EventType.OpenPrivacySheet -> {
                        val rawSheet = extra?.toString()
                        if (rawSheet.isNullOrBlank())
                            EventLogger.reportMissingParams(event, kind, "value")
                        else {
                            // A value that fails to parse is reported as missing, the same as a
                            // blank one.
                            val parsed = AdHelper.parseNotificationContent(rawSheet)
                            if (parsed == null)
                                EventLogger.reportMissingParams(event, kind, "value")
                            else {
                                logger.logEvent(event, kind, "%s", rawSheet)

                                val ctrl = (logger.primary as EventLogger).memory as AdController2

                                ctrl.callbacks?.onError(parsed)
                            }
                        }
                    }
                    EventType.ToggleStateGroups -> logger.updateStateGroups(event, kind, extra)
                    EventType.Expand -> {
                        logger.logEvent(event, kind, null)
                        val lstn = (logger.primary as EventLogger).memory as AdController2
                        lstn.callbacks?.onClose()
                    }
                    EventType.Collapse -> {
                        logger.logEvent(event, kind, null)
                        val lstn = (logger.primary as EventLogger).memory as AdController2
                        lstn.callbacks?.onShow()
                    }
                    else -> Unit
                }
            } catch (problem: Throwable) {
                Logger.logException(problem)
            }
        }
    }
}

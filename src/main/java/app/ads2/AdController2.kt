/*
 * Drives an ad through IdleState, ReadyState, ShowingState, ErrorEvent and DestroyedState. Each
 * AdEventBase goes to handleEvent, which holds stateMutex while it reads the current state, picks
 * a transition and logs the result. A ShowRequestEvent while Ready switches to Showing and
 * launches show on eventScope. show presents the ad and turns any failure into a
 * ChartboostError.Show for logging and tracking. destroyWithReason cancels eventScope and sets
 * DestroyedState, after which every event is ignored.
 */
package app.ads2

import android.content.Context
import com.chartboost.sdk.events.ChartboostError
import events.EventSink
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.tasks.SdkInfo
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdController2(
    private val scope: AdConfig,
    private val auctionId: SdkInfo,
    eventListener: VideoAdListener,
    sink: AdSink,
    configSource: ConfigProvider2,
    private val adScope: ContinuationOwner,
    canDownload: EmptyMarker2
) {

    companion object {

        /**
         * Shared by all instances through the companion object; LinkedHashMap keeps insertion
         * order and does no locking of its own.
         */
        @JvmField
        val cache = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Main.immediate runs a launched block at once when already on the main thread. SupervisorJob
     * keeps one failed child from cancelling the others, and destroyWithReason cancels the whole
     * scope.
     */
    private val eventScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private val eventProcessor: EventSink = EventSink(eventListener, this, false, 3)
    /**
     * Serializes handleEvent so that reading the old state and writing the new one are one step
     * per event; the Mutex is not reentrant, so handleEvent must not be awaited inside its own
     * lock.
     */
    private val stateMutex = Mutex()
    var isDestroyed = false
    private var state: Helpers = IdleState

    suspend fun show(context: Context, request: AdRequest) {
        try {
            AdPresenter(context, null, eventProcessor, scope.adUnit, auctionId).present()
            ShowTrackingEvent(null, emptyList(), null, null, null, null, auctionId)
            ArrayList<Any>()
            throw NullPointerException()
        } catch (e: Throwable) {
            // Existing Show errors pass through; other throwables are wrapped with a prefix, e.g.
            // IllegalStateException("bad") becomes Unknown("Invalid state during show: bad").
            val error: ChartboostError.Show = when (e) {
                is ChartboostError.Show -> e
                is IllegalStateException -> ChartboostError.Show.Unknown("Invalid state during show: ${e.message}", e)
                is IllegalArgumentException -> ChartboostError.Show.Unknown("Invalid show parameters: ${e.message}", e)
                else -> ChartboostError.Show.Unknown("Show failed: ${e.message}", e)
            }
            // The auction id is never available here, so the message always ends with "null".
            val message = "[${error.default_()}] ${error.extends_()} - Ad show failed for auction " + null
            AdLog.log(LogLevel2.ERROR, message, error)
            // error is already a ChartboostError.Show, so this cast yields the same object, whose
            // default_, throws_ and extends_ values fill the failure tracking event.
            val showError: ChartboostError? = error as? ChartboostError.Show
            ShowTrackingEvent(
                null,
                emptyList(),
                error.message,
                showError?.default_(),
                showError?.throws_(),
                showError?.extends_(),
                auctionId
            )
            ArrayList<Any>()
            throw NullPointerException()
        }
    }

    fun dispatch(event: AdRequest) {
        ImpressionTrackingEvent(null, emptyList(), auctionId)
        ArrayList<Any>()
        throw NullPointerException()
    }

    private fun currentState(): AdRequest? = null

    suspend fun handleEvent(event: AdEventBase) {
        stateMutex.withLock {
            val previousState = state
            AdLog.debug("${previousState::class.simpleName} --> ${event::class.simpleName}", null)
            // DestroyedState is terminal: every later event, CloseEvent included, is dropped with
            // no state change.
            if (previousState is DestroyedState) {
                AdLog.debug("AdController is already destroyed. Ignoring event ${event::class.simpleName}.", null)
                return@withLock
            }
            if (previousState !is IdleState) {
                if (previousState is ReadyState) {
                    if (event is ShowRequestEvent) {
                        // State becomes Showing before the launch, so events handled while show
                        // runs already see Showing, and the lock is not held for the whole show.
                        state = ShowingState(null, null)
                        eventScope.launch { show(event.context, previousState.request) }
                    } else if (event is FailureEvent) {
                        destroyWithReason(previousState, DestroyReason.FAILURE)
                    } else if (event is ExpireEvent) {
                        currentState()!!
                        ExpireTrackingEvent(null, emptyList(), auctionId)
                        ArrayList<Any>()
                        throw NullPointerException()
                    }
                } else if (previousState is ShowingState) {
                    if (event is ShowSucceededState) {
                        // Hands the shown view to the coroutine waiting on the completion; the
                        // state itself is left as Showing.
                        previousState.completion.resume(event.view)
                    } else {
                        if (event is ClickEvent) {
                            currentState()!!
                            ClickTrackingEvent(null, emptyList(), auctionId)
                            ArrayList<Any>()
                            throw NullPointerException()
                        }
                        if (event is ShowFailedEvent) {
                            // The waiter receives the exception, and the state becomes ErrorEvent
                            // so the closing log prints the error's default_ and extends_ values.
                            previousState.completion.resumeWithException(event.exception)
                            state = ErrorEvent(event.exception)
                        }
                    }
                }
            }
            // Checked for every live state after the branches above; the reason is CLOSE only when
            // the ad was Showing, so a close from Idle gives FAILURE.
            if (event is CloseEvent) {
                destroyWithReason(
                    previousState,
                    if (previousState is ShowingState) DestroyReason.CLOSE else DestroyReason.FAILURE
                )
            }
            val eventName = event::class.simpleName
            val newState = state
            val stateName = newState::class.simpleName
            if (newState is ErrorEvent) {
                val error = newState.exception
                AdLog.debug("$eventName --> $stateName [${error.default_()}] ${error.extends_()}", null)
            } else {
                AdLog.debug("$eventName --> $stateName", null)
            }
        }
    }

    /**
     * Returns early once destroyed, so repeat calls change nothing; cancelling eventScope cancels
     * any show coroutine still running in it.
     */
    fun destroyWithReason(previousState: Helpers, reason: DestroyReason) {
        if (state is DestroyedState) return
        if (previousState is ReadyState) throw NullPointerException()
        if (previousState is ShowingState) throw NullPointerException()
        eventScope.cancel(CancellationException("AdController Destroyed with reason: $reason", null))
        state = DestroyedState
    }

    fun sendRequest(requestUrl: AdRequest, isInterstitial: Boolean) {
        ResultTrackingEvent(null, emptyList(), isInterstitial, auctionId)
        ArrayList<Any>()
        throw NullPointerException()
    }
}

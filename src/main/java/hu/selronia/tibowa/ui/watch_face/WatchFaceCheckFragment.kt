/*
 * Shows the watch faces from a server in a grid inside a parent WatchFaceMainFragment, and handles
 * the return from a detail card (thirdCard) to its card in the list. downloadIndex fetches the
 * index JSON through a lazily created Volley queue, and downloadWatchFace fetches the watch face
 * list. resetForServiceContext hands the list kept in shared preferences to the shared
 * WatchFaceViewModel, and computePageBounds calls it each time it builds a new grid layout. Device
 * callbacks post their work onto the view. The auth receiver is registered in onStart and released
 * in onStop, onDestroyView or onDestroy, and onDestroyView also cancels requests and tears down
 * the adapter.
 */
package hu.selronia.tibowa.ui.watch_face

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import app.device.AppContext
import app.device.ByteArrayUtils
import app.device.AuthResultReceiver
import app.device.StateListener
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import app.ui.binding.FragmentWatchFaceBinding
import hu.selronia.haylou.hello.R
import hu.selronia.haylou.hello.MiBandIntentService
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.uimanager.TransitionUtils
import hu.selronia.tibowa.uimanager.UiHelper
import app.charts.MultiCallback
import common.WatchFaceIndexCallback
import app.pulse.ItemDiffCallback
import app.pulse.ObserverDispatcher
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

class WatchFaceCheckFragment : AdFragment(), MenuProvider, StateListener {

    /**
     * Taken from the parent fragment in onCreateView, or obtained with the parent as owner, so
     * both fragments use the same instance.
     */
    @JvmField
    var viewModel: WatchFaceViewModel? = null

    /**
     * Null before onCreateView and after onDestroyView, which is why setState, computePageBounds
     * and setActive check it first.
     */
    @JvmField
    var binding: FragmentWatchFaceBinding? = null

    /**
     * Created once per view in computePageBounds and released at the end of onDestroyView.
     */
    @JvmField
    var adapter: WatchFaceCheckAdapter? = null

    /**
     * Created on demand by either download method. onDestroyView stops it and sets it to null, so
     * the next download builds a new queue.
     */
    @JvmField
    var requestQueue: RequestQueue? = null

    /**
     * notifyState, onDestroyView and onDestroy call instanceof_ on it and then drop it. setState
     * makes the same call with true but keeps the reference.
     */
    @JvmField
    var uploadTask: androidx.paging.k_2? = null

    /**
     * Non-null only while registered: onStart sets it when registering, and each unregister path
     * sets it back to null.
     */
    @JvmField
    var receiver: AuthResultReceiver? = null

    /**
     * Native, banner and interstitial ads are all turned off for this screen.
     */
    override fun isNativeEnabled(): Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_app_bar_watch_face, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Returning false leaves every item of the inflated menu to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * The runnable is posted to the view, so it runs later on the main thread. It gets 1 here, 2
     * from notifyState and 0 from notifyMode, which lets one runnable class serve all three
     * callbacks. Nothing is posted while the view is inactive.
     */
    override fun notifyLevel(action: Int) {
        if (isViewActive()) {
            requireView().post(
                ShowStateRunnable(
                    this@WatchFaceCheckFragment,
                    action, 1
                )
            )
        }
    }

    /**
     * Any state report first settles uploadTask with false and drops it. Later calls to setState,
     * onDestroyView or onDestroy then skip it.
     */
    override fun notifyState(state: Int) {
        if (uploadTask != null) {
            uploadTask?.instanceof_(this, false)
            uploadTask = null
        }
        if (isViewActive()) {
            requireView().post(
                ShowStateRunnable(
                    this@WatchFaceCheckFragment,
                    state, 2
                )
            )
        }
    }

    override fun notifyMode(mode: Int) {
        if (isViewActive()) {
            requireView().post(
                ShowStateRunnable(
                    this@WatchFaceCheckFragment,
                    mode, 0
                )
            )
        }
    }

    /**
     * Fades the toolbar root out, collapses the parent's app bar, and returns from an opened
     * detail card to the list. isSignedIn decides only whether the container transform plays.
     * onStart passes false, which swaps visibilities without animation.
     */
    fun setState(isSignedIn: Boolean) {
        if (uploadTask != null) {
            uploadTask?.instanceof_(this, true)
        }
        if (binding != null) {
            // The interpolator and duration come from TransitionUtils, so the fade uses the shared
            // timing.
            val linearInterpolator: TimeInterpolator =
                TransitionUtils.getLinearInterpolator(context)
            val sharedMediumDuration4 =
                TransitionUtils.getSharedMediumDuration4(context)
            (binding!!.toolbar.rootView as View).animate().alpha(0f)
                .setDuration(sharedMediumDuration4.toLong())
                .setInterpolator(linearInterpolator)
                .withEndAction(
                    FragmentUiRunnable(
                        this,
                        2
                    )
                )
                .start()
            (parentFragment as WatchFaceMainFragment).expandAppBar(false)
        }
        val bindingView = view
        // This runs only while the adapter holds a lastHolder. Both lastHolder and placeholderJson are
        // cleared at the end, so the return transition happens at most once per selection.
        if (bindingView != null && adapter != null && adapter!!.lastHolder != null) {

            // The list card the transform ends on.
            val card =
                adapter!!.lastHolder!!.binding!!.secondary as MaterialCardView

            // Pull-to-refresh is turned back on, and the buttons get the same visibilities
            // setActive(true) sets.
            binding!!.refreshLayout.isEnabled = true

            binding!!.secondButton.visibility = View.VISIBLE
            binding!!.footerLayout.visibility = View.INVISIBLE
            binding!!.retryButton.visibility = View.INVISIBLE

            // bindingAdapterPosition is -1 once the holder is no longer bound. The container
            // transform from the detail card (thirdCard) to the list card then only runs when signed
            // in and the list card is still in the list.
            if (isSignedIn && adapter!!.lastHolder!!.bindingAdapterPosition > -1) {
                try {
                    val transform = TransitionUtils.createContainerTransform(
                        context, false
                    )
                    transform.setStartView(binding!!.thirdCard)
                    transform.setEndView(card)
                    transform.addTarget(card)
                    transform.drawingViewId = R.id.content_layout
                    TransitionManager.beginDelayedTransition(
                        binding!!.container,
                        transform
                    )
                } catch (e: Exception) {
                    AppContext.instance.logError("WatchFaceFragment.endTransition() ", e)
                }
            }
            // The swap comes after beginDelayedTransition, so the transition picks it up as the
            // change to animate.
            binding!!.thirdCard.visibility = View.INVISIBLE
            adapter!!.lastHolder!!.itemView.visibility = View.VISIBLE
        }
        if (adapter != null) {
            adapter!!.lastHolder = null
            adapter!!.placeholderJson = null
        }
    }

    fun resetForServiceContext() {
        // The list the download stored (the server's watch faces) is shown; nothing while none is stored.
        val serviceContext = getSharedPrefs()?.getString("pref_key_watch_face_json", null)
        if (!serviceContext.isNullOrEmpty()) {
            viewModel!!.onReset(serviceContext)
        }
    }

    /**
     * Rebuilds the grid's layout manager only when its span count differs from the parent's
     * layoutColumns. For example, with a current span of 3 and layoutColumns 3, nothing is
     * replaced and no list is reloaded. Going to 4 creates a new GridLayoutManager, sets the view
     * cache to 40, and sends the stored list to the view model again.
     */
    fun computePageBounds() {

        if (binding == null) {
            return
        }

        val newCount: Int = (parentFragment as WatchFaceMainFragment).layoutColumns
        var doChange = true
        if (binding!!.grid.layoutManager != null && binding!!.grid.layoutManager is GridLayoutManager && (binding!!.grid.layoutManager as GridLayoutManager).spanCount == newCount
        ) {
            doChange = false
        }
        // A new manager is also created when the grid has none yet or has a non-grid manager.
        if (doChange) {
            val lm = GridLayoutManager(activity, newCount)
            lm.spanSizeLookup =
                WatchFaceSpanLookup(
                    this@WatchFaceCheckFragment,
                    newCount,
                    2
                )
            binding!!.grid.layoutManager = lm
            binding!!.grid.setHasFixedSize(true)
            // Keeps about ten rows of views cached for the current column count.
            binding!!.grid.setItemViewCacheSize(newCount * 10)
        }

        // The adapter holds the fragment only through a WeakReference, so it does not keep the
        // fragment reachable on its own.
        if (adapter == null) {
            val diffCallback = ItemDiffCallback(21)
            adapter = WatchFaceCheckAdapter(diffCallback)
            adapter!!.fragmentRef = WeakReference(this)
            adapter!!.previewCache = ConcurrentHashMap()

            val w = adapter!!.fragmentRef!!.get()!!
            val size: Int =
                UiHelper.dpToPx(128f, w.context).roundToInt()
            // Glide preview options: a 5000 ms timeout, WEBP at quality 50, scaled to size×size
            // pixels. autoClone makes later changes by the adapter work on a copy, not on these
            // shared options.
            val options = RequestOptions()
                .timeout(5000)
                .encodeFormat(Bitmap.CompressFormat.WEBP)
                .encodeQuality(50)
                .override(size, size)
                // the resized preview is what the disk cache keeps, so the WEBP encoding above applies
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .autoClone()
            adapter!!.adController = options
            // Scroll state is restored only once the adapter has items.
            adapter!!.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            binding!!.grid.adapter = adapter
        }

        // The stored list is pushed only when the layout was replaced, so a repeated onStart with
        // the same column count does not reload it.
        if (doChange) {
            resetForServiceContext()
        }
    }

    /**
     * Handles request code 104. RESULT_OK runs setActive(true) and RESULT_CANCELED runs
     * setActive(false). Any other result shows an authentication error with duration 0, which is
     * Snackbar.LENGTH_LONG.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                setActive(true)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                setActive(false)
            } else {
                if (view != null) {
                    Snackbar.make(
                        requireView(),
                        R.string.message_authentication_error, 0
                    ).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val pFragment = parentFragment as WatchFaceMainFragment
        viewModel = pFragment.viewModel
        if (viewModel == null) {
            viewModel = ViewModelProvider(parentFragment!!)[WatchFaceViewModel::class.java]
        }
        binding = FragmentWatchFaceBinding.inflate(inflater, container, false)
        // Binding expressions observe LiveData with the view's lifecycle, so updates stop when the
        // view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        binding!!.setState(ByteArrayUtils.NUL_SEQUENCE.settings.deviceCapabilities)

        binding!!.refreshLayout.setColorSchemeColors(
            UiHelper.resolveTertiaryColor(context)
        )
        binding!!.refreshLayout.setOnRefreshListener(MultiCallback(this, 7))
        return binding!!.root
    }

    /**
     * Registers the receiver for the READ_FIRMWARE_RESULT action unless it is already registered.
     * RECEIVER_NOT_EXPORTED means it only gets broadcasts from this app.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (receiver == null) {
            receiver = AuthResultReceiver(this)
            ContextCompat.registerReceiver(
                context!!, receiver,
                IntentFilter("hu.selronia.haylou.hello.action.READ_FIRMWARE_RESULT"),
                null, null, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // While the detail card (thirdCard) is hidden, only the grid is set up. The footer handling
        // below runs only while it is visible.
        if (binding!!.thirdCard.visibility != View.VISIBLE) {
            computePageBounds()
            MiBandIntentService.start(context)
            MiBandIntentService.stop(context)
            return
        }

        // With the footer showing, an existing uploadTask whose implements_() is false closes the
        // detail card through setState(false), without the container transform.
        if (binding!!.footerLayout.visibility == View.VISIBLE) {
            if (uploadTask != null && !uploadTask!!.implements_() && isViewActive()
            ) {
                if (binding != null && binding!!.footerLayout.visibility == View.VISIBLE) {
                    setState(false)
                }
            }
        }
    }

    /**
     * Unregisters the receiver and clears it, so the next onStart registers it again and the later
     * cleanups skip it.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (receiver != null) {
            context!!.unregisterReceiver(receiver)
            receiver = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        // The menu is added while the view's lifecycle is at least RESUMED and removed with the
        // view.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )

        binding!!.firstButton.setOnClickListener(
            WatchFaceClickListener(
                this,
                0
            )
        )

        (binding!!.toolbar.rootView as View).setOnClickListener(
            WatchFaceClickListener(
                this,
                2
            )
        )

        binding!!.secondButton.setOnClickListener(
            WatchFaceClickListener(
                this,
                3
            )
        )

        binding!!.thirdButton.addOnCheckedChangeListener(
            FavoriteCheckedChangeListener(
                this,
                2
            )
        )
        binding!!.retryButton.setOnClickListener(
            WatchFaceClickListener(
                this,
                4
            )
        )
        // The observer uses the view's lifecycle, and onDestroyView removes it explicitly as well.
        viewModel!!.downloadState.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
    }

    /**
     * Always marks adRequested, even without a binding. The active case hides the footer and retry
     * button and shows secondButton. The inactive case only re-enables the retry button.
     */
    override fun setActive(active: Boolean) {
        adRequested = true
        if (binding != null) {
            if (active) {
                binding!!.secondButton.visibility = View.VISIBLE
                binding!!.footerLayout.visibility = View.INVISIBLE
                binding!!.retryButton.isEnabled = true
                binding!!.retryButton.visibility = View.INVISIBLE
                return
            }
            binding!!.retryButton.isEnabled = true
        }
    }

    /**
     * Releases resources in this order: the receiver, uploadTask, pending requests and the queue,
     * the view listeners and the LiveData observer. After super.onDestroyView it clears the list
     * holders and the adapter, and it sets binding to null last.
     */
    override fun onDestroyView() {
        if (receiver != null) {
            context!!.unregisterReceiver(receiver)
            receiver!!.cancel()
            receiver = null
        }
        if (uploadTask != null) {
            uploadTask!!.instanceof_(this, true)
            uploadTask = null
        }
        if (requestQueue != null) {
            // Every request added by this class carries one of the first two tags. Cancelling by
            // tag drops them before the queue stops.
            requestQueue!!.cancelAll("DOWNLOAD_INDEX")
            requestQueue!!.cancelAll("DOWNLOAD_WATCH_FACE")
            requestQueue!!.cancelAll("DOWNLOAD_WATCH_FACE_BIN")
            requestQueue!!.stop()
            requestQueue = null
        }
        if (binding != null) {
            binding!!.refreshLayout.setOnRefreshListener(null)
            binding!!.grid.clearOnScrollListeners()

            binding!!.firstButton.setOnClickListener(null)

            (binding!!.toolbar.rootView as View).setOnClickListener(null)
            binding!!.secondButton.setOnClickListener(null)
            binding!!.thirdButton.clearOnCheckedChangeListeners()
            binding!!.retryButton.setOnClickListener(null)
        }

        if (viewModel != null) {
            viewModel!!.downloadState.removeObservers(viewLifecycleOwner)
            // The value is cleared because LiveData sends its latest value to a new observer,
            // which would show an old download state to the next view.
            viewModel!!.downloadState.value = null
        }

        super.onDestroyView()

        if (adapter != null) {

            if (binding != null) {
                // For each attached child, the image and click listener are removed and the
                // holder's binding is dropped. The cast assumes every child holder is a
                // WatchFaceCardViewHolder.
                val recyclerView = binding!!.grid ?: null
                if (recyclerView != null) {
                    var i = 0
                    val j = recyclerView.childCount
                    while (i < j) {
                        val view: View = recyclerView.getChildAt(i)
                        val viewHolder =
                            recyclerView.getChildViewHolder(view) as WatchFaceCardViewHolder
                        if (viewHolder.binding != null) {
                            (viewHolder.binding!!.quaternary as AppCompatImageView).setOnClickListener(null)
                            (viewHolder.binding!!.quaternary as AppCompatImageView).setImageDrawable(null)
                            viewHolder.binding = null
                        }
                        ++i
                    }
                }
                binding!!.grid.adapter = null
            }
            adapter!!.lastHolder = null
            adapter!!.placeholderJson = null

            if (adapter!!.fragmentRef != null) {
                adapter!!.fragmentRef!!.clear()
                adapter!!.fragmentRef = null
            }
            if (adapter!!.previewCache != null) {
                // Each cached preview entry is stopped before the map is cleared.
                for (refresh in adapter!!.previewCache!!.values) {
                    refresh.stop()
                }
            }
            adapter!!.previewCache!!.clear()
            adapter!!.previewCache = null
            adapter = null
        }
        binding = null
    }

    /**
     * Repeats the receiver and uploadTask cleanup for any case where onDestroyView left them set.
     * The null checks keep each one from running twice.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (receiver != null) {
            context!!.unregisterReceiver(receiver)
            receiver!!.cancel()
            receiver = null
        }
        if (uploadTask != null) {
            uploadTask!!.instanceof_(this, true)
            uploadTask = null
        }
    }

    companion object {
        /** The watch face server (the older watch face page's address). */
        const val WATCH_FACE_SERVER = "https://watchfaces.example/ls05"

        /**
         * Starts the index download unless the call is an automatic update that is not yet due.
         * Example: stored JSON exists, isUpdate is true and the last run was 1 h 59 min ago.
         * toHours truncates that to 1, which is below 2, so nothing is requested. A last run of 0
         * (never stored) gives a very large difference. abs() keeps a clock set backwards from
         * yielding a negative age. isUpdate and alreadyStarted are passed to the callback as
         * cancelled and running.
         */
        @JvmStatic
        fun downloadIndex(
            fragment: WatchFaceCheckFragment,
            isUpdate: Boolean
        ) {
            val lastRun =
                fragment.getSharedPrefs()
                    .getLong("pref_key_watch_face_index_last_time", 0L)
            val alreadyStarted =
                fragment.getSharedPrefs().contains("pref_key_watch_face_json")
            val difference =
                Duration.between(Instant.ofEpochMilli(lastRun), Instant.now()).abs().toHours()
            // An automatic refresh is skipped while the stored index is less than two hours old
            if (isUpdate && alreadyStarted && difference < 2) {
                return
            }
            if (fragment.requestQueue == null) {
                fragment.requestQueue = Volley.newRequestQueue(fragment.context)
            }
            val indexUrl = WATCH_FACE_SERVER + "/watch_face/index.json"
            val responseListener = WatchFaceIndexCallback()
            responseListener.host = fragment
            responseListener.cancelled = isUpdate
            responseListener.running = alreadyStarted
            val errorListener =
                WatchFaceDownloadListener(
                    fragment,
                    0
                )
            val rq: Request<*> = WatchFaceIndexRequest(
                fragment,
                indexUrl,
                responseListener,
                errorListener
            )
            rq.setTag("DOWNLOAD_INDEX")
            // Volley may retry on connection and server errors under the request's retry policy.
            rq.setShouldRetryConnectionErrors(true)
            rq.setShouldRetryServerErrors(true)
            // Removing the entries for both URLs from Volley's cache makes the index and the list
            // that follows come from the network, not from a cached copy.
            if (!isUpdate) {
                // A forced refresh drops the cached index and watch face list first
                var cache = fragment.requestQueue!!.cache
                cache.remove(
                    WATCH_FACE_SERVER + "/watch_face/index.json"
                )
                cache = fragment.requestQueue!!.cache
                cache.remove(
                    WATCH_FACE_SERVER + "/watch_face/watch_face.json"
                )
            }
            fragment.requestQueue!!.add(rq)
        }

        /** The index is newer than the stored one (or a reload was asked for): the list is fetched again. */
        @JvmStatic
        fun onIndexUpdated(fragment: WatchFaceCheckFragment) {
            downloadWatchFace(fragment)
        }

        @JvmStatic
        fun downloadWatchFace(fragment: WatchFaceCheckFragment) {
            if (fragment.requestQueue == null) {
                fragment.requestQueue = Volley.newRequestQueue(fragment.context)
            }
            val watchFaceUrl = WATCH_FACE_SERVER + "/watch_face/watch_face.json"
            val responseListener =
                WatchFaceDownloadListener(
                    fragment,
                    1
                )
            val errorListener =
                WatchFaceDownloadListener(
                    fragment,
                    2
                )
            // The cast requires WatchFaceDownloadListener to implement
            // Response.Listener<JSONObject>, or it throws ClassCastException here.
            val rq: Request<*> = JsonObjectRequest(
                Request.Method.GET,
                watchFaceUrl,
                null,
                responseListener as Response.Listener<JSONObject>,
                errorListener
            )
            rq.setTag("DOWNLOAD_WATCH_FACE")
            rq.setShouldRetryConnectionErrors(true)
            rq.setShouldRetryServerErrors(true)
            fragment.requestQueue!!.add(rq)
        }
    }
}

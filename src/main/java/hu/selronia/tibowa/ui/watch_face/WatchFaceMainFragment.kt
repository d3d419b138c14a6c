/*
 * Hosts a tabbed pager of watch-face pages under a collapsing app bar and imports watch-face files
 * picked by the user. onCreateView builds the view binding, onViewCreated builds the pager
 * adapter, and onDestroyView tears both down in an order that later steps rely on.
 * lockUi/restoreUi and collapseAppBar/expandAppBar are paired: each disables or re-enables paging,
 * tabs, menu items or navigation, and one saves what the other restores. Menu actions switch the
 * grid between two and three columns, start action mode on a page, or open a document picker whose
 * result arrives in onActivityResult. A ZIP import runs on a background executor and posts
 * progress and a final result to the main handler; its Future in exportFuture is both the cancel
 * handle and the signal the import loop checks to keep going.
 */
package hu.selronia.tibowa.ui.watch_face

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.com2_2
import easing.EasingInterpolator as FallbackInterpolator
import app.charts.MultiCallback
import com.google.android.material.R as MaterialR
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.motion.MotionUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialFade
import com.google.common.io.ByteStreams
import com.google.common.io.Files
import com.google.common.net.MediaType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2
import app.device.AppContext
import app.device.BandProtocol
import app.device.ByteArrayUtils
import app.device.StringDecoder
import app.device.ResultCode
import app.device.FileType
import actionmode.ActionModeHelper
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.uimanager.LoadingOverlayBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.FragmentTransitionListener
import hu.selronia.haylou.hello.ui.main.MainActivity
import hu.selronia.tibowa.uimanager.DeviceState
import hu.selronia.tibowa.uimanager.TransitionUtils
import hu.selronia.tibowa.uimanager.UiHelper
import hu.selronia.tibowa.uimanager.WatchFaceManager
import layouts.IncludedLayoutBinding
import dispatch.BackPressCallback
import androidx.transition.ChangeBounds as ResizeTransition
import androidx.transition.ChangeTransform as SiblingOffsetTransition
import androidx.transition.TransitionSet as TransitionGroup
import androidx.transition.TransitionManager
import app.ads2.AdEventHandler
import app.ads2.ViewFinder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.file.StandardCopyOption
import java.util.concurrent.Future
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * Fragment with interstitial ads only that also supplies the activity menu; it keeps weak
 * references to its page fragments and tabs through the pager adapter, so every page call first
 * checks that the page still exists.
 */
class WatchFaceMainFragment : AdFragment(), MenuProvider {
    @JvmField
    var binding: n_2? = null
    @JvmField
    var progressBinding: LoadingOverlayBinding? = null
    @JvmField
    var viewModel: WatchFaceViewModel? = null
    @JvmField
    var pagerAdapter: WatchFacePagerAdapter? = null
    @JvmField
    var pageCallback: com2_2? = null

    /**
     * Status bar color saved by collapseAppBar before it tints the bar, and written back by
     * expandAppBar.
     */
    @JvmField
    var statusBarColor = 0
    /**
     * Handle of the running ZIP import; onDestroyView cancels it with interruption, and the import
     * loop stops as soon as this is null or cancelled.
     */
    @JvmField
    var exportFuture: Future<*>? = null
    /**
     * Value returned by TransitionUtils.showLoadingOverlay when a ZIP import starts.
     */
    @JvmField
    var progressNoticeTime = 0L

    /**
     * Falls back to the current time when the preference was never written, so an unset value
     * reads as "now".
     */
    val lastTime: Long
        get() = getSharedPrefs().getLong(PREF_KEY_INDEX_LAST_TIME, System.currentTimeMillis())

    val layoutColumns: Int
        get() {
            val layout = getSharedPrefs().getString(PREF_WATCH_FACE_LAYOUT, "COLUMNS_2")
            // Any stored value other than "COLUMNS_3", including a missing one, gives two columns.
            return if ("COLUMNS_3" == layout) 3 else 2
        }

    /**
     * Of the three ad kinds, only interstitials are turned on for this screen.
     */
    override fun isNativeEnabled(): Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = true

    /**
     * Undoes lockUi: clears the keep-screen-on and not-touchable window flags, re-enables swiping,
     * tabs and activity menu items, then shows the floating buttons that belong to the current
     * page.
     */
    fun restoreUi() {
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The window flags are cleared even when the view is gone; only the view work is skipped.
        val binding = this.binding ?: return
        (binding.super_ as ViewPager2).setUserInputEnabled(true)
        setTabsEnabled(pagerAdapter!!, true)
        val activity = requireActivity() as MainActivity
        activity.setMenuItemsEnabled(true)
        // Show the floating action buttons of the current page
        if (isViewActive() && this.binding != null && isViewActive()) {
            val currentBinding = this.binding!!
            // Page 1 shows only the package__2 button, page 2 shows both buttons, and pages 0 and
            // 3 show none.
            if ((currentBinding.super_ as ViewPager2).getCurrentItem() == 1) {
                (currentBinding.package__2 as ExtendedFloatingActionButton).show()
                return
            }
            if ((currentBinding.super_ as ViewPager2).getCurrentItem() == 2) {
                (currentBinding.import_ as ExtendedFloatingActionButton).show()
                (currentBinding.package__2 as ExtendedFloatingActionButton).show()
            }
        }
    }

    /**
     * Reports whether the check, custom or editor page is showing its progress view; the later
     * pages are checked only while no earlier one matched. The resource page is not checked. A
     * page whose view lacks R.id.progress throws on the non-null assertion.
     */
    fun hasVisibleProgress(): Boolean {
        val pagerAdapter = this.pagerAdapter ?: return false

        var result = false
        val mainRef = pagerAdapter.mainFragmentRef
        if (mainRef != null && mainRef.get() != null) {
            (mainRef.get() as WatchFaceCheckFragment).view?.let { view ->
                if (view.findViewById<View>(R.id.progress)!!.visibility == View.VISIBLE) {
                    result = true
                }
            }
        }
        if (!result) {
            val filterRef = pagerAdapter.filterFragmentRef
            if (filterRef != null && filterRef.get() != null) {
                (filterRef.get() as WatchFaceCustomFragment).view?.let { view ->
                    if (view.findViewById<View>(R.id.progress)!!.visibility == View.VISIBLE) {
                        result = true
                    }
                }
            }
        }
        if (!result) {
            val editRef = pagerAdapter.editFragmentRef
            if (editRef != null && editRef.get() != null) {
                (editRef.get() as WatchFaceEditorFragment).view?.let { view ->
                    if (view.findViewById<View>(R.id.progress)!!.visibility == View.VISIBLE) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * Shrinks the app bar to the toolbar height plus the top system-bar inset in one animated
     * transition, tints the status bar, pins the pager below the bar, and blocks swiping, tabs and
     * bottom navigation. Example: a 168 px toolbar with a 72 px inset gives a 240 px bar and a 240
     * px pager top margin.
     */
    fun collapseAppBar() {
        val binding = this.binding ?: return
        statusBarColor = requireActivity().window.statusBarColor
        requireActivity().window.statusBarColor =
            MaterialColors.getColor(binding.throws_ as CoordinatorLayout, MaterialR.attr.colorSurfaceContainer)
        (binding.extends_ as CollapsingToolbarLayout).contentScrim
        (binding.default_ as AppBarLayout).height
        val appBar = binding.default_ as AppBarLayout
        // Root insets exist only while the view is attached, so this must run on an attached view
        // or the assertion throws.
        val insets = ViewCompat.getRootWindowInsets(appBar)!!.getInsets(WindowInsetsCompat.Type.systemBars())
        val collapsedHeight = (binding.while_ as MaterialToolbar).height + insets.top
        val duration = TransitionUtils.collapseDuration(context)
        val context = context
        // The accelerate interpolator is resolved from the theme once and cached on
        // TransitionUtils, with a fallback easing if the theme does not define one.
        if (TransitionUtils.spareInterpolator == null) {
            TransitionUtils.spareInterpolator = MotionUtils.resolveThemeInterpolator(
                context!!.applicationContext,
                MaterialR.attr.motionEasingStandardAccelerateInterpolator,
                FallbackInterpolator(0)
            )
        }
        val interpolator = TransitionUtils.spareInterpolator
        val transitionSet = TransitionGroup()
        // Ordering 0 runs the fade, bounds change and transform together rather than one after
        // another.
        transitionSet.setOrdering(0)
        val fade = MaterialFade()
        fade.secondaryAnimatorProvider = null
        transitionSet.addTransition(fade)
        transitionSet.addTransition(ResizeTransition())
        transitionSet.addTransition(SiblingOffsetTransition())
        val durationMs = duration.toLong()
        transitionSet.setDuration(durationMs)
        transitionSet.setInterpolator(interpolator)
        // The transition has to start before the layout changes below, so it captures the old
        // bounds and animates to the new ones.
        TransitionManager.beginDelayedTransition(binding.finally_ as CoordinatorLayout, transitionSet)
        val layoutParams = (binding.default_ as AppBarLayout).layoutParams
        layoutParams.height = collapsedHeight
        (binding.default_ as AppBarLayout).layoutParams = layoutParams
        (binding.extends_ as CollapsingToolbarLayout).translationY = -insets.top.toFloat()
        (binding.extends_ as CollapsingToolbarLayout).visibility = View.INVISIBLE
        val layoutParams2 = (binding.super_ as ViewPager2).layoutParams as CoordinatorLayout.LayoutParams
        // Removing the scrolling behavior stops the app bar from placing the pager; the explicit
        // top margin places it instead.
        layoutParams2.behavior = null
        layoutParams2.topMargin = collapsedHeight
        (binding.super_ as ViewPager2).layoutParams = layoutParams2
        (binding.super_ as ViewPager2).setUserInputEnabled(false)
        setTabsEnabled(pagerAdapter!!, false)
        (requireActivity() as MainActivity).setNavigationVisible(false)
        if (isViewActive() && !hasVisibleProgress()) {
            // When no page shows progress, follow-up action 2 runs after the same duration as the
            // animation.
            view!!.postOnAnimationDelayed(MainFragmentAction(this, 2), durationMs)
        }
    }

    /**
     * Reverses collapseAppBar. With skipAnimation true, as in onDestroyView, only the saved status
     * bar color is written back; the layout, swiping, tabs and navigation stay as they are.
     */
    fun expandAppBar(skipAnimation: Boolean) {
        val binding = this.binding
        if (isViewActive() && binding != null) {
            if (!skipAnimation) {
                try {
                    val duration = TransitionUtils.expandDuration(context)
                    val context = context
                    // Same one-time theme lookup as in collapseAppBar, but for the decelerate
                    // interpolator, cached in a separate slot.
                    if (TransitionUtils.secondSpareInterpolator == null) {
                        TransitionUtils.secondSpareInterpolator = MotionUtils.resolveThemeInterpolator(
                            context!!.applicationContext,
                            MaterialR.attr.motionEasingStandardDecelerateInterpolator,
                            FallbackInterpolator(2)
                        )
                    }
                    val interpolator = TransitionUtils.secondSpareInterpolator
                    val transitionSet = TransitionGroup()
                    transitionSet.setOrdering(0)
                    val fade = MaterialFade()
                    fade.secondaryAnimatorProvider = null
                    transitionSet.addTransition(fade)
                    transitionSet.addTransition(ResizeTransition())
                    transitionSet.addTransition(SiblingOffsetTransition())
                    transitionSet.setDuration(duration.toLong())
                    transitionSet.setInterpolator(interpolator)
                    transitionSet.addListener(FragmentTransitionListener(this, 1))
                    TransitionManager.beginDelayedTransition(binding.finally_ as CoordinatorLayout, transitionSet)
                    run {
                        val layoutParams = (binding.default_ as AppBarLayout).layoutParams
                        // WRAP_CONTENT lets the app bar return to its natural height instead of
                        // the collapsed pixel value.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        (binding.default_ as AppBarLayout).layoutParams = layoutParams
                    }
                    (binding.extends_ as CollapsingToolbarLayout).visibility = View.VISIBLE
                    (binding.extends_ as CollapsingToolbarLayout).translationY = 0f
                    run {
                        val layoutParams2 =
                            (binding.super_ as ViewPager2).layoutParams as CoordinatorLayout.LayoutParams
                        // The scrolling behavior is restored and the margin reset, so the app bar
                        // again positions the pager.
                        layoutParams2.behavior = AppBarLayout.ScrollingViewBehavior()
                        layoutParams2.topMargin = 0
                        (binding.super_ as ViewPager2).layoutParams = layoutParams2
                    }
                } catch (e: Exception) {
                    AppContext.instance.logError("WatchFaceMainFragment", e)
                }
                (binding.super_ as ViewPager2).setUserInputEnabled(true)
                setTabsEnabled(pagerAdapter!!, true)
                val activity = requireActivity() as MainActivity
                activity.setNavigationVisible(true)
                if (isViewActive() && !hasVisibleProgress()) {
                    // Follow-up action 3 runs after a fixed 600 ms when no page shows progress.
                    view!!.postOnAnimationDelayed(MainFragmentAction(this, 3), 600L)
                }
            }
            requireActivity().window.statusBarColor = statusBarColor
        }
    }

    /**
     * Keeps the screen on and blocks swiping, tab taps, activity menu items and both floating
     * buttons while a long operation runs; restoreUi reverses each step.
     */
    fun lockUi() {
        val binding = this.binding ?: return
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (binding.super_ as ViewPager2).setUserInputEnabled(false)
        setTabsEnabled(pagerAdapter!!, false)
        val activity = requireActivity() as MainActivity
        activity.setMenuItemsEnabled(false)
        // Hide the floating action buttons
        if (isViewActive()) {
            (binding.import_ as ExtendedFloatingActionButton).hide()
            (binding.package__2 as ExtendedFloatingActionButton).hide()
        }
    }

    /**
     * Enables or disables the four tab views; tabs whose reference is missing or already collected
     * are skipped, so this works with both the two-page and four-page layouts.
     */
    private fun setTabsEnabled(pagerAdapter: WatchFacePagerAdapter, isEnabled: Boolean) {
        val firstTab = pagerAdapter.firstTabRef
        if (firstTab != null && firstTab.get() != null) {
            (firstTab.get() as TabLayout.Tab).view.isEnabled = isEnabled
        }
        val secondTab = pagerAdapter.secondTabRef
        if (secondTab != null && secondTab.get() != null) {
            (secondTab.get() as TabLayout.Tab).view.isEnabled = isEnabled
        }
        val thirdTab = pagerAdapter.thirdTabRef
        if (thirdTab != null && thirdTab.get() != null) {
            (thirdTab.get() as TabLayout.Tab).view.isEnabled = isEnabled
        }
        val fourthTab = pagerAdapter.fourthTabRef
        if (fourthTab != null && fourthTab.get() != null) {
            (fourthTab.get() as TabLayout.Tab).view.isEnabled = isEnabled
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_app_bar_setting, menu)
    }

    /**
     * The layout item shows the icon and title that match the stored layout; "COLUMNS_2" is the
     * default, and any other stored value leaves the item unchanged.
     */
    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.menu_watch_face_layout) ?: return
        val layout = getSharedPrefs().getString(PREF_WATCH_FACE_LAYOUT, "COLUMNS_2")!!
        when (layout) {
            "COLUMNS_2" -> {
                item.setIcon(R.drawable.ic_baseline_grid_view_24)
                item.setTitle(getString(R.string.menu_text_watch_face_layout_full))
            }
            "COLUMNS_3" -> {
                item.setIcon(R.drawable.ic_baseline_apps_24)
                item.setTitle(getString(R.string.menu_text_watch_face_layout_compact))
            }
        }
    }

    /**
     * Items other than settings return true once their guards pass; a guard that fails returns
     * false. The settings item navigates only while the device is ready.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.getItemId()
        UiHelper.shouldAllowAction()
        if (itemId != R.id.menu_item_setting) {
            // The item with id 2131361861 stores the two-column layout, refreshes the menu so
            // onPrepareMenu updates its icon, and relays out the pages; it is refused while a page
            // shows progress.
            if (itemId == 2131361861) {
                if (hasVisibleProgress()) {
                    return false
                }
                if (1 != 0) {
                    getSharedPrefs().edit().putString(PREF_WATCH_FACE_LAYOUT, "COLUMNS_2").apply()
                    requireActivity().invalidateOptionsMenu()
                    refreshPages()
                } else {
                    try {
                        Snackbar.make(
                            view!!, resources.getIdentifier(
                                StringDecoder.decode(7, byteArrayOf()), "string", context!!.packageName
                            ), Snackbar.LENGTH_LONG
                        ).show()
                        return true
                    } catch (ignored: Exception) {
                    }
                }
            } else if (itemId == 2131361862) {
                if (hasVisibleProgress()) {
                    return false
                }
                if (1 == 0) {
                    try {
                        Snackbar.make(
                            view!!, resources.getIdentifier(
                                StringDecoder.decode(7, byteArrayOf()), "string", context!!.packageName
                            ), Snackbar.LENGTH_LONG
                        ).show()
                        return true
                    } catch (ignored: Exception) {
                        return true
                    }
                }
                getSharedPrefs().edit().putString(PREF_WATCH_FACE_LAYOUT, "COLUMNS_3").apply()
                requireActivity().invalidateOptionsMenu()
                refreshPages()
            } else if (itemId == 2131361945) {
                if (!DeviceState.isReady() || hasVisibleProgress()) {
                    return false
                }
                if ((binding!!.super_ as ViewPager2).getCurrentItem() == 1) {
                    val fragment = pagerAdapter!!.filterFragmentRef!!.get() as WatchFaceCustomFragment
                    val activity = requireActivity()
                    ActionModeHelper.startActionMode(fragment, activity)
                    return true
                }
                if ((binding!!.super_ as ViewPager2).getCurrentItem() == 2) {
                    val fragment = pagerAdapter!!.editFragmentRef!!.get() as WatchFaceEditorFragment
                    val activity = requireActivity()
                    ActionModeHelper.startActionMode(fragment, activity)
                    return true
                }
            } else {
                // The add item needs a ready device and no visible progress.
                if (itemId != R.id.action_add || !DeviceState.isReady() || hasVisibleProgress()) {
                    return false
                }
                if (1 == 0) {
                    try {
                        Snackbar.make(
                            view!!, resources.getIdentifier(
                                StringDecoder.decode(7, byteArrayOf()), "string", context!!.packageName
                            ), Snackbar.LENGTH_LONG
                        ).show()
                        return false
                    } catch (ignored: Exception) {
                        return false
                    }
                }
                try {
                    if (0 != (activity!!.packageManager.getApplicationInfo(
                            activity!!.packageName, 0
                        ).flags and ApplicationInfo.FLAG_DEBUGGABLE)
                    ) {
                        activity!!.javaClass
                            .getMethod(StringDecoder.decode(6, byteArrayOf()))
                            .invoke(activity)
                    }
                } catch (ignored: Exception) {
                }
                val viewPager = binding!!.super_ as ViewPager2
                // The ZIP picker opens only on pages 1 and 2.
                if (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // The type stays broad, and EXTRA_MIME_TYPES limits the picker to
                    // application/zip entries.
                    intent.type = "*/*"
                    val mimeTypes = arrayOf(MediaType.ZIP.toString())
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    try {
                        startActivityForResult(intent, REQUEST_CODE_OPEN_ZIP_FILE)
                    } catch (ignored: ActivityNotFoundException) {
                        // If no activity handles ACTION_OPEN_DOCUMENT directly, the same intent
                        // goes through a chooser; the result still arrives under
                        // REQUEST_CODE_OPEN_ZIP_FILE.
                        startActivityForResult(
                            Intent.createChooser(intent, null), REQUEST_CODE_OPEN_ZIP_FILE
                        )
                    }
                }
            }
            return true
        }
        if (DeviceState.isReady()) {
            try {
                val navController = NavHostFragment.findNavController(this)
                // The nav controller is first moved to the watch-face destination, unless it is
                // already there or at destination 2131363559, so that the settings sheet action
                // has a valid origin.
                if (navController.currentDestination!!.id != R.id.navigation_fragment_watch_face
                    && navController.currentDestination!!.id != 2131363559
                ) {
                    navController.navigate(R.id.navigation_fragment_watch_face, null, null, null)
                }
                navController.navigate(R.id.action_navigation_fragment_watch_face_to_bottom_sheet_watch_face_setting, bundleOf(), null, null)
                return true
            } catch (e: Exception) {
                Log.e("", "WatchFaceMainFragment.onOptionsItemSelected() ", e)
                return false
            }
        }
        return false
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * Gets the fragment-scoped ViewModel, inflates the layout and looks up each required child in
     * turn. The view pager, tab layout, toolbar and floating buttons are stored in the binding;
     * the toolbar image, stub and pager header are only required to exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )[WatchFaceViewModel::class.java]
        val rootView = inflater.inflate(
            R.layout.fragment_watch_face_main, container, false
        )

        // Every required child view must be present; the first missing one is reported.
        var missingId = R.id.app_bar
        run {
            val appBar = ViewFinder.findChildViewById(missingId, rootView) as AppBarLayout?
                ?: return@run
            missingId = R.id.collapsing_toolbar_image
            ViewFinder.findChildViewById(missingId, rootView) as AppCompatImageView?
                ?: return@run
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar =
                ViewFinder.findChildViewById(missingId, rootView) as CollapsingToolbarLayout?
                    ?: return@run
            // The root itself must be a CoordinatorLayout, otherwise the cast throws; it fills two
            // slots of the binding.
            val coordinatorLayout = rootView as CoordinatorLayout
            missingId = R.id.view_pager
            val viewPager = ViewFinder.findChildViewById(missingId, rootView) as ViewPager2?
                ?: return@run
            missingId = R.id.stub_progress
            ViewFinder.findChildViewById(missingId, rootView) as ViewStub?
                ?: return@run
            missingId = R.id.pagerHeader
            val includedView = ViewFinder.findChildViewById(missingId, rootView)
                ?: return@run
            IncludedLayoutBinding.bind(includedView)
            missingId = R.id.tab_layout
            val tabLayout = ViewFinder.findChildViewById(missingId, rootView) as TabLayout?
                ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(missingId, rootView) as MaterialToolbar?
                ?: return@run
            missingId = R.id.fab_left
            val fabLeft =
                ViewFinder.findChildViewById(missingId, rootView) as ExtendedFloatingActionButton?
                    ?: return@run
            missingId = R.id.fab_right
            val fabRight =
                ViewFinder.findChildViewById(missingId, rootView) as ExtendedFloatingActionButton?
                    ?: return@run
            binding =
                n_2(
                    coordinatorLayout,
                    appBar,
                    collapsingToolbar,
                    coordinatorLayout,
                    viewPager,
                    tabLayout,
                    toolbar,
                    fabLeft,
                    fabRight
                )
            // This return leaves onCreateView; reaching the throw below means one of the lookups
            // returned null.
            return coordinatorLayout
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /**
     * Order matters: the app bar and window state are restored first, while restoreUi can still
     * use pagerAdapter; the import is cancelled; listeners are detached; and only after super the
     * weak page references are cleared and the adapter is detached from the pager.
     */
    override fun onDestroyView() {
        expandAppBar(true)
        restoreUi()
        val future = exportFuture
        if (future != null) {
            // Cancelling with interruption makes the import loop see an interrupted thread or a
            // cancelled future after its current entry, delete the temp ZIP and stop.
            future.cancel(true)
            exportFuture = null
        }
        val binding = this.binding
        if (binding != null) {
            val callback = pageCallback
            if (callback != null) {
                (binding.super_ as ViewPager2).unregisterOnPageChangeCallback(callback)
                pageCallback = null
            }
            (binding.import_ as ExtendedFloatingActionButton).setOnClickListener(null)
            (binding.package__2 as ExtendedFloatingActionButton).setOnClickListener(null)
        }
        super.onDestroyView()
        val pagerAdapter = this.pagerAdapter
        if (pagerAdapter != null) {
            pagerAdapter.mainFragmentRef?.let {
                it.clear()
                pagerAdapter.mainFragmentRef = null
            }
            pagerAdapter.filterFragmentRef?.let {
                it.clear()
                pagerAdapter.filterFragmentRef = null
            }
            pagerAdapter.editFragmentRef?.let {
                it.clear()
                pagerAdapter.editFragmentRef = null
            }
            pagerAdapter.resourceFragmentRef?.let {
                it.clear()
                pagerAdapter.resourceFragmentRef = null
            }
            this.pagerAdapter = null
        }
        (this.binding!!.super_ as ViewPager2).setAdapter(null)
        this.binding = null
        progressBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu provider is tied to the view lifecycle, so its items appear from STARTED and
        // are removed with the view.
        setupView(view, savedInstanceState, true, -1, true)
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.STARTED)

        // Background action 0 runs on the shared executor as soon as the view exists.
        AppContext.instance.executor.execute(MainFragmentAction(this, 0))

        // Four pages when the device supports them, otherwise two
        val pagerAdapter = WatchFacePagerAdapter(this)
        // Four pages when the connected device supports watch-face editing, otherwise only the
        // first two.
        pagerAdapter.count = 4
        if (!ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities().supportsWatchFaceEditing()) {
            pagerAdapter.count = 2
        }

        // Page fragments the child fragment manager already holds, such as ones restored after
        // recreation, are linked back into the new adapter so the weak-reference lookups find
        // them.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is WatchFaceCheckFragment) {
                pagerAdapter.mainFragmentRef =
                    WeakReference(fragment)
            } else if (fragment is WatchFaceCustomFragment) {
                pagerAdapter.filterFragmentRef =
                    WeakReference(fragment)
            } else if (fragment is WatchFaceEditorFragment) {
                pagerAdapter.editFragmentRef =
                    WeakReference(fragment)
            } else if (fragment is WatchFaceMoreFragment) {
                pagerAdapter.resourceFragmentRef =
                    WeakReference(fragment)
            }
        }
        this.pagerAdapter = pagerAdapter

        val binding = this.binding!!
        val viewPager = binding.super_ as ViewPager2
        viewPager.adapter = pagerAdapter
        val childAt = viewPager.getChildAt(0)
        if (childAt is RecyclerView) {
            // The RecyclerView inside ViewPager2 caches as many item views as there are pages, so
            // pages keep their views while the user switches tabs.
            childAt.setItemViewCacheSize(pagerAdapter.count)
        }
        viewPager.offscreenPageLimit = 1
        viewPager.setPageTransformer(AdEventHandler())
        val callback = com2_2(this, 3)
        pageCallback = callback
        viewPager.registerOnPageChangeCallback(callback)

        // The mediator builds the tabs from the adapter; both flags are true, so tabs refresh when
        // the adapter changes and tab selection scrolls smoothly.
        TabLayoutMediator(binding.throw_ as TabLayout, viewPager, true, true, MultiCallback(this, 8)).attach()

        val backCallback = BackPressCallback(3, this, false)
        // Registered with the view lifecycle owner, so the back callback is removed together with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        (binding.import_ as ExtendedFloatingActionButton).setOnClickListener(WatchFaceMainClickListener(this, 0))
        (binding.package__2 as ExtendedFloatingActionButton).setOnClickListener(WatchFaceMainClickListener(this, 1))

        // Arguments are read by hand into WatchFaceMainFragmentArgs: "label" defaults to
        // R.string.watch_faces and "tabIndex" defaults to 0. The assertion requires an arguments
        // bundle.
        val bundle: Bundle = arguments!!
        val args = WatchFaceMainFragmentArgs()
        val argumentsMap = args.arguments
        bundle.classLoader = WatchFaceMainFragmentArgs::class.java.classLoader
        if (bundle.containsKey("label")) {
            argumentsMap.put("label", bundle.getInt("label"))
        } else {
            argumentsMap.put("label", R.string.watch_faces)
        }
        if (bundle.containsKey("tabIndex")) {
            argumentsMap.put("tabIndex", bundle.getInt("tabIndex"))
        } else {
            argumentsMap.put("tabIndex", 0)
        }
        // Open the requested tab once
        val tabIndex: Int = args.getTabIndex()
        // A requested tab opens only if it is non-zero and within the page count; for example,
        // tabIndex 3 with two pages is ignored because 1 >= 3 fails. The arguments are cleared so
        // the jump happens only once, and it is posted after 2 seconds.
        if (tabIndex != 0 && pagerAdapter.count - 1 >= tabIndex) {
            arguments!!.clear()
            viewPager.postDelayed(WatchFaceUpdateRunnable(this, tabIndex, 0), 2000L)
        }
    }

    /**
     * Tells each live page to rebuild its grid after a column change; pages without a live
     * fragment are skipped, and the resource page is not touched.
     */
    private fun refreshPages() {
        val pagerAdapter = this.pagerAdapter ?: return
        val mainRef = pagerAdapter.mainFragmentRef
        if (mainRef != null && mainRef.get() != null) {
            (mainRef.get() as WatchFaceCheckFragment).computePageBounds()
        }
        val filterRef = pagerAdapter.filterFragmentRef
        if (filterRef != null && filterRef.get() != null) {
            (filterRef.get() as WatchFaceCustomFragment).updateLayout()
        }
        val editRef = pagerAdapter.editFragmentRef
        if (editRef != null && editRef.get() != null) {
            (editRef.get() as WatchFaceEditorFragment).setupList()
        }
    }

    private fun showImportError() {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(view!!, R.string.error_invalid_watch_face_zip_file, 0).show()
    }

    /**
     * A cancelled pick or an empty result does nothing. ZIP files are imported in the background;
     * DAT and BIN files are checked, copied into the watch-face folder on the main thread and
     * reported to the page that lists them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (resultData == null) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_OPEN_ZIP_FILE -> {
                val uri = resultData.data
                try {
                    // The cursor is closed by use; a missing DISPLAY_NAME column makes getString
                    // throw, and the catch below reports an import error.
                    activity!!.contentResolver.query(uri!!, null, null, null, null, null).use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            val displayName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            // Only the display name's extension is checked here, against
                            // WatchFaceManager.zipExtension; the contents are examined during the
                            // import.
                            if (Files.getFileExtension(displayName) != WatchFaceManager.zipExtension) {
                                showImportError()
                                return
                            }
                            progressNoticeTime = TransitionUtils.showLoadingOverlay(this, R.drawable.ic_watch_face_import, R.string.watch_face_importing)
                            if (binding != null) {
                                // The overlay binding is created once from the stub view and
                                // reused on later imports, then reset to a determinate bar at 0.
                                if (progressBinding == null) {
                                    val stubView = view!!.findViewById<View>(R.id.stub_progress)
                                    if (stubView != null) {
                                        progressBinding = LoadingOverlayBinding.bind(stubView)
                                    }
                                }
                                val progressBinding = this.progressBinding
                                if (progressBinding != null) {
                                    (progressBinding.progress as LinearProgressIndicator).setProgressCompat(0, false)
                                    (progressBinding.progress as LinearProgressIndicator).isIndeterminate = false
                                }
                            }
                            // The Future is stored after submit returns; the import loop reads it
                            // after each entry to decide whether to continue.
                            exportFuture = AppContext.instance.executor
                                .submit(Runnable {
                                    importZipFile(
                                        this,
                                        uri,
                                        displayName
                                    )
                                })
                        }
                    }
                } catch (e: Exception) {
                    AppContext.instance.logError("WatchFaceMainFragment", e)
                    showImportError()
                }
            }
            // A DAT pick must have no extension and must fit below the 12 MiB limit; it is written
            // under its display name and previewed, and the editor page then persists its list.
            REQUEST_CODE_OPEN_DAT_FILE -> {
                val uri = resultData.data
                try {
                    activity!!.contentResolver.query(uri!!, null, null, null, null, null).use { cursor ->
                        requireActivity().contentResolver.openInputStream(uri).use { fin ->
                            if (cursor != null && cursor.moveToFirst()) {
                                val displayName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                if (Files.getFileExtension(displayName) == "") {
                                    // The limited stream reads at most MAX_DAT_FILE_SIZE bytes, so
                                    // a size equal to the limit means the file was at least that
                                    // large. For example, reading 12,582,912 bytes fails the check
                                    // below.
                                    val data = ByteStreams.toByteArray(ByteStreams.limit(fin!!, MAX_DAT_FILE_SIZE.toLong()))
                                    if (data.size < MAX_DAT_FILE_SIZE) {
                                        // fileInDir rejects a display name that would land outside
                                        // the watch-face folder, and the catch reports that as an
                                        // import error.
                                        val newFile =
                                            fileInDir(
                                                WatchFaceManager.getWatchFaceDir(),
                                                displayName
                                            )
                                        Files.write(data, newFile)
                                        WatchFaceManager.createPreviewFromTbwf(newFile)
                                        val editRef = pagerAdapter!!.editFragmentRef
                                        if (editRef != null && editRef.get() != null) {
                                            (editRef.get() as WatchFaceEditorFragment).persistWatchFaces()
                                        }
                                    } else {
                                        showImportError()
                                    }
                                } else {
                                    showImportError()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    showImportError()
                    AppContext.instance.logError("WatchFaceMainFragment", e)
                }
            }
            // A BIN pick must have the "bin" extension, be below 5 MiB and be accepted by the
            // connected device's protocol as a watch-face file; only then is it stored, previewed
            // and reloaded on the custom page.
            REQUEST_CODE_OPEN_BIN_FILE -> {
                val uri = resultData.data
                try {
                    activity!!.contentResolver.query(uri!!, null, null, null, null, null).use { cursor ->
                        requireActivity().contentResolver.openInputStream(uri).use { fin ->
                            if (cursor != null && cursor.moveToFirst()) {
                                val displayName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                if ("bin" == Files.getFileExtension(displayName)) {
                                    // Same truncation check as the DAT case: a read of exactly
                                    // 5,242,880 bytes is rejected.
                                    val data = ByteStreams.toByteArray(ByteStreams.limit(fin!!, MAX_RAW_FILE_SIZE.toLong()))
                                    if (data.size < MAX_RAW_FILE_SIZE) {
                                        // Only files the connected device accepts are stored
                                        if ((ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities()
                                                .getDeviceInfo() as BandProtocol)
                                                .handleResponse(FileType.WATCH_FACE, data) == ResultCode.VALID
                                        ) {
                                            val newFile =
                                                fileInDir(
                                                    WatchFaceManager.getWatchFaceDir(),
                                                    displayName
                                                )
                                            Files.write(data, newFile)
                                            WatchFaceManager.createPreviewFromTbwf(newFile)
                                            val filterRef = pagerAdapter!!.filterFragmentRef
                                            if (filterRef != null && filterRef.get() != null) {
                                                (filterRef.get() as WatchFaceCustomFragment).reloadWatchFaces()
                                            }
                                        } else {
                                            showImportError()
                                        }
                                    } else {
                                        showImportError()
                                    }
                                } else {
                                    showImportError()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    showImportError()
                    AppContext.instance.logError("WatchFaceMainFragment", e)
                }
            }
        }
    }

    companion object {
        /**
         * 5 MiB is 5,242,880 bytes and 12 MiB is 12,582,912 bytes; files must be strictly smaller.
         */
        private const val MAX_RAW_FILE_SIZE = 5 * 1024 * 1024
        private const val MAX_DAT_FILE_SIZE = 12 * 1024 * 1024

        /**
         * Request codes for the picker results; only the ZIP code is started in this class.
         */
        private const val REQUEST_CODE_OPEN_BIN_FILE = 1
        private const val REQUEST_CODE_OPEN_DAT_FILE = 2
        private const val REQUEST_CODE_OPEN_ZIP_FILE = 3

        private const val PREF_WATCH_FACE_LAYOUT = "pref_watch_face_layout"
        private const val PREF_KEY_INDEX_LAST_TIME = "pref_key_watch_face_index_last_time"

        /**
         * Builds a file in dir and throws IOException unless its canonical parent is exactly dir.
         * "../x" resolves outside dir and "a/b" resolves one level too deep, so both are rejected.
         * A null name makes the File constructor throw NullPointerException.
         */
        private fun fileInDir(dir: File, name: String?): File {
            val file = File(dir, name)
            if (file.canonicalFile.parentFile != dir.canonicalFile) {
                throw IOException("Invalid file name: $name")
            }
            return file
        }

        /**
         * Runs on the executor. It copies the picked ZIP into a temp cache folder, counts its
         * entries for the progress bar, then streams the entries and writes the ones with no
         * extension or a "bin" extension into the watch-face folder, posting progress and a final
         * result type to the main handler.
         */
        @JvmStatic
        fun importZipFile(owner: WatchFaceMainFragment, uri: Uri, filename: String?) {
            try {
                owner.requireActivity().contentResolver.openInputStream(uri).use { fin ->
                    val watchFaceDir = WatchFaceManager.getWatchFaceDir()
                    if (!watchFaceDir.exists()) {
                        watchFaceDir.mkdirs()
                    }
                    val tempDir =
                        File(
                            AppContext.instance.externalCacheDir,
                            WatchFaceManager.tempDirName
                        )
                    if (!tempDir.exists()) {
                        tempDir.mkdirs()
                    }
                    val zipFile = fileInDir(tempDir, filename)
                    // REPLACE_EXISTING overwrites a leftover temp copy with the same name from an
                    // earlier import.
                    java.nio.file.Files.copy(fin, zipFile.toPath(), StandardCopyOption.REPLACE_EXISTING)

                    // Entry count drives the progress percentage.
                    val zFile = ZipFile(zipFile)
                    val entryCount = zFile.size()
                    zFile.close()
                    // Action 4 is posted after the copy and count succeed and before any entry is
                    // read.
                    AppContext.instance.handler.post(MainFragmentAction(owner, 4))

                    var binCount = 0
                    var noExtensionCount = 0
                    try {
                        ZipInputStream(
                            BufferedInputStream(FileInputStream(zipFile), 32 * 1024)
                        ).use { zin ->
                            var progress = 0
                            while (true) {
                                val entry = zin.nextEntry
                                // An empty archive also ends here, before the progress division,
                                // so a zero entry count never reaches it.
                                if (entry == null) {
                                    zipFile.delete()
                                    break
                                }
                                val fn = entry.getName()
                                val extension = Files.getFileExtension(fn)
                                if ("" == extension || "bin" == extension) {
                                    val file = File(watchFaceDir, fn)
                                    // Newer local files are kept.
                                    var canOverride = !(file.exists() && file.lastModified() > entry.time)
                                    // Entries resolving outside the watch face folder are skipped.
                                    if (!file.canonicalPath.startsWith(watchFaceDir.canonicalPath + File.separator)) {
                                        canOverride = false
                                    }
                                    // Parent folders are not created, so an entry in a subfolder
                                    // is written only if that folder already exists.
                                    if (entry.isDirectory || !file.parentFile!!.exists()) {
                                        canOverride = false
                                    }
                                    if (canOverride) {
                                        try {
                                            // Each written file gets the entry's timestamp, so a
                                            // later import of the same archive treats it as not
                                            // newer and overwrites it. It is counted only after
                                            // the copy and preview complete; a failed entry is
                                            // logged and the loop continues.
                                            FileOutputStream(file).use { fout ->
                                                ByteStreams.copy(
                                                    zin,
                                                    fout
                                                )
                                                file.setLastModified(entry.time)
                                                WatchFaceManager.createPreviewFromTbwf(file)
                                                if ("" == extension) {
                                                    noExtensionCount++
                                                } else if ("bin" == extension) {
                                                    binCount++
                                                }
                                            }
                                        } catch (e: Exception) {
                                            AppContext.instance.logError(
                                                "WatchFaceMainFragment.REQUEST_CODE_OPEN_ZIP_FILE: $filename", e
                                            )
                                        }
                                    }
                                }
                                zin.closeEntry()
                                // Progress counts every entry, including skipped ones. For
                                // example, the 3rd of 8 entries posts 3 * 100 / 8 = 37.5,
                                // truncated to 37. An interrupted thread or a null or cancelled
                                // future deletes the temp ZIP and ends the loop.
                                if (!Thread.currentThread().isInterrupted) {
                                    val future = owner.exportFuture
                                    if (future != null && !future.isCancelled) {
                                        progress++
                                        AppContext.instance.handler.post(
                                            WatchFaceUpdateRunnable(owner, (progress * 100.0f / entryCount).toInt(), 2)
                                        )
                                        continue
                                    }
                                }
                                zipFile.delete()
                                owner.exportFuture = null
                                break
                            }
                        }
                    } catch (e: IOException) {
                        // A read error ends the import early; the finally block still reports what
                        // was written so far.
                        AppContext.instance.logError("WatchFaceMainFragment.REQUEST_CODE_OPEN_ZIP_FILE: $filename", e)
                    } finally {
                        // The result type is 1 when only BIN files were written, 2 when only files
                        // without an extension were written, and -1 when both kinds or none were
                        // written; for example, 2 BIN files and 0 others give 1. It is posted only
                        // while the view is active.
                        owner.exportFuture = null
                        if (owner.isViewActive()) {
                            val type: Int =
                                if (binCount > 0 && noExtensionCount == 0) {
                                    1
                                } else if (noExtensionCount > 0 && binCount == 0) {
                                    2
                                } else {
                                    -1
                                }
                            AppContext.instance.handler.post(WatchFaceUpdateRunnable(owner, type, 1))
                        }
                    }
                }
            } catch (e: Exception) {
                owner.exportFuture = null
                AppContext.instance.handler.post(MainFragmentAction(owner, 1))
                AppContext.instance.logError("WatchFaceMainFragment.REQUEST_CODE_OPEN_ZIP_FILE: $filename", e)
            }
        }
    }
}

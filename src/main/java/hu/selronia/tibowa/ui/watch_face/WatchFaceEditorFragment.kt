/*
 * Shows the saved watch faces as a selectable grid and overlays an editor card on it. It handles
 * export, deletion with undo, renaming and rewarded-ad results. setupList builds the grid and a
 * WatchFaceAdapter, and wires the adapter to a SelectionTracker observed by a
 * WatchFaceMenuUpdater. persistWatchFaces then submits a DispatchRunnable for the shared view
 * model to the app executor. Item callbacks (notifyState, notifyMode, notifyLevel) are posted to
 * the root view as ItemUpdateRunnable with codes 0, 1 and 2, and endTransition hides the editor
 * card and returns it to its grid item. Background work is held in loadFuture and exportFuture;
 * onDestroyView unhooks listeners, cancels work, recycles the adapter's bitmaps and clears binding
 * last.
 */
package hu.selronia.tibowa.ui.watch_face

import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.paging.k_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.common.io.Files
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.FragmentHost
import hu.selronia.tibowa.uimanager.TransitionUtils
import hu.selronia.tibowa.uimanager.UiHelper
import hu.selronia.tibowa.uimanager.WatchFaceManager
import app.util2.AppUtils
import app.device.AppContext
import hu.selronia.tibowa.ui.IabActivityAbstract
import app.device.StateListener
import app.device.StringDecoder
import app.ui.binding.WatchFaceListBinding
import tracker.SelectionListener
import tracker.SelectionTracker
import androidx.transition.TransitionManager
import app.device.ByteArrayUtils
import app.pulse.ItemDiffCallback
import app.pulse.ObserverDispatcher
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import java.util.stream.Collectors
import java.util.stream.StreamSupport

@SuppressLint("RestrictedApi")
class WatchFaceEditorFragment : AdFragment(), MenuProvider, StateListener, FragmentHost {

    /**
     * Shared with the parent WatchFaceMainFragment when it already has one, otherwise obtained
     * from a ViewModelProvider scoped to the parent in onCreateView; its watchFaces LiveData
     * drives the list.
     */
    @JvmField
    var viewModel: WatchFaceViewModel? = null
    /**
     * Non-null from onCreateView until the very end of onDestroyView, which is why most methods
     * test it before touching views.
     */
    @JvmField
    var binding: WatchFaceListBinding? = null
    /**
     * Built once by setupList and torn down in onDestroyView; getBinding, getNavigator and
     * getAdapter return null while it is absent.
     */
    @JvmField
    var adapter: WatchFaceAdapter? = null
    /**
     * Whenever set, it receives instanceof_(this, flag) with false from notifyState and true from
     * the teardown paths, and is then cleared; endTransition notifies it but keeps the reference.
     */
    @JvmField
    var pendingPagingListener: k_2? = null
    /**
     * Set in onCreateActionMode, cleared in onDestroyActionMode and finished in onDestroyView.
     */
    @JvmField
    var actionMode: ActionMode? = null
    /**
     * Cancelled with interruption and nulled both when the editor closes and when the view is
     * destroyed.
     */
    @JvmField
    var loadFuture: Future<*>? = null
    /**
     * Holds the ExportTask submitted by the export action; request 3 in onActivityResult reads its
     * result as a File, copies it out and deletes it.
     */
    @JvmField
    var exportFuture: Future<*>? = null

    /**
     * Selects every key in the current list; each list item is cast to Map.Entry and its key is
     * the selection key, and the adapter must exist or this throws.
     */
    override fun dismiss() {
        val currentAdapter: WatchFaceAdapter = adapter!!
        currentAdapter.selection.selectItems(currentAdapter.currentList.map { (it as Map.Entry<*, *>).key })
    }

    /**
     * Returning false leaves every app-bar menu item unconsumed here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    /**
     * Any pending listener is released with false and dropped before the update is posted, so it
     * is released at most once.
     */
    override fun notifyState(position: Int) {
        pendingPagingListener?.apply {
            instanceof_(this@WatchFaceEditorFragment, false)
            pendingPagingListener = null
        }

        if (isViewActive()) {
            // Posting defers the item update to the UI thread's queue; code 0 marks a state
            // change.
            view!!.post(ItemUpdateRunnable(this, position, 0))
        }
    }

    override fun notifyMode(position: Int) {
        if (isViewActive()) {
            // Same path as notifyState with code 1, but the pending listener is left untouched.
            view!!.post(ItemUpdateRunnable(this, position, 1))
        }
    }

    /**
     * Closes the editor panel; with [withTransition] the card returns to its list item through a
     * container transform.
     */
    fun endTransition(withTransition: Boolean) {
        // Unlike the other teardown paths, the listener is notified with true here but the
        // reference is kept.
        pendingPagingListener?.instanceof_(this, true)
        loadFuture?.run {
            this.cancel(true)
            loadFuture = null
        }
        val currentBinding = binding
        if (currentBinding != null) {
            // The toolbar fades to alpha 0 over the shared medium duration, and EditorEndAction
            // code 1 runs when the fade ends; the parent's app bar is expanded at the same time.
            val interpolatorLife: TimeInterpolator = TransitionUtils.getLinearInterpolator(context)
            val millis: Int = TransitionUtils.getSharedMediumDuration4(context)
            (currentBinding.toolbarBinding.rootView as View).animate().alpha(0f).setDuration(millis.toLong())
                .setInterpolator(interpolatorLife).withEndAction(EditorEndAction(this, 1)).start()
            (parentFragment as WatchFaceMainFragment).expandAppBar(false)
        }

        if (view != null) {
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // The holder whose card opened the editor; without it there is no list item to
                // return to, so the view swap is skipped.
                val viewHolder = currentAdapter.selectedHolder as WatchFaceViewHolder?

                if (viewHolder != null) {
                    val shouldUpdate: MaterialCardView = viewHolder.binding.cardView
                    val editorBinding: WatchFaceListBinding = binding!!

                    // Restores list mode: pull-to-refresh enabled, start/stop buttons shown,
                    // editor controls, subtitle and footer hidden.
                    editorBinding.refreshLayout.isEnabled = true
                    editorBinding.startButton.visibility = View.VISIBLE
                    editorBinding.stopButton.visibility = View.VISIBLE
                    editorBinding.controls.visibility = View.INVISIBLE
                    editorBinding.subtitle.visibility = View.INVISIBLE
                    editorBinding.footerButton.visibility = View.INVISIBLE

                    // The animation is used only while the holder is still bound; a position of -1
                    // (RecyclerView.NO_POSITION) means its item has left the adapter, and then the
                    // card simply disappears.
                    if (withTransition && (adapter!!.selectedHolder as WatchFaceViewHolder).bindingAdapterPosition > -1) {
                        try {
                            val transform: MaterialContainerTransform =
                                TransitionUtils.createContainerTransform(context, false)
                            transform.setStartView(editorBinding.card)
                            transform.setEndView(shouldUpdate)
                            transform.addTarget(shouldUpdate)
                            transform.setDrawingViewId(R.id.resource_list)
                            // beginDelayedTransition has to run before the visibility changes
                            // below so that the transform captures and animates them.
                            TransitionManager.beginDelayedTransition(editorBinding.root, transform)
                        } catch (e: Exception) {
                            // A failed transform is only logged; the visibility swap below still
                            // runs, just without animation.
                            AppContext.instance.logError("WatchFaceEditorFragment.endTransition() ", e)
                        }
                    }

                    // The overlay card is hidden and the real list item is shown again, so exactly
                    // one of the two is visible.
                    editorBinding.card.visibility = View.INVISIBLE
                    (adapter!!.selectedHolder as WatchFaceViewHolder).itemView.visibility = View.VISIBLE
                }
            }
        }
        // Cleared only at the end because the steps above still read selectedHolder.
        adapter?.run {
            this.selectedHolder = null
            this.selectedItem = null
        }
    }

    /**
     * Returns the adapter's owner, the WatchFaceMenuUpdater that observes the selection tracker.
     */
    override fun getNavigator(): SelectionListener? {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            return currentAdapter.owner as WatchFaceMenuUpdater?
        }
        return null
    }

    fun persistWatchFaces() {
        // the watch-face folder is named after the watch model (WatchFaceManager.getWatchFaceDir): none without one
        val s: String? = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities()?.toString()

        // Nothing happens without a capability string or with unmounted external storage, and no
        // error is reported; viewModel must be set once a string exists.
        if (!s.isNullOrEmpty()) {
            val currentViewModel: WatchFaceViewModel = viewModel!!
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // The DispatchRunnable runs off the main thread on the shared app executor.
                AppContext.instance.executor.execute(DispatchRunnable(currentViewModel, 1))
            }
        }
    }

    fun setupList() {
        if (binding != null) {
            // Column count comes from the parent. The layout manager is replaced only when it is
            // missing, is not a grid, or has another span count; for example, switching from 2 to
            // 3 columns installs a new GridLayoutManager(3), while an unchanged count keeps the
            // current one and its scroll state.
            val i1: Int = (parentFragment as WatchFaceMainFragment).layoutColumns
            val layoutManager: RecyclerView.LayoutManager? = binding!!.list.layoutManager

            if (layoutManager == null || layoutManager !is GridLayoutManager || layoutManager.spanCount != i1) {
                val gridLayoutManager = GridLayoutManager(activity, i1)
                gridLayoutManager.spanSizeLookup = WatchFaceSpanLookup(this, i1, 1)
                binding!!.list.layoutManager = gridLayoutManager
                binding!!.list.apply {
                    setHasFixedSize(true)
                    // Caches ten rows of offscreen views, for example 30 item views with 3
                    // columns.
                    setItemViewCacheSize(i1 * 10)
                }
            }
            // The adapter is built only once; later calls, such as pull-to-refresh, only trigger
            // the reload below.
            if (adapter == null) {
                val localCommand = ItemDiffCallback(20)
                val newAdapter = WatchFaceAdapter(localCommand, 1)

                // Held weakly so that the adapter cannot keep a destroyed fragment alive;
                // onDestroyView clears it.
                newAdapter.fragmentRef = WeakReference(this)
                val pagingListener = SelectionTracker()
                newAdapter.selection = pagingListener
                val dataLoader = WatchFaceMenuUpdater(newAdapter, 1)
                newAdapter.owner = dataLoader

                // The menu updater is registered as the tracker's observer, so selection changes
                // reach it.
                pagingListener.addObserver(dataLoader)
                // Corner radius is 128dp in pixels, rounded; for example, 256 at density 2.0.
                newAdapter.cornerRadius = Math.round(
                    UiHelper.dpToPx(128f, (newAdapter.fragmentRef.get() as WatchFaceEditorFragment).context)
                )
                // Both icons are rasterized into square bitmaps 16dp wide, for example 48 pixels
                // at density 3.0.
                val pixelOffset: Int = UiHelper.dpToPx(16f, context).toInt()
                val drawable: Drawable = AppUtils.loadDrawable((newAdapter.fragmentRef.get() as WatchFaceEditorFragment).context, R.drawable.ic_watch_face_checked)
                drawable.setBounds(Rect(0, 0, pixelOffset, pixelOffset))
                newAdapter.checkedIcon = UiHelper.drawableToBitmap(drawable)
                val drawable2: Drawable = AppUtils.loadDrawable((newAdapter.fragmentRef.get() as WatchFaceEditorFragment).context, R.drawable.ic_watch_face_favorite)
                // The favorite drawable is put into the enabled and checked state before
                // rasterizing, so the bitmap keeps that appearance.
                drawable2.setState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked))
                drawable2.setBounds(Rect(0, 0, pixelOffset, pixelOffset))
                val fragmentResources: Resources = (newAdapter.fragmentRef.get() as WatchFaceEditorFragment).resources
                val bitmap: Bitmap = UiHelper.drawableToBitmap(drawable2)
                newAdapter.placeholder = BitmapDrawable(fragmentResources, bitmap)
                adapter = newAdapter
                // PREVENT_WHEN_EMPTY delays restoring the saved scroll position until the adapter
                // has items.
                newAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                // Stable ids must be turned on before the adapter is attached below, because
                // RecyclerView rejects this change once the adapter has observers.
                adapter!!.setHasStableIds(true)
                binding!!.list.adapter = adapter

                val currentAdapter: WatchFaceAdapter = adapter!!
                val binder: SelectionTracker = currentAdapter.selection
                val dispatcher: WatchFaceAdapter.KeyProvider = currentAdapter.keyProvider
                val list: RecyclerView = binding!!.list
                // The tracker is bound only after the adapter is attached, linking adapter, key
                // provider and list.
                binder.bind(currentAdapter, dispatcher, list)
            }
            // Runs on every call, so each pull-to-refresh reloads the data.
            persistWatchFaces()
        }
    }

    override fun setActive(granted: Boolean) {
        // Marked as requested whatever the outcome; a grant also returns the layout to list mode,
        // and either way the footer button is re-enabled.
        adRequested = true
        val currentBinding = binding
        if (currentBinding != null) {
            if (granted) {
                currentBinding.startButton.visibility = View.VISIBLE
                currentBinding.stopButton.visibility = View.VISIBLE
                currentBinding.controls.visibility = View.INVISIBLE
                currentBinding.subtitle.visibility = View.INVISIBLE
                currentBinding.footerButton.run {
                    isEnabled = true
                    visibility = View.INVISIBLE
                }
                return
            }
            currentBinding.footerButton.isEnabled = true
        }
    }

    /**
     * Returns the adapter's selection tracker, not a view binding.
     */
    override fun getBinding(): SelectionTracker? {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            return currentAdapter.selection
        }
        return null
    }

    override fun onActionItemClicked(am: ActionMode, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_select_all -> {
                // Both actions are available only to premium users; other users get a snackbar and
                // the item counts as handled.
                if (IabActivityAbstract.isPremium()) {
                    prefs.isUnlocked()
                    // Export starts only with a non-empty selection and mounted storage; the
                    // future is kept for request 3, and the item reports false on every path here.
                    if (!adapter!!.selection.selected.isEmpty()
                        && "mounted" == Environment.getExternalStorageState()
                    ) {
                        ByteArrayUtils.notifyAction(this)
                        exportFuture = AppContext.instance.executor.submit(ExportTask(this, 1))
                        return false
                    }
                    return false
                }
                try {
                    // getIdentifier returns 0 when no string has that name, and getString(0) then
                    // throws, which the catch swallows so that no snackbar appears.
                    val identifier: Int = resources.getIdentifier(
                        StringDecoder.decode(7, byteArrayOf()), "string", requireContext().packageName
                    )
                    Snackbar.make(view!!, getString(identifier), Snackbar.LENGTH_LONG).show()
                    return true
                } catch (e: Exception) {
                    return true
                }
            }
            R.id.action_select_none -> {
                if (IabActivityAbstract.isPremium()) {
                    prefs.isUnlocked()
                    if (!adapter!!.selection.selected.isEmpty()) {
                        // Selected watch faces are moved into a temporary cache folder handed to the snackbar action
                        WatchFaceManager.clearCache()
                        // Selected files are moved into a temporary folder under the external
                        // cache, so the undo action can put them back.
                        val file = File(AppContext.instance.externalCacheDir, WatchFaceManager.tempDirName)

                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        // May be null when no favorites were stored, and then the favorite removal
                        // below is skipped.
                        val selections: MutableSet<String>? =
                            sharedPrefs!!.getStringSet("pref_key_watch_face_favorites", null)

                        for (string: String in adapter!!.selection.selected.keys as LinkedHashSet<String>) {
                            val watchFaceFile = File(WatchFaceManager.getWatchFaceDir(), string)
                            // Each existing file is copied into the temporary folder before it and
                            // its preview are deleted; a key with no file on disk is still removed
                            // from the favorites.
                            if (watchFaceFile.exists()) {
                                StringDecoder.copyFile(watchFaceFile, File(file, string))
                                watchFaceFile.delete()
                                WatchFaceManager.deletePreviewFile(watchFaceFile)
                            }
                            selections?.remove(string)
                        }
                        // Snapshots the selected keys in order into a LinkedHashSet before the
                        // list reloads, for the undo listener.
                        val removedKeys = StreamSupport.stream(adapter!!.selection.selected.spliterator(), false)
                            .collect(Collectors.toCollection { LinkedHashSet<Any?>() })
                        persistWatchFaces()
                        // A duration of 0 is Snackbar.LENGTH_LONG; the undo listener gets the
                        // snackbar, the folder, the edited favorites and the removed keys.
                        val snackbar: Snackbar = Snackbar.make(view!!, R.string.snackbar_deleted, 0)
                        snackbar.setAction(R.string.action_undo, FavoritesApplyClickListener(this, snackbar, file, selections, removedKeys, 1)).show()
                        return true
                    }
                    return true
                }
                try {
                    val identifier: Int = resources.getIdentifier(
                        StringDecoder.decode(7, byteArrayOf()), "string", requireContext().packageName
                    )
                    Snackbar.make(view!!, getString(identifier), Snackbar.LENGTH_LONG).show()
                    return true
                } catch (e: Exception) {
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request 1 applies a rename, 2 saves the selected face to a chosen document, 3 writes out
        // the export, and 104 handles the rewarded ad; resultCode 0 is RESULT_CANCELED.
        when (requestCode) {
            1 -> if (resultCode != 0) {
                val serializableExtra = intent!!.getSerializableExtra(EXTRA_BOTTOM_UNIQUE_ID) as String?
                val string: String? = intent.getStringExtra(EXTRA_BOTTOM_EDITOR_VALUE)
                // The old file is renamed to the new name from the extra, and the previews of both
                // names are deleted.
                val file = File(WatchFaceManager.getWatchFaceDir(), serializableExtra)
                val file2 = StringDecoder.renameTo(file, string)
                WatchFaceManager.deletePreviewFile(file)
                WatchFaceManager.deletePreviewFile(file2)
                val stringSet: MutableSet<String>? = sharedPrefs!!
                    .getStringSet("pref_key_watch_face_favorites", null)?.let { HashSet(it) }
                if (stringSet != null && stringSet.remove(file.name)) {
                    stringSet.add(file2.name)
                    sharedPrefs!!.edit().putStringSet("pref_key_watch_face_favorites", stringSet).apply()
                }
                // Closes the editor without animation, then reloads the list so the new name
                // appears.
                endTransition(false)
                persistWatchFaces()
            }
            2 -> if (resultCode != 0) {
                val currentAdapter = adapter
                if (currentAdapter != null && currentAdapter.selectedItem != null) {
                    try {
                        // Copies the selected item's file into the picked document; use closes the
                        // stream, and failures are only logged.
                        requireActivity().contentResolver.openOutputStream(intent!!.data!!).use { outputStream ->
                            Files.copy(File(WatchFaceManager.getWatchFaceDir(), adapter!!.selectedItem.key as String), outputStream!!)
                            outputStream.flush()
                        }
                    } catch (e: Exception) {
                        AppContext.instance.logError("WatchFaceEditorFragment", e)
                    }
                }
            }
            3 -> {
                val future = exportFuture
                if (resultCode != 0) {
                    // Only a finished future is read, so get() does not block the UI thread; after
                    // copying, the temporary export file is deleted and the future dropped.
                    if (future != null && future.isDone) {
                        try {
                            requireActivity().contentResolver.openOutputStream(intent!!.data!!).use { openOutputStream ->
                                Files.copy(exportFuture!!.get() as File, openOutputStream!!)
                                openOutputStream.flush()
                                (exportFuture!!.get() as File).delete()
                                exportFuture = null
                            }
                        } catch (e2: Exception) {
                            AppContext.instance.logError("WatchFaceEditorFragment", e2)
                        }
                    }
                } else if (future != null && future.isDone) {
                    try {
                        (exportFuture!!.get() as File).delete()
                        exportFuture = null
                    } catch (e3: Exception) {
                        AppContext.instance.logError("WatchFaceEditorFragment", e3)
                    }
                }
            }
            104 -> {
                // RESULT_OK (-1) grants, RESULT_CANCELED (0) denies, and any other code shows the
                // ad-failed snackbar when a view exists.
                if (resultCode == -1) {
                    setActive(true)
                } else if (resultCode == 0) {
                    setActive(false)
                } else if (view != null) {
                    Snackbar.make(view!!, R.string.ad_rewarded_load_failed, 0).show()
                }
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Without a binding it returns false and the action mode does not start.
        return binding?.run {
            actionMode = mode
            val inflater: MenuInflater = mode.menuInflater
            val resource: Int = R.menu.menu_action_bar_watch_face
            inflater.inflate(resource, menu)
            (parentFragment as WatchFaceMainFragment).collapseAppBar()
            // Pull-to-refresh is disabled and its spinner stopped while selecting, so a swipe
            // cannot reload the list under the selection.
            refreshLayout.cancelPendingInputEvents()
            refreshLayout.isEnabled = false
            refreshLayout.isRefreshing = false
            true
        } ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the parent's view model keeps the grid and the parent on the same data.
        viewModel = (parentFragment as WatchFaceMainFragment).viewModel

        if (viewModel == null) {
            val parent: Fragment = parentFragment!!
            viewModel = ViewModelProvider(parent)[WatchFaceViewModel::class.java]
        }
        binding = WatchFaceListBinding.inflate(inflater, container, false)

        // With a lifecycle owner set, LiveData values bound in the layout update automatically.
        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.setViewModel(viewModel)

        binding!!.refreshLayout.apply {
            setColorSchemeColors(UiHelper.resolveTertiaryColor(this@WatchFaceEditorFragment.context))
            // Pull-to-refresh calls setupList, which ends in persistWatchFaces.
            setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { setupList() })
        }
        return binding!!.root
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases any pending listener with true when the observed lifecycle is destroyed.
        pendingPagingListener?.run {
            instanceof_(this@WatchFaceEditorFragment, true)
            pendingPagingListener = null
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        // Leaving selection mode cancels an unfinished export, clears the selection, expands the
        // app bar and re-enables pull-to-refresh.
        exportFuture?.let {
            it.cancel(true)
            exportFuture = null
        }
        if (binding != null) {
            if (getBinding() != null) {
                getBinding()!!.clearSelection()
            }

            (parentFragment as WatchFaceMainFragment).expandAppBar(false)
            binding!!.refreshLayout.isEnabled = true
        }
    }

    override fun onDestroyView() {
        pendingPagingListener?.let {
            it.instanceof_(this, true)
            pendingPagingListener = null
        }

        // View listeners are removed first, while binding still exists.
        binding?.run {
            refreshLayout.setOnRefreshListener(null)
            list.clearOnScrollListeners()
            saveButton.setOnClickListener(null)
            (toolbarBinding.rootView as View).setOnClickListener(null)
            startButton.setOnClickListener(null)
            stopButton.setOnClickListener(null)
            cancelButton.clearOnCheckedChangeListeners()
            resetButton.setOnClickListener(null)
            resumeButton.setOnClickListener(null)
            pauseButton.setOnClickListener(null)
            cancelButton.setOnClickListener(null)
            footerButton.setOnClickListener(null)
        }

        val currentViewModel = viewModel
        if (currentViewModel != null) {
            // Done before super.onDestroyView, while viewLifecycleOwner can still be read; nulling
            // the value drops the list data.
            currentViewModel.watchFaces.removeObservers(viewLifecycleOwner)
            viewModel!!.watchFaces.value = null
        }

        super.onDestroyView()

        actionMode?.finish()

        if (loadFuture != null) {
            loadFuture!!.cancel(true)
            loadFuture = null
        }
        if (exportFuture != null) {
            exportFuture!!.cancel(true)
            exportFuture = null
        }
        if (adapter != null) {
            val currentBinding = binding
            if (currentBinding != null) {
                val view: RecyclerView? = currentBinding.list
                if (view != null) {
                    val childCount: Int = view.childCount

                    // Each attached item holder has its icon listeners and drawable removed and
                    // its binding released.
                    for (i: Int in 0 until childCount) {
                        val viewHolder: WatchFaceViewHolder = view.getChildViewHolder(view.getChildAt(i)) as WatchFaceViewHolder
                        val itemBinding = viewHolder.binding
                        if (itemBinding != null) {
                            itemBinding.secondIcon.setOnClickListener(null)
                            viewHolder.binding.secondIcon.setOnLongClickListener(null)
                            viewHolder.binding.secondIcon.setImageDrawable(null)
                            viewHolder.binding = null
                        }
                    }
                }

                // The adapter is detached from the list before its own references are cleared.
                binding!!.list.adapter = null
            }

            val currentAdapter: WatchFaceAdapter = adapter!!
            currentAdapter.selectedHolder = null
            if (currentAdapter.selection != null) {
                currentAdapter.selection = null
            }
            if (currentAdapter.owner != null) {
                currentAdapter.owner = null
            }
            currentAdapter.keyProvider = null
            if (currentAdapter.selectedItem != null) {
                currentAdapter.selectedItem = null
            }
            val navigator = currentAdapter.fragmentRef
            if (navigator != null) {
                navigator.clear()
                currentAdapter.fragmentRef = null
            }
            val checkedIcon: Bitmap? = currentAdapter.checkedIcon
            // Bitmaps are recycled only when present and not recycled yet; the placeholder's
            // bitmap is recycled through the drawable.
            if (checkedIcon != null && !checkedIcon.isRecycled) {
                currentAdapter.checkedIcon.recycle()
                currentAdapter.checkedIcon = null
            }
            val placeholder: BitmapDrawable? = currentAdapter.placeholder
            if (placeholder != null && !placeholder.bitmap.isRecycled) {
                currentAdapter.placeholder.bitmap.recycle()
                currentAdapter.placeholder = null
            }
            adapter = null
        }
        // Cleared last because every step above still reaches views through it.
        binding = null
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onStart(owner: LifecycleOwner) {
        // The list is (re)built only while the editor card is hidden
        if (binding!!.card.visibility != View.VISIBLE) {
            setupList()
            return
        }
        if (binding!!.subtitle.visibility == View.VISIBLE) {
            val listener = pendingPagingListener
            // With the card open and its subtitle shown, the editor closes without animation when
            // a pending listener exists, its implements_() is false and the view is active.
            if (listener != null && !listener.implements_() && isViewActive()) {
                val currentBinding = binding
                if (currentBinding != null && currentBinding.subtitle.visibility == View.VISIBLE) {
                    endTransition(false)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        setupViewWithoutTransition(view, bundle)
        // The menu provider is tied to the view lifecycle, so the app-bar menu exists only while
        // the view is resumed and is removed with it.
        requireActivity().addMenuProvider(this, this.viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Each EditorClickListener receives a distinct action code from 0 to 9 for its button;
        // cancelButton also gets a checked-change listener.
        binding!!.saveButton.setOnClickListener(EditorClickListener(this, 0))
        (binding!!.toolbarBinding.rootView as View).setOnClickListener(EditorClickListener(this, 3))
        binding!!.startButton.setOnClickListener(EditorClickListener(this, 4))
        binding!!.stopButton.setOnClickListener(EditorClickListener(this, 5))
        binding!!.cancelButton.addOnCheckedChangeListener(FavoriteCheckedChangeListener(this, 1))
        binding!!.resetButton.setOnClickListener(EditorClickListener(this, 6))
        binding!!.resumeButton.setOnClickListener(EditorClickListener(this, 7))
        binding!!.pauseButton.setOnClickListener(EditorClickListener(this, 8))
        binding!!.cancelButton.setOnClickListener(EditorClickListener(this, 9))
        binding!!.footerButton.setOnClickListener(EditorClickListener(this, 1))
        val pixelOffset: Int = UiHelper.dpToPx(16f, context).toInt()
        // The scroll listener is given a 16dp threshold in pixels.
        binding!!.list.addOnScrollListener(ScrollListener(this, pixelOffset))
        // Observes the watch-face list with ObserverDispatcher code 10 for as long as the view
        // lives.
        viewModel!!.watchFaces.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The app-bar actions are inflated only when prefs.isUnlocked() is true.
        if (prefs.isUnlocked()) {
            val menuId: Int = R.menu.menu_app_bar_watch_face_actions
            menuInflater.inflate(menuId, menu)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override fun notifyLevel(position: Int) {
        if (isViewActive()) {
            // Same as notifyMode but posts code 2.
            view!!.post(ItemUpdateRunnable(this, position, 2))
        }
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun getActionMode(): ActionMode? = actionMode

    /**
     * Interstitial, banner and native ads are all disabled here; rewarded-ad results still arrive
     * through request 104.
     */
    override fun isInterstitialEnabled(): Boolean = false
    override fun isBannerEnabled(): Boolean = false
    override fun isNativeEnabled(): Boolean = false

    /**
     * Intent extras read by request 1: the edited item's current id and its new name.
     */
    companion object {
        const val EXTRA_BOTTOM_UNIQUE_ID: String = "com.example.watchapp.extra.RESULT_BOTTOM_UNIQUE_ID"
        const val EXTRA_BOTTOM_EDITOR_VALUE: String = "com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE"
    }
}

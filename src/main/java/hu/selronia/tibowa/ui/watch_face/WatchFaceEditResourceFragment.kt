/*
 * Shows three lists built from the watch face model being edited (fonts in the weekly list, files
 * in the daily list, tools in the monthly list) and handles the picker results that add to that
 * model. The view model is borrowed from the parent `WatchFaceEditMainFragment` in `onCreateView`,
 * so it is ready before `onViewCreated` subscribes to its `model`. `updateLists` creates each
 * adapter on its first call and resubmits the model on every call. `onActivityResult` changes the
 * same model object in place and then resubmits it to one adapter, so that adapter must already
 * exist. `onDestroyView` detaches the adapters, clears their weak fragment references and cancels
 * their pending work.
 */
package hu.selronia.tibowa.ui.watch_face

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.pulse.ItemDiffCallback
import app.pulse.ObserverDispatcher
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.google.common.io.ByteStreams
import com.google.common.io.Files
import com.google.common.net.MediaType
import app.device.AppContext
import app.device.ByteArrayUtils
import app.device.StringDecoder
import app.ui.binding.ListSectionBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.model.WatchFaceModel
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.uimanager.UiHelper
import hu.selronia.tibowa.uimanager.WatchFaceManager
import io.ktor.client.plugins.api.com3_2
import app.dispatch2.MultiTaskRunnable
import watchface.ImageData
import watchface.ResourceType
import watchface.WatchFaceElementResource
import watchface.WatchFaceResource
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

class WatchFaceEditResourceFragment
/**
 * Required empty public constructor
 */
    : AdFragment() {

    // Non-null only from `onCreateView` until the end of `onDestroyView`; most methods dereference
    // it with `!!`.
    var binding: ListSectionBinding? = null
    // The same instance the parent fragment uses, so model changes made here are visible to the
    // sibling edit fragment.
    lateinit var viewModel: WatchFaceEditViewModel

    // Target of request code 4; while it is null, that result is ignored.
    var pendingResource: WatchFaceElementResource? = null
    // Resource that receives the image from request code 3; while it is null, that result is
    // ignored.
    @JvmField var pendingImport: WatchFaceResource? = null

    // The cast fails unless this fragment is hosted inside a `WatchFaceEditMainFragment`.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // reuse the parent's view model when it already has one
        var editViewModel = (parentFragment as WatchFaceEditMainFragment).viewModel
        if (editViewModel == null) {
            // Scoped to the parent fragment, so this returns the instance the parent would get
            // from its own provider.
            editViewModel = ViewModelProvider(parentFragment!!)[WatchFaceEditViewModel::class.java]
        }
        viewModel = editViewModel
        // Inflate the layout for this fragment
        binding = ListSectionBinding.inflate(inflater, container, false)
        // Ties the binding's LiveData updates to the view lifecycle, not the fragment lifecycle.
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        // The device capabilities set here are read back through `getViewModel()` when handling
        // request code 3.
        binding!!.setViewModel(ByteArrayUtils.NUL_SEQUENCE.settings.deviceCapabilities)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        // The click listeners hold this fragment, so they are removed to release it together with
        // the view.
        if (binding != null) {
            binding!!.viewMoreWeekly.setOnClickListener(null)
            binding!!.viewMoreDaily.setOnClickListener(null)
        }
        // Adapters exist only after `updateLists` passed its binding check, so `binding` is
        // non-null inside these blocks. Each adapter is detached from its list before its fragment
        // reference is cleared.
        if (fontAdapter != null) {
            binding!!.weeklyList.adapter = null
            val adapter = fontAdapter!!
            val fragmentRef = adapter.fragmentRef
            if (fragmentRef != null) {
                fragmentRef.clear()
                adapter.fragmentRef = null
            }
            fontAdapter = null
        }
        if (fileAdapter != null) {
            binding!!.dailyList.adapter = null
            val adapter = fileAdapter!!
            val fragmentRef = adapter.fragmentRef
            if (fragmentRef != null) {
                fragmentRef.clear()
                adapter.fragmentRef = null
            }
            // Cancels an unfinished submission, so it cannot deliver into a view that is being
            // destroyed.
            val pendingSubmit = adapter.pendingSubmit
            if (pendingSubmit != null) {
                pendingSubmit.cancel(true)
                adapter.pendingSubmit = null
            }
            fileAdapter = null
        }
        if (toolAdapter != null) {
            binding!!.monthlyList.adapter = null
            val adapter = toolAdapter!!
            val fragmentRef = adapter.fragmentRef
            if (fragmentRef != null) {
                fragmentRef.clear()
                adapter.fragmentRef = null
            }
            val pendingSubmit = adapter.pendingLoad
            if (pendingSubmit != null) {
                pendingSubmit.cancel(true)
                adapter.pendingLoad = null
            }
            toolAdapter = null
        }
        if (pendingTasks != null) {
            pendingTasks!!.clear()
            pendingTasks = null
        }
        super.onDestroyView()
        // Cleared after `super`, so the base class teardown can still reach the views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)

        //setup list
        var llm = LinearLayoutManager(activity)
        // Prefetching is off for all three lists; each list gets its own layout manager, because
        // one manager cannot be shared.
        llm.setItemPrefetchEnabled(false)
        binding!!.weeklyList.layoutManager = llm
        binding!!.weeklyList.setHasFixedSize(false)

        val itemDecor = MaterialDividerItemDecoration(requireContext(), llm.orientation)
        // The divider also follows the last row and starts `padding_small` in from the leading
        // edge.
        itemDecor.isLastItemDecorated = true
        itemDecor.setDividerInsetStartResource(requireContext(), R.dimen.padding_small)
        binding!!.weeklyList.addItemDecoration(itemDecor)

        // The download hint is shown with ".ttf" highlighted inside the formatted string.
        binding!!.viewMoreWeekly.text = UiHelper.highlightSubstring(requireContext(), getString(R.string.watch_face_download_tooltip, ".ttf"), ".ttf")
        // The weekly and daily buttons share one listener class and differ only by the code
        // passed, 0 or 1.
        binding!!.viewMoreWeekly.setOnClickListener(WatchFaceEditClickListener(this, 0))

        //setup list
        llm = LinearLayoutManager(activity)
        llm.setItemPrefetchEnabled(false)
        binding!!.dailyList.layoutManager = llm
        binding!!.dailyList.setHasFixedSize(false)

        binding!!.viewMoreDaily.setOnClickListener(WatchFaceEditClickListener(this, 1))

        //setup list
        llm = LinearLayoutManager(activity)
        llm.setItemPrefetchEnabled(false)
        binding!!.monthlyList.layoutManager = llm
        binding!!.monthlyList.setHasFixedSize(false)
        // Observing with `viewLifecycleOwner` removes the observer automatically when the view is
        // destroyed.
        viewModel.model.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))
        val alternativeProvider = com3_2(requireContext())
        val event = MultiTaskRunnable(23, this, alternativeProvider)
        val mainThreadHandler = AppContext.instance.mainHandler
        // Posting to the main handler runs the task after `onViewCreated` has returned, not during
        // it.
        mainThreadHandler.post(event)
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    // Created lazily by `updateLists` and reset to null in `onDestroyView`, so a recreated view
    // builds fresh adapters.
    var fontAdapter: FontAdapter? = null
    var fileAdapter: WatchFaceEditResourceAdapter? = null
    var toolAdapter: WatchFaceResourceAdapter? = null
    // The concurrent queue lets producers on any thread add deferred actions without locking.
    @JvmField var pendingTasks: ConcurrentLinkedQueue<() -> Unit>? = ConcurrentLinkedQueue()

    companion object {
        @JvmStatic
        fun refreshFromParent(fragment: WatchFaceEditResourceFragment) {
            val mainFragment = fragment.parentFragment as WatchFaceEditMainFragment
            val editRef = mainFragment.fragmentAdapter.editFragmentRef
            if (editRef != null) {
                val parentFragment = editRef.get() as WatchFaceEditFragment
                val model = mainFragment.viewModel.model.value
                parentFragment.adapter!!.updateModel(model)
                parentFragment.updateDialPreview()
                parentFragment.refreshItems()
                parentFragment.binding!!.invalidateAll()
            }
        }
    }

    fun updateLists(model: WatchFaceModel?) {
        // Skips the update when there is no view, the view is inactive, or state is saved, so
        // adapters are never attached after `onSaveInstanceState`.
        if (binding == null || !isViewActive || isStateSaved) { return }
        if (fontAdapter == null) {
            fontAdapter = FontAdapter(ItemDiffCallback(18))
            fontAdapter!!.fragmentRef = WeakReference(this)
            binding!!.weeklyList.adapter = fontAdapter
        }
        fontAdapter!!.submitModel(model)

        if (fileAdapter == null) {
            fileAdapter = WatchFaceEditResourceAdapter(ItemDiffCallback(17))
            fileAdapter!!.fragmentRef = WeakReference(this)
            // Stable ids with animations switched off make resubmitted rows rebind in place,
            // without change animations.
            fileAdapter!!.setHasStableIds(true)
            binding!!.dailyList.setItemAnimator(null)
            binding!!.dailyList.setAnimation(null)
            binding!!.dailyList.setLayoutAnimation(null)
            binding!!.dailyList.adapter = fileAdapter
        }
        fileAdapter!!.submitModel(model)

        if (toolAdapter == null) {
            toolAdapter = WatchFaceResourceAdapter(ItemDiffCallback(19))
            toolAdapter!!.fragmentRef = WeakReference(this)
            toolAdapter!!.setHasStableIds(true)
            binding!!.monthlyList.setItemAnimator(null)
            binding!!.monthlyList.setAnimation(null)
            binding!!.monthlyList.setLayoutAnimation(null)
            binding!!.monthlyList.adapter = toolAdapter
        }
        toolAdapter!!.submitModel(model)
        return
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancel is filtered; `RESULT_OK` and any custom result code go on to the request
        // handling.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            // Request 1 imports a font picked from a content URI.
            1 -> if (data != null) {
                val selectedImage = data.data
                try {
                    // The cursor supplies the display name and the stream supplies the bytes;
                    // `use` closes both, even on an exception.
                    val cursor = requireActivity().contentResolver.query(selectedImage!!, null, null, null, null, null)
                    cursor.use { returnCursor ->
                        requireActivity().contentResolver.openInputStream(selectedImage).use { inputStream ->
                            if (returnCursor != null && returnCursor.moveToFirst()) {
                                var filePath = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                // The extension is compared case-insensitively with the TTF media
                                // subtype. For example, "Clock.TTF" matches and, because its case
                                // differs, is renamed to "Clock" plus `ttfFileSuffix`.
                                if (Files.getFileExtension(filePath).uppercase(Locale.ENGLISH) == MediaType.FONT_TTF.subtype().uppercase(Locale.ENGLISH)) {
                                    if (Files.getFileExtension(filePath) != MediaType.FONT_TTF.subtype()) {
                                        filePath = Files.getNameWithoutExtension(filePath) + WatchFaceManager.ttfFileSuffix
                                    }
                                    // Only fonts under 12 * 1024 * 1024 = 12,582,912 bytes, as
                                    // counted from the bytes actually read, are accepted.
                                    val data = ByteStreams.toByteArray(ByteStreams.limit(inputStream!!, 12L * 1024 * 1024))
                                    if (data.size < 12 * 1024 * 1024) {

                                        // The font is written to a temp file and stored in the
                                        // model under `fontDirName` plus the file name. Only the
                                        // font list is resubmitted.
                                        filePath = WatchFaceManager.fontDirName + filePath
                                        val fontFile = WatchFaceManager.createFontTempFile(requireContext(), filePath, data)
                                        val typeface = Typeface.createFromFile(fontFile)
                                        val model = viewModel.model.value!!
                                        model.putResource(filePath, data)
                                        fontAdapter!!.submitModel(model)
                                    } else {
                                        Snackbar.make(requireParentFragment().requireView().findViewById<View>(R.id.mainFragment)!!, R.string.error_font_size_too_large, 0).show()
                                    }
                                } else {
                                    Snackbar.make(requireParentFragment().requireView().findViewById<View>(R.id.mainFragment)!!, R.string.error_font_size_too_large, 0).show()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure is reported and logged here, whether from a null URI, a missing
                    // name column or a read error.
                    Snackbar.make(requireParentFragment().requireView().findViewById<View>(R.id.mainFragment)!!, R.string.error_font_size_too_large, 0).show()
                    AppContext.instance.logError("WatchFaceEditResourceFragment", e)
                }
            }
            // Request 2 creates a character resource directory. `data!!` and `name!!` require the
            // result to carry the editor extra.
            2 -> {
                val name: String? = data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                // reject names containing anything but letters, digits, space, '_' and '-'
                if (Regex("[^\\p{L}\\p{Nd} _-]").containsMatchIn(name!!)) {
                    try {
                        Snackbar.make(requireParentFragment().requireView().findViewById<View>(R.id.mainFragment)!!, R.string.error_invalid_filename, 0).show()
                    } catch (e: Exception) {
                        AppContext.instance.logError("WatchFaceEditResourceFragment", e)
                    }
                    return
                }
                val model = viewModel.model.value!!
                // A new name is stored as a directory key with null content, for example the
                // character directory name followed by "digits" and the path separator. An
                // existing name is refused.
                if (!model.listDistinctResourceNames().contains(name)) {
                    model.putResource(ResourceType.resourceCharacter.getDirectoryName() + name + java.io.File.separator, null)
                    fileAdapter!!.submitModel(model)
                } else {
                    try {
                        Snackbar.make(requireParentFragment().requireView().findViewById<View>(R.id.mainFragment)!!, R.string.error_invalid_filename, 0).show()
                    } catch (e: Exception) {
                        AppContext.instance.logError("WatchFaceEditResourceFragment", e)
                    }
                }
            }
            // Request 3 stores picked image pixels under `pendingImport`'s resource path.
            3 -> if (pendingImport != null && data != null) {
                val selectedImage = data.data
                val model = viewModel.model.value!!
                val mContext = context
                val deviceCapabilities = binding!!.getViewModel()
                // The image is scaled to `smallSize`; a null result or null pixels counts as a
                // failed upload.
                val image: ImageData? = WatchFaceManager.loadImageFromUri(mContext, selectedImage, false, WatchFaceManager.smallSize)
                if (image != null && image.pixels != null) {
                    model.putResource(pendingImport!!.getResource(), image.pixels)
                    fileAdapter!!.submitModel(model)
                    // Rebuilds the directory key from the sanitized resource name. Every element
                    // whose character resource points at that directory gets its section count
                    // recounted against the updated model.
                    val parentPath = ResourceType.resourceCharacter.getDirectoryName() + StringDecoder.sanitizeName(pendingImport!!.getResource()) + java.io.File.separator
                    model.elements.values.forEach {
                        val resourceUpd = it.getResourceCharacter()
                        if (resourceUpd != null && parentPath == resourceUpd.getResource()) {
                            val count = model.countPresentResources(it)
                            resourceUpd.setSections(count)
                        }
                    }
                } else {
                    try {
                        Snackbar.make(requireParentFragment().requireView().findViewById<View>(R.id.mainFragment)!!, R.string.error_uploading_file, 0).show()
                    } catch (e: Exception) {
                        AppContext.instance.logError("WatchFaceEditResourceFragment", e)
                    }
                }
            }
            // Request 4 resubmits the tool list even when no data came back, so the list always
            // reflects the current model.
            4 -> if (pendingResource != null) {
                val model = viewModel.model.value
                var uri: Uri? = null
                if (data != null) {
                    uri = data.data
                    val editFragment = requireParentFragment() as WatchFaceEditMainFragment
                    val current = pendingResource!!.watchFaceElement
                    val editRef = editFragment.fragmentAdapter.editFragmentRef
                    if (editRef != null) {
                        (editRef.get() as WatchFaceEditFragment).applyPickedImage(uri, model!!, current, pendingResource!!)
                    }
                }
                toolAdapter!!.submitModel(model)
            }
        }
    }
}

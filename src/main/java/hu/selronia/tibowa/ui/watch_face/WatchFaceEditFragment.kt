/*
 * Lets the user edit the selected elements of a watch face model: it inflates a data binding,
 * shares a WatchFaceEditViewModel with the parent WatchFaceEditMainFragment, and wires the move
 * buttons, chips, toggle groups and the size panel to small numbered listener objects. Results
 * that come back through onActivityResult, keyed by request code, replace images, icons,
 * characters, fonts or pivots on the current selection. Every edit path ends in refreshItems or
 * updatePreview, which redraw the changed list rows and the preview view. The zoom of the dial
 * preview is kept in shared preferences. Sizes are snapshotted in savedValues while the size panel
 * is open, and the companion function restores them when the panel is dismissed. State lives from
 * onCreateView (view model, device capabilities, binding) through onViewCreated (listeners and
 * observers) until onDestroyView and onDestroy release it, and most methods dereference binding
 * with !!, so they must only run while the view exists.
 */
package hu.selronia.tibowa.ui.watch_face

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.view.ViewTouchListener
import app.charts.FragmentObserver
import app.device.AppContext
import app.device.DeviceCapabilities
import app.device.ByteArrayUtils
import com.google.android.material.snackbar.Snackbar
import watchface.WatchFaceShape
import app.sleep.ActionRunnable
import app.touch.tasks.SliderChangeListener
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.motion.MotionUtils
import com.google.android.material.transition.MaterialContainerTransform
import com.google.common.net.MediaType
import hu.selronia.haylou.hello.R
import hu.selronia.haylou.hello.databinding.FragmentWatchFaceEditBinding
import hu.selronia.tibowa.model.WatchFaceColor
import hu.selronia.tibowa.model.WatchFaceModel
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.uimanager.LocaleFormats
import hu.selronia.tibowa.uimanager.LocaleFormatsFactory
import hu.selronia.tibowa.uimanager.TransitionUtils
import hu.selronia.tibowa.uimanager.UiHelper
import hu.selronia.tibowa.uimanager.WatchFaceManager
import androidx.transition.TransitionManager
import watchface.FontSpec
import watchface.ImageData
import watchface.ResourceType
import watchface.TextElement
import watchface.WatchElement
import watchface.WatchFaceElement
import watchface.WatchFaceElementResource
import watchface.WatchFaceResource
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

class WatchFaceEditFragment : AdFragment() {
    /**
     * Set in onCreateView and nulled at the end of onDestroyView; only updatePreview checks it for
     * null.
     */
    @JvmField
    var binding: FragmentWatchFaceEditBinding? = null
    /**
     * Either the parent's own view model or one scoped to the parent fragment, so both fragments
     * see the same model and selection.
     */
    @JvmField
    var viewModel: WatchFaceEditViewModel? = null
    /**
     * Backs elementList; refreshItems looks up rows by position in its items, and onDestroyView
     * empties and drops it.
     */
    @JvmField
    var adapter: WatchFaceElementAdapter? = null
    /**
     * Source of screenSize and the watch shape; every conversion between normalized coordinates
     * and pixels goes through it.
     */
    @JvmField
    var layoutHelper: DeviceCapabilities? = null
    /**
     * Passed unchanged to the preview's setModel on each updatePreview.
     */
    @JvmField
    var editorManager: LocaleFormats? = null
    /**
     * A fresh MutableLiveData made in onViewCreated and observed with WatchFaceStateObserver code
     * 3.
     */
    @JvmField
    var liveData: MutableLiveData<android.graphics.drawable.Drawable>? = null
    /**
     * Empty TextElement used by updateSizeLabel when the selection is not exactly one element.
     */
    @JvmField
    var defaultItem: TextElement? = null
    /**
     * Created lazily by postDelayedRefresh; onDestroy removes pendingUpdate from it before
     * dropping it.
     */
    @JvmField
    var handler: Handler? = null
    /**
     * Created lazily with ActionRunnable code 3 and run by postDelayedRefresh.
     */
    @JvmField
    var pendingUpdate: ActionRunnable? = null
    /**
     * Id of the view passed to postDelayedRefresh; reset to -1 once a non-minimized request has
     * run.
     */
    @JvmField
    var selectedId = 0
    /**
     * Written as 70 by postDelayedRefresh just before pendingUpdate runs.
     */
    @JvmField
    var delayMs = 0
    /**
     * Reused by updateSizeLabel so each label update clears and refills one builder.
     */
    @JvmField
    var textBuilder: StringBuilder? = null
    /**
     * Computed from the dial element in updateDialPreview and handed to the preview on every
     * updatePreview.
     */
    @JvmField
    var dialSize = 0
    /**
     * Built hidden in onViewCreated with count 0, at most three characters, anchored top-end with
     * 16 dp offsets.
     */
    @JvmField
    var badgeDrawable: BadgeDrawable? = null
    /**
     * Chooses which sizes restoreValuesWithTransition puts back: font and character sizes when
     * true, icon and image sizes when false.
     */
    @JvmField
    var useAlternateLayout = false
    /**
     * Per-element size snapshot, keyed by element and starting with capacity 10; elements without
     * an entry keep their current size on restore, and the map is emptied after each restore.
     */
    @JvmField
    val savedValues = ArrayMap<TextElement, Float>(10)
    /**
     * Cleared and set to null in onDestroyView, so it must not be used after the view is gone.
     */
    @JvmField
    var pendingActions: ConcurrentLinkedQueue<Any?>? = ConcurrentLinkedQueue<Any?>()

    /**
     * This override and the next two report false for each kind of ad the base AdFragment asks
     * about.
     */
    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    /**
     * True for both INVISIBLE and GONE, since only VISIBLE counts as shown.
     */
    val isPanelHidden: Boolean
        get() = binding!!.sizePanel.visibility != View.VISIBLE

    /**
     * Reaches the resource tab through the parent's adapter and, if that fragment is still
     * referenced, hands it the current model so its lists match the edit.
     */
    fun updateParentPreview() {
        val parentFragment = parentFragment as WatchFaceEditMainFragment
        val resourceFragmentRef = parentFragment.fragmentAdapter.resourceFragmentRef
        if (resourceFragmentRef != null) {
            val fragment =
                resourceFragmentRef.get() as WatchFaceEditResourceFragment
            fragment.updateLists(parentFragment.viewModel.model.value as WatchFaceModel?)
        }
    }

    /**
     * Decodes the picked image and attaches it to element as its resource image, storing the
     * pixels in model. For a dial the size limit is WatchFaceManager.largeSize; on a rectangular
     * watch its width is scaled by the screen's width/height ratio, so a large size of 480x480 on
     * a 240x480 screen becomes 240x480. Other elements are limited to smallSize. A null element
     * does nothing, and a failed decode only shows a message.
     */
    fun applyPickedImage(
        data: Uri?, model: WatchFaceModel,
        element: TextElement?, prn: WatchFaceElementResource?
    ) {
        if (element == null) return
        var image: ImageData? = null
        when (element.watchFaceElementType) {
            WatchElement.dial -> {
                var maxSize = WatchFaceManager.largeSize
                when (layoutHelper!!.getWatchConfig()) {
                    WatchFaceShape.rectangle -> {
                        val resourceFactor =
                            layoutHelper!!.screenSize.width.toFloat() / layoutHelper!!.screenSize.height.toFloat()
                        maxSize = Size(
                            Math.round(maxSize.width * resourceFactor),
                            maxSize.height
                        )
                    }
                    else -> {}
                }
                image = WatchFaceManager.loadImageFromUri(context, data, true, maxSize)
            }
            else -> image = WatchFaceManager.loadImageFromUri(
                context,
                data,
                false,
                WatchFaceManager.smallSize
            )
        }
        // Treats an image without pixels the same as no image and falls through to the message
        // branch.
        if (image != null && image.pixels != null) {
            // Sizes and pivots of the element's previous icon and image are captured before they
            // are replaced, so the new resource can take them over.
            val oldImage = element.resourceIcon
            val oldTint = element.resourceImage
            val sectionType = if (prn != null) prn.sectionType else null
            val section = element.watchFaceElementType.section
            // Default normalized size for non-dial images; a dial always gets 1f.
            val localDefaultSize = 0.15f
            // Elements whose type has no section get a single resource whose path is also the key
            // of the pixels in the model.
            if (section == null) {
                val targetLabel = WatchFaceManager.getFramePath(element, null)
                element.resourceImage = WatchFaceResource(
                    ResourceType.resourceImage, targetLabel, MediaType.PNG.toString(),
                    image.size.width, image.size.height, 1,
                    if (element.watchFaceElementType == WatchElement.dial) 1f else localDefaultSize
                )
                model.putResource(targetLabel, image.pixels)
            } else {
                // Sectioned types point at a directory named after the element type, sized for the
                // section count with 0.15 as the size.
                element.resourceImage = WatchFaceResource(
                    ResourceType.resourceImage, ResourceType.resourceImage.getDirectoryName() +
                            element.watchFaceElementType.name + File.separator,
                    element.watchFaceElementType.section.sectionTypes.size, 0.15f
                )
                // The pixels go into the frame of the section given by prn, or into the first
                // section when prn is null.
                val resourced = if (sectionType != null) WatchFaceManager.getFramePath(
                    element,
                    sectionType
                ) else WatchFaceManager.getFramePath(
                    element, element.watchFaceElementType.section.sectionTypes[0]
                )
                model.putResource(resourced, image.pixels)
                // Section count is reset from the resources that actually exist in the model, so a
                // partly filled set of frames reports only the filled ones.
                val sectionCount = model.countPresentResources(element)
                element.resourceImage!!.setSections(sectionCount)
            }
            // With an image set, the chip offers removal and color editing is turned off.
            binding!!.imageChip.isCloseIconVisible = true
            binding!!.colorChip.isEnabled = false
            if (element.watchFaceElementType == WatchElement.dial) {
                element.color = WatchFaceColor.createSolidTransparent()
                binding!!.colorChip.chipIconTint = ColorStateList.valueOf(Color.TRANSPARENT)
                // clears the vertical alignment bits
                element.properties = element.properties and (0x70.inv())
                // Re-reads the toggle state after the alignment bits were cleared above, then
                // refreshes the dial preview.
                syncAlignmentToggle()
                updateDialPreview()
            } else {
                // A new image replaces any icon; the font is dropped only when no section was
                // chosen.
                element.resourceIcon = null
                if (prn == null) {
                    element.font = null
                }
                if (oldImage != null) {
                    element.resourceImage!!.setSize(oldImage.getSize())
                    element.resourceImage!!.setPivotY(oldImage.getPivotY())
                }
                // If both a previous icon and a previous image existed, the image's size and pivot
                // are applied last and win.
                if (oldTint != null) {
                    element.resourceImage!!.setSize(oldTint.getSize())
                    element.resourceImage!!.setPivotY(oldTint.getPivotY())
                }
                updatePreview()
            }
            // Flushes pending binding changes now rather than on the next frame.
            binding!!.executePendingBindings()
        } else {
            try {
                // Duration 0 is Snackbar.LENGTH_LONG; any exception, such as a missing parent
                // view, is logged rather than thrown.
                Snackbar.make(
                    parentFragment!!.view!!.findViewById<View>(R.id.edit_fragment_container)!!,
                    R.string.watch_face_image_not_loaded,
                    0
                ).show()
            } catch (e: Exception) {
                AppContext.instance.logError("WatchFaceEditFragment", e)
            }
        }
    }

    /**
     * Shows the element position in pixels by scaling normalized x and y by the screen size: x 0.5
     * and y 0.25 on a 400x400 screen reads "(200, 100)".
     */
    fun updateSizeLabel() {
        val selection = viewModel!!.selection.value as WatchFaceSelection
        val element: WatchFaceElement =
            if (selection.hasSingleItem()) selection.firstItem else defaultItem!!
        val b = textBuilder!!
        b.setLength(0)
        b.append("(")
        b.append(Math.round(element.x * layoutHelper!!.screenSize.width.toFloat()))
        b.append(", ")
        b.append(Math.round(element.y * layoutHelper!!.screenSize.height.toFloat()))
        b.append(")")
        binding!!.positionText.text = b.toString()
    }

    /**
     * Recomputes dialSize from the dial element and posts WatchFaceEditRunnable code 0 to the main
     * handler, so that work runs after the current message finishes.
     */
    fun updateDialPreview() {
        val model = viewModel!!.model.value as WatchFaceModel?
        if (model != null && model.getElements() != null) {
            val element = model.getElements()[WatchElement.dial]
            dialSize = WatchFaceManager.getGravity(layoutHelper, element)
            val dialResource = model.getElements()[WatchElement.dial]
            // FIT_XY stretches the dial image to its view without keeping the aspect ratio.
            binding!!.dialImage.scaleType = ImageView.ScaleType.FIT_XY
            AppContext.instance.mainHandler
                .post(WatchFaceEditRunnable(this, 0))
        }
    }

    /**
     * Mirrors the dial alignment flags in the alignment toggle group; only a single selected dial
     * changes the toggles.
     */
    fun syncAlignmentToggle() {
        val selection = viewModel!!.selection.value as WatchFaceSelection
        if (selection.hasSingleItem() && selection.firstItem.watchFaceElementType == WatchElement.dial) {
            var flg = 0
            // Flags are read from the first resource-image element only when the whole selection
            // uses resource images and has a drawable; otherwise flg stays 0 and the group is
            // cleared.
            if (selection.allResourceImage() && selection.hasDrawable()) {
                for (element in selection) {
                    if (element.watchFaceElementType.isResourceImage) {
                        flg = element.dialFlags
                        break
                    }
                }
            }
            val bind = binding!!
            // Bits are tested in the order 0x10, 0x20, 0x40, so flags 0x30 check the top button.
            if ((flg and 0x10) > 0) {
                bind.alignmentGroup.check(bind.alignmentTopButton.id)
            } else if ((flg and 0x20) > 0) {
                bind.alignmentGroup.check(bind.alignmentCenterButton.id)
            } else if ((flg and 0x40) > 0) {
                bind.alignmentGroup.check(bind.alignmentBottomButton.id)
            } else {
                bind.alignmentGroup.clearChecked()
            }
        }
    }

    /**
     * Safe to call after the view is destroyed because binding is checked here, unlike most other
     * methods.
     */
    fun updatePreview() {
        val model = viewModel!!.model.value as WatchFaceModel?
        if (binding != null && model != null && model.getElements() != null) {
            binding!!.watchFacePreview.setModel(model, editorManager, dialSize)
        }
    }

    /**
     * Re-binds only the rows of selected elements, or every row when nothing is selected, then
     * always redraws the preview.
     */
    fun refreshItems() {
        if (adapter != null) {
            val selection = viewModel!!.selection.value as WatchFaceSelection
            if (selection.hasItems()) {
                for (element in selection) {
                    val adapter = adapter!!
                    adapter.notifyItemChanged(adapter.items.indexOf(element))
                }
            } else {
                adapter!!.notifyDataSetChanged()
            }
        }
        updatePreview()
    }

    /**
     * With restorePreviousPosition the saved zoom is applied, except that 0.5 leaves the layout's
     * own width percent in place. Otherwise each call adds 0.05 to the width percent until it
     * passes 0.75 and then wraps back to 0.5, about 0.5, 0.55 ... 0.75, 0.8, 0.5.
     */
    fun applyZoomLevel(restorePreviousPosition: Boolean) {
        val defaultLevel: Float = getSharedPrefs().getFloat("pref_watch_face_zoom_level", 0.5f)
        val bind: FragmentWatchFaceEditBinding = binding!!
        val container = bind.previewContainer
        val itemParams = bind.dialImage.layoutParams as ConstraintLayout.LayoutParams
        if (restorePreviousPosition) {
            if (defaultLevel != 0.5f) {
                itemParams.matchConstraintPercentWidth = defaultLevel
            }
        } else {
            val bias = itemParams.matchConstraintPercentWidth
            if (bias <= 0.75f) {
                itemParams.matchConstraintPercentWidth = bias + 0.05f
            } else {
                itemParams.matchConstraintPercentWidth = 0.5f
            }
        }

        // Below 70 percent width the move buttons sit in a row; at 70 percent or more they stack
        // in a column.
        if (itemParams.matchConstraintPercentWidth < 0.7f) {
            bind.moveButtonGroup.orientation = LinearLayout.HORIZONTAL
            bind.moveButtonGroup.requestLayout()
        } else {
            bind.moveButtonGroup.orientation = LinearLayout.VERTICAL
            bind.moveButtonGroup.requestLayout()
        }
        // The resulting percent is saved in every case, so the next restore reproduces it.
        getSharedPrefs().edit().putFloat(
            "pref_watch_face_zoom_level",
            itemParams.matchConstraintPercentWidth
        ).apply()

        // The delayed transition must begin before the new layout params are set so the resize is
        // animated.
        TransitionManager.beginDelayedTransition(container, null)
        binding!!.dialImage.layoutParams = itemParams
    }

    companion object {
        // Puts back the sizes saved in savedValues and closes the size panel.
        @JvmStatic
        fun restoreValuesWithTransition(
            fragment: WatchFaceEditFragment,
            transform: MaterialContainerTransform,
            transform1: MaterialContainerTransform
        ) {
            // useAlternateLayout decides which family of sizes is restored and which labels and
            // transition are used.
            val dimensions = fragment.savedValues
            val monster = fragment.useAlternateLayout
            val model = fragment.viewModel!!
            if (monster) {
                for (element in model.selection.value as WatchFaceSelection) {
                    val font = element.font
                    if (element.watchFaceElementType.isFont && font != null) {
                        // Each size falls back to its current value when no snapshot exists for
                        // the element.
                        font.size = dimensions.getOrDefault(element, font.size)
                    }
                    val res = element.resourceCharacter
                    if (element.watchFaceElementType.isResourceCharacter && res != null) {
                        res.setSize(dimensions.getOrDefault(element, res.getSize()))
                    }
                }
                // The snapshot is emptied so the next time the panel opens it starts from fresh
                // values.
                dimensions.clear()
                fragment.refreshItems()
                // The font size label shows the selection's common size converted to pixels by
                // scaleWidth.
                val str =
                    WatchFaceManager.scaleWidth(
                        fragment.layoutHelper!!.screenSize, (model.selection.value as WatchFaceSelection)
                            .commonSize()
                    ).toString()
                val binding = fragment.binding!!
                binding.fontSizeButton.text = str
                binding.fontSizeLabel.text = str
                // Forcing VISIBLE before starting the transition lets it capture the panel as
                // shown and animate it to GONE.
                binding.sizePanel.visibility = View.VISIBLE
                TransitionManager.beginDelayedTransition(binding.sizeContainer, transform)
                binding.sizePanel.visibility = View.GONE
            } else {
                for (element in model.selection.value as WatchFaceSelection) {
                    val cnt = element.resourceIcon
                    if (element.watchFaceElementType.isResourceIcon && cnt != null) {
                        cnt.setSize(dimensions.getOrDefault(element, cnt.getSize()))
                    }
                    val img = element.resourceImage
                    if (element.watchFaceElementType.isResourceImage && img != null) {
                        img.setSize(dimensions.getOrDefault(element, img.getSize()))
                    }
                }
                dimensions.clear()
                fragment.refreshItems()
                // The image size label is built the same way from the selection's common resource
                // size.
                val str =
                    WatchFaceManager.scaleWidth(
                        fragment.layoutHelper!!.screenSize,
                        (model.selection.value as WatchFaceSelection).commonResourceSize()
                    ).toString()
                val binding = fragment.binding!!
                binding.imageSizeLabel.text = str
                binding.imageSizeButton.text = str
                binding.sizePanel.visibility = View.VISIBLE
                TransitionManager.beginDelayedTransition(binding.sizeContainer, transform1)
                binding.sizePanel.visibility = View.GONE
            }
        }
    }

    /**
     * Any cancelled result returns early. The request code picks the edit: 1 a picked image, 2 an
     * icon key, 7 a rotation radius, 4 a character resource, 3 a font family.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return

        // The parent preview is updated even when no data came back.
        if (requestCode == 1) {
            if (data != null) {
                applyPickedImage(
                    data.data,
                    viewModel!!.model.value as WatchFaceModel,
                    (viewModel!!.selection.value as WatchFaceSelection).firstItem, null
                )
            }
            updateParentPreview()
        } else if (requestCode == 2) {
            // The returned value is parsed as an Int key for loadIconInfo.
            val watchElementKey =
                data?.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")!!.toInt()
            val icon = WatchFaceManager.loadIconInfo(context, watchElementKey)
            // An icon is applied only when one element is selected; otherwise the same message as
            // a failed image is shown.
            if (icon != null && (viewModel!!.selection.value as WatchFaceSelection).hasSingleItem()) {
                val model = viewModel!!.model.value as WatchFaceModel?
                val element = (viewModel!!.selection.value as WatchFaceSelection).firstItem
                val oldCharacter = element.resourceIcon
                val oldImage = element.resourceImage
                val resourceEntryName =
                    WatchFaceManager.getIconFrameName(context, element, watchElementKey)
                // New icons get 0.07 for non-rotating types and 0.15 for rotating ones, unless an
                // older icon or image passes on its size below.
                element.resourceIcon = WatchFaceResource(
                    ResourceType.resourceIcon, resourceEntryName, icon.kind,
                    if (!element.watchFaceElementType.isRotate) 0.07f else 0.15f
                )

                if (oldCharacter != null) {
                    element.resourceIcon!!.setSize(oldCharacter.getSize())
                    element.resourceIcon!!.setPivotY(oldCharacter.getPivotY())
                }
                // When both existed, the old image's size and pivot are applied last and win over
                // the old icon's.
                if (oldImage != null) {
                    element.resourceIcon!!.setSize(oldImage.getSize())
                    element.resourceIcon!!.setPivotY(oldImage.getPivotY())
                }
                refreshItems()
                binding!!.executePendingBindings()
            } else {
                try {
                    Snackbar.make(
                        parentFragment!!.view!!.findViewById<View>(R.id.edit_fragment_container)!!,
                        R.string.watch_face_image_not_loaded,
                        0
                    ).show()
                } catch (e: Exception) {
                    AppContext.instance.logError("WatchFaceEditFragment", e)
                }
            }
        } else if (requestCode == 7) {
            val value: String? =
                data?.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
            if (value != null && value.isNotEmpty()) {
                // The value is taken as pixels, shifted by the negated pixel width of 0.15, then
                // normalized by screen width: if that width comes out as 60 and the value is 180
                // on a 400 px screen, the pivot is 120 / 400 = 0.3.
                val offset: Int =
                    WatchFaceManager.scaleWidth(layoutHelper!!.screenSize, 0.15f) * -1
                val radius: Int = value.toInt() + offset
                val pivot: Float =
                    radius.toFloat() / layoutHelper!!.screenSize.width.toFloat()
                // Only rotating element types take the new pivot, on both their icon and image
                // when present.
                for (element in viewModel!!.selection.value as WatchFaceSelection) {
                    if (element.watchFaceElementType.isRotate) {
                        if (element.resourceIcon != null) {
                            element.resourceIcon!!.setPivotY(pivot)
                        }
                        if (element.resourceImage != null) {
                            element.resourceImage!!.setPivotY(pivot)
                        }
                    }
                }
                refreshItems()
                // The label shows the pivot converted back to pixels, not the raw value that was
                // entered.
                binding!!.radiusText.text =
                    WatchFaceManager.scaleWidth(layoutHelper!!.screenSize, pivot).toString()
            }
        } else if (requestCode == 4) {
            val value: String? =
                data?.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
            // Each character-capable element trades its font for a character resource named by the
            // value.
            if (value != null && value.isNotEmpty()) {
                for (element in viewModel!!.selection.value as WatchFaceSelection) {
                    if (element.watchFaceElementType.isResourceCharacter) {
                        val oldFont = element.font
                        element.font = null
                        val oldCharacter = element.resourceCharacter
                        element.resourceCharacter = WatchFaceResource(
                            ResourceType.resourceCharacter,
                            value,
                            0,
                            if (oldFont != null) {
                                oldFont.size
                            } else {
                                if (oldCharacter != null) oldCharacter.getSize() else 0.15f
                            }
                        )

                        // Section count is taken from the resources present in the model for this
                        // element.
                        element.resourceCharacter!!.setSections(
                            (viewModel!!.model.value as WatchFaceModel).countPresentResources(element)
                        )
                    }
                }
                refreshItems()
                binding!!.executePendingBindings()
            }
        } else if (requestCode == 3) {
            val fontFamily: String? =
                data?.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
            // Each font-capable element drops its character resource; an existing font only
            // changes family and keeps its size, while a new font takes the character's size or
            // 0.15.
            if (fontFamily != null && fontFamily.isNotEmpty()) {
                for (element in viewModel!!.selection.value as WatchFaceSelection) {
                    if (element.watchFaceElementType.isFont) {
                        val oldCharacter = element.resourceCharacter
                        element.resourceCharacter = null
                        if (element.font != null) {
                            element.font!!.setFamily(fontFamily)
                        } else {
                            element.font =
                                FontSpec(fontFamily, if (oldCharacter != null) oldCharacter.getSize() else 0.15f)
                        }
                    }
                }
                refreshItems()
                binding!!.executePendingBindings()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The parent is cast to WatchFaceEditMainFragment and its view model reused when set;
        // otherwise the provider is scoped to the parent so the same instance is shared.
        val parent = parentFragment as WatchFaceEditMainFragment
        val existingModel = parent.viewModel
        if (existingModel == null) {
            viewModel = ViewModelProvider(parentFragment!!)[WatchFaceEditViewModel::class.java]
        } else {
            viewModel = existingModel
        }
        layoutHelper = ByteArrayUtils.NUL_SEQUENCE.settings.deviceCapabilities
        editorManager = LocaleFormatsFactory.createDefault()
        textBuilder = StringBuilder()
        val binding = FragmentWatchFaceEditBinding.inflate(
            inflater, container, false
        )
        this.binding = binding
        // Using the view lifecycle stops binding observers when the view is destroyed, not when
        // the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.setDeviceCapabilities(layoutHelper)

        return binding.root
    }

    /**
     * Removes the queued pendingUpdate from the handler so it cannot run later, then drops the
     * references held for the view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (handler != null) {
            handler!!.removeCallbacks(pendingUpdate!!)
            handler = null
        }
        if (pendingUpdate != null) {
            pendingUpdate = null
        }
        layoutHelper = null
        editorManager = null
        liveData = null
        defaultItem = null
        textBuilder = null
        badgeDrawable = null
    }

    /**
     * Detaches every listener and button-checked listener attached in onViewCreated, so the views
     * no longer point back at this fragment.
     */
    override fun onDestroyView() {
        if (this.binding != null) {
            binding!!.moveUpButton.setOnClickListener(null)
            binding!!.moveUpButton.setOnLongClickListener(null)
            binding!!.moveUpButton.setOnTouchListener(null)
            binding!!.moveDownButton.setOnClickListener(null)
            binding!!.moveDownButton.setOnLongClickListener(null)
            binding!!.moveDownButton.setOnTouchListener(null)
            binding!!.moveLeftButton.setOnClickListener(null)
            binding!!.moveLeftButton.setOnLongClickListener(null)
            binding!!.moveLeftButton.setOnTouchListener(null)
            binding!!.moveRightButton.setOnClickListener(null)
            binding!!.moveRightButton.setOnLongClickListener(null)
            binding!!.moveRightButton.setOnTouchListener(null)

            binding!!.moveButtonGroup.clearOnButtonCheckedListeners()

            binding!!.imageChip.setOnClickListener(null)
            binding!!.colorChip.setOnClickListener(null)
            binding!!.imageChip.setOnCloseIconClickListener(null)
            binding!!.iconChip.setOnClickListener(null)
            binding!!.fontChip.setOnClickListener(null)
            binding!!.textChip.setOnClickListener(null)
            binding!!.fontSizeButton.setOnClickListener(null)
            binding!!.imageSizeButton.setOnClickListener(null)

            binding!!.layersButton.setOnClickListener(null)
            binding!!.sizeSlider.clearOnChangeListeners()
            binding!!.sizeDecreaseButton.setOnClickListener(null)
            binding!!.sizeIncreaseButton.setOnClickListener(null)
            binding!!.sizeCancelButton.setOnClickListener(null)
            binding!!.sizeCloseButton.setOnClickListener(null)

            binding!!.alignmentGroup.clearOnButtonCheckedListeners()
            binding!!.textStyleGroup.clearOnButtonCheckedListeners()
            binding!!.textAlignGroup.clearOnButtonCheckedListeners()
            binding!!.anchorGroup.clearOnButtonCheckedListeners()

            binding!!.rotationGroup.clearOnButtonCheckedListeners()
            binding!!.directionGroup.clearOnButtonCheckedListeners()
            binding!!.imageStyleGroup.clearOnButtonCheckedListeners()
        }
        // Unhooks the adapter from the list and clears its fragment reference and items before
        // dropping it.
        if (adapter != null) {
            binding!!.elementList.adapter = null
            val adapter = adapter!!
            val fragmentRef = adapter.fragmentRef
            if (fragmentRef != null) {
                fragmentRef.clear()
                adapter.fragmentRef = null
            }
            adapter.items.clear()
            adapter.items = null
            this.adapter = null
        }
        if (pendingActions != null) {
            pendingActions!!.clear()
            pendingActions = null
        }
        // binding is nulled only after the base class finishes tearing down the view.
        super.onDestroyView()
        binding = null
    }

    /**
     * setupViewWithoutTransition must run first and applyZoomLevel(true) restores the saved zoom
     * before any listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        applyZoomLevel(true)
        // Color edits report back through the saved state of the editFragment back stack entry;
        // the flag starts false and is observed with FragmentObserver code 3.
        val controller = NavHostFragment.findNavController(this)
        val entry = controller.getBackStackEntry(R.id.editFragment)
        val handle = entry.savedStateHandle
        val liveData =
            handle.getLiveData("watch_face_color_values_changed", false)
        liveData.observe(viewLifecycleOwner, FragmentObserver(this, liveData, 3))
        this.liveData = MutableLiveData()
        defaultItem = TextElement(null)
        val layoutManager = LinearLayoutManager(activity)
        val binding = binding
        binding!!.elementList.layoutManager = layoutManager
        binding.elementList.setHasFixedSize(false)
        // The view cache holds as many rows as there are WatchElement values, so rows need not be
        // rebound while scrolling.
        val itemCount = WatchElement.values().size
        binding.elementList.setItemViewCacheSize(itemCount)
        val dividerItemDecoration: MaterialDividerItemDecoration = WatchFaceDividerDecoration(
            context, layoutManager.orientation
        )
        // A transparent divider of list_item_divider thickness acts only as spacing, and none is
        // drawn after the last row.
        dividerItemDecoration.dividerColor =
            requireContext().getColor(android.R.color.transparent)
        dividerItemDecoration.setDividerThicknessResource(
            requireContext(), R.dimen.list_item_divider
        )
        dividerItemDecoration.setLastItemDecorated(false)
        binding.elementList.addItemDecoration(dividerItemDecoration)
        // CHANGING transitions animate the preview container when applyZoomLevel resizes the dial
        // image.
        val transitionMonster = LayoutTransition()
        transitionMonster.enableTransitionType(LayoutTransition.CHANGING)
        binding.previewContainer.layoutTransition = transitionMonster
        // One touch listener is shared by all four move buttons; clicks use codes 0, 5, 6, 7 and
        // long clicks codes 0 to 3.
        val swipeTouchListener = ViewTouchListener(this, 2)
        binding.moveUpButton.setOnClickListener(WatchFaceElementClickListener(this, 0))
        binding.moveUpButton.setOnLongClickListener(WatchFaceLongClickListener(this, 0))
        binding.moveUpButton.setOnTouchListener(swipeTouchListener)
        binding.moveDownButton.setOnClickListener(WatchFaceElementClickListener(this, 5))
        binding.moveDownButton.setOnLongClickListener(WatchFaceLongClickListener(this, 1))
        binding.moveDownButton.setOnTouchListener(swipeTouchListener)
        binding.moveLeftButton.setOnClickListener(WatchFaceElementClickListener(this, 6))
        binding.moveLeftButton.setOnLongClickListener(WatchFaceLongClickListener(this, 2))
        binding.moveLeftButton.setOnTouchListener(swipeTouchListener)
        binding.moveRightButton.setOnClickListener(WatchFaceElementClickListener(this, 7))
        binding.moveRightButton.setOnLongClickListener(WatchFaceLongClickListener(this, 3))
        binding.moveRightButton.setOnTouchListener(swipeTouchListener)
        binding.moveButtonGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 7))

        binding.colorChip.setOnClickListener(
            com.appodeal.ads.adapters.iab.unified.com6_2(7, this, controller)
        )
        binding.colorChip.setOnCloseIconClickListener(WatchFaceElementClickListener(this, 8))

        binding.imageChip.setOnClickListener(WatchFaceElementClickListener(this, 9))
        binding.imageChip.setOnCloseIconClickListener(WatchFaceElementClickListener(this, 10))

        binding.iconChip.setOnClickListener(WatchFaceElementClickListener(this, 11))
        binding.fontChip.setOnClickListener(WatchFaceElementClickListener(this, 12))
        binding.textChip.setOnClickListener(WatchFaceElementClickListener(this, 13))

        // The first transform links the size panel to fontSizeButton and the second to
        // imageSizeButton; both are given to the cancel and close buttons.
        val transformtf_in = TransitionUtils.createContainerTransform(context, true)
        transformtf_in.setStartView(binding.sizePanel)
        transformtf_in.setEndView(binding.fontSizeButton)
        transformtf_in.addTarget(binding.fontSizeButton)
        val transformtf_out = TransitionUtils.createContainerTransform(context, true)
        transformtf_out.setStartView(binding.sizePanel)
        transformtf_out.setEndView(binding.imageSizeButton)
        transformtf_out.addTarget(binding.imageSizeButton)

        val scale = ViewScaleProperty()
        // The theme's fast spatial spring is overridden with damping 0.6 and stiffness 800, ending
        // at scale 1.
        val spring = MotionUtils.resolveThemeSpringForce(
            requireContext(),
            com.google.android.material.R.attr.motionSpringFastSpatial,
            com.google.android.material.R.style.Motion_Material3_Spring_Standard_Fast_Spatial
        )
        spring.setDampingRatio(0.6f)
        spring.setStiffness(800f)
        spring.finalPosition = 1f
        val scaleAnim = SpringAnimation(binding.sizePanel, scale, 1f)
        scaleAnim.spring = spring
        // A 0.002 minimum visible change suits a scale that moves in small fractions.
        scaleAnim.setMinimumVisibleChange(0.002f)

        // The font size button opens the panel in mode 1 and the image size button in mode 0, both
        // with the same spring.
        binding.fontSizeButton.setOnClickListener(
            WatchFaceModeClickListener(
                this, scaleAnim, 1
            )
        )
        binding.imageSizeButton.setOnClickListener(
            WatchFaceModeClickListener(
                this, scaleAnim, 0
            )
        )

        binding.sizeSlider.addOnChangeListener(SliderChangeListener(this, 2))
        binding.sizeDecreaseButton.setOnClickListener(WatchFaceElementClickListener(this, 1))
        binding.sizeIncreaseButton.setOnClickListener(WatchFaceElementClickListener(this, 2))

        binding.sizeCancelButton.setOnClickListener(
            TransitionClickListener(this, transformtf_in, transformtf_out, 0)
        )
        binding.sizeCloseButton.setOnClickListener(
            TransitionClickListener(this, transformtf_in, transformtf_out, 1)
        )

        badgeDrawable = BadgeDrawable.create(requireContext())
        badgeDrawable!!.setVisible(false)
        badgeDrawable!!.setNumber(0)
        badgeDrawable!!.setMaxCharacterCount(3)
        badgeDrawable!!.setBadgeGravity(BadgeDrawable.TOP_END)
        badgeDrawable!!.setVerticalOffset(UiHelper.dpToPx(16f, this.context).toInt())
        badgeDrawable!!.setHorizontalOffset(UiHelper.dpToPx(16f, this.context).toInt())
        binding.layersButton.setOnClickListener(WatchFaceElementClickListener(this, 3))
        binding.alignmentGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 0))
        binding.textAlignGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 1))
        binding.textStyleGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 2))
        binding.anchorGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 3))
        binding.rotationGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 4))
        binding.directionGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 5))
        binding.imageStyleGroup.addOnButtonCheckedListener(ToggleCheckedListener(this, 6))
        binding.radiusText.setOnClickListener(WatchFaceElementClickListener(this, 4))

        // Observers with codes 0 to 3 follow the model, the selection, the updates stream and the
        // local liveData, all tied to the view lifecycle.
        viewModel!!.model.observe(viewLifecycleOwner, WatchFaceStateObserver(this, 0))
        viewModel!!.selection.observe(viewLifecycleOwner, WatchFaceStateObserver(this, 1))
        viewModel!!.updates.observe(viewLifecycleOwner, WatchFaceStateObserver(this, 2))
        this.liveData!!.observe(viewLifecycleOwner, WatchFaceStateObserver(this, 3))

        val multiTypeHolder = io.ktor.client.plugins.api.com3_2(requireContext())

        // Posting to the main handler delays this setup, which gets a helper built from the
        // context, the element count and 12, until onViewCreated has returned.
        AppContext.instance.mainHandler.post(
            androidx.browser.customtabs.lpt7_2(this, multiTypeHolder, itemCount, 12)
        )
    }

    /**
     * Handler and runnable are created on first use; the no-argument Handler binds to the calling
     * thread's looper. The runnable runs at once with the view id and a 70 ms delay value in the
     * fields, and a non-minimized call clears selectedId afterwards.
     */
    fun postDelayedRefresh(fab: View, isMinimized: Boolean) {
        if (handler == null) handler = Handler()
        if (pendingUpdate == null) pendingUpdate = ActionRunnable(this, 3)
        this.selectedId = fab.id
        this.delayMs = 70
        this.pendingUpdate!!.run()
        if (!isMinimized) this.selectedId = -1
    }
}

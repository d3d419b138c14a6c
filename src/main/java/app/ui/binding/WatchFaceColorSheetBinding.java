/*
 * Holds the views of a watch face color sheet: a ColorPickerView with a BrightnessSlideBar, a hex
 * text field, three BottomSheetWatchFaceColorView fields, a gradient view, eight action buttons, a
 * toggle group, two Groups, a scroll view and a list. Every view field is final and set once by
 * the constructor. viewState holds an IncludedLayoutBinding rather than a view. viewModel, a
 * WatchFaceColorViewModel, is a mutable slot that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import layouts.IncludedLayoutBinding;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorGradientView;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorView;
import hu.selronia.tibowa.ui.watch_face.WatchFaceColorViewModel;

public abstract class WatchFaceColorSheetBinding extends androidx.databinding.lpt6 {
    /**
     * All eight buttons share one type and are spread through the constructor's list. cancel and
     * save follow the brightness bar, copy and pick follow the hex field, and clear, undo, redo
     * and sample come near the end, so check positions when adding or moving one.
     */
    public final MaterialButton cancelButton;
    public final MaterialButton clearButton;
    public final MaterialButton copyButton;
    public final MaterialButton pickButton;
    public final MaterialButton redoButton;
    public final MaterialButton sampleButton;
    public final MaterialButton saveButton;
    public final MaterialButton undoButton;
    public final MaterialButtonToggleGroup toggleGroup;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    /**
     * Both Group fields share a type. previewGroup follows toggleGroup and sampleGroup follows
     * sampleButton in the constructor's order.
     */
    public final Group previewGroup;
    public final Group sampleGroup;
    public final TextInputEditText hexInput;
    public final BottomSheetWatchFaceColorGradientView gradientView;
    public final ColorPickerView colorPicker;
    public final BrightnessSlideBar brightnessBar;
    /**
     * The three color views share a type and are taken in primary, secondary, tertiary order.
     */
    public final BottomSheetWatchFaceColorView primaryColorView;
    public final BottomSheetWatchFaceColorView secondaryColorView;
    public final BottomSheetWatchFaceColorView tertiaryColorView;
    public static final int INDEX = 0;
    /**
     * Not set by the constructor; it stays null until assigned from outside.
     */
    public WatchFaceColorViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final IncludedLayoutBinding viewState;

    public WatchFaceColorSheetBinding(final View view, final ConstraintLayout rootLayout, final IncludedLayoutBinding viewState, final NestedScrollView scrollView, final ColorPickerView colorPicker, final BrightnessSlideBar brightnessBar, final MaterialButton cancelButton, final MaterialButton saveButton, final BottomSheetWatchFaceColorGradientView gradientView, final TextInputEditText hexInput, final MaterialButton copyButton, final MaterialButton pickButton, final BottomSheetWatchFaceColorView primaryColorView, final BottomSheetWatchFaceColorView secondaryColorView, final BottomSheetWatchFaceColorView tertiaryColorView, final MaterialButtonToggleGroup toggleGroup, final Group previewGroup, final MaterialButton clearButton, final MaterialButton undoButton, final MaterialButton redoButton, final MaterialButton sampleButton, final Group sampleGroup, final RecyclerView recyclerView) {
        // Passes 1 as the second base argument, as CardButtonBinding does.
        super(view, 1, null);
        this.rootLayout = rootLayout;
        this.viewState = viewState;
        this.scrollView = scrollView;
        this.colorPicker = colorPicker;
        this.brightnessBar = brightnessBar;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.gradientView = gradientView;
        this.hexInput = hexInput;
        this.copyButton = copyButton;
        this.pickButton = pickButton;
        this.primaryColorView = primaryColorView;
        this.secondaryColorView = secondaryColorView;
        this.tertiaryColorView = tertiaryColorView;
        this.toggleGroup = toggleGroup;
        this.previewGroup = previewGroup;
        this.clearButton = clearButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.sampleButton = sampleButton;
        this.sampleGroup = sampleGroup;
        this.recyclerView = recyclerView;
    }
}

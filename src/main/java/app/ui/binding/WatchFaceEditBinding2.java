/*
 * Declares the view holder for a watch face editing screen. It holds a preview, a list, a slider,
 * a view stub, a card, content and footer layouts, 11 chips, 24 buttons, 8 toggle groups, 3
 * dividers, an icon and a title. A concrete subclass supplies every view through the constructor,
 * which stores each one after passing 2 and null to the superclass. lifecycleOwner and viewModel
 * are the only non-final fields and are left for later assignment, while setViewModel is left for
 * the subclass to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt8_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;

import hu.selronia.tibowa.ui.watch_face.WatchFaceEditPreviewView;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditViewModel;

public abstract class WatchFaceEditBinding2 extends androidx.databinding.lpt6 {

    /**
     * The chips are numbered by their order in the constructor's parameter list, chip1 first and
     * chip11 last.
     */
    public final Chip chip1;
    public final Chip chip10;
    public final Chip chip11;
    public final Chip chip2;
    public final Chip chip3;
    public final Chip chip4;
    public final Chip chip5;
    public final Chip chip6;
    public final Chip chip7;
    public final Chip chip8;
    public final Chip chip9;
    public final ConstraintLayout contentLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconView;
    public final WatchFaceEditPreviewView previewView;
    public final RecyclerView recyclerView;
    public final Slider slider;
    public final MaterialTextView titleText;
    /**
     * Not set by the constructor, so it stays null until it is assigned from outside.
     */
    public DeviceCapabilities lifecycleOwner;
    public final lpt8_2 viewStub;
    public final MaterialCardView cardView;

    /**
     * Buttons 1 to 24 are numbered in parameter order. Several runs sit right after a toggle group
     * in that list, for example toggleGroup3 before button6 to button8 and toggleGroup8 before
     * button22 to button24.
     */
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton button7;
    public final MaterialButton button8;
    public final MaterialButton button9;
    public final MaterialButton button10;
    public final MaterialButton button11;
    public final MaterialButton button12;
    public final MaterialButton button13;
    public final MaterialButton button14;
    public final MaterialButton button15;
    public final MaterialButton button16;
    public final MaterialButton button17;
    public final MaterialButton button18;
    public final MaterialButton button19;
    public final MaterialButton button20;
    public final MaterialButton button21;
    public final MaterialButton button22;
    public final MaterialButton button23;
    public final MaterialButton button24;
    /**
     * The eight toggle groups are numbered in the order they appear among the constructor
     * parameters.
     */
    public final MaterialButtonToggleGroup toggleGroup1;
    public final MaterialButtonToggleGroup toggleGroup2;
    public final MaterialButtonToggleGroup toggleGroup3;
    public final MaterialButtonToggleGroup toggleGroup4;
    public final MaterialButtonToggleGroup toggleGroup5;
    public final MaterialButtonToggleGroup toggleGroup6;
    public final MaterialButtonToggleGroup toggleGroup7;
    public final MaterialButtonToggleGroup toggleGroup8;

    /**
     * Zero, but this class passes the literal 2 to the superclass rather than this constant.
     */
    public static final int NO_ID = 0;
    /**
     * Also not set by the constructor, so it stays null until it is assigned.
     */
    public WatchFaceEditViewModel viewModel;

    /**
     * The arguments are positional, and long runs share a type (button2 to button5, chip3 to
     * chip6, button12 to button14). A swapped pair therefore compiles and binds the wrong view, so
     * the subclass call must keep this exact order.
     */
    public WatchFaceEditBinding2(View view,
                                 lpt8_2 viewStub,
                                 MaterialButtonToggleGroup toggleGroup1, MaterialButton button1,
                                 MaterialButtonToggleGroup toggleGroup2,
                                 Chip chip1, Chip chip2,
                                 MaterialButton button2, MaterialButton button3, MaterialButton button4, MaterialButton button5,
                                 View divider1, View divider2,
                                 MaterialTextView titleText,
                                 View divider3,
                                 Chip chip3, Chip chip4, Chip chip5, Chip chip6,
                                 MaterialButtonToggleGroup toggleGroup3, MaterialButton button6, MaterialButton button7, MaterialButton button8,
                                 Chip chip7,
                                 MaterialCardView cardView,
                                 ConstraintLayout contentLayout,
                                 WatchFaceEditPreviewView previewView,
                                 AppCompatImageView iconView,
                                 RecyclerView recyclerView,
                                 Chip chip8,
                                 MaterialButtonToggleGroup toggleGroup4, MaterialButton button9, MaterialButton button10, MaterialButton button11,
                                 Chip chip9,
                                 Slider slider,
                                 MaterialButton button12, MaterialButton button13, MaterialButton button14,
                                 Chip chip10,
                                 MaterialButton button15,
                                 ConstraintLayout footerLayout,
                                 Chip chip11,
                                 MaterialButtonToggleGroup toggleGroup5, MaterialButton button16,
                                 MaterialButtonToggleGroup toggleGroup6, MaterialButton button17, MaterialButton button18,
                                 MaterialButtonToggleGroup toggleGroup7, MaterialButton button19, MaterialButton button20, MaterialButton button21,
                                 MaterialButtonToggleGroup toggleGroup8, MaterialButton button22, MaterialButton button23, MaterialButton button24)
    {
        // Every argument is stored unchanged below and none is checked for null, so a view the
        // subclass could not find shows up only when its field is used.
        super(view, 2, null);
        this.viewStub = viewStub;
        this.toggleGroup1 = toggleGroup1;
        this.button1 = button1;
        this.toggleGroup2 = toggleGroup2;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.titleText = titleText;
        this.divider3 = divider3;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.toggleGroup3 = toggleGroup3;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.chip7 = chip7;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.previewView = previewView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.chip8 = chip8;
        this.toggleGroup4 = toggleGroup4;
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.chip9 = chip9;
        this.slider = slider;
        this.button12 = button12;
        this.button13 = button13;
        this.button14 = button14;
        this.chip10 = chip10;
        this.button15 = button15;
        this.footerLayout = footerLayout;
        this.chip11 = chip11;
        this.toggleGroup5 = toggleGroup5;
        this.button16 = button16;
        this.toggleGroup6 = toggleGroup6;
        this.button17 = button17;
        this.button18 = button18;
        this.toggleGroup7 = toggleGroup7;
        this.button19 = button19;
        this.button20 = button20;
        this.button21 = button21;
        this.toggleGroup8 = toggleGroup8;
        this.button22 = button22;
        this.button23 = button23;
        this.button24 = button24;
    }

    /**
     * Subclasses implement this method. Its parameter has the DeviceCapabilities type of
     * lifecycleOwner rather than the WatchFaceEditViewModel type of viewModel, so the subclass
     * decides which field receives it.
     */
    public abstract void setViewModel(DeviceCapabilities lifecycleOwner);
}

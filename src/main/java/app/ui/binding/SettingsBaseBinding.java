/*
 * Holds the views of a notification settings form together with the state a subclass binds to
 * them. The constructor sets each view once in a final field. The view models, flag, sparse arrays
 * and label arrays are mutable fields that start as null. Four of them, labelsA, labelsB, labelsC
 * and watchFaceModel, have abstract setters, so a concrete subclass decides how assigning them
 * updates the views. settingsViewModel, enabledFlag, itemsA and itemsB have no setter in this
 * class.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsBaseBinding extends androidx.databinding.lpt6 {
    public static final int sDefaultFlags = 0;

    /**
     * Held as an lpt8_2 wrapper rather than as a plain view, like includedEmptyState in
     * WatchFaceBaseBinding.
     */
    public final androidx.databinding.lpt8_2 includedLayout;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final MaterialTextView headerText;

    public final MaterialCheckBox headerCheckBox;

    public final MaterialTextView subtitleText;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextInputLayout valueLayout;

    public final TextInputEditText valueInput;

    public final TextInputEditText extraInput;

    public final TextInputLayout extraLayout;

    public final TextInputEditText limitInput;

    public final TextInputLayout limitLayout;

    public final MaterialCheckBox enableCheckBox;

    public final MaterialSwitch toggleSwitch;

    public final MaterialCheckBox toggleCheckBox;

    public final RecyclerView itemList;

    public final MaterialCheckBox itemCheckBox;

    public final TextInputEditText itemInput;

    public final TextInputLayout itemLayout;

    public final MaterialCheckBox optionCheckBox;

    public final MaterialTextView optionText;

    public final MaterialCheckBox optionCheckBoxA;

    public final MaterialCheckBox optionCheckBoxB;

    public final MaterialCheckBox optionCheckBoxC;

    public final TextInputEditText groupInput;

    public final TextInputLayout groupLayout;

    public final MaterialCheckBox groupCheckBoxA;

    public final MaterialCheckBox groupCheckBoxB;

    public final MaterialCheckBox groupCheckBoxC;

    public app.notification.filter.NotificationEditViewModel settingsViewModel;

    public app.device.DeviceCapabilities watchFaceModel;

    /**
     * Boxed, so null is a third state besides true and false.
     */
    public Boolean enabledFlag;

    /**
     * Both sparse arrays start as null, and nothing in this class fills them.
     */
    public androidx.collection.SparseArrayCompat itemsA;

    public androidx.collection.SparseArrayCompat itemsB;

    public String[] labelsA;

    public String[] labelsB;

    public String[] labelsC;

    /**
     * Many arguments share a type, and the input and layout pairs do not follow one order:
     * nameInput comes before nameLayout, but valueLayout comes before valueInput. A misplaced
     * argument therefore compiles and binds the wrong widget.
     */
    public SettingsBaseBinding(View view, androidx.databinding.lpt8_2 includedLayout, ConstraintLayout rootLayout, NestedScrollView scrollView, MaterialTextView headerText, MaterialCheckBox headerCheckBox, MaterialTextView subtitleText, TextInputEditText nameInput, TextInputLayout nameLayout, TextInputLayout valueLayout, TextInputEditText valueInput, TextInputEditText extraInput, TextInputLayout extraLayout, TextInputEditText limitInput, TextInputLayout limitLayout, MaterialCheckBox enableCheckBox, MaterialSwitch toggleSwitch, MaterialCheckBox toggleCheckBox, RecyclerView itemList, MaterialCheckBox itemCheckBox, TextInputEditText itemInput, TextInputLayout itemLayout, MaterialCheckBox optionCheckBox, MaterialTextView optionText, MaterialCheckBox optionCheckBoxA, MaterialCheckBox optionCheckBoxB, MaterialCheckBox optionCheckBoxC, TextInputEditText groupInput, TextInputLayout groupLayout, MaterialCheckBox groupCheckBoxA, MaterialCheckBox groupCheckBoxB, MaterialCheckBox groupCheckBoxC) {
        // Passes 1 to the lpt6 constructor, where the two row bindings pass 0.
        super(view, 1, null);
        this.includedLayout = includedLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.headerCheckBox = headerCheckBox;
        this.subtitleText = subtitleText;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.valueLayout = valueLayout;
        this.valueInput = valueInput;
        this.extraInput = extraInput;
        this.extraLayout = extraLayout;
        this.limitInput = limitInput;
        this.limitLayout = limitLayout;
        this.enableCheckBox = enableCheckBox;
        this.toggleSwitch = toggleSwitch;
        this.toggleCheckBox = toggleCheckBox;
        this.itemList = itemList;
        this.itemCheckBox = itemCheckBox;
        this.itemInput = itemInput;
        this.itemLayout = itemLayout;
        this.optionCheckBox = optionCheckBox;
        this.optionText = optionText;
        this.optionCheckBoxA = optionCheckBoxA;
        this.optionCheckBoxB = optionCheckBoxB;
        this.optionCheckBoxC = optionCheckBoxC;
        this.groupInput = groupInput;
        this.groupLayout = groupLayout;
        this.groupCheckBoxA = groupCheckBoxA;
        this.groupCheckBoxB = groupCheckBoxB;
        this.groupCheckBoxC = groupCheckBoxC;
    }

    /**
     * Each abstract setter must be implemented by the subclass; this class never writes labelsA,
     * labelsB, labelsC or watchFaceModel itself.
     */
    public abstract void setLabelsA(String[] labelsA);

    public abstract void setWatchFaceModel(app.device.DeviceCapabilities watchFaceModel);

    public abstract void setLabelsB(String[] labelsB);

    public abstract void setLabelsC(String[] labelsC);
}

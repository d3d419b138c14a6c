/*
 * Abstract binding for the notification filter edit page. It stores thirteen final views given by
 * a subclass and exposes viewModel, liveData and enabled as public mutable fields. No setters or
 * inflate method are declared here, so those fields are set by direct assignment.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.notification.filter.NotificationEditViewModel;

public abstract class NotificationEditFilterBinding extends lpt6 {
    public static final int ZERO;
    public NotificationEditViewModel viewModel;
    /**
     * A raw MutableLiveData, so its value type is not checked at compile time and a reader must
     * cast the result of getValue().
     */
    public MutableLiveData liveData;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and unboxing it without a null
     * check throws NullPointerException.
     */
    public Boolean enabled;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final MaterialCheckBox checkBox;
    public final MaterialButton addButton;
    public final MaterialButton removeButton;
    public final MaterialCheckBox checkBoxA;
    public final MaterialCheckBox checkBoxB;
    public final MaterialSwitch enableSwitch;
    public final ChipGroup tagGroup;
    public final ChipGroup chipGroup;
    public final TextInputEditText valueInput;
    public final TextInputEditText textInput;
    public final MaterialTextView helperText;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order differs from field order, starting with enableSwitch; checkBox_a and
     * checkBox_b are stored as checkBoxA and checkBoxB.
     */
    public NotificationEditFilterBinding(View view, MaterialSwitch enableSwitch, MaterialButton saveButton, MaterialButton cancelButton, ChipGroup tagGroup, TextInputEditText valueInput, MaterialCheckBox checkBox, MaterialTextView helperText, MaterialButton addButton, MaterialButton removeButton, ChipGroup chipGroup, TextInputEditText textInput, MaterialCheckBox checkBox_a, MaterialCheckBox checkBox_b) {
        super(view, 2, null);
        this.enableSwitch = enableSwitch;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.tagGroup = tagGroup;
        this.valueInput = valueInput;
        this.checkBox = checkBox;
        this.helperText = helperText;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.chipGroup = chipGroup;
        this.textInput = textInput;
        this.checkBoxA = checkBox_a;
        this.checkBoxB = checkBox_b;
    }
}

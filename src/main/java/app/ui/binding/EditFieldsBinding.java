/*
 * Holds the five text inputs of an edit form (name, value, note, unit and extra), which a subclass
 * passes in. The constructor stores them after giving the superclass NO_ID (0) and null.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditFieldsBinding extends androidx.databinding.lpt6 {

    public final TextInputEditText extraInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText noteInput;
    public final TextInputEditText unitInput;
    public final TextInputEditText valueInput;
    public static final int NO_ID = 0;

    /**
     * The arguments go in the order name, value, note, unit, extra. All five share one type, so a
     * swapped pair compiles but binds the wrong field.
     */
    public EditFieldsBinding(View view,
                             TextInputEditText nameInput,
                             TextInputEditText valueInput,
                             TextInputEditText noteInput,
                             TextInputEditText unitInput,
                             TextInputEditText extraInput)
    {
        super(view, NO_ID, null);
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.noteInput = noteInput;
        this.unitInput = unitInput;
        this.extraInput = extraInput;
    }
}

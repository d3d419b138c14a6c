package hu.selronia.haylou.hello.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import hu.selronia.haylou.hello.R;

/**
 * The views of layout fragment_text (hu.selronia.tibowa.ui.text.TextFragment): the text to find and
 * its replacement, the button that adds the pair, and the chips of the pairs added.
 */
public final class FragmentTextBinding {
    public final View root;
    public final TextInputEditText textInput;
    public final TextInputEditText valueInput;
    public final MaterialButton addButton;
    public final ChipGroup chipGroup;

    public FragmentTextBinding(View view) {
        root = view;
        textInput = view.findViewById(R.id.text_replacement_from);
        valueInput = view.findViewById(R.id.text_replacement_to);
        addButton = view.findViewById(R.id.text_replacement_add);
        chipGroup = view.findViewById(R.id.text_replacement_chips);
    }
}

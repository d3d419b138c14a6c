package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout text_fragment, the text page (TextFragment): the value list's field, the
 * six text switches (four check boxes, the line separator and character replacement switches), the
 * line separator's input, the two inputs and the add button of a new character replacement, and
 * the replacements' chips. The switches and the replacement inputs are bound both ways to the view
 * model; the labels of the value list are held for the page.
 */
public class TextBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextInputEditText labelInput;
    public final CompoundButton checkboxOne;
    public final CompoundButton checkboxTwo;
    public final CompoundButton checkboxThree;
    public final CompoundButton checkboxFour;
    public final CompoundButton lineSeparatorSwitch;
    public final CompoundButton replacementSwitch;
    public final TextInputEditText valueInput;
    public final TextInputEditText fromText;
    public final TextInputEditText toText;
    public final Button addButton;
    public final ChipGroup chipGroup;
    public TextViewModel viewModel;
    public s5<String> pendingValues;

    public TextBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        labelInput = root.findViewById(R.id.value_selection);
        checkboxOne = root.findViewById(R.id.av_one);
        checkboxTwo = root.findViewById(R.id.av_two);
        checkboxThree = root.findViewById(R.id.av_three);
        checkboxFour = root.findViewById(R.id.av_four);
        lineSeparatorSwitch = root.findViewById(R.id.text_line_separator_switch);
        replacementSwitch = root.findViewById(R.id.text_replacement_switch);
        valueInput = root.findViewById(R.id.text_line_separator_value);
        fromText = root.findViewById(R.id.text_replacement_from);
        toText = root.findViewById(R.id.text_replacement_to);
        addButton = root.findViewById(R.id.text_replacement_add);
        chipGroup = root.findViewById(R.id.text_replacement_chips);
        setRootTag(root);
    }

    /** The switches in the order of the view model's switches(). */
    public final CompoundButton[] switchViews() {
        return new CompoundButton[]{checkboxOne, checkboxTwo, checkboxThree, checkboxFour, lineSeparatorSwitch, replacementSwitch};
    }

    public void setViewModel(TextViewModel viewModel) {
        this.viewModel = viewModel;
        MutableLiveData<Boolean>[] switches = viewModel.switches();
        CompoundButton[] views = switchViews();
        for (int i = 0; i < views.length; i++) {
            final MutableLiveData<Boolean> value = switches[i];
            views[i].setOnCheckedChangeListener((button, checked) -> {
                if (!Boolean.valueOf(checked).equals(value.getValue())) {
                    value.setValue(checked);
                }
            });
        }
        bindText(fromText, viewModel.fromInput);
        bindText(toText, viewModel.toInput);
    }

    private void bindText(final TextInputEditText view, final MutableLiveData<String> value) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(value.getValue())) {
                    value.setValue(s.toString());
                }
            }
        });
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            value.observe(owner, text -> {
                String shown = text != null ? text : "";
                if (!shown.equals(String.valueOf(view.getText()))) {
                    view.setText(shown);
                }
            });
        }
    }

    public void setPendingValues(s5<String> pendingValues) {
        this.pendingValues = pendingValues;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

/*
 * Shows a number picker dialog whose range, starting value, title and optional postfix are passed
 * in as arguments by newInstance. setupContent reads those arguments, sets up the NumberPicker and
 * wires three buttons; it must run before getResultValue or PickerStepListener touch the picker. A
 * negative range is mapped onto zero-based positions, and OffsetFormatter or a wrapped
 * PostfixFormatter turns each position back into the real number. A plural resource can replace
 * the labels, and the picker's private divider is tinted through reflection. onDestroy drops the
 * picker reference.
 */
package telvorio;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import listener.ValueClickListener;

import java.lang.reflect.Field;
import java.util.Formatter;
import java.util.Locale;

public final class NumberPickerFragment extends TelvoRioDialog {

    /**
     * Set in setupContent and cleared in onDestroy. PickerStepListener reads it directly, so it is
     * null before setup and after destroy.
     */
    public NumberPicker picker;

    public NumberPickerFragment() {
    }

    public static NumberPickerFragment newInstance(
            Fragment relativeFragment,
            int requestCode,
            String title,
            int min,
            int max,
            int value,
            String postfix) {
        NumberPickerFragment fragment = new NumberPickerFragment();
        Bundle arguments = new Bundle();
        // The same request code goes into the arguments and into setTargetFragment below.
        arguments.putInt("com.example.watchapp.action.REQUEST_CODE", requestCode);
        arguments.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
        arguments.putInt("com.example.watchapp.extra.ARGUMENT_PICKER_MIN", min);
        arguments.putInt("com.example.watchapp.extra.ARGUMENT_PICKER_MAX", max);
        arguments.putInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", value);
        arguments.putString("com.example.watchapp.extra.ARGUMENT_PICKER_POSTFIX", postfix);

        fragment.setArguments(arguments);
        
        fragment.setTargetFragment(relativeFragment, requestCode);

        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bottom_editor_number_picker;
    }

    @Override
    public void scrollToSelected() {
    }

    @Override
    public String getResultValue() {
        // Returns the picker's raw position. When the minimum is negative this is the shifted
        // index: min -5 with -2 selected gives "3".
        return String.valueOf(picker.getValue());
    }

    @Override
    public void onDestroy() {
        if (null != picker) {
            // Drops the view reference so the destroyed fragment no longer holds the picker.
            picker = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupContent() {
        picker = contentView.findViewById(R.id.numberPicker);

        int richMinValue = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_PICKER_MIN");
        int maxValue = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_PICKER_MAX");
        int value = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE");
        // NumberPicker cannot hold negative values, so a negative range is shifted to start at 0
        if (richMinValue < 0) {
            picker.setMinValue(0);
            // Example: min -5, max 10 gives positions 0..15, and OffsetFormatter(-5) shows
            // position 0 as "-5".
            picker.setMaxValue(maxValue - richMinValue);
            picker.setFormatter(new OffsetFormatter(richMinValue));
            // The selected value is shifted the same way: -2 becomes position 3.
            value = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE") - richMinValue;
            picker.setValue(value);
        } else {
            picker.setMinValue(richMinValue);
            picker.setMaxValue(maxValue);
            picker.setValue(value);
        }
        // Without wrapping, scrolling stops at the two ends instead of looping from max back to
        // min.
        picker.setWrapSelectorWheel(false);
        final String postfix = getArguments().getString("com.example.watchapp.extra.ARGUMENT_PICKER_POSTFIX");
        StringBuilder builder = new StringBuilder();
        // This Formatter appends into builder, and PostfixFormatter resets that same builder
        // before each format call.
        Formatter numberFormatter = new Formatter(builder, Locale.getDefault());
        if (null != postfix && !postfix.isEmpty()) {
            final NumberPicker.Formatter postfixFormatter = new PostfixFormatter(builder, numberFormatter, postfix);
            // The postfix formatter replaces OffsetFormatter, so it is wrapped to keep adding the
            // offset back before the postfix is applied.
            if (richMinValue < 0) {
                final int offset = richMinValue;
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int position) {
                        return postfixFormatter.format(position + offset);
                    }
                });
            } else {
                picker.setFormatter(postfixFormatter);
            }
        }
        // newInstance never stores this key, so getInt returns 0 and the plural labels are skipped
        // for dialogs built there.
        int good = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_PLURAL_RESOURCE");
        if (0 != good) {
            // For a non-negative range such as 1..5 this gives 5 labels, one for each value.
            int count = picker.getMaxValue() - richMinValue + 1;
            final String[] displayedValues = new String[count];
            for (int i = 0; i < count; i++) {
                // The shown number is used both to pick the plural form and as the format
                // argument.
                displayedValues[i] = getResources().getQuantityString(good, i + richMinValue, i + richMinValue);
            }
            picker.setDisplayedValues(displayedValues);
        }
        View selector = picker.getChildAt(0);
        if (null != selector) {
            if (selector instanceof EditText) {
                EditText selectedValueText = (EditText) selector;
                // Strips the input filters from the picker's inner text field, when its first
                // child is an EditText.
                selectedValueText.setFilters(new InputFilter[0]);
            }
        }
        // Sets the value again once the formatters and displayed values are in place; for a
        // negative range this is the shifted position.
        picker.setValue(value);

        // Tint the picker's private selection divider through reflection
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field pf : fields) {
            // Only the field with this exact name is replaced; if none exists the loop ends and
            // the default divider stays.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable cd = new ColorDrawable(UiHelper.resolvePrimaryColor(getContext()));
                    pf.set(picker, cd);
                } catch (IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
                    // A missing color or a failed reflective write is logged and does not stop the
                    // dialog from being set up.
                    Log.e("WatchApp", ".dialogCreated() ", e);
                }
                // Stops after the divider field is found, since no other field needs changing.
                break;
            }
        }
        MaterialButton minButton = contentView.findViewById(R.id.minButton);
        // Step 0 jumps the picker to its minimum position.
        minButton.setOnClickListener(new PickerStepListener(this, 0));
        MaterialButton maxButton = contentView.findViewById(R.id.maxButton);
        maxButton.setOnClickListener(new ValueClickListener(richMinValue, 1, this));
        MaterialButton hugeButton = contentView.findViewById(R.id.hugeButton);
        // Any step other than 0 jumps to the maximum position.
        hugeButton.setOnClickListener(new PickerStepListener(this, 1));
    }
}

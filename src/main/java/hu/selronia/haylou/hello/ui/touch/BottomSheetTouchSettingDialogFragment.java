/*
 * Shows a bottom sheet where the user picks a touch detection time on a slider and, on Confirm,
 * writes it to app preferences under "pref_touch_detection_time". onCreateView creates a
 * PreferenceViewModel scoped to this dialog and binds it to the layout. onViewCreated then sets up
 * the sheet, header, buttons and slider, and asks the view model to load only on a fresh start.
 * onClick stores whatever the view model's loadingState holds at the moment Confirm is pressed, so
 * the written value comes from that LiveData, not from the slider directly.
 */
package hu.selronia.haylou.hello.ui.touch;

import android.content.DialogInterface;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import app.dialog.TimePickerDialogHelper;

import java.util.Objects;

import unnamed.BottomSheetTouchSettingBinding;
import unnamed.ChartMath;
import app.device.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.LabelFormatter;
import app.touch.tasks.SliderChangeListener;
import app.touch.tasks.PreferenceViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BottomSheetTouchSettingDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Owned sheet behavior.
     */
    public BottomSheetBehavior sheetBehavior;

    /**
     * Owned view model.
     */
    public PreferenceViewModel viewModel;

    /**
     * Owned binding.
     */
    public BottomSheetTouchSettingBinding binding;

    /*  BottomSheetDialog LIFECYCLE  */

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Scoped to this dialog fragment, so the same instance comes back after the dialog is
        // recreated; it is a different class from the TouchSettingsViewModel used by the touch
        // pages.
        viewModel = new ViewModelProvider(this).get(PreferenceViewModel.class);
        binding = (BottomSheetTouchSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_touch_setting, container, false, null);
        // With the view lifecycle owner, bound LiveData stops driving the views once the view is
        // destroyed, even if the fragment object lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The sheet container is the parent of this fragment's root view; BottomSheetBehavior.from
        // throws IllegalArgumentException when that parent has no such behavior, which sends
        // control to the fallback search.
        try {
            sheetBehavior = BottomSheetBehavior.from((View) getView().getParent());
        } catch (Exception e) {
            // Fall back when the parent view has no sheet behavior.
            sheetBehavior = UiHelper.findBottomSheetBehavior(getView());
        }

        // Skipping the collapsed state and expanding at once shows the whole sheet, and hideable
        // lets a swipe down close it along with the cancelable settings above.
        if (sheetBehavior != null) {
            sheetBehavior.setSkipCollapsed(true);
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Header.
        final AppCompatImageView headerIcon = binding.headerLayout.findViewById(R.id.dialog_header_icon);
        headerIcon.setVisibility(View.VISIBLE);
        headerIcon.setImageResource(R.drawable.ic_touch_24dp);
        final MaterialTextView headerText = binding.headerLayout.findViewById(R.id.dialog_header_title);
        headerText.setText(getString(R.string.touch_setting));

        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        // Slider values are shown as whole seconds: the float is truncated, not rounded, and
        // formatted with "%1$,d " in the default locale, so 1234.7 appears as "1,234 " followed by
        // the short seconds string.
        binding.slider.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(final float v) {
                final long sec = (long) v;
                return String.format(ChartMath.builder("%1$,d ").append(getString(R.string.seconds_short)).toString(), sec);
            }
        });
        binding.slider.addOnChangeListener(new SliderChangeListener(this, 0));
        // Loads only on a fresh dialog; after recreation the view model keeps its state, and
        // loading again would replace it.
        if (savedInstanceState == null) {
            viewModel.load(null);
        }
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onDestroy() {
        // Both references point into the dialog's view hierarchy, so dropping them lets it be
        // collected even if this fragment object is still held.
        sheetBehavior = null;
        binding = null;
        super.onDestroy();
    }

    /*  CALLBACKS  */

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.cancel_button:
                // Cancelling returns before any preference is written, so the stored time is
                // unchanged.
                getDialog().cancel();
                break;
            case R.id.confirm_button:
                final BaseActivityAbstract activity = (BaseActivityAbstract) requireActivity();
                Objects.requireNonNull(activity);
                final AppPreferences store = AppContext.instance.getPreferences();
                // If loadingState holds null, the preference is left as it was and the dialog
                // still closes.
                if (viewModel.loadingState.getValue() != null) {
                    // The value is cast to Long, so loadingState must hold a Long when Confirm is
                    // pressed; any other type throws ClassCastException here.
                    store.putLong("pref_touch_detection_time", (Long) viewModel.loadingState.getValue());
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}

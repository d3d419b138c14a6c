/*
 * Binds the Long held in PreferenceViewModel.loadingState to a slider and a text input. A positive
 * value sets the slider to that value and the input to the value with grouping separators plus a
 * resource string; anything else resets the slider to 1200 and empties the input. The LiveData is
 * observed in slot 0, and its changes come back through interface_, which marks bit 1 of
 * dirtyFlags. executeBindings reads the value, records the chosen branch as extra bits and writes
 * both views in one step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.ListenerBindingAdapters;
import app.ads2.ViewUtils2;
import layouts.IncludedLayoutBinding;
import app.touch.tasks.PreferenceViewModel;
import hu.selronia.tibowa.R;

public final class SliderBinding2 extends SliderBindingBase {

    /**
     * Maps the remaining layout ids to slots 3 to 7; slots 0 to 2 hold the root, input and slider
     * passed to SliderBindingBase.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.duration_section, 3);
        VIEW_IDS.put(R.id.loading_tolerance_ripple, 4);
        VIEW_IDS.put(R.id.loading_tolerance_label, 5);
        VIEW_IDS.put(R.id.duration_clear, 6);
        VIEW_IDS.put(R.id.duration_clear2, 7);
    }

    public SliderBinding2(View root) {
        this(root, ViewDataBinding.volatile_(root, 8, VIEW_IDS));
    }

    private SliderBinding2(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (Slider) bindings[2], (TextInputEditText) bindings[1]);
        MaterialButton clearDuration = (MaterialButton) bindings[6];
        MaterialButton clearDuration2 = (MaterialButton) bindings[7];
        ConstraintLayout sliderContainer = (ConstraintLayout) bindings[0];
        if (bindings[3] != null) {
            IncludedLayoutBinding.bind((View) bindings[3]);
        }
        Slider loadingToleranceSlider = (Slider) bindings[2];
        TextInputEditText loadingToleranceEdittext = (TextInputEditText) bindings[1];
        MaterialTextView loadingToleranceLabel = (MaterialTextView) bindings[5];
        MaterialTextView loadingToleranceRipple = (MaterialTextView) bindings[4];

        this.root.setTag(null);
        this.slider.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; it falls inside mask 7 together with bit 1 for a
            // loadingState change.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreferenceViewModel viewModel = this.state;
        long loadingToleranceBits = currentDirtyFlags & 7;
        String loadingToleranceEdittextValueString = null;
        Long viewModelLoadingState;
        long toleranceValue;
        boolean hasTolerance;
        if (loadingToleranceBits != 0) {
            LiveData liveDataTolerance;
            if (viewModel != null) {
                liveDataTolerance = viewModel.loadingState;
            } else {
                liveDataTolerance = null;
            }
            // Registering on every pass keeps slot 0 pointed at the current model's LiveData; with
            // no model, null is registered.
            updateLiveDataRegistration(0, liveDataTolerance);
            if (liveDataTolerance != null) {
                viewModelLoadingState = (Long) liveDataTolerance.getValue();
            } else {
                viewModelLoadingState = null;
            }
            // A missing value counts as 0, which takes the no-tolerance branch.
            if (viewModelLoadingState == null) {
                toleranceValue = 0L;
            } else {
                toleranceValue = viewModelLoadingState;
            }
            hasTolerance = toleranceValue > 0;
            if (loadingToleranceBits != 0) {
                // 80 is bits 64 and 16, meaning the value is used for both slider and text; 40 is
                // bits 32 and 8 for the fallback. Example: loadingState 1500 sets 80, while null,
                // 0 or -3 sets 40.
                currentDirtyFlags |= hasTolerance ? 80L : 40L;
            }
        } else {
            toleranceValue = 0L;
            hasTolerance = false;
            viewModelLoadingState = null;
        }
        float loadingToleranceSliderValue = 0.0f;
        float toleranceSliderValue = (currentDirtyFlags & 64) != 0 ? toleranceValue : 0.0f;
        // Formats only in the positive branch, where the boxed value is non-null; in an English
        // default locale, 1500 becomes 1,500, followed by a space and the resource string.
        String formattedTolerance = (currentDirtyFlags & 16) != 0
                ? String.format("%1$,d " + this.input.getResources().getString(R.string.mobile_widget_generated_app_not_responding_settings), viewModelLoadingState)
                : null;
        long loadingToleranceSliderBits = currentDirtyFlags & 7;
        if (loadingToleranceSliderBits != 0) {
            loadingToleranceEdittextValueString = !hasTolerance ? "" : formattedTolerance;
            // 1200 is the slider position used whenever there is no positive tolerance.
            loadingToleranceSliderValue = hasTolerance ? toleranceSliderValue : 1200.0f;
        }
        if (loadingToleranceSliderBits != 0) {
            ListenerBindingAdapters.setValue(this.slider, loadingToleranceSliderValue);
            ViewUtils2.setTextIfChanged(this.input, loadingToleranceEdittextValueString);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int i, Object obj) {
        // Only slot 0 with field id 0 marks bit 1 and returns true; any other combination returns
        // false without touching dirtyFlags.
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }
}

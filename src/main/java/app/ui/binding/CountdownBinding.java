/*
 * Binds a countdown form. It shows or hides the hours, minutes and card views by
 * DeviceCapabilities.supportsCountdown(), writes the slider's duration as formatted text into
 * labelInput, and attaches a slider listener. State changes only mark bits in dirtyFlags under a
 * lock; requestRebind then leads to executeBindings, which takes and clears the bits and applies
 * just the groups whose bits are set. The constructor looks up views into a 15-slot array, hands
 * them to BaseTimerBinding, and ends with invalidateAll so the first pass refreshes everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.ListenerBindingAdapters;
import app.ads2.ViewUtils2;
import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;
import app.listeners.SliderChangeListener;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

public final class CountdownBinding extends BaseTimerBinding {

    /**
     * Maps layout ids to slots 5 to 14 of the array built in the constructor; slots 0 to 4 are not
     * in this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 9);

    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true before the first pass. Bit 4
     * means a full refresh, mask 5 (bits 1 and 4) gates the capability visibility, and mask 6
     * (bits 2 and 4) gates the duration text.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean interface_(int localFieldId, int i, Object obj) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.duration_section, 5);
        VIEW_IDS.put(R.id.input_layout_1, 6);
        VIEW_IDS.put(R.id.input_layout_2, 7);
        VIEW_IDS.put(R.id.input_layout_3, 8);
        VIEW_IDS.put(R.id.input_layout_4, 9);
        VIEW_IDS.put(R.id.input_layout_5, 10);
        VIEW_IDS.put(R.id.input_layout_6, 11);
        VIEW_IDS.put(R.id.input_layout_7, 12);
        VIEW_IDS.put(R.id.duration_clear, 13);
        VIEW_IDS.put(R.id.duration_clear2, 14);
    }

    public CountdownBinding(View root) {
        // The slot count 15 covers indices 0 to 14, the highest index used in VIEW_IDS and in the
        // private constructor.
        this(root, ViewDataBinding.volatile_(root, 15, VIEW_IDS));
    }

    private CountdownBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (TextInputEditText) bindings[10], (TextInputLayout) bindings[2], (TextInputEditText) bindings[9], (TextInputLayout) bindings[1], (Slider) bindings[12], (MaterialCardView) bindings[3],
                (TextInputEditText) bindings[4], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7]);
        MaterialButton duration2 = (MaterialButton) bindings[13];
        MaterialButton duration3 = (MaterialButton) bindings[14];
        ConstraintLayout durationWrapper = (ConstraintLayout) bindings[0];
        // Slot 5 can be null, so IncludedLayoutBinding is bound only when that view exists.
        if (bindings[5] != null) {
            IncludedLayoutBinding.bind((View) bindings[5]);
        }
        TextInputEditText duration4 = (TextInputEditText) bindings[10];
        TextInputLayout warningText1 = (TextInputLayout) bindings[2];
        TextInputEditText duration6 = (TextInputEditText) bindings[9];
        TextInputLayout warningText2 = (TextInputLayout) bindings[1];
        Slider duration8 = (Slider) bindings[12];
        MaterialCardView scheduleItem = (MaterialCardView) bindings[3];
        TextInputLayout titleLayout = (TextInputLayout) bindings[11];
        TextInputEditText titleInput = (TextInputEditText) bindings[4];
        TextInputEditText timeInput = (TextInputEditText) bindings[8];
        TextInputLayout titleLayout2 = (TextInputLayout) bindings[7];
        MaterialTextView label = (MaterialTextView) bindings[6];

        this.root.setTag(null);
        this.hoursLayout.setTag(null);
        this.minutesLayout.setTag(null);
        this.card.setTag(null);
        this.labelInput.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 4 alone, which still matches masks 4, 5 and 6, so the
        // first pass writes every group.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        // Takes and clears the bits under the same lock the setters use, so a change that arrives
        // while views are written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceCapabilities capabilities = this.viewModel;
        long capAccessBits = currentDirtyFlags & 5;
        int capAccessVisibility = 0;
        if (capAccessBits != 0) {
            boolean supported;
            // With no model the feature counts as unsupported, so the views below are hidden.
            if (capabilities != null) {
                supported = capabilities.supportsCountdown();
            } else {
                supported = false;
            }
            if (capAccessBits != 0) {
                currentDirtyFlags |= supported ? 16L : 8L;
            }
            if (!supported) {
                // 8 is View.GONE; the default 0 is View.VISIBLE.
                capAccessVisibility = 8;
            }
        }
        long valueLayoutBits = currentDirtyFlags & 6;
        String valueLayoutText;
        if (valueLayoutBits != 0) {
            // Slider value is in minutes, the formatter takes milliseconds.
            long duration = (long) (this.slider.getValue() * 60000.0f);
            // For a slider value of 2.5 the duration above is 150000; the long cast truncates any
            // fraction of a millisecond.
            valueLayoutText = ScheduleUtils.formatDuration(this.d.getContext(), duration);
        } else {
            valueLayoutText = null;
        }
        if ((currentDirtyFlags & 5) != 0) {
            this.hoursLayout.setVisibility(capAccessVisibility);
            this.minutesLayout.setVisibility(capAccessVisibility);
            this.card.setVisibility(capAccessVisibility);
        }
        if ((currentDirtyFlags & 4) != 0) {
            // Attached only on a full refresh (bit 4), so the listener is set once rather than on
            // every duration or capability change.
            ListenerBindingAdapters.setValueChangedListener(this.slider, this.sliderListener);
        }
        if (valueLayoutBits != 0) {
            ViewUtils2.setTextIfChanged(this.labelInput, valueLayoutText);
        }
    }
}

/*
 * Binds a goal dialog to a RangeFilterViewModel. The public constructor maps the layout's views,
 * hands five of them to RangeFilterBinding, and sets dirtyFlags to 16 so the first pass does
 * everything. default_ reads three LiveData fields (goalProgress, sleepDuration and goalReached)
 * and passes each to const_ under index 0, 1 or 2. From them it sets the toggle group's checked
 * id, an hours and minutes text, and the enabled state of the slider, label and text field.
 * interface_ turns a change at each index into its own dirty bit, so only the affected views are
 * refreshed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import adapters.CheckedBindingAdapter;
import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;
import app.dispatch2.LayoutInflaters;
import app.adapter2.ListenerAdapter;
import app.ads2.ViewUtils2;
import app.workout.RangeFilterViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SleepGoalBinding extends RangeFilterBinding {

    /**
     * Maps six ids to slots 5 through 10 of the 11-slot array built in mapViews.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_main_buttons, 5);
        sViewsWithIds.put(2131364649, 6);
        sViewsWithIds.put(2131364647, 7);
        sViewsWithIds.put(2131364648, 8);
        sViewsWithIds.put(2131362195, 9);
        sViewsWithIds.put(2131362196, 10);
    }

    /**
     * Built with this binding and 10; it is attached to toggleGroup only on a pass with bit 0x10
     * set.
     */
    public final ListenerAdapter callback = new ListenerAdapter(this, 10);
    /**
     * -1 until the constructor's continue_ call replaces it with 16.
     */
    public long dirtyFlags = -1L;

    public SleepGoalBinding(View root) {
        // mapViews runs as an argument expression, so the view array exists before the mandatory
        // this(...) call proceeds.
        this(root, mapViews(root));
    }

    private SleepGoalBinding(View root, Object[] array) {
        super(root, (ConstraintLayout) array[0],
                (MaterialButtonToggleGroup) array[1],
                (RangeSlider) array[4],
                (MaterialTextView) array[2],
                (TextInputEditText) array[3]);

        super.layout.setTag(null);
        super.toggleGroup.setTag(null);
        super.rangeSlider.setTag(null);
        super.label.setTag(null);
        super.editText.setTag(null);
        this.class_(root);

        this.continue_();
    }

    // Maps the layout's views before the base class is set up; views without a binding field are only type-checked.
    private static Object[] mapViews(View root) {
        // Slots 0 to 4 go to the base constructor; slots 5 to 10 come from sViewsWithIds.
        final Object[] array = lpt6.volatile_(root, 11, sViewsWithIds);
        final MaterialButton materialButton = (MaterialButton) array[9];
        final MaterialButton materialButton2 = (MaterialButton) array[10];
        final ConstraintLayout constraintLayout = (ConstraintLayout) array[0];

        // The included layout is bound only when its slot holds a view; a null slot is skipped.
        if (array[5] != null) {
            IncludedLayoutBinding.bind((View) array[5]);
        }

        final MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) array[1];
        final MaterialButton materialButton3 = (MaterialButton) array[7];
        final MaterialButton materialButton4 = (MaterialButton) array[8];
        final MaterialTextView materialTextView = (MaterialTextView) array[6];
        return array;
    }

    @Override
    public final void continue_() {

        synchronized (this) {
            // 16 is inside every mask default_ tests (0b11111, 0b11001, 0b11010, 0b11100 and
            // 0b10000), so the first pass reads all three LiveData values and attaches the
            // callback.
            this.dirtyFlags = 16L;
        }

        this.transient_();
    }

    @Override
    public final boolean package__2() {

        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;

            return true;
        }
    }

    @Override
    public final void default_() {

        final long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so a bit set after this
            // point waits for the next pass instead of being lost.
            dirtyFlags = SleepGoalBinding.this.dirtyFlags;
            SleepGoalBinding.this.dirtyFlags = 0L;
        }

        // May be null; every LiveData then resolves to null, value stays 0, enabled stays false,
        // and the text is built from hour 0 and minute 0.
        final RangeFilterViewModel viewModel = super.mViewModel;

        int value = 0;
        boolean enabled = false;

        String str = null;

        if ((0b11111L & dirtyFlags) != 0L) {

            // 0b11001 is bit 1 (set by onChangeStatus) plus bits 8 and 16, which appear in all
            // three section masks.
            if ((dirtyFlags & 0b11001L) != 0L) {

                final MutableLiveData goalProgress = viewModel != null ? viewModel.goalProgress : null;

                // Called even when goalProgress is null, so const_ always receives the current
                // LiveData for index 0.
                this.const_(0, goalProgress);
                value = lpt6.synchronized_(goalProgress != null ? (Integer) goalProgress.getValue() : null);
            }

            // 0b11010 is bit 2 (set by onChangeGoal) plus the shared bits 8 and 16.
            if ((dirtyFlags & 0b11010L) != 0L) {

                final MutableLiveData duration = viewModel != null ? viewModel.sleepDuration : null;

                this.const_(1, duration);
                int hour = 0;
                int minute = 0;

                // A null LiveData or a null value leaves hour and minute at 0, so the text still
                // shows both units with zeros.
                int[] arr = duration != null ? (int[]) duration.getValue() : null;
                if (arr != null) {
                    hour = lpt6.super_(0, arr);
                    minute = lpt6.super_(1, arr);
                }

                // Pieces in order: hour, thin space U+2009, the hour unit resource, ", ", minute,
                // thin space, the minute unit. For 7 and 30 the text begins with "7" and has ", 30"
                // between the two units.
                str = androidx.compose.ui.lpt7_2.final_((androidx.compose.ui.lpt7_2.final_(LayoutInflaters.joinWithSpace(String.valueOf(hour),
                        "\u2009").toString()).append(super.editText.getResources().getString(2132017635)).toString().concat(", ")
                        + String.valueOf(minute)).concat("\u2009")).append(super.editText.getResources().getString(R.string.unit_minute_short)).toString();
            }

            // 0b11100 is bit 4 (set by interface_ case 2) plus the shared bits 8 and 16.
            if ((dirtyFlags & 0b11100L) != 0L) {

                final MutableLiveData goalReached = viewModel != null ? viewModel.goalReached : null;

                this.const_(2, goalReached);
                enabled = lpt6.break_(goalReached != null ? (Boolean) goalReached.getValue() : null);
            }
        }

        // Every write mask is a subset of the outer 0b11111, so whenever a write block runs, its
        // value was computed in the matching block above.
        if ((dirtyFlags & 0b11001L) != 0L) {
            CheckedBindingAdapter.setCheckedId(super.toggleGroup, value);
        }

        if ((dirtyFlags & 0b10000L) != 0L) {
            // Runs only on bit 16; the change callbacks set only bits 1, 2 and 4, so a LiveData
            // change does not attach the listener again.
            CheckedBindingAdapter.setListener(super.toggleGroup, this.callback);
        }

        // The three input views share one enabled state taken from goalReached; without this bit
        // they keep their previous state.
        if ((dirtyFlags & 0b11100L) != 0L) {
            super.rangeSlider.setEnabled(enabled);
            super.label.setEnabled(enabled);
            super.editText.setEnabled(enabled);
        }

        if ((dirtyFlags & 0b11010L) != 0L) {
            ViewUtils2.setTextIfChanged(super.editText, str);
        }
    }

    @Override
    public final boolean interface_(final int index, final int bindingId, final Object obj) {

        // index matches the first argument given to const_: 0 is goalProgress, 1 is sleepDuration
        // and 2 is goalReached.
        switch (index) {
            default: {
                return false;
            }

            case 2: {
                final MutableLiveData liveData = (MutableLiveData) obj;

                // Only bindingId 0 counts; any other id returns false and leaves the flags
                // unchanged.
                if (bindingId == 0) {

                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }

                    return true;
                }

                return false;
            }

            case 1: {
                final MutableLiveData liveData = (MutableLiveData) obj;
                // Index 1 is sleepDuration; the bit that onChangeGoal sets makes the next pass
                // rebuild the duration text.
                return this.onChangeGoal(bindingId);
            }

            case 0: {
                final MutableLiveData liveData = (MutableLiveData) obj;
                // Index 0 is goalProgress; the bit that onChangeStatus sets makes the next pass
                // update the checked button.
                return this.onChangeStatus(bindingId);
            }
        }
    }

    /**
     * Sets bit 0x1, which only the 0b11001 mask in default_ checks, so of the three sections only
     * goalProgress is re-read.
     */
    public final boolean onChangeStatus(final int bindingId) {

        if (bindingId == 0) {

            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets bit 0x2. For example, flags of 0 become 2, and the next pass runs only the 0b11010
     * section that rebuilds the text.
     */
    public final boolean onChangeGoal(final int bindingId) {

        if (bindingId == 0) {

            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }
}

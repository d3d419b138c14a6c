/*
 * Binds a scrollable form of four text input layouts, their edit texts and three dividers, with no
 * data variables. The constructor lets lpt6.volatile_ fill 12 slots, casts each mapped view to its
 * widget type, clears the root NestedScrollView's tag, and calls class_ and then continue_.
 * continue_ sets 0x4 and calls transient_, and default_ only clears the flags, so package__2
 * reports pending work only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.lpt6;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import hu.selronia.haylou.hello.R;

public final class TextInputFormBinding extends lpt6 {

    public static final SparseIntArray bindingViewIds;

    static {
        bindingViewIds = new SparseIntArray();
        // Ids map to slots 1 to 11; slot 0 is not listed and holds the root scroll view that is
        // cast below.
        bindingViewIds.put(R.id.firstLayout, 1);
        bindingViewIds.put(R.id.firstText, 2);
        bindingViewIds.put(R.id.secondDivider, 3);
        bindingViewIds.put(R.id.secondLayout, 4);
        bindingViewIds.put(R.id.secondText, 5);
        bindingViewIds.put(R.id.thirdDivider, 6);
        bindingViewIds.put(R.id.thirdLayout, 7);
        bindingViewIds.put(R.id.thirdText, 8);
        bindingViewIds.put(R.id.fourthDivider, 9);
        bindingViewIds.put(R.id.fourthLayout, 10);
        bindingViewIds.put(R.id.fourthText, 11);
    }

    /**
     * Starts with every bit set; continue_ in the constructor replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public TextInputFormBinding(View view) {
        // 12 slots, indices 0 to 11.
        this(view, lpt6.volatile_(view, 12, bindingViewIds));
    }

    private TextInputFormBinding(View view, Object[] bindings) {
        super(view, 0, null);
        // Mapped views that the binding does not keep
        TextInputEditText secondText = (TextInputEditText) bindings[5];
        // The locals are never stored, but each cast still throws ClassCastException if the layout
        // puts another type at that slot.
        MaterialDivider secondDivider = (MaterialDivider) bindings[3];
        TextInputLayout secondLayout = (TextInputLayout) bindings[4];
        TextInputEditText firstText = (TextInputEditText) bindings[2];
        TextInputLayout firstLayout = (TextInputLayout) bindings[1];
        TextInputEditText thirdText = (TextInputEditText) bindings[8];
        MaterialDivider thirdDivider = (MaterialDivider) bindings[6];
        TextInputLayout thirdLayout = (TextInputLayout) bindings[7];
        TextInputEditText fourthText = (TextInputEditText) bindings[11];
        MaterialDivider fourthDivider = (MaterialDivider) bindings[9];
        TextInputLayout fourthLayout = (TextInputLayout) bindings[10];
        ((NestedScrollView) bindings[0]).setTag(null);
        class_(view);
        // Mark everything dirty so that initial values are set.
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            // True while continue_'s 0x4 is pending, and false once default_ has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // This layout observes no fields.
        return false;
    }

    @Override
    public final void default_() {
        synchronized(this) {
            // Nothing is bound; only clear the flags.
            this.dirtyFlags = 0;
        }
    }
}

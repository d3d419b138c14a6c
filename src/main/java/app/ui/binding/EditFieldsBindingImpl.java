/*
 * Binds an edit form made of text fields and has no bound variables. The constructor fetches the
 * views from the layout, hands five of them to EditFieldsBinding, ties the binding to the root
 * view and marks it dirty. executeBindings only clears the pending bits, so a rebind writes to no
 * view. hasPendingBindings reports whether invalidateAll has run since the last pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.R;

public final class EditFieldsBindingImpl extends EditFieldsBinding {
    public static final SparseIntArray VIEW_IDS_FORM;
    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll replaces it with 4.
     */
    public long pendingFlags = -1L;
    static {
        VIEW_IDS_FORM = new SparseIntArray();
        VIEW_IDS_FORM.put( R.id.container, 1);
        VIEW_IDS_FORM.put( R.id.title, 2);
        VIEW_IDS_FORM.put( R.id.name_layout, 3);
        VIEW_IDS_FORM.put( R.id.name, 4);
        VIEW_IDS_FORM.put( R.id.divider, 5);
        VIEW_IDS_FORM.put( R.id.value_layout, 6);
        VIEW_IDS_FORM.put( R.id.value, 7);
        VIEW_IDS_FORM.put( R.id.divider_2, 8);
        VIEW_IDS_FORM.put( R.id.unit_layout, 9);
        VIEW_IDS_FORM.put( R.id.unit, 10);
        VIEW_IDS_FORM.put( R.id.divider_3, 11);
        VIEW_IDS_FORM.put( R.id.drive_color_layout, 12);
        VIEW_IDS_FORM.put( R.id.drive_color, 13);
        VIEW_IDS_FORM.put( R.id.background_color_layout, 14);
        VIEW_IDS_FORM.put( R.id.background_color, 15);
        VIEW_IDS_FORM.put( R.id.division_color_layout, 16);
    }
    public EditFieldsBindingImpl(View view) {
        // The 17 slots cover index 0, the root NestedScrollView, plus the sixteen values put in
        // VIEW_IDS_FORM, so every index read below lies within the array.
        this( view, androidx.databinding.ViewDataBinding.volatile_( view, 17, VIEW_IDS_FORM));
    }

    // The views are looked up once, before the base constructor runs.
    private EditFieldsBindingImpl(View view, Object[] os) {
        // Java requires the super call first, so the five TextInputEditText views for
        // EditFieldsBinding come straight from the array before anything else.
        super( view, (TextInputEditText) os[7],
                (TextInputEditText) os[4],
                (TextInputEditText) os[10],
                (TextInputEditText) os[16],
                (TextInputEditText) os[13]);

        MaterialCardView materialCardView = (MaterialCardView) os[1];
        MaterialDivider materialDivider = (MaterialDivider) os[5];
        com.google.android.material.textfield.TextInputLayout textInputLayout = (TextInputLayout) os[6];
        com.google.android.material.textfield.TextInputLayout textInputLayout2 = (TextInputLayout) os[3];
        MaterialDivider materialDivider2 = (MaterialDivider) os[8];
        com.google.android.material.textfield.TextInputLayout textInputLayout3 = (TextInputLayout) os[9];
        MaterialTextView materialTextView = (MaterialTextView) os[2];
        MaterialDivider materialDivider3 = (MaterialDivider) os[14];
        com.google.android.material.textfield.TextInputLayout textInputLayout4 = (TextInputLayout) os[15];
        MaterialDivider materialDivider4 = (MaterialDivider) os[11];
        com.google.android.material.textfield.TextInputLayout textInputLayout5 = (TextInputLayout) os[12];

        NestedScrollView nestedScrollView = (NestedScrollView) os[0];
        // The root's tag is cleared before setRootTag ties this binding to view.
        nestedScrollView.setTag( null);

        this.setRootTag( view);
        // invalidateAll comes last, so the first rebind is requested only after the view setup is
        // done.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // With no variables to bind, the pending bits are just dropped under the lock.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    /**
     * Always returns false: there is no observed field, so no change can set a bit.
     */
    @Override
    public final boolean interface_( int i, int i2, Object obj) {
        return false;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }
}

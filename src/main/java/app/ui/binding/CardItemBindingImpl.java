/*
 * Card item binding that binds no data: default_ only clears its dirty flag, and interface_
 * reports no field changes for any slot. The viewIds table maps three layout ids to slots 1 to 3,
 * but this class's constructor takes its views directly and does not read the table.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import hu.selronia.haylou.hello.R;

public final class CardItemBindingImpl extends CardItemBinding {
    /**
     * Unlike most bindings in this package, this starts at 0, so package__2 reports nothing
     * pending until continue_ sets 0x2.
     */
    public long dirtyFlags3;
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_image, 1);
        viewIds.put(R.id.checkBox, 2);
        viewIds.put(R.id.title, 3);
    }
    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags3 != 0;
        }
    }
    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags3 = 0x2L;
        }
        transient_();
    }
    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default :return false;
        }
    }
    @Override
    public final void default_() {
        synchronized (this) {
            this.dirtyFlags3 = 0;
        }
    }
    public CardItemBindingImpl(View root, MaterialTextView title, MaterialCardView card, AppCompatImageView icon, AppCompatImageView badge) {
        super(root, title, card, icon, badge);
    }
}

/*
 * Holds a contact card's views and a ContactEntity that starts null. The constructor's arguments
 * run card, primary text, secondary text, and it passes the root view, 0 and null to lpt6.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.ContactEntity;

public abstract class ValueCardBinding extends lpt6 {
    public static final int FLAG_NONE = 0;
    public final MaterialCardView card;
    public ContactEntity dataModel;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public ValueCardBinding(View view, MaterialCardView materialCardView, MaterialTextView primaryText, MaterialTextView materialTextView3) {
        super(view, 0, null);
        this.primaryText = primaryText;
        this.secondaryText = materialTextView3;
        this.card = materialCardView;
    }
}

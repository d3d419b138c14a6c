/*
 * Abstract base for a card list item binding. It holds a card, icon, badge and title view passed
 * in by a subclass, plus an itemId field, and calls the lpt6 constructor with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends lpt6 {
    public static final int ZERO;
    public long itemId;
    public final MaterialCardView card;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final MaterialTextView title;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order differs from field order: the title comes first, then card, icon and badge.
     */
    public CardItemBinding(View view, MaterialTextView materialTextView, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(view, 0, null);
        this.title = materialTextView;
        this.card = materialCardView;
        this.icon = appCompatImageView;
        this.badge = appCompatImageView2;
    }
}

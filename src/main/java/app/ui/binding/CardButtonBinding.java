/*
 * Holds a button, a card and a title text for one card entry, plus a mutable contentBinding slot
 * for a MainScreenCard that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.MainScreenCard;

public abstract class CardButtonBinding extends androidx.databinding.lpt6 {
    public final MaterialButton actionButton;
    public final MaterialCardView card;
    public final MaterialTextView titleText;
    public static final int INDEX = 0;
    public MainScreenCard contentBinding;

    public CardButtonBinding(final View view, final MaterialButton actionButton, final MaterialCardView card, final MaterialTextView titleText) {
        // Passes 1 as the second base argument, where AlarmRowBinding passes 0.
        super(view, 1, null);
        this.card = card;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}

/*
 * Holds the views of one shortcut action card (a button, a card and a title text) with the
 * shortcut item and a pending flag. Subclasses supply bindItem, which must accept a null shortcut.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.device.WatchShortcutType;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionCardBinding extends androidx.databinding.lpt6 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActionCardBinding(View view, MaterialButton button, MaterialCardView card, MaterialTextView titleText) {
        super(view, 0, null);
        this.button = button;
        this.card = card;
        this.titleText = titleText;
    }

    public final MaterialButton button;
    public final MaterialCardView card;
    public final MaterialTextView titleText;

    /**
     * Plain public state with no change tracking in this class, so writing these fields alone does
     * not update the views.
     */
    @Nullable
    public WatchShortcutType item;
    public boolean pending;

    public abstract void bindItem(@Nullable WatchShortcutType shortcut);
}

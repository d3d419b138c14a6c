/*
 * Abstract binding base for a reminder row with seven ToggleButtons, two icons, a label, a note
 * and a card, plus a mutable ReminderEntity viewModel and a float score. The constructor gives the
 * root view, 0 and null to the lpt6 base and stores each view once; every concrete subclass must
 * implement setScore.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.ReminderEntity;

public abstract class WeekdayToggleBinding extends androidx.databinding.lpt6 {

    public static final int DEFAULT_VALUE;
    public ReminderEntity viewModel;
    /**
     * Defaults to 0.0f; nothing in this class writes it, so any other value has to come from
     * outside or from a subclass.
     */
    public float score;
    public final AppCompatImageView icon;
    public final ToggleButton toggle1;
    public final ToggleButton toggle2;
    public final ToggleButton toggle3;
    public final ToggleButton toggle4;
    public final ToggleButton toggle5;
    public final ToggleButton toggle6;
    public final ToggleButton toggle7;
    public final AppCompatImageView icon2;
    public final MaterialTextView label;
    public final MaterialCardView card;
    public final MaterialTextView note;

    static {
        DEFAULT_VALUE = 0;
    }

    public WeekdayToggleBinding(View view,
                                AppCompatImageView icon,
                                ToggleButton toggle1,
                                ToggleButton toggle2,
                                ToggleButton toggle3,
                                ToggleButton toggle4,
                                ToggleButton toggle5,
                                ToggleButton toggle6,
                                ToggleButton toggle7,
                                AppCompatImageView icon2,
                                MaterialTextView label,
                                MaterialCardView card,
                                MaterialTextView note) {
        super(view, 0, null);
        this.icon = icon;
        // The seven toggles share one type, so only the argument order ties toggle1 to toggle7 to
        // their views.
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.toggle4 = toggle4;
        this.toggle5 = toggle5;
        this.toggle6 = toggle6;
        this.toggle7 = toggle7;
        this.icon2 = icon2;
        this.label = label;
        this.card = card;
        this.note = note;
    }

    /**
     * Each concrete subclass supplies the body; this base class neither calls it nor reads score.
     */
    public abstract void setScore(float value);
}

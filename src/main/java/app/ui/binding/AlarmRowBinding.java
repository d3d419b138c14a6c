/*
 * Holds the views of one alarm row: seven ToggleButtons, one per weekday by name, an icon, a card
 * and two text views, all final and set once by the constructor. Two mutable slots, preferences
 * for an AlarmEntity and progress, are left to callers and subclasses. setProgress is abstract, so
 * only a concrete subclass can be created.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.AlarmEntity;

public abstract class AlarmRowBinding extends androidx.databinding.lpt6 {
    public final ToggleButton fridayToggle;
    public final ToggleButton mondayToggle;
    public final ToggleButton saturdayToggle;
    public final ToggleButton sundayToggle;
    public final ToggleButton thursdayToggle;
    public final ToggleButton tuesdayToggle;
    public final ToggleButton wednesdayToggle;
    public final AppCompatImageView iconView;
    public final MaterialCardView cardView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public float progress;
    public static final int INDEX = 0;
    public AlarmEntity preferences;

    /**
     * The parameters come icon first and then Monday to Sunday, not in field order. All seven day
     * views are ToggleButton, so swapping a pair still compiles and binds the wrong day.
     */
    public AlarmRowBinding(final View view, final AppCompatImageView iconView, final ToggleButton mondayToggle, final ToggleButton tuesdayToggle, final ToggleButton wednesdayToggle, final ToggleButton thursdayToggle, final ToggleButton fridayToggle, final ToggleButton saturdayToggle, final ToggleButton sundayToggle, final MaterialTextView titleText, final MaterialCardView cardView, final MaterialTextView subtitleText) {
        super(view, 0, null);
        this.iconView = iconView;
        this.mondayToggle = mondayToggle;
        this.tuesdayToggle = tuesdayToggle;
        this.wednesdayToggle = wednesdayToggle;
        this.thursdayToggle = thursdayToggle;
        this.fridayToggle = fridayToggle;
        this.saturdayToggle = saturdayToggle;
        this.sundayToggle = sundayToggle;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

    public abstract void setProgress(final float p0);
}

/*
 * Holds the views of a pulse chart card: the chart view, the card and three icon-and-label pairs,
 * all fixed at construction. It also holds a mutable viewModel that concrete subclasses must
 * accept through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;
import app.ui.settings2.SettingsViewModel2;

public abstract class PulseChartsBinding2 extends androidx.databinding.lpt6 {
    public final static int DEFAULT_INDEX = 0;
    /**
     * Not final, unlike the view fields; it stays null until it is assigned.
     */
    public SettingsViewModel2 viewModel;
    public final PulseDailyAndDetailsChartsView chartsView;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconOne;
    public final MaterialTextView labelOne;
    public final AppCompatImageView iconTwo;
    public final MaterialTextView labelTwo;
    public final AppCompatImageView iconThree;
    public final MaterialTextView labelThree;

    public PulseChartsBinding2(View view,
                               PulseDailyAndDetailsChartsView chartsView,
                               MaterialCardView cardView,
                               AppCompatImageView iconOne,
                               MaterialTextView labelOne,
                               AppCompatImageView iconTwo,
                               MaterialTextView labelTwo,
                               AppCompatImageView iconThree,
                               MaterialTextView labelThree
    ) {
        super(view, 1, null);
        // Each view reference is stored once and never reassigned.
        this.chartsView = chartsView;
        this.cardView = cardView;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.labelThree = labelThree;
    }

    /**
     * Each concrete subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(SettingsViewModel2 viewModel);
}

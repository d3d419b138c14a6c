/*
 * Holds final references to the views of a weekly step chart card (icon, title, three text lines,
 * footer, card, container and the chart view) plus a StepChartData slot that the constructor
 * leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.step.StepWeeklyChartsView;

import chart.StepChartData;

public abstract class StepWeeklyChartBinding extends lpt6 {

    public static final int DEFAULT_INDEX = 0;

    public final RelativeLayout container;
    public final AppCompatImageView iconView;
    public final MaterialCardView cardView;
    public final MaterialTextView primaryText;
    public final MaterialTextView titleView;
    public final MaterialTextView secondaryText;
    public final MaterialTextView tertiaryText;
    public final StepWeeklyChartsView weeklyChart;
    public final MaterialTextView footerText;
    /**
     * Public and mutable, unlike the view fields; it stays null until some caller assigns it, so
     * readers must check for null.
     */
    public StepChartData viewModel;

    public StepWeeklyChartBinding(View rootView, StepWeeklyChartsView weeklyChart,
                                  AppCompatImageView iconView, MaterialTextView titleView,
                                  MaterialCardView cardView, RelativeLayout container,
                                  MaterialTextView primaryText, MaterialTextView secondaryText,
                                  MaterialTextView tertiaryText, MaterialTextView footerText) {
        // The super call must come first, so the base constructor runs before any of these fields
        // is assigned and sees them as null.
        super(rootView, 0, null);
        this.weeklyChart = weeklyChart;
        this.iconView = iconView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
    }
}

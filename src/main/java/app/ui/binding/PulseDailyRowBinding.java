/*
 * Declares the abstract holder for a daily pulse row. The constructor stores the chart view, a
 * title text, an action button, min, max and date texts, the card and its content layout in final
 * fields. viewModel is a plain public field for the PulseChartData a subclass binds, and assigning
 * it schedules nothing by itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;

import chart.PulseChartData;

public abstract class PulseDailyRowBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public final PulseDailyAndDetailsChartsView chartView;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final MaterialTextView minText;
    public final MaterialTextView maxText;
    public final MaterialTextView dateText;
    public final MaterialCardView cardView;
    public final RelativeLayout contentLayout;

    // Bound data
    public PulseChartData viewModel;

    /**
     * Each argument ending in l goes unchanged into the field with the same stem; none is checked
     * for null.
     */
    public PulseDailyRowBinding(View root,
                              PulseDailyAndDetailsChartsView chartViewl, MaterialTextView titleTextl,
                              MaterialButton actionButtonl, MaterialTextView minTextl, MaterialTextView maxTextl,
                              MaterialTextView dateTextl, MaterialCardView cardViewl, RelativeLayout contentLayoutl)
    {
        super(root, 0, null);
        this.chartView = chartViewl;
        this.titleText = titleTextl;
        this.actionButton = actionButtonl;
        this.minText = minTextl;
        this.maxText = maxTextl;
        this.dateText = dateTextl;
        this.cardView = cardViewl;
        this.contentLayout = contentLayoutl;
    }
}

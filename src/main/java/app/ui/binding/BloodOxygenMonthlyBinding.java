/*
 * Declares the abstract holder for a monthly blood-oxygen card. The constructor stores the chart
 * view, three value texts, a date text, the card and its content layout in final fields. viewModel
 * is a plain public field for the BloodOxygenChartData a subclass binds, and assigning it
 * schedules nothing by itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMonthlyChartsView;

import chart.BloodOxygenChartData;

public abstract class BloodOxygenMonthlyBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public final BloodOxygenMonthlyChartsView chartView;
    public final MaterialTextView averageText;
    public final MaterialTextView maxText;
    public final MaterialTextView minText;
    public final MaterialTextView dateText;
    public final MaterialCardView cardView;
    public final RelativeLayout contentLayout;

    // Bound data
    public BloodOxygenChartData viewModel;

    /**
     * Each argument ending in l goes unchanged into the field with the same stem; none is checked
     * for null.
     */
    public BloodOxygenMonthlyBinding(View root,
                                     BloodOxygenMonthlyChartsView chartViewl, MaterialTextView averageTextl,
                                     MaterialTextView maxTextl, MaterialTextView minTextl, MaterialTextView dateTextl,
                                     MaterialCardView cardViewl, RelativeLayout contentLayoutl)
    {
        super(root, 0, null);
        this.chartView = chartViewl;
        this.averageText = averageTextl;
        this.maxText = maxTextl;
        this.minText = minTextl;
        this.dateText = dateTextl;
        this.cardView = cardViewl;
        this.contentLayout = contentLayoutl;
    }
}

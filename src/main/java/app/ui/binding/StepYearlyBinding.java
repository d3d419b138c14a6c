/*
 * Declares the abstract holder for a yearly step card. The constructor stores nine views in final
 * fields: the chart, an icon, the title, the card, its content layout and four texts. viewModel is
 * a plain public field for the StepChartData being shown, and assigning it triggers no rebind by
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.tibowa.ui.step.StepYearlyChartsView;

import chart.StepChartData;

public abstract class StepYearlyBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public final StepYearlyChartsView chartView;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleText;
    public final MaterialCardView cardView;
    public final RelativeLayout contentLayout;
    public final MaterialTextView valueText;
    public final MaterialTextView unitText;
    public final MaterialTextView minText;
    public final MaterialTextView maxText;

    // Bound data
    public StepChartData viewModel;

    /**
     * No argument is checked for null; each is stored as given.
     */
    public StepYearlyBinding(View root, StepYearlyChartsView chartViewl,
                             AppCompatImageView iconViewl, MaterialTextView titleTextl, MaterialCardView cardViewl,
                             RelativeLayout contentLayoutl, MaterialTextView yearlyValueTextl,
                             MaterialTextView unitTextl, MaterialTextView yearlyMinTextl, MaterialTextView yearlyMaxTextl)
    {
        super(root, 0, null);
        this.chartView = chartViewl;
        this.iconView = iconViewl;
        this.titleText = titleTextl;
        this.cardView = cardViewl;
        this.contentLayout = contentLayoutl;
        // Three yearly-prefixed parameters map to shorter names: yearlyValueTextl to valueText,
        // yearlyMinTextl to minText and yearlyMaxTextl to maxText.
        this.valueText = yearlyValueTextl;
        this.unitText = unitTextl;
        this.minText = yearlyMinTextl;
        this.maxText = yearlyMaxTextl;
    }
}

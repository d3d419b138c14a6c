/*
 * Abstract holder for a step chart card's views: the StepDailyAndDetailsChartsView, the card and
 * two icon-and-title pairs. It also has a SettingsViewModel2 field and an abstract setStepData
 * that each concrete subclass must supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.SettingsViewModel2;

import hu.selronia.haylou.hello.ui.step.StepDailyAndDetailsChartsView;

public abstract class StepChartsBinding extends androidx.databinding.lpt6 {
    /**
     * Always 0, because it is final and set once in the static block.
     */
    public static final int ZERO_ID;

    public final StepDailyAndDetailsChartsView chartView;
    public SettingsViewModel2 stepData;
    public final MaterialCardView rootCard;
    public final AppCompatImageView iconOne;
    public final MaterialTextView titleOne;
    public final AppCompatImageView iconTwo;
    public final MaterialTextView titleTwo;

    static {
        ZERO_ID = 0;
    }

    public abstract void setStepData(SettingsViewModel2 stepData);

    public StepChartsBinding(
            View root,
            StepDailyAndDetailsChartsView chartView,
            MaterialCardView rootCard,
            AppCompatImageView iconOne,
            MaterialTextView titleOne,
            AppCompatImageView iconTwo,
            MaterialTextView titleTwo) {
        // Passes 1 to the base constructor, where the other abstract bindings here pass 0.
        super(root, 1, null);
        this.chartView = chartView;
        this.rootCard = rootCard;
        this.iconOne = iconOne;
        this.titleOne = titleOne;
        this.iconTwo = iconTwo;
        this.titleTwo = titleTwo;
    }
}

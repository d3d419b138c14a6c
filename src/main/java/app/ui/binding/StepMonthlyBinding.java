/*
 * Binds the monthly step summary to a StepChartData: an icon loaded from the model's iconRes, plus
 * five texts. continue_ sets 0x2, and default_ takes and clears the bits under the lock. When 0x1
 * or 0x2 is set, default_ reads the model, loads the icon only for a non-null model, and then sets
 * the icon and the texts. A null model leaves every value null, so the icon and the texts are
 * cleared; interface_ observes nothing.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.util2.AppUtils;

import chart.StepChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.step.StepMonthlyChartsView;

public final class StepMonthlyBinding extends StepMonthlyChartsBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.chartContent, 7);
		sViewsWithIds.put(R.id.chartContainer, 8);
		sViewsWithIds.put(2131364132, 9);
		sViewsWithIds.put(2131364134, 10);
		sViewsWithIds.put(2131364136, 11);
		sViewsWithIds.put(2131364127, 12);
		sViewsWithIds.put(R.id.chartDaily, 13);
		sViewsWithIds.put(2131363887, 14);
	}

	/**
	 * Starts at 0, because the constructor does not call continue_.
	 */
	public long mDirtyFlags;

	public StepMonthlyBinding(View root, StepMonthlyChartsView chartsView, AppCompatImageView iconView,
			MaterialTextView textViewAverage, MaterialCardView card, RelativeLayout layout,
			MaterialTextView textViewMaxValue, MaterialTextView textViewMin, MaterialTextView textViewSteps,
			MaterialTextView textViewValue) {
		super(root, chartsView, iconView, textViewAverage, card, layout, textViewMaxValue, textViewMin,
				textViewSteps, textViewValue);
	}

	@Override
	public final void continue_() {
		synchronized (this) {
			// Assigns 0x2, which satisfies the 0x3 mask that default_ tests.
			mDirtyFlags = 0x2L;
		}
		transient_();
	}

	@Override
	public final boolean package__2() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void default_() {
		long dirtyFlags;
		synchronized(this) {
			// Read data then clear value.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		StepChartData stepChartData = this.chartModel;
		String stepTitle = null;
		CharSequence stepValue = null;
		CharSequence stepMaximum = null;
		CharSequence stepSteps = null;
		CharSequence stepMinimum = null;
		boolean stepDateValueNotNull = false;

		if ((dirtyFlags & 0x3L) != 0L) {

			if (stepChartData != null) {
				stepTitle = (String) stepChartData.config;
				stepValue = stepChartData.avgTitle;
				stepMaximum = stepChartData.maxTitle;
				stepSteps = stepChartData.sumTitle;
				stepMinimum = stepChartData.minTitle;
			}
			// 0x8 marks a non-null model and is the only way the drawable gets loaded; 0x4 marks a
			// null model and is not read again.
			stepDateValueNotNull = stepChartData != null;
			if ((dirtyFlags & 0x3L) != 0L) {
				if (stepDateValueNotNull) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
		}
		Drawable summary = null;

		if ((dirtyFlags & 0x8L) != 0L) {
			// Because 0x8 is set only for a non-null model, iconRes is read from the model here.
			int iconRes = stepChartData != null ? stepChartData.iconRes : 0;
			summary = AppUtils.loadDrawable(d.getContext(), iconRes);
		}
		Drawable btnClick = null;
		// For a null model btnClick stays null, so setImageDrawable(null) clears the icon.
		if ((dirtyFlags & 0x3L) != 0L && stepDateValueNotNull) {
			btnClick = summary;
		}

		if ((dirtyFlags & 0x3L) != 0L) {
			// The texts go headerText average, monthLabel maximum, amountText minimum and dateText
			// sum, and config is cast to String for percentText.
			this.iconView.setImageDrawable(btnClick);
			// The base's views in constructor order: percentText shows the period title.
			ViewUtils2.setTextIfChanged(this.headerText, stepValue);
			ViewUtils2.setTextIfChanged(this.monthLabel, stepMaximum);
			ViewUtils2.setTextIfChanged(this.amountText, stepMinimum);
			ViewUtils2.setTextIfChanged(this.dateText, stepSteps);
			ViewUtils2.setTextIfChanged(this.percentText, stepTitle);
		}
	}

	@Override
	public final boolean interface_(int localFieldId, int fieldId, Object object) {
		return false;
	}
}

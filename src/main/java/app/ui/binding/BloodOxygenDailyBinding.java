/*
 * Keeps direct references to the views of one layout: a blood-oxygen chart view, four text views,
 * a button, a card and a relative layout. It also holds a mutable, nullable BloodOxygenChartData
 * slot. The constructor only stores what it is given, so a concrete subclass must find the views
 * and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodOxygenChartData;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDailyAndDetailsChartsView;

public abstract class BloodOxygenDailyBinding extends lpt6 {
	public static final int DEFAULT_FLAGS;
	@Nullable
	public BloodOxygenChartData chartHolder;
	@NonNull
	public final BloodOxygenDailyAndDetailsChartsView chartView;
	@NonNull
	public final MaterialTextView textOne;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final MaterialTextView textTwo;
	@NonNull
	public final MaterialTextView textThree;
	@NonNull
	public final MaterialTextView textFour;
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final RelativeLayout relativeLayout;

	static {
		DEFAULT_FLAGS = 0;
	}

	public BloodOxygenDailyBinding(final View root, final BloodOxygenDailyAndDetailsChartsView chartView, final MaterialTextView textOne, final MaterialButton button, final MaterialTextView textTwo, final MaterialTextView textThree, final MaterialTextView textFour, final MaterialCardView cardView, final RelativeLayout relativeLayout) {
		super(root, 0, null);
		this.chartView = chartView;
		this.textOne = textOne;
		this.button = button;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.cardView = cardView;
		this.relativeLayout = relativeLayout;
	}
}

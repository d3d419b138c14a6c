/*
 * Binds the blood pressure details screen to a BloodPressureChartData. The constructor fills 28
 * slots through lpt6.volatile_ and passes the charts, coordinator, texts, toggle button, scroll
 * view, header and list to the base by index. It casts the remaining icons, labels, card and
 * toolbar into locals it then drops, clears eight tags and calls class_ and then continue_.
 * default_ takes and clears dirtyFlags under the lock; when 0x1 or 0x2 is set, it copies seven
 * strings from the model into seven text views. No field is observed, so interface_ always returns
 * false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import chart.BloodPressureChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDailyAndDetailsChartsView;

public final class FragmentBloodPressureDetailsBindingImpl extends FragmentBloodPressureDetailsBinding {

	public static final SparseIntArray bindingViewIds;
	/**
	 * Starts with every bit set; the constructor's continue_ replaces it with 0x2, and only
	 * default_ clears it.
	 */
	public long dirtyFlags = -1L;

	static {
		bindingViewIds = new SparseIntArray();
		// Slots 8 to 27 each get exactly one id here, whether named or given as a bare number;
		// slots 0 to 7 are not listed.
		bindingViewIds.put(R.id.appBarLayout, 8);
		bindingViewIds.put(R.id.toolbar, 9);
		bindingViewIds.put(R.id.summaryCard, 10);
		bindingViewIds.put(R.id.chartHeader, 11);
		bindingViewIds.put(R.id.chartContainer, 12);
		bindingViewIds.put(2131363886, 13);
		bindingViewIds.put(2131363903, 14);
		bindingViewIds.put(2131363880, 15);
		bindingViewIds.put(2131363899, 16);
		bindingViewIds.put(2131363876, 17);
		bindingViewIds.put(2131363901, 18);
		bindingViewIds.put(2131363878, 19);
		bindingViewIds.put(2131363897, 20);
		bindingViewIds.put(2131363874, 21);
		bindingViewIds.put(R.id.chartToggle, 22);
		bindingViewIds.put(R.id.chartDetails, 23);
		bindingViewIds.put(R.id.chartScroll, 24);
		bindingViewIds.put(R.id.chartDaily, 25);
		bindingViewIds.put(2131363887, 26);
		bindingViewIds.put(R.id.recyclerView, 27);
	}

	public FragmentBloodPressureDetailsBindingImpl(View view) {
		// 28 slots, indices 0 to 27, matching the highest slot in bindingViewIds.
		this(view, lpt6.volatile_(view, 28, bindingViewIds));
	}

	private FragmentBloodPressureDetailsBindingImpl(View view, Object[] bindings) {
		super(
				view,
				(BloodPressureDailyAndDetailsChartsView) bindings[25],
				(BloodPressureDailyAndDetailsChartsView) bindings[23],
				(CoordinatorLayout) bindings[0],
				(MaterialTextView) bindings[7],
				(MaterialTextView) bindings[3],
				(MaterialTextView) bindings[5],
				(LinearLayoutCompat) bindings[12],
				(MaterialButton) bindings[22],
				(MaterialTextView) bindings[6],
				(MaterialTextView) bindings[2],
				(MaterialTextView) bindings[4],
				(MaterialTextView) bindings[1],
				(HorizontalScrollView) bindings[24],
				(RelativeLayout) bindings[11],
				(RecyclerView) bindings[27]);
		// Mapped views that the binding does not keep
		AppBarLayout appBarLayout = (AppBarLayout) bindings[8];
		AppCompatImageView firstIcon = (AppCompatImageView) bindings[21];
		AppCompatImageView secondIcon = (AppCompatImageView) bindings[17];
		AppCompatImageView thirdIcon = (AppCompatImageView) bindings[19];
		MaterialTextView firstLabel = (MaterialTextView) bindings[15];
		AppCompatImageView fourthIcon = (AppCompatImageView) bindings[13];
		AppCompatImageView fifthIcon = (AppCompatImageView) bindings[26];
		AppCompatImageView sixthIcon = (AppCompatImageView) bindings[20];
		AppCompatImageView seventhIcon = (AppCompatImageView) bindings[16];
		AppCompatImageView eighthIcon = (AppCompatImageView) bindings[18];
		MaterialTextView secondLabel = (MaterialTextView) bindings[14];
		MaterialCardView cardView = (MaterialCardView) bindings[10];
		MaterialToolbar toolbar = (MaterialToolbar) bindings[9];
		// Only the root and the seven bound text views have their tags cleared; the other kept
		// views and the dropped locals are left as they are.
		this.coordinator.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.valueText.setTag(null);
		this.labelOne.setTag(null);
		this.labelTwo.setTag(null);
		this.labelThree.setTag(null);
		this.labelFour.setTag(null);
		class_(view);
		continue_();
	}

	@Override
	public final void continue_() {
		synchronized (this) {
			// Assigns 0x2 over whatever was pending, which is enough to pass the mask of 3 in
			// default_.
			this.dirtyFlags = 0x2L;
		}
		transient_();
	}

	@Override
	public final boolean package__2() {
		synchronized (this) {
			// Reports pending work while any bit remains, and turns false once default_ has
			// cleared the flags.
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void default_() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Reading and clearing happen under the same lock that continue_ uses, so a bit set
			// after this step survives for the next pass.
			this.dirtyFlags = 0L;
		}
		BloodPressureChartData viewModel = this.viewModel;
		String avgValue = null;
		String minTitle = null;
		String maxSys = null;
		String averageSys = null;
		String name = null;
		String curSys = null;
		String timeText = null;

		// The mask of 3 is 0x1 or 0x2, and 0x1 is set nowhere in this class.
		if ((dirtyFlags & 3L) != 0L) {

			// With no model every text stays null, so the views are cleared. The six texts are
			// the systolic and diastolic min/max/avg that the chart data's producer fills.
			if (viewModel != null) {
				minTitle = viewModel.minDiastolicText;
				// config is cast to String and ends up in labelFour.
				maxSys = (String) viewModel.config;
				averageSys = viewModel.maxDiastolicText;
				name = viewModel.minSystolicText;
				curSys = viewModel.maxSystolicText;
				timeText = viewModel.avgDiastolicText;
				avgValue = viewModel.avgSystolicText;
			}

		}

		// Traced through the locals: titleText gets avgSystolicText, subtitleText maxSystolicText,
		// valueText minSystolicText, labelOne avgDiastolicText, labelTwo maxDiastolicText,
		// labelThree minDiastolicText, and labelFour the config string.
		if ((dirtyFlags & 3L) != 0L) {
			// Each view gets the model field of its role, whatever the local is called. For
			// example, subtitleText (the max value) gets maxValue and labelFour gets the label.
			ViewUtils2.setTextIfChanged(this.titleText, avgValue);
			ViewUtils2.setTextIfChanged(this.subtitleText, curSys);
			ViewUtils2.setTextIfChanged(this.valueText, name);
			ViewUtils2.setTextIfChanged(this.labelOne, timeText);
			ViewUtils2.setTextIfChanged(this.labelTwo, averageSys);
			ViewUtils2.setTextIfChanged(this.labelThree, minTitle);
			ViewUtils2.setTextIfChanged(this.labelFour, maxSys);
		}
	}

	@Override
	public final boolean interface_(int localFieldId, int fieldId, Object object) {
		return false;
	}
}

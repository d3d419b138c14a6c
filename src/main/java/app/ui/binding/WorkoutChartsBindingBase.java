/*
 * Holds final references to the views of a workout screen: two WorkoutDailyAndDetailsChartsView
 * charts, a heart-rate zone view, a recycler view, a horizontal scroll view, ten text views, five
 * image views, a button and four layouts. It also holds a nullable WorkoutChartData slot. The
 * constructor stores each argument in order and passes root to lpt6 with 0 and null. It does no
 * lookup or casting, so a subclass must find the views first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import chart.WorkoutChartData;
import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutHeartRateZoneView;

public abstract class WorkoutChartsBindingBase extends lpt6 {
	public static final int DEFAULT_FLAGS;
	@Nullable
	public WorkoutChartData dataHolder;
	/**
	 * chartsOne and chartsTwo share a type and are taken as the first two constructor arguments,
	 * in that order. Swapping them still compiles but stores each chart in the other's field.
	 */
	@NonNull
	public final WorkoutDailyAndDetailsChartsView chartsOne;
	@NonNull
	public final WorkoutDailyAndDetailsChartsView chartsTwo;
	@NonNull
	public final CoordinatorLayout coordinator;
	@NonNull
	public final MaterialTextView textOne;
	@NonNull
	public final AppCompatImageView iconOne;
	@NonNull
	public final MaterialTextView textTwo;
	@NonNull
	public final AppCompatImageView iconTwo;
	@NonNull
	public final MaterialTextView textThree;
	@NonNull
	public final LinearLayoutCompat linearLayout;
	@NonNull
	public final AppCompatImageView iconThree;
	@NonNull
	public final MaterialTextView textFour;
	@NonNull
	public final AppCompatImageView iconFour;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final MaterialTextView textFive;
	@NonNull
	public final MaterialTextView textSix;
	@NonNull
	public final MaterialTextView textSeven;
	@NonNull
	public final AppCompatImageView iconFive;
	@NonNull
	public final MaterialTextView textEight;
	@NonNull
	public final MaterialTextView textNine;
	@NonNull
	public final MaterialTextView textTen;
	@NonNull
	public final HorizontalScrollView scrollView;
	@NonNull
	public final RelativeLayout relativeLayout;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final WorkoutHeartRateZoneView heartRateView;
	@NonNull
	public final LinearLayoutCompat linearLayoutTwo;

	static {
		DEFAULT_FLAGS = 0;
	}

	/**
	 * Every parameter is positional and many share a type, including ten MaterialTextView, five
	 * AppCompatImageView and two LinearLayoutCompat parameters. A call site must therefore match
	 * this exact order, because a swap is not caught at compile time.
	 */
	public WorkoutChartsBindingBase(final View root, final WorkoutDailyAndDetailsChartsView chartsOne, final WorkoutDailyAndDetailsChartsView chartsTwo, final CoordinatorLayout coordinator, final MaterialTextView textOne, final AppCompatImageView iconOne, final MaterialTextView textTwo, final AppCompatImageView iconTwo, final MaterialTextView textThree, final LinearLayoutCompat linearLayout, final AppCompatImageView iconThree, final MaterialTextView textFour, final AppCompatImageView iconFour, final MaterialButton button, final MaterialTextView textFive, final MaterialTextView textSix, final MaterialTextView textSeven, final AppCompatImageView iconFive, final MaterialTextView textEight, final MaterialTextView textNine, final MaterialTextView textTen, final HorizontalScrollView scrollView, final RelativeLayout relativeLayout, final RecyclerView recyclerView, final WorkoutHeartRateZoneView heartRateView, final LinearLayoutCompat linearLayoutTwo) {
		// This base passes 0 to lpt6, like the blood-oxygen and chips bases, while the settings
		// and image-detail bases pass 21 and 14.
		super(root, 0, null);
		this.chartsOne = chartsOne;
		this.chartsTwo = chartsTwo;
		this.coordinator = coordinator;
		this.textOne = textOne;
		this.iconOne = iconOne;
		this.textTwo = textTwo;
		this.iconTwo = iconTwo;
		this.textThree = textThree;
		this.linearLayout = linearLayout;
		this.iconThree = iconThree;
		this.textFour = textFour;
		this.iconFour = iconFour;
		this.button = button;
		this.textFive = textFive;
		this.textSix = textSix;
		this.textSeven = textSeven;
		this.iconFive = iconFive;
		this.textEight = textEight;
		this.textNine = textNine;
		this.textTen = textTen;
		this.scrollView = scrollView;
		this.relativeLayout = relativeLayout;
		this.recyclerView = recyclerView;
		this.heartRateView = heartRateView;
		this.linearLayoutTwo = linearLayoutTwo;
	}
}

/*
 * Binds a workout details layout to the WorkoutChartData held in dataHolder. The constructor maps
 * the layout's views into a 36-slot array through lpt6.volatile_ and VIEW_IDS, hands most of them
 * to WorkoutChartsBindingBase, keeps label itself, clears view tags and then calls continue_.
 * Pending work is tracked in the dirtyFlags bit mask: continue_ sets bit 0x2, default_ takes and
 * clears the mask under the lock and then writes texts, visibilities and the icon, and package__2
 * reports whether any bit is still pending.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutHeartRateZoneView;

import chart.WorkoutChartData;

public final class WorkoutDetailsBinding extends WorkoutChartsBindingBase {
    /**
     * Filled once by the static block and shared by every instance; this class only reads it
     * afterwards.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so package__2 reports pending work until the constructor's
     * continue_ call replaces the mask with 0x2.
     */
    public long dirtyFlags = -1;

    public final MaterialTextView label;

    // view ids of the layout and the indexes of the mapped views
    static {
        // The table covers slots 17 to 35 only; slots 0 to 16, which the constructor also reads,
        // are not listed here.
        VIEW_IDS.put(R.id.appBarLayout, 17);
        VIEW_IDS.put(R.id.toolbar, 18);
        VIEW_IDS.put(R.id.summaryCard, 19);
        VIEW_IDS.put(R.id.chartHeader, 20);
        VIEW_IDS.put(R.id.chartContainer, 21);
        VIEW_IDS.put(2131363886, 22);
        VIEW_IDS.put(2131363904, 23);
        VIEW_IDS.put(R.id.chartToggle, 24);
        VIEW_IDS.put(R.id.chartDetails, 25);
        VIEW_IDS.put(R.id.chartScroll, 26);
        VIEW_IDS.put(R.id.chartDaily, 27);
        VIEW_IDS.put(2131363887, 28);
        VIEW_IDS.put(2131362456, 29);
        VIEW_IDS.put(R.id.heartRateZonesLayout, 30);
        VIEW_IDS.put(2131363890, 31);
        VIEW_IDS.put(2131363869, 32);
        VIEW_IDS.put(2131363893, 33);
        VIEW_IDS.put(R.id.heartRateZones, 34);
        VIEW_IDS.put(R.id.recyclerView, 35);
    }

    public WorkoutDetailsBinding(View view) {
        // 36 is one more than the highest slot, 35, so every index the next constructor uses lies
        // inside the returned array.
        this(view, lpt6.volatile_(view, 36, VIEW_IDS));
    }

    // the views are mapped once and shared by the superclass and this class
    private WorkoutDetailsBinding(View view, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(view, (WorkoutDailyAndDetailsChartsView) bindings[27],
                (WorkoutDailyAndDetailsChartsView) bindings[25],
                (CoordinatorLayout) bindings[0],
                (MaterialTextView) bindings[13],
                (AppCompatImageView) bindings[6],
                (MaterialTextView) bindings[7],
                (AppCompatImageView) bindings[10],
                (MaterialTextView) bindings[11],
                (LinearLayoutCompat) bindings[21],
                (AppCompatImageView) bindings[4],
                (MaterialTextView) bindings[5],
                (AppCompatImageView) bindings[1],
                (MaterialButton) bindings[24],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[16],
                (MaterialTextView) bindings[14],
                (AppCompatImageView) bindings[8],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2],
                (HorizontalScrollView) bindings[26],
                (RelativeLayout) bindings[20],
                (RecyclerView) bindings[35],
                (WorkoutHeartRateZoneView) bindings[34],
                (LinearLayoutCompat) bindings[30]);
        AppBarLayout workoutDetailsAppBar = (AppBarLayout) bindings[17];
        MaterialDivider workoutDetailsDivider = (MaterialDivider) bindings[29];
        AppCompatImageView workoutDetailsIconEight = (AppCompatImageView) bindings[33];
        AppCompatImageView workoutDetailsIconElevenContentDescription = (AppCompatImageView) bindings[23];
        AppCompatImageView workoutDetailsIconOverflowContentDescription = (AppCompatImageView) bindings[32];
        AppCompatImageView workoutDetailsIconSevenContentDescription = (AppCompatImageView) bindings[31];
        AppCompatImageView workoutDetailsIconSixContentDescription = (AppCompatImageView) bindings[22];
        AppCompatImageView workoutDetailsNineContentDescription = (AppCompatImageView) bindings[28];
        MaterialCardView workoutDetailsSix = (MaterialCardView) bindings[19];
        MaterialToolbar workoutDetailsToolbar = (MaterialToolbar) bindings[18];
        // Tags are cleared on the root and on every view that default_ later writes.
        this.coordinator.setTag(null);
        this.label = (MaterialTextView) bindings[15];
        this.label.setTag(null);
        this.textOne.setTag(null);
        this.iconOne.setTag(null);
        this.textTwo.setTag(null);
        this.iconTwo.setTag(null);
        this.textThree.setTag(null);
        this.iconThree.setTag(null);
        this.textFour.setTag(null);
        this.iconFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.iconFive.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        class_(view);
        // Runs last, after label is assigned, because the flag it sets makes default_ write to
        // label.
        continue_();
    }

    @Override
    public final void continue_() {

        // Setting the mask under the lock keeps this write from interleaving with the
        // read-and-clear in default_.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        // Reading and zeroing in one synchronized block means a bit set by another thread either
        // lands in this pass or stays for the next, and is never lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WorkoutChartData dataHolder = this.dataHolder;
        // The mask 0x3 tests bit 0x1 or bit 0x2; after continue_ the mask is 0x2, and 0x2 & 0x3 =
        // 2, so the first pass binds the data as well.
        boolean dataDirty = (dirtyFlags & 0x3L) != 0L;
        String textOneValue = null;
        CharSequence textTwoValue = null;
        CharSequence textThreeValue = null;
        String textFiveValue = null;
        String textSixValue = null;
        String textSevenValue = null;
        String textEightValue = null;
        String textNineValue = null;
        String textTenValue = null;
        int textTwoVisibility = 0;
        int textThreeVisibility = 0;
        int textFourVisibility = 0;
        int textEightVisibility = 0;
        Drawable icon = null;

        if (dataDirty) {
            // With dataHolder null, every value stays null, so all texts are cleared, the four
            // optional rows are hidden and the icon is removed.
            if (dataHolder != null) {
                textTwoValue = dataHolder.calorieTitle;
                textEightValue = dataHolder.stepTitle;
                textThreeValue = dataHolder.distanceTitle;
                textSevenValue = dataHolder.avgText;
                // config must hold a String or null; any other type throws a ClassCastException
                // here.
                textTenValue = (String) dataHolder.config;
                textNineValue = dataHolder.maxHeartRateText;
                textFiveValue = dataHolder.minText;
                textOneValue = dataHolder.elapsedTitle;
                textSixValue = dataHolder.maxText;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so a row with a null title takes no space in
            // the layout.
            textTwoVisibility = textTwoValue != null ? 0 : 8;
            // textFour's visibility follows textOneValue, the elapsed title, which textFour also
            // displays.
            textFourVisibility = textOneValue != null ? 0 : 8;
            textEightVisibility = textEightValue != null ? 0 : 8;
            textThreeVisibility = textThreeValue != null ? 0 : 8;

            // the icon is only loaded when a resource id is set
            if (dataHolder != null && dataHolder.iconRes != 0) {
                icon = AppUtils.loadDrawable(d.getContext(), dataHolder.iconRes);
            }
        }

        // Only bit 0x2 rewrites the label; a pass with mask 0x1 alone would rebind the data and
        // leave the label text as it was.
        if ((dirtyFlags & 0x2L) != 0L) {
            // The label is the workout_heart_rate_label string with a colon appended, read from
            // the label's own resources.
            ViewUtils2.setTextIfChanged(this.label, this.label.getResources().getString(R.string.workout_heart_rate_label) + ":");
        }

        if (dataDirty) {
            ViewUtils2.setTextIfChanged(this.textOne, textOneValue);
            // Each icon's visibility copies that of the text it sits with: iconOne with textTwo,
            // iconTwo with textThree, iconThree with textFour and iconFive with textEight.
            this.iconOne.setVisibility(textTwoVisibility);
            ViewUtils2.setTextIfChanged(this.textTwo, textTwoValue);
            this.textTwo.setVisibility(textTwoVisibility);
            this.iconTwo.setVisibility(textThreeVisibility);
            ViewUtils2.setTextIfChanged(this.textThree, textThreeValue);
            this.textThree.setVisibility(textThreeVisibility);
            this.iconThree.setVisibility(textFourVisibility);
            ViewUtils2.setTextIfChanged(this.textFour, textOneValue);
            this.textFour.setVisibility(textFourVisibility);
            // A null icon, from a missing dataHolder or an iconRes of 0, clears the image instead
            // of keeping the previous one.
            this.iconFour.setImageDrawable(icon);
            ViewUtils2.setTextIfChanged(this.textFive, textFiveValue);
            ViewUtils2.setTextIfChanged(this.textSix, textSixValue);
            ViewUtils2.setTextIfChanged(this.textSeven, textSevenValue);
            this.iconFive.setVisibility(textEightVisibility);
            ViewUtils2.setTextIfChanged(this.textEight, textEightValue);
            this.textEight.setVisibility(textEightVisibility);
            ViewUtils2.setTextIfChanged(this.textNine, textNineValue);
            ViewUtils2.setTextIfChanged(this.textTen, textTenValue);
        }
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the initial mask of -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int index, Object object) {
        // Returns false for every field id, index and object, so no change reported through this
        // method sets a dirty bit.
        return false;
    }
}

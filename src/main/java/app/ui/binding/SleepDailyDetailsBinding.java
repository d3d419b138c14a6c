/*
 * Wires the views of the daily sleep details layout to a SleepChartData and copies its titles into
 * them. The constructor pulls views out of a 25-slot array that lpt6.volatile_ builds from the
 * root view and sViewsWithIds. It hands most of them to the superclass, keeps one container
 * itself, then calls continue_. continue_ marks the binding dirty under the object's lock and
 * calls transient_. default_ takes and clears those flags under the same lock and, when either of
 * the two low bits is set, pushes every title and the container's visibility to the views in one
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import chart.SleepChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.sleep.SleepDailyAndDetailsChartsView;

/**
 * Binds a SleepChartData to the daily sleep detail views. The fourth-label row is hidden when the
 * data has no REM title.
 */
public final class SleepDailyDetailsBinding extends FragmentSleepDetailsBinding {
    /**
     * Maps view ids to slots 8 to 24 of the array that the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayoutCompat fourthLabelContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.summaryCard, 10);
        sViewsWithIds.put(R.id.chartHeader, 11);
        sViewsWithIds.put(R.id.chartContainer, 12);
        sViewsWithIds.put(2131363886, 13);
        sViewsWithIds.put(2131364077, 14);
        sViewsWithIds.put(2131364068, 15);
        sViewsWithIds.put(2131364070, 16);
        sViewsWithIds.put(2131364073, 17);
        sViewsWithIds.put(2131364075, 18);
        sViewsWithIds.put(R.id.chartToggle, 19);
        sViewsWithIds.put(R.id.chartDetails, 20);
        sViewsWithIds.put(R.id.chartScroll, 21);
        sViewsWithIds.put(R.id.chartDaily, 22);
        sViewsWithIds.put(2131363887, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
    }

    public SleepDailyDetailsBinding(View view) {
        this(view, lpt6.volatile_(view, 25, sViewsWithIds));
    }

    private SleepDailyDetailsBinding(View view, Object[] objArr) {
        super(view, (SleepDailyAndDetailsChartsView) objArr[22], (SleepDailyAndDetailsChartsView) objArr[20], (CoordinatorLayout) objArr[0], (LinearLayoutCompat) objArr[12], (MaterialButton) objArr[19], (MaterialTextView) objArr[1], (HorizontalScrollView) objArr[21], (RelativeLayout) objArr[11], (RecyclerView) objArr[24], (MaterialTextView) objArr[3], (MaterialTextView) objArr[4], (MaterialTextView) objArr[5], (MaterialTextView) objArr[7], (MaterialTextView) objArr[2]);
        // Starting at -1 sets every bit. continue_ at the end replaces it with 2, which still
        // passes the (j & 3) test in default_.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[6];
        this.fourthLabelContainer = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        this.titleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        // continue_ runs last, after fourthLabelContainer and every inherited view are assigned,
        // so the dirty pass it requests can touch all of them.
        class_(view);
        continue_();
    }

    @Override // androidx.databinding.lpt6
    public final void continue_() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        transient_();
    }

    @Override // androidx.databinding.lpt6
    public final boolean package__2() {
        synchronized (this) {
            // Reports pending work while any flag bit remains. default_ clears the field to 0, so
            // this stays false until continue_ sets it again.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.lpt6
    public final boolean interface_(int i, int i1, Object o) {
        // Returns false for every argument and leaves mDirtyFlags untouched.
        return false;
    }

    @Override // androidx.databinding.lpt6
    public final void default_() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a continue_ on another thread is
            // either seen by this pass or left for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        int i = 0;
        SleepChartData sleepChartData = this.viewModel;
        if ((j & 3) != 0) {
            // With no view model every string stays null, so the container is hidden and each
            // label is handed null.
            if (sleepChartData != null) {
                // config is cast to String, so a view model whose config holds another type throws
                // ClassCastException here.
                str = (String) sleepChartData.config;
                str2 = sleepChartData.sumTitle;
                str3 = sleepChartData.awakeTitle;
                str4 = sleepChartData.deepTitle;
                str5 = sleepChartData.remTitle;
                str6 = sleepChartData.lightTitle;
            }
            boolean z = str5 != null;
            if ((j & 3) != 0) {
                j |= z ? 8L : 4L;
            }
            if (!z) {
                // 8 is View.GONE and 0 is View.VISIBLE. A null REM title hides
                // fourthLabelContainer, and any non-null value, even an empty one, shows it.
                i = 8;
            }
        }
        // Example: after continue_, j is 2, and 2 & 3 is 2, so this block runs. With remTitle set,
        // i stays 0 and the container shows.
        if ((3 & j) != 0) {
            this.fourthLabelContainer.setVisibility(i);
            ViewUtils2.setTextIfChanged(this.titleText, str);
            // View names and data fields do not line up: firstLabel shows the total, fourthLabel
            // REM and fifthLabel awake time.
            ViewUtils2.setTextIfChanged(this.firstLabel, str2);
            ViewUtils2.setTextIfChanged(this.secondLabel, str4);
            ViewUtils2.setTextIfChanged(this.thirdLabel, str6);
            ViewUtils2.setTextIfChanged(this.fourthLabel, str5);
            ViewUtils2.setTextIfChanged(this.fifthLabel, str3);
        }
    }
}

package app.sleep;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import java.util.List;

/**
 * The observer's role depends on step. Step 0 reacts to the observed list by starting a new paged
 * stream. Step 1 hands each paging snapshot to the adapter.
 */
public final class SleepPagingObserver implements Observer {
    public final SleepSecondaryChartFragment fragment;
    public final int step;

    public SleepPagingObserver(SleepSecondaryChartFragment sleepSecondaryChartFragment, int i) {
        this.step = i;
        this.fragment = sleepSecondaryChartFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object val) {
        int i = this.step;
        SleepSecondaryChartFragment sleepSecondaryChartFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) val;
                i2_2 config = new i2_2(6);
                s1_2 pageSource = new s1_2(sleepSecondaryChartFragment, 5);
                // Every change of the observed list builds a fresh pager and registers another
                // step 1 observer under the fragment's view lifecycle owner.
                q0_2.throws_(new d1_2(new h2_2(pageSource, null), config).super_).throw_(sleepSecondaryChartFragment.getViewLifecycleOwner(), new SleepPagingObserver(sleepSecondaryChartFragment, 1));
                return;
            default:
                k2 pagingData = (k2) val;
                // Page data is submitted with the view lifecycle, not the fragment's own
                // lifecycle.
                sleepSecondaryChartFragment.adapter.throws_(sleepSecondaryChartFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
        }
    }
}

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
 * Kind 0 reacts to the sleep list by building a pager and observing its paging data with kind 1.
 * Every other kind submits that paging data to the adapter.
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final SleepChartFragment owner;

    public LiveDataObserver(SleepChartFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List sleepValues = (List) obj;

                // The list contents are not read; each change only builds a new pager whose source
                // comes from s1_2. It is observed for the view's lifetime.
                i2_2 pagingConfig = new i2_2(6);
                SleepChartFragment sleepChartFragment = this.owner;
                s1_2 pagingSourceFactory = new s1_2(sleepChartFragment, 8);
                d1_2 pager = new d1_2(new h2_2(pagingSourceFactory, null), pagingConfig);
                q0_2.throws_(pager.super_).throw_(sleepChartFragment.getViewLifecycleOwner(), new LiveDataObserver(sleepChartFragment, 1));

                break;
            default:
                k2 pagingData = (k2) obj;
                SleepChartFragment sleepChartFragment2 = this.owner;

                // Bound to the view lifecycle, so paging work stops with the view.
                sleepChartFragment2.adapter.submitData(sleepChartFragment2.getViewLifecycleOwner().getLifecycle(), pagingData);
        }
    }
}

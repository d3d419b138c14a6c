package app.charts;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

/**
 * Two roles chosen by kind. On each change, kind 0 builds a new paged stream and registers a new
 * kind-1 observer for its pages.
 */
public final class MonthlyChartsObserver implements Observer {
    // 0: builds the paged data, otherwise: submits a page to the adapter
    public final int kind;
    public final StepMonthFragment fragment;

    public MonthlyChartsObserver(StepMonthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // Calendar mode uses 4. Every other chart type, unknown ones included, uses 6.
                i2_2 pagingConfig = new i2_2("CALENDAR".equals(fragment.adapter.chartType) ? 4 : 6);
                s1_2 pagingSourceFactory = new s1_2(fragment, 10);
                d1_2 flow = new d1_2(new h2_2(pagingSourceFactory, null), pagingConfig);
                // Creating the LiveData from flow to be observed
                // Observing the LiveData changes.
                q0_2.throws_(flow.super_)
                        .throw_(fragment.getViewLifecycleOwner(), new MonthlyChartsObserver(fragment, 1));
                return;
            }
            default: {
                k2 pagingData = (k2) data;
                // Uses the view's lifecycle, matching the view lifecycle owner that the kind-1
                // observer was registered on.
                fragment.adapter.throws_(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
            }
        }
    }
}

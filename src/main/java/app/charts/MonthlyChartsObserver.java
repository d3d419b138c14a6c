package app.charts;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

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
                PagingConfig pagingConfig = new PagingConfig("CALENDAR".equals(fragment.getAdapter().chartType) ? 4 : 6);
                s1_2 pagingSourceFactory = new s1_2(fragment, 10);
                Pager flow = new Pager(pagingConfig, pagingSourceFactory);
                // Creating the LiveData from flow to be observed
                // Observing the LiveData changes. The previous paged data is kept on the
                // fragment, so the kind 0 a chart type switch makes stops it too.
                if (fragment.pagerData != null) {
                    fragment.pagerData.removeObservers(fragment.getViewLifecycleOwner());
                }
                LiveData pagedLiveData = FlowLiveDataConversions.asLiveData(flow.getFlow());
                fragment.pagerData = pagedLiveData;
                pagedLiveData.observe(fragment.getViewLifecycleOwner(), new MonthlyChartsObserver(fragment, 1));
                return;
            }
            default: {
                PagingData pagingData = (PagingData) data;
                // Uses the view's lifecycle, matching the view lifecycle owner that the kind-1
                // observer was registered on.
                fragment.getAdapter().submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
            }
        }
    }
}

package app.charts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

/**
 * Observer of the daily step page (its rows are the view model's daily list). Kind 0 builds a new paged stream on each change of the list and registers a
 * kind-1 observer for its pages; any other kind hands each page to the adapter.
 */
public final class YearDataObserver implements Observer {
    // 0: builds the paged data, otherwise: submits a page to the adapter
    public final int kind;
    public final StepYearFragment fragment;

    public YearDataObserver(StepYearFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                PagingConfig pagingConfig = new PagingConfig(6);
                s1_2 pagingSourceFactory = new s1_2(fragment, 9);
                Pager flow = new Pager(pagingConfig, pagingSourceFactory);
                // The previous paged data is kept on the fragment, so the kind 0 a reload makes
                // stops it too.
                if (fragment.pagerData != null) {
                    fragment.pagerData.removeObservers(fragment.getViewLifecycleOwner());
                }
                LiveData pagedData = FlowLiveDataConversions.asLiveData(flow.getFlow());
                fragment.pagerData = pagedData;
                pagedData.observe(fragment.getViewLifecycleOwner(), new YearDataObserver(fragment, 1));
                return;
            }
            default: {
                PagingData pagingData = (PagingData) data;
                fragment.getAdapter().submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
            }
        }
    }
}

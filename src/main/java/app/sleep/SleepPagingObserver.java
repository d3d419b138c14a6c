/*
 * Observer with two roles chosen by step. Step 0 watches the fragment's list and, on each change,
 * builds a Pager with its own page source and observes the pager's flow as LiveData. That
 * observation uses a new step 1 observer, which submits each PagingData to the fragment's adapter.
 */
package app.sleep;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import java.util.List;

public final class SleepPagingObserver implements Observer {
    public final SleepSecondaryChartFragment fragment;
    /**
     * 0 reacts to the list changing; any other value forwards PagingData to the adapter.
     */
    public final int step;
    private LiveData pagerLiveData;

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
                // Pages hold six items.
                PagingConfig config = new PagingConfig(6);
                s1_2 pageSource = new s1_2(sleepSecondaryChartFragment, 5);
                // Every change of the observed list builds a fresh pager and registers a step 1
                // observer for it under the fragment's view lifecycle owner, in place of the last one.
                if (this.pagerLiveData != null) {
                    this.pagerLiveData.removeObservers(sleepSecondaryChartFragment.getViewLifecycleOwner());
                }
                this.pagerLiveData = FlowLiveDataConversions.asLiveData(new Pager(config, pageSource).getFlow());
                this.pagerLiveData.observe(sleepSecondaryChartFragment.getViewLifecycleOwner(), new SleepPagingObserver(sleepSecondaryChartFragment, 1));
                return;
            default:
                PagingData pagingData = (PagingData) val;
                // Passing the view lifecycle means the adapter stops collecting this data when the
                // fragment's view is destroyed.
                sleepSecondaryChartFragment.adapter.submitData(sleepSecondaryChartFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
        }
    }
}

/*
 * Drives the sleep chart's list in two roles chosen by kind. Kind 0 reacts to each list change by
 * building a new pager. Any other kind forwards each page snapshot to the fragment's adapter. The
 * kind-0 observer owns the current paging LiveData and its observer, and swaps them on every
 * change.
 */
package app.sleep;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final SleepChartFragment owner;
    /**
     * Kept so the previous pager's observation can be removed before a new one starts.
     */
    private LiveData pagingLiveData;
    private LiveDataObserver pagingObserver;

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
                // comes from s1_2. It replaces the previous pager's observation for the view's lifetime.
                PagingConfig pagingConfig = new PagingConfig(6);
                SleepChartFragment sleepChartFragment = this.owner;
                s1_2 pagingSourceFactory = new s1_2(sleepChartFragment, 8);
                Pager pager = new Pager(pagingConfig, pagingSourceFactory);
                // Detaching first means only one pager feeds the adapter. Otherwise older pagers
                // would keep submitting data.
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObserver(this.pagingObserver);
                }
                // Uses a page size of 6 for the new pager.
                this.pagingLiveData = FlowLiveDataConversions.asLiveData(pager.getFlow());
                this.pagingObserver = new LiveDataObserver(sleepChartFragment, 1);
                this.pagingLiveData.observe(sleepChartFragment.getViewLifecycleOwner(), this.pagingObserver);

                break;
            default:
                PagingData pagingData = (PagingData) obj;
                SleepChartFragment sleepChartFragment2 = this.owner;

                // submitData is bound to the view's lifecycle, so loading follows the view rather
                // than the fragment.
                sleepChartFragment2.adapter.submitData(sleepChartFragment2.getViewLifecycleOwner().getLifecycle(), pagingData);
        }
    }
}

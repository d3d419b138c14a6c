/*
 * Observer with two roles chosen by kind. Kind 0 reacts to each new list by building a fresh Pager
 * over PagingSourceFactory(owner, 4), with page size 4 in "CALENDAR" mode and 6 otherwise. It
 * drops the observer of the previous pager and observes the new flow as LiveData with a kind-1
 * observer. Any other kind submits each PagingData to the fragment's adapter under the view
 * lifecycle.
 */
package app.pulse;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import app.dispatch.PagingSourceFactory;

import java.util.List;

public final class MonthlyChartObserver implements Observer {
    public final PulseMonthlyFragment owner;
    public final int kind;
    /**
     * Kept only by the kind-0 instance, so that the next list can detach the previous pager.
     */
    private LiveData pagingLiveData;
    private Observer pagingObserver;

    public MonthlyChartObserver(PulseMonthlyFragment conversation, int recordsByType) {
        this.kind = recordsByType;
        this.owner = conversation;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                List pulseRecordsWeekly = (List) o;
                PulseMonthlyFragment owner = this.owner;
                PagingConfig pagingConfig = new PagingConfig("CALENDAR".equals(owner.adapter.monthlyType) ? 4 : 6);
                PagingSourceFactory pagingSourceFactory = new PagingSourceFactory(owner, 4);
                // Without this removal the old pager would keep submitting data alongside the new
                // one.
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObserver(this.pagingObserver);
                }
                this.pagingObserver = new MonthlyChartObserver(owner, 1);
                this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(pagingConfig, pagingSourceFactory).getFlow());
                this.pagingLiveData.observe(owner.getViewLifecycleOwner(), this.pagingObserver);
                return;
            default:
                PagingData pagingData = (PagingData) o;
                PulseMonthlyFragment owner2 = this.owner;
                MonthlyChartAdapter adapter2 = owner2.adapter;
                Lifecycle ptt = owner2.getViewLifecycleOwner().getLifecycle();
                adapter2.submitData(ptt, pagingData);
                return;
        }
    }
}

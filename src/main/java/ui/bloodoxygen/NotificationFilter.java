package ui.bloodoxygen;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.workout.ChartFactoryFunction;

/**
 * The yearly blood oxygen page's observer. Kind 0 starts a pager (source kind 15) on each change
 * of the yearly list; kind 1 hands its pages to the adapter.
 */
public final class NotificationFilter implements Observer {
    public final int kind;
    public final BloodOxygenGraphFragment fragment;
    private LiveData pagingLiveData;

    public NotificationFilter(BloodOxygenGraphFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BloodOxygenGraphFragment owner = this.fragment;
        switch (this.kind) {
            case 0:
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObservers(owner.getViewLifecycleOwner());
                }
                this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(6), new ChartFactoryFunction(owner, 15)).getFlow());
                this.pagingLiveData.observe(owner.getViewLifecycleOwner(), new NotificationFilter(owner, 1));
                return;
            default:
                owner.getAdapter().submitData(owner.getViewLifecycleOwner().getLifecycle(), (PagingData) value);
        }
    }
}

/*
 * Lifecycle observer with two roles chosen by kind. Kind 0 reacts to a list update by building a
 * fresh Pager and observing its LiveData on the fragment's view lifecycle. Kind 1 is that inner
 * observer, and passes each PagingData to the fragment's adapter. The outer observer keeps
 * pagerData and pagerObserver so that each rebuild can detach the previous pager first.
 */
package app.pulse;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.dispatch.PagingSourceFactory;

import java.util.List;

public final class ListObserver implements Observer<Object> {
    public final int kind;
    public final PulseDailyFragment fragment;
    private LiveData pagerData;
    private ListObserver pagerObserver;

    public ListObserver(PulseDailyFragment pulseDailyFragment, int i) {
        this.kind = i;
        this.fragment = pulseDailyFragment;
    }

    private void handleChange(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // Pages are loaded six items at a time, from a PagingSourceFactory built with the
                // fragment and kind 3.
                PagingConfig pageOptions = new PagingConfig(6);
                PulseDailyFragment pulseDailyFragment = this.fragment;
                PagingSourceFactory sourceFactory = new PagingSourceFactory(pulseDailyFragment, 3);
                if (this.pagerData != null) {
                    // Detaching the old observer first prevents an earlier pager from still
                    // submitting pages to the same adapter after the rebuild.
                    this.pagerData.removeObserver(this.pagerObserver);
                }
                this.pagerData = FlowLiveDataConversions.asLiveData(new Pager(pageOptions, sourceFactory).getFlow());
                this.pagerObserver = new ListObserver(pulseDailyFragment, 1);
                this.pagerData.observe(pulseDailyFragment.getViewLifecycleOwner(), this.pagerObserver);
                return;
            default:
                PagingData data = (PagingData) obj;
                PulseDailyFragment owner = this.fragment;
                // submitData takes the view lifecycle, so page collection for this PagingData
                // stops when that lifecycle is destroyed.
                owner.adapter.submitData(owner.getViewLifecycleOwner().getLifecycle(), data);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        handleChange(obj);
    }
}

/*
 * Connects the do-not-disturb list to paging. Action 0 receives each new list, builds a new Pager
 * with page size 6 and observes its LiveData with an action-1 observer. Action 1 submits each
 * PagingData to the fragment's adapter under the view lifecycle.
 */
package app.dnd;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.dispatch.PagingSourceFactory;

import hu.selronia.tibowa.ui.dnd.DndFragment;

import java.util.List;

public final class DndObserver implements Observer {
    // Selects which observer behaviour onChanged() performs
    public final int action;
    public final DndFragment fragment;
    private LiveData pagingLiveData;

    public DndObserver(DndFragment dndFragment, int i) {
        this.action = i;
        this.fragment = dndFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                final List list = (List) obj;
                PagingConfig config = new PagingConfig(6);
                DndFragment dndFragment = this.fragment;
                PagingSourceFactory sourceFactory = new PagingSourceFactory(dndFragment, 2);

                // The previous pager's LiveData is unobserved before it is replaced, so only one
                // pager feeds the adapter. Without this, every list change would add another
                // stream.
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObservers(dndFragment.getViewLifecycleOwner());
                }
                this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(config, sourceFactory).getFlow());
                this.pagingLiveData.observe(dndFragment.getViewLifecycleOwner(), new DndObserver(dndFragment, 1));
                break;
            default:
                PagingData pagingData = (PagingData) obj;
                DndFragment observerFragment = this.fragment;
                // Passing the view lifecycle ties the adapter's collection of this PagingData to
                // the fragment's view.
                observerFragment.adapter.submitData(observerFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                break;
        }
    }
}

package app.adapter;

import app.dispatch.PagingSourceFactory;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import hu.selronia.tibowa.ui.reminder.ReminderFragment;

/**
 * One observer class serves two roles picked by kind. Kind 0 builds the paged reminder source when
 * triggered. Any other kind passes each emitted value to the fragment's adapter.
 */
public final class ReminderObserver implements Observer {
    /** Selects which observer behaviour this instance runs. */
    public final int kind;
    public final ReminderFragment fragment;
    private LiveData pagingLiveData;

    public ReminderObserver(ReminderFragment reminderFragment, int i) {
        this.kind = i;
        this.fragment = reminderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ReminderFragment reminderFragment = this.fragment;
                // The nested kind 1 observer is bound to the view lifecycle owner, so its updates
                // stop when the fragment's view is destroyed, or when the next trigger replaces it.
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObservers(reminderFragment.getViewLifecycleOwner());
                }
                this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(6), new PagingSourceFactory(reminderFragment, 25)).getFlow());
                this.pagingLiveData.observe(reminderFragment.getViewLifecycleOwner(), new ReminderObserver(reminderFragment, 1));
                return;
            default:
                // This cast requires the observed data to emit PagingData values.
                this.fragment.adapter.submitData(this.fragment.getViewLifecycleOwner().getLifecycle(), (PagingData) obj);
                return;
        }
    }
}

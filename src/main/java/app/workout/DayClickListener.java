package app.workout;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.pulse.PagingLoader;

/**
 * The workout page's observer (WorkoutFragment). kind 0 observes the view model's list of workouts
 * and builds a pager over it (PagingLoader kind 13 reads the rows); kind 1 hands that pager's
 * PagingData to the fragment's adapter.
 */
public final class DayClickListener implements Observer {
    public final int kind;
    public final WorkoutFragment fragment;
    private LiveData pagingLive;
    private DayClickListener pagingObserver;

    public DayClickListener(WorkoutFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // The list's contents are not read; each change only starts a new pager observed
                // on the view lifecycle, replacing the previous one.
                if (pagingLive != null) {
                    pagingLive.removeObserver(pagingObserver);
                }
                Pager pager = new Pager(new PagingConfig(6), () -> new PagingLoader(fragment.adapter, 13));
                pagingLive = FlowLiveDataConversions.asLiveData(pager.getFlow());
                pagingObserver = new DayClickListener(fragment, 1);
                pagingLive.observe(fragment.getViewLifecycleOwner(), pagingObserver);
                return;
            }
            default: {
                fragment.adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), (PagingData) data);
                return;
            }
        }
    }
}

package app.pulse;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import app.dispatch.PagingSourceFactory;

import java.util.List;

/**
 * Kind 0 reacts to each list emission by building a fresh paging pipeline and observing it with a
 * kind-1 observer. Kind 1 hands each paging snapshot to the fragment's adapter.
 */
public final class ListObserver implements Observer<Object> {
    public final int kind;
    public final PulseDailyFragment fragment;

    public ListObserver(PulseDailyFragment pulseDailyFragment, int i) {
        this.kind = i;
        this.fragment = pulseDailyFragment;
    }

    private void handleChange(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                i2_2 pageOptions = new i2_2(6);
                PulseDailyFragment pulseDailyFragment = this.fragment;
                PagingSourceFactory sourceFactory = new PagingSourceFactory(pulseDailyFragment, 3);
                // Observation is tied to the view lifecycle owner, so it ends when the fragment's
                // view is destroyed rather than the fragment itself.
                q0_2.throws_(new d1_2(new h2_2(sourceFactory, null), pageOptions).super_)
                        .throw_(pulseDailyFragment.getViewLifecycleOwner(), new ListObserver(pulseDailyFragment, 1));
                return;
            default:
                k2 data = (k2) obj;
                PulseDailyFragment owner = this.fragment;
                // The adapter gets the view lifecycle, which matches the owner used for observing.
                owner.adapter.throws_(owner.getViewLifecycleOwner().getLifecycle(), data);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        handleChange(obj);
    }
}

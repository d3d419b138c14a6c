package app.adapter;

import app.dispatch.PagingSourceFactory;

import androidx.lifecycle.a0;
import androidx.lifecycle.q0_2;
import androidx.paging.d1_2;
import androidx.paging.h2_2;
import androidx.paging.i2_2;
import androidx.paging.k2;

import hu.selronia.tibowa.ui.reminder.ReminderFragment;

/**
 * One observer class serves two roles picked by kind. Kind 0 builds the paged reminder source when
 * triggered. Any other kind passes each emitted value to the fragment's adapter.
 */
public final class ReminderObserver implements a0 {
    /** Selects which observer behaviour this instance runs. */
    public final int kind;
    public final ReminderFragment fragment;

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
                // stop when the fragment's view is destroyed.
                q0_2.throws_(new d1_2(new h2_2(new PagingSourceFactory(reminderFragment, 25), null), new i2_2(6)).super_).throw_(reminderFragment.getViewLifecycleOwner(), new ReminderObserver(reminderFragment, 1));
                return;
            default:
                // This cast requires the observed data to emit k2 values.
                this.fragment.adapter.throws_(this.fragment.getViewLifecycleOwner().getLifecycle(), (k2) obj);
                return;
        }
    }
}

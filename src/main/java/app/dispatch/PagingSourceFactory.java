package app.dispatch;

import app.pulse.PagingLoader;
import app.pulse.PulseDailyFragment;
import app.pulse.PulseListFragment;
import app.pulse.PulseMonthlyFragment;

import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;

import kotlin.jvm.functions.Function0;

/**
 * The paging source factory of the pulse pages and the reminder list: each call makes a fresh
 * PagingLoader over the page's adapter with the loader variant that reads that page's rows. kind
 * is the page as the observers pass it: 3 pulse days (variant 0), 4 pulse months (1), 5 pulse
 * weeks (2), 25 reminders (4).
 */
public final class PagingSourceFactory implements Function0 {
    public final Object fragment;
    public final int kind;

    public PagingSourceFactory(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                // The DND list (DndObserver): a loader kind above 25 reads the view model's rows.
                return new PagingLoader(((DndFragment) fragment).adapter, 26);
            case 3:
                return new PagingLoader(((PulseDailyFragment) fragment).adapter, 0);
            case 4:
                return new PagingLoader(((PulseMonthlyFragment) fragment).adapter, 1);
            case 5:
                return new PagingLoader(((PulseListFragment) fragment).adapter, 2);
            case 25:
                return new PagingLoader(((ReminderFragment) fragment).adapter, 4);
            default:
                throw new IllegalArgumentException("No page source for kind " + kind);
        }
    }
}

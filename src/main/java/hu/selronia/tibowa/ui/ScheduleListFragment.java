package hu.selronia.tibowa.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScheduleAdapter;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * The newer schedule lists (reminders, alarms, do-not-disturb entries): no ads, the paged rows of one table in a
 * ScheduleAdapter that reaches the page weakly, and a swipe handler on the rows. Each list keeps its own binding,
 * view model, table observer and buttons.
 */
public abstract class ScheduleListFragment extends AdFreeFragment {
    public ScheduleAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    /** Shows the adapter's rows in the list and hands the rows' swipes to the given callback. */
    protected final void attachList(RecyclerView list, ScheduleAdapter scheduleAdapter, ItemTouchHelper.Callback swipe) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows reach this page only weakly; the calendar turns stored times into times of day.
        scheduleAdapter.fragment = new WeakReference(this);
        scheduleAdapter.calendar = Calendar.getInstance();
        adapter = scheduleAdapter;
        list.setAdapter(scheduleAdapter);
        itemTouchHelper = new ItemTouchHelper(swipe);
        itemTouchHelper.attachToRecyclerView(list);
    }

    /** Lets go of the swipe handler and the adapter when the view goes. */
    protected final void releaseList(RecyclerView list) {
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        if (adapter != null) {
            list.setAdapter(null);
            adapter.fragment.clear();
            adapter.calendar = null;
            adapter = null;
        }
    }
}

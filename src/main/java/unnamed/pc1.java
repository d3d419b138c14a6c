package unnamed;

import android.view.View;

import androidx.room.util.DBUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DaoDispatchFunctionB;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.PulseEntity;

/**
 * The undo of a removed heart rate reading: it is stored again under its id (on the database
 * executor), goes back into both lists, and the statistics and charts are redrawn as after the
 * removal.
 */
public final class pc1 implements View.OnClickListener {
    public final PulseDetailsFragment.PulseEntryAdapter adapter;
    public final Snackbar snackbar;
    public final PulseEntity entry;

    public pc1(PulseDetailsFragment.PulseEntryAdapter adapter, Snackbar snackbar, PulseEntity entry) {
        this.adapter = adapter;
        this.snackbar = snackbar;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        final DataDao dao = AppContext.instance.getDatabase().activityDao();
        AppDatabase.dbHolder.secondary.execute(() -> DBUtil.performBlocking(dao.database, false, true,
                new DaoDispatchFunctionB(dao, entry, 1)));
        snackbar.dismiss();
        PulseDetailsFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment == null || fragment.binding == null || adapter.sortedEntries == null) {
            return;
        }
        adapter.sortedEntries.add(entry);
        adapter.timeEntries.add(entry);
        adapter.notifyDataSetChanged();
        fragment.binding.recyclerView.invalidateItemDecorations();
        int[] range = fragment.updateStatistics();
        ArrayList<PulseEntity> entries = fragment.getTimeOrderedEntries();
        fragment.binding.chart.setData(entries, adapter.normalizeMode, 0, 0, range[0], range[1]);
        fragment.binding.secondaryChart.setData(entries, adapter.normalizeMode, 0, 0, range[0], range[1]);
    }
}

/*
 * Saves a stored item through a type-specific task when the snackbar view is clicked. The snackbar
 * is dismissed first, then the task runs on the database's secondary executor, so the write
 * happens off the clicking thread. kind picks the record type and task: 0 is pulse, 1 is workout
 * value, 2 is blood oxygen and any other kind is blood pressure.
 */
package app.pulse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.bloodpressure.ReadingSaveTask;
import app.device.AppContext;
import app.workout.EntryInsertTask;
import ui.bloodoxygen.BloodOxygenSaveTask;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class UndoClickListener implements View.OnClickListener {
    public final int kind;

    public final RecyclerView.Adapter adapter;
    public final Snackbar snackbar;
    /**
     * Must match kind's entity type (PulseEntity, WorkoutValueEntity, BloodOxygenEntity or
     * BloodPressureEntity), or onClick throws ClassCastException.
     */
    public final Object item;
    /**
     * flag, position, extra and items are passed unchanged to the save task, together with this
     * listener.
     */
    public final boolean flag;
    public final int position;
    public final int extra;
    public final List items;

    public UndoClickListener(RecyclerView.Adapter adapter, Snackbar snackbar, Object item, boolean flag, int position, int extra, List items, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.snackbar = snackbar;
        this.item = item;
        this.flag = flag;
        this.position = position;
        this.extra = extra;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                snackbar.dismiss();
                // The only effect of this call is a NullPointerException if AppContext.instance is
                // unset.
                AppContext.instance.getClass();
                AppDatabase.dbHolder.secondary.execute(new PulseSaveTask(this, (PulseEntity) item, flag, position, extra, items));
                return;
            case 1:
                snackbar.dismiss();
                AppContext.instance.getClass();
                AppDatabase.dbHolder.secondary.execute(new EntryInsertTask(this, (WorkoutValueEntity) item, flag, position, extra, items));
                return;
            case 2:
                snackbar.dismiss();
                AppContext.instance.getClass();
                AppDatabase.dbHolder.secondary.execute(new BloodOxygenSaveTask(this, (BloodOxygenEntity) item, flag, position, extra, items));
                return;
            default:
                snackbar.dismiss();
                AppContext.instance.getClass();
                AppDatabase.dbHolder.secondary.execute(new ReadingSaveTask(this, (BloodPressureEntity) item, flag, position, extra, items));
                return;
        }
    }
}

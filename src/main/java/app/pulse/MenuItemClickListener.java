/*
 * Handles popup menu choices for six list screens and the watch face editor, casting target
 * according to type. In the list branches, action_details calls the holder's openDetails.
 * action_delete looks up the record at the holder's current position in the owning fragment's view
 * model list, then hands a task holding the adapter, database and record to
 * AppDatabase.dbHolder.secondary. Both actions do nothing while the holder has no position. The
 * watch face branch rebuilds the editor's selection set by element type and republishes it. Each
 * branch returns true for the ids it recognizes and false otherwise.
 */
package app.pulse;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.lifecycle.MutableLiveData;

import hu.selronia.haylou.hello.R;
import ui.bloodoxygen.BloodOxygenDailyChartFragment;
import ui.bloodoxygen.DailyChartAdapter;
import bloodoxygen.DailyChartViewHolder;
import app.bloodpressure.BloodPressureDailyFragment;
import app.bloodpressure.ReadingAdapter;
import app.bloodpressure.ReadingHolder;

import com.ironsource.adapters.applovin.com2_2;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceSelection;

import jobs.DatabaseJob;

import app.sleep.SleepDailyAdapter;
import app.sleep.SleepDailyViewHolder;

import app.charts.StepYearAdapter;
import app.charts.StepYearFragment;

import app.media.TaskRunnable;

import app.dispatch2.DispatchTask;

import watchface.TextElement;
import watchface.WatchElement;

import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;

import java.util.Iterator;
import java.util.List;

/**
 * Popup menu listener shared by several screens; {@link #type} selects the screen the target belongs to.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 daily pulse holder, 1 ReadingHolder, 2 SleepDailyViewHolder, 3 WatchFaceEditFragment, 4
     * WorkoutAdapter.RowHolder, 5 DailyChartViewHolder, any other value StepYearAdapter.RowHolder.
     * A target of another class fails with ClassCastException on the first menu click.
     */
    public final int type;
    /**
     * Held by a strong reference for as long as the popup keeps this listener.
     */
    public final Object target;

    public MenuItemClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                {
                    DailyPulseViewHolder holder = (DailyPulseViewHolder) this.target;
                    int itemId = menuItem.getItemId();
                    // Starts true; only an unrecognized id sets it to false, so the menu's default
                    // handling can run.
                    boolean handled = true;
                    if (itemId == R.id.action_details) {
                        // -1 is RecyclerView.NO_POSITION, reported while the holder is unbound.
                        if (holder.getBindingAdapterPosition() > -1) {
                            holder.openDetails();
                        }
                    } else if (itemId == R.id.action_delete) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            // The adapter comes from the holder's current binding. The position is
                            // read once, so the lookup and the queued task refer to the same
                            // record.
                            DailyPulseAdapter adapter = (DailyPulseAdapter) holder.getBindingAdapter();
                            int position = holder.getBindingAdapterPosition();
                            // The record comes from the view model's pulseRecords, not from the
                            // paged items, so both must hold records in the same order for the
                            // right one to be queued.
                            DailyPeriodModel model = (DailyPeriodModel) ((List) ((PulseDailyFragment) adapter.fragmentRef.get()).viewModel.pulseRecords
                                    .getValue()).get(position);
                            AppDatabase database = AppContext.INSTANCE.getDatabase();
                            // The work runs through execute, not inside this click. The trailing
                            // number is passed as given; other branches pass other numbers to
                            // shared task classes, such as 25 and 28 to com2_2.
                            AppDatabase.dbHolder.secondary
                                    .execute(new TaskRunnable(adapter, database, model, 2));
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    // Same flow as the pulse branch, reading the blood pressure fragment's
                    // entriesObserver list.
                    ReadingHolder holder = (ReadingHolder) this.target;
                    int itemId = menuItem.getItemId();
                    boolean handled = true;
                    if (itemId == R.id.action_details) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            holder.openDetails();
                        }
                    } else if (itemId == R.id.action_delete) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            ReadingAdapter adapter = (ReadingAdapter) holder.getBindingAdapter();
                            int position = holder.getBindingAdapterPosition();
                            DailyPeriodModel model = (DailyPeriodModel) ((List) ((BloodPressureDailyFragment) adapter.fragmentRef.get()).viewModel.entriesObserver
                                    .getValue()).get(position);
                            AppDatabase database = AppContext.INSTANCE.getDatabase();
                            AppDatabase.dbHolder.secondary
                                    .execute(new com2_2(adapter, database, model, 25));
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    // Same flow, reading hourlySleepData; here fragmentRef.get() is used without a
                    // cast.
                    SleepDailyViewHolder holder = (SleepDailyViewHolder) this.target;
                    int itemId = menuItem.getItemId();
                    boolean handled = true;
                    if (itemId == R.id.action_details) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            holder.openDetails();
                        }
                    } else if (itemId == R.id.action_delete) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            SleepDailyAdapter adapter = (SleepDailyAdapter) holder.getBindingAdapter();
                            int position = holder.getBindingAdapterPosition();
                            DailyPeriodModel model = (DailyPeriodModel) ((List) adapter.fragmentRef.get().viewModel.hourlySleepData
                                    .getValue()).get(position);
                            AppDatabase database = AppContext.INSTANCE.getDatabase();
                            AppDatabase.dbHolder.secondary
                                    .execute(new com2_2(adapter, database, model, 28));
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    // Each select action clears the selection and calls notifyDataSetChanged, then
                    // walks every element and adds those that match, so no earlier picks remain.
                    WatchFaceEditFragment fragment = (WatchFaceEditFragment) this.target;
                    int itemId = menuItem.getItemId();
                    boolean handled = true;
                    if (itemId == R.id.action_select_elements) {
                        fragment.viewModel.selection.getValue().clear();
                        fragment.adapter.notifyDataSetChanged();
                        // model.getValue() must be non-null, and only the values of getElements()
                        // are walked, not its keys.
                        Iterator iterator = fragment.viewModel.model.getValue().getElements().values().iterator();
                        while (iterator.hasNext()) {
                            // Every value is cast to TextElement, so the element map must hold
                            // only that type.
                            TextElement element = (TextElement) iterator.next();
                            // Selects everything except the dial: a face with a dial, two texts
                            // and one image ends with three selected.
                            if (element.getWatchFaceElementType() != WatchElement.dial) {
                                fragment.viewModel.selection.getValue().add(element);
                            }
                        }
                        // republish the selection so its observers refresh
                        MutableLiveData selection = fragment.viewModel.selection;
                        selection.setValue((WatchFaceSelection) selection.getValue());
                    } else if (itemId == R.id.action_select_texts) {
                        fragment.viewModel.selection.getValue().clear();
                        fragment.adapter.notifyDataSetChanged();
                        Iterator iterator = fragment.viewModel.model.getValue().getElements().values().iterator();
                        while (iterator.hasNext()) {
                            TextElement element = (TextElement) iterator.next();
                            // Keeps only elements whose type reports isText.
                            if (element.getWatchFaceElementType().isText()) {
                                fragment.viewModel.selection.getValue().add(element);
                            }
                        }
                        MutableLiveData selection = fragment.viewModel.selection;
                        selection.setValue((WatchFaceSelection) selection.getValue());
                    } else if (itemId == R.id.action_select_images) {
                        fragment.viewModel.selection.getValue().clear();
                        fragment.adapter.notifyDataSetChanged();
                        Iterator iterator = fragment.viewModel.model.getValue().getElements().values().iterator();
                        while (iterator.hasNext()) {
                            TextElement element = (TextElement) iterator.next();
                            // Keeps only elements whose type reports isResourceImage.
                            if (element.getWatchFaceElementType().isResourceImage()) {
                                fragment.viewModel.selection.getValue().add(element);
                            }
                        }
                        MutableLiveData selection = fragment.viewModel.selection;
                        selection.setValue((WatchFaceSelection) selection.getValue());
                    } else if (itemId == R.id.action_select_clear) {
                        // This branch skips notifyDataSetChanged, so the republish below is its
                        // only change signal.
                        fragment.viewModel.selection.getValue().clear();
                        MutableLiveData selection = fragment.viewModel.selection;
                        selection.setValue((WatchFaceSelection) selection.getValue());
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    // Same flow as the pulse branch, with the workout fragment's entityObserver
                    // list and DispatchTask.
                    WorkoutAdapter.RowHolder holder = (WorkoutAdapter.RowHolder) this.target;
                    int itemId = menuItem.getItemId();
                    boolean handled = true;
                    if (itemId == R.id.action_details) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            holder.openDetails();
                        }
                    } else if (itemId == R.id.action_delete) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            WorkoutAdapter adapter = (WorkoutAdapter) holder.getBindingAdapter();
                            int position = holder.getBindingAdapterPosition();
                            DailyPeriodModel model = (DailyPeriodModel) ((List) ((WorkoutFragment) adapter.fragmentRef.get()).viewModel.entityObserver
                                    .getValue()).get(position);
                            AppDatabase database = AppContext.INSTANCE.getDatabase();
                            AppDatabase.dbHolder.secondary
                                    .execute(new DispatchTask(adapter, database, model, 28));
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    // Same flow, but this adapter exposes its fragment through ownerRef rather
                    // than fragmentRef.
                    DailyChartViewHolder holder = (DailyChartViewHolder) this.target;
                    int itemId = menuItem.getItemId();
                    boolean handled = true;
                    if (itemId == R.id.action_details) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            holder.openDetails();
                        }
                    } else if (itemId == R.id.action_delete) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            DailyChartAdapter adapter = (DailyChartAdapter) holder.getBindingAdapter();
                            int position = holder.getBindingAdapterPosition();
                            DailyPeriodModel model = (DailyPeriodModel) ((List) ((BloodOxygenDailyChartFragment) adapter.ownerRef.get()).viewModel.dailyTracker
                                    .getValue()).get(position);
                            AppDatabase database = AppContext.INSTANCE.getDatabase();
                            AppDatabase.dbHolder.secondary
                                    .execute(new DatabaseJob(adapter, database, model, 5));
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    // Every type outside 0 to 5, negative values included, lands here and reads
                    // the step year fragment's dailyObserver list.
                    StepYearAdapter.RowHolder holder = (StepYearAdapter.RowHolder) this.target;
                    int itemId = menuItem.getItemId();
                    boolean handled = true;
                    if (itemId == R.id.action_details) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            holder.openDetails();
                        }
                    } else if (itemId == R.id.action_delete) {
                        if (holder.getBindingAdapterPosition() > -1) {
                            StepYearAdapter adapter = (StepYearAdapter) holder.getBindingAdapter();
                            int position = holder.getBindingAdapterPosition();
                            DailyPeriodModel model = (DailyPeriodModel) ((List) ((StepYearFragment) adapter.fragmentRef.get()).viewModel.dailyObserver
                                    .getValue()).get(position);
                            AppDatabase database = AppContext.INSTANCE.getDatabase();
                            // DatabaseJob is also used by the blood oxygen branch, which passes 5
                            // instead of 8.
                            AppDatabase.dbHolder.secondary
                                    .execute(new DatabaseJob(adapter, database, model, 8));
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}

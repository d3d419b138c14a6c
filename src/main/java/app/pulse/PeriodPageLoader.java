/*
 * Turns one paging request into one page of chart or list items for a set of health and schedule
 * screens. call() switches on kind, casts context.source to the adapter that kind expects, reaches
 * that adapter's fragment, reads its list of period models, and builds one item per model from
 * offset up to offset plus the load size, clipped at the list end. Daily models go straight to a
 * ViewUtils2 builder; weekly and yearly models run one blocking database query per model; monthly
 * models first fix their time range once, then fold per-day readings into per-week arrays and
 * month statistics. Kind 4, kind 17 and the default branch instead page a LiveData list directly
 * through subList. Period models and queried entities are changed in place, and most query
 * branches reset the adapter's calendar field and read it back, so loads that share an adapter
 * share that state.
 */
package app.pulse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import ui.bloodoxygen.BloodOxygenAdapter;
import ui.bloodoxygen.DailyChartAdapter;
import ui.bloodoxygen.BloodOxygenDailyChartFragment;
import ui.bloodoxygen.BloodOxygenListFragment;
import ui.bloodoxygen.BloodOxygenMonthlyChartFragment;
import ui.bloodoxygen.BloodOxygenGraphFragment;

import app.bloodpressure.PeriodAdapter;
import app.bloodpressure.BloodPressureChartFragment;
import app.bloodpressure.ReadingAdapter;
import app.bloodpressure.BloodPressureDailyFragment;
import app.bloodpressure.BloodPressureMonthlyFragment;
import app.bloodpressure.BloodPressureWeeklyFragment;

import chart.BloodOxygenChartData;
import chart.BloodPressureChartData;
import chart.FloatRangeData;
import chart.LabeledIntRange;
import chart.PulseChartData;
import chart.SleepChartData;
import chart.StepChartData;
import chart.WorkoutChartData;

import app.device.AppContext;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.CalendarBucketFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import watchface.TimedModel;
import watchface.YearlyPeriodModel;

import app.adapter.ScheduleAdapter;

import app.sleep.SleepChartFragment;
import app.sleep.SleepDailyAdapter;
import app.sleep.SleepHistoryAdapter;
import sleep.WeeklySleepFragment;
import app.sleep.SleepMonthlyChartFragment;
import app.sleep.SleepSecondaryChartFragment;

import app.charts.ChartAdapter;
import app.charts.StepYearAdapter;
import app.charts.StepYearFragment;
import app.charts.StepMonthFragment;
import app.charts.StepPeriodAdapter;
import app.charts.StepWeekFragment;
import app.charts.StepDayFragment;

import app.ads2.ViewUtils2;

import app.workout.WorkoutCalendarFragment;
import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;
import app.workout.WorkoutMonthlyChartFragment;
import app.workout.WorkoutRowAdapter;
import app.workout.CalendarStatsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Builds one page of items for a paging source. kind picks the screen and data type; every branch
 * returns a LoadResult.Page made of the item list, the previous key, the next key and two Integer.MIN_VALUE
 * values.
 */
public final class PeriodPageLoader implements Callable {

    /**
     * Selects the branch in call(): 0 to 25 each have their own path, and every other value,
     * negative ones included, falls through to the default branch over the DndFragment list. It
     * must agree with the adapter type stored in context.source, because each branch casts that
     * field without a check and a mismatch ends in a ClassCastException.
     */
    public final int kind;
    /**
     * Only its source field is read. That field holds the adapter through which each branch
     * reaches its fragment, its calendar and any builder parameters, so a load sees that adapter's
     * state as it is when call() runs.
     */
    public final PagingLoader context;
    /**
     * Index of the first period model of the page. Items from offset up to offset plus the load
     * size minus one are built, clipped at the list end, and both page keys derive from it; at 0
     * the page has no previous key and, in the branches that have one, fires the first-page hook.
     */
    public final int offset;
    /**
     * loadParams.getLoadSize() is used as the page size.
     */
    public final PagingSource.LoadParams loadParams;

    /**
     * Stores the four values as given and does no work; the load happens only when call() runs, so
     * a loader can be built up front and executed later as a Callable.
     */
    public PeriodPageLoader(PagingLoader context,
                            int offset, PagingSource.LoadParams loadParams, int kind) {
        this.kind = kind;
        this.context = context;
        this.offset = offset;
        this.loadParams = loadParams;
    }

    /**
     * Returns the page as a raw Object, as the untyped Callable requires. All work runs on the
     * calling thread: many branches wait on database queries through performBlocking, and every
     * branch reads fragment or view-model state directly.
     */
    @Override
    public final Object call() {
        switch (kind) {
            // Daily pulse charts: each DailyPeriodModel in the fragment's pulseRecords becomes one
            // PulseChartData built by ViewUtils2.buildPulseChart with adapter.params; this branch
            // queries nothing itself.
            case 0: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                // For kind 0, outer.source must be a DailyPulseAdapter; its fragmentRef leads to
                // the PulseDailyFragment whose view model holds the list being paged.
                DailyPulseAdapter adapter = (DailyPulseAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                // Sized to the load size, the most items one page can hold.
                ArrayList data = new ArrayList<>(pageSize);
                // When the reference or its target is missing, no item is built; a page still
                // comes back with an empty list, prevKey from offset, and nextKey null because the
                // owner lookup below finds nothing either.
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    PulseDailyFragment f = (PulseDailyFragment) adapter.fragmentRef.get();
                    // isAtLeast(CREATED) lets CREATED, STARTED and RESUMED through and stops
                    // INITIALIZED and DESTROYED, so the view model of a fragment that is gone or
                    // not yet created is never read.
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // getValue() must hold a list at this point; a null value stops the load
                        // with a NullPointerException at m.size().
                        List m = (List) f.viewModel.pulseRecords.getValue();
                        // Clips the page at the list end. With 35 models, offset 30 and load size
                        // 10, max is min(35, 40) = 35, so indexes 30 to 34 are built and the page
                        // holds five items.
                        int max = Math.min(m.size(), offset + pageSize);
                        for (int i = offset; i < max; i++) {
                            DailyPeriodModel periodModel = (DailyPeriodModel) m.get(i);
                            PulseChartData entry;
                            // A model flagged ad gets an empty PulseChartData, which keeps one
                            // item per list position without running the chart builder.
                            if (periodModel.ad) {
                                entry = new PulseChartData();
                            } else {
                                f.getContext();
                                entry = ViewUtils2.buildPulseChart(periodModel, adapter.params);
                            }
                            data.add(entry);
                        }
                    }
                }
                // The first-page hook gets the fragment's recycler view only for offset 0 and a
                // non-empty page; data can be non-empty only after the guard above found the
                // fragment, which is why fragmentRef.get() is dereferenced here without its own
                // check.
                if (offset == 0 && !data.isEmpty()) {
                    ((PulseDailyFragment) adapter.fragmentRef.get()).onFirstPageLoaded(((PulseDailyFragment) adapter.fragmentRef.get()).binding.recyclerView);
                }
                // No previous key on the first page; otherwise the key is offset - 1, e.g. 19 for
                // offset 20.
                Integer prevKey = offset <= 0 ? null : offset - 1;
                // The owner is looked up again rather than reused from the guard, so a fragment
                // that went away during the build gives a null nextKey.
                Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
                // nextKey is offset + pageSize only if the list's last index reaches it, i.e. at
                // least one model lies past this page. With 30 models, offset 20 and page size 10
                // the last index is 29, below 30, so paging stops; with 31 models nextKey is 30.
                Integer nextKey = owner != null && ((List) ((PulseDailyFragment) owner).viewModel.pulseRecords.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                // The two Integer.MIN_VALUE arguments are the Paging library's COUNT_UNDEFINED for
                // the items before and after, so no placeholder counts are reported.
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Monthly pulse charts: each MonthlyPeriodModel gets its time range fixed once, its
            // readings loaded and reduced to one per reset time key, then folded into per-week
            // earliest times and rounded weekly averages plus month-wide statistics.
            case 1: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                // The monthly pulse adapter supplies its fragment through ownerRef, the range
                // style through monthlyType and a scratch Calendar through calendar; all three are
                // read below.
                MonthlyChartAdapter adapter = (MonthlyChartAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.ownerRef != null && adapter.ownerRef.get() != null) {
                    PulseMonthlyFragment f = (PulseMonthlyFragment) adapter.ownerRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // Read through a second ownerRef.get(); it is the same pulseRecordsByType
                        // list whose size decides nextKey at the end.
                        List m = (List) ((PulseMonthlyFragment) adapter.ownerRef.get()).viewModel.pulseRecordsByType.getValue();
                        int max = Math.min(m.size(), offset + pageSize);
                        Calendar c;
                        for (int i = offset; i < max; i++) {
                            MonthlyPeriodModel periodModel = (MonthlyPeriodModel) m.get(i);
                            // weekCounter == -1 marks a model whose range is still unset. The
                            // block writes timeStart, timeEnd and weekCounter into the model
                            // itself, so later loads of the same model skip it and keep the range
                            // built under the monthlyType in effect the first time.
                            if (periodModel.weekCounter == -1) {
                                // A fresh Calendar starts at the current moment in the default
                                // time zone and locale; its first day of week drives the CALENDAR
                                // walks, and fields not set below keep the current moment's
                                // values.
                                c = Calendar.getInstance();
                                // A switch on a String throws NullPointerException when
                                // monthlyType is null; "COMPACT" and any other non-null value take
                                // the plain month range.
                                switch (adapter.monthlyType) {
                                    case "CALENDAR": {
                                        // whole weeks around the month
                                        c.set(Calendar.YEAR, periodModel.year);
                                        // Calendar.MONTH counts from 0 while periodModel.month
                                        // counts from 1, the same offset the in-month test below
                                        // undoes with MONTH + 1.
                                        c.set(Calendar.MONTH, periodModel.month - 1);
                                        androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                        androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                        // Clears the milliseconds left over from the current
                                        // moment, so the start does not drift by up to 999 ms
                                        // between runs.
                                        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                                        // Saves the month's first-day time point so the end walk
                                        // can start from it after c has been moved back.
                                        long time = c.getTimeInMillis();
                                        // Steps back one day at a time until the locale's first
                                        // day of week. With Monday first and a month that begins
                                        // on a Thursday, c moves back three days to the Monday; a
                                        // month that begins on the first day of week moves no day.
                                        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                            c.add(Calendar.DAY_OF_MONTH, -1);
                                        }
                                        // The start can lie in the previous month, which is how
                                        // readings from neighbouring months reach the loop below.
                                        periodModel.timeStart = c.getTimeInMillis();

                                        // Restores the first-day point, so DAY_OF_MONTH is then
                                        // set within the period's own month rather than the month
                                        // c was walked back into.
                                        c.setTimeInMillis(time);
                                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                        // Steps forward from the month's last day to the next
                                        // first day of week. With Monday first and a month ending
                                        // on a Wednesday, five steps reach the following Monday.
                                        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                            c.add(Calendar.DAY_OF_MONTH, 1);
                                        }
                                        // One millisecond less puts timeEnd just before that next
                                        // week's start point, so the following week is not part of
                                        // the range.
                                        c.add(Calendar.MILLISECOND, -1);
                                        periodModel.timeEnd = c.getTimeInMillis();
                                        // countPeriods gets c, now at timeEnd, and the new range;
                                        // its result replaces the -1 marker so this block does not
                                        // run again for this model.
                                        periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                        break;
                                    }
                                    case "COMPACT":
                                    default:
                                        c.set(Calendar.YEAR, periodModel.year);
                                        c.set(Calendar.MONTH, periodModel.month - 1);
                                        androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                        androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
                                        // Unlike the CALENDAR branch, the start stays on the
                                        // month's own first day with no walk.
                                        periodModel.timeStart = c.getTimeInMillis();
                                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                        // Moves to the next month's first day before stepping back
                                        // 1 ms. For February of a leap year: day 29, plus one day
                                        // is March 1, and 1 ms earlier ends the range inside
                                        // February 29.
                                        c.add(Calendar.DAY_OF_MONTH, 1);
                                        c.add(Calendar.MILLISECOND, -1);
                                        periodModel.timeEnd = c.getTimeInMillis();
                                        periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                        break;
                                }
                            }

                            // The DAO is looked up for each model; performBlocking runs the
                            // HealthSummaryQuery for timeStart to timeEnd and waits for the list,
                            // passing Room's read-only and in-transaction flags as true and false.
                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            List<PulseEntity> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 2));
                            // Sized to the row count, the largest number of distinct keys the loop
                            // can produce.
                            HashMap<Long, PulseEntity> entryMap = new HashMap<>(l1.size());
                            for (PulseEntity entity : l1) {
                                // adapter.calendar is scratch space shared with the other loops on
                                // this adapter and is overwritten for each entity.
                                adapter.calendar.setTimeInMillis(entity.time);
                                adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                                androidx.media3.exoplayer.hls.con_2.static_(adapter.calendar, 12, 12, 13, 13);
                                adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                                // The entity's time is overwritten in place with the reset value,
                                // so anything that holds these entity objects afterwards sees the
                                // reset time, not the recorded one.
                                entity.time = adapter.calendar.getTimeInMillis();
                                // Readings that reset to the same time share one key, and the one
                                // put last replaces the others; only one reading per key takes
                                // part in the statistics below.
                                entryMap.put(entity.time, entity);
                            }

                            // Placeholders for the in-month extremes; when no entity falls inside
                            // the month they reach fillPulseValues unchanged and count stays 0.
                            PulseEntity minEntry = new PulseEntity(0L, 0, 0, 0, 0, 0, 0, Integer.MAX_VALUE, false);
                            PulseEntity maxEntry = new PulseEntity(0L, 0, 0, 0, 0, 0, 0, 0, false);
                            // Week-keyed accumulators: arr keeps the earliest reset time per week,
                            // arr2 the value sum that becomes an average, arr3 the number of
                            // readings; 6 is only the starting capacity.
                            SparseLongArray arr = new SparseLongArray(6);
                            SparseLongArray arr2 = new SparseLongArray(6);
                            SparseIntArray arr3 = new SparseIntArray(6);
                            // The range-wide extremes start at 255 and 0, so a range with no
                            // readings reports 255 as minimum and 0 as maximum.
                            int minValue = 255;
                            int maxValue = 0;
                            int count = 0;
                            int sum = 0;
                            // Min, max, sum, count and earliest time come out the same in any
                            // visiting order, so HashMap's unspecified order does not change the
                            // results.
                            for (PulseEntity e : entryMap.values()) {
                                adapter.calendar.setTimeInMillis(e.time);
                                // WEEK_OF_YEAR follows the calendar's first day of week and
                                // minimal days in the first week. The closing days of December can
                                // report week 1, and since SparseLongArray orders keys
                                // numerically, such a week sorts before week 49.
                                final int week = adapter.calendar.get(Calendar.WEEK_OF_YEAR);
                                int value = e.value;
                                // In CALENDAR mode these range-wide extremes include the padding
                                // days from neighbouring months.
                                minValue = value < minValue ? value : minValue;
                                maxValue = value > maxValue ? value : maxValue;

                                // Only readings from the period's own month count toward minEntry,
                                // maxEntry, count and sum; padding days move only the range-wide
                                // extremes and the weekly arrays.
                                if (adapter.calendar.get(Calendar.MONTH) + 1 == periodModel.month) {
                                    // With <= and >= a later equal value replaces the kept entry,
                                    // but only .value is read afterwards, so ties do not change
                                    // the result.
                                    minEntry = e.value <= minEntry.value ? e : minEntry;
                                    maxEntry = e.value >= maxEntry.value ? e : maxEntry;

                                    count++;
                                    sum += e.value;
                                }

                                // SparseLongArray.get returns 0 for a missing key, so 0 means no
                                // time yet: the first reading's time is stored and later ones keep
                                // the smaller value.
                                long x = arr.get(week);
                                arr.put(week, x == 0 ? e.time : e.time > x ? x : e.time);

                                long x2 = arr2.get(week);
                                // A week's first value is stored as is and later ones are added; 0
                                // again stands for a missing key.
                                arr2.put(week, x2 == 0 ? e.value : x2 + e.value);

                                int x3 = arr3.get(week);
                                // Same as x3 + 1, since a missing key reads as 0.
                                arr3.put(week, x3 == 0 ? 1 : x3 + 1);
                            }

                            // Every key in arr2 was counted in arr3 in the same pass, so each
                            // divisor is at least 1. Replacing the value of an existing key keeps
                            // the array's size and key order, so indexing by a stays valid.
                            for (int a = 0; a < arr2.size(); ++a) {
                                int k = arr2.keyAt(a);
                                // Rounded average per week: readings 72, 80 and 75 sum to 227, and
                                // 227 / 3 = 75.67 rounds to 76.
                                arr2.put(k, Math.round((float) arr2.valueAt(a) / arr3.get(k)));
                            }

                            // The item is seeded from the period model; fillPulseValues then
                            // receives count, range minimum, in-month minimum, range maximum,
                            // in-month maximum and the in-month sum, in that order.
                            PulseChartData pd = new PulseChartData(periodModel);
                            f.getContext();
                            ViewUtils2.fillPulseValues(pd, count, minValue, minEntry.value, maxValue, maxEntry.value, sum);
                            // The time-keyed map replaces whatever periodModel held, giving the
                            // consumer each reading under its reset time.
                            pd.periodModel = entryMap;
                            // Any entries list on the item is emptied and dropped, so the item
                            // carries only the map and the weekly arrays set next.
                            if (pd.entries != null) {
                                pd.entries.clear();
                                pd.entries = null;
                            }
                            pd.timestamps = arr;
                            // dailyTotals receives the rounded weekly averages here, not sums.
                            pd.dailyTotals = arr2;

                            data.add(pd);
                        }
                    }
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.ownerRef == null ? null : adapter.ownerRef.get();
                // Same key rule as kind 0, measured against pulseRecordsByType.
                Integer nextKey = owner != null && ((List) ((PulseMonthlyFragment) owner).viewModel.pulseRecordsByType.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Weekly pulse charts: each WeeklyPeriodModel in the fragment's items list gets one
            // database query over its own range and one PulseChartData from
            // ViewUtils2.createHeartRateSeries.
            case 2: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                PulseAdapter adapter = (PulseAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    PulseListFragment f = (PulseListFragment) adapter.fragmentRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // items is a plain ArrayList field on the fragment, not a LiveData value,
                        // so there is no value to unwrap; the field itself must be set.
                        ArrayList m = f.items;
                        int max = Math.min(m.size(), offset + pageSize);
                        for (int i = offset; i < max; i++) {
                            // The models must already carry timeStart and timeEnd; unlike the
                            // monthly and yearly branches this one computes no range.
                            TimedModel periodModel = (WeeklyPeriodModel) m.get(i);
                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            List<PulseEntity> weeklyData = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 2));
                            // Capacity 7 matches the DAY_OF_WEEK values, which run from
                            // Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
                            HashMap<Integer, PulseEntity> entityMap = new HashMap<>(7);
                            for (PulseEntity entity : weeklyData) {
                                adapter.calendar.setTimeInMillis(entity.time);
                                // Keyed by weekday only, so of two rows on the same weekday the
                                // one returned later replaces the earlier.
                                entityMap.put(adapter.calendar.get(Calendar.DAY_OF_WEEK), entity);
                            }
                            f.getContext();
                            // The builder gets only the values; the weekday keys stay reachable
                            // through pd.periodModel, set next.
                            PulseChartData pd = ViewUtils2.createHeartRateSeries(periodModel, entityMap.values());
                            // Assigning the map drops whatever the builder put in periodModel.
                            pd.periodModel = entityMap;
                            if (pd.entries != null) {
                                pd.entries.clear();
                                pd.entries = null;
                            }
                            data.add(pd);
                        }
                    }
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
                // items.size() is read again here, so a list that grew or shrank during the loop
                // is judged by its current size.
                Integer nextKey = owner != null && ((PulseListFragment) owner).items.size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Yearly pulse charts: each YearlyPeriodModel gets a whole-year range once, then one
            // query whose rows are keyed by month.
            case 3: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                PulseAdapter adapter = (PulseAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    PulseGridFragment f = (PulseGridFragment) adapter.fragmentRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        List m = (List) f.viewModel.pulseRecordsWeekly.getValue();
                        int max = Math.min(m.size(), offset + pageSize);
                        for (int i = offset; i < max; i++) {
                            // Every element must be a YearlyPeriodModel; the cast fails otherwise.
                            YearlyPeriodModel periodModel = (YearlyPeriodModel) m.get(i);
                            // monthCounter == -1 marks an unset range; once it is set to 1 below,
                            // the stored range is reused on every later load.
                            if (periodModel.monthCounter == -1) {
                                // Here adapter.calendar is the scratch calendar, unlike the
                                // monthly branches that take a fresh one; its first day of week
                                // plays no part because only whole-year bounds are built.
                                adapter.calendar.set(Calendar.YEAR, periodModel.year);
                                // Fields go from largest to smallest, and MONTH must be set before
                                // the DAY_OF_MONTH bound is read, because getActualMinimum and
                                // getActualMaximum answer for the month the calendar currently
                                // holds.
                                adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMinimum(Calendar.MONTH));
                                adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                                adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                                adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
                                adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
                                adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                                // timeStart is the first millisecond of January 1 of the model's
                                // year in the calendar's time zone.
                                periodModel.timeStart = adapter.calendar.getTimeInMillis();

                                // December is set before the day is maximized; doing the day first
                                // would take the last day of whatever month the calendar was on,
                                // such as 30 for April, and end the range on December 30.
                                adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMaximum(Calendar.MONTH));
                                adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                                adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                                adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMaximum(Calendar.MINUTE));
                                adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMaximum(Calendar.SECOND));
                                adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMaximum(Calendar.MILLISECOND));
                                // timeEnd is the last millisecond of December 31, so the range
                                // covers the whole year inclusively.
                                periodModel.timeEnd = adapter.calendar.getTimeInMillis();
                                // 1 is only a done marker here, not a count of months.
                                periodModel.monthCounter = 1;
                            }

                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            // One query covers the whole year; its rows must be PulseEntity
                            // objects for the loop below.
                            List<PulseEntity> pulseList = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 11));
                            // Capacity 12 matches MONTH values 0 to 11; a later row for the same
                            // month replaces the earlier one.
                            HashMap<Integer, PulseEntity> entityMap = new HashMap<>(12);
                            for (PulseEntity entity : pulseList) {
                                adapter.calendar.setTimeInMillis(entity.time);
                                entityMap.put(adapter.calendar.get(Calendar.MONTH), entity);
                            }
                            f.getContext();
                            // The same series builder as the weekly pulse branch, fed month-keyed
                            // rows instead of weekday-keyed ones.
                            PulseChartData pd = ViewUtils2.createHeartRateSeries(periodModel, entityMap.values());
                            pd.periodModel = entityMap;
                            if (pd.entries != null) {
                                pd.entries.clear();
                                pd.entries = null;
                            }

                            data.add(pd);
                        }
                    }
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
                // Next key measured against the same yearly list that was paged.
                Integer nextKey = owner != null && ((List) ((PulseGridFragment) owner).viewModel.pulseRecordsWeekly.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Reminder list: pages the LiveData list straight through, with no lifecycle or null
            // guard, so the fragment reference must be live and reminderObserver must hold a list,
            // or the load ends in an exception.
            case 4: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                ScheduleAdapter adapter = (ScheduleAdapter) outer.source;
                // The fragment is cast to ReminderFragment; a ScheduleAdapter whose fragment is of
                // another type fails this cast.
                LiveData items = ((ReminderFragment) adapter.fragment.get()).viewModel.reminderObserver;
                int size = ((List) items.getValue()).size();
                int pageSize = loadParams.getLoadSize();
                // Clipped end index: with 12 reminders, offset 10 and load size 10, max is 12 and
                // the page holds two items.
                int max = Math.min(size, offset + pageSize);
                // subList returns a view backed by the LiveData list rather than a copy and throws
                // IndexOutOfBoundsException if offset exceeds the list size; a later structural
                // change to that list leaves the view's behaviour undefined.
                List data = ((List) items.getValue()).subList(offset, max);
                // The hook fires whenever the first page holds any reminder.
                if (offset == 0 && !data.isEmpty()) {
                    ((ReminderFragment) adapter.fragment.get()).onFirstPageLoaded(((ReminderFragment) adapter.fragment.get()).binding.recyclerView);
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                // No owner check here: the LiveData value is read again and the usual last-index
                // rule decides nextKey.
                Integer nextKey = ((List) items.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Daily sleep charts: each DailyPeriodModel from hourlySleepData becomes a
            // SleepChartData from ViewUtils2.loadSleepChart, or an empty one for ad models.
            case 5: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                SleepDailyAdapter adapter = (SleepDailyAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    // This adapter's fragmentRef is typed, so get() needs no cast.
                    SleepSecondaryChartFragment f = adapter.fragmentRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // hourlySleepData must hold a list; the guard covers only the fragment and
                        // its lifecycle.
                        List m = (List) f.viewModel.hourlySleepData.getValue();
                        int max = Math.min(m.size(), offset + pageSize);
                        for (int i = offset; i < max; i++) {
                            DailyPeriodModel periodModel = (DailyPeriodModel) m.get(i);
                            // Unlike the pulse daily builder, this one receives the fragment's
                            // Context as an argument.
                            data.add(periodModel.ad ? new SleepChartData() : ViewUtils2.loadSleepChart(f.getContext(), periodModel));
                        }
                    }
                }
                // Same first-page rule: offset 0 and at least one item.
                if (offset == 0 && !data.isEmpty()) {
                    adapter.fragmentRef.get().onFirstPageLoaded(adapter.fragmentRef.get().binding.recyclerView);
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
                // Key rule as before, against hourlySleepData.
                Integer nextKey = owner != null && ((List) ((SleepSecondaryChartFragment) owner).viewModel.hourlySleepData.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Monthly sleep charts: same range and time-reset steps as kind 1, but durations are
            // summed as long values and three weekly arrays are handed over: earliest time,
            // rounded average and total.
            case 6: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                MonthlyChartAdapter adapter = (MonthlyChartAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.ownerRef != null && adapter.ownerRef.get() != null) {
                    SleepMonthlyChartFragment f = (SleepMonthlyChartFragment) adapter.ownerRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // Read through a second ownerRef.get(); the same list sizes nextKey.
                        List m = (List) ((SleepMonthlyChartFragment) adapter.ownerRef.get()).viewModel.monthlySleepData.getValue();
                        int max = Math.min(m.size(), offset + pageSize);
                        Calendar c;
                        for (int i = offset; i < max; i++) {
                            MonthlyPeriodModel periodModel = (MonthlyPeriodModel) m.get(i);
                            // Set once per model; afterwards weekCounter holds the countPeriods
                            // result and the block is skipped.
                            if (periodModel.weekCounter == -1) {
                                c = Calendar.getInstance();
                                // Same range-style switch as kind 1; a null monthlyType throws
                                // here.
                                switch (adapter.monthlyType) {
                                    case "CALENDAR": {
                                        // whole weeks around the month
                                        c.set(Calendar.YEAR, periodModel.year);
                                        // Zero-based Calendar month again.
                                        c.set(Calendar.MONTH, periodModel.month - 1);
                                        androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                        androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                                        long time = c.getTimeInMillis();
                                        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                            c.add(Calendar.DAY_OF_MONTH, -1);
                                        }
                                        // The backward walk can reach into the previous month, so
                                        // sleep rows from those days are queried too.
                                        periodModel.timeStart = c.getTimeInMillis();

                                        c.setTimeInMillis(time);
                                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                            c.add(Calendar.DAY_OF_MONTH, 1);
                                        }
                                        c.add(Calendar.MILLISECOND, -1);
                                        periodModel.timeEnd = c.getTimeInMillis();
                                        // Once weekCounter holds this result, a changed
                                        // monthlyType has no effect on this model's range.
                                        periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                        break;
                                    }
                                    case "COMPACT":
                                    default:
                                        c.set(Calendar.YEAR, periodModel.year);
                                        c.set(Calendar.MONTH, periodModel.month - 1);
                                        androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                        androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
                                        periodModel.timeStart = c.getTimeInMillis();
                                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                        c.add(Calendar.DAY_OF_MONTH, 1);
                                        // The next month's first day minus 1 ms ends the range
                                        // inside the month's last day.
                                        c.add(Calendar.MILLISECOND, -1);
                                        periodModel.timeEnd = c.getTimeInMillis();
                                        periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                        break;
                                }
                            }
                            // Query kind 3 returns SleepEntityWeekMonthYearModel rows for the
                            // range; the list is cast without a check.
                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            List<SleepEntityWeekMonthYearModel> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 3));
                            // Declared as HashMap but built as LinkedHashMap, so values come back
                            // in the order the query returned them; a later row with the same
                            // reset time replaces the value but keeps the first row's position.
                            HashMap<Long, SleepEntityWeekMonthYearModel> entryMap = new LinkedHashMap<>(l1.size());
                            for (SleepEntityWeekMonthYearModel entry : l1) {
                                adapter.calendar.setTimeInMillis(entry.time);
                                adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                                androidx.media3.exoplayer.hls.con_2.static_(adapter.calendar, 12, 12, 13, 13);
                                adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                                // Sleep rows also get their time overwritten in place.
                                entry.time = adapter.calendar.getTimeInMillis();
                                entryMap.put(entry.time, entry);
                            }
                            // Four week-keyed arrays: earliest time, running total, a second
                            // running total to be averaged, and the row count.
                            SparseLongArray arr = new SparseLongArray(6);
                            SparseLongArray arr2 = new SparseLongArray(6);
                            SparseLongArray arr2b = new SparseLongArray(6);
                            SparseIntArray arr3 = new SparseIntArray(6);
                            // Long.MAX_VALUE and 0 start both extreme pairs, so a range without
                            // rows reports Long.MAX_VALUE as minimum, and the in-month pair keeps
                            // its start values when no row lies in the month.
                            long minValue = Long.MAX_VALUE;
                            long minEntryValue = Long.MAX_VALUE;
                            long maxValue = 0L;
                            long maxEntryValue = 0L;
                            // The sum is a long because durations are long values.
                            long sum = 0L;
                            int count = 0;
                            for (SleepEntityWeekMonthYearModel e : entryMap.values()) {
                                adapter.calendar.setTimeInMillis(e.time);
                                final int week = adapter.calendar.get(Calendar.WEEK_OF_YEAR);
                                // Range-wide extremes cover every row in the map, padding weeks
                                // included.
                                minValue = e.duration < minValue ? e.duration : minValue;
                                maxValue = e.duration > maxValue ? e.duration : maxValue;

                                // The month test gates only the in-month extremes, count and sum.
                                if (adapter.calendar.get(Calendar.MONTH) + 1 == periodModel.month) {
                                    minEntryValue = e.duration <= minEntryValue ? e.duration : minEntryValue;
                                    maxEntryValue = e.duration >= maxEntryValue ? e.duration : maxEntryValue;

                                    count++;
                                    sum += e.duration;
                                }

                                // Same earliest-time rule as kind 1, with 0 standing for a missing
                                // week.
                                long x = arr.get(week);
                                arr.put(week, x == 0 ? e.time : e.time > x ? x : e.time);

                                long x2 = arr2.get(week);
                                arr2.put(week, x2 == 0 ? e.duration : x2 + e.duration);

                                long y = arr2b.get(week);
                                arr2b.put(week, y == 0 ? e.duration : x2 + e.duration);

                                int x3 = arr3.get(week);
                                arr3.put(week, x3 == 0 ? 1 : x3 + 1);
                            }

                            // Only arr2b is divided by the weekly counts. arr2 stays a per-week
                            // total of durations and is handed over as ld.weekSumEntities.
                            for (int a = 0; a < arr2b.size(); ++a) {
                                int k = arr2b.keyAt(a);
                                // Example: durations 420, 390 and 455 give a week total of 1265;
                                // 1265 / 3 = 421.67 rounds to 422 in arr2b.
                                arr2b.put(k, Math.round((float) arr2b.valueAt(a) / arr3.get(k)));
                            }

                            // The item starts from the period model; fillSleepValues also takes
                            // the fragment's Context and four trailing zeros that this branch
                            // always passes.
                            SleepChartData ld = new SleepChartData(periodModel);
                            ViewUtils2.fillSleepValues(f.getContext(), ld, count, minValue, minEntryValue, maxValue, maxEntryValue, sum, 0, 0, 0, 0);
                            // The map keeps each row under its reset time, in query order.
                            ld.periodModel = entryMap;
                            if (ld.entries != null) {
                                ld.entries.clear();
                                ld.entries = null;
                            }
                            // arr goes in as the earliest time per week, arr2b as averages and
                            // arr2 as totals.
                            ld.weekMinEntities = arr;
                            ld.weekAvgEntities = arr2b;
                            ld.weekSumEntities = arr2;

                            data.add(ld);
                        }
                    }
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.ownerRef == null ? null : adapter.ownerRef.get();
                // Key rule against monthlySleepData.
                Integer nextKey = owner != null && ((List) ((SleepMonthlyChartFragment) owner).viewModel.monthlySleepData.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Sleep weekly list page over WeeklySleepFragment.items, with entries keyed by day of
            // week.
            case 7: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                SleepHistoryAdapter adapter = (SleepHistoryAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    WeeklySleepFragment f = (WeeklySleepFragment) adapter.fragmentRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // items is a field list; each model brings its own range.
                        ArrayList m = f.items;
                        int max = Math.min(m.size(), offset + pageSize);
                        for (int i = offset; i < max; i++) {
                            TimedModel periodModel = (WeeklyPeriodModel) m.get(i);
                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            // Sleep rows for the week, cast without a check.
                            List<SleepEntityWeekMonthYearModel> weeklyData = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 3));
                            // One entry per weekday; a later row for a weekday replaces the
                            // earlier one.
                            HashMap<Integer, SleepEntityWeekMonthYearModel> entityMap = new HashMap<>(7);
                            for (SleepEntityWeekMonthYearModel entity : weeklyData) {
                                adapter.calendar.setTimeInMillis(entity.time);
                                entityMap.put(adapter.calendar.get(Calendar.DAY_OF_WEEK), entity);
                            }
                            // The builder gets the fragment's Context, the model and the
                            // weekday-keyed values.
                            SleepChartData ld = ViewUtils2.buildSleepChartFromEntities(f.getContext(), periodModel, entityMap.values());
                            ld.periodModel = entityMap;
                            if (ld.entries != null) {
                                ld.entries.clear();
                                ld.entries = null;
                            }
                            data.add(ld);
                        }
                    }
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
                // Same key rule as kind 2, against the fragment's items.
                Integer nextKey = owner != null && ((WeeklySleepFragment) owner).items.size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Yearly sleep charts: whole-year range once per model on adapter.calendar, one query
            // per year, rows keyed by month, and the same builder as the weekly sleep branch.
            case 8: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                SleepHistoryAdapter adapter = (SleepHistoryAdapter) outer.source;
                int pageSize = loadParams.getLoadSize();
                ArrayList data = new ArrayList<>(pageSize);
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    SleepChartFragment f = (SleepChartFragment) adapter.fragmentRef.get();
                    if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // yearlySleepData must hold a list.
                        List m = (List) f.viewModel.yearlySleepData.getValue();
                        int max = Math.min(m.size(), offset + pageSize);
                        for (int i = offset; i < max; i++) {
                            YearlyPeriodModel periodModel = (YearlyPeriodModel) m.get(i);
                            // Same whole-year range steps as kind 3.
                            if (periodModel.monthCounter == -1) {
                                adapter.calendar.set(Calendar.YEAR, periodModel.year);
                                adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMinimum(Calendar.MONTH));
                                adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                                adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                                adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
                                adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
                                adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                                periodModel.timeStart = adapter.calendar.getTimeInMillis();
                                // December first, then its last day, so the range ends on December
                                // 31.
                                adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMaximum(Calendar.MONTH));
                                adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                                adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                                adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMaximum(Calendar.MINUTE));
                                adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMaximum(Calendar.SECOND));
                                adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMaximum(Calendar.MILLISECOND));
                                periodModel.timeEnd = adapter.calendar.getTimeInMillis();
                                // Done marker, not a month count.
                                periodModel.monthCounter = 1;
                            }
                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            // One query covers the whole year.
                            List<SleepEntityWeekMonthYearModel> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 10));
                            HashMap<Integer, SleepEntityWeekMonthYearModel> entityMap = new HashMap<>(12);
                            for (SleepEntityWeekMonthYearModel entity : l1) {
                                adapter.calendar.setTimeInMillis(entity.time);
                                // MONTH keys run 0 to 11; a later row for a month replaces the
                                // earlier.
                                entityMap.put(adapter.calendar.get(Calendar.MONTH), entity);
                            }
                            // Same builder as kind 7, now with month-keyed values.
                            SleepChartData ld = ViewUtils2.buildSleepChartFromEntities(f.getContext(), periodModel, entityMap.values());
                            ld.periodModel = entityMap;
                            if (ld.entries != null) {
                                ld.entries.clear();
                                ld.entries = null;
                            }
                            data.add(ld);
                        }
                    }
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
                // Key rule against yearlySleepData.
                Integer nextKey = owner != null && ((List) ((SleepChartFragment) owner).viewModel.yearlySleepData.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
            // Kinds 9 to 25 run in private methods, each building and returning its own page. Kind
            // 9: daily step charts from StepYearFragment.
            case 9: {
                return loadDailyRecordPages();
            }
            // Monthly step, distance or calorie charts from StepMonthFragment.
            case 10: {
                return loadMonthlyMetricPages();
            }
            // Weekly step charts from StepWeekFragment.
            case 11: {
                return loadWeeklyEventPages();
            }
            // Yearly step charts from StepDayFragment.
            case 12: {
                return loadMonthEventPages();
            }
            // Daily workout charts from WorkoutFragment.
            case 13: {
                return loadDailySleepPages();
            }
            // Monthly workout charts from WorkoutMonthlyChartFragment.
            case 14: {
                return loadMonthlyDurationPages();
            }
            // Weekly workout charts from CalendarStatsFragment.
            case 15: {
                return loadWeeklyWorkoutPages();
            }
            // Yearly workout charts from WorkoutCalendarFragment.
            case 16: {
                return loadWorkoutMonthPages();
            }
            // Alarm list from AlarmFragment, the only schedule path that checks for a missing
            // LiveData value.
            case 17: {
                return loadAlarmPages();
            }
            // Daily blood oxygen charts from BloodOxygenDailyChartFragment.
            case 18: {
                return loadDailyPages();
            }
            // Monthly blood oxygen charts from BloodOxygenMonthlyChartFragment.
            case 19: {
                return loadMonthlyCalendarPages();
            }
            // Weekly blood oxygen charts from BloodOxygenListFragment.
            case 20: {
                return loadWeeklyPages();
            }
            // Yearly blood oxygen charts from BloodOxygenGraphFragment.
            case 21: {
                return loadMonthlyWorkoutPages();
            }
            // Daily blood pressure charts from BloodPressureDailyFragment.
            case 22: {
                return loadDailyAveragePages();
            }
            // Monthly blood pressure charts with per-week averaged readings.
            case 23: {
                return loadMonthlyHeartRatePages();
            }
            // Weekly blood pressure charts from BloodPressureWeeklyFragment.
            case 24: {
                return loadWeeklyHeartRatePages();
            }
            // Yearly blood pressure charts from BloodPressureChartFragment.
            case 25: {
                return loadMonthlyAveragePages();
            }
            // Every kind without its own case lands here and is treated as the DND list; like kind
            // 4 it has no lifecycle or null guard.
            default: {
                final PagingLoader outer = context;
                final int offset = this.offset;
                final PagingSource.LoadParams loadParams = this.loadParams;
                ScheduleAdapter adapter = (ScheduleAdapter) outer.source;
                // adapter.fragment.get() must return a DndFragment, and invalidationObserver must
                // hold a list.
                LiveData items = ((DndFragment) adapter.fragment.get()).viewModel.invalidationObserver;
                int size = ((List) items.getValue()).size();
                int pageSize = loadParams.getLoadSize();
                int max = Math.min(size, offset + pageSize);
                // A subList view shares elements with the LiveData list; an offset beyond the list
                // size throws IndexOutOfBoundsException.
                List data = ((List) items.getValue()).subList(offset, max);
                if (offset == 0 && !data.isEmpty()) {
                    ((DndFragment) adapter.fragment.get()).onFirstPageLoaded(((DndFragment) adapter.fragment.get()).binding.recyclerView);
                }
                Integer prevKey = offset <= 0 ? null : offset - 1;
                // With 8 entries, offset 0 and load size 10, last index 7 is below 10, so nextKey
                // is null and the list is a single page.
                Integer nextKey = ((List) items.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
                return new PagingSource.LoadResult.Page(
                        data,
                        prevKey,
                        nextKey,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                );
            }
        }
    }

    /**
     * Monthly blood oxygen charts for BloodOxygenMonthlyChartFragment. Follows the monthly pulse
     * steps: fix the range once from monthlyType, query rows, reset each row's time and key it,
     * fold into weekly arrays and month statistics, then fill a BloodOxygenChartData. Keys are
     * built inline in the Page constructor.
     */
    private Object loadMonthlyCalendarPages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        MonthlyChartAdapter adapter = (MonthlyChartAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.ownerRef != null && adapter.ownerRef.get() != null) {
            // The lifecycle gate below keeps a destroyed fragment's view model from being read.
            BloodOxygenMonthlyChartFragment f = (BloodOxygenMonthlyChartFragment) adapter.ownerRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // monthlyTracker must hold a list of MonthlyPeriodModel.
                List m = (List) f.viewModel.monthlyTracker.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                Calendar c;
                for (int i = offset; i < max; i++) {
                    MonthlyPeriodModel periodModel = (MonthlyPeriodModel) m.get(i);
                    // Range computed on a model's first load only; the model keeps it afterwards.
                    if (periodModel.weekCounter == -1) {
                        c = Calendar.getInstance();
                        // A null monthlyType throws here.
                        switch (adapter.monthlyType) {
                            case "CALENDAR": {
                                // whole weeks around the month
                                c.set(Calendar.YEAR, periodModel.year);
                                // Zero-based Calendar month.
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                                // Saved so the forward walk starts from the month's first day.
                                long time = c.getTimeInMillis();
                                // With Sunday first and a month that begins on a Tuesday, two
                                // steps back reach the Sunday.
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, -1);
                                }
                                // May lie in the previous month.
                                periodModel.timeStart = c.getTimeInMillis();

                                c.setTimeInMillis(time);
                                // Last day of the period's month, e.g. 31 for a 31-day month.
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, 1);
                                }
                                // Ends 1 ms before the week that follows the month's last week.
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                            }
                            case "COMPACT":
                            default:
                                c.set(Calendar.YEAR, periodModel.year);
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
                                // Plain style: the range starts on the month's first day.
                                periodModel.timeStart = c.getTimeInMillis();
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                // For April: day 30, plus one day gives May 1, and 1 ms back ends
                                // the range inside April 30.
                                c.add(Calendar.DAY_OF_MONTH, 1);
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                        }
                    }

                    // Query kind 0 returns BloodOxygenEntity rows for the range.
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    List<BloodOxygenEntity> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 0));
                    // One entry per reset time.
                    HashMap<Long, BloodOxygenEntity> entryMap = new HashMap<>(l1.size());
                    for (BloodOxygenEntity entity : l1) {
                        adapter.calendar.setTimeInMillis(entity.time);
                        // The reset runs on the adapter's shared calendar.
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        androidx.media3.exoplayer.hls.con_2.static_(adapter.calendar, 12, 12, 13, 13);
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        // Row time is overwritten in place before keying.
                        entity.time = adapter.calendar.getTimeInMillis();
                        entryMap.put(entity.time, entity);
                    }

                    // Placeholders for the in-month extremes; only their value field is read
                    // later.
                    BloodOxygenEntity minEntry = new BloodOxygenEntity(0L, 0, 0, 0, 0, 0, 0, Integer.MAX_VALUE, false);
                    BloodOxygenEntity maxEntry = new BloodOxygenEntity(0L, 0, 0, 0, 0, 0, 0, 0, false);
                    // Keyed by WEEK_OF_YEAR: earliest time, value sum turned average, and row
                    // count.
                    SparseLongArray arr = new SparseLongArray(6);
                    SparseLongArray arr2 = new SparseLongArray(6);
                    SparseIntArray arr3 = new SparseIntArray(6);
                    // 255 and 0 start the range-wide extremes; with no rows they reach the fill
                    // call unchanged.
                    int minValue = 255;
                    int maxValue = 0;
                    int count = 0;
                    int sum = 0;
                    // Visiting order does not change any of these accumulations.
                    for (BloodOxygenEntity e : entryMap.values()) {
                        adapter.calendar.setTimeInMillis(e.time);
                        // Week number follows the adapter calendar's week rules.
                        final int week = adapter.calendar.get(Calendar.WEEK_OF_YEAR);
                        minValue = e.value < minValue ? e.value : minValue;
                        maxValue = e.value > maxValue ? e.value : maxValue;

                        // The month test picks in-month rows for count, sum and in-month extremes.
                        if (adapter.calendar.get(Calendar.MONTH) + 1 == periodModel.month) {
                            minEntry = e.value <= minEntry.value ? e : minEntry;
                            maxEntry = e.value >= maxEntry.value ? e : maxEntry;

                            count++;
                            sum += e.value;
                        }

                        // 0 marks a missing week; later rows keep the smaller time.
                        long x = arr.get(week);
                        arr.put(week, x == 0 ? e.time : e.time > x ? x : e.time);

                        long x2 = arr2.get(week);
                        // Weekly sum, turned into an average below.
                        arr2.put(week, x2 == 0 ? e.value : x2 + e.value);

                        int x3 = arr3.get(week);
                        // A missing key reads as 0, so this is a plain increment.
                        arr3.put(week, x3 == 0 ? 1 : x3 + 1);
                    }

                    // Every week key has a count of at least 1.
                    for (int a = 0; a < arr2.size(); ++a) {
                        int k = arr2.keyAt(a);
                        // Example: readings 97, 95 and 96 sum to 288, and 288 / 3 = 96.
                        arr2.put(k, Math.round((float) arr2.valueAt(a) / arr3.get(k)));
                    }

                    BloodOxygenChartData boc = new BloodOxygenChartData(periodModel);
                    f.getContext();
                    // Fill order: count, range min, in-month min, range max, in-month max,
                    // in-month sum.
                    ViewUtils2.fillBloodOxygenValues(boc, count, minValue, minEntry.value, maxValue, maxEntry.value, sum);
                    boc.periodModel = entryMap;
                    if (boc.entries != null) {
                        boc.entries.clear();
                        boc.entries = null;
                    }
                    // timestamps takes the earliest times; dailyTotals takes the rounded weekly
                    // averages.
                    boc.timestamps = arr;
                    boc.dailyTotals = arr2;

                    data.add(boc);
                }
            }
        }
        // Looked up once for the next key; a fragment that is gone gives null.
        Object owner = adapter.ownerRef == null ? null : adapter.ownerRef.get();
        // prevKey inline: null at offset 0, else offset - 1.
        return new PagingSource.LoadResult.Page(
                data,
                offset <= 0 ? null : offset - 1,
                owner != null && ((List) ((BloodOxygenMonthlyChartFragment) owner).viewModel.monthlyTracker.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Weekly blood oxygen charts for BloodOxygenListFragment: pendingItems supplies
     * WeeklyPeriodModel items with ranges already set, each range gets one query, and rows are
     * keyed by weekday before ViewUtils2.buildHeartRateChart builds the item.
     */
    private Object loadWeeklyPages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        BloodOxygenAdapter adapter = (BloodOxygenAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            BloodOxygenListFragment f = (BloodOxygenListFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // pendingItems is an ArrayList field read directly.
                ArrayList m = f.pendingItems;
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    // No range is computed here; each model must carry timeStart and timeEnd.
                    TimedModel periodModel = (WeeklyPeriodModel) m.get(i);
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 0, as in the monthly blood oxygen branch, here over one week.
                    List<BloodOxygenEntity> weeklyData = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 0));
                    // Seven weekday keys at most.
                    HashMap<Integer, BloodOxygenEntity> entityMap = new HashMap<>(7);
                    for (BloodOxygenEntity entity : weeklyData) {
                        adapter.calendar.setTimeInMillis(entity.time);
                        // A later row on the same weekday replaces the earlier one.
                        entityMap.put(adapter.calendar.get(Calendar.DAY_OF_WEEK), entity);
                    }
                    f.getContext();
                    // The builder sees values only; weekday keys go along through periodModel.
                    BloodOxygenChartData bc = ViewUtils2.buildHeartRateChart(periodModel, entityMap.values());
                    bc.periodModel = entityMap;
                    // Entries are emptied and dropped as in the other branches.
                    if (bc.entries != null) {
                        bc.entries.clear();
                        bc.entries = null;
                    }
                    data.add(bc);
                }
            }
        }
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key from pendingItems' current size.
        return new PagingSource.LoadResult.Page(
                data,
                offset <= 0 ? null : offset - 1,
                owner != null && ((BloodOxygenListFragment) owner).pendingItems.size() - 1 >= offset + pageSize ? offset + pageSize : null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Builds blood oxygen yearly pages for BloodOxygenGraphFragment, with readings keyed by
     * month.
     */
    private Object loadMonthlyWorkoutPages() {
        // The adapter is the same BloodOxygenAdapter type as the weekly blood oxygen branch, but
        // its fragmentRef must hold a BloodOxygenGraphFragment here.
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        BloodOxygenAdapter adapter = (BloodOxygenAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            BloodOxygenGraphFragment f = (BloodOxygenGraphFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // yearlyTracker must hold a list.
                List m = (List) f.viewModel.yearlyTracker.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    YearlyPeriodModel periodModel = (YearlyPeriodModel) m.get(i);
                    // Whole-year range built once and kept in the model.
                    if (periodModel.monthCounter == -1) {
                        // adapter.calendar is the scratch calendar for the bounds.
                        adapter.calendar.set(Calendar.YEAR, periodModel.year);
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMinimum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        periodModel.timeStart = adapter.calendar.getTimeInMillis();
                        // December before its last day, so the bound is December 31.
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMaximum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMaximum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMaximum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMaximum(Calendar.MILLISECOND));
                        // Last millisecond of the year.
                        periodModel.timeEnd = adapter.calendar.getTimeInMillis();
                        // Done marker.
                        periodModel.monthCounter = 1;
                    }
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 9 over the whole year.
                    List<BloodOxygenEntity> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 9));
                    // Twelve month keys at most.
                    HashMap<Integer, BloodOxygenEntity> entityMap = new HashMap<>(12);
                    for (BloodOxygenEntity entity : l1) {
                        adapter.calendar.setTimeInMillis(entity.time);
                        // A later row for the same month replaces the earlier.
                        entityMap.put(adapter.calendar.get(Calendar.MONTH), entity);
                    }
                    f.getContext();
                    // Same builder as the weekly blood oxygen branch.
                    BloodOxygenChartData bc = ViewUtils2.buildHeartRateChart(periodModel, entityMap.values());
                    bc.periodModel = entityMap;
                    if (bc.entries != null) {
                        bc.entries.clear();
                        bc.entries = null;
                    }
                    data.add(bc);
                }
            }
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key against yearlyTracker.
        Integer nextKey = owner != null && ((List) ((BloodOxygenGraphFragment) owner).viewModel.yearlyTracker.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Monthly step charts for StepMonthFragment. The range is fixed once per model from
     * adapter.chartType; rows arrive as a map from CalendarBucketFunction, and which field is
     * summed depends on the label of adapter.chartData.
     */
    private Object loadMonthlyMetricPages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        ChartAdapter adapter = (ChartAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragment != null && adapter.fragment.get() != null) {
            StepMonthFragment f = (StepMonthFragment) adapter.fragment.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // monthlyObserver must hold a list.
                List m = (List) f.viewModel.monthlyObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                Calendar c;
                for (int i = offset; i < max; i++) {
                    MonthlyPeriodModel periodModel = (MonthlyPeriodModel) m.get(i);
                    // chartType is read only while this range is still unset.
                    if (periodModel.weekCounter == -1) {
                        c = Calendar.getInstance();
                        // A null chartType throws here.
                        switch (adapter.chartType) {
                            case "CALENDAR": {
                                // whole weeks around the month
                                c.set(Calendar.YEAR, periodModel.year);
                                // Zero-based Calendar month.
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                                // Saved for the forward walk.
                                long time = c.getTimeInMillis();
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, -1);
                                }
                                // The start may lie in the previous month.
                                periodModel.timeStart = c.getTimeInMillis();

                                c.setTimeInMillis(time);
                                // Last day of the period's month.
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, 1);
                                }
                                // One millisecond before the week after the month's last week.
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                            }
                            case "COMPACT":
                            default:
                                c.set(Calendar.YEAR, periodModel.year);
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
                                // Plain style: start on the month's first day.
                                periodModel.timeStart = c.getTimeInMillis();
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                // Next month's first day, then 1 ms back.
                                c.add(Calendar.DAY_OF_MONTH, 1);
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                        }
                    }

                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Here performBlocking gets false and true, i.e. not read-only and inside a
                    // transaction, and returns the Map built by CalendarBucketFunction, which also
                    // receives adapter.calendar.
                    Map<Long, ActivityEntity> entityMap = (Map) androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                            new CalendarBucketFunction(dao, periodModel.timeStart, periodModel.timeEnd, adapter.calendar, 1));
                    // arr holds the earliest timestamp and arr2 the weekly total; there is no
                    // count array because no weekly division follows.
                    SparseLongArray arr = new SparseLongArray(6);
                    SparseLongArray arr2 = new SparseLongArray(6);
                    // Starts of Integer.MAX_VALUE and 0: with no entities the minimum reaches the
                    // fill call as Integer.MAX_VALUE.
                    int minValue = Integer.MAX_VALUE;
                    int maxValue = 0;
                    int maxEntryValue = 0;
                    int count = 0;
                    int sum = 0;
                    int minEntryValue = Integer.MAX_VALUE;
                    // Only the map's values are read; its keys are not used.
                    for (ActivityEntity e : entityMap.values()) {
                        adapter.calendar.setTimeInMillis(e.timestamp);
                        // Step entities carry their time in timestamp, not time.
                        final int week = adapter.calendar.get(Calendar.WEEK_OF_YEAR);
                        int value;
                        // A null label throws here; the label picks which entity field is
                        // measured.
                        switch (((FloatRangeData) adapter.chartData).label) {
                            case "STEP":
                                value = e.value;
                                break;

                            case "DISTANCE":
                                value = e.distance;
                                break;

                            case "CALORIE":
                                value = e.calorie;
                                break;

                            // An unknown label makes every value 0; count still counts in-month
                            // entities, so the fill call can get a positive count with a sum of 0.
                            default:
                                value = 0;
                                break;
                        }

                        // Range-wide extremes include padding days in CALENDAR mode.
                        minValue = value < minValue ? value : minValue;
                        maxValue = value > maxValue ? value : maxValue;

                        // Only the period's own month feeds the in-month extremes, count and sum.
                        if (adapter.calendar.get(Calendar.MONTH) + 1 == periodModel.month) {
                            // Strict comparisons here; only values are kept, so the result equals
                            // the <= form.
                            minEntryValue = value < minEntryValue ? value : minEntryValue;
                            maxEntryValue = value > maxEntryValue ? value : maxEntryValue;

                            count++;
                            sum += value;
                        }

                        // Earliest timestamp per week, 0 marking a missing week.
                        long x = arr.get(week);
                        arr.put(week, x == 0 ? e.timestamp : e.timestamp > x ? x : e.timestamp);

                        long x2 = arr2.get(week);
                        // Weekly values are kept as totals and never averaged here; they become
                        // sd.dailyTotals.
                        arr2.put(week, x2 == 0 ? value : x2 + value);
                    }

                    StepChartData sd = new StepChartData(periodModel);
                    f.getContext();
                    // sum is passed twice, adapter.chartData must be a FloatRangeData, and the
                    // flag is always true here.
                    ViewUtils2.fillStepValues(sd, (FloatRangeData) adapter.chartData, true, count, minValue, minEntryValue, maxValue, maxEntryValue, sum, sum);
                    // The map from CalendarBucketFunction itself becomes periodModel, with no
                    // re-keying.
                    sd.periodModel = entityMap;
                    if (sd.entries != null) {
                        sd.entries.clear();
                        sd.entries = null;
                    }
                    // timestamps takes the earliest times, dailyTotals the weekly totals.
                    sd.timestamps = arr;
                    sd.dailyTotals = arr2;

                    data.add(sd);
                }
            }
        }
        // Owner lookup for the next key; null when the fragment is gone.
        Object owner = adapter.fragment == null ? null : adapter.fragment.get();
        return new PagingSource.LoadResult.Page(
                data,
                offset <= 0 ? null : offset - 1,
                owner != null && ((List) ((StepMonthFragment) owner).viewModel.monthlyObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Weekly step charts for StepWeekFragment: each WeeklyPeriodModel's range goes to
     * CalendarBucketFunction, and ViewUtils2.buildMetricChart turns the returned map's values into
     * a StepChartData with adapter.parameters.
     */
    private Object loadWeeklyEventPages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        StepPeriodAdapter adapter = (StepPeriodAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            StepWeekFragment f = (StepWeekFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // items is an ArrayList field read directly.
                ArrayList m = f.items;
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    // Ranges must already be set on the models.
                    TimedModel periodModel = (WeeklyPeriodModel) m.get(i);
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Not read-only and inside a transaction; adapter.calendar is handed to the
                    // function rather than reset here.
                    Map weeklyData = (Map) androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                            new CalendarBucketFunction(dao, periodModel.timeStart, periodModel.timeEnd, adapter.calendar, 0));

                    f.getContext();
                    // The flag is always true in this branch.
                    StepChartData pd = ViewUtils2.buildMetricChart(periodModel, weeklyData.values(), adapter.parameters, true);
                    // The returned map becomes periodModel unchanged.
                    pd.periodModel = weeklyData;
                    if (pd.entries != null) {
                        pd.entries.clear();
                        pd.entries = null;
                    }
                    data.add(pd);
                }
            }
        }
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key from the current items size.
        return new PagingSource.LoadResult.Page(
                data,
                offset <= 0 ? null : offset - 1,
                owner != null && ((StepWeekFragment) owner).items.size() - 1 >= offset + pageSize ? offset + pageSize : null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Builds step yearly pages for StepDayFragment, with one CalendarBucketFunction call per
     * year.
     */
    private Object loadMonthEventPages() {
        // StepPeriodAdapter again, now with a StepDayFragment behind fragmentRef.
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        StepPeriodAdapter adapter = (StepPeriodAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            StepDayFragment f = (StepDayFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // yearlyObserver must hold a list.
                List m = (List) f.viewModel.yearlyObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    YearlyPeriodModel periodModel = (YearlyPeriodModel) m.get(i);
                    // Whole-year range once per model on adapter.calendar, which
                    // CalendarBucketFunction also receives below.
                    if (periodModel.monthCounter == -1) {
                        adapter.calendar.set(Calendar.YEAR, periodModel.year);
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMinimum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        periodModel.timeStart = adapter.calendar.getTimeInMillis();
                        // December before its last day.
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMaximum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMaximum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMaximum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMaximum(Calendar.MILLISECOND));
                        periodModel.timeEnd = adapter.calendar.getTimeInMillis();
                        // Done marker, not a month count.
                        periodModel.monthCounter = 1;
                    }

                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // One call per year, with 2 as the last argument.
                    Map entityMap = (Map) androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                            new CalendarBucketFunction(dao, periodModel.timeStart, periodModel.timeEnd, adapter.calendar, 2));

                    f.getContext();
                    // Same builder and flag as the weekly step branch.
                    StepChartData pd = ViewUtils2.buildMetricChart(periodModel, entityMap.values(), adapter.parameters, true);
                    // The returned map becomes periodModel.
                    pd.periodModel = entityMap;
                    if (pd.entries != null) {
                        pd.entries.clear();
                        pd.entries = null;
                    }
                    data.add(pd);
                }
            }
        }
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Keys inline: null at offset 0 or offset - 1, and next measured against yearlyObserver.
        return new PagingSource.LoadResult.Page(
                data,
                offset <= 0 ? null : offset - 1,
                owner != null && ((List) ((StepDayFragment) owner).viewModel.yearlyObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Builds step daily pages for StepYearFragment; ad periods get an empty StepChartData.
     */
    private Object loadDailyRecordPages() {
        // StepYearAdapter's fragmentRef leads to the StepYearFragment whose dailyObserver list is
        // paged.
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        StepYearAdapter adapter = (StepYearAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            StepYearFragment f = (StepYearFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // dailyObserver must hold a list.
                List m = (List) f.viewModel.dailyObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    DailyPeriodModel periodModel = (DailyPeriodModel) m.get(i);
                    StepChartData entry;
                    // ad models get an empty StepChartData placeholder.
                    if (periodModel.ad) {
                        entry = new StepChartData();
                    } else {
                        f.getContext();
                        // The builder takes adapter.data and a true flag; no query runs in this
                        // branch.
                        entry = ViewUtils2.buildDailyStepChart(periodModel, adapter.data, true);
                    }
                    data.add(entry);
                }
            }
        }
        // First-page hook for offset 0 with at least one item.
        if (offset == 0 && !data.isEmpty()) {
            ((StepYearFragment) adapter.fragmentRef.get()).onFirstPageLoaded(((StepYearFragment) adapter.fragmentRef.get()).binding.recyclerView);
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key against dailyObserver.
        Integer nextKey = owner != null && ((List) ((StepYearFragment) owner).viewModel.dailyObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Yearly workout charts for WorkoutCalendarFragment: whole-year range once per model on
     * adapter.calendar, one HealthSummaryQuery per year, rows keyed by month, and the item from
     * ViewUtils2.buildWorkoutChart with adapter.args.
     */
    private Object loadWorkoutMonthPages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        WorkoutRowAdapter adapter = (WorkoutRowAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            WorkoutCalendarFragment f = (WorkoutCalendarFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // chartObserver must hold a list.
                List m = (List) f.viewModel.chartObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    YearlyPeriodModel periodModel = (YearlyPeriodModel) m.get(i);
                    // Range built only while monthCounter is -1.
                    if (periodModel.monthCounter == -1) {
                        adapter.calendar.set(Calendar.YEAR, periodModel.year);
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMinimum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        periodModel.timeStart = adapter.calendar.getTimeInMillis();
                        // December before its last day.
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMaximum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMaximum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMaximum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMaximum(Calendar.MILLISECOND));
                        periodModel.timeEnd = adapter.calendar.getTimeInMillis();
                        // Done marker.
                        periodModel.monthCounter = 1;
                    }

                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 8 over the whole year.
                    List<WorkoutEntityWeekMonthYearModel> workoutData = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 8));
                    // Twelve month keys at most.
                    HashMap<Integer, WorkoutEntityWeekMonthYearModel> entryMap = new HashMap<>(12);
                    for (WorkoutEntityWeekMonthYearModel entity : workoutData) {
                        adapter.calendar.setTimeInMillis(entity.time);
                        // A later row for the same month replaces the earlier.
                        entryMap.put(adapter.calendar.get(Calendar.MONTH), entity);
                    }
                    f.getContext();
                    // Same builder as the weekly workout branch.
                    WorkoutChartData wd = ViewUtils2.buildWorkoutChart(periodModel, entryMap.values(), adapter.args);
                    wd.periodModel = entryMap;
                    // Workout items clear activityEntries rather than entries.
                    if (wd.activityEntries != null) {
                        wd.activityEntries.clear();
                        wd.activityEntries = null;
                    }
                    data.add(wd);
                }
            }
        }

        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key against chartObserver.
        Integer nextKey = owner != null && ((List) ((WorkoutCalendarFragment) owner).viewModel.chartObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Alarm list for AlarmFragment. Unlike the other two schedule paths it checks the LiveData and
     * its value: with both present it pages through a subList view; otherwise it returns an empty
     * page with no keys, which ends paging in both directions.
     */
    private Object loadAlarmPages() {
        final PagingLoader outer = context;
        final int pageSize = loadParams.getLoadSize();
        ScheduleAdapter adapter = (ScheduleAdapter) outer.source;
        // The cast and the view-model read come before the null check, so only a missing LiveData
        // or value is covered, not a missing fragment.
        LiveData alarms = ((AlarmFragment) adapter.fragment.get()).viewModel.tableObserver;
        if (alarms != null && alarms.getValue() != null) {
            int size = ((List) alarms.getValue()).size();
            int offset = this.offset;
            int max = Math.min(size, offset + pageSize);
            // A view onto the LiveData list; an offset beyond its size throws
            // IndexOutOfBoundsException.
            List data = ((List) alarms.getValue()).subList(offset, max);
            // Hook on the first non-empty page.
            if (offset == 0 && !data.isEmpty()) {
                ((AlarmFragment) adapter.fragment.get()).onFirstPageLoaded(((AlarmFragment) adapter.fragment.get()).binding.recyclerView);
            }
            Integer prevKey = offset <= 0 ? null : offset - 1;
            // With 5 alarms, offset 0 and load size 20, last index 4 is below 20, so nextKey is
            // null.
            Integer nextKey = ((List) alarms.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
            return new PagingSource.LoadResult.Page(
                    data,
                    prevKey,
                    nextKey,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE
            );
        }
        // Collections.EMPTY_LIST is the shared immutable empty list.
        List wd = Collections.EMPTY_LIST;
        // Both keys null, so no further load is requested either way.
        return new PagingSource.LoadResult.Page(
                wd,
                null,
                null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Daily blood oxygen charts for BloodOxygenDailyChartFragment: each DailyPeriodModel in
     * dailyTracker becomes a BloodOxygenChartData from ViewUtils2.buildBloodOxygenChart with
     * adapter.chartParams, or an empty one for ad models; no query runs here.
     */
    private Object loadDailyPages() {
        final PagingLoader outer = context;
        final PagingSource.LoadParams loadParams = this.loadParams;
        DailyChartAdapter adapter = (DailyChartAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        // Read after the list is created; the order does not matter.
        final int offset = this.offset;
        if (adapter.ownerRef != null && adapter.ownerRef.get() != null) {
            BloodOxygenDailyChartFragment f = (BloodOxygenDailyChartFragment) adapter.ownerRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // dailyTracker must hold a list.
                List m = (List) f.viewModel.dailyTracker.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    DailyPeriodModel periodModel = (DailyPeriodModel) m.get(i);
                    BloodOxygenChartData entry;
                    // ad models keep their position with an empty item.
                    if (periodModel.ad) {
                        entry = new BloodOxygenChartData();
                    } else {
                        f.getContext();
                        entry = ViewUtils2.buildBloodOxygenChart(periodModel, adapter.chartParams);
                    }

                    data.add(entry);
                }
            }
        }
        // Hook reached through ownerRef on the first non-empty page.
        if (offset == 0 && !data.isEmpty()) {
            ((BloodOxygenDailyChartFragment) adapter.ownerRef.get()).onFirstPageLoaded(((BloodOxygenDailyChartFragment) adapter.ownerRef.get()).binding.recyclerView);
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.ownerRef == null ? null : adapter.ownerRef.get();
        // Next key against dailyTracker.
        Integer nextKey = owner != null && ((List) ((BloodOxygenDailyChartFragment) owner).viewModel.dailyTracker.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Builds blood pressure weekly pages over BloodPressureWeeklyFragment.entries, with readings
     * keyed by day of week.
     */
    private Object loadWeeklyHeartRatePages() {
        // PeriodAdapter's fragmentRef must hold a BloodPressureWeeklyFragment here; the yearly
        // blood pressure branch uses the same adapter type with BloodPressureChartFragment.
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        PeriodAdapter adapter = (PeriodAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            BloodPressureWeeklyFragment f = (BloodPressureWeeklyFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // entries is an ArrayList field read directly.
                ArrayList m = f.entries;
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    TimedModel periodModel = (WeeklyPeriodModel) m.get(i);
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 4, the same kind the monthly blood pressure branch uses, here
                    // over one week.
                    List<BloodPressureEntity> weeklyData = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 4));
                    // Seven weekday keys at most.
                    HashMap<Integer, BloodPressureEntity> map = new HashMap<>(7);
                    for (BloodPressureEntity e : weeklyData) {
                        adapter.calendar.setTimeInMillis(e.time);
                        // A later reading on the same weekday replaces the earlier.
                        map.put(adapter.calendar.get(Calendar.DAY_OF_WEEK), e);
                    }
                    f.getContext();
                    // The series builder gets values only; weekdays stay in periodModel.
                    BloodPressureChartData bd = ViewUtils2.createBloodPressureSeries(periodModel, map.values());
                    bd.periodModel = map;
                    if (bd.entries != null) {
                        bd.entries.clear();
                        bd.entries = null;
                    }
                    data.add(bd);
                }
            }
        }

        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key from the current entries size.
        Integer nextKey = owner != null && ((BloodPressureWeeklyFragment) owner).entries.size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Monthly workout charts for WorkoutMonthlyChartFragment: range fixed once from
     * adapter.chartType, workout rows reset and keyed by time, folded into per-week earliest time
     * and duration total, and month-wide duration, calorie, step and heart-rate sums handed to
     * ViewUtils2.fillChartData.
     */
    private Object loadMonthlyDurationPages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        ChartAdapter adapter = (ChartAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragment != null && adapter.fragment.get() != null) {
            WorkoutMonthlyChartFragment f = (WorkoutMonthlyChartFragment) adapter.fragment.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // settingsObserver must hold a list; it is read through a second get().
                List m = (List) ((WorkoutMonthlyChartFragment) adapter.fragment.get()).viewModel.settingsObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                Calendar c;
                for (int i = offset; i < max; i++) {
                    MonthlyPeriodModel periodModel = (MonthlyPeriodModel) m.get(i);
                    // Range set once per model.
                    if (periodModel.weekCounter == -1) {
                        c = Calendar.getInstance();
                        // A null chartType throws here.
                        switch (adapter.chartType) {
                            case "CALENDAR": {
                                // whole weeks around the month
                                c.set(Calendar.YEAR, periodModel.year);
                                // Zero-based Calendar month.
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                                // Saved for the forward walk.
                                long time = c.getTimeInMillis();
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, -1);
                                }
                                periodModel.timeStart = c.getTimeInMillis();

                                c.setTimeInMillis(time);
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                // Forward to the first day of the week after the month's last day.
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, 1);
                                }
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                            }
                            case "COMPACT":
                            default:
                                c.set(Calendar.YEAR, periodModel.year);
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
                                // Plain style: start on the month's first day.
                                periodModel.timeStart = c.getTimeInMillis();
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                c.add(Calendar.DAY_OF_MONTH, 1);
                                c.add(Calendar.MILLISECOND, -1);
                                // One millisecond before the next month's first day.
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                        }
                    }

                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 1, the same kind the weekly workout branch uses.
                    List<WorkoutEntityWeekMonthYearModel> workouts = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 1));
                    // Sized to the row count.
                    HashMap<Long, WorkoutEntityWeekMonthYearModel> entryMap = new HashMap<>(workouts.size());
                    for (WorkoutEntityWeekMonthYearModel entity : workouts) {
                        adapter.calendar.setTimeInMillis(entity.time);
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        androidx.media3.exoplayer.hls.con_2.static_(adapter.calendar, 12, 12, 13, 13);
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        // Row time overwritten in place before keying.
                        entity.time = adapter.calendar.getTimeInMillis();
                        entryMap.put(entity.time, entity);
                    }
                    // Placeholder for the in-month shortest workout; only its duration is read
                    // later.
                    WorkoutEntityWeekMonthYearModel minEntry = new WorkoutEntityWeekMonthYearModel(0L, Long.MAX_VALUE, 0,
                            0, 0, 0, 0, 0);
                    SparseLongArray arr = new SparseLongArray(6);
                    SparseLongArray arr2 = new SparseLongArray(6);
                    // Range-wide longest duration, padding days included.
                    long maxDuration = 0L;
                    long durationSum = 0L;
                    long calorieSum = 0L;
                    long stepSum = 0L;
                    // Stays Long.MAX_VALUE when the range has no rows.
                    long minDuration = Long.MAX_VALUE;
                    long maxEntryDuration = 0L;
                    int count = 0;
                    // Sum of heartRateAvg over in-month rows, passed on as a sum.
                    int heartRateSum = 0;
                    for (WorkoutEntityWeekMonthYearModel e : entryMap.values()) {
                        adapter.calendar.setTimeInMillis(e.time);
                        final int week = adapter.calendar.get(Calendar.WEEK_OF_YEAR);
                        // Range-wide extremes over every row in the map.
                        minDuration = e.duration < minDuration ? e.duration : minDuration;
                        maxDuration = e.duration > maxDuration ? e.duration : maxDuration;

                        // The month test gates the in-month extremes, count and all four sums.
                        if (adapter.calendar.get(Calendar.MONTH) + 1 == periodModel.month) {
                            // Ties replace the kept entry, but only its duration is used.
                            minEntry = e.duration <= minEntry.duration ? e : minEntry;
                            maxEntryDuration = e.duration >= maxEntryDuration ? e.duration : maxEntryDuration;

                            count++;
                            durationSum += e.duration;
                            // calorie and step are widened to long before adding.
                            calorieSum += (long) e.calorie;
                            stepSum += (long) e.step;
                            heartRateSum += e.heartRateAvg;
                        }

                        // Earliest time per week, 0 marking a missing week.
                        long x = arr.get(week);
                        arr.put(week, x == 0 ? e.time : e.time > x ? x : e.time);

                        long x2 = arr2.get(week);
                        // Per-week sum of durations, handed over as wd.dailyTotals without averaging.
                        arr2.put(week, x2 == 0 ? e.duration : x2 + e.duration);
                    }

                    WorkoutChartData wd = new WorkoutChartData(periodModel);
                    f.getContext();
                    // adapter.chartData must be a LabeledIntRange; then count, range min, in-month
                    // min, range max, in-month max and the four sums.
                    ViewUtils2.fillChartData(wd, (LabeledIntRange) adapter.chartData, count, minDuration, minEntry.duration, maxDuration, maxEntryDuration, heartRateSum, durationSum, calorieSum, stepSum);
                    wd.periodModel = entryMap;
                    if (wd.activityEntries != null) {
                        wd.activityEntries.clear();
                        wd.activityEntries = null;
                    }
                    // timestamps takes earliest times, dailyTotals weekly duration totals.
                    wd.timestamps = arr;
                    wd.dailyTotals = arr2;
                    data.add(wd);
                }
            }
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragment == null ? null : adapter.fragment.get();
        // Next key against settingsObserver.
        Integer nextKey = owner != null && ((List) ((WorkoutMonthlyChartFragment) owner).viewModel.settingsObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Monthly blood pressure charts for BloodPressureMonthlyFragment: range fixed once from
     * monthlyType, rows reset and keyed, systolic and diastolic tracked separately, and per-week
     * readings averaged into fresh BloodPressureEntity objects stored in pressureMap.
     */
    private Object loadMonthlyHeartRatePages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        MonthlyChartAdapter adapter = (MonthlyChartAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.ownerRef != null && adapter.ownerRef.get() != null) {
            BloodPressureMonthlyFragment f = (BloodPressureMonthlyFragment) adapter.ownerRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // chartObserver must hold a list.
                List m = (List) f.viewModel.chartObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                Calendar c;
                for (int i = offset; i < max; i++) {
                    MonthlyPeriodModel periodModel = (MonthlyPeriodModel) m.get(i);
                    // Range built only while weekCounter is -1.
                    if (periodModel.weekCounter == -1) {
                        c = Calendar.getInstance();
                        // A null monthlyType throws here.
                        switch (adapter.monthlyType) {
                            case "CALENDAR": {
                                // whole weeks around the month
                                c.set(Calendar.YEAR, periodModel.year);
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                                // Saved for the forward walk.
                                long time = c.getTimeInMillis();
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, -1);
                                }
                                periodModel.timeStart = c.getTimeInMillis();

                                c.setTimeInMillis(time);
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                // Forward to the next first day of week.
                                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                                    c.add(Calendar.DAY_OF_MONTH, 1);
                                }
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                            }
                            case "COMPACT":
                            default:
                                c.set(Calendar.YEAR, periodModel.year);
                                c.set(Calendar.MONTH, periodModel.month - 1);
                                androidx.media3.exoplayer.hls.con_2.for_(c, 5, c.getActualMinimum(Calendar.DAY_OF_MONTH), 11, 11);
                                androidx.media3.exoplayer.hls.con_2.static_(c, 12, 12, 13, 13);
                                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
                                periodModel.timeStart = c.getTimeInMillis();
                                // Last day of the month, then one day on and 1 ms back.
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                c.add(Calendar.DAY_OF_MONTH, 1);
                                c.add(Calendar.MILLISECOND, -1);
                                periodModel.timeEnd = c.getTimeInMillis();
                                periodModel.weekCounter = ScheduleUtils.countPeriods(c, periodModel.timeStart, periodModel.timeEnd, 3);
                                break;
                        }
                    }
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 4, as in the weekly blood pressure branch.
                    List<BloodPressureEntity> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 4));
                    // Sized to the row count.
                    HashMap<Long, BloodPressureEntity> entryMap = new HashMap<>(l1.size());
                    for (BloodPressureEntity e : l1) {
                        adapter.calendar.setTimeInMillis(e.time);
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        androidx.media3.exoplayer.hls.con_2.static_(adapter.calendar, 12, 12, 13, 13);
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        // Row time overwritten in place before keying.
                        e.time = adapter.calendar.getTimeInMillis();
                        entryMap.put(e.time, e);
                    }

                    // arr keeps earliest times, averageEntities running sums per week, counts the
                    // readings per week.
                    SparseLongArray arr = new SparseLongArray(6);
                    SparseArray<BloodPressureEntity> averageEntities = new SparseArray<>(6);
                    SparseIntArray counts = new SparseIntArray(6);
                    // Minimums start at 255 and maximums at 0 for both pressures; a range without
                    // rows passes these starts on.
                    int minValueSys = 255;
                    int minEntryValueSys = 255;
                    int minEntryValueDia = 255;
                    int minValueDia = 255;
                    int maxValueDia = 0;
                    int maxValueSys = 0;
                    int maxEntryValueSys = 0;
                    int maxEntryValueDia = 0;
                    // One count serves both pressure sums.
                    int count = 0;
                    int sum = 0;
                    int sumDia = 0;

                    // Visiting order affects only the time stored in averageEntities; all sums,
                    // counts and extremes are order-independent.
                    for (BloodPressureEntity e : entryMap.values()) {
                        adapter.calendar.setTimeInMillis(e.time);
                        final int week = adapter.calendar.get(Calendar.WEEK_OF_YEAR);

                        // Range-wide systolic extremes.
                        minValueSys = e.valueSystolic < minValueSys ? e.valueSystolic : minValueSys;
                        maxValueSys = e.valueSystolic > maxValueSys ? e.valueSystolic : maxValueSys;

                        // Range-wide diastolic extremes.
                        minValueDia = e.valueDiastolic < minValueDia ? e.valueDiastolic : minValueDia;
                        maxValueDia = e.valueDiastolic > maxValueDia ? e.valueDiastolic : maxValueDia;

                        // Only the period's own month feeds the in-month extremes, count and sums.
                        if (adapter.calendar.get(Calendar.MONTH) + 1 == periodModel.month) {
                            minEntryValueSys = e.valueSystolic < minEntryValueSys ? e.valueSystolic : minEntryValueSys;
                            maxEntryValueSys = e.valueSystolic > maxEntryValueSys ? e.valueSystolic : maxEntryValueSys;

                            minEntryValueDia = e.valueDiastolic < minEntryValueDia ? e.valueDiastolic : minEntryValueDia;
                            maxEntryValueDia = e.valueDiastolic > maxEntryValueDia ? e.valueDiastolic : maxEntryValueDia;

                            count++;
                            sum += e.valueSystolic;
                            sumDia += e.valueDiastolic;
                        }

                        // Earliest time per week, 0 marking a missing week.
                        long x = arr.get(week);
                        arr.put(week, x == 0 ? e.time : e.time > x ? x : e.time);

                        // SparseArray.get returns null for a missing key, which starts a new
                        // weekly sum.
                        BloodPressureEntity x2 = averageEntities.get(week);
                        if (x2 == null) {
                            // A new entity is made instead of reusing e, so adding later readings
                            // never changes the rows kept in entryMap.
                            averageEntities.put(week, new BloodPressureEntity(0L, 0, 0, 0, 0, 0, 0, e.valueSystolic, e.valueDiastolic, false));
                        } else {
                            // Running sums live in the weekly entity's own pressure fields.
                            x2.valueSystolic += e.valueSystolic;
                            x2.valueDiastolic += e.valueDiastolic;
                            // The time ends as that of the last reading visited for the week; a
                            // week with one reading keeps the value the constructor call gave it.
                            x2.time = e.time;
                        }

                        // A missing key reads as 0, so this is a plain increment.
                        int x3 = counts.get(week);
                        counts.put(week, x3 == 0 ? 1 : x3 + 1);
                    }

                    // Every week key got a count of at least 1 in the same pass.
                    for (int a = 0; a < averageEntities.size(); ++a) {
                        int k = averageEntities.keyAt(a);
                        BloodPressureEntity b = averageEntities.valueAt(a);
                        // Example: systolic 120, 130 and 125 give 375 / 3 = 125; diastolic 80, 85
                        // and 80 give 245 / 3 = 81.67, rounded to 82.
                        b.valueSystolic = Math.round((float) b.valueSystolic / counts.get(k));
                        b.valueDiastolic = Math.round((float) b.valueDiastolic / counts.get(k));
                    }

                    BloodPressureChartData csd = new BloodPressureChartData(periodModel);
                    f.getContext();
                    // Arguments: count, systolic min pair, diastolic min pair, systolic max pair,
                    // diastolic max pair, then the two in-month sums.
                    ViewUtils2.fillBloodPressureValues(csd, count, minValueSys, minEntryValueSys, minValueDia, minEntryValueDia, maxValueSys, maxEntryValueSys, maxValueDia, maxEntryValueDia, sum, sumDia);
                    csd.periodModel = entryMap;
                    if (csd.entries != null) {
                        csd.entries.clear();
                        csd.entries = null;
                    }
                    // timestamps takes earliest times per week.
                    csd.timestamps = arr;
                    // pressureMap maps each week to its averaged reading.
                    csd.pressureMap = averageEntities;
                    data.add(csd);
                }
            }
        }
        // Looked up once for the next key; null when the fragment is gone.
        Object owner = adapter.ownerRef == null ? null : adapter.ownerRef.get();
        return new PagingSource.LoadResult.Page(
                data,
                offset <= 0 ? null : offset - 1,
                owner != null && ((List) ((BloodPressureMonthlyFragment) owner).viewModel.chartObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Builds workout daily pages for WorkoutFragment; ad periods get an empty
     * WorkoutChartData.
     */
    private Object loadDailySleepPages() {
        // WorkoutAdapter's fragmentRef leads to the WorkoutFragment whose entityObserver list is
        // paged.
        final PagingLoader outer = context;
        final PagingSource.LoadParams loadParams = this.loadParams;
        WorkoutAdapter adapter = (WorkoutAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        // Read after the list is created; the order does not matter.
        final int offset = this.offset;
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            WorkoutFragment f = (WorkoutFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // entityObserver must hold a list.
                List m = (List) f.viewModel.entityObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    DailyPeriodModel periodModel = (DailyPeriodModel) m.get(i);
                    WorkoutChartData entry;
                    // ad models get an empty WorkoutChartData placeholder.
                    if (periodModel.ad) {
                        entry = new WorkoutChartData();
                    } else {
                        f.getContext();
                        // The builder takes adapter.cachedItems; no query runs in this branch.
                        entry = ViewUtils2.loadHeartRateChart(periodModel, adapter.cachedItems);
                    }
                    data.add(entry);
                }
            }
        }
        // Hook on the first non-empty page.
        if (offset == 0 && !data.isEmpty()) {
            ((WorkoutFragment) adapter.fragmentRef.get()).onFirstPageLoaded(((WorkoutFragment) adapter.fragmentRef.get()).binding.recyclerView);
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key against entityObserver.
        Integer nextKey = owner != null && ((List) ((WorkoutFragment) owner).viewModel.entityObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Daily blood pressure charts for BloodPressureDailyFragment: each DailyPeriodModel in
     * entriesObserver becomes a BloodPressureChartData from ViewUtils2.buildBloodPressureChart
     * with adapter.resolver, or an empty item for ad models; no query runs here.
     */
    private Object loadDailyAveragePages() {
        final PagingLoader outer = context;
        final PagingSource.LoadParams loadParams = this.loadParams;
        ReadingAdapter adapter = (ReadingAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        final int offset = this.offset;
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            BloodPressureDailyFragment f = (BloodPressureDailyFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // entriesObserver must hold a list.
                List m = (List) f.viewModel.entriesObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    DailyPeriodModel periodModel = (DailyPeriodModel) m.get(i);
                    BloodPressureChartData entry;
                    // ad models keep their position with an empty item.
                    if (periodModel.ad) {
                        entry = new BloodPressureChartData();
                    } else {
                        f.getContext();
                        // The builder takes adapter.resolver.
                        entry = ViewUtils2.buildBloodPressureChart(periodModel, adapter.resolver);
                    }
                    data.add(entry);
                }
            }
        }
        // Hook on the first non-empty page.
        if (offset == 0 && !data.isEmpty()) {
            ((BloodPressureDailyFragment) adapter.fragmentRef.get()).onFirstPageLoaded(((BloodPressureDailyFragment) adapter.fragmentRef.get()).binding.recyclerView);
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key against entriesObserver.
        Integer nextKey = owner != null && ((List) ((BloodPressureDailyFragment) owner).viewModel.entriesObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Yearly blood pressure charts for BloodPressureChartFragment: whole-year range once per model
     * on adapter.calendar, one query per year with readings keyed by month, and the series from
     * ViewUtils2.createBloodPressureSeries, which the weekly branch feeds with weekday keys.
     */
    private Object loadMonthlyAveragePages() {
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        PeriodAdapter adapter = (PeriodAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            BloodPressureChartFragment f = (BloodPressureChartFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // rangeObserver must hold a list.
                List m = (List) f.viewModel.rangeObserver.getValue();
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    YearlyPeriodModel periodModel = (YearlyPeriodModel) m.get(i);
                    // Range built only while monthCounter is -1.
                    if (periodModel.monthCounter == -1) {
                        adapter.calendar.set(Calendar.YEAR, periodModel.year);
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMinimum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
                        periodModel.timeStart = adapter.calendar.getTimeInMillis();

                        // December before its last day, so the bound is December 31.
                        adapter.calendar.set(Calendar.MONTH, adapter.calendar.getActualMaximum(Calendar.MONTH));
                        adapter.calendar.set(Calendar.DAY_OF_MONTH, adapter.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMaximum(Calendar.MINUTE));
                        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMaximum(Calendar.SECOND));
                        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMaximum(Calendar.MILLISECOND));
                        periodModel.timeEnd = adapter.calendar.getTimeInMillis();
                        // Done marker, not a month count.
                        periodModel.monthCounter = 1;
                    }

                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 7 over the whole year.
                    List<BloodPressureEntity> l1 = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 7));
                    // Twelve month keys at most.
                    HashMap<Integer, BloodPressureEntity> entityMap = new HashMap<>(12);
                    for (BloodPressureEntity e : l1) {
                        adapter.calendar.setTimeInMillis(e.time);
                        // A later reading for the same month replaces the earlier.
                        entityMap.put(adapter.calendar.get(Calendar.MONTH), e);
                    }

                    f.getContext();
                    // The builder sees values only; months stay in periodModel.
                    BloodPressureChartData pd = ViewUtils2.createBloodPressureSeries(periodModel, entityMap.values());
                    pd.periodModel = entityMap;
                    if (pd.entries != null) {
                        pd.entries.clear();
                        pd.entries = null;
                    }

                    data.add(pd);
                }
            }
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key against rangeObserver.
        Integer nextKey = owner != null && ((List) ((BloodPressureChartFragment) owner).viewModel.rangeObserver.getValue()).size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }

    /**
     * Builds workout weekly pages over CalendarStatsFragment.items, with workouts keyed by day of
     * week.
     */
    private Object loadWeeklyWorkoutPages() {
        // WorkoutRowAdapter, the same adapter type as the yearly workout branch, here with a
        // CalendarStatsFragment behind fragmentRef.
        final PagingLoader outer = context;
        final int offset = this.offset;
        final PagingSource.LoadParams loadParams = this.loadParams;
        WorkoutRowAdapter adapter = (WorkoutRowAdapter) outer.source;
        int pageSize = loadParams.getLoadSize();
        ArrayList data = new ArrayList<>(pageSize);
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            CalendarStatsFragment f = (CalendarStatsFragment) adapter.fragmentRef.get();
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                // items is an ArrayList field read directly.
                ArrayList m = f.items;
                int max = Math.min(m.size(), offset + pageSize);
                for (int i = offset; i < max; i++) {
                    // Ranges must already be set on the models.
                    TimedModel periodModel = (WeeklyPeriodModel) m.get(i);
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    // Query kind 1, as in the monthly workout branch, here over one week.
                    List<WorkoutEntityWeekMonthYearModel> weeklyData = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                            new HealthSummaryQuery(periodModel.timeStart, periodModel.timeEnd, 1));
                    // Seven weekday keys at most.
                    HashMap<Integer, WorkoutEntityWeekMonthYearModel> entityMap = new HashMap<>(7);
                    for (WorkoutEntityWeekMonthYearModel entity : weeklyData) {
                        adapter.calendar.setTimeInMillis(entity.time);
                        // A later workout on the same weekday replaces the earlier.
                        entityMap.put(adapter.calendar.get(Calendar.DAY_OF_WEEK), entity);
                    }
                    f.getContext();
                    // Same builder and adapter.args as the yearly workout branch.
                    WorkoutChartData chartData = ViewUtils2.buildWorkoutChart(periodModel, entityMap.values(), adapter.args);
                    chartData.periodModel = entityMap;
                    // Workout items drop activityEntries.
                    if (chartData.activityEntries != null) {
                        chartData.activityEntries.clear();
                        chartData.activityEntries = null;
                    }
                    data.add(chartData);
                }
            }
        }
        Integer prevKey = offset <= 0 ? null : offset - 1;
        Object owner = adapter.fragmentRef == null ? null : adapter.fragmentRef.get();
        // Next key from the current items size.
        Integer nextKey = owner != null && ((CalendarStatsFragment) owner).items.size() - 1 >= offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page(
                data,
                prevKey,
                nextKey,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE
        );
    }
}

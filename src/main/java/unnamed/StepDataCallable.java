package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.step.StepWeeklyFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

/**
 * Loads one page of the steps weekly page. A week whose range is not set yet gets it first: the
 * whole week (from the calendar's first day of the week) around its day. The activity of each day
 * (HealthSummaryQuery kind 5) is keyed by its Calendar.DAY_OF_WEEK; the week's maxValue is the
 * highest value the chart draws (steps, distance in kilometres or miles, or calories in
 * thousands, as MonthPageTask gives them).
 */
public final class StepDataCallable implements Callable<PagingSource.LoadResult<Integer, DailyChartData>> {
    public final StepWeeklyFragment.StepWeeklyDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public StepDataCallable(StepWeeklyFragment.StepWeeklyDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, DailyChartData> call() {
        int pageSize = params.getLoadSize();
        List<DailyChartData> data = new ArrayList<>(pageSize);
        StepWeeklyFragment.StepChartAdapter adapter = source.adapter;
        StepWeeklyFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        List<WeeklyPeriodModel> weeks = fragment != null ? fragment.dailyPeriods : null;
        int count = weeks != null ? weeks.size() : 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            WeeklyPeriodModel week = weeks.get(i);
            if (week.timeEnd == 0) {
                setRange(week, calendar);
            }
            List<ActivityEntity> days = (List<ActivityEntity>) DBUtil.performBlocking(
                    AppContext.instance.getDatabase(), true, false, new HealthSummaryQuery(week.timeStart, week.timeEnd, 5));
            DailyChartData item = new DailyChartData();
            item.id = week.timeStart;
            item.dayData = new HashMap<>(7);
            float max = 0f;
            for (ActivityEntity day : days) {
                calendar.setTimeInMillis(day.timestamp);
                item.dayData.put(calendar.get(Calendar.DAY_OF_WEEK), day);
                max = Math.max(max, MonthPageTask.chartedValue(day, adapter.trackerType, adapter.units));
            }
            item.maxValue = max;
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }

    /** The week around the model's day, from the first day of the week to the last millisecond of the week. */
    static void setRange(WeeklyPeriodModel week, Calendar calendar) {
        calendar.clear();
        calendar.set(week.year, week.month - 1, week.day);
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        week.timeStart = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        week.timeEnd = calendar.getTimeInMillis();
    }
}

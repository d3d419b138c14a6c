/*
 * Loads one chart's data on a background thread and posts it to SettingsViewModel2 LiveData, with
 * mode choosing which. Mode 0 builds StepChartData, 1 WorkoutChartData, 2 a weather list, 3
 * SleepChartData, and any other value PulseChartData. Each branch reads preferences and the
 * database through AppContext, builds its model, mostly with ViewUtils2, and posts what it built
 * with postValue, so run can execute on an executor thread. In every branch the posts come after
 * all reading and building, so an exception is only logged and that branch posts nothing.
 */
package app.ui.settings2;

import app.ads2.ViewUtils2;
import chart.FloatRangeData;
import chart.LabeledIntRange;
import chart.LabeledRangeData;
import chart.PulseChartData;
import chart.SleepChartData;
import chart.PlaceholderData;
import chart.StepChartData;
import chart.WorkoutChartData;
import app.device.AppContext;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.WeatherEntry;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.Calendar;
import java.util.List;

public final class DatabaseRefresher implements Runnable
{
    /**
     * Selects the branch in run; negative values and values above 3 all take the pulse branch.
     */
    public final int mode;
    public final SettingsViewModel2 viewModel;
    
    public DatabaseRefresher(final SettingsViewModel2 viewModel, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SettingsViewModel2 viewModel = this.viewModel;
                try {
                    final FloatRangeData config =
                            ViewUtils2.readStepChartConfig(AppContext.INSTANCE.getPreferences(),
                                    viewModel.preferences);
                    // The builder gets a clone of periodModel rather than the view model's own
                    // instance.
                    StepChartData stepModel =
                            ViewUtils2.buildDailyStepChart(viewModel.periodModel.clone(),
                                    config, false);
                    // A null label makes this switch throw NullPointerException, which the catch
                    // logs. Labels other than the two listed give an empty string, and DISTANCE
                    // takes unitLabel's current value, which is null if it was never set.
                    String iconLabel = switch (config.label) {
                        case "CALORIE" -> viewModel.application.getString(R.string.lblCalorie);
                        case "DISTANCE" -> (String) viewModel.unitLabel.getValue();
                        default -> "";
                    };
                    viewModel.pageIndex.postValue(config);
                    viewModel.vibrateMode.postValue(iconLabel);
                    viewModel.alarmTime.postValue(stepModel);
                } catch (Exception ex) {
                    AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabaseStep", ex);
                }
                break;
            }
            case 1: {
                final SettingsViewModel2 viewModel = this.viewModel;
                try {
                    final DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                    final DailyPeriodModel period = viewModel.periodModel;
                    // A blocking Room read for the period's year, month and day; this thread waits
                    // for the result.
                    final List<WorkoutEntity> activities =
                            (List<WorkoutEntity>) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthDataQuery(
                                            period.year,
                                            period.month,
                                            period.day,
                                            12
                                    ));
                    // The id is set on a clone so viewModel.periodModel keeps its own id. The last
                    // entry of the list supplies it, or -1 when the day has no entries.
                    final DailyPeriodModel dataModel = viewModel.periodModel.clone();
                    if (!activities.isEmpty()) {
                        dataModel.id = activities.get(activities.size() - 1).id;
                    } else {
                        dataModel.id = -1L;
                    }
                    final LabeledIntRange config =
                            ViewUtils2.readWorkoutHeartRateSettings(AppContext.INSTANCE.getPreferences());
                    WorkoutChartData pulseModel = ViewUtils2.loadHeartRateChart(dataModel, config);
                    viewModel.targetSteps.postValue(config);
                    viewModel.goalProgress.postValue(pulseModel);
                } catch (Exception ex) {
                    AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabaseWorkout", ex);
                }
                break;
            }
            case 2: {
                final SettingsViewModel2 viewModel = this.viewModel;
                try {
                    // A null city name is posted as an empty string.
                    final String preferredCity = AppContext.INSTANCE.getPreferences().getWeatherCityName();
                    final List<WeatherEntry> weatherModels =
                            AppContext.INSTANCE.getDatabase().activityDao().getEntriesSince(5);
                    // getEntriesSince returns a list that the merge below changes in place with
                    // set or add.
                    final WeatherEntry summary = AppContext.INSTANCE.getDatabase().activityDao().getLatestWeather();
                    // The latest stored weather entry takes the place of the first list entry, but
                    // keeps that day's forecast minimum and maximum temperature. With an empty list
                    // it becomes the only entry. With no latest entry the list is posted as read.
                    if (null != summary) {
                        if (!weatherModels.isEmpty()) {
                            summary.temperatureMin = weatherModels.get(0).temperatureMin;
                            summary.temperatureMax = weatherModels.get(0).temperatureMax;
                            weatherModels.set(0, summary);
                        } else {
                            weatherModels.add(summary);
                        }
                    }
                    viewModel.raiseToWake.postValue(AppContext.INSTANCE.getPreferences().getWeatherUnit());
                    viewModel.screenBrightness.postValue(
                            (null == preferredCity) ? "" : preferredCity
                    );
                    viewModel.displayMode.postValue(weatherModels);
                } catch (Exception ex) {
                    AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabaseWeather", ex);
                }
                break;
            }
            case 3: {
                final SettingsViewModel2 viewModel = this.viewModel;
                try {
                    final DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                    final DailyPeriodModel period = viewModel.periodModel;
                    final List<SleepEntity> sleepModels =
                            (List<SleepEntity>) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                                    new HealthDataQuery(
                                            period.year,
                                            period.month,
                                            period.day,
                                            13
                                    ));
                    DailyPeriodModel dataModel = viewModel.periodModel.clone();
                    List<SleepEntity> actualSleepModels = sleepModels;
                    if (sleepModels.isEmpty()) {
                        // Nothing for this day: fall back to yesterday.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, -1);
                        dataModel = new DailyPeriodModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0L);
                        final DataDao yesterdayDao = AppContext.INSTANCE.getDatabase().activityDao();
                        actualSleepModels =
                                (List<SleepEntity>) androidx.room.util.DBUtil.performBlocking(yesterdayDao.database, true, false,
                                        new HealthDataQuery(
                                                dataModel.year,
                                                dataModel.month,
                                                dataModel.day,
                                                13
                                        ));
                    }
                    // Uses whichever list was read last, the period's or the fallback's; its last
                    // entry's id, or -1 when both were empty.
                    if (!actualSleepModels.isEmpty()) {
                        dataModel.id = actualSleepModels.get(actualSleepModels.size() - 1).id;
                    } else {
                        dataModel.id = -1L;
                    }
                    AppContext.INSTANCE.getPreferences();
                    // A new default PlaceholderData (the sleep charts' settings) is posted; it is not
                    // read from preferences.
                    final PlaceholderData config = new PlaceholderData();
                    // loadSleepChart receives the application and the day model whose id was set
                    // just above.
                    final SleepChartData sleepModel = ViewUtils2.loadSleepChart(viewModel.application, dataModel);
                    viewModel.workoutMode.postValue(config);
                    viewModel.reminderTime.postValue(sleepModel);
                } catch (Exception ex) {
                    AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabaseSleep", ex);
                }
                break;
            }
            // Any mode other than 0 to 3 lands here.
            default: {
                final SettingsViewModel2 viewModel = this.viewModel;
                try {
                    final LabeledRangeData config =
                            ViewUtils2.readPulseChartSettings(AppContext.INSTANCE.getPreferences(),
                                    viewModel.preferences);
                    // As in the step branch, the builder gets a clone of periodModel.
                    PulseChartData pulseModel = ViewUtils2.buildPulseChart(viewModel.periodModel.clone(),
                            config);
                    viewModel.heartRateAlarm.postValue(config);
                    viewModel.notifyMode.postValue(pulseModel);
                } catch (Exception ex) {
                    AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabasePulse", ex);
                }
                break;
            }
        }
    }
}

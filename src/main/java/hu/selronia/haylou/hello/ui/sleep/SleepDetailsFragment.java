/*
 * Shows one night of sleep for the DailyPeriodModel passed in the fragment arguments: a sortable
 * list of sleep entries, two charts and text totals. After the view exists, loadSleepData has the
 * adapter query the entries on a database executor, build a SleepSummaryModel and hand it to
 * showSummary, which refills both of the adapter's sorted lists, binds the totals and feeds both
 * charts. The chosen sort order lives in the "pref_sleep_chart_sort" preference. The row
 * comparator reads it on every comparison, so a sort change writes the preference and then
 * reloads. The fragment and adapter share one period model object, whose start and end times the
 * query overwrites and the row click handler later reads to scroll the chart.
 */
package hu.selronia.haylou.hello.ui.sleep;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import android.annotation.SuppressLint;
import app.device.AppContext;
import com.google.android.material.snackbar.Snackbar;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import app.charts.StepDetailsFragmentArgs;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PeriodQueryCallable;
import unnamed.SleepActivityEntry;
import unnamed.SleepDetailsBinding;
import unnamed.SleepSummaryModel;
import androidx.recyclerview.widget.SortedList;

/**
 * The binding and adapter are created in the view callbacks and released in onDestroy, so code
 * that runs after onDestroy finds them null.
 */
public final class SleepDetailsFragment
    extends BaseFragmentAbstract {
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Set in onCreateView and cleared in onDestroy; every chart, list and toolbar access goes
	 * through it.
	 */
	public SleepDetailsBinding binding;

	/**
	 * Filled from the navigation arguments in onViewCreated. queryPeriodSummary writes timeStart
	 * and timeEnd into this same object, so chartPeriod also sees them.
	 */
	public DailyPeriodModel periodModel;
	// the night and its chart under the names the newer adapters read (app.pulse.DetailsAdapter, SleepEntryViewHolder)
	public DailyPeriodModel chartPeriod;
	public final MutableLiveData chartData = new MutableLiveData();

	/**
	 * Owns both sorted lists and the selected row, and runs the database query for the summary.
	 */
	public SleepAdapter sleepAdapter;

	/*
	Lifecycle functions
	 */

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment framework adds the returned root
		// view to the container itself.
		binding =
				(SleepDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_details, container, false, null);
		// Ties LiveData bound in the layout to the view's lifecycle, so updates stop once the view
		// is destroyed.
		binding.setLifecycleOwner(getViewLifecycleOwner());

		// Toolbar
		((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

		return binding.getRoot();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu would never be called for the
		// sort menu.
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Both fields point at the same argument object, so changes made to one are visible
		// through the other.
		chartPeriod = periodModel = StepDetailsFragmentArgs.fromBundle(getArguments()).getDailyPeriodModel();

		// The toggle button and a tap on the details chart call the same method, so either one
		// switches between the two chart modes.
		binding.toggleButton.setOnClickListener(v -> toggleChart());
		binding.summaryChart.setShowLegend(true);
		binding.detailsChart.setOnClickListener(v -> toggleChart());

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

		binding.recyclerView.setLayoutManager(linearLayoutManager);
		// Keeps up to 14 off-screen rows bound, so scrolling back over them does not rebind.
		binding.recyclerView.setItemViewCacheSize(14);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView
				                                                 .getContext(),
		                                                 linearLayoutManager.getOrientation()));

		sleepAdapter = new SleepAdapter(this);
		// Stable ids come from getItemId, which returns each entry's id. This must be set before
		// the adapter is attached to the RecyclerView.
		sleepAdapter.setHasStableIds(true);
		binding.recyclerView.setAdapter(sleepAdapter);
		// Runs on a background task, and the list stays empty until that task posts its result.
		loadSleepData(true);
	}



	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Clears any items already in the menu, so only the sort entries inflated next are shown.
		menu.clear();

		inflater.inflate(R.menu.dialog_menu_sort_no_filter, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// SORT_TIME_ASC is the default here and in the comparator, so a first run shows and sorts
		// by ascending start time.
		String sort = getPreferences()
				.getString("pref_sleep_chart_sort", "SORT_TIME_ASC");

		MenuItem sortItem = menu.findItem(R.id.action_sort);
		// A stored value that matches none of the cases leaves the icon and title as the menu
		// resource defines them.
		switch (sort) {
			case "SORT_TIME_ASC":
				sortItem.setIcon(R.drawable.sort_time_asc_24px);
				sortItem.setTitle(getString(R.string.sort_time_asc));
				break;
			case "SORT_TIME_DESC":
				sortItem.setIcon(R.drawable.sort_time_desc_24px);
				sortItem.setTitle(getString(R.string.sort_time_desc));
				break;
			case "SORT_VALUE_ASC":
				sortItem.setIcon(R.drawable.sort_duration_asc_24px);
				sortItem.setTitle(getString(R.string.sort_duration_asc));
				break;
			case "SORT_VALUE_DESC":
				sortItem.setIcon(R.drawable.sort_duration_desc_24px);
				sortItem.setTitle(getString(R.string.sort_duration_desc));
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		// Each of the four sort items is checked against this flag. A user without it gets a
		// snackbar, and the event is consumed without changing the sort.
		boolean isP = getSettings().isPremiumUser();

		// Stays null for any item other than the four sort entries, and those items fall through
		// to the superclass handler.
		String newSort = null;
		if (itemId == R.id.action_sort_time_desc) {
			if (isP) {
				newSort = "SORT_TIME_DESC";
			} else {
				Snackbar.make(binding.snackbarAnchor, R.string.google_play_released, Snackbar.LENGTH_LONG)
						.show();

				return true;
			}
		} else if (itemId == R.id.action_sort_time_asc) {
			if (isP) {
				newSort = "SORT_TIME_ASC";
			} else {
				Snackbar.make(binding.snackbarAnchor, R.string.google_play_released, Snackbar.LENGTH_LONG)
						.show();

				return true;
			}
		} else if (itemId == R.id.action_sort_duration_desc) {
			if (isP) {
				newSort = "SORT_VALUE_DESC";
			} else {
				Snackbar.make(binding.snackbarAnchor, R.string.google_play_released, Snackbar.LENGTH_LONG)
						.show();

				return true;
			}
		} else if (itemId == R.id.action_sort_duration_asc) {
			if (isP) {
				newSort = "SORT_VALUE_ASC";
			} else {
				Snackbar.make(binding.snackbarAnchor, R.string.google_play_released, Snackbar.LENGTH_LONG)
						.show();

				return true;
			}
		}
		if (newSort != null) {
			getPreferences().edit()
					.putString("pref_sleep_chart_sort",
					           newSort)
					.apply();
			// Rebuilds the menu so that onPrepareOptionsMenu shows the icon and title for the
			// newly stored sort.
			getActivity().invalidateOptionsMenu();
			// The reload runs in the background and waits up to five seconds for the query.
			// showSummary refills the adapter lists, so the comparator applies the new preference
			// to every entry.
			loadSleepData(true);

			return true;
		}

		// Gives other menu items, such as toolbar navigation, to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		// Empties the sorted lists before dropping them. Clearing fires onRemoved, so an attached
		// RecyclerView is told about the removal.
		if (sleepAdapter != null) {
			sleepAdapter.items.clear();
			sleepAdapter.items = null;
			sleepAdapter.itemsByTime.clear();
			sleepAdapter.itemsByTime = null;
			sleepAdapter = null;
		}
		periodModel = null;

		// After this, a background load that finishes late relies on the getActivity() check in
		// onPostExecute to skip showSummary.
		binding = null;

		super.onDestroy();
	}

	/*
	Setup, update UI methods
	 */

	public final void toggleChart() {
		AppCompatImageButton toggleToCircular = binding.toggleButton;
		// The button's selected state records which mode is active. Selected means the summary
		// chart is visible and the details legend is hidden.
		if (!toggleToCircular.isSelected()) {
			toggleToCircular.setSelected(true);
			toggleToCircular.setImageResource(R.drawable.timeline_24px);

			binding.summaryChart.setVisibility(View.VISIBLE);
			// In this mode the summary chart is drawn without its data, and the details chart
			// drops its legend. The row click handler checks that legend flag to decide whether to
			// scroll.
			binding.summaryChart.setShowData(false);
			binding.summaryChart.invalidate();

			binding.detailsChart.setShowLegend(false);
			binding.detailsChart.invalidate();
			// The scroll is posted so it runs after layout, when the widths are measured. It
			// centres the content: with a content width of 3000 and a viewport of 1000 it scrolls
			// to 1500 - 500 = 1000.
			SleepDetailsFragment.this.binding.chartScrollView.post(new Runnable() {
				@Override
				public void run() {
					binding.chartScrollView
							.scrollTo((binding.chartScrollView
									           .getChildAt(0)
									           .getWidth() / 2) - (SleepDetailsFragment.this.binding.chartScrollView
							                                                                                .getWidth() / 2),
							          0);
				}
			});
		} else {
			// Going back hides the summary chart and brings the legend back. requestLayout lets
			// the details chart measure itself again with the legend.
			toggleToCircular.setSelected(false);
			toggleToCircular.setImageResource(R.drawable.data_usage_24px);

			binding.summaryChart.setVisibility(View.GONE);

			binding.detailsChart.setShowLegend(true);
			binding.detailsChart.requestLayout();
		}
	}

	@SuppressLint("StaticFieldLeak")
	public void loadSleepData(boolean async) {
		// Either path produces the same SleepSummaryModel. The synchronous path blocks the calling
		// thread for up to five seconds waiting on the query.
		if (async) {
			AsyncTask<Void, Void, SleepSummaryModel> asyncTask =
					new AsyncTask<Void, Void, SleepSummaryModel>() {
						@Override
						protected void onPreExecute() {
						}

						@Override
						protected SleepSummaryModel doInBackground(
								Void... params) {
							SleepSummaryModel summary = null;
							// Any failure, including the adapter already being null, is swallowed
							// and gives null, so the screen keeps its previous content.
							try {
								summary = sleepAdapter
										.queryPeriodSummary();
							} catch (Exception ignored) {
							}
							return summary;
						}

						@Override
						protected void onCancelled(SleepSummaryModel summary) {
						}

						@Override
						protected void onPostExecute(SleepSummaryModel summary) {
							// Skips showSummary when the fragment is no longer attached, because
							// showSummary needs the context and the binding.
							if (summary != null && getActivity() != null) {
								showSummary(summary);
							}
						}
					};
			// Starts the task on AsyncTask's default serial executor, so it runs after any task
			// queued before it.
			asyncTask.execute();
		} else {
			// A null result, from a detached fragment, a timeout or a failed query, leaves the UI
			// unchanged.
			SleepSummaryModel summary = sleepAdapter.queryPeriodSummary();
			if (summary != null) {
				showSummary(summary);
			}
		}
	}

	public final void showSummary(SleepSummaryModel summary) {
		// Keeps the summary pointing at the fragment's own model, the same object whose times the
		// query has just set.
		summary.period = periodModel;

		// Clearing fires onRemoved and re-adding fires onInserted through the SortedList callback.
		// Entries are placed by the comparator, so this refill is what applies a changed sort
		// preference.
		sleepAdapter.items.clear();
		sleepAdapter.items.addAll(summary.activities);
		sleepAdapter.itemsByTime.clear();
		sleepAdapter.itemsByTime.addAll(summary.activities);

		// Starts from the current time and replaces the day fields. java.util.Date counts years
		// from 1900 and months from 0, so the model's calendar year and 1-based month are
		// converted. The time of day stays the current one.
		Date someDay = new Date();
		someDay.setYear(periodModel.year - 1900);
		someDay.setMonth(periodModel.month - 1);
		someDay.setDate(periodModel.day);
		summary.dateLabel =
				DateUtils.formatDateTime(getContext(),
				                         someDay.getTime(),
				                         DateUtils.FORMAT_SHOW_DATE |
						                         DateUtils.FORMAT_SHOW_WEEKDAY |
						                         DateUtils.FORMAT_ABBREV_MONTH);

		binding.bindSummary(summary);

		// Makes the dividers redraw after the row set has changed.
		binding.recyclerView.invalidateItemDecorations();

		// Both charts get the same summary; which one shows its data is controlled by toggleChart.
		binding.summaryChart.setActivityPeriodModels(summary);
		binding.detailsChart.setActivityPeriodModels(summary);
		binding.summaryChart.invalidate();
		binding.detailsChart.invalidate();
	}

	@Override
	public boolean x() {
		return false;
	}

	@Override
	public boolean u() {
		return false;
	}

	@Override
	public boolean v() {
		return false;
	}

	@Override
	public boolean w() {
		return false;
	}

	/*
		Helper classes
	 */

	public static class SleepAdapter
			extends RecyclerView.Adapter {

		/**
		 * Holds the last result of queryPeriodSummary. The row click handler reads its period
		 * bounds to work out the scroll position.
		 */
		public SleepSummaryModel summary;
		/**
		 * Backs the visible rows, in the order set by the sort preference.
		 */
		public SortedList<SleepActivityEntry> items;
		/**
		 * Always holds the same entries in start-time order, with the id breaking ties, whatever
		 * the preference.
		 */
		public SortedList<SleepActivityEntry> itemsByTime;
		/**
		 * -1 means no row is selected. Otherwise it is the adapter position of the highlighted
		 * row.
		 */
		public int selectedPosition = -1;
		/**
		 * Held weakly so the adapter does not keep a destroyed fragment reachable. Callers that
		 * dereference it with get() assume the fragment is still alive.
		 */
		public WeakReference<SleepDetailsFragment> fragmentRef;

		public SleepAdapter(SleepDetailsFragment fragment) {
			super();

			// Every insert, remove, move and change in this list is forwarded to the matching
			// RecyclerView notification, so rows animate in step with the list.
			this.items =
					new SortedList<SleepActivityEntry>(SleepActivityEntry.class,
					                                       new SortedList.Callback() {
						                                       @Override
						                                       public void
						                                       onInserted(int position, int count) {
							                                       SleepAdapter.this
									                                       .notifyItemRangeInserted(position, count);
						                                       }

						                                       @Override
						                                       public void
						                                       onRemoved(int position, int count) {
							                                       SleepAdapter.this
									                                       .notifyItemRangeRemoved(position, count);
						                                       }

						                                       @Override
						                                       public void
						                                       onMoved(int fromPosition,
						                                               int toPosition) {
							                                       SleepAdapter.this
									                                       .notifyItemMoved(fromPosition,
									                                                toPosition);
						                                       }

						                                       @Override
						                                       public int
						                                       compare(Object first,
						                                               Object second) {
							                                       SleepActivityEntry o1 = (SleepActivityEntry) first;
							                                       SleepActivityEntry o2 = (SleepActivityEntry) second;
							                                       // Looked up on every comparison. Changing the
							                                       // preference does not reorder entries already in the
							                                       // list; only removing and re-adding them does.
							                                       String
									                                       sort =
									                                       fragmentRef
											                                       .get()
											                                       .getPreferences()
											                                       .getString("pref_sleep_chart_sort",
											                                                  "SORT_TIME_ASC");
							                                       // Each case breaks ties so the order is total. For
							                                       // example, under SORT_VALUE_DESC a 90-minute entry
							                                       // comes before a 30-minute one, and two entries of
							                                       // equal length are ordered by later start first.
							                                       switch
							                                       (sort) {
								                                       case
										                                       "SORT_VALUE_DESC":
									                                       int
											                                       cmpInt =
											                                       Long.valueOf(o1.duration)
											                                           .compareTo(o2
													                                                      .duration);
									                                       if
									                                       (cmpInt != 0) {
										                                       return
												                                       cmpInt *
														                                       -1;
									                                       }
									                                       return
											                                       Long.valueOf(o1.startTime)
											                                           .compareTo(o2.startTime) *
													                                       -1;
								                                       case
										                                       "SORT_TIME_ASC":
									                                       int
											                                       cmpDate =
											                                       Long.valueOf(o1.startTime)
											                                           .compareTo(o2.startTime);
									                                       if
									                                       (cmpDate == 0) {
										                                       return
												                                       Long.valueOf(o1.id)
												                                           .compareTo(o2.id);
									                                       }
									                                       return
											                                       cmpDate;
								                                       case
										                                       "SORT_VALUE_ASC":
									                                       int
											                                       cmpAsc =
											                                       Long.valueOf(o1.duration)
											                                           .compareTo(o2.duration);
									                                       if
									                                       (cmpAsc == 0) {
										                                       return
												                                       Long.valueOf(o1.startTime)
												                                           .compareTo(o2.startTime);
									                                       }
									                                       return
											                                       cmpAsc;
								                                       case
										                                       "SORT_TIME_DESC":
									                                       int
											                                       cmpTime =
											                                       Long.valueOf(o1.startTime)
											                                           .compareTo(o2.startTime) *
													                                       -1;
									                                       if
									                                       (cmpTime != 0) {
										                                       return
												                                       cmpTime;
									                                       }
									                                       return
											                                       Long.valueOf(o1.id)
											                                           .compareTo(o2.id) *
													                                       -1;
							                                       }
							                                       // A preference value matching no case sorts by
							                                       // ascending start time, with no id tie-break.
							                                       return
									                                       Long.valueOf(o1.startTime)
									                                           .compareTo(o2.startTime);
						                                       }

						                                       // Uses the same id-and-sequence test as
						                                       // areItemsTheSame. A re-added entry with equal id
						                                       // and sequence counts as unchanged, so its row is
						                                       // not redrawn even if its duration differs.
						                                       @Override
						                                       public boolean
						                                       areContentsTheSame(Object
								                                                          oldObject,
						                                                          Object
								                                                          newObject) {
							                                       SleepActivityEntry oldItem = (SleepActivityEntry) oldObject;
							                                       SleepActivityEntry newItem = (SleepActivityEntry) newObject;
							                                       return
									                                       oldItem.id == newItem.id &&
											                                       oldItem.sequence == newItem.sequence;
						                                       }

						                                       @Override
						                                       public boolean
						                                       areItemsTheSame(Object
								                                                       first,
						                                                       Object
								                                                       second) {
							                                       SleepActivityEntry item1 = (SleepActivityEntry) first;
							                                       SleepActivityEntry item2 = (SleepActivityEntry) second;
							                                       return
									                                       item1.id == item2.id &&
											                                       item1.sequence == item2.sequence;
						                                       }

						                                       @Override
						                                       public void
						                                       onChanged(int position, int count) {
							                                       SleepAdapter.this
									                                       .notifyItemRangeChanged(position, count, null);
						                                       }
					                                       });
			// Its callbacks do not notify insertions or removals, so filling or clearing it does
			// not change the row count the RecyclerView sees.
			this.itemsByTime =
					new SortedList<SleepActivityEntry>(SleepActivityEntry.class,
					                                       new SortedList.Callback() {
						                                       @Override
						                                       public void
						                                       onInserted(int position, int count) {
							                                       // This list does not back the rows, so the adapter is not told.
						                                       }

						                                       @Override
						                                       public void
						                                       onRemoved(int position, int count) {
							                                       // This list does not back the rows, so the adapter is not told.
						                                       }

						                                       @Override
						                                       public void
						                                       onMoved(int fromPosition,
						                                               int toPosition) {
							                                       SleepAdapter.this
									                                       .notifyItemMoved(fromPosition,
									                                                toPosition);
						                                       }

						                                       @Override
						                                       public int
						                                       compare(Object first,
						                                               Object second) {
							                                       SleepActivityEntry o1 = (SleepActivityEntry) first;
							                                       SleepActivityEntry o2 = (SleepActivityEntry) second;
							                                       // Same order as SORT_TIME_ASC in the row list, but
							                                       // fixed, because it never reads the preference.
							                                       int
									                                       cmpInt =
									                                       Long.valueOf(o1.startTime)
									                                           .compareTo(o2.startTime);
							                                       if
							                                       (cmpInt == 0) {
								                                       return
										                                       Long.valueOf(o1.id)
										                                           .compareTo(o2.id);
							                                       }

							                                       return
									                                       cmpInt;
						                                       }

						                                       @Override
						                                       public boolean
						                                       areContentsTheSame(Object
								                                                          oldObject,
						                                                          Object
								                                                          newObject) {
							                                       SleepActivityEntry oldItem = (SleepActivityEntry) oldObject;
							                                       SleepActivityEntry newItem = (SleepActivityEntry) newObject;
							                                       return
									                                       oldItem.id == newItem.id &&
											                                       oldItem.sequence == newItem.sequence;
						                                       }

						                                       @Override
						                                       public boolean
						                                       areItemsTheSame(Object first,
						                                                       Object second) {
							                                       SleepActivityEntry item1 = (SleepActivityEntry) first;
							                                       SleepActivityEntry item2 = (SleepActivityEntry) second;
							                                       return
									                                       item1.id == item2.id &&
											                                       item1.sequence == item2.sequence;
						                                       }

						                                       @Override
						                                       public void
						                                       onChanged(int position, int count) {
							                                       SleepAdapter.this
									                                       .notifyItemRangeChanged(position, count, null);
						                                       }
					                                       });
			// Set after both lists are built. The row comparator reads it only when entries are
			// added, which happens later.
			fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public int getItemCount() {
			// The list is null only after onDestroy, and then zero rows are reported.
			if (items != null) {
				return items.size();
			}
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return items.get(position).id;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder,
		                             int position) {
			PeriodViewHolder periodViewHolder = (PeriodViewHolder) holder;
			SleepActivityEntry entry = items.get(position);

			// The end label is start plus duration minus one minute. For example, an entry
			// starting at 23:00 with a 30-minute duration shows as 23:00 – 23:29, so back-to-back
			// entries do not share a minute.
			String
					timeString =
					DateUtils.formatDateTime(fragmentRef
							                         .get()
							                         .getContext(),
					                         entry.startTime,
					                         DateUtils.FORMAT_SHOW_TIME
							                         | DateUtils.FORMAT_NO_NOON
							                         | DateUtils.FORMAT_NO_MIDNIGHT
					) + " – " + DateUtils
							           .formatDateTime(fragmentRef
									                           .get()
									                           .getContext(),
							                           entry.startTime +
									                           entry.duration - 60000L,
							                           DateUtils.FORMAT_SHOW_TIME
									                           | DateUtils.FORMAT_NO_NOON
									                           | DateUtils.FORMAT_NO_MIDNIGHT
							           );
			periodViewHolder.timeRangeView
					.setText(timeString);
			periodViewHolder.durationView
					.setText(MediaSessionCompat.D1(fragmentRef.get().getContext(),
					                               entry.duration));

			// Label and icon by the ordinal of the entry's type
			switch (entry.getType().ordinal()) {
				case 0:
					periodViewHolder.typeView.setText(R.string.activity_sleep_unknown);
					periodViewHolder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
							R.drawable.sleep_big_24px,
							0,
							0,
							0);
					break;
				case 1:
					periodViewHolder.typeView.setText(R.string.activity_sleep_light);
					periodViewHolder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
							R.drawable.sleep_24px,
							0,
							0,
							0);
					break;
				case 2:
					periodViewHolder.typeView.setText(R.string.activity_sleep_deep);
					periodViewHolder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
							R.drawable.sleep_deep_24px,
							0,
							0,
							0);
					break;
			}

			// Driven by selectedPosition, so a recycled view loses a highlight it had for another
			// row.
			if (selectedPosition == position) {
				periodViewHolder.itemView.setSelected(true);
			} else {
				periodViewHolder.itemView.setSelected(false);
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
		                             int viewType) {
			View itemView = ChartMath.inflate(parent, R.layout.list_item_sleep, parent, false);
			return new PeriodViewHolder(itemView);
		}

		/**
		 * Inner (non-static) so that the click handler can read and change the adapter's
		 * selectedPosition, items and summary.
		 */
		public class PeriodViewHolder
				extends RecyclerView.ViewHolder
				implements View.OnClickListener {
			public MaterialTextView timeRangeView;
			public MaterialTextView durationView;
			public MaterialTextView typeView;

			public PeriodViewHolder(View itemView) {
				super(itemView);

				timeRangeView = itemView.findViewById(R.id.time_range);
				durationView = itemView.findViewById(R.id.duration);
				typeView = itemView.findViewById(R.id.type);

				// The whole row view is the click target, and the holder handles the click itself.
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				final int id = v.getId();
				// Acts only when the clicked view has the id clickable; a click on any other view
				// id is ignored.
				if (id == R.id.clickable) {
					// Redraws the previously selected row before the selection changes, so its
					// highlight is removed.
					notifyItemChanged(selectedPosition);
					// Clicking a different row selects it and marks its entry on the details
					// chart. Clicking the selected row again clears both.
					if (selectedPosition != getAdapterPosition()) {
						selectedPosition = getAdapterPosition();
						SleepActivityEntry entry = items.get(selectedPosition);
						fragmentRef.get().binding.detailsChart.setSelectedActivityPeriodModel(entry);

						// This combination holds after toggleChart has switched to the summary
						// mode, which hides the details legend.
						boolean bothVisible = fragmentRef.get().binding.detailsChart.showData && !fragmentRef.get().binding.detailsChart.showLegend;
						if (bothVisible) {
							// Maps the entry's start time onto the content width and centres it.
							// With a width of 2400, a period of 8 h (28,800,000 ms), an entry 2 h
							// in (7,200,000 ms) and a viewport of 1000: 2400 / 28,800,000 ×
							// 7,200,000 = 600, and 600 - 500 gives a scroll of 100.
							double widthWithoutPadding =
									fragmentRef.get().binding.chartScrollView.getChildAt(0).getWidth();
							long usablePeriod = summary.period.timeEnd - summary.period.timeStart;
							long sinceStart = entry.startTime - summary
									.period.timeStart;
							fragmentRef.get().binding.chartScrollView.smoothScrollTo((
									                                               (int) (widthWithoutPadding /
											                                               usablePeriod *
											                                               sinceStart)) -
									                                               (fragmentRef
											                                               .get()
											                                               .binding.chartScrollView
											                                               .getWidth() /
											                                               2),
									                                               0);
						}
					} else {
						selectedPosition = -1;
						fragmentRef.get().binding.detailsChart.setSelectedActivityPeriodModel(
								null);
					}
					// Redraws the row that now holds the selection, so its highlight appears.
					notifyItemChanged(selectedPosition);
				}
			}
		}

		public SleepSummaryModel queryPeriodSummary() {
			// Returns null once the fragment has been collected or was never set, so callers must
			// handle a null summary.
			if (fragmentRef != null && fragmentRef.get() != null) {
				// The query runs on the database holder's secondary executor, and this thread
				// waits for its result.
				Future
						future =
						AppContext.instance.getDatabase().getDbHolder().secondary
								.submit(new PeriodQueryCallable(this));
				List<SleepActivityEntry> entries;
				try {
					// Waits at most five seconds. A timeout, an interruption or a failure inside
					// the query is logged, and null is returned.
					entries = (List<SleepActivityEntry>) future.get(5L, TimeUnit.SECONDS);
					// Kept in the summary field so the click handler can later read the period
					// bounds.
					summary = new SleepSummaryModel();
					summary.period = fragmentRef.get().periodModel;
					summary.activities = entries;

					// The first entry's start and the last entry's end set the period on the
					// shared model. With no entries, the model keeps whatever times it had before.
					if (!entries.isEmpty()) {
						summary.period.timeStart = entries.get(0).startTime;
						SleepActivityEntry last = entries.get(entries.size() - 1);
						summary.period.timeEnd = last.startTime + last.duration;
					}

					// Sums durations by type ordinal: 0 into awake, 1 into light, 2 into deep. Any
					// other ordinal is counted in none of them.
					int awake = 0;
					int light = 0;
					int deep = 0;
					for (SleepActivityEntry entry : entries) {
						switch (entry.getType().ordinal()) {
							case 0:
								awake += entry.duration;
								break;
							case 1:
								light += entry.duration;
								break;
							case 2:
								deep += entry.duration;
								break;
						}
					}
					// The total is the span from period start to end, not the sum of the
					// durations. Entries at 23:00 for 60 min and 01:00 for 30 min give a total of
					// 2 h 30 min while the sums add up to 1 h 30 min.
					summary
							.totalText =
							ScheduleUtils
									.formatDurationOptionalDays(fragmentRef.get().getContext(),
									    summary.period.timeEnd -
											    summary.period.timeStart,
									    false);
					summary
							.deepText =
							ScheduleUtils
									.formatDurationOptionalDays(fragmentRef.get().getContext(), deep, false);
					summary
							.lightText =
							ScheduleUtils
									.formatDurationOptionalDays(fragmentRef.get().getContext(), light, false);
					summary
							.awakeText =
							ScheduleUtils
									.formatDurationOptionalDays(fragmentRef.get().getContext(), awake, false);

					return summary;
				} catch (ExecutionException | InterruptedException | TimeoutException e) {
					Log.e("HelloHaylou", ".refresh() ", e);
					return null;
				}
			}

			return null;
		}
	}
}

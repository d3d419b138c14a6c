/*
 * Shows the stored do-not-disturb entries as a paged RecyclerView. DndDataSource turns each paging
 * request into a DndPageLoadTask on the database's secondary executor. DndAdapter binds each
 * DndEntity into an item_block row with its time range, name, day toggles and, when enabled, the
 * next time it becomes active. A swipe hands the row's entry to DndRemoveTask, a tap opens
 * dndEditFragment with the entry's id, and the info item opens supplementalHelpFragment. The
 * adapter holds the fragment only weakly, and onDestroyL clears that reference before the binding
 * is dropped.
 */
package hu.selronia.haylou.hello.ui.dnd;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import android.os.Bundle;
import app.device.DeviceService;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import hu.selronia.tibowa.ui.AdFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Objects;

import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import unnamed.ConnectionTimestamps;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import unnamed.DndAddClickListener;
import hu.selronia.tibowa.db.DndEntity;
import unnamed.DndFragmentDelayedAction;
import unnamed.DndListObserver;
import unnamed.DndPageLoadTask;
import unnamed.DndRemoveTask;
import app.dnd.DndTrackingViewModel;
import androidx.core.content.res.ResourcesCompat;
import unnamed.FragmentDndBinding;
import unnamed.ItemBlockBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.SwipeCallback;
import unnamed.ToolbarOffsetListener;
import androidx.lifecycle.ViewModelProvider;

public final class DndFragment extends BaseFragmentAbstract {

	public static final int NONE = 0;

	public DndTrackingViewModel viewModel;
	public FragmentDndBinding binding;

	public DndAdapter adapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.dnd_fragment, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Scoped to this fragment; onStartL calls load(null) on it on every start and observes its
		// invalidationObserver.
		this.viewModel = new ViewModelProvider(this).get(DndTrackingViewModel.class);
		this.binding = (FragmentDndBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.fragment_dnd, container, false, null
		);

		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setViewModel(viewModel);
		binding.setTimestamps(ConnectionTimestamps.getInstance());

		((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

		final NavController navController = NavHostFragment.findNavController(this);
		final MaterialToolbar materialToolbar = binding.toolbar;
		// App-bar offset changes go to ToolbarOffsetListener, which is given the add button and
		// the toolbar.
		binding.appBarLayout.addOnOffsetChangedListener(
				new ToolbarOffsetListener(
						this, binding.addButton, materialToolbar
				)
		);

		binding.addButton.setOnClickListener(new DndAddClickListener(this, navController));

		return binding.getRoot();
	}

	@Override
	public void onStartL() {
		super.onStartL();

		// Reloads on every start. The list observer is attached only while there is none, so
		// returning to the screen does not stack DndListObserver instances.
		viewModel.load(null);

		// observe the list
		if (!viewModel.invalidationObserver.hasObservers()) {
			viewModel.invalidationObserver.observe(getViewLifecycleOwner(), new DndListObserver(this));
		}

		getView().postDelayed(
				new DndFragmentDelayedAction(this),
				getResources().getInteger(android.R.integer.config_shortAnimTime)
		);
	}

	@Override
	public void onPauseL() {
		super.onPauseL();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getActivity();

		final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

		// Focus is kept across layout passes, up to 10 off-screen rows are cached, and
		// setHasFixedSize declares that content changes do not resize the list.
		binding.recyclerView.setPreserveFocusAfterLayout(true);
		binding.recyclerView.setItemViewCacheSize(10);
		binding.recyclerView.setHasFixedSize(true);

		adapter = new DndAdapter(this);
		// PREVENT_WHEN_EMPTY holds back the saved scroll position until the paged adapter has
		// items, so the restore is not spent on the empty first pass.
		adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
		binding.recyclerView.setAdapter(adapter);

		final SwipeCallback swipeCallback = new SwipeCallback() {
			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				final DndAdapter dndAdapter = DndFragment.this.adapter;
				// Position and item are read at swipe time. peek does not count as an item access,
				// so it triggers no page load. requireNonNull fails at once if the weak fragment
				// reference was cleared, and the removal runs on the secondary executor.
				final int position = viewHolder.getBindingAdapterPosition();
				final DndFragment fragment = dndAdapter.fragmentRef.get();
				Objects.requireNonNull(fragment);
				final DndEntity entity = dndAdapter.peek(position);
				final AppDatabase appDatabase = AppContext.instance.getDatabase();
				Objects.requireNonNull(appDatabase);
				AppContext.instance.getDatabase().getDbHolder().secondary.execute(new DndRemoveTask(dndAdapter, appDatabase, entity));
			}
		};

		final ItemTouchHelper dndItemTouchHelper = new ItemTouchHelper(swipeCallback);
		dndItemTouchHelper.attachToRecyclerView(binding.recyclerView);
	}

	@Override
	public void onDestroyL() {
		super.onDestroyL();

		// The adapter's references are cleared while binding is still set. The add button's
		// listener is removed before binding is nulled, since DndAddClickListener holds this
		// fragment and the nav controller.
		if (adapter != null) {
			adapter.fragmentRef.clear();
			adapter.fragmentRef = null;
			adapter.calendar = null;
			adapter = null;
		}

		binding.addButton.setOnClickListener(null);
		binding = null;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
			case R.id.dnd_info:

				NavController navController = NavHostFragment.findNavController(DndFragment.this);

				// Sends the help text to supplementalHelpFragment as a string resource id under
				// the key message.
				HashMap<String, Integer> supplemental = new HashMap<>();
				supplemental.put("message", R.string.dnd_desc);

				Bundle bundle = new Bundle();

				if (supplemental.containsKey("message")) {
					bundle.putInt("message", supplemental.get("message"));
				}

				navController.navigate(R.id.supplementalHelpFragment,
								  bundle, null, null
				);

				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean x() {
		return true;
	}

	@Override
	public boolean u() {
		return false;
	}

	@Override
	public boolean v() {
		return true;
	}

	@Override
	public boolean w() {
		return false;
	}

	/**
	 * The paged list's first non-empty page is in (PeriodPageLoader calls this): the list joins the
	 * parent screen's transition helper, as AdFragment.onFirstPageLoaded does for its own pages.
	 */
	public void onFirstPageLoaded(RecyclerView listView) {
		if (getParentFragment() instanceof AdFragment) {
			((AdFragment) getParentFragment()).attachRecyclerView(listView);
		}
	}


	public static class DndDataSource extends AsyncDataLoader {

		public final DndAdapter adapter;

		public DndDataSource(DndAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public Object getRefreshKey(PagingState countKey) {
			// A refresh resumes from the anchored position. When PagingState has no anchor this is
			// null, and loadFuture then starts at 0.
			return countKey.getAnchorPosition();
		}

		@Override
		public ListenableFuture loadFuture(PagingSource.LoadParams key) {

			// The key is the start row of the page; it is null on the first load, which therefore
			// begins at row 0.
			final int fromPosition;
			if (key.getKey() != null) fromPosition = (int) key.getKey();
			else fromPosition = 0;

			final DndPageLoadTask pageLoadTask = new DndPageLoadTask(
					this, fromPosition, key
			);
			Objects.requireNonNull(AppContext.instance.getDatabase());

			// Futures.submit runs the task on the secondary executor and returns its
			// ListenableFuture, so paging gets the page off the main thread.
			return Futures.submit(
					pageLoadTask,
					AppContext.instance.getDatabase().getDbHolder().secondary
			);
		}
	}


	/**
	 * fragmentRef is weak, so the adapter does not keep the fragment alive; binding and row
	 * creation call fragmentRef.get() and need it set. timeFormat follows the device's 12- or
	 * 24-hour setting, and the same calendar goes to bindDayToggles for every row.
	 */
	public static class DndAdapter extends PagingDataAdapter<DndEntity, RecyclerView.ViewHolder> {

		public WeakReference<DndFragment> fragmentRef;
		public DateFormat timeFormat;
		public Calendar calendar;

		public DndAdapter(DndFragment fragment) {
			super(new EntityDiffCallback());

			this.fragmentRef = new WeakReference<>(fragment);

			this.calendar = GregorianCalendar.getInstance();
			this.timeFormat = android.text.format.DateFormat.getTimeFormat(fragment.getContext());
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			final EntryViewHolder holder = (EntryViewHolder) viewHolder;
			final DndEntity entity = getItem(position);

			holder.binding.setEntity(entity);
			holder.binding.setIcon(
					ResourcesCompat.getDrawable(
							fragmentRef.get().getContext().getResources(),
							R.drawable.ic_do_not_disturb_60dp, null
					)
			);

			final String exemptedTime = ChartMath.concat3(
					this.timeFormat.format(
							ScheduleUtils.toTimeOfDay(null, entity.getTimeStart())
					),
					"-",
					this.timeFormat.format(
							ScheduleUtils.toTimeOfDay(null, entity.getTimeEnd())
					)
			);

			final SpannableString spannableExemptedTime = new SpannableString(
					ChartMath.builder(
							exemptedTime
					).append(
							"  "
					).append(
							entity.getName()
					).toString()
			);

			// The span starts at exemptedTime.length(), so the time range keeps the text view's
			// size and only the two spaces and the name are set to 18 dp (true means dip). For an
			// 11-character range it runs from index 11 to the end.
			spannableExemptedTime.setSpan(
					new AbsoluteSizeSpan(18, true),
					exemptedTime.length(),
					spannableExemptedTime.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);

			holder.binding.titleText.setText(
					spannableExemptedTime
			);
			// Every bind creates a new background drawable for each of the seven day views.
			holder.binding.dayView1.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			holder.binding.dayView2.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			holder.binding.dayView3.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			holder.binding.dayView4.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			holder.binding.dayView5.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			holder.binding.dayView6.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			holder.binding.dayView7.setBackgroundDrawable(UiHelper.createSelectedBackground(fragmentRef.get().getContext()));
			// Takes the days starting from Sunday, while computeActiveRange below takes them
			// starting from Monday; keep each call's own order when editing either.
			ScheduleUtils.bindDayToggles(
					holder.binding.dayView1,
					holder.binding.dayView2,
					holder.binding.dayView3,
					holder.binding.dayView4,
					holder.binding.dayView5,
					holder.binding.dayView6,
					holder.binding.dayView7,

					this.calendar,

					entity.isDaySunday(),
					entity.isDayMonday(),
					entity.isDayTuesday(),
					entity.isDayWednesday(),
					entity.isDayThursday(),
					entity.isDayFriday(),
					entity.isDaySaturday()
			);

			// The text is cleared rather than left alone because row views are recycled and may
			// still show another entry's time.
			if (!entity.isEnabled()) {
				holder.binding.nextTimeText.setText(null);
			} else {
				final long next[] = ScheduleUtils.computeActiveRange(null,
						entity.getTimeStart(),
						entity.getTimeEnd(),

						entity.isDayMonday(),
						entity.isDayTuesday(),
						entity.isDayWednesday(),
						entity.isDayThursday(),
						entity.isDayFriday(),
						entity.isDaySaturday(),
						entity.isDaySunday()
				);

				// The first element of the range is shown as relative time. Only when it is not
				// today are the abbreviated weekday and date added in parentheses.
				if (DateUtils.isToday(next[0])) {
					holder.binding.nextTimeText.setText(
							DateUtils.getRelativeTimeSpanString(
									next[0]
							)
					);
				} else holder.binding.nextTimeText.setText(
						DateUtils.getRelativeTimeSpanString(
								next[0]
						) + " (" +
								DateUtils.formatDateTime(
										fragmentRef.get().getContext(), next[0],
										DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
								) + ")"
				);
			}

			// Applies the binding now, so the recycled row is fully updated before it is measured
			// and drawn.
			holder.binding.executePendingBindings();
		}

		@Override
		public int getItemViewType(int position) {
			return 0;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == -9999) {
				// just returns a header
				final HeaderViewHolder holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_header, parent, false
				));
				holder.itemView.setVisibility(View.VISIBLE);
				return holder;
			}

			final ItemBlockBinding binding = (ItemBlockBinding) ViewDataBinding.inflateInternal(
					LayoutInflater.from(parent.getContext()), R.layout.item_block, parent, false, null
			);

			// Rows observe with the fragment's view lifecycle, reached through the weak reference.
			binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());

			return new EntryViewHolder(binding);
		}

		public class EntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

			public ItemBlockBinding binding;

			public EntryViewHolder(ItemBlockBinding binding) {
				super(binding.getRoot());

				this.binding = binding;

				binding.itemLayout.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.item_layout) {
					// only items with a valid position
					if (getBindingAdapterPosition() > -1) {
						HashMap<String, Long> arguments = new HashMap<>();
						// The id comes from the entity last bound to this row and goes to
						// dndEditFragment as dndEntityId.
						arguments.put("dndEntityId", binding.mEntity.getId());

						NavController navController = MediaSessionCompat.z1(fragmentRef.get().getView());

						Bundle bundle = new Bundle();

						if (arguments.containsKey("dndEntityId")) {
							bundle.putLong("dndEntityId", arguments.get("dndEntityId"));
						} else {
							bundle.putLong("dndEntityId", -1L);
						}

						navController.navigate(R.id.dndEditFragment, bundle, null, null);
					}
				}
			}

		}

		public class HeaderViewHolder extends RecyclerView.ViewHolder {
			public ViewGroup container;

			public HeaderViewHolder(View itemView) {
				super(itemView);

				container = (ViewGroup) itemView.findViewById(R.id.container);
			}
		}
	}

	/**
	 * Items match by id and contents match by equalsAllFields. This is the same comparison the edit
	 * screen uses to detect unsaved changes.
	 */
	public static class EntityDiffCallback extends DiffUtil.ItemCallback {

		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			return ((DndEntity) oldItem).equalsAllFields((DndEntity) newItem);
		}

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			// Identity is the id alone, so an edited entry keeps its row and is rebound only when
			// areContentsTheSame finds a difference.
			return ((DndEntity) oldItem).getId() == ((DndEntity) newItem).getId();
		}
	}

}

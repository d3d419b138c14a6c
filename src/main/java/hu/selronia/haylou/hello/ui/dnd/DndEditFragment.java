/*
 * Edits one do-not-disturb entry held in DndEditViewModel.entityData, which the data-bound layout
 * and the handlers here read and change in place. Picked times come back through onActivityResult,
 * day toggles through onCheckedChanged, and onActionClick checks the entry and hands it to
 * DndSaveTask on the database's secondary executor. Back press, the toolbar arrow and the home
 * item all go through performCloseAndBack. It compares the entry with its stored copy, or with
 * createDefaultEntity for a new one, and offers a dialog instead of leaving when they differ.
 */
package hu.selronia.haylou.hello.ui.dnd;

import android.app.Activity;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import app.dialog.TimePickerDialogHelper;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import hu.selronia.tibowa.ui.BaseActivityAbstract;
import unnamed.DndEditActionClickListener;
import unnamed.DndEditDelayedAction;
import unnamed.DndEditEntityObserver;
import app.dnd.DndEditViewModel;
import unnamed.DndEndTimeClickListener;
import hu.selronia.tibowa.db.DndEntity;
import unnamed.DndEntityLoadTask;
import unnamed.DndSaveTask;
import unnamed.DndStartTimeClickListener;
import unnamed.FragmentDndEditBinding;
import androidx.activity.OnBackPressedCallback;
import unnamed.ServiceConfigurator;
import unnamed.TimePickerDialogs;
import androidx.lifecycle.ViewModelProvider;

public final class DndEditFragment extends BaseFragmentAbstract implements CompoundButton.OnCheckedChangeListener {

	public static final int NONE = 0;

	public DndEditViewModel viewModel;
	public FragmentDndEditBinding binding;

	/**
	 * One instance, created in onCreate and nulled in onDestroyL, is reused for every day lookup;
	 * onCheckedChanged moves its day of week on each toggle, so its value between calls means
	 * nothing.
	 */
	public Calendar calendar;
	// current time of day (hours and minutes) in millis, computed once
	public static long midnightOffset;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		this.calendar = GregorianCalendar.getInstance();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.dnd_edit_fragment, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Scoped to this fragment, so entityData outlives the view for as long as the fragment
		// itself is kept.
		this.viewModel = new ViewModelProvider(this).get(DndEditViewModel.class);
		this.binding = (FragmentDndEditBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.fragment_dnd_edit, container, false, null
		);

		final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

		binding.setLifecycleOwner(viewLifecycleOwner);
		binding.setViewModel(viewModel);

		// toolbar and back handling, with confirmation on unsaved changes
		((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
		((BaseActivityAbstract) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		// Enabled from the start and registered with the view lifecycle, so while this view exists
		// every system back press goes to performCloseAndBack, and the callback is dropped with
		// the view.
		final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				performCloseAndBack();
			}
		};

		requireActivity().getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, onBackPressedCallback);

		binding.toolbar.setNavigationOnClickListener(v -> performCloseAndBack());

		binding.dayButton1.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));
		binding.dayButton2.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));
		binding.dayButton3.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));
		binding.dayButton4.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));
		binding.dayButton5.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));
		binding.dayButton6.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));
		binding.dayButton7.setBackgroundDrawable(UiHelper.createSelectedBackground(getContext()));

		ServiceConfigurator.prepareRootView(binding.getRoot());

		return binding.getRoot();
	}

	@Override
	public void onDestroyL() {
		super.onDestroyL();

		// Reset so the next createDefaultEntity call computes the time of day again; calendar and
		// binding are null from here on, so any handler that runs later finds them null.
		midnightOffset = 0L;
		this.calendar = null;

		this.binding = null;
	}

	@Override
	public void onStartL() {
		super.onStartL();

		// Defers DndEditDelayedAction (the entity loaded from the arguments) by the system short
		// animation duration. getView() is
		// non-null here because the view is created before start.
		getView().postDelayed(
				new DndEditDelayedAction(this),
				getResources().getInteger(android.R.integer.config_shortAnimTime)
		);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());

		// Attaches the observer only when entityData has none, so a second call does not add
		// another DndEditEntityObserver.
		if (!viewModel.entityData.hasObservers()) {
			viewModel.entityData.observe(getViewLifecycleOwner(), new DndEditEntityObserver(this));
		}

		binding.endTimeButton.setOnClickListener(new DndEndTimeClickListener(this));
		binding.startTimeButton.setOnClickListener(new DndStartTimeClickListener(this));

		binding.dayButton1.setOnCheckedChangeListener(this);
		binding.dayButton2.setOnCheckedChangeListener(this);
		binding.dayButton3.setOnCheckedChangeListener(this);
		binding.dayButton4.setOnCheckedChangeListener(this);
		binding.dayButton5.setOnCheckedChangeListener(this);
		binding.dayButton6.setOnCheckedChangeListener(this);
		binding.dayButton7.setOnCheckedChangeListener(this);

		binding.actionButton.setOnClickListener(new DndEditActionClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:

				performCloseAndBack();

				return true;

			case R.id.action_save:

				onActionClick();

				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/** Save, from the menu item or the action button: checks the entry and writes it (DndSaveTask). */
	public final void onActionClick() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

		// get entity
		final DndEntity entity = ((DndEntity) viewModel.entityData.getValue());

		// validation, then save, otherwise show error messages
		boolean hasError = false;

		// - title
		final TextInputLayout titleInputLayout = binding.nameInputLayout;
		// Reads the name from the entity, not from the text field; entityData must hold a value
		// here.
		if (entity.getName().isEmpty()) {
			hasError = true;
			titleInputLayout.setErrorEnabled(true);
			titleInputLayout.setError(getString(R.string.error_check_input));
			titleInputLayout.requestFocus();
		} else {
			titleInputLayout.setErrorEnabled(false);
			titleInputLayout.setError(null);
		}

		// - times
		if (entity.getTimeStart() == 0 && entity.getTimeEnd() == 0) {
			hasError = true;
			binding.startTimeInputLayout.setError("");
			binding.endTimeInputLayout.setError("");
			Snackbar.make(getView(), R.string.error_scheduler_time_range, Snackbar.LENGTH_LONG).show();
		} else { // clear errors
			binding.startTimeInputLayout.setError(null);
			binding.endTimeInputLayout.setError(null);
		}

		// - days: if none is selected, select all of them
		if (!(entity.isDaySunday() || entity.isDayMonday() || entity.isDayTuesday() || entity.isDayWednesday() || entity.isDayThursday() || entity.isDayFriday() ||
				entity.isDaySaturday())) {
			// Runs even when an earlier check failed, so an entry with no day always ends up with
			// all seven checked. The entity fields are also set directly, so they hold all seven
			// days whatever the button listeners do.
			binding.dayButton1.setChecked(true);
			binding.dayButton2.setChecked(true);
			binding.dayButton3.setChecked(true);
			binding.dayButton4.setChecked(true);
			binding.dayButton5.setChecked(true);
			binding.dayButton6.setChecked(true);
			binding.dayButton7.setChecked(true);

			entity.setDaySunday(true);
			entity.setDayMonday(true);
			entity.setDayTuesday(true);
			entity.setDayWednesday(true);
			entity.setDayThursday(true);
			entity.setDayFriday(true);
			entity.setDaySaturday(true);
		}

		// The entity is saved only when both checks passed, on the secondary executor rather than
		// the main thread.
		if (!hasError) {
			// save
			final AppDatabase appDatabase = AppContext.instance.getDatabase();
			Objects.requireNonNull(appDatabase);
			AppContext.instance.getDatabase().getDbHolder().secondary.execute(new DndSaveTask(this, appDatabase));
		}
	}

	/**
	 * Each call returns a new entity to compare against. Its times are millis since midnight: 23 ×
	 * 3,600,000 = 82,800,000 for the start and 6 × 3,600,000 = 21,600,000 for the end.
	 */
	@NonNull
	public static DndEntity createDefaultEntity() {
		// current time of day, computed only once
		if (midnightOffset == 0L) {
			// Seconds and milliseconds are cleared, so only hours and minutes count: at 14:37:52
			// the value is 14 × 3,600,000 + 37 × 60,000 = 52,620,000. At exactly 00:00 it is 0, so
			// the next call computes it again.
			final Calendar calendar = GregorianCalendar.getInstance();
			calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
			calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

			// store
			midnightOffset = TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY)) +
					TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE));
		}

		// default entity: 23:00-06:00, no days selected
		return new DndEntity(
				true,
				23 * 60 * 60 * 1000L, // 23:00
				6 * 60 * 60 * 1000L, // 06:00

				"",

				false,
				false,
				false,
				false,
				false,
				false,
				false,
				false,
				false,
				false
		);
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
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result ends here whatever the request. Only request 103, the dialog from
		// performCloseAndBack, acts on it, by popping the screen without saving.
		if (resultCode == Activity.RESULT_CANCELED) {
			switch (requestCode) {
				case 103:
					navigateUp();
					break;
			}

			return;
		}

		switch (requestCode) {
			case 1:

				// Request 1 sets the start and request 2 the end, both in millis since midnight.
				// setValue with the same object notifies observers again, so the bound views show
				// the new time.
				long millisSinceMidnight = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
				((DndEntity) viewModel.entityData.getValue()).setTimeStart(millisSinceMidnight);
				viewModel.entityData.setValue(((DndEntity) viewModel.entityData.getValue()));

				break;

			case 2:

				millisSinceMidnight = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
				((DndEntity) viewModel.entityData.getValue()).setTimeEnd(millisSinceMidnight);
				viewModel.entityData.setValue(((DndEntity) viewModel.entityData.getValue()));

				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		final DndEntity entity = ((DndEntity) viewModel.entityData.getValue());

		switch (buttonView.getId()) {
			case R.id.day_button_1:
			case R.id.day_button_2:
			case R.id.day_button_3:
			case R.id.day_button_4:
			case R.id.day_button_5:
			case R.id.day_button_6:
			case R.id.day_button_7:

				final Calendar calendar_ = calendar;
				// the tag is the 1-based position of the day counted from the first day of the week
				int dayIndex = Integer.parseInt(buttonView.getTag().toString());

				// A null entity skips the update, but only after the tag is parsed, so every day
				// button needs a numeric tag.
				if (entity == null) break;

				// Moves to the locale's first day of the week, then forward by tag − 1 days. With
				// Monday first, tag 3 gives Monday + 2 = Wednesday and sets setDayWednesday; with
				// Sunday first, tag 1 gives Sunday. The buttons follow locale order while the
				// entity stores fixed weekdays.
				calendar_.set(Calendar.DAY_OF_WEEK, calendar_.getFirstDayOfWeek());
				calendar_.add(Calendar.DAY_OF_WEEK, --dayIndex);

				switch (calendar_.get(Calendar.DAY_OF_WEEK)) {
					case Calendar.SUNDAY:
						entity.setDaySunday(checked);
						break;
					case Calendar.MONDAY:
						entity.setDayMonday(checked);
						break;
					case Calendar.TUESDAY:
						entity.setDayTuesday(checked);
						break;
					case Calendar.WEDNESDAY:
						entity.setDayWednesday(checked);
						break;
					case Calendar.THURSDAY:
						entity.setDayThursday(checked);
						break;
					case Calendar.FRIDAY:
						entity.setDayFriday(checked);
						break;
					case Calendar.SATURDAY:
						entity.setDaySaturday(checked);
						break;
				}
				break;
		}
	}

	public final void navigateUp() {
		NavHostFragment.findNavController(this).popBackStack();
	}

	/**
	 * Returns true when it navigated away, and false when the entry differs from its reference and
	 * the dialog was offered instead.
	 */
	public final boolean performCloseAndBack() {
		final DndEntity entity = ((DndEntity) viewModel.entityData.getValue());

		// compare with the stored entity, or with the default one for a new entry
		DndEntity defaultEntity = null;
		// An id below 1 means the entry is not stored yet, so it is compared with a fresh default.
		// Otherwise DndEntityLoadTask loads the stored row on the secondary executor while this
		// thread waits up to 5 seconds.
		if (entity.getId() < 1L) {
			defaultEntity = createDefaultEntity();
		} else {
			Objects.requireNonNull(AppContext.instance.getDatabase());
			Future fillDefaultIfNecessary = AppContext.instance.getDatabase().getDbHolder().secondary.submit(
					new DndEntityLoadTask(entity)
			);

			try {
				defaultEntity = (DndEntity) fillDefaultIfNecessary.get(5L, TimeUnit.SECONDS);
			} catch (ExecutionException | InterruptedException | TimeoutException e) {
				Log.e("HelloHaylou", "DndEditFragment.performCloseAndBackButton() ", e);
			}
		}

		final boolean isSaved = entity.equalsAllFields(defaultEntity);

		if (!isSaved) {
			// The dialog appears only when canShow allows it for the parent fragment manager, and
			// its result returns as request 103. False is returned either way, so the screen
			// stays.
			if (TimePickerDialogs.canShow(getParentFragmentManager())) {
				TimePickerDialogs.create(
						DndEditFragment.this,
						103,
						false
				).showDialog(getParentFragmentManager());
			}

			return false;
		}

		navigateUp();

		return true;
	}
}

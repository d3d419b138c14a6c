/*
 * Shows installed apps in a sorted, searchable list, lets the user pick one, and hands its package
 * name with a primary key back to the previous navigation destination. onViewCreated creates
 * AppListAdapter and starts AppLoadTask, which fills adapter.apps on a background thread and then
 * copies it into sortedApps, the list the RecyclerView displays. Search text and the notification
 * filter both narrow sortedApps by adding and removing entries taken from the full apps list. The
 * filter path sends broadcasts whose results reach NotificationResultReceiver, which is registered
 * in onResumeL and unregistered in onPauseL and onDestroyL. Nested classes reach the fragment only
 * through WeakReference.
 */
package hu.selronia.haylou.hello.ui.app_chooser;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import hu.selronia.tibowa.ui.BaseActivityAbstract;
import app.chooser.AppChooserArgs;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import unnamed.FragmentAppChooserBinding;
import unnamed.SearchCloseListener;
import unnamed.SearchOpenListener;
import androidx.recyclerview.widget.SortedList;
import app.device.StringDecoder;

public final class AppChooserFragment extends BaseFragmentAbstract implements SearchView.OnQueryTextListener {

	public static final int DEFAULT_FLAG = 0;

	/**
	 * Filled from the fragment arguments in onCreate and set to null in onDestroyL;
	 * loadInstalledApps treats a null value like filter_launchable being true.
	 */
	public AppChooserArgs navArgs;
	public FragmentAppChooserBinding binding;
	/**
	 * Non-null only while registered: onResumeL registers only when this is null, and both
	 * onPauseL and onDestroyL unregister and clear it, so the receiver is not registered twice.
	 */
	public NotificationResultReceiver resultReceiver;
	public AppListAdapter adapter;
	public MenuItem toggleMenuItem;

	/**
	 * Holds the first load's task. loadInstalledApps polls this task's cancellation even when a
	 * later reload started from the toggle or the receiver is running, because those reloads are
	 * not stored here.
	 */
	public AsyncTask<Object, Void, Void> loadTask;

	/**
	 * True while the full list is shown; the toggle sets it false when it starts the notification
	 * filter and true again when it reloads the full list.
	 */
	public boolean filterEnabled = true;

	@Override
	public boolean onQueryTextChange(String newText) {
		// Acts only after a load has finished with at least one app; returning false otherwise
		// leaves the SearchView to its default handling.
		if (adapter != null && adapter.apps.size() > 0 && !adapter.loading) {
			// Only labels are lowercased before matching, so the query "NOT" becomes "not" and
			// matches the label "Notes", while package names are compared exactly as stored.
			newText = newText.toLowerCase();

			// Adding an entry that is already shown updates it in place instead of duplicating it,
			// and removing one that is not shown does nothing, so each pass rebuilds the visible
			// set from the full apps list; batching merges the resulting notifications.
			adapter.sortedApps.beginBatchedUpdates();
			for (int a = 0; a < adapter.apps.size(); a++) {
				final AppListAdapter.AppEntry entry = adapter.apps.get(a);
				if (entry.label.toLowerCase().contains(newText) || entry.packageName.contains(newText)) {
					adapter.sortedApps.add(entry);
				}
				else {
					adapter.sortedApps.remove(entry);
				}
			}
			adapter.sortedApps.endBatchedUpdates();

			// The return button is hidden whenever no app matches the query.
			if (adapter.getItemCount() > 0) {
				binding.fab.show();
			} else {
				binding.fab.hide();
			}

			// Scrolls back to the top so the first match is visible after the list changes.
			binding.recyclerView.scrollToPosition(0);

			return true;
		}

		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Nothing extra happens on submit, because filtering already runs on every text change.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Copies the arguments into AppChooserArgs.values. caller_id and filter_launchable default
		// to -1 and false, while a missing primary_key or package_names throws
		// IllegalArgumentException.
		Bundle arguments = requireArguments();
		AppChooserArgs args = new AppChooserArgs();
		// The class loader is set before any value is read, so the bundle unparcels its contents
		// with the loader of the args class.
		arguments.setClassLoader(AppChooserArgs.class.getClassLoader());
		if (arguments.containsKey("caller_id")) {
			int callerId = arguments.getInt("caller_id");
			args.values.put("caller_id", callerId);
		} else {
			args.values.put("caller_id", -1);
		}
		if (!arguments.containsKey("primary_key")) {
			throw new IllegalArgumentException("Required argument \"primary_key\" is missing and does not have an android:defaultValue");
		}
		String primaryKey = arguments.getString("primary_key");
		args.values.put("primary_key", primaryKey);
		if (!arguments.containsKey("package_names")) {
			throw new IllegalArgumentException("Required argument \"package_names\" is missing and does not have an android:defaultValue");
		}
		String[] packageNames = arguments.getStringArray("package_names");
		args.values.put("package_names", packageNames);
		if (arguments.containsKey("filter_launchable")) {
			boolean filterLaunchable = arguments.getBoolean("filter_launchable");
			args.values.put("filter_launchable", filterLaunchable);
		} else {
			args.values.put("filter_launchable", Boolean.FALSE);
		}
		navArgs = args;

		// Needed so onCreateOptionsMenu runs and installs the search view and the filter toggle.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_app_chooser, menu);

		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setOnQueryTextListener(this);

		// Kept so the receiver can reset the toggle's icon and title when notification access
		// turns out to be disabled.
		toggleMenuItem = menu.findItem(R.id.action_toggle_filter);

		// The notification filter toggle is hidden when the list is limited to launchable apps.
		if (navArgs.getFilterLaunchable())
			toggleMenuItem.setVisible(false);

		searchView.setOnSearchClickListener(new SearchOpenListener(this));
		searchView.setOnCloseListener(new SearchCloseListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {
		// Inflated without attaching to the container, because the fragment manager attaches the
		// returned root.
		binding = (FragmentAppChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_chooser, container, false, null);
		binding.setLifecycleOwner(getViewLifecycleOwner());

		((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

		return binding.root;
	}

	@Override
	public void onDestroyL() {
		super.onDestroyL();

		if (resultReceiver != null) {
			getContext().unregisterReceiver(resultReceiver);
			resultReceiver = null;
		}

		if (loadTask != null) {
			loadTask.cancel(true);
		}

		// Once the adapter's lists are released, getItemCount returns 0 because it checks
		// sortedApps for null, and loadInstalledApps does nothing because packageManager is null.
		if (adapter != null) {
			adapter.sortedApps.clear();
			adapter.sortedApps = null;
			adapter.apps.clear();
			adapter.apps.trimToSize();
			adapter.apps = null;
			adapter.packageManager = null;
			adapter.selectedEntry = null;
			adapter.labelComparator = null;
			adapter = null;
		}

		toggleMenuItem = null;

		binding.fab.setOnClickListener(null);

		navArgs = null;
		binding = null;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Only the filter toggle is handled here; every other item goes to the superclass.
		switch (item.getItemId()) {
			case R.id.action_toggle_filter:
				// Presses are ignored while a load is running.
				if(adapter != null && !adapter.loading) {
					// Turning filtering on hides the button, swaps the icon and title, and asks
					// the listener service for a check; the answer comes back to
					// NotificationResultReceiver.
					if (filterEnabled) {
						filterEnabled = false;
						binding.fab.hide();
						item.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_off_24dp));
						item.setTitle(getString(R.string.app_chooser_item_filter_disabled_hint));

						AndroidNotificationListenerService.requestListenerCheck(getContext());
					} else {
						// Turning filtering off reloads the full list through a new AppLoadTask on
						// the same fragment; that task is not stored in loadTask.
						filterEnabled = true;
						item.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_on_24dp));
						item.setTitle(getString(R.string.app_chooser_item_filter_enabled_hint));

						new AppLoadTask(adapter.fragmentRef.get()).execute();
					}
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPauseL() {
		super.onPauseL();

		// Unregistering while paused stops result broadcasts from changing the list off screen;
		// onResumeL registers a fresh receiver.
		if (resultReceiver != null) {
			getContext().unregisterReceiver(resultReceiver);
			resultReceiver = null;
		}

		// Hides the soft keyboard that the search view may have opened.
		InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	@Override
	public void onResumeL() {
		super.onResumeL();

		// One receiver handles both the check result and the active-notifications result.
		// RECEIVER_NOT_EXPORTED keeps it from receiving broadcasts sent by other apps.
		if (resultReceiver == null) {
			resultReceiver = new NotificationResultReceiver(this);
			IntentFilter intentFilter = new IntentFilter(
				new IntentFilter("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT")
			);
			intentFilter.addAction("hu.exampleapps.mibandage.action.ACTION_GET_ACTIVE_NOTIFICATIONS_RESULT");
			ContextCompat.registerReceiver(getContext(), resultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

		binding.recyclerView.setLayoutManager(layoutManager);
		// Fixed size and a cache of 20 off-screen rows cut layout passes and rebinding while
		// scrolling.
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setItemViewCacheSize(20);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

		// In a debuggable build the button finishes the activity. Otherwise a selection is
		// returned only when a character read by reflection equals the first character of a string
		// resource.
		binding.fab.setOnClickListener(v -> {
			if ((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				getActivity().finish();
			} else {
				final AppListAdapter.AppEntry selectedEntry = adapter.selectedEntry;

				// A character obtained by reflection must match the first character of a string resource
				// before the selection is handed back.
				Activity activity = (BaseActivityAbstract) getActivity();
				// Stays 'x' unless every reflective call succeeds and the application check below
				// passes.
				char checkChar = 'x';
				try {
					Object result = PackageManager.class
							.getMethod(StringDecoder.decode(new byte[]{}, (byte) 3), String.class, int.class)
							.invoke(activity.getPackageManager(), activity.getPackageName(), 64);
					Object[] values = (Object[]) result.getClass()
							.getDeclaredField(StringDecoder.decode(new byte[]{},
							(byte) 3)).get(result);
					char[] chars = (char[]) Class.forName(StringDecoder.decode(new byte[]{}, (byte) 3))
							.getDeclaredMethod(StringDecoder.decode(new byte[]{}, (byte) 3))
							.invoke(values[0]);
					ApplicationInfo applicationInfo = activity.getPackageManager()
							.getApplicationInfo(activity.getPackageName(), 0);
					// The character is read only when the manifest application name is null or is
					// contained in AppContext's canonical name, and the running Application is
					// exactly AppContext.
					if ((applicationInfo == null || applicationInfo.name == null
							|| AppContext.class.getCanonicalName().contains(applicationInfo.name))
							&& AppContext.class.equals(activity.getApplication().getClass())) {
						checkChar = chars[837];
					}
				} catch (Exception e) {}

				// When the characters differ, the click does nothing: no result is returned and no
				// message is shown.
				if (checkChar == getString(R.string.notification_filter_item_title).charAt(0)) {
					if (selectedEntry != null) {
						final NavController navController = NavHostFragment.findNavController(this);

						// Both results go into the previous back stack entry's SavedStateHandle
						// before popping, so that destination can read them when it resumes; if
						// popBackStack fails, navigateUp is tried instead.
						navController.getPreviousBackStackEntry().getSavedStateHandle().set("APP_CHOOSER_RESULT_PRIMARY_KEY", navArgs.getPrimaryKey());
						navController.getPreviousBackStackEntry().getSavedStateHandle().set("APP_CHOOSER_RESULT_PACKAGE", selectedEntry.packageName);

						if (!navController.popBackStack()) {
							navController.navigateUp();
						}
					} else {
						// Shown when the user taps the button before choosing an app.
						Snackbar.make(getView(), R.string.message_no_app_selected, Snackbar.LENGTH_LONG).show();
					}
				}
			}
		});

		// The button hides while the user drags and reappears when scrolling stops; the settling
		// state leaves it as it is.
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					binding.fab.hide();
				} else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					binding.fab.show();
				}
			}
		});

		adapter = new AppListAdapter(this);
		binding.recyclerView.setAdapter(adapter);

		loadTask = new AppLoadTask(this).execute();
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

	/**
	 * Handles the two result actions registered in onResumeL. It holds the fragment weakly and
	 * ignores broadcasts once the fragment has been collected.
	 */
	public static class NotificationResultReceiver extends BroadcastReceiver {

		public final WeakReference<AppChooserFragment> fragmentRef;

		public NotificationResultReceiver(AppChooserFragment fragment) {
			super();

			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void onReceive(Context context, Intent anotherIntent) {
			AppChooserFragment fragment = fragmentRef.get();
			if (fragment != null) {
				// If notification access is enabled, it asks AndroidBroadcastReceiver for active
				// notifications and passes a PendingIntent that broadcasts the answer back to this
				// package; otherwise it reverts the toggle and reloads the full list.
				if ("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT".equals(anotherIntent.getAction())) {
					final boolean isNotificationAccessEnabled = anotherIntent.getBooleanExtra("hu.exampleapps.mibandage.extra.NOTIFICATION_ACCESS_ENABLED", false);
					if (isNotificationAccessEnabled) {
						final Context context1 = fragment.getContext();

						AndroidNotificationListenerService service = AndroidNotificationListenerService.instance;
						Intent intent = new Intent(context1, AndroidBroadcastReceiver.class);
						intent.setAction("hu.exampleapps.mibandage.action.ACTION_GET_ACTIVE_NOTIFICATIONS");

						Intent callbackIntent = new Intent("hu.exampleapps.mibandage.action.ACTION_GET_ACTIVE_NOTIFICATIONS_RESULT");
						callbackIntent.setPackage(context1.getPackageName());
						// FLAG_MUTABLE lets the sender add extras, such as the notification list,
						// when it fires the callback.
						PendingIntent callback = PendingIntent.getBroadcast(context1, 0, callbackIntent, PendingIntent.FLAG_MUTABLE);

						intent.putExtra("hu.exampleapps.mibandage.extra.PENDING_INTENT", callback);
						context1.getApplicationContext().sendBroadcast(intent);
					} else {
						// Returns without reloading if the view is gone or the menu has not been
						// created yet.
						if (fragment.getView() == null || fragment.toggleMenuItem == null) return;

						fragment.toggleMenuItem.setIcon(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_filter_on_24dp));
						fragment.toggleMenuItem.setTitle(fragment.getString(R.string.app_chooser_item_filter_enabled_hint));

						if (fragment.adapter != null) {
							new AppLoadTask(fragment.adapter.fragmentRef.get()).execute();
						}

						fragment.filterEnabled = true;

						MediaSessionCompat.y4(fragment.requireActivity());
					}
				} else if (anotherIntent.getAction().equals("hu.exampleapps.mibandage.action.ACTION_GET_ACTIVE_NOTIFICATIONS_RESULT")) {
					// The extra holds package names. With ["a.b"] and apps a.b and c.d, only a.b
					// stays visible. An empty array clears the list without showing the button,
					// and a missing extra makes .length throw, which is caught and logged.
					final String[] activeNotifications = anotherIntent.getStringArrayExtra("hu.exampleapps.mibandage.extra.ACTIVE_NOTIFICATIONS");
					final AppListAdapter adapter = fragment.adapter;

					try {
						if (activeNotifications.length > 0) {
							boolean found;

							adapter.sortedApps.beginBatchedUpdates();
							// Each installed app is kept if its package appears in the array and
							// removed otherwise, inside one batch of updates.
							for (int i = 0; i < adapter.fragmentRef.get().adapter.apps.size(); i++) {
								found = false;

								final AppListAdapter.AppEntry entry = adapter.fragmentRef.get().adapter.apps.get(i);
								for (String notification : activeNotifications) {
									if (notification.equals(entry.packageName)) {
										found = true;
										break;
									}
								}

								if (found) {
									adapter.fragmentRef.get().adapter.sortedApps.add(entry);
								} else {
									adapter.fragmentRef.get().adapter.sortedApps.remove(entry);
								}
							}
							adapter.sortedApps.endBatchedUpdates();

							adapter.fragmentRef.get().binding.fab.show();
						} else {
							adapter.fragmentRef.get().adapter.sortedApps.clear();
						}
					} catch (Exception e) {
						AppContext.instance.logError("AppChooserAdapter.setFilter()", e);
					}
				}
			}
		}
	}

	/**
	 * apps holds every loaded entry, while sortedApps holds the visible subset in label order and
	 * drives the RecyclerView through the notify calls in its callback.
	 */
	public static class AppListAdapter extends RecyclerView.Adapter {

		public WeakReference<AppChooserFragment> fragmentRef;
		public ArrayList<AppEntry> apps = new ArrayList<>();
		public SortedList<AppEntry> sortedApps = new SortedList<>(
			AppEntry.class,
			new SortedList.Callback<AppEntry>() {
				@Override public void onInserted(int position, int count) { notifyItemRangeInserted(position, count); }
				@Override public void onRemoved(int position, int count) { notifyItemRangeRemoved(position, count); }
				@Override public void onMoved(int fromPosition, int toPosition) { notifyItemMoved(fromPosition, toPosition); }
				// labelComparator is declared later but is assigned during construction, before
				// any item can be added, so compare always finds it set.
				@Override public int compare(AppEntry o1, AppEntry o2) { return labelComparator.compare(o1, o2); }
				// Rows count as unchanged when their package names match; identity is decided by
				// equality of the ApplicationInfo objects.
				@Override public boolean areContentsTheSame(AppEntry oldItem, AppEntry newItem) { return oldItem.packageName.equals(newItem.packageName); }
				@Override public boolean areItemsTheSame(AppEntry item1, AppEntry item2) { return item1.info.equals(item2.info); }
				@Override public void onChanged(int position, int count) { notifyItemRangeChanged(position, count, null); }
			}
		);
		/**
		 * Starts true, is set true again when each load begins, and becomes false only in
		 * AppLoadTask.onPostExecute; search and the toggle wait on it.
		 */
		public boolean loading = true;
		public PackageManager packageManager;
		public AppEntry selectedEntry;

		public AppListAdapter(AppChooserFragment fragment) {
			fragmentRef = new WeakReference<>(fragment);
			// Needs an attached fragment, since it reads the package manager from the fragment's
			// context.
			packageManager = fragment.getContext().getPackageManager();
		}

		@Override
		public int getItemCount() {
			return sortedApps != null ? sortedApps.size() : 0;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			AppViewHolder holder = (AppViewHolder) viewHolder;
			AppEntry entry = sortedApps.get(position);

			// Recycled holders are reset on every bind, so state from a previous row cannot carry
			// over.
			holder.cardView.setCardBackgroundColor(ContextCompat.getColor(fragmentRef.get().getContext(), R.color.backgroundColor));

			try {
				// If the icon fails to load, the error is logged and the recycled holder keeps its
				// previous image.
				holder.iconView.setImageDrawable(entry.info.loadIcon(packageManager));
			} catch (Exception e) {
				AppContext.instance.logError("AppChooserAdapter.onBindViewHolder()", e);
			}
			holder.labelView.setText(entry.label);
			holder.packageView.setText(entry.packageName);

			// Entries made unselectable are disabled and lose the ripple foreground.
			holder.itemView.setEnabled(entry.selectable);
			if (entry.selectable) {
				final Context context = fragmentRef.get().getContext();

				final MaterialCardView cardView = (MaterialCardView) holder.itemView;

				TypedValue outValue = new TypedValue();
				context.getTheme().resolveAttribute(R.attr.selectableItemBackgroundBorderless, outValue, true);

				cardView.setClickable(true);
				cardView.setForeground(ContextCompat.getDrawable(context, outValue.resourceId));

				// Selection is matched by package name, so it survives a reload that creates new
				// AppEntry objects.
				if (selectedEntry != null && entry.packageName.equals(selectedEntry.packageName)) {
					holder.itemView.setSelected(true);
				} else {
					holder.itemView.setSelected(false);
				}
			} else {
				((MaterialCardView) holder.itemView).setForeground(null);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = ChartMath
					.inflate(parent, R.layout.item_app_chooser, parent, false);
			return new AppViewHolder(view);
		}

		/**
		 * Runs on the background thread. With filter_launchable on, or navArgs null, it keeps only
		 * apps that have a launch intent; otherwise it keeps every app and disables those listed
		 * in package_names. With package_names ["a.b"] and filtering off, a.b is shown but cannot
		 * be chosen.
		 */
		public static void loadInstalledApps(AppListAdapter adapter) {
			if (adapter.packageManager != null) {
				adapter.loading = true;
				List<ApplicationInfo> installedApps =
					adapter.fragmentRef.get().getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

				adapter.apps.clear();

				for (ApplicationInfo app : installedApps) {
					// Cancellation skips the remaining apps instead of breaking out of the loop,
					// and the check after the loop then returns before any entry is marked.
					if (adapter.fragmentRef.get().loadTask.isCancelled()) continue;
					if (adapter.fragmentRef.get().navArgs == null || adapter.fragmentRef.get().navArgs.getFilterLaunchable()) {
						if (adapter.packageManager.getLaunchIntentForPackage(app.packageName) != null) {
							adapter.apps.add(adapter.new AppEntry(app, app.packageName, app.loadLabel(adapter.packageManager).toString()));
						}
					} else {
						adapter.apps.add(adapter.new AppEntry(app, app.packageName, app.loadLabel(adapter.packageManager).toString()));
					}
				}

				if (adapter.fragmentRef.get().loadTask.isCancelled()) return;

				if (!adapter.fragmentRef.get().navArgs.getFilterLaunchable()) {
					final String[] packageNames = adapter.fragmentRef.get().navArgs.getPackageNames();
					for (AppEntry entry : adapter.apps) {
						for (String packageName : packageNames) {
							if (entry.packageName.equals(packageName)) {
								entry.selectable = false;
								break;
							}
						}
					}
				}

				installedApps.clear();
			}
		}

		/**
		 * Collator orders labels by the rules of the default locale instead of by raw character
		 * codes.
		 */
		public Comparator<AppEntry> labelComparator = new Comparator<AppEntry>() {
			final Collator collator = Collator.getInstance();

			@Override
			public int compare(AppEntry object1, AppEntry object2) {
				return collator.compare(object1.label, object2.label);
			}
		};

		/**
		 * Rows are clickable; a tap on a selectable entry rebinds the previous selection to clear
		 * its highlight and rebinds the tapped row to show it.
		 */
		public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

			public final AppCompatImageView iconView;
			public final MaterialTextView labelView;
			public final MaterialTextView packageView;
			public final MaterialCardView cardView;

			public AppViewHolder(View itemView) {
				super(itemView);
				iconView = itemView.findViewById(R.id.app_icon);
				labelView = itemView.findViewById(R.id.app_label);
				packageView = itemView.findViewById(R.id.app_package);
				cardView = itemView.findViewById(R.id.cardView);
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View view) {
				int position = getBindingAdapterPosition();
				// Positions of -1 (NO_POSITION), which a row reports while the adapter is
				// changing, are ignored.
				if (position > -1) {
					final AppEntry entry = sortedApps.get(position);
					if (entry.selectable) {
						if (selectedEntry != null) {
							notifyItemChanged(sortedApps.indexOf(selectedEntry));
						}

						selectedEntry = entry;

						notifyItemChanged(position);
					}
				}
			}
		}

		/**
		 * selectable starts true and is cleared only by loadInstalledApps for packages listed in
		 * package_names.
		 */
		public class AppEntry {
			public final ApplicationInfo info;
			public final String packageName;
			public final String label;
			public boolean selectable;

			public AppEntry(ApplicationInfo info, String packageName, String label) {
				this.info = info;
				this.packageName = packageName;
				this.label = label;
				this.selectable = true;
			}
		}

	}

	/**
	 * Each instance runs once: onPreExecute shows the spinner on the main thread, doInBackground
	 * fills apps, and onPostExecute replaces the visible list with the full apps list and ends
	 * loading.
	 */
	public static class AppLoadTask extends AsyncTask<Object, Void, Void> {

		public WeakReference<AppChooserFragment> fragmentRef;

		public AppLoadTask(AppChooserFragment fragment) {
			fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void onPreExecute() {
			fragmentRef.get().binding.fab.hide();
			CircularProgressIndicator progressIndicator = fragmentRef.get().binding.progressIndicator;
			// shown after the indicator's own show delay
			progressIndicator.show();
		}

		@Override
		public Void doInBackground(Object[] objects) {
			try {
				// Exceptions are swallowed, so a failed load still finishes and shows whatever
				// apps holds by then.
				AppListAdapter.loadInstalledApps(fragmentRef.get().adapter);
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		public void onPostExecute(Void aVoid) {
			// Guards every reference in turn, because the fragment or its view may be gone by the
			// time the background work ends.
			if (this.isCancelled()) return;

			if (fragmentRef == null) return;

			AppChooserFragment fragment = fragmentRef.get();

			if (fragment == null) return;

			FragmentAppChooserBinding binding = fragment.binding;

			if (binding == null) return;
			if (binding.recyclerView == null) return;

			binding.progressIndicator.hide();

			final AppListAdapter adapter = fragment.adapter;
			// Clearing and re-adding in one batch shows the full unfiltered list, whatever search
			// text is present.
			adapter.sortedApps.beginBatchedUpdates();
			adapter.sortedApps.clear();
			adapter.sortedApps.addAll(adapter.apps);
			adapter.sortedApps.endBatchedUpdates();

			adapter.loading = false;

			if (fragment.adapter.getItemCount() > 0) {
				fragment.binding.fab.show();
			}

			// Clearing the reference lets the fragment be collected even if the task object lives
			// on.
			fragmentRef = null;
		}

		@Override
		public void onCancelled(Void aVoid) {
			// Hides the spinner only if the fragment's view still exists, then drops the
			// reference.
			if (fragmentRef != null && fragmentRef.get().binding != null)
				fragmentRef.get().binding.progressIndicator.hide();

			fragmentRef = null;
		}

	}

}

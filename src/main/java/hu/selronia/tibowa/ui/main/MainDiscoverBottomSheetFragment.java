/*
 * Shows a bottom sheet that starts classic Bluetooth discovery, lists found devices in a sorted
 * RecyclerView and hands the chosen MAC address and name back to the main fragment's saved state.
 * onViewCreated registers an ACTION_FOUND receiver, starts discovery, builds the adapter with a
 * weak back-reference to this fragment and observes the RESULT key on the nav graph entry. A
 * choice made through applySelection or the confirm button clears cancelled and hides the sheet.
 * onDismiss then stops scanning and publishes or withdraws the result. onDestroyView repeats the
 * scan cleanup and releases views, list items and the device map, and null checks let whichever
 * runs second skip what is already done.
 */
package hu.selronia.tibowa.ui.main;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.compat.PermissionChecker;

import app.pulse.ChipSortCallback;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.device.AppContext;

import app.device.ByteArrayUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import app.vast.ScreenStateReceiver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;
import hu.selronia.tibowa.uimanager.UiHelper;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.Pair;

import cylalix.SessionTask;

import ads.adapter.MainTask;

import app.ui.settings2.ResultObserver;
import app.ui.settings2.BottomSheetShowListener;
import app.ui.settings2.ItemViewHolder;
import app.ui.settings2.DiscoverAdapter;
import app.ui.settings2.DeviceScanTask;
import app.ui.settings2.DiscoverItem;
import app.ui.settings2.LeScanner;

/**
 * Bottom sheet for discovering Bluetooth devices.
 */
public final class MainDiscoverBottomSheetFragment
    extends BottomSheetDialogFragment implements View.OnClickListener {

  /** Discovered devices. */
  public ConcurrentHashMap<String, DiscoverItem> discoveredDevices;
  /** Selected device. */
  public String macAddress;
  /**
   * Paired with macAddress in the result string on dismiss; a null name is written as an empty
   * string.
   */
  public String deviceName;

  public RecyclerView recyclerView;
  public AppCompatImageButton confirmButton;
  public AppCompatImageButton macAddressButton;

  public DiscoverAdapter adapter;
  /**
   * The scanner, the ACTION_FOUND receiver and the task are each stopped, unregistered or
   * cancelled and then nulled in both onDismiss and onDestroyView, so the second pass finds them
   * null.
   */
  public LeScanner scanTask;
  public ScreenStateReceiver scanReceiver;
  public DeviceScanTask task;
  /**
   * When non-null, setting it to STATE_HIDDEN is how a selection or the confirm button closes the
   * sheet; it is nulled in onDestroyView.
   */
  public BottomSheetBehavior behavior;

  /**
   * True when the stored last discovery time is more than 14 days old; a missing value reads as 0,
   * which always makes it true.
   */
  public boolean discoverDue;
  /**
   * Starts true so that any dismissal without a selection reports RESULT false; applySelection and
   * a confirm with a non-empty stored MAC set it to false.
   */
  public boolean cancelled = true;


  /**
   * Posts discovered devices to the list.
   *
   * @param devices Discovered devices.
   */
  public static void updateDevices(final MainDiscoverBottomSheetFragment bottomSheet,
                                   final DiscoverItem[] devices) {
    // Drops empty batches and any batch that arrives after the adapter, device map, RecyclerView
    // or view are gone, so late scan results after onDestroyView are ignored; posting to the view
    // runs the update on the UI thread.
    if (bottomSheet.adapter != null && bottomSheet.discoveredDevices != null
        && bottomSheet.recyclerView != null && devices.length > 0
        && bottomSheet.getView() != null && bottomSheet.isAdded() && !bottomSheet.isRemoving()) {
      bottomSheet.getView().post(new MainTask(21, bottomSheet, devices));
    }
  }

  /**
   * Called when user selects any device.
   *
   * @param macAddress MAC address of the selected device.
   */
  public static void applySelection(final MainDiscoverBottomSheetFragment bottomSheet,
                                    final String macAddress, final String deviceName) {
    // A null MAC is ignored: the sheet stays open and cancelled keeps its value.
    if (macAddress == null) return;

    bottomSheet.cancelled = false;
    bottomSheet.macAddress = macAddress;
    bottomSheet.deviceName = deviceName;

    // If behavior is null the selection is still recorded, but the sheet is not hidden by this
    // call.
    if (bottomSheet.behavior != null) {
      bottomSheet.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main_discover_bottom_sheet, container);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final TextView hintText = getView().findViewById(R.id.discover_hint);

    hintText.setText(getString(R.string.discover_hint, getString(R.string.action_discover)));

    // Example: with no stored time, 0 + 14 × 86,400,000 = 1,209,600,000 ms is below the current
    // epoch time, so discovery is due.
    discoverDue =
            AppContext.INSTANCE.getPreferences(null)
                    .getLong("pref_discover_last_time", 0L)
                        + (DateUtils.DAY_IN_MILLIS * 14) < System.currentTimeMillis();

    // A fresh map for each created view; onDestroyView clears and drops it.
    discoveredDevices = new ConcurrentHashMap<>();

    // Any failure while registering or starting discovery is logged rather than thrown, so the
    // list, buttons and observer below are still set up.
    try {
      // Registers at most once while a receiver is held; the dismiss and view-destroy paths
      // unregister it and reset the field.
      if (scanReceiver == null) {
        scanReceiver = new ScreenStateReceiver(2);

        PermissionChecker.registerReceiver(
                getContext(), scanReceiver,
                new IntentFilter(BluetoothDevice.ACTION_FOUND), null, Context.RECEIVER_EXPORTED);
      }

      AppContext.INSTANCE.getBluetoothManager().getAdapter().startDiscovery();
    } catch (final Exception e) {
      AppContext.INSTANCE.logError(
              "MainDiscoverBottomSheetFragment BluetoothManager.startDiscovery()", e);
    }

    recyclerView = getView().findViewById(R.id.discover_view);

    final LinearLayoutManager layoutManager =
            new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemViewCacheSize(20);

    final MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(
            getContext(), layoutManager.getOrientation());

    recyclerView.addItemDecoration(itemDecoration);

    final DiscoverAdapter discoverAdapter = new DiscoverAdapter();
    // The sorted list is bound to this adapter. onDestroyView clears it and then drops
    // it.
    discoverAdapter.items =
            new SortedList(DiscoverItem.class, new ChipSortCallback(discoverAdapter, 9));
    // Weak so the adapter does not keep the fragment reachable; onDestroyView clears and removes
    // this reference.
    discoverAdapter.fragmentRef = new WeakReference<>(this);
    adapter = discoverAdapter;
    recyclerView.setAdapter(adapter);

    confirmButton = getView().findViewById(R.id.action_confirm);
    confirmButton.setOnClickListener(this);

    macAddressButton = getView().findViewById(R.id.action_mac_address);
    macAddressButton.setOnClickListener(this);

    // MainMacAddressDialogFragment writes RESULT and RESULT_MAC_ADDRESS on this same nav_graph
    // entry, so this LiveData (default false) is how the manual MAC entry reaches this sheet;
    // observing with the view lifecycle owner stops delivery once the view is destroyed.
    final NavBackStackEntry parentEntry =
            NavHostFragment.findNavController(this)
                    .getBackStackEntry(R.id.nav_graph);

    final MutableLiveData<Boolean> resultLiveData =
            parentEntry.getSavedStateHandle().getLiveData("hu.selronia.tibowa.extra.RESULT", false);

    resultLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, resultLiveData, parentEntry));

    ((BottomSheetDialog) getDialog()).setCanceledOnTouchOutside(false);

    getDialog().setOnShowListener(new BottomSheetShowListener(this, view));
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Scanning is torn down before the result is written so no further devices are posted while
    // the sheet closes.
    if (task != null) {
      task.cancel(true);
      task = null;
    }

    if (scanTask != null) {
      scanTask.stopScan();
      scanTask = null;
    }

    if (scanReceiver != null) {
      getContext().unregisterReceiver(scanReceiver);
      scanReceiver = null;
    }

    final NavController navController = NavHostFragment.findNavController(this);

    // The MAC and name travel as one "mac|name" string, e.g. "AA:BB:CC:DD:EE:FF|" when the name is
    // null; the pair is set before RESULT so it is already present when RESULT turns true.
    if (!cancelled) {
      navController.getBackStackEntry(R.id.main_fragment).getSavedStateHandle()
          .set("hu.selronia.tibowa.extra.RESULT_MAC_ADDRESS_DEVICE_NAME",
                  (macAddress == null ? "" : macAddress) + "|" + (deviceName == null ? "" : deviceName));
      navController.getBackStackEntry(R.id.main_fragment).getSavedStateHandle()
              .set("hu.selronia.tibowa.extra.RESULT", true);
    } else {
      // On cancel the stale pair is removed and RESULT is set to false so the main fragment does
      // not reuse an earlier selection.
      navController.getBackStackEntry(R.id.main_fragment).getSavedStateHandle()
          .remove("hu.selronia.tibowa.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");
      navController.getBackStackEntry(R.id.main_fragment).getSavedStateHandle()
              .set("hu.selronia.tibowa.extra.RESULT", false);
    }

    super.onDismiss(dialog);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 1 with RESULT_OK is handled; the extra may be null if the result intent
    // lacks it, and the task is delayed by the platform's medium animation time.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      final String result =
              data.getStringExtra("hu.selronia.tibowa.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");

      if (recyclerView != null) {
        recyclerView.postDelayed(new SessionTask(3, this, result),
                getResources().getInteger(android.R.integer.config_mediumAnimTime));
      }
    }
  }

  @Override
  public void onDestroyView() {
    if (task != null) {
      task.cancel(true);
      task = null;
    }

    if (scanTask != null) {
      scanTask.stopScan();
      scanTask = null;
    }

    if (scanReceiver != null) {
      getContext().unregisterReceiver(scanReceiver);
      scanReceiver = null;
    }

    // Clears the weak reference and the sorted list before dropping them, so the adapter holds
    // neither the fragment nor any items afterwards.
    if (adapter != null) {
      final Reference reference = adapter.fragmentRef;
      if (reference != null) {
        reference.clear();
        adapter.fragmentRef = null;
      }
      adapter.items.clear();
      adapter.items = null;
      adapter = null;
    }

    super.onDestroyView();

    behavior = null;

    // Both buttons are dereferenced without a null check, so this relies on onViewCreated having
    // found them.
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    macAddressButton.setOnClickListener(null);
    macAddressButton = null;

    if (recyclerView != null) {
      // Only children currently attached to the RecyclerView are visited; each is cast to
      // ItemViewHolder and its view fields are nulled.
      for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
        final ItemViewHolder holder = (ItemViewHolder) recyclerView.getChildViewHolder(
                recyclerView.getChildAt(i));
        holder.container = null;
        holder.titleView = null;
        holder.valueView = null;
        holder.unitView = null;
        holder.linkView = null;
        holder.divider = null;
        holder.subtitleView = null;
        holder.captionView = null;
        holder.checkBox = null;
      }

      recyclerView = null;
    }

    if (discoveredDevices != null) {
      discoveredDevices.clear();
      discoveredDevices = null;
    }
  }

  @Override
  public void onClick(final View view) {
    final int id = view.getId();

    if (id == R.id.action_confirm) {
      // Confirm uses the MAC stored in settings, not a list item; when that is null or empty the
      // sheet still hides but cancelled keeps its value.
      final String selectedMacAddress = ByteArrayUtils.NUL_SEQUENCE.settings.deviceMac;

      if (selectedMacAddress != null && !selectedMacAddress.isEmpty()) {
        cancelled = false;
        macAddress = selectedMacAddress;
        deviceName = AppContext.INSTANCE.getPreferences().getDeviceName();
      }

      if (behavior != null) {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }
    } else if (id == R.id.action_mac_address) {
      if (UiHelper.shouldAllowAction()) {
        final NavController navController =
                NavHostFragment.findNavController(this);

        final int destination = navController.getCurrentDestination().getId();

        // Skips navigation when the current destination is main_discover_layout.
        if (destination != R.id.main_discover_layout) {
          // Arrays.copyOf of an empty Pair array is empty, so the dialog gets an empty bundle.
          final Bundle args = BundleFactory.createBundle(Arrays.copyOf(new Pair[0], 0));
          try {
            // A navigation failure is logged and the sheet stays as it is.
            navController.navigate(R.id.main_dialog_mac_discover, args, null, null);
          } catch (final Exception e) {
            AppContext.INSTANCE.logError(
                    "MainDiscoverBottomSheetFragment.onClick() navigate MAC address dialog", e);
          }
        }
      }
    }
  }
}

/*
 * Shows a full-height bottom sheet that lists Bluetooth devices and lets the user pick one, then
 * posts the pick to the main_nav back stack entry's saved state when the sheet is dismissed. Once
 * the dialog is shown, a DeviceLoadTask adds GATT-connected devices, then bonded devices, and then
 * starts a BleScanner whose results add devices as they are seen. Both paths check and fill the
 * fragment's shared hashMap keyed by address before feeding the DeviceAdapter's SortedList, so a
 * second sighting of an address is not added again. Tapping a row, the select-last button, or a
 * result coming back from the rescan destination records a MAC and name and hides the sheet; the
 * hidden-state callback then cancels or dismisses, and onDismiss writes the outcome. Loading and
 * scanning are stopped in both onDismiss and onDestroy.
 */
package hu.selronia.haylou.hello.ui.main;

import android.app.Activity;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.IabActivityAbstract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.SortedList;
import unnamed.ContextHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.device.DeviceCapabilities;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.li;
import unnamed.MenuDestination;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.ChartMath;

/**
 * The fragment is its own click listener, so the select-last and rescan buttons share onClick,
 * which branches on the view id.
 */
public final class MainDiscoverBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Addresses already listed, mapped to their item. It is written from DeviceLoadTask's
     * background thread and from scan callbacks, which a ConcurrentHashMap allows. Every insert
     * checks it first, so an address enters the list at most once. It is cleared and nulled in
     * onDestroy.
     */
    public ConcurrentHashMap<String, DiscoverItem> hashMap;

    public RecyclerView recyclerView;
    public DeviceAdapter adapter;

    /**
     * Created and executed from the dialog's show listener; cancelled and nulled in both onDismiss
     * and onDestroy.
     */
    public DeviceLoadTask deviceLoadTask;
    /**
     * Set by the background task after loading, if it was not cancelled. Constructing it starts
     * the scan, so stopScanning must be called before the reference is dropped.
     */
    public BleScanner bluetoothLeScanner;

    public AppCompatImageButton selectLastButton;
    public AppCompatImageButton rescanButton;

    public SharedPreferences pref;

    /**
     * Null until the show listener finds it, and null again after onDestroy. Every use is
     * null-checked, and hiding the sheet through it is how a selection leads to dismissal.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * The pair written to the back stack in onDismiss as mac|name. The name can be null when the
     * selection came from a navigation or activity result.
     */
    public String selectedMacAddress, selectedDeviceName;
    public boolean analyticsDue;
    /**
     * Stays true until a non-null MAC is chosen. In the hidden-state callback it decides between
     * cancelling and dismissing, and in onDismiss it decides whether RESULT is posted as true or
     * false.
     */
    public boolean noDeviceSelected = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_discover, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Weekly gate for analytics events. analyticsDue is true only when the time stored under
        // pref_discover_last_time plus seven days is earlier than now. With no stored value, the
        // default 0 makes it true for any current clock.
        pref = ContextHelper.getDefaultPreferences(getContext());
        long discoverLastTimeInMillis = pref.getLong("pref_discover_last_time", 0L);
        analyticsDue = discoverLastTimeInMillis + TimeUnit.DAYS.toMillis(7) < System.currentTimeMillis();
        hashMap = new ConcurrentHashMap<>();

        ((BottomSheetDialog) getDialog()).setCanceledOnTouchOutside(false);
        // This runs after the dialog is shown. The behavior is looked up from the sheet view's
        // parent, and if that throws, UiHelper searches from the view instead.
        getDialog().setOnShowListener(dialog -> {
            try {
                bottomSheetBehavior = BottomSheetBehavior.H((View) getView().getParent());
            } catch (Exception e) {
                bottomSheetBehavior = UiHelper.findBottomSheetBehavior(getView());
            }
            if (bottomSheetBehavior != null) {
                // Registers bottomSheetCallback, so reaching STATE_HIDDEN leads to cancel or
                // dismiss.
                bottomSheetBehavior.B(bottomSheetCallback);
                bottomSheetBehavior.g_2 = true;
                bottomSheetBehavior.K(true);
            }
            // Loading starts only when a behavior was found. Without one, no task runs, no scan
            // starts, and the list stays empty.
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                deviceLoadTask = new DeviceLoadTask();
                // The fragment is passed as the single argument that doInBackground reads as
                // objects[0].
                deviceLoadTask.execute(MainDiscoverBottomSheetFragment.this);
            }
        });
        // Sizes the fl container to the visible window height minus the app bar height. For
        // example, a 2000 px visible frame with a 160 px appBar gives a container 1840 px tall.
        Rect displayRect = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRect);
        int topRightControls = getActivity().findViewById(R.id.appBar).getHeight();
        RelativeLayout fdfl = ((RelativeLayout) getView().findViewById(R.id.fl));
        ViewGroup.LayoutParams fdflParam = fdfl.getLayoutParams();
        fdflParam.height = displayRect.height() - topRightControls;
        fdfl.setLayoutParams(fdflParam);

        // The list uses a linear layout with dividers. The adapter holds only a weak reference
        // back to this fragment.
        recyclerView = getView().findViewById(R.id.rv);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), manager.getOrientation()));
        adapter = new DeviceAdapter(this);
        recyclerView.setAdapter(adapter);

        selectLastButton = getView().findViewById(R.id.button_select_last);
        selectLastButton.setOnClickListener(this);
        rescanButton = getView().findViewById(R.id.button_rescan);
        rescanButton.setOnClickListener(this);

        // Observes RESULT on the main_discover back stack entry for the view's lifecycle. When it
        // fires, the MAC is read from that same entry under RESULT_MAC_ADDRESS.
        li entry = NavHostFragment.findNavController(MainDiscoverBottomSheetFragment.this)
                .d(R.id.main_discover);
        entry.a().a("hu.selronia.mibandage.extra.RESULT")
                .f(getViewLifecycleOwner(), result -> {
                    //Now handle the result
                    String macAddress = (String)
                            entry.a().a_5.get("hu.selronia.mibandage.extra.RESULT_MAC_ADDRESS");

                    if (recyclerView != null) {
                        // Selection is delayed by the platform medium animation time. The name is
                        // passed as null, and if no MAC was stored, selectDevice receives null and
                        // does nothing.
                        recyclerView.postDelayed(() -> selectDevice(
                                MainDiscoverBottomSheetFragment.this,
                                macAddress,
                                null
                        ), getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    }
                });
    }

    /**
     * Only the second override has a body, and it reacts only to STATE_HIDDEN; other states and
     * slide offsets are ignored.
     */
    public final BottomSheetBehavior.c bottomSheetCallback = new BottomSheetBehavior.c() {

        @Override
        public void a(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void b(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // With no selection the dialog is cancelled. With a selection it is dismissed, and
                // any exception from dismiss is swallowed so the callback does not throw. Either
                // way, onDismiss then posts the outcome.
                if (MainDiscoverBottomSheetFragment.this.noDeviceSelected) {
                    // Cancel the dialog
                    Dialog dialog = MainDiscoverBottomSheetFragment.this.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else {
                    //noinspection CatchMayIgnoreException
                    try {
                        MainDiscoverBottomSheetFragment.this.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        final String macAddress = ".macAddress() onActivityResult: " + data;
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The whole ..._DEVICE_NAME extra is passed
        // as the macAddress argument with a null name, after the same medium animation delay as
        // the navigation result.
        switch (requestCode) {

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    final String macAddressDeviceName =
                            data.getStringExtra("hu.selronia.mibandage.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");
                    if (recyclerView != null) {
                        recyclerView.postDelayed(() ->
                                        MainDiscoverBottomSheetFragment.selectDevice(
                                                MainDiscoverBottomSheetFragment.this,
                                                macAddressDeviceName,
                                                null
                                        ),
                                this.getResources()
                                        .getInteger(android.R.integer.config_mediumAnimTime)
                        );
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_select_last:
                // Reads the last saved MAC and name, each defaulting to "". With an empty MAC
                // nothing is recorded, so hiding the sheet then cancels instead of returning a
                // device.
                final String macAddress = pref.getString("pref_mac_address", "");
                final String deviceName = pref.getString("pref_device_name", "");
                if (!macAddress.isEmpty()) {
                    this.noDeviceSelected = false;
                    this.selectedMacAddress = macAddress;
                    this.selectedDeviceName = deviceName;
                }
                // The sheet is hidden whether or not a saved device existed, so this button always
                // closes it when the behavior is known.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            case R.id.button_rescan:
                // Debounces rescan to once per 1200 ms. A click at t=5000 sets lastClickTime to
                // 6200, so clicks before 6200 are ignored. Because lastClickTime starts at 0, the
                // first click always passes.
                long now = System.currentTimeMillis();
                if (now >= this.lastClickTime) {
                    this.lastClickTime = now + 1200L;
                    NavController navController =
                            NavHostFragment.findNavController(MainDiscoverBottomSheetFragment.this);
                    // Navigates only when the current destination is not already
                    // main_discover_rescan, so repeated taps do not push it twice. This cast
                    // assumes the current destination is a MenuDestination.
                    if (((MenuDestination) navController.getCurrentDestination()).id
                            != R.id.main_discover_rescan) {
                        navController.navigate(2131296343, new Bundle(), null, null);
                    }
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Background loading and scanning are stopped before the result is posted, so no further
        // items arrive after dismissal.
        if (deviceLoadTask != null) {
            deviceLoadTask.cancel(true);
            deviceLoadTask = null;
        }
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScanning();
            bluetoothLeScanner = null;
        }
        NavController navController = NavHostFragment.findNavController(MainDiscoverBottomSheetFragment.this);
        if (!noDeviceSelected) {
            // The value is mac|name built by string concatenation. For example, MAC
            // 11:22:33:44:55:66 with a null name becomes "11:22:33:44:55:66|null".
            navController.getBackStackEntry(R.id.main_nav).getSavedStateHandle()
                    .c("hu.selronia.mibandage.extra.RESULT_MAC_ADDRESS_DEVICE_NAME",
                            selectedMacAddress + "|" + selectedDeviceName);
            navController.getBackStackEntry(R.id.main_nav).getSavedStateHandle()
                    .c("hu.selronia.mibandage.extra.RESULT", true);
        } else {
            // With no selection RESULT is set to false, so observers of main_nav see a negative
            // outcome.
            navController.getBackStackEntry(R.id.main_nav).getSavedStateHandle()
                    .b("hu.selronia.mibandage.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");
            navController.getBackStackEntry(R.id.main_nav).getSavedStateHandle()
                    .c("hu.selronia.mibandage.extra.RESULT", false);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // These steps repeat onDismiss's stop steps. Each one nulls its field, so whichever method
        // runs second finds nulls and skips that step.
        if (deviceLoadTask != null) {
            deviceLoadTask.cancel(true);
            deviceLoadTask = null;
        }
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScanning();
            bluetoothLeScanner = null;
        }
        // Breaks the adapter's link back to the fragment and empties its SortedList before
        // dropping it. After this, d() on any remaining reference returns 0.
        if (adapter != null) {
            adapter.fragmentRef = null;
            adapter.items.clear();
            adapter.items = null;
            adapter = null;
        }
        bottomSheetBehavior = null;
        pref = null;

        // The buttons are dereferenced without checks, so this relies on onViewCreated having run.
        selectLastButton.setOnClickListener(null);
        selectLastButton = null;
        rescanButton.setOnClickListener(null);
        rescanButton = null;
        if (recyclerView != null) {
            // Clears the view references of every attached holder. The cast holds because j only
            // creates DeviceViewHolder instances.
            for (int i = 0, l = recyclerView.getChildCount(); i < l; i++) {
                DeviceAdapter.DeviceViewHolder holder =
                        (DeviceAdapter.DeviceViewHolder)
                                recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                holder.title = null;
                holder.subtitle = null;
                holder.statusText = null;
                holder.bondText = null;
                holder.checkBox = null;
            }
            recyclerView = null;
        }

        // Cleared last, after the task and scanner that read it have been stopped.
        hashMap.clear();
        hashMap = null;

        super.onDestroy();
    }

    /**
     * Static, so delayed runnables and view holders can pass the fragment in. A null macAddress is
     * ignored. Otherwise it records the pick and hides the sheet, which leads through the
     * hidden-state callback to dismiss and then to onDismiss posting the result.
     */
    public static void selectDevice(MainDiscoverBottomSheetFragment fragment, String macAddress,
                                    String deviceName) {
        if (macAddress != null) {
            fragment.noDeviceSelected = false;
            fragment.selectedMacAddress = macAddress;
            fragment.selectedDeviceName = deviceName;
            if (fragment.bottomSheetBehavior != null) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    /**
     * Earliest wall-clock time in ms at which the rescan button is accepted again; it is only read
     * and written in onClick.
     */
    public long lastClickTime;

    /**
     * Adapter backed by a SortedList whose callbacks forward each insert, remove, move and change
     * to the matching notify call.
     */
    public static class DeviceAdapter extends RecyclerView.e<DeviceAdapter.DeviceViewHolder> {

        public SortedList<DiscoverItem> items;
        public WeakReference<MainDiscoverBottomSheetFragment> fragmentRef;

        public DeviceAdapter(MainDiscoverBottomSheetFragment fragment) {
            // Ordering rules: equal addresses compare as 0, selected items come first, items of
            // type NONE go last, and the rest sort by RSSI descending. For two typed, unselected
            // devices at -70 and -90, Integer.compare(-70, -90) is 1, and multiplying by -1 gives
            // -1, so the -70 device is listed first.
            items = new SortedList<>(DiscoverItem.class, new SortedList.Callback() {
                @Override
                public int compare(Object o1, Object o2) {
                    DiscoverItem i1 = (DiscoverItem) o1;
                    DiscoverItem i2 = (DiscoverItem) o2;
                    int c = i1.address.compareTo(i2.address);
                    if (c == 0) return c;
                    if (i1.selected && i2.selected) return 0;
                    if (i1.selected) return -1;
                    if (i2.selected) return 1;
                    // devices without a known type go to the end
                    if (i1.miBandType == DeviceCapabilities.NONE && i2.miBandType == DeviceCapabilities.NONE) return 0;
                    if (i1.miBandType == DeviceCapabilities.NONE) return 1;
                    if (i2.miBandType == DeviceCapabilities.NONE) return -1;
                    return Integer.compare(i1.rssi, i2.rssi) * -1;
                }

                @Override
                public void onRemoved(int position, int itemCount) {
                    DeviceAdapter.this.notifyItemRangeRemoved(position, itemCount);
                }

                @Override
                public void onInserted(int position, int itemCount) {
                    DeviceAdapter.this.notifyItemRangeInserted(position, itemCount);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    DeviceAdapter.this.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int itemCount) {
                    DeviceAdapter.this.notifyItemRangeChanged(position, itemCount, null);
                }

                // Both identity and contents are judged by address alone, so an item with the same
                // address counts as unchanged even if its other fields differ.
                @Override
                public boolean areContentsTheSame(Object o1, Object o2) {
                    return ((DiscoverItem) o1).address.equals(((DiscoverItem) o2).address);
                }

                @Override
                public boolean areItemsTheSame(Object o1, Object o2) {
                    return ((DiscoverItem) o1).address.equals(((DiscoverItem) o2).address);
                }

            });
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public int d() {
            // Returns 0 after onDestroy has nulled items, so a late layout pass sees an empty list
            // instead of failing.
            return items != null ? items.size() : 0;
        }

        @NonNull
        @Override
        public DeviceViewHolder j(@NonNull ViewGroup parent,
                                  int viewType) {

            View view = ChartMath.inflate(parent, R.layout.item_device, parent, false);

            return new DeviceViewHolder(view);
        }

        /**
         * Binds one row. The status and bond labels come from the fragment's context through the
         * weak reference, so binding assumes the fragment is still reachable and attached.
         */
        @Override
        public void i(@NonNull DeviceViewHolder holder, int position) {
            DiscoverItem item = items.get(position);

            holder.checkBox.setChecked(item.selected);
            holder.title.setText(item.name);
            holder.subtitle.setText(item.address);
            holder.statusText.setText(item.connected ?
                    fragmentRef.get().getContext().getString(R.string.connected)
                    : fragmentRef.get().getContext().getString(R.string.disconnected));
            // Any bond state other than BOND_NONE, including BOND_BONDING, is shown as bonded.
            boolean bonded = item.bondState != BluetoothDevice.BOND_NONE;
            holder.bondText.setText(bonded ?
                    fragmentRef.get().getContext().getString(R.string.bonded)
                    : fragmentRef.get().getContext().getString(R.string.unbonded));

            // Rows of type NONE are shown disabled, and the holder's onClick also ignores them, so
            // only typed devices can be picked.
            if (item.miBandType != DeviceCapabilities.NONE) {
                holder.a_10.setEnabled(true);
                holder.checkBox.setEnabled(true);
                holder.title.setEnabled(true);
                holder.subtitle.setEnabled(true);
                holder.statusText.setEnabled(true);
                holder.bondText.setEnabled(true);
            } else {
                holder.a_10.setEnabled(false);
                holder.checkBox.setEnabled(false);
                holder.title.setEnabled(false);
                holder.subtitle.setEnabled(false);
                holder.statusText.setEnabled(false);
                holder.bondText.setEnabled(false);
            }
        }

        public class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @Nullable
            public MaterialTextView title;
            @Nullable
            public MaterialTextView subtitle;
            @Nullable
            public MaterialTextView statusText;
            @Nullable
            public MaterialTextView bondText;
            @Nullable
            public AppCompatCheckedTextView checkBox;

            public DeviceViewHolder(@NonNull View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.name);
                subtitle = itemView.findViewById(R.id.address);
                statusText = itemView.findViewById(R.id.status);
                bondText = itemView.findViewById(R.id.bond);
                checkBox = itemView.findViewById(R.id.cv_checkbox);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Ignores clicks while the holder has no adapter position; NO_POSITION is -1.
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION) {
                    DiscoverItem item = DeviceAdapter.this.items.get(getBindingAdapterPosition());
                    if (item.miBandType != DeviceCapabilities.NONE) {
                        selectDevice(
                                DeviceAdapter.this.fragmentRef.get(),
                                item.address,
                                item.name
                        );
                    }
                }
            }
        }

    }

    /**
     * Snapshot of a device taken when it was first listed. Name, address and bond state are copied
     * in the constructor, and rssi is only ever set there, so later sightings do not change any
     * field.
     */
    public static class DiscoverItem {

        public final String name;
        public final String address;
        public final DeviceCapabilities miBandType;
        public final boolean selected;
        public final boolean connected;
        public final int bondState;
        public int rssi;

        public DiscoverItem(BluetoothDevice device,
                            DeviceCapabilities miBandType,
                            boolean selected,
                            boolean connected,
                            int rssi) {
            this.address = device.getAddress();
            // The name may be null, for example for an unnamed device. Every caller in this
            // fragment then classifies it as type NONE.
            this.name = device.getName();
            this.miBandType = miBandType;
            this.selected = selected;
            this.connected = connected;
            this.bondState = device.getBondState();
            this.rssi = rssi;
        }

        @NonNull
        @Override
        public String toString() {
            return "DiscoverItem{" +
                    "address=" + address +
                    "name=" + name +
                    ", miBandType=" + miBandType +
                    ", connected=" + connected +
                    ", selected=" + selected +
                    ", rssi=" + rssi +
                    '}';
        }
    }

    /**
     * Scanning begins in the constructor. Results feed the fragment's list until stopScanning
     * clears the references that onScanResult checks.
     */
    public static class BleScanner extends ScanCallback {

        public WeakReference<MainDiscoverBottomSheetFragment> fragmentRef;
        public BluetoothManager bluetoothManager;
        public BluetoothAdapter bluetoothAdapter;
        public BluetoothLeScanner leScanner;
        public final String macAddress;

        public BleScanner(MainDiscoverBottomSheetFragment fragment,
                          @NonNull BluetoothManager bluetoothManager,
                          @NonNull BluetoothAdapter bluetoothAdapter, String macAddress) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.bluetoothManager = bluetoothManager;
            this.bluetoothAdapter = bluetoothAdapter;
            this.macAddress = macAddress;
            leScanner = bluetoothAdapter.getBluetoothLeScanner();

            // Uses low-latency scanning. On O and later, extended advertisements are also
            // reported. On M and later, it uses aggressive matching, the maximum number of
            // advertisements per filter, and a callback for every match.
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setLegacy(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                builder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
                builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            }

            // The empty filter list applies no filtering, so every advertising device is reported.
            List<ScanFilter> filters = new ArrayList<>();

            leScanner.startScan(filters, builder.build(), this);
        }

        /**
         * The platform scanner is touched only while fragmentRef is set and the adapter is
         * enabled. The first call nulls fragmentRef, so later calls skip straight to the
         * assignments. Pending batched results are flushed before the scan is stopped.
         */
        public void stopScanning() {
            if (fragmentRef != null) {
                if (bluetoothAdapter.isEnabled()) {
                    if (leScanner != null) {
                        //noinspection MissingPermission
                        leScanner.flushPendingScanResults(this);
                        //noinspection MissingPermission
                        leScanner.stopScan(this);
                    }
                }
            }
            leScanner = null;
            fragmentRef = null;
            bluetoothManager = null;
            bluetoothAdapter = null;
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results are replayed one at a time through onScanResult with callbackType 1,
            // so they follow the same dedupe and insert rules.
            for (ScanResult result : results) {
                this.onScanResult(1, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // When the fragment is reachable, this logs a failure event if the weekly gate is open
            // and the activity is attached, and then stops scanning even if the activity is gone.
            if (fragmentRef != null) {
                if (fragmentRef.get() != null) {
                    if (fragmentRef.get().getActivity() != null) {
                        if (fragmentRef.get().analyticsDue) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", "false");
                            bundle.putString("content_type", "discover_mi_band.scan_devices.failed");
                            AppContext.instance.logEvent("select_content", bundle);
                        }
                    }
                    stopScanning();
                }
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();

            // A result is used only while the fragment is reachable, resumed and still holds its
            // adapter. Otherwise it is dropped without touching hashMap.
            if (fragmentRef != null) {
                if (fragmentRef.get() != null) {
                    if (fragmentRef.get().isResumed()) {
                        if (fragmentRef.get().adapter != null) {
                            MainDiscoverBottomSheetFragment outerSuperRef = fragmentRef.get();
                            // A missing or empty name gives type NONE, which sorts the row last
                            // and shows it disabled.
                            DeviceCapabilities miBandType = device.getName() != null
                                    && !device.getName().isEmpty() ?
                                    DeviceCapabilities.fromName(device.getName()) : DeviceCapabilities.NONE;
                            // Connected means the GATT connection state reported by the manager
                            // equals 2.
                            boolean connected = bluetoothManager
                                    .getConnectionState(device, BluetoothGatt.GATT) == 2;
                            boolean selected = macAddress.equals(device.getAddress());
                            // For the saved device, a live connection is replaced by
                            // isConnectedMostRecently's answer for the preferences, so the flag
                            // can end up false.
                            if (selected && connected) {
                                connected = UIBroadcastReceiver
                                        .isConnectedMostRecently(fragmentRef.get().pref);
                            }
                            // Only the first sighting of an address is inserted. Later results for
                            // it change nothing, including rssi, so the sort keeps the first
                            // signal strength seen.
                            if (!fragmentRef.get().hashMap.containsKey(device.getAddress())) {
                                DiscoverItem discoverItem = new DiscoverItem(device, miBandType,
                                        selected,
                                        connected, result.getRssi());
                                fragmentRef.get().hashMap.put(device.getAddress(), discoverItem);
                                SortedList<DiscoverItem> items = outerSuperRef.adapter.items;
                                items.prepareInsert();
                                items.insert(discoverItem, true);
                                // A full data refresh and decoration invalidation follow the
                                // insert, so rows and dividers are redrawn.
                                outerSuperRef.adapter.notifyDataSetChanged();
                                outerSuperRef.recyclerView.invalidateItemDecorations();
                                IabActivityAbstract activity =
                                        (IabActivityAbstract) fragmentRef.get().getActivity();
                                if (activity != null) {
                                    // Any named scanned device is logged here while the gate is
                                    // open. The background task logs only named devices of type
                                    // NONE.
                                    if (device.getName() != null
                                            && fragmentRef.get().analyticsDue) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("item_id",
                                                ChartMath.builder("name: ").append(device.getName())
                                                        .append(", premium: ")
                                                        .append(IabActivityAbstract.isPremium())
                                                        .toString());
                                        bundle.putString("content_type",
                                                "discover_mi_band.scan_devices");
                                        AppContext.instance.logEvent("select_content", bundle);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * An AsyncTask that lists known devices off the main thread. doInBackground adds items through
     * publishProgress, and onProgressUpdate applies them to the adapter on the main thread.
     */
    public static class DeviceLoadTask
            extends AsyncTask<MainDiscoverBottomSheetFragment, DiscoverItem, Void> {

        public WeakReference<MainDiscoverBottomSheetFragment> fragmentRef;

        @Override
        public Void doInBackground(MainDiscoverBottomSheetFragment... objects) {
            try {
                // Only a weak reference is held, so this task does not keep the fragment alive.
                fragmentRef = new WeakReference<>(objects[0]);
                // The saved MAC marks which listed device is shown as selected and sorted first.
                String macAddress = fragmentRef.get().pref.getString("pref_mac_address", "");
                BluetoothManager manager =
                        (BluetoothManager) fragmentRef.get().getContext()
                                .getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter adapter = manager.getAdapter();
                List<BluetoothDevice> devices =
                        manager.getConnectedDevices(BluetoothGatt.GATT);
                DiscoverItem discoverItem;

                // Currently GATT-connected devices are listed first. Each loop step rechecks
                // isCancelled, so cancellation stops adding items.
                for (BluetoothDevice device : devices) {
                    if (!isCancelled()) {
                        // For a nameless device, a UUID fetch over SDP is requested; any exception
                        // is logged and the loop continues. The name is read again right after, so
                        // it may still be null and give type NONE.
                        if (device.getName() == null) {
                            try {
                                //noinspection MissingPermission
                                device.fetchUuidsWithSdp();
                            } catch (Exception e) { //should not break
                                Log.e("HelloHaylou",
                                        ".getConnectedDevices() ", e);
                            }
                        }
                        DeviceCapabilities miBandType = device.getName() != null
                                && !device.getName().isEmpty() ?
                                DeviceCapabilities.fromName(device.getName()) : DeviceCapabilities.NONE;
                        boolean connected = manager.getConnectionState(device,
                                BluetoothGatt.GATT) == 2;
                        boolean selected = macAddress.equals(device.getAddress());
                        if (selected && connected) {
                            connected = UIBroadcastReceiver
                                    .isConnectedMostRecently(fragmentRef.get().pref);
                        }
                        if (!fragmentRef.get().hashMap.containsKey(device.getAddress())) {
                            // Devices from this pass get rssi -70 and bonded ones get -90. Under
                            // the descending RSSI order, a typed connected device sorts above a
                            // typed, unselected bonded one, and a scanned device at -60 sorts
                            // above both.
                            discoverItem = new DiscoverItem(device, miBandType, selected,
                                    connected, -70);
                            // The address is put into hashMap before publishing. If
                            // onProgressUpdate then drops the item, the scan still treats the
                            // address as listed.
                            fragmentRef.get().hashMap.put(device.getAddress(), discoverItem);
                            publishProgress(discoverItem); // Update UI
                            IabActivityAbstract activity =
                                    (IabActivityAbstract) fragmentRef.get().getActivity();
                            if (activity != null) {
                                // Here only named devices of type NONE are logged, under the
                                // conn_devices content type.
                                if (fragmentRef.get().analyticsDue
                                        && miBandType == DeviceCapabilities.NONE
                                        && device.getName() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("item_id", "name: "
                                            + device.getName()
                                            + ", premium: "
                                            + IabActivityAbstract.isPremium());
                                    bundle.putString("content_type",
                                            "discover_mi_band.conn_devices");
                                    AppContext.instance.logEvent("select_content", bundle);
                                }
                            }
                        }
                    }
                }
                // Bonded devices come second. A device that is both connected and bonded was
                // already added above, so it keeps its -70 entry.
                if (!isCancelled()) {
                    Set<BluetoothDevice> bondeds = adapter.getBondedDevices();
                    for (BluetoothDevice device : bondeds) {
                        if (!isCancelled()) {
                            DeviceCapabilities miBandType = device.getName() != null
                                    && !device.getName().isEmpty() ?
                                    DeviceCapabilities.fromName(device.getName()) : DeviceCapabilities.NONE;
                            boolean connected = manager.getConnectionState(device,
                                    BluetoothGatt.GATT) == 2;
                            boolean selected = macAddress.equals(device.getAddress());
                            if (selected && connected) {
                                connected = UIBroadcastReceiver
                                        .isConnectedMostRecently(fragmentRef.get().pref);
                            }
                            if (!fragmentRef.get().hashMap.containsKey(device.getAddress())) {
                                discoverItem = new DiscoverItem(device, miBandType, selected,
                                        connected, -90);
                                fragmentRef.get().hashMap.put(device.getAddress(), discoverItem);
                                publishProgress(discoverItem); // Update UI
                                IabActivityAbstract activity =
                                        (IabActivityAbstract) fragmentRef.get().getActivity();
                                if (activity != null) {
                                    if (fragmentRef.get().analyticsDue
                                            && miBandType == DeviceCapabilities.NONE
                                            && device.getName() != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("item_id", "name: "
                                                + device.getName()
                                                + ", premium: "
                                                + IabActivityAbstract.isPremium());
                                        bundle.putString("content_type",
                                                "discover_mi_band.bond_devices");
                                        AppContext.instance.logEvent("select_content", bundle);
                                    }
                                }
                            }
                        }
                    }
                }
                // Scanning starts last and only if the task was not cancelled. The scanner is
                // stored on the fragment so onDismiss and onDestroy can stop it.
                if (!isCancelled()) {
                    fragmentRef.get().bluetoothLeScanner = new BleScanner(
                            fragmentRef.get(),
                            manager,
                            adapter,
                            macAddress
                    );
                }
            } catch (Exception e) { //should not break
            }
            return null;
        }

        @Override
        public void onPreExecute() {
        }

        /**
         * Each published item is added only while the fragment is resumed and has an adapter;
         * otherwise it is dropped, but its address stays in hashMap.
         */
        @Override
        public void onProgressUpdate(DiscoverItem... values) {
            MainDiscoverBottomSheetFragment outerSuperRef = fragmentRef.get();
            if (outerSuperRef.isResumed()) {
                if (outerSuperRef.adapter != null) {
                    outerSuperRef.adapter.items.add(values[0]);
                    outerSuperRef.adapter.notifyDataSetChanged();
                    outerSuperRef.recyclerView.invalidateItemDecorations();
                }
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The weak reference is released when the task finishes; onCancelled does the same
            // when the task is cancelled.
            fragmentRef = null;
        }

        @Override
        public void onCancelled(Void aVoid) {
            fragmentRef = null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

}

/*
 * Runs a Bluetooth LE scan for the discover sheet and feeds newly seen devices to
 * MainDiscoverBottomSheetFragment.updateDevices. The constructor starts scanning at once, with no
 * filters, in low-latency aggressive mode reporting all matches. Each result is checked against
 * the fragment's discoveredDevices: an unseen address becomes a new DiscoverItem, while a known,
 * still nameless item may get its name and model filled in and its row refreshed. stopScan ends
 * the scan and nulls its references, after which results are ignored.
 */
package app.ui.settings2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import app.device.AppContext;
import app.device.DeviceCapabilities;
import app.device.DialogResIds;

import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class LeScanner extends ScanCallback 
{
    public WeakReference<MainDiscoverBottomSheetFragment> fragmentRef;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner scanner;
    /**
     * Results with this address are marked selected. It is dereferenced with equals, so it must
     * not be null.
     */
    public final String targetAddress;
    public LeScanner(
            MainDiscoverBottomSheetFragment frgm,
            BluetoothManager btManager,
            BluetoothAdapter btAdapter,
            String targetAddress
    )
    {
        fragmentRef = new WeakReference<>( frgm );
        this.bluetoothManager = btManager;
        this.bluetoothAdapter = btAdapter;
        this.targetAddress = targetAddress;
        
        this.scanner = btAdapter.getBluetoothLeScanner();

        ScanSettings.Builder settings = new ScanSettings.Builder()
                .setScanMode( ScanSettings.SCAN_MODE_LOW_LATENCY );
        // On API 26 and later, non-legacy mode reports extended advertisements as well as legacy
        // ones.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            settings.setLegacy( false );

        settings.setMatchMode( ScanSettings.MATCH_MODE_AGGRESSIVE )
                .setNumOfMatches( ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT )
                .setCallbackType( ScanSettings.CALLBACK_TYPE_ALL_MATCHES );

        // An empty filter list lets every advertising device through.
        ArrayList<ScanFilter> filters = new ArrayList<>();

        scanner.startScan( filters, settings.build(), this);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results)
    {
        // Each batched result takes the same path as a single result. The callback type passed
        // here is ignored by onScanResult.
        for ( ScanResult result : results ) {
            onScanResult( 1, result);
        }

    }

    @Override
    public void onScanFailed(int errorCode)
    {
        // A failed scan is cleaned up only while the fragment is still reachable.
        if ( this.fragmentRef != null && this.fragmentRef.get() != null )
            this.stopScan();
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result)
    {
        BluetoothDevice device = result.getDevice();
        if ( device == null ) return;

        MainDiscoverBottomSheetFragment frg;
        // Results are dropped unless the fragment is alive, resumed and has an adapter.
        if ( this.fragmentRef != null
                && (null != (frg = fragmentRef.get()))
                && frg.isResumed() ) {
            if ( frg.adapter != null )
            {
                boolean selected =
                        targetAddress.equals(
                                device.getAddress()
                        );

                DiscoverItem item = frg.discoveredDevices.get( device.getAddress() );
                if ( item == null )
                {
                    DeviceCapabilities watchType = null;
                    if ( device.getName() == null
                            || device.getName().isEmpty() )
                    {
                        // For a nameless new device an SDP fetch is requested, so a later result
                        // may carry a name, which the known-item branch below then applies.
                        device.fetchUuidsWithSdp();
                        watchType = DialogResIds.findModel( null );
                    } else {
                        watchType = DialogResIds.findModel( device.getName() );
                    }

                    boolean connected = (bluetoothManager.getConnectionState( device, BluetoothProfile.GATT ) == BluetoothProfile.STATE_CONNECTED );
                    // As in DeviceScanTask, the selected device counts as connected only if
                    // UIBroadcastReceiver is also receiving.
                    if ( selected && connected )
                        connected = UIBroadcastReceiver.isReceiving();

                    // Here the rssi comes from the advertisement itself. The early return keeps
                    // the new item from also entering the update branch.
                    MainDiscoverBottomSheetFragment.updateDevices( frg, new DiscoverItem[]{
                        new DiscoverItem( device,
                                watchType,
                                device.getName(),
                                selected, connected, result.getRssi()
                        )} );

                    return;
                }

                // Only items that are still nameless are updated; once an item has a name, later
                // results change nothing.
                if ( item.name == null || item.name.isEmpty() )
                    if ( device.getName() != null
                            && !device.getName().isEmpty() )
                    {
                        item.name = device.getName();
                        item.watchType = DialogResIds.findModel( item.name );
                        // The item was changed in place, and its address-based equality still
                        // finds it. An index of -1 means it is not in the list, and then no row is
                        // refreshed.
                        int index = frg.adapter.items.indexOf( item );
                        if ( index > -1 ) frg.adapter.notifyItemChanged(index);
                    } else if ( selected )
                    {
                        item.name = AppContext.INSTANCE.getPreferences().getDeviceName();
                        item.watchType = DialogResIds.findModel( item.name );
                        int index = frg.adapter.items.indexOf( item );
                        if ( index > -1 ) frg.adapter.notifyItemChanged(index);
                    }
            }
        }
    }

    public void stopScan()
    {
        // The platform scan is stopped only if Bluetooth is enabled and a scanner exists. The
        // fields are nulled either way, so a second call does nothing and later results return
        // early.
        if ( fragmentRef != null
                && bluetoothAdapter.isEnabled()
                && scanner != null )
        {
            scanner.stopScan( this );
        }

        this.scanner = null;

        this.fragmentRef = null;
        this.bluetoothManager = null;
        this.bluetoothAdapter = null;
    }
}

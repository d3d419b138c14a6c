/*
 * Gathers Bluetooth devices for the discover sheet on a worker thread and hands them to the
 * fragment in one progress update. doInBackground walks the GATT-connected devices first and then,
 * unless cancelled, the bonded devices. For each address missing from the fragment's
 * discoveredDevices it builds a DiscoverItem. The batch goes through publishProgress to
 * onProgressUpdate on the UI thread, which passes it to
 * MainDiscoverBottomSheetFragment.updateDevices. The task then starts a LeScanner in the
 * fragment's scanTask and registers an ACTION_FOUND receiver once. The fragment is reached only
 * through fragmentRef, which onPostExecute or onCancelled clears.
 */
package app.ui.settings2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.WorkerThread;

import app.compat.PermissionChecker;
import app.device.AppContext;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.device.DialogResIds;
import app.vast.ScreenStateReceiver;

import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the fragment as its execute argument, publishes DiscoverItem batches as progress and
 * returns no result.
 */
public final class DeviceScanTask 
extends AsyncTask<MainDiscoverBottomSheetFragment,DiscoverItem,Void> 
{
    /**
     * Set at the start of doInBackground from the first argument. It is weak so a running task
     * does not keep a closed fragment alive. It is cleared and nulled when the task ends, which is
     * why onProgressUpdate checks it for null.
     */
    public WeakReference<MainDiscoverBottomSheetFragment> fragmentRef;

    @Override
    public final void onPreExecute()
    {

    }

    /**
     * @noinspection deprecation
     */
    @WorkerThread
    @Override
    public final Void doInBackground( MainDiscoverBottomSheetFragment... fragment )
    {
        // Shared app state whose settings supply the selected device's address and, for that
        // device, fallback capabilities.
        AppState theState = ByteArrayUtils.NUL_SEQUENCE;
        try {
            // Only the first argument is used. Calling execute with no fragment makes this index
            // throw, and the outer catch logs it.
            fragmentRef = new WeakReference<>(fragment[ 0 ]);
            String selectedMac = theState.settings.deviceMac;
            // With no device selected, the empty string matches no real address, so no candidate
            // is marked selected.
            if ( selectedMac == null ) selectedMac = "";

            BluetoothManager btManager = AppContext.INSTANCE.getBluetoothManager();
            BluetoothAdapter btAdapter = btManager.getAdapter();

            List<BluetoothDevice> devices = btManager.getConnectedDevices( BluetoothProfile.GATT );
            ArrayList<DiscoverItem> discoverItems = new ArrayList<>();

            for ( BluetoothDevice candidate : devices )
            {
                // The loop uses continue rather than break, so after cancellation the remaining
                // devices are passed over without work.
                if ( isCancelled() ) continue;

                // For a nameless device an SDP fetch is requested, then the thread sleeps one
                // second before getName is read again below. Each nameless device adds that second
                // to the scan.
                if ( candidate.getName() == null )
                {
                    try {
                        candidate.fetchUuidsWithSdp();

                        Thread.sleep( 1000L );
                    } catch ( Exception e ) {
                        // A failed fetch or an interrupted sleep is only logged, and the device is
                        // still listed, possibly without a name.
                        Log.e( "TiBoWa",
                                "MainDiscoverBottomSheetFragment.getConnectedDevices() ",
                                e);
                    }
                }

                DeviceCapabilities watchType = null;
                String deviceName = candidate.getName();
                // An empty name is treated like null, so findModel receives null in both cases.
                if ( deviceName == null || deviceName.isEmpty() )
                {
                    watchType = DialogResIds.findModel( null );
                } else {
                    watchType = DialogResIds.findModel( deviceName );
                }

                // For the selected device, the GATT state is replaced below by
                // UIBroadcastReceiver.isReceiving(), so it shows as connected only when that also
                // returns true.
                boolean connectionState = ( btManager.getConnectionState( candidate, BluetoothProfile.GATT ) == BluetoothProfile.STATE_CONNECTED );
                boolean selected = selectedMac.equals( candidate.getAddress() );
                if ( selected && connectionState )
                {
                    connectionState = UIBroadcastReceiver.isReceiving();
                    // If the name maps to no known model, the selected device takes the
                    // capabilities stored in settings and the name stored in preferences, so it
                    // appears as the configured device.
                    if ( watchType == DeviceCapabilities.NONE )
                    {
                        watchType = theState.settings.getDeviceCapabilities();
                        deviceName = AppContext.INSTANCE.getPreferences().getDeviceName();
                    }
                }

                // discoveredDevices is only read here. Items gathered in this batch are not in it
                // until updateDevices handles them.
                if ( ! fragmentRef.get().discoveredDevices.containsKey( candidate.getAddress() ) )
                {
                    // Unsupported named devices are reported to analytics.
                    discoverItems.add(
                            new DiscoverItem(
                                    candidate,
                                    watchType,
                                    deviceName,
                                    selected,
                                    connectionState,
                                    -50
                            )

                    );

                    // Analytics are sent only while the fragment is attached to an activity and
                    // its discoverDue flag is set.
                    if ( null != fragmentRef.get().getActivity() && fragmentRef.get().discoverDue )
                    {
                        if ( !watchType.isSupported()  &&  null != deviceName )
                        {
                            Bundle params = new Bundle();
                            // item_id joins the device name, skuPrimary and the configured model
                            // name, as "name: <device>, <skuPrimary>: <model>".
                            params.putString(
                                    "item_id",
                                    "name: " + deviceName + ", "
                                            + IabActivityAbstract.skuPrimary
                                            + ": " + theState.settings.getDeviceCapabilities().getModelName()
                            );
                            params.putString(
                                    "content_type",
                                    "discover_mi_band.conn_devices"
                            );

                            AppContext.INSTANCE.logEvent(params, "select_content");
                        }
                    }
                }
            }

            if ( ! isCancelled() )
            {
                // The bonded pass repeats the connected pass with two differences: rssi -60
                // instead of -50, and a different content_type. The bonded set is copied into a
                // list before iterating.
                devices = new ArrayList<>( btAdapter.getBondedDevices() );
                for ( BluetoothDevice candidate : devices )
                {
                    if ( isCancelled() ) continue;

                    if ( candidate.getName() == null )
                    {
                        try {
                            candidate.fetchUuidsWithSdp();

                            Thread.sleep( 1000L );
                        } catch ( Exception e ) {
                            Log.e( "TiBoWa",
                                    "MainDiscoverBottomSheetFragment.getConnectedDevices() ",
                                    e);
                        }
                    }

                    DeviceCapabilities watchType = null;
                    String deviceName = candidate.getName();
                    if ( deviceName == null || deviceName.isEmpty() )
                    {
                        watchType = DialogResIds.findModel( null );
                    } else {
                        watchType = DialogResIds.findModel( deviceName );
                    }

                    boolean connectionState = ( btManager.getConnectionState( candidate, BluetoothProfile.GATT ) == BluetoothProfile.STATE_CONNECTED );
                    boolean selected = selectedMac.equals( candidate.getAddress() );
                    if ( selected && connectionState )
                    {
                        connectionState = UIBroadcastReceiver.isReceiving();
                        if ( watchType == DeviceCapabilities.NONE )
                        {
                            watchType = theState.settings.getDeviceCapabilities();
                            deviceName = AppContext.INSTANCE.getPreferences().getDeviceName();
                        }
                    }

                    if ( ! fragmentRef.get().discoveredDevices.containsKey( candidate.getAddress() ) )
                    {
                        // Unsupported named devices are reported to analytics.
                        discoverItems.add(
                                new DiscoverItem(
                                        candidate,
                                        watchType,
                                        deviceName,
                                        selected,
                                        connectionState,
                                        -60
                                )

                        );

                        if ( null != fragmentRef.get().getActivity() && fragmentRef.get().discoverDue )
                        {
                            if ( !watchType.isSupported()  &&  null != deviceName )
                            {
                                Bundle params = new Bundle();
                                params.putString(
                                        "item_id",
                                        "name: " + deviceName + ", "
                                                + IabActivityAbstract.skuPrimary
                                                + ": " + theState.settings.getDeviceCapabilities().getModelName()
                                );
                                params.putString(
                                        "content_type",
                                        "discover_mi_band.bond_devices"
                                );

                                AppContext.INSTANCE.logEvent(params, "select_content");
                            }
                        }
                    }
                }
            }

            // One publishProgress carries the items from both passes. Nothing is published when
            // both passes added nothing.
            if ( ! discoverItems.isEmpty() )
                this.publishProgress(
                        discoverItems.toArray( new DiscoverItem[0] )
                );


            // The LE scan starts only if the task was not cancelled. The LeScanner constructor
            // begins scanning at once, and its results reach the fragment through its own
            // callbacks.
            if ( ! isCancelled() )
            {
                MainDiscoverBottomSheetFragment frag = fragmentRef.get();
                frag.scanTask = new LeScanner(
                        frag, btManager, btAdapter, selectedMac );

                // The ACTION_FOUND receiver is registered once per fragment. Later runs find
                // scanReceiver set and skip the registration.
                if ( frag.scanReceiver == null )
                {
                    frag.scanReceiver = new ScreenStateReceiver( 2 );
                    PermissionChecker.registerReceiver(
                            frag.getContext(),
                            frag.scanReceiver,
                            new IntentFilter(
                                    BluetoothDevice.ACTION_FOUND
                            ),
                            null,
                            4
                    );
                }
            }

        } catch ( Exception e ) {
            // Scan failures are logged.
            Log.e( "TiBoWa",
                    "DeviceScanTask.doInBackground() ",
                    e);
        }
        // The result is always null; all data leaves through progress updates.
        return null;
    }

    @Override
    public final void onProgressUpdate( DiscoverItem[] items )
    {
        // fragmentRef is null before doInBackground sets it and after the task has ended.
        if ( fragmentRef == null ) return;

        MainDiscoverBottomSheetFragment frag = fragmentRef.get();
        // A batch arriving while the fragment is gone, not resumed or without an adapter is
        // dropped.
        if ( frag != null && frag.isResumed() )
            if ( frag.adapter != null )
                MainDiscoverBottomSheetFragment.updateDevices( frag, items );
    }

    @Override
    public final void onCancelled()
    {
        // The no-argument form only defers to the superclass; the reference cleanup lives in
        // onCancelled(Void).
        super.onCancelled();
    }

    @Override
    public final void onCancelled( final Void aVoid)
    {
        // Clearing the reference on both end paths releases the fragment and makes any late
        // onProgressUpdate return early.
        if ( fragmentRef != null )
            fragmentRef.clear();
        fragmentRef = null;
    }

    @Override
    public final void onPostExecute( final Void aVoid )
    {
       if ( fragmentRef != null )
           fragmentRef.clear();
       fragmentRef = null;
    }


}

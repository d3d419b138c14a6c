/*
 * Background task that connects to a chosen watch by address, checks that its reported name is a
 * supported model, and returns the name and address to the main fragment. doInBackground expects
 * three strings: address, vendor name and previous address. It closes any open connection, then
 * makes up to two attempts and closes each connection it opened before going on. onPostExecute and
 * onCancelled act only while the fragment's activity is alive, and both hide the loading overlay.
 * On completion, the result and the stored device address are passed to a follow-up step that runs
 * after the overlay is gone.
 */
package app.ui.settings2;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.device.AppContext;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.device.DialogResIds;
import app.device.MiBandSupport;

import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.uimanager.TransitionUtils;

public final class DeviceDiscoverTask extends AsyncTask {
    public final View layout;
    public final MainFragment fragment;

    public DeviceDiscoverTask(MainFragment fragment, CoordinatorLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final Object doInBackground(Object[] values) {
        // The varargs arrive as one array. Fewer than three entries throws
        // ArrayIndexOutOfBoundsException before any attempt.
        String[] nameAddressVendor = (String[]) values;
        String address = nameAddressVendor[0];
        final String vendor = nameAddressVendor[1];
        String oldAddress = nameAddressVendor[2];
        // Runs before the loop, so it happens once per task, not once per attempt.
        MiBandSupport.closeAndReset();
        // At most two connection attempts
        int retry = 0;
        while (retry < 2) {
            try {
                DeviceCapabilities deviceCapabilities = DialogResIds.findModel(vendor);
                MiBandSupport btSupport;
                // Holding the class lock keeps other code that synchronizes on the same class from
                // running alongside the connect call.
                synchronized (MiBandSupport.class) {
                    btSupport = MiBandSupport.connectDevice(address, false, false, deviceCapabilities, null);
                }
                String[] deviceData = null;
                try {
                    if (btSupport != null) {
                        String name2;
                        if (MiBandSupport.bluetoothDevice != null) {
                            name2 = MiBandSupport.bluetoothDevice.getName();
                        } else {
                            name2 = null;
                        }
                        // On the second attempt, a missing Bluetooth name falls back to the vendor
                        // string, so a device that reports no name can still be accepted.
                        if (retry == 1 && name2 == null) {
                            name2 = vendor;
                        }
                        if (name2 != null && !name2.isEmpty()) {
                            DeviceCapabilities capabilities = DialogResIds.findModel(name2);
                            // An unsupported model leaves deviceData null, so this attempt counts
                            // as failed and the loop goes on.
                            if (capabilities.isSupported()) {
                                // Bond handling runs only when the address differs from the
                                // previous one.
                                if (!address.equals(oldAddress)) {
                                    boolean hasLegacyBond;
                                    // Below API 26 the flag is always true; from API 26 on it is
                                    // the negation of the helper's result.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        final boolean hasBond = androidx.core.view.com4_2.throw_(fragment.getContext(), address);
                                        hasLegacyBond = !hasBond;
                                    } else {
                                        hasLegacyBond = true;
                                    }
                                    if (hasLegacyBond) {
                                        int i = 0;
                                        MiBandSupport.setBonded(hasLegacyBond);
                                        // Short pause after changing the bond state
                                        while (i < 6) {
                                            // Six sleeps of 50 ms give about 300 ms. An interrupt
                                            // ends the wait early.
                                            try {
                                                Thread.sleep(50L);
                                                i++;
                                            } catch (InterruptedException e) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Only the name and address are filled; the two trailing slots
                                // stay null.
                                deviceData = new String[]{ name2, address, null, null };
                            }
                        }
                    } else {
                        // When no connection was made, only the first attempt waits 2 seconds,
                        // since no retry follows the last one.
                        if (retry < 1) {
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException ignored) {
                                // Ignore
                            }
                        }
                    }
                } catch (Throwable t) {
                    // On any throwable the connection is closed, and a close failure is kept as
                    // suppressed on the original. The original is then rethrown: Exceptions reach
                    // the outer catch, while Errors leave the method.
                    if (btSupport != null) {
                        try {
                            btSupport.close();
                        } catch (Throwable t2) {
                            t.addSuppressed(t2);
                        }
                    }
                    throw t;
                }
                // The connection is closed after every attempt, whether or not the device was
                // accepted.
                if (btSupport != null) {
                    btSupport.close();
                }
                if (deviceData != null) {
                    return deviceData;
                }
            } catch (Exception e) {
                // A failed attempt waits 2 seconds and logs the attempt index and vendor, then the
                // loop moves to the next attempt. Null is returned once both attempts end without
                // data.
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException ignored) {
                    // Ignore
                }
                AppContext.INSTANCE.logError(com.applovin.impl.Com1_2.package__2(retry, "MainFragment.onDiscoverResult() index: ", ", ", vendor), e);
            }
            retry++;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        String[] result = (String[]) o;
        MainFragment fragment = this.fragment;
        // UI work is skipped once the activity is gone or finishing, since the task can outlive
        // the screen.
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            // The stored watch address: the result's message shows only when the reported
            // address is this one.
            String name = ByteArrayUtils.NUL_SEQUENCE.instance.settings.deviceMac;
            TransitionUtils.hideLoadingOverlayThen(fragment, fragment.loadingDuration, new androidx.room.c0_2(this, result, name, false, 14));
        }
    }

    @Override
    public final void onCancelled(Object o) {
        // Cancellation only hides the overlay; no result is delivered.
        MainFragment fragment = this.fragment;
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            TransitionUtils.hideLoadingOverlay(fragment, fragment.loadingDuration);
        }
    }
}

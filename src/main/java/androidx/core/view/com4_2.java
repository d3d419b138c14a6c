package androidx.core.view;

import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.companion.AssociationCallback;
import app.device.AppContext;
import app.device.AppState;
import hu.selronia.tibowa.ui.companion_device.CompanionDeviceActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The companion-device helper: pairs the watch through the system companion device manager, tells
 * whether it is associated and removes the association. default_ holds a weak reference to the
 * pairing activity while a request runs.
 */
public final class com4_2 {
    public final int kind;
    public Object default_;

    public com4_2(int kind) {
        this.kind = kind;
    }

    /** Asks the system to associate the watch with this address; the answer goes to the activity. */
    public final void startPairing(CompanionDeviceActivity activity, String macAddress, boolean allowRetry) {
        this.default_ = new WeakReference<>(activity);
        BluetoothDeviceFilter filter = new BluetoothDeviceFilter.Builder().setAddress(macAddress).build();
        AssociationRequest request = new AssociationRequest.Builder().addDeviceFilter(filter).setSingleDevice(true).build();
        manager(activity).associate(request, new AssociationCallback(this, allowRetry), null);
    }

    /** Opens the pairing activity for the current watch. The flag is not read here. */
    public static void import_(Fragment fragment, boolean fromSettings) {
        Intent intent = new Intent(fragment.requireContext(), CompanionDeviceActivity.class);
        intent.putExtra("macAddress", AppState.instance.settings.deviceMac);
        fragment.startActivity(intent);
    }

    /** True when the watch with this address is associated with the app. */
    public static boolean throw_(Context context, String address) {
        return find(manager(context).getAssociations(), address) != null;
    }

    /** Removes the association with this address; true when there was one to remove. */
    public static boolean super_(Context context, String address) {
        CompanionDeviceManager manager = manager(context);
        String associated = find(manager.getAssociations(), address);
        if (associated == null) {
            return false;
        }
        manager.disassociate(associated);
        return true;
    }

    /** Has the system report when the associated watch comes into or goes out of range (API 31+). */
    public static void package__2(String address) {
        try {
            manager(AppContext.instance).startObservingDevicePresence(address);
        } catch (Exception e) {
            Log.w("TiBoWa", "CompanionDeviceHelper.startObservingDevicePresence() " + address, e);
        }
    }

    private static CompanionDeviceManager manager(Context context) {
        return (CompanionDeviceManager) context.getSystemService(Context.COMPANION_DEVICE_SERVICE);
    }

    // Addresses are compared without regard to case.
    private static String find(List<String> associations, String address) {
        for (String associated : associations) {
            if (associated.equalsIgnoreCase(address)) {
                return associated;
            }
        }
        return null;
    }
}

package com.moloco.sdk.internal.publisher;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.fyber.inneractive.sdk.external.ImpressionData;

/**
 * Conversions that the minifier gathered under this name; each member does what its callers ask.
 */
public final class k_2 {

    private k_2() {
    }

    /** A DT Exchange impression as the SDK's revenue record; null stays null. */
    public static ImpressionLevelData finally_(ImpressionData impressionData) {
        if (impressionData == null) {
            return null;
        }
        return new ImpressionLevelData(impressionData.getValue(), impressionData.getCurrency(), impressionData.getDemandSource());
    }

    /** A two-way checked binding's setter: sets the state only when it differs, so no listener loop. */
    public static void g(android.widget.CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Sets the checked-change listener: calls the given listener, then the inverse-binding listener. */
    public static void h(android.widget.CompoundButton view, final android.widget.CompoundButton.OnCheckedChangeListener listener,
                         final androidx.databinding.InverseBindingListener attrChanged) {
        if (attrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
            attrChanged.onChange();
        });
    }

    /** One step of a data class's hashCode: adds the long's hash to hash, then multiplies by 31. */
    public static int throws_(int hash, long value) {
        return (hash + Long.hashCode(value)) * 31;
    }

    /** The active network's info, or null when there is none or it cannot be read. */
    public static android.net.NetworkInfo extends_(android.content.Context context) {
        try {
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Whether a network is connected now. */
    public static boolean const_(android.content.Context context) {
        android.net.NetworkInfo info = extends_(context);
        return info != null && info.isConnected();
    }

    /** The connected network as OpenRTB counts it: mobile ones by their radio generation, no connection is unknown. */
    public static app.ads2.RtbConnectionType final_(android.content.Context context) {
        android.net.NetworkInfo info = extends_(context);
        if (info == null || !info.isConnected()) {
            return app.ads2.RtbConnectionType.UNKNOWN;
        }
        switch (info.getType()) {
            case android.net.ConnectivityManager.TYPE_WIFI:
                return app.ads2.RtbConnectionType.WIFI;
            case android.net.ConnectivityManager.TYPE_ETHERNET:
                return app.ads2.RtbConnectionType.ETHERNET;
            case android.net.ConnectivityManager.TYPE_MOBILE:
                break;
            default:
                return app.ads2.RtbConnectionType.UNKNOWN;
        }
        switch (info.getSubtype()) {
            case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
            case android.telephony.TelephonyManager.NETWORK_TYPE_GSM:
                return app.ads2.RtbConnectionType.CELLULAR_2G;
            case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
            case android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return app.ads2.RtbConnectionType.CELLULAR_3G;
            case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN:
                return app.ads2.RtbConnectionType.CELLULAR_4G;
            case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                return app.ads2.RtbConnectionType.CELLULAR_5G;
            default:
                return app.ads2.RtbConnectionType.CELLULAR_UNKNOWN;
        }
    }

    /** A list index check: index must lie in [0, size). */
    public static void transient_(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** A sub-list range check: 0 <= fromIndex <= toIndex <= size. */
    public static void instanceof_(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}

package device;

import android.content.Context;
import android.content.Intent;

import app.device.DataFetcher;
import app.device.FetchServiceHelperAbstract;
import app.device.MeasurementType;
import app.device.MiBandSupport;

/**
 * Fetches the watch's health data: a FETCH intent starts the fetch of one type, and the watch's
 * fetch notifications (header, data, end) are handed to it, which parses them and saves them.
 */
public final class BandManager {
    public static final BandManager INSTANCE = new BandManager();

    public final FetchServiceHelperAbstract fetcher = new DataFetcher();

    public static BandManager getInstance() {
        return INSTANCE;
    }

    public void fetch(Intent intent) {
        fetcher.onStartCommand(intent);
    }

    /** A fetch asked again (after a pause of the link): started again the same way. */
    public void restart(Intent intent) {
        fetcher.onStartCommand(intent);
    }

    /** The link went down: a running fetch ends. */
    public static void onDisconnected(Context context) {
        if (INSTANCE.fetcher.isStarted()) {
            INSTANCE.fetcher.onCancel();
        }
    }

    public boolean isConnected() {
        return MiBandSupport.isConnected();
    }

    /** A fetch's first packet (its header: what and how much comes). */
    public void dispatchDataAlt(byte[] data, MeasurementType type) {
        fetcher.onInit(data, type);
    }

    public void dispatchData(byte[] data, MeasurementType type) {
        fetcher.onData(data, type);
    }

    public void dispatchDataNull(byte[] data, MeasurementType type) {
        fetcher.onDataEnd(data, type);
    }
}

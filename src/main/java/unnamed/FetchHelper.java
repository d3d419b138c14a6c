package unnamed;

import android.content.Context;
import android.content.Intent;

import app.device.MeasurementType;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.AndroidBroadcastReceiver;

/**
 * The older screens' fetch requests: a fetch of one kind of data runs in the device service; a
 * running fetch is cancelled through the receiver that holds the fetch manager (FETCH_CANCEL).
 */
public final class FetchHelper {
    private FetchHelper() {
    }

    public static void startFetch(Context context, MeasurementType type) {
        MiBandIntentService.fetch(context, type);
    }

    public static void stopFetch(Context context) {
        Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.FETCH_CANCEL");
        context.sendBroadcast(intent);
    }

    public static void stop(Context context) {
        stopFetch(context);
    }

    public static void cancelFetch(Context context) {
        stopFetch(context);
    }
}

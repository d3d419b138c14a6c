package unnamed;

import android.content.Intent;

import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;

/** After a media key: the phone's music state is sent to the watch again. */
public final class MediaRefreshTask implements Runnable {
    public static final MediaRefreshTask INSTANCE = new MediaRefreshTask();

    @Override
    public void run() {
        Intent intent = new Intent(AppContext.instance, MiBandIntentService.class);
        intent.setAction("hu.selronia.mibandage.action.ACTION_SET_DEVICE_MUSIC_STATE");
        MiBandIntentService.startServiceOrForegroundService(AppContext.instance, intent);
    }
}

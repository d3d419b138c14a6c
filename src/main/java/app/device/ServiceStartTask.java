/*
 * Runnable that hands a copy of its stored intent to MiBandIntentService, with extra work chosen
 * by mode. Mode 0 only enqueues the copy; any other mode first records the disconnect time,
 * broadcasts the connection times, clears MiBandSupport.authenticated, calls
 * WorkManagerScheduler.stopWork and com3_2.g(), then enqueues the same kind of copy.
 */
package app.device;

import android.content.Context;
import android.content.Intent;

import hu.selronia.haylou.hello.MiBandIntentService;

public final class ServiceStartTask implements Runnable {
    public final int mode;
    public final Context context;
    public final Intent intent;

    public ServiceStartTask(Context context, Intent intent, int mode) {
        this.mode = mode;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The copy names MiBandIntentService explicitly, takes fields from the stored
                // intent through fillIn with flag 64 and all its extras through putExtras, and is
                // enqueued with the application context.
                Intent intent = new Intent(this.context, MiBandIntentService.class);
                intent.fillIn(this.intent, 64);
                intent.putExtras(this.intent);
                MiBandIntentService.enqueueWork(this.context.getApplicationContext(), intent);
                break;
            default:
                // Same 0 rule as DeviceService.setConnectedLastTime, here for the disconnect time,
                // which reaches the field and preferences before the broadcast is sent.
                long currentTimeMillis = System.currentTimeMillis();
                ((DeviceService) ByteArrayUtils.NUL_SEQUENCE.deviceService).disconnectedLastTime = currentTimeMillis;
                if (currentTimeMillis == 0) {
                    AppContext.instance.getPreferences().remove("pref_state_disconnected_last_time");
                } else {
                    AppContext.instance.getPreferences().putLong("pref_state_disconnected_last_time", currentTimeMillis);
                }
                DeviceService.sendConnectionTimesBroadcast(this.context);
                MiBandSupport.authenticated = false;
                WorkManagerScheduler.stopWork(this.context);
                com.bumptech.glide.com3_2.g();
                Intent intent2 = new Intent(this.context, MiBandIntentService.class);
                intent2.fillIn(this.intent, 64);
                intent2.putExtras(this.intent);
                MiBandIntentService.enqueueWork(this.context.getApplicationContext(), intent2);
                break;
        }
    }
}

package app.ui.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.device.AppContext;

/**
 * Hands on work that was decided elsewhere; the variant says which. Variant 20: the touch actions
 * recognised on the watch, each started as an action of the phone-side service (DeviceIntentService).
 */
public final class DispatchRunnable implements Runnable {
    public final ArrayList<String> actions;
    public final int variant;

    public DispatchRunnable(ArrayList<String> actions, int variant) {
        this.actions = actions;
        this.variant = variant;
    }

    @Override
    public void run() {
        if (variant == 20) {
            final Context context = AppContext.INSTANCE;
            for (String action : actions) {
                Intent intent = new Intent(action);
                intent.setClassName(context.getPackageName(), "hu.selronia.haylou.hello.DeviceIntentService");
                context.startService(intent);
            }
        }
    }
}

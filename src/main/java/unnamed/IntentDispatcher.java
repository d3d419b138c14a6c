package unnamed;

import android.content.Context;
import android.content.Intent;

import hu.selronia.haylou.hello.MiBandIntentService;

/** Hands a link event of the watch to the command queue (MiBandIntentService), which acts on it. */
public final class IntentDispatcher {
    public final Context context;

    private IntentDispatcher(Context context) {
        this.context = context;
    }

    public static IntentDispatcher getInstance(Context context) {
        return new IntentDispatcher(context.getApplicationContext());
    }

    public void dispatch(Intent event) {
        Intent intent = new Intent(event);
        intent.setClass(context, MiBandIntentService.class);
        MiBandIntentService.startServiceOrForegroundService(context, intent);
    }
}

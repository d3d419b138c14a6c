/*
 * Shows a long toast with the search_phone_dnd_access_needed string, using the context of the
 * PhoneSearchRunnable it was built with. The mode set in the constructor selects a switch branch,
 * but case 0 and default show the same message. Toast display needs a thread with a Looper, so
 * this is meant to be posted to one.
 */
package app.device;

import android.content.Context;
import android.widget.Toast;
import hu.selronia.haylou.hello.R;

public final class ToastRunnable implements Runnable {
    public final int mode;
    public final PhoneSearchRunnable host;

    public ToastRunnable(PhoneSearchRunnable cacheManager, int i) {
        this.mode = i;
        this.host = cacheManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Context context = this.host.context;
                Toast.makeText(context, context.getString(R.string.search_phone_dnd_access_needed), Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Context context = this.host.context;
                Toast.makeText(context, context.getString(R.string.search_phone_dnd_access_needed), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.widget.Toast;

import hu.selronia.haylou.hello.R;

/** Tells the user on the main thread that the app needs notification access for music control. */
public final class ToastRunnable implements Runnable {
    public final Context context;

    public ToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, context.getString(R.string.notification_access_needed), Toast.LENGTH_LONG).show();
    }
}

package unnamed;

import android.content.Intent;
import android.view.View;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsConnectionFragment;

/**
 * The connection page's pair button: the auth result receiver is registered first, then the
 * watch is asked to pair (AUTH_REQUEST to the watch service); the result comes as AUTH_RESULT.
 */
public final class PairClickListener implements View.OnClickListener {
    private final DeviceSettingsConnectionFragment fragment;

    public PairClickListener(DeviceSettingsConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.registerAuthResultReceiver();
        Intent intent = new Intent(fragment.getContext(), MiBandIntentService.class);
        intent.setAction("com.example.app.action.AUTH_REQUEST");
        intent.setPackage(fragment.getContext().getPackageName());
        MiBandIntentService.enqueue(fragment.getContext(), intent);
    }
}

/* Stand-in for the bundled IAB MRAID library's full-screen activity (renamed package); called members only. */
package io.bidmachine.iab.mraid;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import ad.view.MraidController;

/**
 * Shows the view of the controller registered in e under the intent's "InterstitialId", and
 * reports the show and the close to the controller's listener. Without a controller it closes.
 */
public class MraidActivity extends Activity {
    public static final SparseArray<MraidController> e = new SparseArray<>();

    public MraidController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra("InterstitialId", -1);
        controller = e.get(id);
        if (controller == null || controller.view == null) {
            finish();
            return;
        }
        if (controller.view.getParent() != null) {
            ((ViewGroup) controller.view.getParent()).removeView(controller.view);
        }
        setContentView(controller.view);
        controller.shown.set(true);
        if (controller.listener != null) {
            controller.listener.onShown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            e.remove(controller.id);
            if (!controller.closed) {
                controller.closed = true;
                if (controller.listener != null) {
                    controller.listener.onClose(controller);
                }
            }
        }
    }
}

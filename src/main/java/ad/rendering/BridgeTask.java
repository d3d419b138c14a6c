/*
 * Runs one of four MRAID bridge actions, chosen by taskType, against the controller held in
 * host.bridge. Type 0 schedules a type-3 task on the main thread. Type 1 fires the ready event and
 * notifies the host, and type 2 refreshes the controller. Any other value destroys the
 * controller's web views and clears host.bridge. run() hands the task to LayoutInflaters.execute,
 * and finally_ forwards the error to AdDataSignal.handleError whatever the type.
 */
package ad.rendering;

import app.net.MainThreadDispatcher;

import app.dispatch2.LayoutInflaters;

import bridge.AdWebView;
import bridge.MraidController;
import bridge.WebViewHolder;

import io.bidmachine.rendering.internal.nul;

import app.banner.AppUtils;

import signal.AdDataSignal;

public final class BridgeTask implements nul {

    public final int taskType;

    public final BridgeHost host;

    public BridgeTask(BridgeHost host, int taskType) {
        this.taskType = taskType;
        this.host = host;
    }

    @Override
    public final void onRun() {
        switch (this.taskType) {
            case 0:
                // Posts the teardown task
                MainThreadDispatcher.post(new BridgeTask(this.host, 3));
                return;
            case 1:
                MraidController controller = (MraidController) this.host.bridge;
                if (controller != null) {
                    // The conditions short-circuit in order. The ready event is injected only on
                    // the first call that flips loaded, only while attached, and only if
                    // readyFired was still false. A later call finds loaded already true and skips
                    // the script, even if the view has since attached.
                    if (controller.loaded.compareAndSet(false, true) && controller.attached.get() && controller.readyFired.compareAndSet(false, true)) {
                        controller.mainView.evaluateJs("mraid.fireReadyEvent();");
                    }

                    // The host is notified on every type-1 run that finds a controller, whether or
                    // not the script was injected.
                    this.host.notifyReady();
                }
                return;
            case 2:
                MraidController updatedController = (MraidController) this.host.bridge;
                if (updatedController != null) {
                    updatedController.update();
                }
                return;
            default:
                MraidController releasedController = (MraidController) this.host.bridge;
                if (releasedController != null) {
                    AdWebView webView = releasedController.mainView.webView;
                    // Each web view is detached from its parent before destroy(). The expanded
                    // view exists only after an expand, so it may be null.
                    AppUtils.removeFromParent(webView);
                    webView.destroy();
                    WebViewHolder holder = releasedController.expandedView;
                    if (holder != null) {
                        webView = holder.webView;
                        AppUtils.removeFromParent(webView);
                        webView.destroy();
                    }
                }

                // host.bridge is cleared even when no controller was present, so later type-1 or
                // type-2 tasks find null and do nothing.
                this.host.bridge = null;
                return;
        }
    }

    @Override
    public final void run() {
        LayoutInflaters.execute(this);
    }

    @Override
    public final void finally_(Throwable error) {
        switch (this.taskType) {
            case 0:
                AdDataSignal.handleError(error);
                return;
            case 1:
                AdDataSignal.handleError(error);
                return;
            case 2:
                AdDataSignal.handleError(error);
                return;
            default:
                AdDataSignal.handleError(error);
                return;
        }
    }
}

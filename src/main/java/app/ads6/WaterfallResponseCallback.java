package app.ads6;

import app.config.CancelCallback;
import app.config.HttpFacade;
import app.config.ResponseCallback;

import io.bidmachine.protobuf.Waterfall;

/**
 * The controller's side of the next-waterfall request: a reply with a configuration for the
 * controller's format replaces its waterfall; whatever the outcome, the controller loads again
 * (an error or cancel through logFailure, which logs and restarts).
 */
public final class WaterfallResponseCallback implements ResponseCallback, CancelCallback {
    public final WaterfallController controller;

    public WaterfallResponseCallback(WaterfallController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object result) {
        HttpFacade.dispatch(controller.logger, new WaterfallLogMessage(controller, 3));
        Waterfall.Context context = (Waterfall.Context) result;
        if (context != null) {
            String format = controller.format.getRemoteName();
            for (Waterfall.Configuration configuration : context.getConfigurationsList()) {
                if (format.equals(configuration.getFormat())) {
                    controller.applyConfiguration(configuration);
                    break;
                }
            }
        }
        controller.startLoading();
    }

    @Override
    public final void onError(Object error) {
        controller.logFailure("Request next waterfall failed: " + error);
    }

    @Override
    public final void onCanceled() {
        controller.logFailure("Request next waterfall canceled");
    }
}

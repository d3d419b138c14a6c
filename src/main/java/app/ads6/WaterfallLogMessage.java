/*
 * Builds a log line that names the controller's ad format, with the text chosen by id: 0 for a
 * failed start, 1 for completed loading, 2 for a request for the next waterfall, and any other
 * value for a successful waterfall request. The format is read from the controller when get runs,
 * not when the message is created.
 */
package app.ads6;

import events.ErrorEventSource;

public final class WaterfallLogMessage implements ErrorEventSource {
    public final int id;
    public final WaterfallController instance;

    public WaterfallLogMessage(WaterfallController instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        // startLoading dispatches ids 0 and 1 together when scheduling fails.
        switch (this.id) {
            case 0:
                StringBuilder sb = new StringBuilder("(");
                sb.append(instance.format);
                sb.append(") Fail to start loading waterfall");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("(");
                sb2.append(instance.format);
                sb2.append(") Loading completed");
                return sb2.toString();
            case 2:
                StringBuilder sb3 = new StringBuilder("(");
                sb3.append(instance.format);
                sb3.append(") Request next waterfall");
                return sb3.toString();
            default:
                StringBuilder sb4 = new StringBuilder("(");
                sb4.append(instance.format);
                sb4.append(") onWaterfallRequestSuccess");
                return sb4.toString();
        }
    }
}

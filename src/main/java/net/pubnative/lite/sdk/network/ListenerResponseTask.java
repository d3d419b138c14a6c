/*
 * Carries a listener and a response so that delivery through PNHttpClient can happen later, when
 * the task runs.
 */
package net.pubnative.lite.sdk.network;

public final class ListenerResponseTask implements Runnable {
    public final int kind;
    public final PNHttpClient.Listener listener;
    public final PNHttpClient.Response response;

    public ListenerResponseTask(PNHttpClient.Listener listener, PNHttpClient.Response response, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        // Only kind 0 counts as success; any other value, negatives included, sends the same
        // response to deliverFailure.
        switch (this.kind){
            case 0:
                PNHttpClient.deliverResponse(listener, response);
                break;
            default:
                PNHttpClient.deliverFailure(listener, response);
                break;
        }
    }
}

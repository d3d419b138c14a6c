package app.ads6;

import app.config.HttpMethod;
import app.config.NetworkRequest;

import io.bidmachine.protobuf.Waterfall;

/** The request for the next waterfall: posts this one's results to the refresh URL as protobuf. */
public final class WaterfallRequest extends NetworkRequest {
    public WaterfallRequest(String url, Waterfall.Result result, int timeoutMs) {
        super(url, HttpMethod.Post, result, timeoutMs, new WaterfallProtocolCodec());
    }
}

package app.ads.bridge;

import app.ads.requests.RequestType;

/** A start callback SdkController queues; null means the start succeeded. */
public interface JsBridgeToken {

    void handle(RequestType error);
}

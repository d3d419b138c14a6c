/* Stand-in for a bundled ktor internal (the retry plugin's retry event, machine-made name); called members only. */
package io.ktor.client.plugins;

import app.wrappers.Request;

/** One retry of a request: the request that is sent again (default_ is the retry's number). */
public final class h0_2 {
    public final int default_;
    public final SentRequest throws_;

    public h0_2(int retryCount, SentRequest request) {
        this.default_ = retryCount;
        this.throws_ = request;
    }

    /** The request as it was sent: its URL. */
    public static final class SentRequest {
        public final Request throws_;

        public SentRequest(Request url) {
            this.throws_ = url;
        }
    }
}

/*
 * Builds a bid token log line only when get is called: type 0 gives "BidTokenId - " plus the token
 * id, and any other type "BidToken expired - " plus the id.
 */
package io.bidmachine;

public final class BidTokenLogMessage implements events.ErrorEventSource {

    public final BidToken token;
    public final int type;

    public BidTokenLogMessage(final BidToken token, final int type) {
        this.type = type;
        this.token = token;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0: {
                return kotlin.jvm.internal.Intrinsics.stringPlus("BidTokenId - ", this.token.getId());
            }
            default: {
                return kotlin.jvm.internal.Intrinsics.stringPlus("BidToken expired - ", this.token.getId());
            }
        }
    }
}

/* Stand-in for the BidMachine analytics SDK's byte source type (in no file of the tree); the one member
 * that its sources (io.bidmachine.analytics.internal.sources.*) implement. */
package io.bidmachine.analytics.internal.providers;

import com.google.protobuf.BytesValue;

import io.bidmachine.analytics.internal.keys.SourceKey;

public final class ByteSourceProvider {
    private ByteSourceProvider() {
    }

    /** Reads the bytes the key names; null when there are none. */
    public interface ByteSource {
        BytesValue readBytes(SourceKey.Key key) throws Exception;
    }
}

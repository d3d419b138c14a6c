package io.bidmachine.analytics.internal.sources;

import com.google.protobuf.ByteString;
import com.google.protobuf.BytesValue;
import com.yandex.div2.oa0;

import io.bidmachine.analytics.internal.ipc.PurchaseHistory;
import io.bidmachine.analytics.internal.ipc.PurchaseHistoryStore;
import io.bidmachine.analytics.internal.keys.SourceKey;
import io.bidmachine.analytics.internal.providers.ByteSourceProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.text.Charsets;

/**
 * Returns the current purchase history as UTF-8 text, whatever key is passed.
 */
public final class StateDataSource implements ByteSourceProvider.ByteSource {
    private final PurchaseHistoryStore dataHolder;

    public StateDataSource(PurchaseHistoryStore dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public BytesValue readBytes(SourceKey.Key key) throws IOException {
        PurchaseHistory data = this.dataHolder.current();
        // Null data and empty data both yield null, each with its own message.
        if(data != null) {
            if(data.isEmpty()) {
                oa0.continue_("Empty data");
                return null;
            } else {
                BytesValue.Builder builder = BytesValue.newBuilder();
                // The payload is the toString form, so its layout depends on PurchaseHistory.
                byte[] bytes = data.toString().getBytes(Charsets.UTF_8);
                return builder.setValue(ByteString.readFrom(new ByteArrayInputStream(bytes))).build();
            }
        } else {
            oa0.continue_("No data received yet");
            return null;
        }
    }
}

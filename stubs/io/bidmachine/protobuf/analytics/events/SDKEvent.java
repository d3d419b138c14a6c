/* Stand-in for the ad SDK's event report message (io.bidmachine.protobuf.analytics.events.SDKEvent): a plain
   message, no server; called members only. */
package io.bidmachine.protobuf.analytics.events;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;

import io.bidmachine.protobuf.sdk.Error;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One SDK event as the event configuration's URL takes it: the action, its context, start and finish times, ad
 * type, network, price, custom params and error. toByteArray uses the protobuf wire format with this file's own
 * field numbers.
 */
public final class SDKEvent {
    private final Builder b;

    private SDKEvent(Builder b) {
        this.b = b;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            out.writeInt32(1, b.action);
            if (b.context != null) out.writeMessage(2, b.context);
            if (b.startTime != null) out.writeMessage(3, b.startTime);
            if (b.finishTime != null) out.writeMessage(4, b.finishTime);
            if (b.adType != null) out.writeMessage(5, b.adType);
            if (b.network != null) out.writeMessage(6, b.network);
            if (b.price != null) out.writeDouble(7, b.price);
            if (b.customParams != null) out.writeMessage(8, b.customParams);
            if (b.error != null) out.writeByteArray(9, b.error.toByteArray());
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class Builder {
        private int action;
        private Struct context;
        private Timestamp startTime;
        private Timestamp finishTime;
        private StringValue adType;
        private StringValue network;
        private Double price;
        private Struct customParams;
        private Error error;

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setContext(Struct context) {
            this.context = context;
            return this;
        }

        public Builder setStartTime(Timestamp time) {
            this.startTime = time;
            return this;
        }

        public Builder setFinishTime(Timestamp time) {
            this.finishTime = time;
            return this;
        }

        public Builder setAdType(StringValue adType) {
            this.adType = adType;
            return this;
        }

        public Builder setNetwork(StringValue network) {
            this.network = network;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setCustomParams(Struct params) {
            this.customParams = params;
            return this;
        }

        public Builder setError(Error.Builder error) {
            this.error = error.build();
            return this;
        }

        public SDKEvent build() {
            return new SDKEvent(this);
        }
    }
}

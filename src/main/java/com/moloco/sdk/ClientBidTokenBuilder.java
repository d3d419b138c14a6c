/*
 * Builds a client bid token message that carries a signature and a payload as ByteStrings. Each
 * setter calls copyOnWrite and then hands the cast instance to the message's static setter, so the
 * two fields can be set in either order.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientBidTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setSignature(ByteString byteString) {
        copyOnWrite();
        BidToken$ClientBidToken.setSignature((BidToken$ClientBidToken) this.instance, byteString);
    }

    public final void setPayload(ByteString byteString) {
        copyOnWrite();
        BidToken$ClientBidToken.setPayload((BidToken$ClientBidToken) this.instance, byteString);
    }

    /**
     * The given message becomes this.instance, which both setters cast and write to.
     */
    public ClientBidTokenBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

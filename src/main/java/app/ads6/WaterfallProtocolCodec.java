/*
 * Encodes and decodes waterfall HTTP exchanges as protobuf. obtainData wraps a Waterfall.Result as
 * the request of a Waterfall message, and prepareHeaders marks the body as protobuf.
 * createSuccessResult parses the reply as a Waterfall and returns its response part.
 */
package app.ads6;

import com.google.protobuf.InvalidProtocolBufferException;

import app.config.NetworkRequest;
import app.config.ResponseHandler;
import io.bidmachine.protobuf.Waterfall;

import java.net.URLConnection;

public final class WaterfallProtocolCodec extends ResponseHandler<NetworkRequest> {
    @Override
    public final Object createSuccessResult(NetworkRequest request, URLConnection urlConnection, byte[] bArr) throws InvalidProtocolBufferException {
        return Waterfall.parseFrom(bArr).getResponse();
    }

    @Override
    public final byte[] obtainData(NetworkRequest networkRequest, URLConnection urlConnection, Object obj) {
        Waterfall.Result result = (Waterfall.Result) obj;
        return Waterfall.newBuilder().setRequest(result).build().toByteArray();
    }

    @Override
    public final void prepareHeaders(NetworkRequest networkRequest, URLConnection urlConnection) {
        urlConnection.setRequestProperty("Content-Type", "application/x-protobuf");
    }
}

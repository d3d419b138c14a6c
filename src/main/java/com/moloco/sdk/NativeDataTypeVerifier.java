/*
 * Checks whether an int names a known native asset data type. It returns true only when forNumber
 * on DataType finds a constant for that number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeDataTypeVerifier implements Internal.EnumVerifier {

    /**
     * The verifier holds no fields, so this single instance is all that is needed.
     */
    public static final NativeDataTypeVerifier INSTANCE = new NativeDataTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Native.NativeRequest.Asset.Data.DataType.forNumber(i) != null;
    }
}

/* Stand-in for the Moloco SDK's protobuf codec service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.proto;

/** The SDK's protobuf codec (nothing is encoded here). */
public final class ProtoCodec {
    public ProtoCodec() {
    }
}

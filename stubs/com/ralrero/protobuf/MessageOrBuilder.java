/* Stand-in for the protobuf library as BidMachine bundles it under its own package; called members only. */
package com.ralrero.protobuf;

/** A wire message or its builder. */
public interface MessageOrBuilder {
}

/* Stand-in for the Moloco SDK's error handler type (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.error;

/** The SDK's error handler (no member is called). */
public interface ErrorHandler {
}

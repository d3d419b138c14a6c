/* Stand-in for the Moloco SDK's service configuration type (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

/** The service type the locators hand out (no member is called). */
public interface ServiceConfig {
}

/* Stand-in for the Appodeal SDK core (not in the tree): one of the SDK's services (analytics, attribution, ...) as
 * its initializer's frames hold it; called members only (none). */
package com.appodeal.ads.modules.common.internal.service;

public interface Service {
}

/* Stand-in for a class of the Pangle SDK (the SDK is not in the app); called members only.
 * A type the app's merged dispatchers cast to; nothing is called on it. */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
}

/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * No ad is ever loaded, so the deferred calls have nothing to act on. */
package yads;

/** A value an ad's deferred call is handed. */

 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

public class i5_2 {
}

/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The owner whose player events app.callbacks2.IndexedInvoker hands on; the SDK is not in the app. */
package yads;

public class ec2 {
}

/* Stand-in for the ad SDK's component holder that app.ads2.ComponentHolderFactory makes (one new holder a call);
 * no member of it is called. */
package app.ads2;

public class ComponentHolder {
}

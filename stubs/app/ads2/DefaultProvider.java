/* Stand-in for the ad SDK's shared default provider that app.ads2.ConstantProviderLambda hands out; called members
 * only (the one shared instance). */
package app.ads2;

public class DefaultProvider {
    public static final DefaultProvider instance = new DefaultProvider();
}

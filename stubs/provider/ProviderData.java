/* Stand-in for a bundled Cronet internal (machine-made name); called members only.
 * Cronet is not in the app; the provider entry only carries it. */
package provider;

public class ProviderData {
}

/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The ad SDK's copy of the extractors factory settings: the factory it makes extractors with, and whether it is on. */
package extractorconfig;

public final class ExtractorConfig {
    public Object factory;
    public boolean enabled;
}

/* Stand-in for the ad SDK's copy of Media3's decoder counters (DecoderCounters), renamed in the tree; no member of it is called. */
package playerapi;

public final class ConfigValue {
}

/* Stand-in for a bundled ad SDK's settings receiver (named so in the tree); called members only. */
package player;

/** Takes the stored settings. */
public interface ConfigConsumer {
    void apply(Config settings);
}

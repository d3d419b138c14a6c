/* Stand-in for a minified holder whose static the player task reads (its class must be loaded first). */
package json.writer;

public final class WriterConfig {
    public static int level;

    private WriterConfig() {
    }
}

/*
 * Plain mutable holder of a weight, a timeout in milliseconds and two flags.
 */
package app.config;

public final class Options {
    public float weight;
    public long timeoutMillis;
    public boolean debug;
    public boolean enabled;
}

/*
 * Single-method interface whose reset() takes no arguments and returns nothing.
 */
package app.ads2;

public interface Reset {
    void reset();
}

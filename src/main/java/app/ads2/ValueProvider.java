/*
 * Supplies a string value and shares a DefaultHolder singleton as a constant.
 */
package app.ads2;

public interface ValueProvider {
    DefaultHolder defaultReader = DefaultHolder.INSTANCE;

    String getValue();
}

/*
 * Single-method callback: handle() runs one action with no arguments and no result.
 */
package app.ads2;

public interface ActionHandler {
    void handle();
}

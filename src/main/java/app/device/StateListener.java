/*
 * Callback receiving int updates for level, mode and state.
 */
package app.device;

public interface StateListener {
    void notifyLevel(int i);

    void notifyMode(int i);

    void notifyState(int i);
}

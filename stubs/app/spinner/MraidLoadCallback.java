/* Stand-in for the bundled IAB library's click callback (renamed package); called members only. */
package app.spinner;

/** Told when the host has handled a creative's click-through. */
public interface MraidLoadCallback {
    void complete();
}

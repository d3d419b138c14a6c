/* Stand-in for the bundled ad SDK's impression presenter, as its visibility check reads it; called members only. */
package adsdk;

/** Whether the impression's presenter runs, and whether it is hidden. */
public interface PresenterDelegate {
    boolean isActive();

    boolean isHidden();
}

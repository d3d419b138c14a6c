package x;

/**
 * Stand-in for the transition listener of a bundled transition library under the minifier's names
 * (not in the tree).
 */
public interface m_2 {
    void onTransitionStart(p_2 transition, boolean isReverse);
}

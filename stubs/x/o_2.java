package x;

/**
 * Stand-in for the listener notification of a bundled transition library under the minifier's names
 * (not in the tree): tells one listener about one transition event.
 */
public interface o_2 {
    void throws_(m_2 listener, p_2 transition, boolean isReverse);
}

package x;

/**
 * Stand-in for the transition type of a bundled transition library under the minifier's names (not
 * in the tree); no members are called.
 */
public class p_2 {
}

/* Stand-in for Glide's size-ready callback (named so in the tree): told a target's size once it is known; called members only. */
package request;

public interface SizeCallback {
    void onSizeReady(int width, int height);
}

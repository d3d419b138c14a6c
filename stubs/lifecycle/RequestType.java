/* Stand-in for Glide's lifecycle listener (named so in the tree): hears its page start, stop and go away; called members only. */
package lifecycle;

public interface RequestType {
    void onStart();

    void onStop();

    void onDestroy();
}

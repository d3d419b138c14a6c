/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. Holds the adapter a posted callback reaches. */
package callback;

public class CallbackHolder {
    public Object adapter;
}

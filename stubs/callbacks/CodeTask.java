/* Stand-in for the ad SDK's copy of a Media3 internal (machine-made name); called members only.
 * An analytics event handed to each listener, told apart by kind (22: a renderer's readiness
 * changed). The stand-in collector's listeners take no such event, so handing it on does nothing. */
package callbacks;

import mediautil.Callback;

public final class CodeTask implements Callback {
    public final int kind;

    public CodeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}

/* Stand-in for the ad SDK's copy of a Media3 internal (machine-made name); called members only.
 * An audio analytics event handed to each listener, told apart by kind. The stand-in collector's
 * listeners take no such event, so handing it on does nothing. */
package records;

import mediautil.Callback;

public final class SleepRecord implements Callback {
    public final int kind;

    public SleepRecord(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}

/* Stand-in for a bundled Appodeal internal (a merged task of its show path, named so in the tree); called members only. */
package dispatch;

import kotlin.jvm.functions.Function0;

/**
 * Kind 5: a show's timeout, reported to the ad type's listener (first) for the ad unit and ad object;
 * kind 6: the show's analytics event for the ad unit, ad object and segment. No ad is shown here, so no
 * show times out, and the SDK's analytics builds no event.
 */
public final class TaskRunner implements Runnable, Function0<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskRunner(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public Object invoke() {
        return null;
    }
}

/* Stand-in for a minified executor: runs each task at once on the calling thread. */
package androidx.privacysandbox.ads.adservices.measurement;

import java.util.concurrent.Executor;

public final class com4_2 implements Executor {
    public final int kind;

    public com4_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

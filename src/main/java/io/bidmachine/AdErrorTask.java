package io.bidmachine;

import ads4.AdError2;
import events.ErrorEventSource;

/**
 * One failure of an ad's process. Kinds 1 and 3 hand it to each callback (load fail, show fail);
 * kinds 2 and 4 are its log line (show fail, load fail), built only when the logger asks.
 */
public final class AdErrorTask implements ErrorEventSource, Executable {
    public final AdError2 error;
    public final int kind;

    public AdErrorTask(AdError2 error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void execute(Object param) {
        if (kind == 1) {
            ((AdProcessCallback) param).processLoadFail(error);
        } else {
            ((AdProcessCallback) param).processShowFail(error);
        }
    }

    @Override
    public Object get() {
        return (kind == 4 ? "load failed - " : "show failed - ") + error;
    }
}

package loadresult;

/**
 * What to do after a load error: kind 0 retry, 1 retry and reset the error count, 2 do not retry,
 * 3 fail fatally; retryDelayMs applies to the retry kinds.
 */
public final class LoadErrorAction {
    public final int kind;
    public final long retryDelayMs;

    public LoadErrorAction(int kind, long retryDelayMs) {
        this.kind = kind;
        this.retryDelayMs = retryDelayMs;
    }
}

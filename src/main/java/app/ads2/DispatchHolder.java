package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

/**
 * The result of parsing an ad request's answer (AdRequestTask.parseResponse): the parsed value,
 * or the error it failed with. The callers' trailing flag and int are not read.
 */
public final class DispatchHolder {
    public final Object value;
    public final CBError error;

    public DispatchHolder(Object value, CBError error, boolean flag, int defaults) {
        this.value = value;
        this.error = error;
    }
}

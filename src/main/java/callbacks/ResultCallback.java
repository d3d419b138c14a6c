package callbacks;

import ads.model.StringValue2;

/**
 * Result of a load: the value on success, the error otherwise.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void attach(StringValue2 error);
}

package adcallback;

import ads.model.StringValue2;

/**
 * Takes a text result or the error that came instead.
 */
public interface StringResultHandler {
    void handleResult(String result);

    void handleError(StringValue2 error);
}

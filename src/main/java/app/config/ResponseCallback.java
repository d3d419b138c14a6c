/*
 * Two-branch listener receiving either a success result or an error object.
 */
package app.config;

public interface ResponseCallback {
    void onSuccess(Object result);

    void onError(Object error);
}

// Stand-in for the analytics SDK's start-up parameters callback (an outside SDK that is not
// linked): a result holds the identifiers that were had, a reason tells why a request failed.
package io.appmetrica.analytics;

public interface StartupParamsCallback {
    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    final class Result {
        public final String deviceId;
        public final String uuid;

        public Result(String deviceId, String uuid) {
            this.deviceId = deviceId;
            this.uuid = uuid;
        }
    }

    final class Reason {
        public final String value;

        public Reason(String value) {
            this.value = value;
        }
    }
}

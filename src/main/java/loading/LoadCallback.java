package loading;

import java.io.IOException;

import loadresult.LoadErrorAction;

/**
 * Told how a LoadTask went. Times are the elapsed-realtime at the event and the load's duration, both in ms.
 */
public interface LoadCallback {
    void onAttempt(int attempt);

    void onCancelled(LoadTask request, long elapsedStartMs, long elapsedEndMs, int retryCount);

    void onDataChunk(LoadTask request, long bytesRead, long contentLength, boolean isLast);

    void onFileWrite(LoadTask request, long bytesWritten, long contentLength);

    /** Decides what happens after a failed attempt. */
    LoadErrorAction onFailure(LoadTask request, long bytesRead, long contentLength, IOException error, int attempt);
}

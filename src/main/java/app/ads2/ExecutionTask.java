package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import hu.selronia.tibowa.db.DbResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * One run of an ad request (RequestExecutor.execute, on the worker executor): it sends the task's
 * request to the task's address (placement), reads the answer, into the task's cache file when it
 * has one, and hands the task its parsed result or its error. A UI task hears back on the main
 * thread, any other on the scheduler. A task canceled before it runs is not sent.
 */
public final class ExecutionTask implements Runnable {
    public final Executor scheduler;
    public final AdLoader2 dispatcher;
    public final AdOwnerFragment reachability;
    public final EmptyHandle timeout;
    public final ServiceProvider2 mainThread;
    public final AdRequestTask task;
    public final EventSink eventSink;

    public ExecutionTask(Executor scheduler, AdLoader2 dispatcher, AdOwnerFragment reachability, EmptyHandle timeout, ServiceProvider2 mainThread, AdRequestTask task, EventSink eventSink) {
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.reachability = reachability;
        this.timeout = timeout;
        this.mainThread = mainThread;
        this.task = task;
        this.eventSink = eventSink;
    }

    @Override
    public final void run() {
        AdRequestTask task = this.task;
        // Only a queued task goes out; a canceled one stays canceled.
        if (!task.state.compareAndSet(TaskStatus.QUEUED, TaskStatus.PROCESSING)) {
            return;
        }
        task.requestStartTime = System.currentTimeMillis();
        if (reachability.getConnectionType() == ConnectionType.CONNECTION_ERROR) {
            fail(new CBError(CBError.com3_2.INTERNET_UNAVAILABLE, "No network connection"), null);
            return;
        }
        if (task instanceof ViewMessageBuilder) {
            ((ViewMessageBuilder) task).prepareRequest();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.placement).openConnection();
            connection.setRequestMethod(task.owner.name());
            if (task.requestTimeout > 0) {
                connection.setConnectTimeout((int) task.requestTimeout);
                connection.setReadTimeout((int) task.requestTimeout);
            }
            DbResult request = task.newEmptyResult();
            for (Object header : request.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) header;
                connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            if (request.contentType != null) {
                connection.setRequestProperty("Content-Type", request.contentType);
            }
            if (task.owner == HttpMethod.POST && request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = connection.getResponseCode();
            ServerResponse response;
            if (code >= 200 && code < 300 && task.cacheFile != null) {
                // A download goes to its file; the answer then carries no bytes.
                copyToFile(connection, task.cacheFile);
                response = new ServerResponse(code, null);
            } else {
                response = new ServerResponse(code, readAll(connection, code >= 200 && code < 300));
            }
            task.lastUpdate = System.currentTimeMillis();
            if (code == 404) {
                fail(new CBError(CBError.com3_2.HTTP_NOT_FOUND, "HTTP 404 for " + task.placement), response);
            } else if (code < 200 || code >= 300) {
                fail(new CBError(CBError.com3_2.HTTP_NOT_OK, "HTTP " + code + " for " + task.placement), response);
            } else {
                DispatchHolder parsed = task.parseResponse(response);
                if (parsed.error != null) {
                    fail(parsed.error, response);
                } else {
                    deliver(() -> task.onSuccess(parsed.value, response));
                }
            }
        } catch (IOException | RuntimeException e) {
            AdLog.error("Request failed: " + task.placement, e);
            fail(new CBError(CBError.com3_2.NETWORK_FAILURE, String.valueOf(e.getMessage())), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(CBError error, ServerResponse response) {
        deliver(() -> task.onError(error, response));
    }

    /** A UI task is answered on the main thread, any other on the scheduler. */
    private void deliver(Runnable answer) {
        if (task.priority == DispatchMode.UI) {
            mainThread.runOnMainThread(() -> {
                answer.run();
                return kotlin.Unit.INSTANCE;
            });
        } else {
            scheduler.execute(answer);
        }
    }

    /** Writes the answer's body to the file, telling the task the bytes written so far. */
    private void copyToFile(HttpURLConnection connection, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long written = 0L;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                task.onProgress(task.placement, written);
            }
        }
    }

    private static byte[] readAll(HttpURLConnection connection, boolean success) throws IOException {
        InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            return new byte[0];
        }
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase's callable functions: one function of the server. A call posts
 * {"data": ...} as JSON to the server's address for the function and hands back the answer's
 * "result"; an HTTP error or an "error" answer fails the task (FirebaseFunctionsException).
 */
public class HttpsCallableReference {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                source.setResult(new HttpsCallableResult(post(data)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private Object post(Object data) throws IOException, FirebaseFunctionsException {
        String base = functions.getBaseUrl();
        if (base == null) {
            throw new FirebaseFunctionsException("No functions server is set", FirebaseFunctionsException.Code.UNAVAILABLE);
        }
        Gson gson = new Gson();
        byte[] body = gson.toJson(Collections.singletonMap("data", data)).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + name).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(functions.timeoutMillis);
            connection.setReadTimeout(functions.timeoutMillis);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status >= 400) {
                throw new FirebaseFunctionsException("HTTP " + status + " " + text, FirebaseFunctionsException.Code.INTERNAL);
            }
            Map<?, ?> answer = gson.fromJson(text, Map.class);
            if (answer == null || answer.containsKey("error")) {
                throw new FirebaseFunctionsException(String.valueOf(answer), FirebaseFunctionsException.Code.INTERNAL);
            }
            return answer.get("result");
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

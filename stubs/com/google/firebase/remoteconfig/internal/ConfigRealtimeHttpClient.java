/* Stand-in for a bundled Firebase Remote Config internal (machine-made name); called members only. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * The realtime config stream: its connection (throw_), listener (while_), state (extends_), stopped flag (super_)
 * and the stream state kept in preferences (transient_).
 */
public class ConfigRealtimeHttpClient {
    public final Clock protected_;
    public final ConfigSharedPrefsClient transient_;
    public HttpURLConnection throw_;
    public AutoFetch while_;
    public int extends_;
    public boolean super_;
    public boolean inProgress;
    public boolean retryPending;
    public FirebaseRemoteConfigException lastError;

    public ConfigRealtimeHttpClient(Clock clock, ConfigSharedPrefsClient prefsClient) {
        protected_ = clock;
        transient_ = prefsClient;
    }

    /** Codes worth trying again: timeouts, too many requests, gateway and availability errors. */
    public static boolean extends_(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** The server's error text. */
    public static String super_(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = errorStream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public AutoFetch startAutoFetch(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    public void closeRealtimeHttpConnection(InputStream inputStream, InputStream errorStream) {
        closeQuietly(inputStream);
        closeQuietly(errorStream);
        if (throw_ != null) {
            throw_.disconnect();
        }
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized void import_(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /** The stream stopped: the connection goes. */
    public void while_() {
        if (throw_ != null) {
            throw_.disconnect();
        }
    }

    /** One more failed attempt at the given time: the backoff grows by a minute an attempt. */
    public void package__2(Date attempt) {
        int failed = transient_.failedStreams() + 1;
        transient_.finally_(failed, new Date(attempt.getTime() + failed * 60000L));
    }

    public synchronized void throw_(FirebaseRemoteConfigException error) {
        lastError = error;
    }

    public synchronized void retryHttpConnectionWhenBackoffEnds() {
        retryPending = true;
    }

    /** Reads the stream's notifications until it ends. */
    public static final class AutoFetch {
        private final HttpURLConnection connection;

        public AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listenForNotifications() throws IOException {
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            while (in.read(buffer) > 0) {
            }
        }
    }
}

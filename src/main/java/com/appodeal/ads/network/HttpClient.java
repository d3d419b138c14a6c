package com.appodeal.ads.network;

/**
 * The HTTP client's request methods.
 */
public interface HttpClient {

    enum Method {
        GET,
        POST,
        PUT,
        DELETE
    }

    /** A request whose answer is a file (the consent form). */
    final class File {
        public static final File INSTANCE = new File();

        private File() {
        }
    }
}

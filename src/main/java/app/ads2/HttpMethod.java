package app.ads2;

/**
 * HTTP request methods.
 */
public enum HttpMethod {
    /**
     * Only two methods exist; GET is ordinal 0 and POST is ordinal 1.
     */
    GET,
    POST,
}

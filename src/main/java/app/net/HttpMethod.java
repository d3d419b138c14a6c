/*
 * Maps the two supported HTTP methods to the verb strings that openConnection sends.
 */
package app.net;

public enum HttpMethod {
    Get("GET"),
    Post("POST");

    private final String value;

    private HttpMethod(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

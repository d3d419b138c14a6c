/*
 * Network connection states, each carrying an integer code from -1 for unknown to 2 for mobile.
 */
package app.ads2;

public enum ConnectionType {
    CONNECTION_UNKNOWN(-1),
    CONNECTION_ERROR(0),
    CONNECTION_WIFI(1),
    CONNECTION_MOBILE(2);
    
    public final int code;

    private ConnectionType(int code) {
        this.code = code;
    }
}

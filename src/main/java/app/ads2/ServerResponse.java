package app.ads2;

/**
 * What the ad server answered to one request (AdRequestTask's callbacks and parseResponse): the
 * HTTP status and the body's bytes.
 */
public final class ServerResponse {
    public final int statusCode;
    public final byte[] data;

    public ServerResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}

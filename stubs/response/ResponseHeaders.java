/* Stand-in for a bundled ktor internal (a point in time of a response, named so in the tree): milliseconds since
   the epoch; called members only. */
package response;

public final class ResponseHeaders {
    public final long timestamp;

    public ResponseHeaders(long timestamp) {
        this.timestamp = timestamp;
    }
}

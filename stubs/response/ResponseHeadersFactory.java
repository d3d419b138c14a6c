/* Stand-in for a bundled ktor internal (the factory of response times, named so in the tree): the given time, or
   now when none is given; called members only. */
package response;

public final class ResponseHeadersFactory {
    private ResponseHeadersFactory() {
    }

    public static ResponseHeaders create(Long timestamp) {
        return new ResponseHeaders(timestamp != null ? timestamp : System.currentTimeMillis());
    }
}

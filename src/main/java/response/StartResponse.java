package response;

/** The reply to the push start: the slice length, window size and packet limit the watch takes (0 when it sent none). */
public final class StartResponse extends BaseResponse {
    public int sliceLength;
    public int windowSize;
    public int packetLimit;

    public StartResponse(int type, int status) {
        super(type, status);
    }
}

package response;

/** The reply to the whole push's end: the 1-based slice the watch expects to be resent from. */
public final class EndResponse extends BaseResponse {
    public long expectIndex;

    public EndResponse(int type, int status) {
        super(type, status);
    }
}

package response;

/** The reply to a data slice: on a resend request, the 1-based slice the watch expects next (-1 when it sent none). */
public final class DataResponse extends BaseResponse {
    public long expectIndex;

    public DataResponse(int type, int status) {
        super(type, status);
    }
}

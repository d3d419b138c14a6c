package response;

/** A reply that carries only its status (file start, file end, space, video data, push end). */
public final class StatusResponse extends BaseResponse {
    public StatusResponse(int type, int status) {
        super(type, status);
    }
}

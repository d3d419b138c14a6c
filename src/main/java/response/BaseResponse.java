package response;

/** A reply of the watch to a push command: the reply's command type and the watch's status (0 is success). */
public class BaseResponse {
    public final int type;
    public final int status;

    public BaseResponse(int type, int status) {
        this.type = type;
        this.status = status;
    }
}

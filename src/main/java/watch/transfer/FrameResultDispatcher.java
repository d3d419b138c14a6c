/*
 * Checks a device response against the frame that was sent. For a paired response, it stores the
 * response and reports success or a device error to the owning push session.
 */
package watch.transfer;

import ads.store.AdStore;

import response.BaseResponse;
import framing.Frame;
import app.watchface.PushSession;
import device2.SfError;

public final class FrameResultDispatcher extends AdStore {
    public final Frame config;
    public BaseResponse pendingRequest;

    public FrameResultDispatcher(Frame frame) {
        this.config = frame;
    }

    public final void dispatchResult(BaseResponse baseResponse) {
        Frame frame = this.config;
        int requestCommand = frame.type;
        int responseCommand = baseResponse.type;
        // Only handle the response that pairs with the sent request command
        if ((requestCommand == 0 && responseCommand == 1) || ((requestCommand == 2 && responseCommand == 3) || ((requestCommand == 4 && responseCommand == 5) || ((requestCommand == 6 && responseCommand == 7) || ((requestCommand == 8 && responseCommand == 9) || ((requestCommand == 15 && responseCommand == 16) || (requestCommand == 13 && responseCommand == 14))))))) {
            int status = baseResponse.status;
            boolean success = status == 0;
            this.pendingRequest = baseResponse;
            // Status 0 means success with no error. For example, request 4 answered by 5 with
            // status 2 reports failure, with the error built from code 2. The response is stored
            // before the callback runs.
            SfError fromDeviceError = !success ? SfError.fromDeviceError(status) : null;
            PushSession pushSession = (PushSession) this.target;
            if (pushSession != null) {
                pushSession.onResponse(this, success, fromDeviceError);
            }
        }
    }
}

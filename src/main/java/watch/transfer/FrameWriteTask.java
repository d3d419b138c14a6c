/*
 * Builds and sends one transfer frame for a slice index. The payload is the slice data prefixed
 * with its frame number, and a four-byte header carries type 4 and the payload length. The frame
 * is written through callback's listener, while build errors are reported to target instead of
 * being thrown.
 */
package watch.transfer;

import ads.store.AdStore;

import androidx.compose.animation.core.d_2;

import app.ads2.ViewFinder;
import app.ble.manager.BleWatchManager;
import app.watchface.PushSession;
import app.watchface.WatchfaceFileSlicer;
import device2.SfError;

import hu.selronia.tibowa.utils.watch_huawo.sifli.siflicore.error.SFException;

public final class FrameWriteTask extends AdStore {
    public PushSession callback;
    public boolean cancelled;
    public WatchfaceFileSlicer request;
    public int retryCount;
    public long sequence;
    public d_2 flow;
    public int offset;

    public final void sendFrame(int i) {
        // Frame numbers on the wire start at 1, so slice 0 is sent as frame 1.
        int i2 = i + 1;
        try {
            byte[] sliceData = this.request.getSliceData(i);
            byte[] payload = ViewFinder.concat(ViewFinder.intToBytes(i2), sliceData);
            // The length covers the number prefix and the slice data, but not the four header
            // bytes.
            int length = payload.length;
            PushSession pushSession = this.callback;
            // Header: two bytes of frame type 4, then two bytes of payload length
            byte[] bArr = new byte[length + 4];
            // Only the first two bytes of each toBytes result are copied into the header.
            byte[] header = ViewFinder.toBytes(4);
            byte[] lengthBytes = ViewFinder.toBytes(length);
            bArr[0] = header[0];
            bArr[1] = header[1];
            bArr[2] = lengthBytes[0];
            bArr[3] = lengthBytes[1];
            for (int i3 = 0; i3 < payload.length; i3++) {
                bArr[i3 + 4] = payload[i3];
            }
            // The frame is sent only while the session's state equals 3 and a listener is
            // attached. Otherwise it is built and dropped with no error reported.
            if (pushSession.state == 3) {
                BleWatchManager bleWatchManager = pushSession.listener;
                if (bleWatchManager != null) {
                    bleWatchManager.sendData(bArr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exact class is compared, so only SFException itself keeps its own code and
            // message. Subclasses and all other exceptions are reported with code 100.
            if (e.getClass() == SFException.class) {
                SFException sFException = (SFException) e;
                SfError sfError = new SfError(sFException.getErrorCode(), sFException.getMessage());
                PushSession pushSession2 = (PushSession) this.target;
                if (pushSession2 != null) {
                    pushSession2.onResponse(this, false, sfError);
                    return;
                }
                return;
            }
            SfError sfError2 = new SfError(100, e.getMessage());
            PushSession pushSession3 = (PushSession) this.target;
            if (pushSession3 != null) {
                pushSession3.onResponse(this, false, sfError2);
            }
        }
    }
}

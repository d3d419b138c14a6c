/*
 * Drives a watch-face transfer to a BLE watch as a state machine fed by onResponse. A start reply
 * (frame type 0) is validated. It then either begins pushing at once or first sends a type-13
 * frame announcing the total block count. After a good type-13 reply, startPush sizes each file's
 * slices and pushFile sends the first file's header. Each finished FrameWriteTask advances
 * currentIndex to the next file. After the last file a type-8 frame is sent, and its reply ends
 * the session through disconnectWithReason(true, null), while failures end it through the same
 * call with false.
 */
package app.watchface;

import androidx.compose.animation.core.d_2;

import app.ble.manager.BleWatchManager;

import device2.SfError;

import framing.Frame;

import response.StartResponse;

import bluetooth.Result;

import ads.store.AdStore;

import watch.transfer.FrameResultDispatcher;
import watch.transfer.FrameWriteTask;

import app.ads2.ViewFinder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

public final class PushSession {
    /**
     * The last frame sent that still awaits a device reply. It is set before the type-13 and
     * type-8 frames are sent.
     */
    public FrameResultDispatcher currentRequest;
    public BleWatchManager listener;
    public StartResponse deviceInfo;
    /**
     * Set here to 1 while reconnecting, 3 while files are pushed, 4 after the final type-8 frame,
     * and 6 while awaiting the type-13 reply. Sending in pushFile and write completions in
     * onResponse both require state 3.
     */
    public int state;
    public FrameWriteTask transport;
    public d_2 fileList;
    /**
     * Position in the file list of the file being pushed, reset to 0 by startPush.
     */
    public int currentIndex;

    /**
     * Without a listener the session is never ready, whatever the shared Result reports.
     */
    public final boolean isReady() {
        BleWatchManager handler = this.listener;
        if (handler != null) {
            return Result.getInstance().success;
        }
        return false;
    }

    public final void pushFile(final int fileIndex) {
        WatchfaceFileSlicer file;
        // finally_ is read as a list of WatchfaceFileSlicer entries. An out-of-range index yields
        // null and error 100.
        final ArrayList files = (ArrayList) this.fileList.finally_;
        if (fileIndex >= 0 && fileIndex < files.size()) {
            file = (WatchfaceFileSlicer) files.get(fileIndex);
        } else {
            file = null;
        }
        if (file == null) {
            final SfError error = new SfError(100, "pushing file not found at index=" + fileIndex);
            final BleWatchManager manager = this.listener;
            if (manager != null) {
                manager.disconnectWithReason(false, error);
            }
            return;
        }
        final String fileName = file.text;
        this.state = 3;
        final FrameWriteTask transport = this.transport;
        final d_2 pushFiles = this.fileList;

        // If the transport is already marked, nothing is sent. Otherwise it is marked, given this
        // file, and its sequence and retry counters restart.
        if (transport.cancelled) {
            return;
        }

        transport.flow = pushFiles;
        transport.cancelled = true;
        transport.request = file;
        transport.sequence = 0L;
        transport.retryCount = 0;

        boolean isEmpty = fileName == null || fileName.isEmpty();

        final byte[] textBytes = isEmpty ? null : fileName.getBytes(StandardCharsets.UTF_8);

        // A null or empty name, or one that encodes to no bytes, skips the send and reports error
        // 15 instead.
        if (textBytes != null && textBytes.length != 0 && !isEmpty) {
            final byte[] sizeBytes = ViewFinder.intToBytes((int) file.fileSize);

            final byte[] filenameBytes = fileName.getBytes(StandardCharsets.UTF_8);

            // The payload holds the file size from intToBytes, then the name's UTF-8 byte length
            // from toBytes, then the name bytes. A 5-byte name such as a.bin puts 5 in the length
            // field.
            final byte[] payload = ViewFinder.concat(ViewFinder.concat(sizeBytes, ViewFinder.toBytes(filenameBytes.length)), filenameBytes);
            final int payloadLength = payload.length;
            final byte[] packet = new byte[payloadLength + 4];
            // four-byte header: the value 2 and the payload length, two bytes each
            final byte[] headerBytes = ViewFinder.toBytes(2);
            // Only the first two bytes of each toBytes result are copied into the header.
            final byte[] lengthBytes = ViewFinder.toBytes(payloadLength);
            packet[0] = headerBytes[0];
            packet[1] = headerBytes[1];
            packet[2] = lengthBytes[0];
            packet[3] = lengthBytes[1];

            for (int i = 0; i < payload.length; ++i) {
                packet[i + 4] = payload[i];
            }

            final PushSession session = transport.callback;
            // The header is sent through the transport's callback session, and only while that
            // session is still in push state 3.
            if (session.state == 3) {
                final BleWatchManager manager = session.listener;
                if (manager != null) {
                    manager.sendData(packet);
                }
            }

            return;
        }

        final SfError error = new SfError(15, "filename =" + fileName + "\u8fdb\u884cutf-8\u7f16\u7801\u5931\u8d25");
        // The error is reported through the transport's target, whose onResponse takes its failure
        // branch and disconnects with this error.
        final PushSession target = (PushSession) transport.target;
        if (target != null) {
            target.onResponse(transport, false, error);
        }
    }

    public final void startPush() {
        // The slice size is the smaller of the device's sliceLength and the file list's default_.
        // onResponse rejects a zero sliceLength before this is reached.
        final int maxDataLen = this.deviceInfo.sliceLength;
        final d_2 pushFiles = this.fileList;
        final int maxLength = pushFiles.default_;
        int sliceSize = maxDataLen;
        if (maxDataLen >= maxLength) {
            sliceSize = maxLength;
        }

        final Iterator iterator = ((ArrayList) pushFiles.finally_).iterator();

        while (iterator.hasNext()) {
            final WatchfaceFileSlicer slicer = (WatchfaceFileSlicer) iterator.next();
            slicer.sliceSize = sliceSize;
            final long fileSize = slicer.fileSize;
            final long sliceLength = sliceSize;
            // Ceiling division: a 1000-byte file with 256-byte slices gives 3 full slices plus a
            // 232-byte remainder, so 4.
            slicer.sliceCount = (int) (fileSize / sliceLength + (fileSize % sliceLength != 0L ? 1 : 0));
        }

        if (this.listener != null) {
            final d_2 progressFiles = this.fileList;
            // Progress is reported before the first file is pushed.
            this.listener.updateProgress(progressFiles.throws_, progressFiles.extends_);
        }

        this.currentIndex = 0;
        this.pushFile(this.currentIndex);
    }

    /**
     * A success either validates a device reply or advances to the next file. Any failure
     * disconnects with the given error.
     */
    public final void onResponse(final AdStore request, final boolean success, final SfError errData) {
        FrameResultDispatcher req;
        int errCode;
        int blockLen;
        if (success) {
            if (request.getClass() == FrameResultDispatcher.class) {
                req = (FrameResultDispatcher) request;
                // Type 0 is the start reply. Its checks run in order: file list present, zero
                // status, non-zero sliceLength, then a non-empty file list, and each failure
                // disconnects.
                if (req.config.type == 0) {
                    final StartResponse inst = (StartResponse) req.pendingRequest;
                    if (this.fileList == null) {
                        final SfError er = new SfError(100, "receive entire start response,but the pushInfos missing");
                        if (this.listener != null) {
                            this.listener.disconnectWithReason(false, er);
                        }
                        return;
                    }

                    this.deviceInfo = inst;
                    errCode = inst.status;
                    blockLen = this.deviceInfo.windowSize;
                    if (errCode != 0) {
                        final SfError err = SfError.fromDeviceError(errCode);
                        if (this.listener != null) {
                            this.listener.disconnectWithReason(false, err);
                            return;
                        }
                        return;
                    }

                    if (this.deviceInfo.sliceLength == 0) {
                        final SfError err = new SfError(130, "device response invalid MaxDataLen = 0");
                        if (this.listener != null) {
                            this.listener.disconnectWithReason(false, err);
                            return;
                        }
                        return;
                    }

                    if (((ArrayList) this.fileList.finally_).size() <= 0) {
                        final SfError err = new SfError(15, "push file list is null or empty");
                        if (this.listener != null) {
                            this.listener.disconnectWithReason(false, err);
                            return;
                        }
                        return;
                    }

                    // With no packet limit, the block-count frame is skipped and pushing starts at
                    // once.
                    if (this.deviceInfo.packetLimit <= 0) {
                        this.startPush();
                        return;
                    }

                    if (blockLen == 0) {
                        final SfError err = new SfError(140, "device response invalid BlockLength = 0");
                        if (this.listener != null) {
                            this.listener.disconnectWithReason(false, err);
                        }
                        return;
                    }

                    int blockCount = 0;
                    final Iterator iterator = ((ArrayList) this.fileList.finally_).iterator();

                    while (iterator.hasNext()) {
                        final WatchfaceFileSlicer slicer = (WatchfaceFileSlicer) iterator.next();
                        final int fileSize = (int) slicer.fileSize;
                        // Each file rounds up to whole blocks: files of 1000 and 500 bytes with
                        // windowSize 256 give 4 + 2 = 6. fileSize is narrowed to int here.
                        blockCount += fileSize / blockLen + (fileSize % blockLen > 0 ? 1 : 0);
                    }

                    final Frame frame = new Frame(13, 3);
                    frame.setPayload(ViewFinder.intToBytes(blockCount));

                    final FrameResultDispatcher dispatcher;
                    (dispatcher = new FrameResultDispatcher(frame)).target = this;
                    this.currentRequest = dispatcher;

                    // Set before sending so the type-13 reply is expected. If the link is not
                    // ready, the state drops to 1 and a reconnect is requested instead.
                    this.state = 6;

                    if (this.isReady()) {
                        final byte[] data = frame.encode();
                        if (this.listener != null) {
                            this.listener.sendData(data);
                        }

                    } else {
                        this.state = 1;
                        BleWatchManager manager = this.listener;
                        if (manager != null) {
                            manager.reconnect();
                        }
                    }

                } else if (req.config.type == 8) {
                    if (this.listener != null) {
                        // The reply to the final type-8 frame ends the session with success true
                        // and no error.
                        this.listener.disconnectWithReason(true, null);
                    }
                } else if (req.config.type == 13) {
                    // Type 13 reply: status 0 starts the push, and any other status maps to a
                    // device error and disconnects.
                    errCode = req.pendingRequest.status;
                    if (errCode == 0) {
                        this.startPush();
                        return;
                    }

                    final SfError err = SfError.fromDeviceError(errCode);
                    if (this.listener != null) {
                        this.listener.disconnectWithReason(false, err);
                    }
                }
            } else if (request.getClass() == FrameWriteTask.class && this.state == 3) {
                // While files remain, the next one is pushed and the end frame waits.
                if (this.currentIndex < ((ArrayList) this.fileList.finally_).size() - 1) {
                    ++this.currentIndex;
                    this.pushFile(this.currentIndex);
                    return;
                }

                /* all files pushed */
                final Frame frame = new Frame(8, 3);
                frame.setPayload(null);

                final FrameResultDispatcher dispatcher;
                (dispatcher = new FrameResultDispatcher(frame)).target = this;
                this.currentRequest = dispatcher;

                this.state = 4;
                if (this.isReady()) {
                    final byte[] data = frame.encode();
                    if (this.listener != null) {
                        this.listener.sendData(data);
                    }

                } else {
                    // A link that is not ready at this point ends the session with error 2 instead
                    // of reconnecting.
                    final SfError error = new SfError(2, "\u84dd\u7259\u65ad\u5f00\u8fde\u63a5");
                    if (this.listener != null) {
                        this.listener.disconnectWithReason(false, error);
                    }

                }
            }
        } else {
            BleWatchManager manager = this.listener;
            if (manager != null) {
                // Failures are passed straight through; success is false here, so the disconnect
                // is reported as unsuccessful.
                manager.disconnectWithReason(success, errData);
            }
        }
    }
}

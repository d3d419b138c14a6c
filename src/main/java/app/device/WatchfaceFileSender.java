/*
 * Decodes response frames from the watch into typed responses and uses them to drive a
 * slice-by-slice watch face file push, and also prepares the setup and outgoing packets for the
 * Transport base class. Incoming bytes go through onBytesReceived: a 4-byte header, then a payload
 * whose first byte picks the response kind and whose bytes 2–3 carry a 16-bit status. Responses of
 * type 1, 9 and 14 go to the session's current request. Types 3, 5, 7 and 10 move the
 * FrameWriteTask forward: send the first slice, advance and report progress, send the end command,
 * mark the file complete, or resend from an index the watch asks for. isSupported writes the temp
 * file and starts the unzip, the build methods take packets from pendingPackets using packetIndex,
 * and onReset releases the manager and deletes the temp file and directory.
 */
package app.device;

import android.content.Context;
import android.util.Log;

import androidx.compose.animation.core.d_2;

import app.ble.manager.BleWatchManager;
import app.singleton.SingletonHolder;
import app.unzip.ZipUnzipManager;
import app.watchface.WatchfaceFileSlicer;
import app.watchface.PushSession;
import codec.ByteConverter;
import codec.bytes.Frame;
import device2.SfError;
import hu.selronia.tibowa.uimanager.BinaryFormat;
import monitor.SessionMonitor;
import push.PushOptions;
import response.BaseResponse;
import response.DataResponse;
import response.EndResponse;
import response.StartResponse;
import response.StatusResponse;
import response.Result;
import text.StringHelper;
import throttle.ThrottledUpdater;
import watch.transfer.FrameWriteTask;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Uploads a watch face file to the watch and handles the watch's push responses.
 */
public final class WatchfaceFileSender extends Transport {

    /**
     * Path returned by writeTempFile in isSupported. It is passed to the unzip call, deleted in
     * onReset, and then set to null there.
     */
    public String filePath;
    /**
     * Queue of outgoing packets that the build methods read. The init and start builders need
     * exactly one entry and clear the list once it is handed on. onReset clears it and sets it to
     * null.
     */
    public ArrayList<byte[]> pendingPackets;
    /**
     * Position in pendingPackets of the next packet that buildDataPayload will take. isSupported
     * resets it to 0, and the init and start builders also use it as their index.
     */
    public int packetIndex;

    /**
     * Parses a frame received from the watch and drives the file push accordingly.
     */
    public static void onBytesReceived(byte[] data) {
        // The Result singleton must hold a BleWatchManager in callback, or this cast throws. Frames
        // shorter than the 4-byte header, or frames arriving with no push session, are dropped
        // without notice.
        BleWatchManager manager = (BleWatchManager) bluetooth.Result.getInstance().callback;
        // Frames shorter than 4 bytes, or arriving when the manager has no session, fall through
        // with no effect.
        if (data.length >= 4 && manager.session != null) {
            Frame frame;
            if (data.length < 4) {
                frame = null;
            } else {
                // header: 2 bytes, 2 bytes length, then payload
                byte flag = data[0];
                byte frameType = data[1];
                // The length field is read as an unsigned 16-bit value from bytes 2 and 3. The
                // body is the data.length - 4 bytes that follow the header, so a 10-byte frame
                // gives a 6-byte body.
                int length = ByteConverter.toUInt16(new byte[]{data[2], data[3]});
                byte[] body = Frame.copyRange(4, data.length - 4, data);
                frame = new Frame(flag, frameType, length, body);
            }
            PushSession session = manager.session;
            if (frame == null) {
                // If no frame could be built, the connection is ended through disconnectWithReason
                // with error 13 instead of reporting to the request.
                manager.disconnectWithReason(false, new SfError(13, "SerialTransport \u89e3\u6790\u5931\u8d25"));
                return;
            }
            byte[] payload = frame.payload;
            Result result;
            // A payload needs at least a command byte and one more byte. A shorter one becomes a
            // failed Result with error 110, and that failure ends in a disconnect further down.
            if (payload.length < 2) {
                result = new Result(6);
                result.success = false;
                result.value = new SfError(110, "Insufficient data length");
            } else {
                // Each known command reads its status from payload bytes 2–3, so it needs at least
                // 4 bytes. A shorter payload becomes a failed Result carrying an SfError.
                byte command = payload[0];
                if (command == 1) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("entire start response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        // These optional start fields are read only when the payload is long
                        // enough, and are 0 otherwise. An 8-byte payload sets sliceLength and
                        // windowSize but leaves packetLimit at 0.
                        int sliceLength = payload.length >= 6 ? ByteConverter.toUInt16(ByteConverter.slice(payload, 4, 2)) : 0;
                        int windowSize = payload.length >= 8 ? ByteConverter.toUInt16(ByteConverter.slice(payload, 6, 2)) : 0;
                        int packetLimit = payload.length >= 10 ? ByteConverter.toUInt16(ByteConverter.slice(payload, 8, 2)) : 0;
                        if (payload.length >= 14) {
                            ByteConverter.toUInt32(ByteConverter.slice(payload, 10, 4));
                        }
                        StartResponse response = new StartResponse(1, status);
                        response.sliceLength = sliceLength;
                        response.windowSize = windowSize;
                        response.packetLimit = packetLimit;
                        result = new Result(true, response, null);
                    }
                } else if (command == 3) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("file start response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        StatusResponse response = new StatusResponse(3, status);
                        result = new Result(true, response, null);
                    }
                } else if (command == 5) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("file data response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        // expectIndex is -1 when the payload is shorter than 8 bytes. The type 5
                        // handler reads it only for status 4 and treats values of 0 or below as
                        // invalid.
                        long expectIndex = payload.length >= 8 ? ByteConverter.toUInt32(ByteConverter.slice(payload, 4, 4)) : -1L;
                        DataResponse response = new DataResponse(5, status);
                        response.expectIndex = expectIndex;
                        result = new Result(true, response, null);
                    }
                } else if (command == 7) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("file end response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        StatusResponse response = new StatusResponse(7, status);
                        result = new Result(true, response, null);
                    }
                } else if (command == 14) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("file space response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        StatusResponse response = new StatusResponse(14, status);
                        result = new Result(true, response, null);
                    }
                } else if (command == 16) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("video data response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        if (payload.length >= 8) {
                            ByteConverter.toUInt32(ByteConverter.slice(payload, 4, 4));
                        }
                        StatusResponse response = new StatusResponse(16, status);
                        result = new Result(true, response, null);
                    }
                } else if (command == 9) {
                    if (payload.length < 4) {
                        SfError error = io.sentry.config.Com1_2.D("entire end response less than 4 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        StatusResponse response = new StatusResponse(9, status);
                        result = new Result(true, response, null);
                    }
                } else if (command == 10) {
                    // Command 10 needs 8 bytes because its expectIndex at offsets 4–7 is required,
                    // not optional.
                    if (payload.length < 8) {
                        SfError error = io.sentry.config.Com1_2.D("entire end response less than 8 bytes");
                        result = new Result(false, null, error);
                    } else {
                        int status = ByteConverter.toUInt16(ByteConverter.slice(payload, 2, 2));
                        long expectIndex = ByteConverter.toUInt32(ByteConverter.slice(payload, 4, 4));
                        EndResponse response = new EndResponse(10, status);
                        response.expectIndex = expectIndex;
                        result = new Result(true, response, null);
                    }
                } else {
                    // An unknown command fails with error 110, and the message includes the
                    // command value. Like any failed parse, this leads to the disconnect in the
                    // final else branch.
                    result = new Result(6);
                    result.success = false;
                    String message = "unkown respnose command type=" + command;
                    result.value = new SfError(110, message);
                }
            }
            // A successful parse is routed by response type. A failed parse is passed to the
            // listener's disconnectWithReason.
            if (result.success) {
                BaseResponse response = (BaseResponse) result.data;
                int type = response.type;
                // Types 1, 9 and 14 are handed to session.currentRequest. Types 3, 5, 7 and 10 are
                // handled here against the session's transport. Any other parsed type, such as 16,
                // gets no handling here.
                if (type == 1) {
                    session.currentRequest.dispatchResult(response);
                    return;
                }
                if (type != 3 && type != 5 && type != 7 && type != 10) {
                    if (type == 9) {
                        session.currentRequest.dispatchResult(response);
                        return;
                    }
                    if (type == 14) {
                        session.currentRequest.dispatchResult(response);
                        return;
                    }
                } else {
                    // When the session state is 8, file responses are not processed; the only
                    // effect is that SessionMonitor.instance is created if it is absent.
                    if (session.state == 8) {
                        if (SessionMonitor.instance == null) {
                            SessionMonitor.instance = new SessionMonitor(0);
                        }
                        if (SessionMonitor.instance == null) {
                            SessionMonitor.instance = new SessionMonitor(0);
                        }
                        return;
                    }
                    // The transport's request describes the file being pushed. If it is null, file
                    // responses are ignored.
                    FrameWriteTask helper = session.transport;
                    WatchfaceFileSlicer fileInfo = helper.request;
                    if (fileInfo != null) {
                        int status = response.status;
                        if (type == 3) {
                            // A nonzero start status is turned into an SfError by fromDeviceError
                            // and reported as failure through the callback. Nothing happens if
                            // there is no callback.
                            if (status != 0) {
                                SfError error = SfError.fromDeviceError(status);
                                PushSession callback = helper.callback;
                                if (callback != null) {
                                    callback.onResponse(helper, false, error);
                                    return;
                                }
                            } else if (response.getClass() != StatusResponse.class) {
                                SfError error = new SfError(100,
                                        "file start response data is not SFWatchfaceFileStartResponse");
                                PushSession callback = helper.callback;
                                if (callback != null) {
                                    callback.onResponse(helper, false, error);
                                    return;
                                }
                            } else {
                                // On a good start ack the offset resets to 0 and slice 0 is sent.
                                // A file with no slices fails with error 100.
                                if (helper.request.sliceCount > 0) {
                                    helper.offset = 0;
                                    helper.sendFrame(0);
                                    return;
                                }
                                SfError error = new SfError(100, "file has no slice data.");
                                PushSession callback = helper.callback;
                                if (callback != null) {
                                    callback.onResponse(helper, false, error);
                                    return;
                                }
                            }
                        } else {
                            // Only the type 7 branch adds to this total.
                            long completedBytes = 0L;
                            if (type == 5) {
                                DataResponse dataResponse = (DataResponse) response;
                                int dataStatus = dataResponse.status;
                                if (dataStatus == 0) {
                                    System.currentTimeMillis();
                                    // helper.sequence counts the bytes of the current file that
                                    // the watch has acknowledged so far.
                                    long sentBefore = helper.sequence;
                                    WatchfaceFileSlicer info = helper.request;
                                    int index = helper.offset;
                                    // size of the slice just acknowledged; the last slice holds the remainder
                                    int sliceSize;
                                    // Take fileSize 10000, sliceSize 4096 and sliceCount 3.
                                    // Indexes 0 and 1 each add 4096, and index 2 adds 10000 -
                                    // 2*4096 = 1808. An index outside 0..sliceCount-1 adds 0.
                                    if (index >= 0) {
                                        int sliceCount = info.sliceCount;
                                        if (index < sliceCount) {
                                            int lastIndex = sliceCount - 1;
                                            if (index < lastIndex) {
                                                sliceSize = info.sliceSize;
                                            } else if (index == lastIndex) {
                                                sliceSize = (int) (info.fileSize - info.sliceSize * index);
                                            } else {
                                                sliceSize = 0;
                                            }
                                        } else {
                                            sliceSize = 0;
                                        }
                                    } else {
                                        sliceSize = 0;
                                    }
                                    // The sequence is updated before the progress report, so the
                                    // reported count includes the slice just acknowledged.
                                    long sentTotal = helper.sequence = sentBefore + sliceSize;
                                    PushSession callback = helper.callback;
                                    if (callback != null) {
                                        d_2 progress = helper.flow;
                                        long totalBytes = progress.extends_;
                                        // throws_ holds the bytes of files already completed (it
                                        // is recomputed in the type 7 branch), and extends_ is
                                        // passed as the total. With 5000 bytes completed and a
                                        // sequence of 4096, doneBytes is 9096.
                                        long doneBytes = progress.throws_ + sentTotal;
                                        BleWatchManager watchManager = callback.listener;
                                        if (watchManager != null) {
                                            watchManager.updateProgress(doneBytes, totalBytes);
                                        }
                                    }
                                    // The offset advances only after progress is reported. If
                                    // slices remain, the next one is sent and the handler returns.
                                    int next = helper.offset + 1;
                                    helper.offset = next;
                                    if (next < helper.request.sliceCount) {
                                        helper.sendFrame(next);
                                        return;
                                    }
                                    // all slices sent: send the file end command
                                    PushSession owner = helper.callback;
                                    // The end packet is the 16-bit value 6 followed by a 16-bit
                                    // length of 0, four bytes in all. It is sent only when the
                                    // owner's state is 3 and it has a listener; otherwise nothing
                                    // is sent.
                                    byte[] endCommand = ByteConverter.fromUInt16(6);
                                    byte[] endLength = ByteConverter.fromUInt16(0);
                                    byte[] packet = {endCommand[0], endCommand[1], endLength[0], endLength[1]};
                                    if (owner.state == 3) {
                                        BleWatchManager watchManager = owner.listener;
                                        if (watchManager != null) {
                                            watchManager.sendData(packet);
                                            return;
                                        }
                                    }
                                } else if (dataStatus != 4) {
                                    SfError error = SfError.fromDeviceError(dataStatus);
                                    PushSession callback = helper.callback;
                                    if (callback != null) {
                                        callback.onResponse(helper, false, error);
                                        return;
                                    }
                                } else {
                                    // the watch asks to resend from a given (1-based) slice
                                    long expectIndex = dataResponse.expectIndex;
                                    // Valid values are 1 to sliceCount. With sliceCount 5,
                                    // expectIndex 3 sets offset 2 and resends slice 2. A value of
                                    // 0, the absent value -1, or 6 fails with error 150.
                                    if (expectIndex > 0L && expectIndex <= fileInfo.sliceCount) {
                                        helper.sendFrame(helper.offset = (int) expectIndex - 1);
                                        return;
                                    }
                                    String message = "invalid expect index=" + expectIndex;
                                    SfError error = new SfError(150, message);
                                    PushSession callback = helper.callback;
                                    if (callback != null) {
                                        callback.onResponse(helper, false, error);
                                        return;
                                    }
                                }
                            } else if (type == 7) {
                                if (status != 0) {
                                    SfError error = SfError.fromDeviceError(status);
                                    PushSession callback = helper.callback;
                                    if (callback != null) {
                                        callback.onResponse(helper, false, error);
                                        return;
                                    }
                                } else {
                                    // On a successful end ack the file is flagged complete and
                                    // throws_ is rebuilt from scratch. Because it is a fresh sum
                                    // and not an increment, repeated acks do not count a file
                                    // twice. Files of 3000 and 7000 bytes give 3000 after the
                                    // first completes and 10000 after both.
                                    helper.cancelled = false;
                                    d_2 progress = helper.flow;
                                    fileInfo.complete = true;
                                    // This is an unchecked cast, so finally_ must hold only
                                    // WatchfaceFileSlicer entries or the loop throws
                                    // ClassCastException.
                                    for (WatchfaceFileSlicer file : (ArrayList<WatchfaceFileSlicer>) progress.finally_) {
                                        if (file.complete) {
                                            completedBytes += file.fileSize;
                                        }
                                    }
                                    progress.throws_ = completedBytes;
                                    PushSession callback = helper.callback;
                                    if (callback != null) {
                                        callback.onResponse(helper, true, null);
                                        return;
                                    }
                                }
                            } else if (type == 10) {
                                EndResponse endResponse = (EndResponse) response;
                                int endStatus = endResponse.status;
                                long expectIndex = endResponse.expectIndex;
                                // Status 8 fails the file. Status 7 resends from expectIndex.
                                // Status 2 counts a retry and may resend. Any other status has no
                                // effect.
                                if (endStatus == 8) {
                                    SfError error = SfError.fromDeviceError(endStatus);
                                    PushSession callback = helper.callback;
                                    if (callback != null) {
                                        callback.onResponse(helper, false, error);
                                        return;
                                    }
                                } else {
                                    // For status 7, an expectIndex of 0 or less, or one past the
                                    // last slice, is dropped silently with nothing sent.
                                    if (endStatus == 7) {
                                        if (expectIndex <= 0L) {
                                            return;
                                        }
                                        int index = (int) expectIndex - 1;
                                        if (fileInfo.sliceCount <= index) {
                                            return;
                                        }
                                        helper.sendFrame(helper.offset = index);
                                    }
                                    if (endStatus == 2) {
                                        // The count is incremented before the comparison, so the
                                        // first and second status-2 responses may resend and the
                                        // third fails with error 200. retryCount is stored on the
                                        // helper and is not reset here.
                                        if (++helper.retryCount >= 3) {
                                            SfError error = new SfError(200,
                                                    "\u6570\u636e\u5305\u8fc7\u957f\uff0c\u5c1d\u8bd5\u51cf\u5c0f\u542f\u52a8\u63a8\u9001\u65f6\u7684maxFileSliceLength\u53c2\u6570\u503c");
                                            PushSession callback = helper.callback;
                                            if (callback != null) {
                                                callback.onResponse(helper, false, error);
                                                return;
                                            }
                                        } else if (expectIndex > 0L) {
                                            int index = (int) expectIndex - 1;
                                            if (helper.request.sliceCount > index) {
                                                helper.sendFrame(helper.offset = index);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A parse failure is passed to the session listener as a disconnect reason. If
                // there is no listener, the error is dropped.
                BleWatchManager watchManager = session.listener;
                if (watchManager != null) {
                    watchManager.disconnectWithReason(false, result.value);
                }
            }
        }
    }

    /**
     * Sets up the push and returns true once setup completes. It writes firmwareBytes to a temp
     * file, resets the packet queue, makes this instance the sender on the bluetooth.Result
     * singleton, points the unzip directory at the cache subdirectory temp/wf, and starts the
     * unzip of the written file. If the canonical path cannot be resolved, the exception is only
     * printed and unzipDir keeps its previous value.
     */
    @Override
    public final boolean isSupported() {
        this.filePath = writeTempFile(appContext, firmwareBytes);
        pendingPackets = null;
        packetIndex = 0;
        SingletonHolder holder = SingletonHolder.instance;
        Context context = AppContext.context;
        holder.manager = ZipUnzipManager.getInstance();
        ZipUnzipManager manager = holder.manager;
        // The sender is registered before the unzip starts.
        bluetooth.Result.getInstance().sender = this;
        try {
            manager.unzipDir = new File(context.getCacheDir(), "temp/wf").getCanonicalPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = filePath;
        PushOptions options = new PushOptions();
        options.retries = 0;
        options.timeoutMillis = 0L;
        // The name read here is passed as the first argument of unzip, and the path of the temp
        // file as the second.
        String watchName = ByteArrayUtils.NUL_SEQUENCE.settings.getName();
        io.sentry.hints.lpt1 hints = new io.sentry.hints.lpt1(28);
        ThrottledUpdater updater = new ThrottledUpdater(options, hints);
        // The manager holds the ThrottledUpdater only through a WeakReference, and no strong
        // reference to it is kept in this method.
        holder.manager.listenerRef = new WeakReference<>(updater);
        ZipUnzipManager unzipManager = holder.manager;
        // The unzip runs while holding the manager's monitor, the same lock onReset takes while
        // releasing the manager.
        synchronized (unzipManager) {
            unzipManager.unzip(watchName, path);
        }
        return true;
    }

    /**
     * Builds the init packet group. There must be exactly one pending packet, and it must start
     * with the command bytes for bleDevice; otherwise abort(-1) is called and null is returned. On
     * success the list is handed to bluetooth.Result and then cleared. The method returns one
     * group: the packet followed by the fixed four-byte trailer {4, 0, 14, 0}.
     */
    @Override
    public final byte[][][] buildInitPayload(CommandType commandType) {
        if (pendingPackets == null || pendingPackets.size() != 1) {
            abort(-1);
            return null;
        }

        // The session is read without a null check, so a session must exist. maxProgress takes the
        // same extends_ total used for progress reports.
        maxProgress = (int) BleWatchManager.getInstance().session.fileList.extends_;
        byte[] wfExtraData = commandType.getCommandBytes(bleDevice);
        byte[] pendingPacket = pendingPackets.get(packetIndex);
        // With a single-entry list, get(packetIndex) works only when packetIndex is 0; any other
        // index throws IndexOutOfBoundsException.
        if (ByteArrayUtils.startsWithBytes(pendingPacket, wfExtraData)) {
            bluetooth.Result.getInstance().setPendingPackets(pendingPackets);
            pendingPackets.clear();
            return new byte[][][]{{pendingPacket, {4, 0, 14, 0}}};
        } else {
            abort(-1);
            return null;
        }
    }

    /**
     * Uses the same checks and hand-off as buildInitPayload. It returns the single pending packet
     * followed by the trailer {4, 0, 4, 0}, and calls abort(-1) and returns null on any mismatch.
     */
    @Override
    public final byte[][] buildStartPayload(CommandType commandType) {
        if (pendingPackets == null || pendingPackets.size() != 1) {
            abort(-1);
            return null;
        }
        byte[] wfExtraDataStart = commandType.getCommandBytes(bleDevice);
        byte[] pendingPacket = pendingPackets.get(packetIndex);
        if (ByteArrayUtils.startsWithBytes(pendingPacket, wfExtraDataStart)) {
            bluetooth.Result.getInstance().setPendingPackets(pendingPackets);
            pendingPackets.clear();
            return new byte[][]{pendingPacket, {4, 0, 4, 0}};
        } else {
            abort(-1);
            return null;
        }
    }

    @Override
    public final byte[][] buildDataPayload(CommandType commandType) {
        PushSession sfPushFileModule = BleWatchManager.getInstance().session;
        if (sfPushFileModule != null) {
            // progress is the current file's acknowledged bytes plus the bytes of completed files.
            // This is the same sum the type 5 handler passes to updateProgress.
            this.progress = (int) (sfPushFileModule.transport.sequence + sfPushFileModule.fileList.throws_);
        } else {
            // Without a session, only an error is logged and progress keeps its previous value.
            Log.e("TiBoWa", "Qjs.sendFirmwareDataWatch() sfPushFileModule = null ");
        }
        // When there is no queue or it is used up, this waits through the base class before
        // checking again.
        if (pendingPackets == null || packetIndex == pendingPackets.size()) {
            super.waitForResponse();
        }

        // Returns null if the queue is still missing or used up after the wait.
        if (pendingPackets == null || packetIndex >= pendingPackets.size()) return null;

        byte[] pendingPacket = pendingPackets.get(packetIndex);
        // The index advances before the trailer is chosen. So packetIndex 1 means the first packet
        // was just taken, and packetIndex equal to size means the last one was.
        packetIndex++;
        bluetooth.Result.getInstance().setPendingPackets(pendingPackets);

        // trailing packet that tells the watch which command the data belongs to
        byte[] extraData = null;
        // For a single packet the trailer is picked from bytes 1 and 4, so that packet must be at
        // least 5 bytes long. When byte 4 is 0x06, the trailer carries 0x07; each case carries the
        // byte 4 value plus one.
        if (pendingPackets.size() == 1) {
            if (packetIndex == 1) {
                if (pendingPacket[1] == 0x00 && pendingPacket[4] == 0x02) {
                    extraData = new byte[]{0x04, 0x00, 0x04, 0x00, 0x03, 0x00, 0x00, 0x00};
                }
                else if (pendingPacket[1] == 0x00 && pendingPacket[4] == 0x06) {
                    extraData = new byte[]{0x04, 0x00, 0x04, 0x00, 0x07, 0x00, 0x00, 0x00};
                } else if (pendingPacket[1] == 0x00 && pendingPacket[4] == 0x08) {
                    extraData = new byte[]{0x04, 0x00, 0x04, 0x00, 0x09, 0x00, 0x00, 0x00};
                }
            }
        } else {
            // In a queue of several packets, only the last one gets a trailer, and only when its
            // byte 1 is 0x03. Every other packet is returned with a null second element.
            if (pendingPackets.size() == packetIndex) {
                if (pendingPacket[1] == 0x03) {
                    extraData = new byte[]{0x04, 0x00, 0x08, 0x00, 0x05, 0x00, 0x00, 0x00};
                }
            }
        }
        // The flag is cleared for each packet that is returned.
        hasProgressChanged = false;
        return new byte[][]{pendingPacket, extraData};
    }

    @Override
    public final byte[][] buildFinalizePayload(CommandType commandType) {
        // No finalize packet is built, so this always returns null.
        return null;
    }

    /**
     * Tears down a push. It releases the unzip manager, deletes the temp file and the temp/wf
     * directory, and empties the packet queue. Errors while deleting are logged and do not stop
     * the rest of the teardown.
     */
    @Override
    public final void onReset() {
        ZipUnzipManager unzipManager = SingletonHolder.instance.manager;
        if (unzipManager != null) {
            synchronized (unzipManager) {
                // The releasing flag is set and checked under the manager's lock, so a release
                // already under way is not started again. The flag is cleared once resetState has
                // run.
                if (!unzipManager.releasing) {
                    boolean connected = true;
                    unzipManager.releasing = true;
                    // An inited manager is always disconnected. One that is not inited is
                    // disconnected only if its config has a session. Either way resetState runs.
                    if (!unzipManager.inited) {
                        connected = unzipManager.config.session != null;
                    }
                    BleWatchManager config = unzipManager.config;
                    if (!connected) {
                        config.resetState();
                        unzipManager.releasing = false;
                    } else {
                        config.disconnect();
                        unzipManager.config.resetState();
                        unzipManager.releasing = false;
                    }
                }
            }
        }
        try {
            // If filePath is already null, new File throws NullPointerException, which the catch
            // logs like any other failure.
            new File(filePath).delete();
        } catch (Exception e) {
            AppContext.instance.logError("Qjs.onDestroyPost() delete wf file: " + filePath, e);
        }
        String wfTempDirPath = "";
        try {
            File cacheDir = AppContext.context.getCacheDir();
            ZipUnzipManager.getInstance();
            // The directory is the same cache subdirectory temp/wf that isSupported set as the
            // unzip target. An IOException while resolving or deleting it is logged along with the
            // path.
            wfTempDirPath = new File(cacheDir, "temp/wf").getCanonicalPath();
            BinaryFormat.deleteFile(wfTempDirPath);
        } catch (IOException e) {
            AppContext.instance.logError("Qjs.onDestroyPost() delete dir: " + wfTempDirPath, e);
        }
        // These fields are cleared last, so a later isSupported call starts with no file path and
        // no queue.
        filePath = null;
        if (pendingPackets != null) {
            pendingPackets.clear();
        }
        pendingPackets = null;
    }
}

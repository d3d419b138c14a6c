/*
 * Takes the file list produced once an archive is unpacked and starts a push session on the shared
 * watch manager. connect does nothing while a session already exists. When the Bluetooth adapter
 * is off, it reports an error to the unzip manager's listener and disconnects. Otherwise it resets
 * the watch manager, records the target address and attaches a new PushSession starting at file
 * index 0. It then either sends an opening frame carrying the file count or asks the manager to
 * reconnect when the session is not ready.
 */
package app.unzip;

import android.bluetooth.BluetoothAdapter;

import androidx.compose.animation.core.d_2;

import app.ble.manager.BleWatchManager;
import app.watchface.PushSession;

import app.ads2.ViewFinder;

import bluetooth.Result;

import device2.SfError;

import framing.Frame;

import throttle.ThrottledUpdater;

import watch.transfer.FrameResultDispatcher;
import watch.transfer.FrameWriteTask;

import java.lang.ref.Reference;

public final class BluetoothConnectTask implements java.util.function.Consumer<d_2> {
    public final ZipUnzipManager manager;
    public final String address;

    public BluetoothConnectTask(ZipUnzipManager unzipManager, String address) {
        manager = unzipManager;
        this.address = address;
    }

    public BluetoothConnectTask(ZipUnzipManager unzipManager, String zipPath,String address) {
        manager = unzipManager;
        this.address = address;
    }

    /** The upload starter (ZipUnzipManager.tracker) hands the push's file list here. */
    @Override
    public void accept(d_2 fileList) {
        connect(fileList);
    }

    public void connect(d_2  fileList) {
        BleWatchManager config = manager.config;
        // The manager is registered with the Result singleton before the session check, so it is
        // set even when connect returns early.
        Result.getInstance().bleManager=config;
        // Only one push runs at a time: an open session makes this call a no-op, and the new file
        // list is dropped.
        if (config.session != null) {
            return;
        }

        Result.getInstance();
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {

            SfError error=new SfError(10, "蓝牙不可用");

            ZipUnzipManager deviceSession = config.deviceSession;
            if(deviceSession!=null){
                Reference listenerRef = deviceSession.listenerRef;
                // The listener is held weakly; if it has been collected the error goes unreported,
                // but disconnect below still runs.
                ThrottledUpdater updaterCallback = listenerRef == null ? null : (ThrottledUpdater) listenerRef.get();
                if (updaterCallback != null) {
                    updaterCallback.throttleUpdate(false, error);
                }
                deviceSession.config.disconnect();
            }

            return;
        }

        // State is cleared before the address and session are stored on the manager, so those two
        // assignments survive the reset.
        config.resetState();
        config.macAddress = address;
        PushSession auth = new PushSession();
        auth.listener = config;
        config.session = auth;
        auth.fileList = fileList;
        auth.currentIndex = 0;
        // state moves to 2 before the readiness check and is lowered to 1 when the session is not
        // ready and a reconnect is requested instead.
        if (auth.state == 0) {
            // The file count is narrowed to int before it is encoded into the frame payload.
            int count = (int) fileList.extends_;
            // opening frame: command 5, marker 2, then the count
            Frame frame = new Frame(0, 3);
            frame.setPayload(ViewFinder.concat(ViewFinder.concat(ViewFinder.toBytes(5), new byte[]{(byte) 2}), ViewFinder.intToBytes(count)));
            // The dispatcher pairs the watch's reply with this frame and hands it to the session.
            FrameResultDispatcher dispatcher = new FrameResultDispatcher(frame);
            dispatcher.target = auth;
            auth.currentRequest = dispatcher;
            auth.transport = new FrameWriteTask();
            // Write results from the transport are routed back to the same session that owns the
            // pending request.
            auth.transport.callback = auth;
            auth.state = 2;
            if (auth.isReady()) {
                byte[] data = frame.encode();
                BleWatchManager listener = auth.listener;
                if (listener != null) {
                    listener.sendData(data);
                    return;
                }
            } else {
                auth.state = 1;
                BleWatchManager listener = auth.listener;
                if (listener != null) {
                    listener.reconnect();
                }
            }
        }
    }


}

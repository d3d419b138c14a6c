/*
 * Lazily created singleton that unpacks a watch-face archive and then hands the result to a
 * BluetoothConnectTask. getInstance links it with the BleWatchManager singleton in both
 * directions. unzip runs under the instance lock and refuses to start while a request is marked
 * inited, a session is open or unzipping is set. It then checks the unzip directory and zip path,
 * recreates the directory and starts extraction; every failure goes through notifyError, which
 * clears inited so a later call can retry.
 */
package app.unzip;

import ads.adapter.ArchiveUtils;

import androidx.compose.ui.semantics.com7;

import app.ble.manager.BleWatchManager;

import device2.SfError;

import hu.selronia.tibowa.uimanager.BinaryFormat;

import java.io.File;
import java.lang.ref.WeakReference;

import throttle.ThrottledUpdater;

public final class ZipUnzipManager {

    public static ZipUnzipManager instance;
    public boolean inited;
    public String unzipDir;
    public boolean unzipping;
    /** Set by WatchfaceFileSender.onReset while it releases this manager, so a nested reset skips it. */
    public boolean releasing;
    public BleWatchManager config;
    public WeakReference listenerRef;
    public ArchiveUtils scheduler;
    public com7 tracker;

    public static ZipUnzipManager getInstance() {
        if (instance == null) {
            ZipUnzipManager manager = new ZipUnzipManager();
            manager.unzipping = false;
            manager.config = BleWatchManager.getInstance();
            // This back-link lets BluetoothConnectTask reach this manager's listener through
            // config.deviceSession.
            manager.config.deviceSession = manager;
            manager.tracker = new com7();
            manager.scheduler = new ArchiveUtils();
            instance = manager;
        }
        return instance;
    }

    public void unzip(String address, String zipPath) {
        synchronized (this) {
            if (inited || config.session != null || unzipping) {
                return;
            } else {
                // inited is set before validation so repeated calls are turned away; it stays true
                // after a successful start and is cleared only by notifyError.
                inited = true;
            }

            if (unzipDir == null || unzipDir.isEmpty()) {
                notifyError(new SfError(100, "sdk was not inited,please call init method first."));
                return;
            }


            if (zipPath == null || zipPath.isEmpty()) {
                notifyError(new SfError(15, "zipPath is null or empty"));
                return;
            }

            if (!BinaryFormat.fileExists(zipPath)) {
                notifyError(new SfError(15, "zip path is not exist.path=" + zipPath));
                return;
            }

            // Any existing path at unzipDir is passed to deleteFile and then created again; an
            // exception here becomes error 160.
            try {
                File dir = new File(unzipDir);
                if (dir.exists()) {
                    BinaryFormat.deleteFile(unzipDir);
                }
                dir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(new SfError(160, "fail to create unzip directory"));
                return;
            }
            scheduler.unzipFile(zipPath, unzipDir, new BluetoothConnectTask(this, zipPath,address));
        }
    }

    public final void notifyError(SfError error) {
        // A collected listener means the error is not reported, yet inited is still reset.
        ThrottledUpdater updaterCallback = listenerRef == null ? null : (ThrottledUpdater) listenerRef.get();
        if (updaterCallback != null) {
            updaterCallback.throttleUpdate(false, error);
        }
        inited = false;
    }

}

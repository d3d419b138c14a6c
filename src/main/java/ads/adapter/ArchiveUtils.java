/*
 * Gathers unrelated helpers in one class: encoding an OkHttp protocol list as length-prefixed
 * names, detecting the Dalvik VM, formatting slider labels as percentages, acting as an empty
 * reward listener for rewarded ads, and unzipping an archive before handing its files to the unzip
 * manager for upload. unzipFile extracts into outputDir, lists the manager's unzipDir, builds one
 * WatchfaceFileSlicer per file and then starts the tracker's upload. Each failure is reported
 * through notifyError with its own code, and processing stops there. The seek-map methods are not
 * supported and throw.
 */
package ads.adapter;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.slider.LabelFormatter;

import ads.rewarded.RewardCallback;

import buffer.ProtocolBuffer;
import device2.SfError;
import app.imageload.KeyUpdater;
import lifecycle.ViewModelHolder;
import app.media.seek.SeekMap;
import seek.SeekTimeMapper;
import app.media.seek.TrackOutput;
import unnamed.ChartMath;
import app.unzip.BluetoothConnectTask;
import app.unzip.ZipUnzipManager;
import app.watchface.WatchfaceFileSlicer;

import hu.selronia.tibowa.uimanager.BinaryFormat;

import kotlin.collections.CollectionsKt;

import okhttp3.Protocol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ArchiveUtils implements OnUserEarnedRewardListener, SeekTimeMapper, ViewModelHolder, LabelFormatter, KeyUpdater {
    /**
     * Each protocol name is written as its length followed by its characters, so HTTP_1_1 becomes
     * length 8 and then "http/1.1". HTTP_1_0 never appears because toProtocolStrings drops it.
     */
    public static byte[] encodeProtocols(List list) {
        ProtocolBuffer protocolBuffer = new ProtocolBuffer();
        for (String protocol : (ArrayList<String>) toProtocolStrings(list)) {
            protocolBuffer.writeLength(protocol.length());
            protocolBuffer.writeString(protocol);
        }
        return protocolBuffer.readByteArray(protocolBuffer.bytes);
    }

    public static boolean isDalvik() {
        // A missing property gives null, which equals() on the literal treats as false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Drops HTTP_1_0 and maps the remaining entries to their toString names, keeping input order.
     * Every element must be a Protocol, or the cast throws ClassCastException.
     */
    public static ArrayList toProtocolStrings(List list) {
        ArrayList<Object> filtered = new ArrayList();
        for (Object item : list) {
            if ((Protocol) item != Protocol.HTTP_1_0) {
                filtered.add(item);
            }
        }
        // Presizes the result list to the filtered size; 10 is only the fallback for iterables
        // that are not collections.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Object item : filtered) {
            names.add(((Protocol) item).toString());
        }
        return names;
    }

    /**
     * Left empty. RewardedAdapter passes an instance of this class as its reward listener, so an
     * earned reward causes no action here.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override
    public final void update(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getFormattedValue(float value) {
        // intValue truncates toward zero, so 42.9 shows as "42%" and -0.5 as "0%".
        return Float.valueOf(value).intValue() + "%";
    }

    @Override
    public final void prepareSource(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * The task supplies the manager and the device address used after extraction. Extraction
     * succeeds when every entry has been processed without an exception, whatever the number of
     * entries.
     */
    public final void unzipFile(String zipPath, String outputDir, BluetoothConnectTask bluetoothConnectTask) {
        boolean unzipped;
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File file = new File(outputDir, entry.getName());
                    // Entries must stay inside the canonical target folder
                    String canonicalDir = new File(outputDir).getCanonicalPath() + File.separator;
                    // The trailing separator stops a sibling such as /out2 from passing as inside
                    // /out. A path outside the folder throws SecurityException, which the
                    // Exception handler turns into an unzip failure.
                    if (file.getCanonicalPath().startsWith(canonicalDir)) {
                        if (entry.isDirectory()) {
                            file.mkdirs();
                        } else {
                            // Parent folders are created for each file entry because an archive
                            // may list a file before its directory entry, or without one.
                            file.getParentFile().mkdirs();
                            try (InputStream inputStream = zipFile.getInputStream(entry);
                                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                // Copies in 1024-byte chunks until read returns -1.
                                // Try-with-resources closes both streams even on error.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            }
                        }
                    } else {
                        throw new SecurityException("zip path have traversal characters path");
                    }
                }
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
                unzipped = true;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                unzipped = false;
            } catch (Throwable th) {
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                // Errors that are not Exceptions are rethrown after closing and reach the outer
                // catch, which also records failure.
                throw th;
            }
        } catch (Throwable failure) {
            unzipped = false;
        }
        ZipUnzipManager zipUnzipManager = bluetoothConnectTask.manager;
        String address = bluetoothConnectTask.address;
        // A failure at any step of extraction is reported as code 170.
        if (!unzipped) {
            zipUnzipManager.notifyError(new SfError(170, "fail to unzip file."));
            return;
        }
        String unzipDir = zipUnzipManager.unzipDir;
        ArrayList<String> files;
        try {
            files = new ArrayList<>();
            // Files are listed from the manager's unzipDir, and that folder is where the extracted
            // files are looked for.
            BinaryFormat.listFiles(unzipDir, files);
        } catch (Exception e) {
            e.printStackTrace();
            files = null;
        }
        if (files == null) {
            zipUnzipManager.notifyError(new SfError(180, "fail to list all unzip files.path=" + zipUnzipManager.unzipDir));
            return;
        }
        ArrayList slices = new ArrayList();
        for (String filePath : files) {
            if (BinaryFormat.fileExists(filePath)) {
                // The slice name is the path with unzipDir removed, so /data/w/img/a.png under
                // /data/w gives /img/a.png.
                String name = filePath.replace(zipUnzipManager.unzipDir, "");
                WatchfaceFileSlicer watchfaceFileSlicer = new WatchfaceFileSlicer();
                watchfaceFileSlicer.text = name;
                watchfaceFileSlicer.filePath = filePath;
                long length = 0;
                if (BinaryFormat.fileExists(filePath)) {
                    length = new File(filePath).length();
                }
                watchfaceFileSlicer.fileSize = length;
                // Size and data length are both set to the whole file length, with no padding.
                watchfaceFileSlicer.dataLength = length;
                watchfaceFileSlicer.paddingBytes = new byte[0];
                slices.add(watchfaceFileSlicer);
            } else {
                // A single missing file aborts the whole batch with code 220 before any upload
                // starts.
                zipUnzipManager.notifyError(new SfError(220, ChartMath.concat("file not exist.filepath=", filePath)));
                return;
            }
        }
        zipUnzipManager.inited = false;
        // Creates the shared RewardCallback with type 0 on first use.
        if (RewardCallback.instance == null) {
            RewardCallback.instance = new RewardCallback(0);
        }
        if (RewardCallback.instance == null) {
            RewardCallback.instance = new RewardCallback(0);
        }
        // Returns without any error notice if the manager already has a session or is unzipping.
        if (zipUnzipManager.inited || zipUnzipManager.config.session != null || zipUnzipManager.unzipping) {
            return;
        }
        // An archive with no files reports code 15 instead of starting an empty upload.
        if (slices.size() == 0) {
            zipUnzipManager.notifyError(new SfError(15, "files count is 0"));
            return;
        }
        try {
            // The upload gets a new task carrying the same manager and address. Any exception it
            // throws is reported as code 100 with its message.
            zipUnzipManager.tracker.startUpload(slices, new BluetoothConnectTask(zipUnzipManager, address));
        } catch (Exception e) {
            e.printStackTrace();
            zipUnzipManager.notifyError(new SfError(100, e.getMessage()));
        }
    }
}

package app.ads2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import kotlin.jvm.functions.Function3;

/**
 * Opens a video asset's file for its playback (PlaybackController's file lazy): the asset's local
 * file, or the file of its name in its folder, made empty when its download has not begun yet.
 */
public final class DispatcherHolder implements Function3<VideoAsset, ConsentStub, AdResponse2, FileHandle> {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    @Override
    public final FileHandle invoke(VideoAsset video, ConsentStub consent, AdResponse2 store) {
        File file = video.getLocalFile() != null ? video.getLocalFile() : new File(video.getDirectory(), video.getFilename());
        try {
            return new FileHandle(new RandomAccessFile(file, "rw"));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Cannot open the video file " + file, e);
        }
    }
}

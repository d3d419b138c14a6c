package app.ads2;

import android.content.Context;

import kotlin.Lazy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The media player's video repository (VideoRepository.getVideoRepository for MEDIA_PLAYER): ad
 * videos kept as files in the cache, each downloaded once on the executor while the policy's time
 * window allows another download.
 */
public final class DependencyBundle implements AdCacheBridge {
    public final Lazy network;
    public final VideoCachePolicy policy;
    public final Lazy analytics;
    public final Lazy sessionStore;
    public final ConsentStub consent;
    public final ScheduledExecutorService executor;
    private final Map<String, VideoAsset> assets = new ConcurrentHashMap<>();
    private final Map<String, Integer> options = new ConcurrentHashMap<>();
    private File directory;

    public DependencyBundle(Lazy network, VideoCachePolicy policy, Lazy analytics, Lazy sessionStore,
            ConsentStub consent, ScheduledExecutorService executor) {
        this.network = network;
        this.policy = policy;
        this.analytics = analytics;
        this.sessionStore = sessionStore;
        this.consent = consent;
        this.executor = executor;
    }

    @Override
    public void initialize(Context context) {
        directory = new File(context.getCacheDir(), "videos");
        directory.mkdirs();
    }

    @Override
    public void setOption(String key, int value, boolean overwrite) {
        if (overwrite || !options.containsKey(key)) {
            options.put(key, value);
        }
    }

    /** Whether the video of that file name is downloading or downloaded. */
    @Override
    public boolean isEnabled(String filename) {
        return assets.containsKey(filename) || (directory != null && new File(directory, filename).exists());
    }

    @Override
    public VideoAsset getAdUnit(String filename) {
        VideoAsset asset = assets.get(filename);
        if (asset == null && directory != null && new File(directory, filename).exists()) {
            File file = new File(directory, filename);
            asset = new VideoAsset("", filename, file, directory, file.lastModified(), "", file.length());
        }
        return asset;
    }

    /** The share of the video downloaded, in percent (100 once the file is whole). */
    @Override
    public int getState(VideoAsset asset) {
        if (asset.getLocalFile() != null && asset.getLocalFile().exists()) {
            return 100;
        }
        File part = new File(asset.getDirectory(), asset.getFilename() + ".part");
        if (asset.expectedFileSize <= 0 || !part.exists()) {
            return 0;
        }
        return (int) Math.min(99, part.length() * 100 / asset.expectedFileSize);
    }

    @Override
    public void requestAd(String url, String filename, boolean neverExpires, RequestCallback callback) {
        if (directory == null || url == null || filename == null || isEnabled(filename)) {
            return;
        }
        if (policy.isMaxCountForTimeWindowReached2()) {
            AdLog.debug("Video download limit of the time window reached: " + filename + " waits", null);
            return;
        }
        VideoAsset asset = new VideoAsset(url, filename, new File(directory, filename), directory,
                System.currentTimeMillis(), "", 0L);
        assets.put(filename, asset);
        policy.addDownloadToTimeWindow2();
        executor.execute(() -> download(asset));
    }

    private void download(VideoAsset asset) {
        File part = new File(asset.getDirectory(), asset.getFilename() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(asset.getUrl()).openConnection();
            try {
                asset.expectedFileSize = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(asset.getLocalFile())) {
                throw new IOException("Cannot move " + part + " to " + asset.getLocalFile());
            }
        } catch (IOException e) {
            part.delete();
            assets.remove(asset.getFilename());
            AdLog.log(LogLevel2.ERROR, "Video download failed: " + asset.getUrl(), e);
        }
    }
}

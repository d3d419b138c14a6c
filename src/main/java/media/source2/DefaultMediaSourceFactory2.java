/*
 * Builds ProgressiveMediaSource instances from collaborators created once in the constructor.
 * These are a b6 built from the extractors factory and 22, a MediaSource2Provider built with 5, a
 * com2_2 helper, and a buffer size of 1048576 (2^20). createMediaSource looks up a MediaSource2
 * for each item and passes it, with the shared collaborators, to the new source. The DRM,
 * error-policy and chunkless-preparation setters ignore their arguments and return this so calls
 * can still be chained.
 */
package media.source2;

import io.sentry.b6;

public final class DefaultMediaSourceFactory2 implements MediaSourceFactory {

    public final datasource.DataSourceFactory dataSourceFactory;

    public final b6 loader;

    public final provider.MediaSource2Provider allocator;

    public final io.bidmachine.util.network.com2_2 metadataCache;

    public final int bufferSize;

    public DefaultMediaSourceFactory2(datasource.DataSourceFactory dataSourceFactory, extraction.ExtractorsFactory extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        b6 extractorHolder = new b6(extractorsFactory, 22);
        provider.MediaSource2Provider sourceProvider = new provider.MediaSource2Provider(5);
        io.bidmachine.util.network.com2_2 networkHelper = new io.bidmachine.util.network.com2_2();
        this.loader = extractorHolder;
        this.allocator = sourceProvider;
        this.metadataCache = networkHelper;
        this.bufferSize = 1048576;
    }

    @Override
    public final MediaSourceFactory setDrmSessionManager(io.ktor.client.engine.lpt2 drmSessionManager) {
        return this;
    }

    @Override
    public final MediaSourceFactory useDefaultLoadErrorHandlingPolicy() {
        return this;
    }

    @Override
    public final MediaSourceFactory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
        return this;
    }

    @Override
    public final BaseMediaSource createMediaSource(media.MediaItem mediaItem) {
        // getClass() acts as a null check: an item without localConfiguration fails here with
        // NullPointerException before any source is built. The source metadata passed on is always
        // null.
        mediaItem.localConfiguration.getClass();
        io.bidmachine.media3.common.com2_2 metadata = null;
        media.source.MediaSource2 mediaSource = this.allocator.get(mediaItem);
        int size = this.bufferSize;
        datasource.DataSourceFactory factory = this.dataSourceFactory;
        b6 extractorHolder = this.loader;
        io.bidmachine.util.network.com2_2 networkHelper = this.metadataCache;
        return new ProgressiveMediaSource(mediaItem, factory, extractorHolder, mediaSource, networkHelper, size, metadata);
    }
}

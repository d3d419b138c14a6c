/*
 * Creates a media source for each media item. createMediaSource gets a renderer for the item from
 * the DrmProvider. It then hands that renderer to a new MediaSourceImpl, together with the shared
 * path source provider, the wrapped extractors factory, the Com1_2 value and a fixed size.
 * setEnabled and setPolicy ignore their arguments and return this same factory.
 */
package app.media;

import app.path.PathSourceProvider;

import drm.DrmProvider;

import extractor.ExtractorsFactory;

import media.player.MediaPlayerRenderer;

public final class ConsentUpdateFallbackListener implements MediaSourceFactory {
    public final PathSourceProvider loadControl;
    public final TaggedListener periodFactory;
    public final DrmProvider cache;
    public final com.appodeal.ads.utils.reflection.Com1_2 bufferPool;
    public final int targetBufferBytes;

    public ConsentUpdateFallbackListener(PathSourceProvider loadControl, ExtractorsFactory mediaExtractorFactory) {
        // Tag 0 is used here, and MediaSourceImpl.createPeriod casts this wrapper's target back to
        // ExtractorsFactory.
        TaggedListener mediaExtractorFactory2 = new TaggedListener(mediaExtractorFactory, 0);
        DrmProvider renderersFactory = new DrmProvider(4);
        com.appodeal.ads.utils.reflection.Com1_2 exoPlayerFactory = new com.appodeal.ads.utils.reflection.Com1_2(6);
        this.loadControl = loadControl;
        this.periodFactory = mediaExtractorFactory2;
        this.cache = renderersFactory;
        this.bufferPool = exoPlayerFactory;
        // 1048576 is 1 MiB, and it reaches MediaSourceImpl as its last constructor argument, which
        // is passed on to every period it creates.
        this.targetBufferBytes = 1048576;
    }

    @Override
    public final MediaSource createMediaSource(AudioPlayerHost.MediaItem mediaItem) {
        // getClass throws NullPointerException when the item has no local configuration, so such
        // items are rejected before a renderer is looked up.
        mediaItem.localConfiguration.getClass();
        MediaPlayerRenderer renderers = this.cache.get(mediaItem);
        return new MediaSourceImpl(mediaItem, this.loadControl, this.periodFactory, renderers, this.bufferPool, this.targetBufferBytes);
    }

    @Override
    public final MediaSourceFactory setEnabled(boolean z) {
        return this;
    }

    @Override
    public final MediaSourceFactory setPolicy(com.appodeal.ads.utils.reflection.Com1_2 drmSessionManager) {
        return this;
    }
}

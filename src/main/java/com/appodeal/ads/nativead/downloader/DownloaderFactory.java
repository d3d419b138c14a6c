/*
 * Function0 backing the lazy fields of DownloaderComponents; it builds its product from
 * components.context at invoke time.
 */
package com.appodeal.ads.nativead.downloader;

import kotlin.jvm.functions.Function0;

public final class DownloaderFactory implements Function0 {

    public final int kind;
    public final DownloaderComponents components;

    public DownloaderFactory(DownloaderComponents components, int i) {
        this.kind = i;
        this.components = components;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 gives an ImageDecoder2.
            case 0:
                return new ImageDecoder2(this.components.context);
            // Any other kind, including negative ones, gives a VideoThumbnailContext.
            default:
                return new VideoThumbnailContext(this.components.context);
        }
    }
}

package io.bidmachine.util.network;

import android.content.ClipDescription;
import android.net.Uri;

import app.bloodpressure.ContentInfoSource;

/**
 * Content info before API 25: the three values only; there is no platform object and no grant to ask for.
 */
public final class Com1_2 implements ContentInfoSource {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public Com1_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public Object getContentInfo() {
        return null;
    }

    @Override
    public void requestPermission() {
    }
}

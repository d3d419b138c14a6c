/* Stand-in for a bundled ExoPlayer class (DASH base URL); called members only. */
package com.google.android.exoplayer2.source.dash.manifest;

public class BaseUrl {
    public final String url;
    public final int priority;

    public BaseUrl(String url, int priority) {
        this.url = url;
        this.priority = priority;
    }
}

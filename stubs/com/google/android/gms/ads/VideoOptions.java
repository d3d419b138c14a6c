/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

public final class VideoOptions
{
    public final boolean startMuted;

    private VideoOptions(boolean startMuted)
    {
        this.startMuted = startMuted;
    }

    public static final class Builder
    {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted)
        {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build()
        {
            return new VideoOptions(startMuted);
        }
    }
}

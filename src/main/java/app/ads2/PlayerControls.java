/*
 * Abstracts a video player so callers can drive its lifecycle, size its output, read its volume
 * and attach a VideoAsset as listener.
 */
package app.ads2;

public abstract interface PlayerControls {

    public abstract void setListener(VideoAsset listener);

    public abstract void prepare();

    public abstract void setSize(int width, int height);

    public abstract float getVolume();

    public abstract boolean isPlaying();

    public abstract void play();

    public abstract void stop();

    public abstract void pause();

    public abstract void release();
}

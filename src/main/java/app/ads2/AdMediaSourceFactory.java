package app.ads2;

/** Makes the media sources a video player made by PlayerViewFactory plays from. */
public interface AdMediaSourceFactory {
}

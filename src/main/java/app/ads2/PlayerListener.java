package app.ads2;

/** Listens to a video player made by PlayerViewFactory; the player is handed one or none. */
public interface PlayerListener {
}

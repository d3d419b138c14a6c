package mediasource;

/** Stand-in for the bundled player's HLS playlist callback: told when a source's playlist was refreshed. */
public interface ContinueLoadingCallback<T> {
    void onPlaylistRefreshed(T source);
}

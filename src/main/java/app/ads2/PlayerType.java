package app.ads2;

/** The video player a cached ad plays in. */
public enum PlayerType {
    MEDIA_PLAYER,
    EXO_PLAYER
}

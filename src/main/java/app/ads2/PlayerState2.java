package app.ads2;

public enum PlayerState2 {
    NONE(0),
    IDLE(1),
    PLAYING(2),
    PAUSED(3);

    /**
     * Each state keeps a fixed code from 0 to 3 that does not depend on declaration order.
     */
    public final int code;

    PlayerState2(int code) {
        this.code = code;
    }
}

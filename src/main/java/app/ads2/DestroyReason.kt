package app.ads2

/** Why the ad controller was destroyed: closed after a show, or failed. */
enum class DestroyReason {
    CLOSE,
    FAILURE
}

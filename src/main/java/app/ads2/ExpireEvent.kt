package app.ads2

/** The loaded ad expired before it was shown. */
object ExpireEvent : AdEventBase() {
    override fun toString(): String = "Expire"
}

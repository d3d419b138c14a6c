package app.ads2

/** The loaded ad failed before it was shown. */
object FailureEvent : AdEventBase() {
    override fun toString(): String = "Failure"
}

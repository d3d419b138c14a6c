package app.ads2

/** The ad (shown or not) is closed: the controller is destroyed. */
object CloseEvent : AdEventBase() {
    override fun toString(): String = "Close"
}

package app.ads2

/** The ad controller's last state: every later event is ignored. */
object DestroyedState : Helpers() {
    override fun toString(): String = "Destroyed"
}

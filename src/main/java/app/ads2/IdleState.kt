package app.ads2

/** The ad controller's first state: nothing loaded yet. */
object IdleState : Helpers() {
    override fun toString(): String = "Idle"
}

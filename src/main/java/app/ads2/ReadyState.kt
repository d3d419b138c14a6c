package app.ads2

/** The ad controller holds a loaded ad ([request]) that a show request may show. */
data class ReadyState(val request: AdRequest) : Helpers() {
    override fun toString(): String = "Ready(request=$request)"
}

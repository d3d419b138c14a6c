package app.ads2

/** The engine an ad's creative is rendered with, known by its code; UNKNOWN when none matches. */
enum class ConsentController(val code: String) {
    UNKNOWN("unknown")
}

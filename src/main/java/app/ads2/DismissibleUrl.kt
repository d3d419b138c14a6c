package app.ads2

data class DismissibleUrl(
    /**
     * The URL to open.
     */
    val url: String,

    /**
     * Whether to dismiss; may be absent.
     */
    val shouldDismiss: Boolean?
) {
    /**
     * Logs show the CBUrl label rather than the class name.
     */
    override fun toString() = "CBUrl(url=$url, shouldDismiss=$shouldDismiss)"
}

package app.ads2

/**
 * 打开 URL 的参数。
 */
data class UrlArgs(
    val url: String,
    val clickPreference: ClickPreference,
    val userGesture: Boolean
)

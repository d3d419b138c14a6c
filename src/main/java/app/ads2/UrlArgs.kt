package app.ads2

/**
 * 打开 URL 的参数。
 */
data class UrlArgs(
    @JvmField val url: String,
    @JvmField val clickPreference: ClickPreference,
    @JvmField val userGesture: Boolean
)

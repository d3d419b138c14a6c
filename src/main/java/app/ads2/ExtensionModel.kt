package app.ads2

// Extension data of a bid.
internal data class ExtensionModel(
    val impressionid: String,
    val crtype: String,
    val adId: String,
    val cgn: String,
    val template: String,
    val videoUrl: String,
    val imptrackers: List<String>,
    val params: String,
    val clkp: Int,
    val baseUrl: String,
    val infoIcon: InfoIcon,
    val renderEngine: ConsentController,
    val scripts: List<String>,
) {
    // Empty model with default values
    constructor() : this(
        impressionid = "",
        crtype = "",
        adId = "",
        cgn = "",
        template = "",
        videoUrl = "",
        imptrackers = emptyList(),
        params = "",
        clkp = ClickPreference.CLICK_PREFERENCE_EMBEDDED.code,
        baseUrl = "https://live.chartboost.col",
        infoIcon = InfoIcon(),
        renderEngine = ConsentController.UNKNOWN,
        scripts = emptyList(),
    )
}

/*
 * Holds one parsed ad as an immutable data class. Its fields cover identity, media, links, reward,
 * template, scripts, events and markup. It adds a derived video flag and a hand-written toString.
 * Because hasVideo is declared in the class body, the generated equals, hashCode and copy ignore
 * it.
 */
package app.ads2

data class AdUnit(
    val name: String,
    val adId: String,
    val baseUrl: String,
    val impressionId: String,
    val infoIcon: InfoIcon,
    val cgn: String,
    val creative: String?,
    val mediaType: String,
    @JvmField val assets: LinkedHashMap<String, String>?,
    @JvmField val videoUrl: String,
    @JvmField val videoFilename: String,
    val link: String?,
    val deepLink: String?,
    val to: String?,
    val rewardAmount: Int,
    val rewardCurrency: String?,
    val template: String?,
    val body: AdBody?,
    val parameters: LinkedHashMap<String, String>?,
    val renderingEngine: ConsentController,
    val scripts: List<String>,
    val events: HashMap<String, String>?,
    val adm: String?,
    val templateParams: String,
    val mtype: AdType,
    val clkp: ClickPreference,
    val decodedAdm: String?
) {
    /**
     * True only when both values are non-empty, e.g. a videoUrl with videoFilename "" gives false.
     */
    val hasVideo = videoUrl.isNotEmpty() && videoFilename.isNotEmpty()

    override fun toString(): String =
        "AdUnit(name=$name, adId=$adId, baseUrl=$baseUrl, impressionId=$impressionId, infoIcon=$infoIcon, " +
            "cgn=$cgn, creative=$creative, mediaType=$mediaType, assets=$assets, videoUrl=$videoUrl, " +
            "videoFilename=$videoFilename, link=$link, deepLink=$deepLink, to=$to, rewardAmount=$rewardAmount, " +
            "rewardCurrency=$rewardCurrency, template=$template, body=$body, parameters=$parameters, " +
            "renderingEngine=$renderingEngine, scripts=$scripts, events=$events, adm=$adm, " +
            "templateParams=$templateParams, mtype=$mtype, clkp=$clkp, decodedAdm=$decodedAdm)"
}

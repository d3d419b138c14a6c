/*
 * URL-list media source; the single-URL constructor splits via Logger2.parseUrls, defaulting to
 * PRELOAD.
 */
package ads.model

import util.Logger2

data class UrlMediaSource(val urls: List<String>, val deliveryType: LoadMode) : MediaSource() {
    constructor(url: String, deliveryType: LoadMode = LoadMode.PRELOAD) : this(Logger2.parseUrls(url), deliveryType)
}

/*
 * Mutable holder for one OM SDK ad session and its ad and media event objects, each null until it
 * is assigned.
 */
package app.ads2

import com.iab.omid.library.chartboost.adsession.AdEvents
import com.iab.omid.library.chartboost.adsession.AdSession
import com.iab.omid.library.chartboost.adsession.media.MediaEvents

/**
 * An OM SDK session entry state holder
 */
internal data class OmSessionHolder(
    @JvmField var session: AdSession? = null,
    @JvmField var adEvents: AdEvents? = null,
    @JvmField var mediaEvents: MediaEvents? = null,
) {
    /**
     * Labels the class OMSessionHolder and uses om-prefixed field names.
     */
    override fun toString(): String =
        "OMSessionHolder(omSession=$session, omAdEvents=$adEvents, mediaEvents=$mediaEvents)"
}

package app.ads2

import com.iab.omid.library.chartboost.adsession.AdSessionConfiguration

/** The measurement model that the video tracker is built on. */
class ModelObject {
    companion object {
        /** The OM session configuration for a creative of this type (OmidVideoTracker.startAndLoadSession). */
        @JvmStatic
        fun buildConfiguration(creativeType: CreativeType): AdSessionConfiguration = AdSessionConfiguration()

        /** A native session's verification scripts: the creative's own, and the configured ones when verification is on. */
        @JvmStatic
        fun buildOwnerContext(scripts: List<*>?, configured: List<*>, verificationEnabled: Boolean): List<Any?> =
            (scripts ?: emptyList<Any?>()) + (if (verificationEnabled) configured else emptyList<Any?>())
    }
}

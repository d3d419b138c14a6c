package consent

import android.util.Log

/**
 * A privacy standard's consent: the key it is stored under and its value, both set by the subclass once it has
 * checked the value. A rejected value is reported through handleError and leaves the key unset.
 */
abstract class DataUseConsent {
    @JvmField
    var key: String? = null
    var value: Any? = null

    fun handleError(message: String) {
        Log.e("DataUseConsent", message)
    }

    abstract fun getConsent(): Any
}

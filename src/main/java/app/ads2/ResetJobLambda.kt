package app.ads2

import kotlin.Unit

/*
 * ResetJobLambda.kt
 *
 * Lambda for job completion callback that nulls the owner's job reference.
 */
class ResetJobLambda(private val owner: AdWebView) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Clears the reference whatever e is, including on failure or cancellation.
        owner.job = null
    }

}

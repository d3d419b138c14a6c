/* Stand-in for the minified Kotlin Result boxing that the ad SDK's continuation frames (app.ads2.ResumeLoad,
 * ExtendsSuspendContinuation) call under this name: hands the outcome to Kotlin's Result as it is (no check). */
package app.result

object Result {
    @JvmStatic
    fun wrap(outcome: Any?): Any = kotlin.Result.success(outcome)
}

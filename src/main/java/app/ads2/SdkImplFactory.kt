/*
 * Hands out a new Chartboost Com1_2 instance on every invocation.
 */
package app.ads2

import com.chartboost.sdk.impl.Com1_2

object SdkImplFactory : () -> Any {
    override fun invoke() = Com1_2()
}

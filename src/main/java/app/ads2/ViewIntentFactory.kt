/*
 * Returns a new ACTION_VIEW intent, with no data or extras, on each call.
 */
package app.ads2

import android.content.Intent

internal object ViewIntentFactory : Function0<Intent> {
    override fun invoke(): Intent = Intent("android.intent.action.VIEW")
}

/*
 * Opens a URL by passing the arguments, the Context returned by k_2.default_(), IntentFactory and
 * an ActivityStarter to openUrl on Dispatchers.Main, and returns its Result.
 */
package app.ads2

import android.content.Context
import com.moloco.sdk.internal.publisher.k_2
import kotlinx.coroutines.Dispatchers
import urlopen.ActivityStarter
import urlopen.IntentFactory
import urlopen.openUrl

class AdLoadSuspend {

    suspend fun invoke(urlArgs: UrlArgs): Result<Any?> {
        val context: Context = k_2.default_()
        return openUrl(urlArgs, context, IntentFactory, ActivityStarter(context), Dispatchers.Main)
    }
}

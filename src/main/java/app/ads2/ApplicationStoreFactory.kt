/*
 * Builds an AppDependencies from the component's Application and that application's context; each
 * invoke constructs a new instance.
 */
package app.ads2

import android.app.Application
import android.content.Context

final class ApplicationStoreFactory(private val component: SdkComponents) : () -> Any? {
    override fun invoke(): Any? {
        val applicationContext: Context = component.application.applicationContext
        val application: Application = component.application
        return AppDependencies(application, applicationContext)
    }
}

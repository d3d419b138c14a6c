package app.ads2

import android.view.ViewGroup

object ViewHolderFactory : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the ImpressionDependency and p2 a ViewGroup, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val deps = p1 as ImpressionDependency
        val parent = p2 as ViewGroup
        return ViewHolder(
            deps.appRequest,
            deps.dependencyKey,
            deps.context,
            parent,
            deps.adUnitRendererImpressionCallback,
            deps.impressionCallback,
            deps.impressionClickCallback
        )
    }
}

package app.ads2

import app.ads.util.AdHelper

class ListenerSetup(private val owner: SdkComponents) : () -> ListenerStore {
    override fun invoke(): ListenerStore {
        val sdk = this.owner.mediaSource
        // Each call returns a new, empty ListenerStore.
        val store = ListenerStore()
        AdHelper.synchronizedLazy(EventBinder(sdk))
        AdHelper.synchronizedLazy(ResponseFactory)
        return store
    }
}

/*
 * Each call constructs and returns a new ListenerStore, after reading the owner's mediaSource.
 */
package app.ads2


class ListenerSetup(private val owner: SdkComponents) : () -> ListenerStore {
    override fun invoke(): ListenerStore {
        val sdk = this.owner.mediaSource
        val store = ListenerStore()
        lazy(EventBinder(sdk))
        lazy(ResponseFactory)
        return store
    }
}

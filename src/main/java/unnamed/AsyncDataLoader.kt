package unnamed

import androidx.paging.PagingSource
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A paging source whose pages load as ListenableFutures: the older list screens run each page's
 * database task on the database executor and hand back its future (loadFuture); a cancelled load
 * cancels the future.
 */
abstract class AsyncDataLoader<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadFuture(params: LoadParams<Key>): ListenableFuture<LoadResult<Key, Value>>

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        val future = loadFuture(params)
        return suspendCancellableCoroutine { continuation ->
            future.addListener({
                try {
                    continuation.resume(future.get())
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause ?: e)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }, Runnable::run)
            continuation.invokeOnCancellation { future.cancel(false) }
        }
    }
}

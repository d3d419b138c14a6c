/* Stand-in for kotlinx.coroutines.flow's minified functions as the code calls them: extends_ is MutableStateFlow,
   default_ is MutableSharedFlow (its last argument is the default-argument mask), catch_ is catch, const_ is
   launchIn, private__2 is flow { }, import_ is asStateFlow, while_ is asSharedFlow; each hands over to the real
   function. The suspend blocks come as the compiled lambdas (FunctionN taking the continuation last). */
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName")

package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow

object lpt5 {
    @JvmStatic
    fun extends_(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun default_(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow ?: BufferOverflow.SUSPEND)

    @JvmStatic
    fun catch_(flow: Flow<Any?>, action: Any): Flow<Any?> =
        flow.catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)

    @JvmStatic
    fun const_(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun private__2(block: Any): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    @JvmStatic
    fun import_(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()

    @JvmStatic
    fun while_(flow: MutableSharedFlow<Any?>): SharedFlow<Any?> = flow.asSharedFlow()
}

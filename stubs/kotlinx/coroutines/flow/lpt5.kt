/* Stand-in for kotlinx.coroutines.flow's minified catch operator as the code calls it: catch_ is catch, which Java
   cannot name itself (catch is a keyword there); it hands over to the real function. The action comes as the compiled
   lambda (Function3 taking the continuation last). */
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName")

package kotlinx.coroutines.flow

object lpt5 {
    @JvmStatic
    fun catch_(flow: Flow<Any?>, action: Any): Flow<Any?> =
        flow.catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)
}

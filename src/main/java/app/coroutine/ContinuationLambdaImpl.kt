/*
 * Lambda base that also acts as a continuation, exposing arity through FunctionBase and choosing
 * its string form by whether a completion is set.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ContinuationLambdaImpl(
  override val arity: Int,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
  constructor(arity: Int) : this(arity, null)

  override fun toString(): String =
    if (completion == null)
      Reflection.renderLambdaToString(this) // this is lambda
    else
      super.toString() // this is continuation
}

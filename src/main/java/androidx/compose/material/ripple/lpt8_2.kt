/*
 * Animates three values from 0 to 1 together, then waits for an outside signal before easing one
 * of them back to 0. throws_ runs the three animateTo calls as sibling launches inside one
 * coroutineScope, so it moves on only after all three finish. It then sets abstract_ to true and
 * suspends on private__2 until other code completes it. Only after that does import_ animate back
 * to 0.
 */
package androidx.compose.material.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class lpt8_2(
    var throws_: lPtq.c_2?,
    val default_: Float,
    val extends_: Boolean
) {

    val while_: Animatable<Float, AnimationVector1D> = Animatable(0f)
    val import_: Animatable<Float, AnimationVector1D> = Animatable(0f)
    val package__2: Animatable<Float, AnimationVector1D> = Animatable(0f)

    var finally_: Float? = null
    var super_: Float? = null

    var throw_: lPtq.c_2? = null

    /**
     * Has no parent job, so cancelling an outer job does not cancel it. throws_ stays suspended
     * until this deferred is completed or cancelled directly.
     */
    val private__2 = CompletableDeferred<Unit>(null)

    val abstract_: MutableState<Boolean> = mutableStateOf(false)
    val continue_: MutableState<Boolean> = mutableStateOf(false)

    suspend fun throws_() {
        coroutineScope {
            launch {
                this@lpt8_2.import_.animateTo(1f)
            }
            launch {
                this@lpt8_2.while_.animateTo(1f)
            }
            launch {
                this@lpt8_2.package__2.animateTo(1f)
            }
        }
        // Set only after every entry animation has ended, because coroutineScope returns only when
        // all of its child launches finish.
        abstract_.value = true
        // Waits for the finish signal before fading out.
        private__2.await()
        coroutineScope {
            launch {
                this@lpt8_2.import_.animateTo(0f)
            }
        }
    }
}

/*
 * Turns a batch of FilterSettings into a pass or fail verdict for a DetectorSession, records it
 * and reports it to the controller callbacks, and then either schedules the session task again or
 * marks the session finished.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import logging.AdDataSignal
import ads.model.AdExtras
import ads.model.CreativeValidity
import ads.model.FilterSettings

class DetectionResultHandler(private val session: DetectorSession) : (List<FilterSettings>) -> Unit {
    override fun invoke(result: List<FilterSettings>) {
        with(session) {
            if (!isActive())
                return

            // Index 0 sums the strength of enabled entries and index 1 the strength of all
            // entries; strengths 2 (enabled) and 3 (disabled) give 2/5 = 0.4.
            val accumulated = DoubleArray(2) { 0.0 }

            for (current in result) {
                val weight = current.params.strength

                if (current.enabled) accumulated[0] += weight

                accumulated[1] += weight
            }

            val (numerator, denominator) = accumulated

            // An empty list or a zero total strength yields 0.0.
            val fraction: Double = if (denominator != 0.0) {
                numerator / denominator
            } else {
                0.0
            }

            val timing = config
            val passed = fraction >= timing.scale

            // With repeat set, only a passing verdict is reported.
            if (!timing.repeat || passed) {
                val now = System.currentTimeMillis()
                val Extras = AdExtras(
                    if (passed) 1.0 else 0.0,
                    kind,
                    placement,
                    now - startTime,
                    result
                )

                // Without autoReverse, a verdict equal to one already in results is neither stored
                // nor reported again.
                if (timing.autoReverse || Extras !in results) {
                    results += Extras
                    if (isActive()) {
                        AdDataSignal.log(
                            "BrokenCreativeDetector",
                            false,
                            "Notify detector result: %s",
                            Extras
                        )
                        val owner = controllerRef.owner
                        if (!owner.stateMachine.destroyed.get()) {
                            owner.callbacks?.onAdRendered(Extras)
                        }
                    }
                }
            }

            // Any other outcome sets finished, so isActive returns false from then on.
            if (
                (timing.validity == CreativeValidity.ValidCreative && passed)
                || (timing.validity == CreativeValidity.BrokenCreative && !passed)
                || timing.validity == CreativeValidity.Never
            ) scheduleTask()
            else finished.set(true)
        }
    }
}

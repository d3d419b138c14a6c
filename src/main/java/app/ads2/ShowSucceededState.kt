/*
 * Event marking a successful show, carrying the shown view, which may be null.
 */
package app.ads2

data class ShowSucceededState(
    val view: AdContainerView?
) : AdEventBase() {
    override fun toString(): String {
        return "ShowSucceeded(view=" + view + ")"
    }
}

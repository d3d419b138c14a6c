/*
 * Pairs a header value with its parameters; construction hands the first "q" parameter's non-null
 * value to th.lpt8_2.A.
 */
package app.wrappers

data class HeaderValue(val value: String, val params: List<HeaderParam>) {

    init {
        val q = params.firstOrNull { it.name == "q" }
        if (q != null) {
            val qValue = q.value
            if (qValue != null) {
                th.lpt8_2.A(qValue)
            }
        }
    }

}

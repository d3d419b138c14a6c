package app.wrappers

/**
 * One parameter of a header value: its name and value, as parsed from "name=value".
 */
data class HeaderParam(val name: String, val value: String)

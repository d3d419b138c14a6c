/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.plugins

import attrs.AttrKey
import io.ktor.client.com5_2

/** A client plugin: its key, how its instance is built from a configuration, how it is installed. */
interface k_2<TConfig, TPlugin> {
    val key: AttrKey

    fun volatile_(configure: (Any) -> Unit): Any

    fun instanceof_(plugin: Any, client: com5_2)
}

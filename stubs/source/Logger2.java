/* Stand-in for a bundled Compose runtime internal (machine-made name): the parsed source information of a composition
 * group that a stack trace frame (ads.store.ComposeStackTraceFrame) holds; called members only (none: the frame
 * only keeps it). */
package source;

public final class Logger2 {
}

/* Stand-in for a bundled ktor internal (machine-made name): the HTTP message a request is; called members only (none). */
package wrappers;

public interface AdBindingHolder {
}

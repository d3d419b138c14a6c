/* Stand-in for a bundled ktor internal (machine-made name): the HTTP message a request is, with its headers; called members only. */
package wrappers;

public interface AdBindingHolder {
    Headers getHeaders();
}

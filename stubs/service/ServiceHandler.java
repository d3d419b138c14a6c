/* Stand-in for a bundled ad SDK's service part (named so in the tree); app.model.ServiceBundle only holds it. */
package service;

public interface ServiceHandler {
}

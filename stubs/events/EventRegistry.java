/* Stand-in for a bundled ad SDK's event registry (named so in the tree); called members only. */
package events;

/** The registry an event dispatcher of kind 9 holds; the tree calls none of its members. */
public class EventRegistry {
}

/* Stand-in for a bundled ktor internal (a response's status code, named so in the tree); called members only (none). */
package wrappers;

public final class AppContext2 {
}

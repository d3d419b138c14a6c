/* Stand-in for the ad SDK's copy of a Media3 listener argument (a player listener argument), renamed in the tree; no member of it is called. */
package app.config;

public final class ConfigUpdate {
}

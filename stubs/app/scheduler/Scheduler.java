/* Stand-in for the ad SDK's copy of Media3's player interface (Player), renamed in the tree as the analytics collector holds it; called members only. */
package app.scheduler;

/** The player whose periods the analytics collector tracks. */
public interface Scheduler extends config.Request {
}

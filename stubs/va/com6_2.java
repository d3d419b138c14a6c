// Stand-in for a bundled SDK's posted task (not in the tree): what the SDK's handler holder posts
// and removes.
package va;

public abstract class com6_2 implements Runnable {
}

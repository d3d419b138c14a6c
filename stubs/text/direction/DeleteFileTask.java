/* Stand-in for a bundled text-direction internal (machine-made name); called members only. */
package text.direction;

/** The first-strong-character rule a direction heuristic applies. */
public final class DeleteFileTask {
    public static final DeleteFileTask INSTANCE = new DeleteFileTask();
}

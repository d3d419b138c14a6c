/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package content;

/** An element of a rendered tree, known by its key. */
public interface RenderElement {
    Object getKey();
}

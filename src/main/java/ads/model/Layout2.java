/*
 * Immutable layout settings: a scale, a Background and an alignment.
 */
package ads.model;

public final class Layout2
{
    public final float scale;
    public final ads.model.Background background;
    public final androidx.compose.ui.semantics.com7 alignment;
    public final boolean hasShader;
    
    public Layout2(final float scale, final ads.model.Background background, final androidx.compose.ui.semantics.com7 alignment) {
        this.scale = scale;
        this.background = background;
        this.alignment = alignment;
        // Computed once here: true only for a ShaderBackground whose shader is active. A null
        // background gives false.
        this.hasShader = background instanceof ShaderBackground && ((ShaderBackground)background).shader.active;
    }
}

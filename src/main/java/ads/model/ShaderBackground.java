/*
 * Background drawn from a shader in a SharedStateWrapper; Layout2 reads its active flag to set
 * hasShader.
 */
package ads.model;

import app.engine.SharedStateWrapper;

public final class ShaderBackground implements ads.model.Background
{
    public final SharedStateWrapper shader;
    
    public ShaderBackground(final SharedStateWrapper shader) {
        this.shader = shader;
    }
}

/*
 * Single-method contract producing a Shader, chosen by one boolean flag.
 */
package graphics;

import android.graphics.Shader;

public interface ShaderFactory {
    Shader createShader(boolean z);
}

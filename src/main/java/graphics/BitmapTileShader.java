/*
 * Adds nothing to BitmapShader; the constructor passes the bitmap and both tile modes straight
 * through.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

public final class BitmapTileShader extends BitmapShader {
    public BitmapTileShader(Bitmap bitmap, Shader.TileMode tileMode, Shader.TileMode tileMode2) {
        super(bitmap, tileMode, tileMode2);
    }
}

/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.graphics;

import androidx.compose.ui.graphics.layer.com3_2;

/** Makes graphics layers (while_) and takes them back (import_). */
public interface e_2 {
    com3_2 while_();

    void import_(com3_2 layer);
}

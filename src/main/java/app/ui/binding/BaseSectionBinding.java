/*
 * Forwards the root view, field count and binding component unchanged to lpt6 and leaves all
 * behaviour to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.lpt6;

public abstract class BaseSectionBinding extends lpt6 {

    public BaseSectionBinding(
            @NonNull View root,
            int localFieldCount,
            Object bindingComponent
    ) {
        super(root, localFieldCount, bindingComponent);
    }

    public static final int DEFAULT_ID = 0;
}

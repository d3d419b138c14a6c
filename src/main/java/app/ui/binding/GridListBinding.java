/*
 * Abstract data-binding base that exposes a CoordinatorLayout and a GridRecyclerView as final
 * fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import hu.selronia.tibowa.ui.GridRecyclerView;

public abstract class GridListBinding extends ViewDataBinding {
   public static final int LAYOUT_VERSION;
   public final CoordinatorLayout coordinator;
   public final GridRecyclerView recyclerView;

   static {
      LAYOUT_VERSION = 0;
   }

   /**
    * Both views are stored as given; the base constructor receives only the root.
    */
   public GridListBinding(View root, CoordinatorLayout rootLayout, GridRecyclerView gridView) {
      super(root, 0, null);
      this.coordinator = rootLayout;
      this.recyclerView = gridView;
   }
}

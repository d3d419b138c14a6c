/*
 * Abstract binding base for a settings screen with two recycler views and a title for each. The
 * constructor passes the root, 2 and null to lpt6 and keeps the four views in final fields, and
 * viewModel stays null until it is set. NestedRecyclerBinding fills these fields from its view
 * array and toggles their visibility from the view model's two lists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.SettingsViewModel;

import hu.selronia.haylou.hello.R;

public abstract class RecyclerListBinding extends lpt6 {

   public RecyclerListBinding(@NonNull View root, @NonNull RecyclerView recyclerView,
         @NonNull MaterialTextView titleView, @NonNull RecyclerView secondRecyclerView,
         @NonNull MaterialTextView secondTitleView) {
      super(root, 2, null);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.secondRecyclerView = secondRecyclerView;
      this.secondTitleView = secondTitleView;

   }

   @Nullable
   public SettingsViewModel viewModel;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final MaterialTextView titleView;
   @NonNull
   public final RecyclerView secondRecyclerView;
   @NonNull
   public final MaterialTextView secondTitleView;
   public static final int ZERO_INDEX = 0;

   /** The shortcut menu's layout, bound (ShortcutMenuFragment). */
   @NonNull
   public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      // The result type is inferred from the declared return type, so a layout whose generated
      // binding is not a RecyclerListBinding fails with ClassCastException here. With attachToRoot
      // false, root only supplies layout parameters.
      return DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings_menu, root, attachToRoot);
   }
}

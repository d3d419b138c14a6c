/*
 * Abstract binding base for a card holding protect and erase buttons. The constructor passes the
 * root, 2 and null to the lpt6 constructor and keeps the three views in final fields. viewModel
 * starts null, and each subclass must implement setViewModel to supply it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.settings2.SettingsViewModel2;

public abstract class CardButtonsBinding extends lpt6 {

   public CardButtonsBinding(@NonNull View root, @NonNull MaterialCardView cardView,
         @NonNull MaterialButton protectButton, @NonNull MaterialButton eraseButton) {
      super(root, 2, null);
      this.cardView = cardView;
      this.protectButton = protectButton;
      this.eraseButton = eraseButton;

   }

   public abstract void setViewModel(@Nullable SettingsViewModel2 viewModel);

   @Nullable
   public SettingsViewModel2 viewModel;
   @NonNull
   public final MaterialCardView cardView;
   @NonNull
   public final MaterialButton protectButton;
   @NonNull
   public final MaterialButton eraseButton;
   public static final int ZERO_INDEX = 0;

}

/*
 * Builds the navigation action from the sleep screen to the sleep details screen, carrying a
 * required DailyPeriodModel and an optional label string resource. Both live in the arguments map.
 * getArguments copies them into a Bundle and uses R.string.tabSleep when no label is stored.
 * hashCode and toString read the values through the getters, which apply the same default.
 */
package app.sleep;

import androidx.navigation.NavDirections;
import app.callbacks2.MultiHandler;

import android.os.Bundle;
import android.os.Parcelable;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

public final class SleepDetailsArgs implements NavDirections {
   /**
    * Keyed by argument name. The constructor stores only "dailyPeriodModel", so "label" stays
    * absent unless other code puts an Integer under it.
    */
   public final HashMap arguments = new HashMap();

   @SuppressWarnings("unchecked")
   public SleepDetailsArgs(DailyPeriodModel model) {
      // If failIllegalArgument returns, "throw null" still raises a NullPointerException, so a null model
      // never gets stored.
      if (model == null) {
         MultiHandler.failIllegalArgument("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
         throw null;
      } else {
         this.arguments.put("dailyPeriodModel", model);
      }
   }

   @SuppressWarnings("unchecked")
   public final DailyPeriodModel getDailyPeriodModel() {
      return (DailyPeriodModel)this.arguments.get("dailyPeriodModel");
   }

   @SuppressWarnings("unchecked")
   @Override
   public final int getActionId() {
      return R.id.action_navigation_fragment_sleep_to_navigation_fragment_sleep_details;
   }

   @SuppressWarnings("unchecked")
   public final int getLabel() {
      // Same default as in getArguments when no label was set
      if (!this.arguments.containsKey("label")) {
         return R.string.tabSleep;
      }
      // The stored value must be an Integer; any other type fails the cast here and in
      // getArguments.
      return (Integer)this.arguments.get("label");
   }

   @SuppressWarnings("unchecked")
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("label")) {
         bundle.putInt("label", (Integer)this.arguments.get("label"));
      } else {
         bundle.putInt("label", R.string.tabSleep);
      }

      if (this.arguments.containsKey("dailyPeriodModel")) {
         DailyPeriodModel model = (DailyPeriodModel)this.arguments.get("dailyPeriodModel");
         // The check is on the declared class, not on the object. A null model also takes this
         // branch, so null is written as a null Parcelable.
         if (Parcelable.class.isAssignableFrom(DailyPeriodModel.class) || model == null) {
            bundle.putParcelable("dailyPeriodModel", Parcelable.class.cast(model));
         } else {
            if (!Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
               // When the class is neither Parcelable nor Serializable, the helper reports it and
               // null is returned instead of a Bundle.
               com.google.gson.internal.com2_2.protected_(DailyPeriodModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               return null;
            }

            bundle.putSerializable("dailyPeriodModel", Serializable.class.cast(model));
         }
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      // A null model contributes 0, which matches equals treating two null models as equal.
      int modelHash = 0;
      if (this.getDailyPeriodModel() != null) {
         modelHash = this.getDailyPeriodModel().hashCode();
      }

      // The label is read through getLabel, so an absent label hashes the same as the default one.
      // The action id is mixed in as a constant.
      return android.support.v4.media.Com1_2.for_((this.getLabel() + 31) * 31, modelHash, 31, R.id.action_navigation_fragment_sleep_to_navigation_fragment_sleep_details);
   }

   @SuppressWarnings("unchecked")
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && SleepDetailsArgs.class == o.getClass()) {
         SleepDetailsArgs other = (SleepDetailsArgs)o;
         // Presence is compared before values, so a stored label equal to the default still makes
         // the two objects unequal.
         if (this.arguments.containsKey("label") != other.arguments.containsKey("label")) {
            return false;
         } else if (this.getLabel() != other.getLabel()) {
            return false;
         } else if (this.arguments.containsKey("dailyPeriodModel") != other.arguments.containsKey("dailyPeriodModel")) {
            return false;
         } else if (this.getDailyPeriodModel() != null) {
            return this.getDailyPeriodModel().equals(other.getDailyPeriodModel());
         } else {
            return other.getDailyPeriodModel() == null;
         }
      } else {
         return false;
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public final String toString() {
      return "ActionNavigationFragmentSleepToNavigationFragmentSleepDetails(actionId=" + R.id.action_navigation_fragment_sleep_to_navigation_fragment_sleep_details + "){label=" + this.getLabel() + ", dailyPeriodModel=" + this.getDailyPeriodModel() + "}";
   }
}

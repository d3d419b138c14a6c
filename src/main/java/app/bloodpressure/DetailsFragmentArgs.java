package app.bloodpressure;

import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.HashMap;

public final class DetailsFragmentArgs {
   /**
    * Holds the "label" and "dailyPeriodModel" keys. getLabel requires "label" to be present as an
    * Integer.
    */
   public final HashMap values = new HashMap<String,Object>();

   public final int getLabel() {
      return ((Integer)this.values.get("label")).intValue();
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if(this == other) {
         return same;
      } else {
         boolean isArgs = other instanceof DetailsFragmentArgs;
         boolean different = false;
         if(!isArgs) {
            return false;
         } else {
            DetailsFragmentArgs args = (DetailsFragmentArgs)other;
            // Two args are equal only when key presence, label and model all match. Two null
            // models count as equal.
            if(this.values.containsKey("label") != args.values.containsKey("label")) {
               return false;
            } else if(this.getLabel() != args.getLabel()) {
               return different;
            } else if(this.values.containsKey("dailyPeriodModel") != args.values.containsKey("dailyPeriodModel")) {
               return false;
            } else {
               if(this.getDailyPeriodModel() != null) {
                  boolean modelEquals = this.getDailyPeriodModel().equals(args.getDailyPeriodModel());
                  return modelEquals ? same : false;
               } else {
                  DailyPeriodModel otherModel = args.getDailyPeriodModel();
                  return otherModel == null;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, label 2 with a null model hashes to (2 + 31) * 31 = 1023.
      int labelHash = (this.getLabel() + 31) * 31;
      int modelHash = 0;
      if(this.getDailyPeriodModel() != null) {
         modelHash = this.getDailyPeriodModel().hashCode();
      }

      return labelHash + modelHash;
   }

   public final DailyPeriodModel getDailyPeriodModel() {
      return (DailyPeriodModel)this.values.get("dailyPeriodModel");
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BloodPressureDetailsFragmentArgs{label=");
      builder.append(this.getLabel());
      builder.append(", dailyPeriodModel=");
      builder.append(this.getDailyPeriodModel());
      builder.append("}");
      return builder.toString();
   }
}

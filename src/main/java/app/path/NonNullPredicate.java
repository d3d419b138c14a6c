package app.path;

import com.google.common.base.Predicate;

import java.util.Map;

/**
 * Accepts map entries with a non-null key (kinds 0 and 2) or non-null values (other kinds).
 */
public final class NonNullPredicate implements Predicate {
   public final int kind;

   public NonNullPredicate(int kind) {
      this.kind = kind;
   }

   /**
    * Kinds 0 and 2 cast the input to Map.Entry, so other inputs throw ClassCastException. The
    * other kinds test the value itself.
    */
   public final boolean apply(Object value) {
      switch(this.kind) {
      case 0:
         return ((Map.Entry)value).getKey() != null;
      case 1:
         if(value != null) {
            return true;
         }

         return false;
      case 2:
         return ((Map.Entry)value).getKey() != null;
      default:
         if(value != null) {
            return true;
         }

         return false;
      }
   }
}

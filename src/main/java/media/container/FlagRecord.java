/*
 * Holds an int code and a boolean enabled flag, both final and set by the constructor.
 */
package media.container;

public final class FlagRecord {

   public final int code;
   public final boolean enabled;

   public FlagRecord(int id, int code, boolean enabled) {
      this.code = code;
      this.enabled = enabled;
   }
}

/*
 * Decodes a comma-separated setting value into boolean flags held on the SettingsParser
 * superclass. The constructor turns the first part into bytes and hands them to applyFlags.
 * applyFlags reads bytes 0-3 and 4-7 as two ints, clears every flag, marks the settings enabled,
 * and then sets each flag from one bit of those ints. requiredLength reports how many bytes
 * decoding needs, which is at least 8.
 */
package ad.flags;

import app.device.MiBandSupport;
import settings.SettingsParser;

public final class AccessFlagParser extends SettingsParser {
   public AccessFlagParser(String value) {
      String[] parts = value.split(",");
      // Only the first comma-separated value is turned into flag bytes
      if (parts.length > 0) {
         applyFlags(androidx.appcompat.app.Com1_2.try_(parts[0]));
      }
   }

   /**
    * Needs at least 8 bytes. A shorter array throws ArrayIndexOutOfBoundsException at the next
    * lines, and null throws NullPointerException. Either way it fails before any flag is touched,
    * though rawBytes has already been replaced.
    */
   public final void applyFlags(final byte[] bytes) {
      this.rawBytes = bytes;
      // For example, a firstWord of 0x00000105 has bits 0, 2 and 8 set, so flag0, flag2 and flag8
      // become true and the other firstWord flags become false.
      int firstWord = MiBandSupport.bytesToIntBigEndian(bytes[0], bytes[1], bytes[2], bytes[3]);
      int secondWord = MiBandSupport.bytesToIntBigEndian(bytes[4], bytes[5], bytes[6], bytes[7]);
      // Clear every flag first, then set each one from its bit in the two words
      super.extraFlag1 = false;
      super.flag1 = false;
      super.flag2 = false;
      super.extraFlag2 = false;
      super.flag3 = false;
      super.extraFlag3 = false;
      super.extraFlag4 = false;
      super.flag0 = false;
      super.flag8 = false;
      super.flag9 = false;
      super.flag10 = false;
      super.flag11 = false;
      super.flag12 = false;
      super.flag13 = false;
      super.flag14 = false;
      super.flag15 = false;
      super.flag17 = false;
      super.flag18 = false;
      super.flag19 = false;
      super.flag20 = false;
      super.flag21 = false;
      super.flag22 = false;
      super.flag23 = false;
      super.flag24 = false;
      super.flag25 = false;
      super.flag26 = false;
      super.flag27 = false;
      super.flag28 = false;
      super.flag29 = false;
      super.flag30 = false;
      super.flag31 = false;
      super.flag37 = false;
      super.flag35 = false;
      super.flag32 = false;
      super.flag33 = false;
      super.flag34 = false;
      // The extraFlag fields are only cleared here and no bit sets them, so after this call they
      // are all false.
      super.extraFlag5 = false;
      super.extraFlag6 = false;
      super.extraFlag7 = false;
      super.flag42 = false;
      super.flag41 = false;
      super.extraFlag8 = false;
      super.flag36 = false;
      super.flag40 = false;
      super.flag44 = false;
      super.extraFlag9 = false;
      super.flag43 = false;
      super.flag38 = false;
      super.extraFlag10 = false;
      super.extraFlag11 = false;
      super.extraFlag12 = false;
      super.extraFlag13 = false;
      // enabled is set to true on every call, whatever the bits hold.
      super.enabled = true;
      // Bits 4-7 and 16 of firstWord are not read.
      super.flag0 = (firstWord & 1) != 0;
      super.flag1 = (firstWord >> 1 & 1) != 0;
      super.flag2 = (firstWord >> 2 & 1) != 0;
      super.flag3 = (firstWord >> 3 & 1) != 0;
      super.flag8 = (firstWord >> 8 & 1) != 0;
      super.flag9 = (firstWord >> 9 & 1) != 0;
      super.flag10 = (firstWord >> 10 & 1) != 0;
      super.flag11 = (firstWord >> 11 & 1) != 0;
      super.flag12 = (firstWord >> 12 & 1) != 0;
      super.flag13 = (firstWord >> 13 & 1) != 0;
      super.flag14 = (firstWord >> 14 & 1) != 0;
      super.flag15 = (firstWord >> 15 & 1) != 0;
      super.flag17 = (firstWord >> 17 & 1) != 0;
      super.flag18 = (firstWord >> 18 & 1) != 0;
      super.flag19 = (firstWord >> 19 & 1) != 0;
      super.flag20 = (firstWord >> 20 & 1) != 0;
      super.flag21 = (firstWord >> 21 & 1) != 0;
      super.flag22 = (firstWord >> 22 & 1) != 0;
      super.flag23 = (firstWord >> 23 & 1) != 0;
      super.flag24 = (firstWord >> 24 & 1) != 0;
      super.flag25 = (firstWord >> 25 & 1) != 0;
      super.flag26 = (firstWord >> 26 & 1) != 0;
      super.flag27 = (firstWord >> 27 & 1) != 0;
      super.flag28 = (firstWord >> 28 & 1) != 0;
      super.flag29 = (firstWord >> 29 & 1) != 0;
      super.flag30 = (firstWord >> 30 & 1) != 0;
      super.flag31 = (firstWord >> 31 & 1) != 0;
      // Bits 0-6 and 8-12 of secondWord map to flag32-flag44, with bit 6 going to flag38. Bit 7
      // and bits 13-31 are ignored.
      super.flag32 = (secondWord & 1) != 0;
      super.flag33 = (secondWord >> 1 & 1) != 0;
      super.flag34 = (secondWord >> 2 & 1) != 0;
      super.flag35 = (secondWord >> 3 & 1) != 0;
      super.flag36 = (secondWord >> 4 & 1) != 0;
      super.flag37 = (secondWord >> 5 & 1) != 0;
      super.flag40 = (secondWord >> 8 & 1) != 0;
      super.flag41 = (secondWord >> 9 & 1) != 0;
      super.flag42 = (secondWord >> 10 & 1) != 0;
      super.flag43 = (secondWord >> 11 & 1) != 0;
      super.flag38 = (secondWord >> 6 & 1) != 0;
      boolean set;
      if ((secondWord >> 12 & 1) != 0) {
         set = true;
      } else {
         set = false;
      }

      super.flag44 = set;
   }

   /**
    * Returns the input length when it holds at least the 8 bytes applyFlags reads, and 8
    * otherwise. For example, null or a 5-byte array gives 8, and a 12-byte array gives 12.
    */
   @Override
   public final int requiredLength(final byte[] bytes) {
      boolean tooShort;
      if (bytes != null && bytes.length >= 8) {
         tooShort = false;
      } else {
         tooShort = true;
      }

      int length;
      if (tooShort) {
         length = 8;
      } else {
         length = bytes.length;
      }

      return length;
   }

   /**
    * Builds an instance without decoding anything, so the flags stay as they are until applyFlags
    * is called.
    */
   public AccessFlagParser() {
   }
}

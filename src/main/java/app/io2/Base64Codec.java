/*
 * Builds the UTF-8 bytes of the standard Base64 alphabet once, when the class loads.
 */
package app.io2;

import app.ads2.AdEventHandler;

public abstract class Base64Codec {
   /**
    * Holds 64 bytes: index i is the ASCII code of the character for the 6-bit value i.
    */
   public static final byte[] alphabet;
   
   static {
      ByteString.Companion companion = ByteString.Companion;
      String standardAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
      alphabet = AdEventHandler.encodeUtf8(standardAlphabet).getData();
      AdEventHandler.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}

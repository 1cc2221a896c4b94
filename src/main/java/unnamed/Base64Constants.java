/*
 * Exposes the standard Base64 alphabet (A–Z, a–z, 0–9, '+', '/') as a byte array, set once during
 * static initialisation.
 */
package unnamed;

public abstract class Base64Constants {
   public static final byte[] standardAlphabet;

   static {
      ByteEncoding byteEncoding = ByteEncoding.INSTANCE;
      standardAlphabet = ByteStrings.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
      ByteStrings.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}

/*
 * XORs each data byte with a key byte picked by its position plus the offset, so the key repeats;
 * calling it again with the same offset on the output restores the input.
 */
package cipher;

public class XorCipher
{
  private static final byte[] key = {};

  // xors the data with the repeating key, starting at the given key position
  protected static byte[] xor(int offset, byte[] data)
  {
    if (data == null)
      return data;
    if (data.length == 0) {
      return new byte[0];
    }
    byte[] result = new byte[data.length];
    for (int i = 0; i < data.length; i++) {
      result[i] = (byte)(key[keyIndex(offset + i)] ^ data[i]);
    }
    return result;
  }

  public static byte[] xor(byte offset, byte[] data)
  {
    int start = offset;
    if (start < 0) {
      // A negative byte offset is shifted by 256, so byte -1 starts at key position 255.
      start = offset + 256;
    }
    return xor(start, data);
  }

  private static int keyIndex(int position)
  {
    if (position < 0) {
      position = Math.abs(position);
    }
    return position % key.length;
  }
}

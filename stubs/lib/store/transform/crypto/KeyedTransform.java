// Stand-in for the record store library, which can't be had: XOR with a repeating key.
package lib.store.transform.crypto;

import lib.store.transform.Transform;

public class KeyedTransform extends Transform
{
  private byte[] key;

  public KeyedTransform(byte[] key)
  {
    this.key = key;
  }

  public byte[] encode(byte[] data)
  {
    byte[] result = new byte[data.length];
    for (int i = 0; i < data.length; i++) {
      result[i] = (byte) (data[i] ^ key[i % key.length]);
    }
    return result;
  }

  public byte[] decode(byte[] data)
  {
    return encode(data);
  }
}

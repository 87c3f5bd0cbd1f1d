// Stand-in for the record store library, which can't be had: leaves the bytes as they are.
package lib.store.transform.plain;

import lib.store.transform.Transform;

public class PlainTransform extends Transform
{
  public byte[] encode(byte[] data)
  {
    return data;
  }

  public byte[] decode(byte[] data)
  {
    return data;
  }
}
